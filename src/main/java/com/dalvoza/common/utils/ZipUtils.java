package com.dalvoza.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * Zips the files under srcDir (paths relative to it) into zipFile; zipFile itself is skipped
     * when it lies inside srcDir.
     */
    public static void zip(String srcDir, String zipFile) throws IOException {
        File out = new File(zipFile);
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(out))) {
            add(zos, new File(srcDir), "", out.getCanonicalFile());
        }
    }

    private static void add(ZipOutputStream zos, File file, String path, File skip) throws IOException {
        File[] children = file.listFiles();
        if (children == null) {
            return;
        }
        byte[] buf = new byte[8192];
        for (File child : children) {
            if (child.getCanonicalFile().equals(skip)) {
                continue;
            }
            String name = path + child.getName();
            if (child.isDirectory()) {
                zos.putNextEntry(new ZipEntry(name + "/"));
                zos.closeEntry();
                add(zos, child, name + "/", skip);
            } else {
                zos.putNextEntry(new ZipEntry(name));
                try (InputStream in = new FileInputStream(child)) {
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        zos.write(buf, 0, n);
                    }
                }
                zos.closeEntry();
            }
        }
    }
}

/*
 * Packs a file or a directory tree into a zip archive. ZipFolder opens the output stream and
 * starts the recursive ZipFiles at the source's parent directory, so every entry name begins with
 * the source's own name. ZipFiles writes files as entries, descends into directories, and logs its
 * own errors instead of throwing them.
 */
package com.dalvoza.vhomepro.utils;

import com.dalvoza.common.log.Lg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtils {

    /**
     * 将指定的文件夹压缩成Zip格式
     * @param srcFileString 要打包的文件夹路径
     * @param zipFileString 打包输出的Zip文件名 如D:/test.Zip
     */
    public static boolean ZipFolder(String srcFileString, String zipFileString) {
        //创建ZIP
        try (ZipOutputStream outZip = new ZipOutputStream(new FileOutputStream(zipFileString))){
            //创建文件
            File file = new File(srcFileString);
            //压缩
            ZipFiles(file.getParent() + File.separator, file.getName(), outZip);
            //完成和关闭
            outZip.finish();

        }catch (Exception e) {
            // Failures are logged and reported to the caller as false.
            Lg.e(e.getMessage());
            // Only failures to open, finish or close the archive reach this catch. ZipFiles
            // catches its own errors, so an unreadable file inside the tree still ends in true.
            return false;
        }
        // Reached only when no exception was caught while writing the archive.
        return true;
    }

    /**
     * fileString is the path relative to folderString and becomes the entry name. For example,
     * folder /data/ with name logs/a.txt reads /data/logs/a.txt and stores it as logs/a.txt.
     */
    private static void ZipFiles(String folderString, String fileString, ZipOutputStream zipOutputSteam) {
        if(zipOutputSteam == null)
            return;

        try {
            File file = new File(folderString + fileString);
            if (file.isFile()) {
                ZipEntry zipEntry = new ZipEntry(fileString);
                try (FileInputStream inputStream = new FileInputStream(file)) {
                    zipOutputSteam.putNextEntry(zipEntry);
                    int len;
                    byte[] buffer = new byte[4096];

                    while ((len = inputStream.read(buffer)) != -1) {
                        zipOutputSteam.write(buffer, 0, len);
                    }
                }
                zipOutputSteam.closeEntry();
            } else {
                String[] fileList = file.list();
                //没有子文件和压缩
                if (fileList != null && fileList.length <= 0) {
                    // An empty directory gets an entry ending in a separator so it still appears
                    // when unpacked. fileList is null when the path is not a readable directory,
                    // and then nothing is added.
                    ZipEntry zipEntry = new ZipEntry(fileString + File.separator);
                    zipOutputSteam.putNextEntry(zipEntry);
                    zipOutputSteam.closeEntry();
                }
                //子文件和递归
                if (fileList != null) {
                    for (String s : fileList) {
                        ZipFiles(folderString, fileString + "/" + s, zipOutputSteam);
                    }
                }
            }
        } catch (Exception e) {
            // Each recursive call has its own catch, so a failure is logged and only that file or
            // subtree is skipped while its siblings continue.
            Lg.e(e.getMessage());
        }
    }
}

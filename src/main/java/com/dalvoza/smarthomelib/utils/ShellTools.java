/*
 * Runs commands through Runtime.exec. isRoot looks for an su binary and checks its permission
 * string. shellExec and execCmd feed a command into the stdin of a sh or su process, and
 * shellExecResult does the same while collecting stdout. Each method catches its exceptions and
 * prints them instead of throwing, so a failure shows up as false, an empty string or nothing.
 */
package com.dalvoza.smarthomelib.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class ShellTools {

    /**
     * 判断机器Android是否已经root，即是否获取root权限
     *
     * @return true 有root，false 未root
     */
    public static boolean isRoot() {
        // Checks /system/bin/su first and falls back to /system/xbin/su; the result is true if
        // either file exists and passes isExecutable.
        File file = new File("/system/bin/su");//判断是否root过，存在即认为已经root
        if (file.exists() && isExecutable("/system/bin/su")) {//已经root
            return true;
        }
        file = new File("/system/xbin/su");
        return file.exists() && isExecutable("/system/xbin/su");
    }

    private static boolean isExecutable(String filePath) {
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("ls -l " + filePath);
            String str = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
            Log.i("ShellTools", str);
            if (str != null && str.length() >= 4) {
                // Index 3 is the owner-execute slot of the mode string: in "-rwsr-xr-x" it is 's'
                // and in "-rwxr-xr-x" it is 'x', and either counts as executable.
                char flag = str.charAt(3);
                if (flag == 's' || flag == 'x')
                    return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (p != null) {
                p.destroy();
            }
        }
        return false;
    }

    /**
     * 执行shell指令 shellExec("shutdown -h now")
     *
     * @param command 执行的命令
     */
    public static void shellExec(String command) {
        try {
            Process p = Runtime.getRuntime().exec("sh");
            DataOutputStream dos = new DataOutputStream(p.getOutputStream());
            // The command is written and stdin is closed without waiting for the process, so this
            // method can return before the command has finished.
            dos.writeBytes(command);
            dos.flush();
            dos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * app命令
     *
     * @param command 命令
     * @param root    是否需要root
     */
    public static void execCmd(String command, boolean root) {
        if (command == null) {
            return;
        }
        Process process = null;
        DataOutputStream dataOutputStream = null;
        try {
            // Passing true for root picks su over sh, so the command runs as root only where su
            // exists and grants it.
            process = Runtime.getRuntime().exec(root ? "su" : "sh");
            dataOutputStream = new DataOutputStream(process.getOutputStream());
            dataOutputStream.write(command.getBytes());
            dataOutputStream.writeBytes("\n");

            dataOutputStream.flush();
            // Sending exit after the command ends the shell, so waitFor returns once the command
            // has run.
            dataOutputStream.writeBytes("exit\n");
            dataOutputStream.flush();
            process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (dataOutputStream != null) {
                    dataOutputStream.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * 执行shell指令并返回输出 shellExecResult("shutdown -h now");
     *
     * @param o 执行的命令
     */
    public static String shellExecResult(String o) {
        StringBuilder sb = new StringBuilder();
        DataOutputStream dos = null;
        DataInputStream dis = null;
        try {
            Process p = Runtime.getRuntime().exec("sh");
            dos = new DataOutputStream(p.getOutputStream());
            dis = new DataInputStream(p.getInputStream());

            // The newline submits the command, and the exit that follows closes the shell, which
            // ends stdout so the read loop stops.
            dos.writeBytes(o + "\n");
            dos.flush();
            dos.writeBytes("exit\n");
            dos.flush();
            String unitString = null;
            while ((unitString = dis.readLine()) != null) {
                // Lines are appended with no separator, so output "a\nb\n" is returned as "ab".
                sb.append(unitString);
            }
            p.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dos != null) {
                try {
                    dos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (dis != null) {
                try {
                    dis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }
}

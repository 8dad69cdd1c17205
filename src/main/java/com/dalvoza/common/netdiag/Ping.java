package com.dalvoza.common.netdiag;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the system "ping -c count host" on a background thread, hands each output line to Output
 * and the summary to Callback (on that thread). avg is 0 when no reply came back.
 */
public class Ping {
    private static final Pattern RTT = Pattern.compile("min/avg/max[^=]*=\\s*[\\d.]+/([\\d.]+)/");

    public interface Output {
        void write(String line);
    }

    public interface Callback {
        void complete(Result r);
    }

    public static class Result {
        public String result;
        public float avg;
    }

    public static void start(String host, int count, Output out, Callback cb) {
        new Thread(() -> {
            Result r = new Result();
            StringBuilder sb = new StringBuilder();
            try {
                Process p = new ProcessBuilder("ping", "-n", "-c", String.valueOf(count), host)
                        .redirectErrorStream(true).start();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        out.write(line);
                        sb.append(line).append('\n');
                        Matcher m = RTT.matcher(line);
                        if (m.find()) {
                            r.avg = Float.parseFloat(m.group(1));
                        }
                    }
                }
                p.waitFor();
            } catch (IOException | InterruptedException e) {
                sb.append(e);
            }
            r.result = sb.toString();
            cb.complete(r);
        }, "Ping").start();
    }
}

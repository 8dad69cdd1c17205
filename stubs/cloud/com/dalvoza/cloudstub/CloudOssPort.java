/* The log storage's own HTTP/1.1 listener on 127.0.0.1: the JDK server writes header names as "Etag" and
   "Content-type", which the OSS Android SDK's case-sensitive lookups miss, so this one writes them as OSS does
   ("ETag", "Content-Type", "x-oss-..."). One request per connection (Connection: close), bodies by Content-Length. */
package com.dalvoza.cloudstub;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpPrincipal;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

final class CloudOssPort {
    private CloudOssPort() {
    }

    static ServerSocket open() throws IOException {
        return new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
    }

    static void serve(ServerSocket server, HttpHandler handler, ExecutorService pool) {
        pool.execute(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    pool.execute(() -> {
                        try (s) {
                            handler.handle(new Exchange(s));
                        } catch (IOException | RuntimeException e) {
                            System.out.println("[cloud-stub] OSS connection: " + e);
                        }
                    });
                } catch (IOException | java.util.concurrent.RejectedExecutionException e) {
                    return;
                }
            }
        });
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; b.write(c)) if (c < 0) throw new IOException("connection closed");
        return b.toString(StandardCharsets.ISO_8859_1).replaceAll("\r$", "");
    }

    /** "Etag" -> "ETag", "Content-type" -> "Content-Type", "X-oss-request-id" -> "x-oss-request-id". */
    private static String canonical(String name) {
        if (name.toLowerCase().startsWith("x-oss-")) return name.toLowerCase();
        if (name.equalsIgnoreCase("etag")) return "ETag";
        StringBuilder b = new StringBuilder();
        for (String w : name.split("-")) b.append(b.length() > 0 ? "-" : "").append(w.isEmpty() ? w : Character.toUpperCase(w.charAt(0)) + w.substring(1).toLowerCase());
        return b.toString();
    }

    private static final class Exchange extends HttpExchange {
        private final Socket socket;
        private final Headers request = new Headers(), response = new Headers();
        private final String method;
        private final URI uri;
        private final InputStream body;
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int code = -1;
        private long length;

        Exchange(Socket socket) throws IOException {
            this.socket = socket;
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String[] start = line(in).split(" ");
            method = start[0];
            uri = URI.create(start[1]);
            for (String h; !(h = line(in)).isEmpty(); ) {
                int colon = h.indexOf(':');
                request.add(h.substring(0, colon).trim(), h.substring(colon + 1).trim());
            }
            String n = request.getFirst("Content-Length");
            body = new ByteArrayInputStream(in.readNBytes(n == null ? 0 : Integer.parseInt(n)));
        }

        @Override public Headers getRequestHeaders() { return request; }
        @Override public Headers getResponseHeaders() { return response; }
        @Override public URI getRequestURI() { return uri; }
        @Override public String getRequestMethod() { return method; }
        @Override public HttpContext getHttpContext() { return null; }
        @Override public InputStream getRequestBody() { return body; }
        @Override public OutputStream getResponseBody() { return out; }
        @Override public InetSocketAddress getRemoteAddress() { return (InetSocketAddress) socket.getRemoteSocketAddress(); }
        @Override public InetSocketAddress getLocalAddress() { return (InetSocketAddress) socket.getLocalSocketAddress(); }
        @Override public int getResponseCode() { return code; }
        @Override public String getProtocol() { return "HTTP/1.1"; }
        @Override public Object getAttribute(String name) { return null; }
        @Override public void setAttribute(String name, Object value) { }
        @Override public void setStreams(InputStream i, OutputStream o) { throw new UnsupportedOperationException(); }
        @Override public HttpPrincipal getPrincipal() { return null; }

        @Override
        public void sendResponseHeaders(int rCode, long responseLength) {
            code = rCode;
            length = responseLength;
        }

        @Override
        public void close() {
            try {
                byte[] data = out.toByteArray();
                if (length >= 0 || !response.containsKey("Content-Length")) response.set("Content-Length", String.valueOf(data.length));
                response.set("Connection", "close");
                StringBuilder head = new StringBuilder("HTTP/1.1 " + code + " " + (code < 300 ? "OK" : "Error") + "\r\n");
                for (Map.Entry<String, List<String>> h : response.entrySet())
                    for (String v : h.getValue()) head.append(canonical(h.getKey())).append(": ").append(v).append("\r\n");
                OutputStream o = socket.getOutputStream();
                o.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
                o.write(data);
                o.flush();
            } catch (IOException e) {
                System.out.println("[cloud-stub] OSS answer: " + e);
            }
        }
    }
}

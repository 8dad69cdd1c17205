/* Stand-in for the Aliyun OSS log storage (not Aliyun's service): the object and multipart-upload calls the OSS
   Android SDK makes (PutObject, Get/Head/DeleteObject, Initiate/UploadPart/ListParts/Complete/AbortMultipartUpload),
   answered with OSS's XML and headers, for the STS credentials that /user/getUploadLogAuth issued and for the
   long-term access key ids listed in the system property cloud.oss.keys (comma-separated). */
package com.dalvoza.cloudstub;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CloudOss {
    static final String BUCKET = "vhome-log";
    private static final long[] CRC64 = new long[256];

    static {
        for (int i = 0; i < 256; i++) {
            long c = i;
            for (int k = 0; k < 8; k++) c = (c & 1) != 0 ? (c >>> 1) ^ 0xC96C5795D7870F42L : c >>> 1;
            CRC64[i] = c;
        }
    }

    private record Obj(byte[] data, String type, long modified) {
    }

    private static final class Upload {
        String bucket, key;
        final TreeMap<Integer, byte[]> parts = new TreeMap<>();
        final Map<Integer, Long> partTimes = new HashMap<>();
    }

    private final Map<String, Obj> objects = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, String[]> credentials = new HashMap<>();

    synchronized String[] issue() {
        String[] c = {"STS.stub" + id().substring(0, 16), id(), "stub-token-" + id()};
        credentials.put(c[0], c);
        return c;
    }

    synchronized boolean exists(String bucket, String key) {
        return objects.containsKey(bucket + "/" + key);
    }

    synchronized void handle(HttpExchange ex, String path) throws IOException {
        Map<String, String> q = new HashMap<>();
        CloudHttp.form(ex.getRequestURI().getRawQuery(), q);
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        String bucket, key;
        if (host.matches("[0-9.]+|localhost|\\[.*]") || host.indexOf('.') < 0) {
            String p = path.substring(1);
            int slash = p.indexOf('/');
            bucket = slash < 0 ? p : p.substring(0, slash);
            key = slash < 0 ? "" : p.substring(slash + 1);
        } else {
            bucket = host.substring(0, host.indexOf('.'));
            key = path.substring(1);
        }
        ex.getResponseHeaders().set("x-oss-request-id", id().substring(0, 24).toUpperCase());
        ex.getResponseHeaders().set("Server", "AliyunOSS");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String[] cred = auth == null || !auth.startsWith("OSS ") || !auth.contains(":") ? null
                : credentials.get(auth.substring(4, auth.lastIndexOf(':')));
        boolean fixedKey = auth != null && auth.startsWith("OSS ") && auth.contains(":")
                && Arrays.asList(System.getProperty("cloud.oss.keys", "").split(",")).contains(auth.substring(4, auth.lastIndexOf(':')));
        if (!fixedKey && (cred == null || !cred[2].equals(ex.getRequestHeaders().getFirst("x-oss-security-token")))) {
            error(ex, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
            return;
        }
        if (bucket.isEmpty() || key.isEmpty()) {
            error(ex, 400, "InvalidObjectName", "The specified object is not valid.");
            return;
        }
        String method = ex.getRequestMethod(), id = bucket + "/" + key;
        byte[] body = ex.getRequestBody().readAllBytes();
        String md5 = ex.getRequestHeaders().getFirst("Content-MD5");
        if (md5 != null && !md5.equals(Base64.getEncoder().encodeToString(md5(body)))) {
            error(ex, 400, "InvalidDigest", "The Content-MD5 you specified is not valid.");
            return;
        }
        if (method.equals("POST") && q.containsKey("uploads")) {
            Upload up = new Upload();
            up.bucket = bucket;
            up.key = key;
            String uploadId = id().toUpperCase();
            uploads.put(uploadId, up);
            xml(ex, 200, "<InitiateMultipartUploadResult><Bucket>" + esc(bucket) + "</Bucket><Key>" + esc(key) + "</Key><UploadId>"
                    + uploadId + "</UploadId></InitiateMultipartUploadResult>");
        } else if (q.containsKey("uploadId")) {
            Upload up = uploads.get(q.get("uploadId"));
            if (up == null || !up.bucket.equals(bucket) || !up.key.equals(key)) {
                error(ex, 404, "NoSuchUpload", "The specified upload does not exist.");
            } else if (method.equals("PUT") && q.containsKey("partNumber")) {
                int part = Integer.parseInt(q.get("partNumber"));
                up.parts.put(part, body);
                up.partTimes.put(part, System.currentTimeMillis());
                ex.getResponseHeaders().set("ETag", etag(body));
                ex.getResponseHeaders().set("x-oss-hash-crc64ecma", crc64(body));
                send(ex, 200, null, new byte[0]);
            } else if (method.equals("GET")) {
                StringBuilder x = new StringBuilder("<ListPartsResult><Bucket>" + esc(bucket) + "</Bucket><Key>" + esc(key)
                        + "</Key><UploadId>" + q.get("uploadId") + "</UploadId><PartNumberMarker>0</PartNumberMarker><NextPartNumberMarker>"
                        + (up.parts.isEmpty() ? 0 : up.parts.lastKey()) + "</NextPartNumberMarker><MaxParts>1000</MaxParts><IsTruncated>false</IsTruncated>");
                for (Map.Entry<Integer, byte[]> p : up.parts.entrySet())
                    x.append("<Part><PartNumber>").append(p.getKey()).append("</PartNumber><LastModified>")
                            .append(DateTimeFormatter.ISO_INSTANT.format(java.time.Instant.ofEpochMilli(up.partTimes.get(p.getKey()))))
                            .append("</LastModified><ETag>").append(esc(etag(p.getValue()))).append("</ETag><Size>")
                            .append(p.getValue().length).append("</Size></Part>");
                xml(ex, 200, x.append("</ListPartsResult>").toString());
            } else if (method.equals("POST")) {
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                Matcher m = Pattern.compile("<PartNumber>(\\d+)</PartNumber>\\s*<ETag>([^<]*)</ETag>").matcher(new String(body, StandardCharsets.UTF_8));
                while (m.find()) {
                    byte[] part = up.parts.get(Integer.parseInt(m.group(1)));
                    String tag = m.group(2).replace("&quot;", "").replace("\"", "");
                    if (part == null || !etag(part).equals("\"" + tag + "\"")) {
                        error(ex, 400, "InvalidPart", "One or more of the specified parts could not be found or the specified entity tag might not have matched the part's entity tag.");
                        return;
                    }
                    all.write(part);
                }
                byte[] data = all.toByteArray();
                objects.put(id, new Obj(data, "application/octet-stream", System.currentTimeMillis()));
                uploads.remove(q.get("uploadId"));
                ex.getResponseHeaders().set("x-oss-hash-crc64ecma", crc64(data));
                xml(ex, 200, "<CompleteMultipartUploadResult><Location>http://" + ex.getRequestHeaders().getFirst("Host") + "/" + esc(id)
                        + "</Location><Bucket>" + esc(bucket) + "</Bucket><Key>" + esc(key) + "</Key><ETag>" + esc(etag(data))
                        + "</ETag></CompleteMultipartUploadResult>");
                System.out.println("[cloud-stub] OSS stored " + id + " (" + data.length + " bytes, multipart)");
            } else if (method.equals("DELETE")) {
                uploads.remove(q.get("uploadId"));
                send(ex, 204, null, null);
            } else {
                error(ex, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
            }
        } else if (method.equals("PUT")) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            objects.put(id, new Obj(body, type == null ? "application/octet-stream" : type, System.currentTimeMillis()));
            ex.getResponseHeaders().set("ETag", etag(body));
            ex.getResponseHeaders().set("x-oss-hash-crc64ecma", crc64(body));
            send(ex, 200, null, new byte[0]);
            System.out.println("[cloud-stub] OSS stored " + id + " (" + body.length + " bytes)");
        } else if (method.equals("GET") || method.equals("HEAD")) {
            Obj o = objects.get(id);
            if (o == null) {
                error(ex, 404, "NoSuchKey", "The specified key does not exist.");
                return;
            }
            ex.getResponseHeaders().set("ETag", etag(o.data()));
            ex.getResponseHeaders().set("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME.format(
                    ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(o.modified()), ZoneOffset.UTC)));
            ex.getResponseHeaders().set("x-oss-hash-crc64ecma", crc64(o.data()));
            ex.getResponseHeaders().set("x-oss-object-type", "Normal");
            if (method.equals("HEAD")) ex.getResponseHeaders().set("Content-Length", String.valueOf(o.data().length));
            send(ex, 200, o.type(), o.data());
        } else if (method.equals("DELETE")) {
            objects.remove(id);
            send(ex, 204, null, null);
        } else {
            error(ex, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean none = body == null || body.length == 0 || ex.getRequestMethod().equals("HEAD") || code == 204;
        ex.sendResponseHeaders(code, none ? -1 : body.length);
        if (!none) ex.getResponseBody().write(body);
    }

    private static void xml(HttpExchange ex, int code, String xml) throws IOException {
        send(ex, code, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml).getBytes(StandardCharsets.UTF_8));
    }

    private static void error(HttpExchange ex, int code, String oss, String message) throws IOException {
        xml(ex, code, "<Error><Code>" + oss + "</Code><Message>" + message + "</Message><RequestId>"
                + ex.getResponseHeaders().getFirst("x-oss-request-id") + "</RequestId><HostId>127.0.0.1</HostId></Error>");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String id() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String etag(byte[] data) {
        return "\"" + HexFormat.of().withUpperCase().formatHex(md5(data)) + "\"";
    }

    /** CRC-64/ECMA-182 as OSS reports it (reflected, initial and final value all ones), unsigned decimal. */
    static String crc64(byte[] data) {
        long c = -1L;
        for (byte b : data) c = CRC64[(int) ((c ^ b) & 0xff)] ^ (c >>> 8);
        return Long.toUnsignedString(~c);
    }
}

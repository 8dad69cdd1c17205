package com.dalvoza.smarthomelib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvoza.cloudstub.CloudStub;
import com.dalvoza.common.log.oss.CertificateBean;
import com.dalvoza.common.log.oss.OSSManager;
import com.dalvoza.common.log.oss.OSSTools;
import com.dalvoza.smarthomelib.callback.ICallBack;
import com.dalvoza.smarthomelib.beans.UploadAuthBean;
import com.dalvoza.smarthomelib.beans.UserLogUploadVo;
import com.dalvoza.smarthomelib.utils.GsonUtil;
import com.dalvoza.vhomepro.AppTest;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/** Log files on OSS: OSSManager with the code's fixed keys, OSSTools with STS credentials, against the stand-in's storage. */
public class OssTest extends AppTest {
    private final BlockingQueue<Integer> results = new LinkedBlockingQueue<>();

    private int result(Runnable request) throws InterruptedException {
        request.run();
        Integer code = results.poll(15, TimeUnit.SECONDS);
        if (code == null) throw new AssertionError("no result");
        return code;
    }

    private File logs(String name) {
        File dir = new File(app.getCacheDir(), name);
        dir.mkdirs();
        try {
            Files.write(new File(dir, "app.log").toPath(), ("log of " + name + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return dir;
    }

    @Test
    public void managerUploadsChecksDownloadsAndDeletesLogs_releaseKeysRefused() throws Exception {
        System.setProperty("vhome.oss.endpoint", CloudStub.ossUrl());
        System.setProperty("cloud.oss.keys", "YOUR_DEBUG_ACCESS_KEY_ID");
        OSSManager oss = OSSManager.getInstance();
        oss.init(app);
        oss.setDebugLog(true);
        oss.setLogFileOptionListener(results::add);
        try {
            File dir = logs("pad-logs");
            String zip = "VP1390005-" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ".zip";
            assertEquals(9, result(() -> oss.checkLogFileExist(zip)));
            assertEquals(0, result(() -> oss.uploadLogFile(dir.getPath(), "VP1390005")));
            assertEquals(8, result(() -> oss.checkLogFileExist(zip)));
            File copy = new File(app.getCacheDir(), "fetched/" + zip);
            assertEquals(5, result(() -> oss.downloadLogFile(copy.getPath())));
            assertTrue(copy.length() > 0);
            assertEquals(3, result(() -> oss.deleteLogFile(zip)));
            assertEquals(9, result(() -> oss.checkLogFileExist(zip)));
            assertEquals(6, result(() -> oss.downloadLogFile(copy.getPath())));
            assertEquals(2, result(() -> oss.uploadLogFile(new File(dir, "app.log").getPath(), "VP1390005")));

            oss.setDebugLog(false); // the release keys are not ones the stand-in accepts
            assertEquals(1, result(() -> oss.uploadLogFile(dir.getPath(), "VP1390005")));
            assertEquals(10, result(() -> oss.checkLogFileExist(zip)));
        } finally {
            oss.release();
        }
    }

    @Test
    public void toolsUploadWithStsCertificate_badTokenRefused() throws Exception {
        register("13900050011", "abc12345");
        signIn("13900050011", "abc12345");
        UserLogUploadVo vo = new UserLogUploadVo();
        vo.setName("pad.zip");
        vo.setType("application/x-zip-compressed");
        UploadAuthBean auth = (UploadAuthBean) await(cb -> SmartHomeSDK.getInstance().getUserManger()
                .getUploadLogAuth(vo, (ICallBack) cb));
        // the deployment OSSTools was written for keeps logs in intelligenthardware-stg under log/
        Consumer<JsonObject> target = c -> {
            c.addProperty("bucketName", "intelligenthardware-stg");
            c.addProperty("objectName", "log/pad.zip");
            c.addProperty("fileName", "pad.zip");
        };
        OSSTools tools = OSSTools.getInstance();
        tools.init(app, certificate(auth, target));
        tools.setLogFileOptionListener(results::add);
        try {
            assertEquals(0, result(() -> tools.uploadLogFile(logs("sts-logs").getPath(), "ignored")));
            assertEquals(8, result(() -> tools.checkLogFileExist("pad.zip")));
            File copy = new File(app.getCacheDir(), "sts-fetched/pad.zip");
            assertEquals(5, result(() -> tools.downloadLogFile(copy.getPath())));
            assertArrayEquals(new byte[]{'P', 'K'}, java.util.Arrays.copyOf(Files.readAllBytes(copy.toPath()), 2));
            assertEquals(3, result(() -> tools.deleteLogFile("pad.zip")));
            assertEquals(9, result(() -> tools.checkLogFileExist("pad.zip")));

            tools.release();
            tools.init(app, certificate(auth, target.andThen(c -> c.addProperty("securityToken", "expired"))));
            tools.setLogFileOptionListener(results::add);
            assertEquals(10, result(() -> tools.checkLogFileExist("pad.zip")));
            assertEquals(1, result(() -> tools.uploadLogFile(logs("sts-logs").getPath(), "ignored")));
        } finally {
            tools.release();
        }
    }

    private static CertificateBean certificate(UploadAuthBean auth, Consumer<JsonObject> change) {
        JsonObject c = GsonUtil.gson().toJsonTree(auth).getAsJsonObject();
        change.accept(c);
        return GsonUtil.gson().fromJson(c, CertificateBean.class);
    }
}

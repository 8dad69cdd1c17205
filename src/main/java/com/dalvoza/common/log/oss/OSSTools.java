/*
 * Runs log-file operations against an Alibaba Cloud OSS bucket on one background thread: upload a
 * zipped directory, download an object, delete an object, and check whether an object exists.
 * Callers use the singleton. init stores the credential bean and starts a HandlerThread. Each
 * public request method packs its arguments into an Intent and posts it to the handler.
 * handleMessage rebuilds the OSS client from the stored credentials, then passes control to one
 * private worker chosen by the action extra. Workers report outcomes as integer codes through the
 * optional LogFileOptionListener on the background thread, and init must run before any request
 * method.
 */
package com.dalvoza.common.log.oss;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.dalvoza.common.log.Lg;
import com.dalvoza.common.utils.Utils;
import com.dalvoza.common.utils.ZipUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class OSSTools {
    /**
     * Keys for Intent extras passed between the public request methods and ServiceHandler;
     * EXTRA_IS_DEBUG is read by the handler, but no method here sets it.
     */
    private static final String EXTRA_IS_DEBUG = "is_debug_mode";
    private static final String EXTRA_OSS_ACTION = "oss_action";
    private static final String EXTRA_UPLOAD_FILEPATH = "upload_file_path";
    private static final String EXTRA_UPLOAD_FILENAME = "upload_file_name";
    private static final String EXTRA_DOWNLOAD_FILE = "download_file";
    private static final String EXTRA_DELETE_FILE_NAME = "delete_file_name";
    private static final String EXTRA_EXIT_FILE_NAME = "exit_file_name";
    /**
     * Prefix for remote keys in download, exist check and delete, so fileName "a.zip" becomes key
     * "log/a.zip"; upload uses the bean's object name instead.
     */
    private static final String LOG_REMOTE_PATH = "log/";
    private Context mContext;
    private boolean isDebug;
    /**
     * Replaced by initOSS on every handled message, so it stays null only until the first message
     * is processed.
     */
    private OSS oss = null;
    /**
     * Marked volatile because init writes these on the caller's thread while request methods may
     * read them from other threads.
     */
    private volatile Looper mServiceLooper;
    private volatile ServiceHandler mServiceHandler;

    /**
     * Values carried in EXTRA_OSS_ACTION; a missing extra reads as 0 and falls to the default
     * branch, which only rebuilds the client and checks the network.
     */
    private static final int UPLOAD_FILE_ACTION = 1;
    private static final int DOWNLOAD_FILE_ACTION = 2;
    private static final int DELETE_FILE_ACTION = 3;
    private static final int FILE_EXIT_ACTION = 4;
    /**
     * Supplies credentials, endpoint, bucket, object name and zip file name; init replaces it, so
     * this empty default is used only if init never ran.
     */
    private CertificateBean mPostFile = new CertificateBean();
    private LogFileOptionListener mLogFileOptionListener;

    private OSSTools() {

    }

    /**
     * The holder creates the instance once, when this nested class first loads on the first
     * getInstance call.
     */
    private static class Singleton {
        private static final OSSTools ossManager = new OSSTools();
    }

    public static OSSTools getInstance() {
        return Singleton.ossManager;
    }

    /**
     * Each call starts a new HandlerThread and replaces the handler without quitting the earlier
     * looper; the context is kept only from the first call, as an application context.
     */
    public void init(Context context, CertificateBean certificate) {
        mPostFile = certificate;
        // 使用HandlerThread来处理消息
        HandlerThread thread = new HandlerThread("IntentService[" + OSSManager.class.getSimpleName() + "]");
        thread.start();
        mServiceLooper = thread.getLooper();
        mServiceHandler = new ServiceHandler(mServiceLooper);
        if (this.mContext == null) {
            this.mContext = context.getApplicationContext();
        }
    }

    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Intent intent = (Intent) msg.obj;
            if (intent == null) {
                return;
            }
            if (intent.hasExtra(EXTRA_IS_DEBUG)) {
                boolean newIsDebug = intent.getBooleanExtra(EXTRA_IS_DEBUG, false);
                if (OSSTools.this.isDebug != newIsDebug) {
                    if (OSSTools.this.oss != null) {
                        isDebug = newIsDebug;
                        initOSS();
                    }
                }
            }
            // Rebuilding on every message means a bean swapped in by a later init is picked up by
            // the next request.
            initOSS();
            int action = intent.getIntExtra(EXTRA_OSS_ACTION, 0);
            // 是否联网状态
            boolean isNetworkConnected;
            isNetworkConnected = Utils.isNetworkConnected(mContext);
            // Code 7 only reports a lost connection; it does not stop the switch, so the action
            // still runs and may report its own outcome afterwards.
            if (!isNetworkConnected && mLogFileOptionListener != null) {
                mLogFileOptionListener.result(7);
            }
            switch (action) {
                case UPLOAD_FILE_ACTION:
                    // The directory arrives as a serialized File; the second string extra is
                    // passed on to upLoadFile.
                    File file = (File) intent.getSerializableExtra(EXTRA_UPLOAD_FILEPATH);
                    String zipUrl = intent.getStringExtra(EXTRA_UPLOAD_FILENAME);
                    upLoadFile(file, zipUrl);
                    break;
                case DOWNLOAD_FILE_ACTION:
                    File fileUrl = (File) intent.getSerializableExtra(EXTRA_DOWNLOAD_FILE);
                    downLoadFile(fileUrl);
                    break;
                case DELETE_FILE_ACTION:
                    String fileName = intent.getStringExtra(EXTRA_DELETE_FILE_NAME);
                    deleteOSSFile(fileName);
                    break;
                case FILE_EXIT_ACTION:
                    String exitName = intent.getStringExtra(EXTRA_EXIT_FILE_NAME);
                    fileExist(exitName);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * 设置 DebugLog
     *
     * @param isDebug
     */
    public void setDebugLog(boolean isDebug) {
        // Compares before assigning, so the client is rebuilt only on a real change and only if
        // one exists; this runs on the caller's thread, not the handler thread.
        if (this.isDebug != isDebug && oss != null) {
            initOSS();
        }
        this.isDebug = isDebug;
    }

    public void setLogFileOptionListener(LogFileOptionListener logFileOptionListener) {
        mLogFileOptionListener = logFileOptionListener;
    }

    public void deleteLogFile(String fileName) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_OSS_ACTION, DELETE_FILE_ACTION);
        intent.putExtra(EXTRA_DELETE_FILE_NAME, fileName);
        // send Message
        Message msg = mServiceHandler.obtainMessage();
        msg.obj = intent;
        mServiceHandler.sendMessage(msg);
    }

    public void uploadLogFile(String fileDirUrl, String zipPath) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_OSS_ACTION, UPLOAD_FILE_ACTION);
        // The path is wrapped in a File because File is Serializable and can travel as an Intent
        // extra.
        intent.putExtra(EXTRA_UPLOAD_FILEPATH, new File(fileDirUrl));
        intent.putExtra(EXTRA_UPLOAD_FILENAME, zipPath);
        // send Message
        Message msg = mServiceHandler.obtainMessage();
        msg.obj = intent;
        mServiceHandler.sendMessage(msg);
    }

    public void downloadLogFile(String downLoadUrl) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_OSS_ACTION, DOWNLOAD_FILE_ACTION);
        intent.putExtra(EXTRA_DOWNLOAD_FILE, new File(downLoadUrl));
        // send Message
        Message msg = mServiceHandler.obtainMessage();
        msg.obj = intent;
        mServiceHandler.sendMessage(msg);
    }

    public void checkLogFileExist(String fileName) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_OSS_ACTION, FILE_EXIT_ACTION);
        intent.putExtra(EXTRA_EXIT_FILE_NAME, fileName);
        // send Message
        Message msg = mServiceHandler.obtainMessage();
        msg.obj = intent;
        mServiceHandler.sendMessage(msg);
    }

    public void release() {
        mLogFileOptionListener = null;
        // Looper.quit discards messages still queued, and later sends are dropped; calling this
        // before init throws NullPointerException.
        mServiceLooper.quit();
    }

    /**
     * Codes sent: 0 upload ok, 1 upload error, 2 bad upload input or no client, 3 delete ok, 4
     * delete error, 5 download ok, 6 download error, 7 no network, 8 exists, 9 absent, 10
     * exist-check error.
     */
    public interface LogFileOptionListener {
        void result(int code);
    }

    private void initOSS() {
        // 使用STS的方式初始化OSSClient
        Lg.i("AccessKeyId>>>>>>>" + mPostFile.getAccessKeyId());
        Lg.i("EndPoint>>>>>>" + mPostFile.getEndPoint());

        // STS temporary credentials: key id, secret and security token are read from the bean each
        // time the client is rebuilt.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                mPostFile.getAccessKeyId(), mPostFile.getAccessKeySecret(), mPostFile.getSecurityToken());

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // connection timeout 15s
        conf.setSocketTimeout(15 * 1000); // socket timeout 15s
        conf.setMaxConcurrentRequest(5); // concurrent request number 5
        conf.setMaxErrorRetry(2); // retry 2

        // The previous client is dropped and replaced by this one.
        oss = new OSSClient(mContext, mPostFile.getEndPoint(), credentialProvider, conf);
    }

    private void upLoadFile(File fileDir, String md5) {
        File zipFile = null;
        // A null path, a path that is not a directory, or a missing client reports code 2 without
        // zipping.
        if (fileDir != null && fileDir.isDirectory() && oss != null) {
            try {
                // The zip is written inside the directory it compresses and is deleted in the
                // finally block, whether the upload succeeds or fails.
                zipFile = new File(fileDir, mPostFile.getFileName());
                ZipUtils.zip(fileDir.getAbsolutePath(), zipFile.getAbsolutePath());

                // A missing or zero-length zip only logs; the listener gets no callback in that
                // case.
                if (zipFile.exists() && zipFile.length() != 0L) {
                    Lg.e("BucketName>>>>>>" + mPostFile.getBucketName());
                    Lg.e("ObjectName>>>>>>" + mPostFile.getObjectName());
                    // FileUrl
                    Lg.e("FileUrl>>>>>>" + zipFile.getAbsolutePath());

                    PutObjectRequest put = new PutObjectRequest(mPostFile.getBucketName(), mPostFile.getObjectName(), zipFile.getAbsolutePath());

                    // putObject is synchronous, so the handler thread blocks here and queued
                    // requests wait until it finishes.
                    oss.putObject(put);
                    // result upLoad log file is OK.
                    if (mLogFileOptionListener != null) {
                        mLogFileOptionListener.result(0);
                    }
                    Lg.d("PutObject", "UploadSuccess");
                } else {
                    Lg.d("PutObject", "zip file is empty");
                }
            } catch (IOException e) {
                e.printStackTrace();
                Lg.e(e);
                // result upLoad log file is Error.
                if (mLogFileOptionListener != null) {
                    mLogFileOptionListener.result(1);
                }
            } catch (ClientException e) {
                e.printStackTrace();
                Lg.e(e);
                if (mLogFileOptionListener != null) {
                    mLogFileOptionListener.result(1);
                }
            } catch (ServiceException e) {
                e.printStackTrace();
                Lg.e(e);
                if (mLogFileOptionListener != null) {
                    mLogFileOptionListener.result(1);
                }
            } finally {
                if (zipFile != null && zipFile.exists()) {
                    zipFile.delete();
                }
            }
        } else {
            Lg.e("doesObjectExist", "object is null or oss not init .");
            if (mLogFileOptionListener != null) {
                mLogFileOptionListener.result(2);
            }
        }
    }

    private void downLoadFile(File fileDirUrl) {
        if (fileDirUrl != null && oss != null) {
            // Expects a path that has a parent directory; a bare file name gives a null parent
            // here.
            if (!fileDirUrl.getParentFile().exists()) {
                fileDirUrl.getParentFile().mkdirs();
            }
            // 构造下载文件请求
            GetObjectRequest get = new GetObjectRequest(getBucketName(), LOG_REMOTE_PATH + fileDirUrl.getName());
            try {
                GetObjectResult getResult = oss.getObject(get);
                long contentLength = getResult.getContentLength();
                // The whole object is held in memory, in a buffer sized from the reported content
                // length.
                byte[] buffer = new byte[(int) contentLength];
                int offset = 0;
                // Loops because read may return fewer bytes than asked; a 10000-byte object could
                // arrive as 8192 then 1808, with offset reaching 10000 to end the loop.
                while (offset < contentLength) {
                    int read = getResult.getObjectContent().read(buffer, offset, buffer.length - offset);
                    if (read < 0) {
                        throw new IOException("Stream ended before content length");
                    }
                    offset += read;
                }
                // The file is written only after the full content is read, so a stream failure
                // leaves any existing local file untouched.
                FileOutputStream fout = new FileOutputStream(fileDirUrl.getAbsoluteFile());
                fout.write(buffer);
                fout.close();
                Lg.d("GetObject", "DownloadSuccess");
                if (mLogFileOptionListener != null) {
                    mLogFileOptionListener.result(5);
                }
            } catch (ClientException e) {
                e.printStackTrace();
                Lg.e("GetObject", e.getMessage());
                if (mLogFileOptionListener != null) {
                    mLogFileOptionListener.result(6);
                }
            } catch (ServiceException e) {
                e.printStackTrace();
                Lg.e(e);
                if (mLogFileOptionListener != null) {
                    mLogFileOptionListener.result(6);
                }
            } catch (IOException e) {
                e.printStackTrace();
                Lg.e(e);
                if (mLogFileOptionListener != null) {
                    mLogFileOptionListener.result(6);
                }
            }
        } else {
            Lg.e("doesObjectExist", "object is null or oss not init .");
        }
    }

    private void fileExist(String key) {
        // An empty key or missing client only logs; unlike upload, the listener is not told.
        if (!TextUtils.isEmpty(key) && oss != null) {
            boolean exist = false;
            try {
                exist = oss.doesObjectExist(getBucketName(), LOG_REMOTE_PATH + key);
                if (exist) {
                    Lg.d("doesObjectExist", "object exist.");
                    if (mLogFileOptionListener != null) {
                        // File exist result
                        mLogFileOptionListener.result(8);
                    }
                } else {
                    Lg.d("doesObjectExist", "object does not exist.");
                    if (mLogFileOptionListener != null) {
                        // File does not exist.
                        mLogFileOptionListener.result(9);
                    }
                }
            } catch (ClientException e) {
                // 本地异常如网络异常等
                e.printStackTrace();
                Lg.e(e);
                if (mLogFileOptionListener != null) {
                    mLogFileOptionListener.result(10);
                }
            } catch (ServiceException e) {
                // 服务异常
                Lg.e("ErrorCode", e.getErrorCode());
                Lg.e("RequestId", e.getRequestId());
                Lg.e("HostId", e.getHostId());
                Lg.e("RawMessage", e.getRawMessage());
                if (mLogFileOptionListener != null) {
                    mLogFileOptionListener.result(10);
                }
            }
        } else {
            Lg.e("doesObjectExist", "object is null or oss not init .");
        }
    }

    private void deleteOSSFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        // 构造删除文件请求
        DeleteObjectRequest delete = new DeleteObjectRequest(getBucketName(), LOG_REMOTE_PATH + fileName);
        try {
            oss.deleteObject(delete);
            Lg.d("doesObjectDelete", "delete file success");
            if (mLogFileOptionListener != null) {
                mLogFileOptionListener.result(3);
            }
        } catch (ClientException e) {
            e.printStackTrace();
            Lg.e(e);
            if (mLogFileOptionListener != null) {
                mLogFileOptionListener.result(4);
            }
        } catch (ServiceException e) {
            e.printStackTrace();
            Lg.e(e);
            if (mLogFileOptionListener != null) {
                mLogFileOptionListener.result(4);
            }
        }
    }

    /**
     * Download, exist check and delete use this fixed bucket, while upload takes its bucket from
     * the bean.
     */
    private String getBucketName() {
        return "intelligenthardware-stg";
    }
}

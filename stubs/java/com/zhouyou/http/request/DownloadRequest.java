// Stand-in for RxEasyHttp (com.zhouyou.http), written from this project's callers.
package com.zhouyou.http.request;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Streams the URL into savePath/saveName, reporting progress (at most every 100 ms) on the main thread. */
public class DownloadRequest extends BaseRequest<DownloadRequest> {
    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        super(url, "GET");
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    @Override
    public <T> Disposable execute(CallBack<T> callBack) {
        DownloadProgressCallBack<T> cb = (DownloadProgressCallBack<T>) callBack;
        File file = new File(savePath, saveName);
        cb.onStart();
        return Observable.<long[]>create(emitter -> {
            try (Response response = EasyHttp.getInstance().downloadClient().newCall(request()).execute()) {
                if (!response.isSuccessful()) throw new ApiException(response.code(), response.message());
                ResponseBody body = response.body();
                long total = body.contentLength(), read = 0, last = 0;
                file.getParentFile().mkdirs();
                byte[] buf = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buf)) != -1 && !emitter.isDisposed(); ) {
                        out.write(buf, 0, n);
                        read += n;
                        if (System.currentTimeMillis() - last >= 100) {
                            last = System.currentTimeMillis();
                            emitter.onNext(new long[]{read, total, 0});
                        }
                    }
                }
                emitter.onNext(new long[]{read, total, 1});
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(p -> cb.update(p[0], p[1], p[2] == 1),
                        e -> cb.onError(ApiException.handleException(e)),
                        () -> {
                            cb.onComplete(file.getAbsolutePath());
                            cb.onCompleted();
                        });
    }
}

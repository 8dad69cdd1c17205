// Stand-in for RxEasyHttp (com.zhouyou.http), written from this project's callers.
package com.zhouyou.http.request;

public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url, "GET");
    }
}

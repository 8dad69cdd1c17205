// Stand-in for RxEasyHttp (com.zhouyou.http), written from this project's callers.
package com.zhouyou.http.cache.model;

public enum CacheMode {
    /** Network first; the last body cached under the request's cacheKey is served when the network fails. */
    FIRSTREMOTE
}

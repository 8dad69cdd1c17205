/*
 * Retries a request whose JSON body reports an expired access token, after fetching a new token.
 * isResponseExpired flags bodies whose code is 40102 or 401, and responseExpired handles them by
 * running the refresh call synchronously. That call stores the new access token in the token
 * field, Constant.authorization, the common headers and per-user SPUtils storage, or reports kick
 * codes to the OfflineCallback. With a token available, processError rebuilds the request's form
 * or query parameters, sets the Authorization header, patches each HeadersInterceptor in the chain
 * by reflection and proceeds. Otherwise the expired body is returned as a new 200 response.
 */
package com.dalvoza.smarthomelib.interceptor;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.dalvoza.common.log.Lg;
import com.dalvoza.smarthomelib.OfflineCallback;
import com.dalvoza.smarthomelib.SmartHomeSDK;
import com.dalvoza.smarthomelib.constant.Constant;
import com.dalvoza.smarthomelib.utils.GsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.interceptor.BaseExpiredInterceptor;
import com.zhouyou.http.interceptor.HeadersInterceptor;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.utils.HttpLog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SmartHomeTokenInterceptor extends BaseExpiredInterceptor {

    /**
     * Both this and TOKEN_REFRESH are compared with the code field parsed from the response body,
     * not with the HTTP status line.
     */
    public static final int ACCESS_TOKEN_EXPIRED = 40102;//token过期
    public static final int TOKEN_REFRESH = 401;//token刷新 code=401

    public static final int KICK_UNREGISTER = 22215;//被踢，强迫下线
    public static final int KICK_OFF_LINE = 22203;//被踢，离线

    /**
     * Null until setKickCallback is called; every notify site checks for null, so kick codes are
     * dropped while it is unset.
     */
    private OfflineCallback offlineCallback;
    /**
     * Written only in refreshToken's success branch, so it stays null until a refresh succeeds and
     * then keeps the latest value; responseExpired reads it right after refreshToken returns.
     */
    private String token;//刷新的token

    public void setKickCallback(OfflineCallback offlineCallback) {
        this.offlineCallback = offlineCallback;
    }

    /**
     * 判断是否是当前响应过期
     *
     * @param response 响应
     * @return true:当前响应是过期的 {@link #responseExpired}. false:不处理，即响应是有效的 .
     */
    @Override
    public boolean isResponseExpired(Response response, String bodyString) {
        // Result is parsed per call, so each response is checked on its own body.
        ApiResult apiResult = GsonUtil.gson().fromJson(bodyString, ApiResult.class);
        // Gson returns null for an empty body, which gives false here; a body that is not JSON
        // makes fromJson throw, and this method does not catch that exception.
        if (apiResult != null) {
            int code = apiResult.getCode();
            if (code == ACCESS_TOKEN_EXPIRED || code == TOKEN_REFRESH) {
                return true;
            }
        }
        return false;
    }

    /**
     * 当前响应过期--处理
     * 刷新token后重试请求并返回其响应，否则返回原(过期)响应
     */
    @Override
    public Response responseExpired(Chain chain, String bodyString) {
        // An empty body leaves apiResult null; the exception from getCode is then caught below,
        // and the original body is returned.
        try {
            ApiResult apiResult = GsonUtil.gson().fromJson(bodyString, ApiResult.class);
            if (apiResult.getCode() == ACCESS_TOKEN_EXPIRED || apiResult.getCode() == TOKEN_REFRESH) {
                //获取新的accessToken
                refreshToken();
                // refreshToken runs synchronously, so its callbacks have already finished; token
                // is non-empty only if that refresh, or an earlier one on this instance,
                // succeeded.
                if (!TextUtils.isEmpty(token)) {
                    //2.重启请求
                    Request request = chain.request();
                    // Retries the chain's original request with the new token; an IOException from
                    // the retry is caught below instead of reaching the caller.
                    return processAccessTokenError(chain, request, token);
                }
            }

            // Kick codes found in the expired body are reported to the callback, and the method
            // still returns the rebuilt original response afterwards.
            if (apiResult.getCode() == KICK_OFF_LINE || apiResult.getCode() == KICK_UNREGISTER) {//被踢
                if (offlineCallback != null) {
                    offlineCallback.offLine(apiResult.getCode(), apiResult.getMsg());
                }
            }
        } catch (Exception e) {
            // Any failure only prints the trace; control falls through to the rebuilt response,
            // which always has status 200 and JSON content type and does not copy the original
            // status or headers.
            e.printStackTrace();
        }
        // No retried response: the expired reply itself goes back, rebuilt from its body.
        return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json;charset=UTF-8"), bodyString)).build();
    }

    private void refreshToken() {
        // The refresh token and user name are read from the SPUtils store named by
        // SmartHomeSDK.userName, which is the same store the success branch writes back to.
        GetRequest request = EasyHttp.get("/transparent/board/user/refreshToken");
        // Marked synchronous so that both callbacks finish before refreshToken returns;
        // responseExpired depends on this when it reads token immediately afterwards.
        request.syncRequest(true)//同步请求
                .params(Constant.REFRESH_TOKEN, SPUtils.getInstance(SmartHomeSDK.userName).getString(Constant.REFRESH_TOKEN))
                .params("username", SmartHomeSDK.userName)
                .syncRequest(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed refresh is only logged; token keeps its previous value, and
                        // responseExpired decides from that value.
                        Lg.e(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // optInt yields 0 when code is absent or not a number, so such replies
                            // take the else branch, where a missing data object throws a
                            // JSONException that is caught below.
                            if (jsonObject.optInt("code") == KICK_OFF_LINE || jsonObject.optInt("code") == KICK_UNREGISTER) {
                                if (offlineCallback != null) {
                                    // Reports the refresh reply's own code and message.
                                    offlineCallback.offLine(jsonObject.optInt("code"), jsonObject.optString("msg"));
                                }
                            } else {
                                // Token is applied in three places: the static field, the shared
                                // common headers, and per-user storage, so later requests and
                                // restarts all use it; the new refresh token is the MQ password and key.
                                token = jsonObject.getJSONObject("data").getString("accessToken");
                                Constant.authorization = token;
                                String refreshToken = jsonObject.getJSONObject("data").getString("refreshToken");
                                EasyHttp.getInstance().getCommonHeaders().put(Constant.AUTHORIZATION, Constant.authorization);
                                SPUtils.getInstance(SmartHomeSDK.userName).put(Constant.AUTHORIZATION, token);
                                SPUtils.getInstance(SmartHomeSDK.userName).put(Constant.REFRESH_TOKEN, refreshToken);
                                SmartHomeSDK.getInstance().reSetUserData(SmartHomeSDK.userName, refreshToken);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Passes an empty paramName, so processError replaces no parameter, because its match requires
     * a non-empty name equal to paramName; every parameter is copied as is and only the
     * Authorization header changes.
     */
    private Response processAccessTokenError(Chain chain, Request request, String newAccessToken) throws IOException {
        //这里用于token过期时给request的参数token做更新
        return processError(chain, request, "", "", newAccessToken);
    }

    private Response processError(Chain chain, Request request, String paramName, String paramValue, String newAccessToken) throws IOException {
        String method = request.method();
        FormBody oldBody = null;
        try {
            // A body that is not a FormBody, such as a JSON body, throws ClassCastException here;
            // the exception is caught and leaves oldBody null.
            oldBody = (FormBody) request.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a form body, GET requests rebuild their parameters from the URL query, while
        // other methods are re-sent unchanged.
        if (oldBody == null) {
            if ("GET".equalsIgnoreCase(method)) {
                // encodedQuery is null when the URL has no query; getRequestParams then returns
                // null, so the copy loop below adds nothing.
                oldBody = getRequestParams(request.url().encodedQuery());
            } else {
                //无表单参数的非GET请求处理
                insertToken(chain, newAccessToken);
                // The request is re-sent exactly as it was; only the header store reached by
                // insertToken gets the new token.
                return chain.proceed(request);
            }
        }
        FormBody.Builder builder = new FormBody.Builder();
        String name;
        String value;
        if (oldBody != null) {
            for (int i = 0; i < oldBody.size(); i++) {
                name = oldBody.encodedName(i);
                value = oldBody.encodedValue(i);
                if (!TextUtils.isEmpty(name) && name.equals(paramName)) {
                    value = paramValue;
                }
                builder.addEncoded(name, value);
            }
        }
        Request newRequest;
        if ("GET".equalsIgnoreCase(method)) {
            // The copied form is turned back into an encoded query string; for example, parameters
            // a=1 and b= give a=1&b=. Encoded names and values are copied as they are, so nothing
            // is encoded twice.
            String newUrl = packageParams(builder.build());
            HttpLog.i("uuok.GET.Error.newUrl:" + newUrl);
            HttpUrl newHttpUrl = request.url().newBuilder().encodedQuery(newUrl).build();
            // header() replaces any existing Authorization value rather than adding a second
            // header.
            newRequest = request.newBuilder().header("Authorization", newAccessToken).url(newHttpUrl).get().build();
        } else {
            // The copied form becomes the body of the new request, which is sent with post().
            newRequest = request.newBuilder().header("Authorization", newAccessToken).post(builder.build()).build();
        }
        //给公共请求头中的Authorization重新赋值
        insertToken(chain, newAccessToken);
        return chain.proceed(newRequest);
    }


    /**
     * 设置token到请求头中
     */
    private void insertToken(Chain chain, String newAccessToken) {
        //遍历拦截器，找到HeadersInterceptor并替换其中的Authorization
        Class<?> cls = chain.getClass();
        Field field;
        try {
            // getDeclaredField only sees fields declared on the chain's own class, not inherited
            // ones; if there is no interceptors field, NoSuchFieldException is caught below and no
            // header changes.
            field = cls.getDeclaredField("interceptors");
            field.setAccessible(true);
            List<?> interceptorList = (List<?>) field.get(chain);
            if (interceptorList != null) {
                for (Object object : interceptorList) {
                    // Every HeadersInterceptor in the list is patched, not only the first, through
                    // its declared headers field.
                    if (object instanceof HeadersInterceptor) {
                        field = object.getClass().getDeclaredField("headers");
                        field.setAccessible(true);
                        HttpHeaders headers = (HttpHeaders) field.get(object);
                        if (headers != null) {
                            // Changes the HttpHeaders object that the interceptor holds, so the
                            // new token stays in it after this call returns.
                            headers.put(Constant.AUTHORIZATION, newAccessToken);
                        }
                    }
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据请求url的查询串构造请求参数
     *
     * @param params 请求参数
     * @return 请求参数的表单
     */
    private FormBody getRequestParams(String params) {
        if (params == null) {
            return null;
        }
        //根据&把参数分开
        String[] param = params.split("&");
        if (param == null) {
            return null;
        }
        FormBody.Builder builder = new FormBody.Builder();
        // For a=1&b=&c, split with limit 2 keeps a=1 and b= (empty value) and drops c, which has
        // no equals sign; the limit also keeps later equals signs in the value, so t=x=y gives
        // name t and value x=y.
        for (String _p : param) {
            //根据等号把参数的名字和值分开
            String[] tmp = _p.split("=", 2);
            //没有值的参数被跳过
            if (tmp.length >= 2) {
                builder.addEncoded(tmp[0], tmp[1]);
            }
        }
        // Values stay encoded through addEncoded, so packageParams writes them back unchanged.
        return builder.build();
    }

    private String packageParams(FormBody formBody) {
        List<String> mNamesAndValues = new ArrayList<>();
        for (int i = 0; i < formBody.size(); i++) {
            String name = formBody.encodedName(i);
            String value = formBody.encodedValue(i);
            // Pairs with an empty name are left out; the rest go into one flat list, with each
            // name at an even index and its value at the next odd index.
            if (!TextUtils.isEmpty(name)) {
                mNamesAndValues.add(name);
                mNamesAndValues.add(value);
            }
        }
        StringBuilder sb = new StringBuilder();
        namesAndValuesToQueryString(sb, mNamesAndValues);
        return sb.toString();
    }

    /**
     * Constructs a GET-style query parameter string from pairs.
     */
    private void namesAndValuesToQueryString(StringBuilder out, List<String> mNamesAndValues) {
        // Steps two at a time over the flat list built by packageParams, so its size must be even;
        // an ampersand goes before every pair except the first, and an equals sign is added only
        // when the value is non-null.
        int size = mNamesAndValues.size();
        for (int i = 0; i < size; i += 2) {
            String name = mNamesAndValues.get(i);
            String value = mNamesAndValues.get(i + 1);
            if (i > 0) out.append('&');
            out.append(name);
            if (value != null) {
                out.append('=');
                out.append(value);
            }
        }
    }
}

/*
 * Handles account operations against the user endpoints: login by password, verification code or
 * device sn, registration, verification codes, password and nickname changes, profile lookup, and
 * log-upload authorisation. The three token-issuing calls share one session-saving sequence. The
 * access token goes into Constant.authorization and into EasyHttp's common headers, so every later
 * request carries it. The last user name and both tokens are persisted through SPUtils. isLogin
 * rebuilds that session from storage and logout removes it. Passwords leave the device only as
 * Codec.MD5 digests of their bytes.
 */
package com.dalvoza.smarthomelib.manager.user;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.dalvoza.common.kit.Codec;
import com.dalvoza.smarthomelib.SmartHomeSDK;
import com.dalvoza.smarthomelib.beans.BaseDto;
import com.dalvoza.smarthomelib.beans.LoginBean;
import com.dalvoza.smarthomelib.beans.TokenBean;
import com.dalvoza.smarthomelib.beans.UploadAuthBean;
import com.dalvoza.smarthomelib.beans.UserBean;
import com.dalvoza.smarthomelib.beans.UserLogUploadVo;
import com.dalvoza.smarthomelib.callback.ICallBack;
import com.dalvoza.smarthomelib.constant.Constant;
import com.dalvoza.smarthomelib.utils.GsonUtil;
import com.dalvoza.smarthomelib.vo.CheckVerificationCodeVo;
import com.dalvoza.smarthomelib.vo.ModifyPassWordVo;
import com.dalvoza.smarthomelib.vo.RegisterVo;
import com.dalvoza.smarthomelib.vo.UpDateUserInfoVo;
import com.dalvoza.smarthomelib.vo.VerificationCodeVo;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;

public class UserManager implements IUserManager {

    /**
     * The context is not kept, since state is shared through SPUtils, Constant and EasyHttp's
     * singleton.
     */
    public UserManager(Context context) {

    }

    /**
     * Shared by password login and code login. loginType is "1" for password and "0" for
     * verification code, as passed by the two callers. EasyHttp parses the response body straight
     * into TokenBean.
     */
    private void login(final String loginType, final String userName, String password, Integer verificationCode, final ICallBack callBack) {
        LoginBean loginBean = new LoginBean();
        loginBean.setUsername(userName);
        // 验证码登录时没有密码
        loginBean.setPassword(password == null ? null : Codec.MD5.getMessageDigest(password.getBytes()));
        loginBean.setLoginType(loginType);
        // The verification code is null for password login.
        loginBean.setVerifyCode(verificationCode);
        EasyHttp.post("/transparent/board/user/login")
                .upObject(loginBean)
                .syncRequest(false)
                .execute(new SimpleCallBack<TokenBean>() {

                    @Override
                    public void onError(ApiException e) {
                        callBack.onFail(e, e.getMessage());
                    }

                    @Override
                    public void onSuccess(TokenBean response) {
                        // Order matters here. The header is installed before the callback, so
                        // requests started from onSuccess already carry the token. reSetUserData
                        // runs last, after the caller has been notified.
                        Constant.authorization = response.getAccessToken();
                        // lastUser goes into the default preferences, while the tokens go into a
                        // preferences file named by the user. isLogin reads both back.
                        SPUtils.getInstance().put("lastUser", userName);
                        SPUtils.getInstance(userName).put("Authorization",
                                response.getAccessToken());
                        SPUtils.getInstance(userName).put("refreshToken",
                                response.getRefreshToken());
                        EasyHttp.getInstance().addCommonHeaders(
                                new HttpHeaders("Authorization",
                                        Constant.authorization));
                        callBack.onSuccess(response);
                        SmartHomeSDK.getInstance().reSetUserData(userName, response.getRefreshToken());
                    }
                });
    }

    @Override
    public void loginForVPad(String sn, String password, ICallBack callBack) {
        // Uses the same session handling as login, but against the vpad endpoint, with the sn
        // acting as both user name and preferences name. password must be non-null because it is
        // hashed without a check.
        LoginBean loginBean = new LoginBean();
        loginBean.setUsername(sn);
        loginBean.setPassword(Codec.MD5.getMessageDigest(password.getBytes()));
        // Uses login type "1" as for password login, with no verification code.
        loginBean.setLoginType("1");
        loginBean.setVerifyCode(null);
        EasyHttp.post("/transparent/board/user/vpadLogin")
                .upObject(loginBean)
                .syncRequest(false)
                .execute(new SimpleCallBack<TokenBean>() {

                    @Override
                    public void onError(ApiException e) {
                        callBack.onFail(e, e.getMessage());
                    }

                    @Override
                    public void onSuccess(TokenBean response) {
                        Constant.authorization = response.getAccessToken();
                        SPUtils.getInstance().put("lastUser", sn);
                        SPUtils.getInstance(sn).put("Authorization",
                                response.getAccessToken());
                        SPUtils.getInstance(sn).put("refreshToken",
                                response.getRefreshToken());
                        EasyHttp.getInstance().addCommonHeaders(
                                new HttpHeaders("Authorization",
                                        Constant.authorization));
                        callBack.onSuccess(response);
                        SmartHomeSDK.getInstance().reSetUserData(sn, response.getRefreshToken());
                    }

                });
    }

    @Override
    public void loginWithPassWord(final String userName, String password, final ICallBack callBack) {
        // Type "1" selects password login, and no verification code is sent.
        login("1", userName, password, null, callBack);
    }

    @Override
    public void loginWithValidateCode(final String phoneNumber,
                                      Integer verificationCode,
                                      final ICallBack callBack) {
        // Type "0" selects code login, and the password stays null so no digest is computed.
        login("0", phoneNumber, null, verificationCode, callBack);
    }

    @Override
    public void checkVerificationCode(String phoneNumber,
                                      String verificationCode,
                                      final ICallBack callBack) {
        // The success value is the parsed BaseDto, not the raw string. With a null callBack the
        // request is still sent, but its outcome is ignored.
        EasyHttp.post("/transparent/board/user/check/verificationCode")
                .upObject(new CheckVerificationCodeVo(phoneNumber, verificationCode))
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (callBack != null) {
                            callBack.onFail(e, e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (callBack != null) {
                            BaseDto baseDto = GsonUtil.fromJson(s, BaseDto.class);
                            callBack.onSuccess(baseDto);
                        }

                    }
                });
    }

    @Override
    public void register(final String phoneNumber, String password,
                         final ICallBack callBack) {
        // Registration returns tokens like login and stores the session the same way. The whole
        // session-saving block sits inside the null check, so without a callback no token is
        // stored or installed.
        EasyHttp.post("/transparent/board/user/register")
                .upObject(new RegisterVo(phoneNumber, Codec.MD5.getMessageDigest(password.getBytes())))
                .syncRequest(false)
                .execute(new SimpleCallBack<TokenBean>() {
                    @Override
                    public void onError(ApiException e) {
                        if (callBack != null) {
                            callBack.onFail(e, e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(TokenBean response) {
                        if (callBack != null) {
                            Constant.authorization = response.getAccessToken();
                            SPUtils.getInstance().put("lastUser", phoneNumber);
                            SPUtils.getInstance(phoneNumber).put("Authorization",
                                    response.getAccessToken());
                            SPUtils.getInstance(phoneNumber).put("refreshToken",
                                    response.getRefreshToken());
                            EasyHttp.getInstance().addCommonHeaders(
                                    new HttpHeaders("Authorization",
                                            Constant.authorization));
                            callBack.onSuccess(response);
                            SmartHomeSDK.getInstance().reSetUserData(phoneNumber, response.getRefreshToken());
                        }
                    }

                });
    }

    @Override
    public void getVerificationCodeForLogin(String phoneNumber,
                                            final ICallBack callBack) {
        // Type 0 requests a login code.
        getVerificationCode(phoneNumber, 0, callBack);
    }

    @Override
    public void getVerificationCodeForModifyPwd(String phoneNumber,
                                                final ICallBack callBack) {
        // Type 1 requests a password-change code; sendUnregisterValidateCode sends the same type.
        getVerificationCode(phoneNumber, 1, callBack);
    }

    /**
     * 修改密码
     *
     * @param phoneNumber
     * @param pwd
     * @param callBack
     */
    @Override
    public void modifyPassWord(String phoneNumber, String pwd,
                               final ICallBack callBack) {
        // Sends the phone number with the digest of the new password, and the success value is the
        // parsed BaseDto.
        EasyHttp.put("/transparent/board/user/modify/password")
                .upObject(new ModifyPassWordVo(phoneNumber, Codec.MD5.getMessageDigest(pwd.getBytes())))
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (callBack != null)
                            callBack.onFail(e, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (callBack != null) {
                            BaseDto baseDto = GsonUtil.fromJson(s, BaseDto.class);
                            callBack.onSuccess(baseDto);
                        }

                    }
                });

    }


    @Override
    public void getUserInfo(final ICallBack callBack) {
        // The cache key is prefixed with the current SmartHomeSDK.userName, which keeps cached
        // profiles apart per user. CacheMode.FIRSTREMOTE asks the network first and uses that
        // cached copy when the request fails.
        EasyHttp.get("/transparent/board/user/info")
                .syncRequest(false)
                .cacheKey(SmartHomeSDK.userName + "/transparent/board/user/info")
                .cacheMode(CacheMode.FIRSTREMOTE)
                .execute(new SimpleCallBack<UserBean>() {
            @Override
            public void onError(ApiException e) {
                if (callBack != null)
                    callBack.onFail(e, e.getMessage());

            }

            @Override
            public void onSuccess(UserBean userBean) {
                if (callBack != null)
                    callBack.onSuccess(userBean);
            }
        });


    }

    /**
     * @param account
     * @param type    0 登陆   1  修改密码
     * @param callBack
     */
    private void getVerificationCode(String account, int type, final ICallBack callBack) {
        // Common sender for every code request, where type selects the purpose as documented
        // above. On success the caller receives the parsed BaseDto.
        EasyHttp.post("/transparent/board/user/get/verificationCode")
                .upObject(new VerificationCodeVo(account, type))
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (callBack != null)
                            callBack.onFail(e, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (callBack != null) {
                            BaseDto baseDto = GsonUtil.fromJson(s, BaseDto.class);
                            callBack.onSuccess(baseDto);
                        }
                    }
                });
    }

    @Override
    public boolean isLogin() {
        // Counts as logged in only when lastUser is non-empty and both stored tokens for that user
        // are non-empty. When it returns true, the access token is reinstalled in Constant and the
        // common headers, and reSetUserData is called. Calling it at startup therefore restores
        // the session without any request.
        boolean isLogin = true;
        String userName = SPUtils.getInstance().getString("lastUser", null);
        if (TextUtils.isEmpty(userName)) isLogin = false;
        if (isLogin) {
            String authorization = SPUtils.getInstance(userName).getString("Authorization", null);
            String refreshToken = SPUtils.getInstance(userName).getString("refreshToken", null);
            boolean isValidToken = !TextUtils.isEmpty(authorization)
                    && !TextUtils.isEmpty(refreshToken);
            isLogin = isValidToken;
            if(isValidToken) {
                Constant.authorization = authorization;
                EasyHttp.getInstance().addCommonHeaders(
                        new HttpHeaders("Authorization",
                                Constant.authorization));
                SmartHomeSDK.getInstance().reSetUserData(userName, refreshToken);
            }
        }
        return isLogin;
    }

    @Override
    public void logout(ICallBack callBack) {
        // Clears the default preferences synchronously, which removes lastUser, so isLogin returns
        // false afterwards.
        SPUtils.getInstance().clear(true);
        Constant.authorization = null;
        HttpHeaders commonHeaders = EasyHttp.getInstance().getCommonHeaders();
        // Removing the header sends later requests out without the token. The callback always
        // receives true, since no request is made here.
        if (commonHeaders != null) commonHeaders.remove(Constant.AUTHORIZATION);
        if (callBack != null) callBack.onSuccess(true);
    }


    @Override
    public void setNikeName(final String userNike, final ICallBack callBack) {
        // Sends the new nickname together with the current SmartHomeSDK.userName.
        EasyHttp.put("/transparent/board/user/info")
                .upObject(new UpDateUserInfoVo(userNike, SmartHomeSDK.userName))
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (callBack != null)
                    callBack.onFail(e, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (callBack != null) {
                    BaseDto baseDto = GsonUtil.fromJson(s, BaseDto.class);
                    callBack.onSuccess(baseDto);
                }
            }
        });
    }

    @Override
    public void sendUnregisterValidateCode(String phoneNumber, ICallBack<String> callBack) {
        // Reuses the type 1 code request and serialises the BaseDto back to JSON to fit the String
        // callback. callBack must be non-null, because the wrapper calls it without a check.
        getVerificationCode(phoneNumber, 1, new ICallBack<BaseDto>() {
            @Override
            public void onSuccess(BaseDto data) {
                callBack.onSuccess(GsonUtil.toJson(data));
            }

            @Override
            public void onFail(Exception e, String errorMsg) {
                callBack.onFail(e, errorMsg);
            }
        });
    }

    @Override
    public void getUploadLogAuth(UserLogUploadVo vo,ICallBack<UploadAuthBean> callBack) {
        // Posts the caller's request object and returns only the data of BaseDto<UploadAuthBean>.
        // Nothing is called back if parsing yields null.
        EasyHttp.post("/transparent/board/user/getUploadLogAuth")
                .upObject(vo)
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (callBack != null)
                    callBack.onFail(e, e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                if (callBack != null) {
                    BaseDto<UploadAuthBean> baseDto = GsonUtil.fromJson(result,
                            new TypeToken<BaseDto<UploadAuthBean>>() {
                    }.getType());
                    if (baseDto != null) {
                        callBack.onSuccess(baseDto.getData());
                    }
                }
            }
        });
    }

    @Override
    public void updateUploadStatus(String no, ICallBack<String> callBack) {
        // The no argument is sent as the fileCode query parameter, and the raw response text is
        // returned.
        EasyHttp.put("/transparent/board/user/updateUploadStatus")
                .params("fileCode", no)
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (callBack != null) {
                            callBack.onFail(e, e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (callBack != null) {
                            callBack.onSuccess(s);
                        }
                    }
                });
    }
}

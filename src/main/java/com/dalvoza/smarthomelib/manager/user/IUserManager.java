package com.dalvoza.smarthomelib.manager.user;

import com.dalvoza.smarthomelib.beans.UploadAuthBean;
import com.dalvoza.smarthomelib.beans.UserLogUploadVo;
import com.dalvoza.smarthomelib.callback.ICallBack;

/**
 * 用户相关接口
 */

public interface IUserManager {

    /**
     * 使用密码登录
     *
     * @param userName
     * @param password
     * @param callBack
     */
    void loginWithPassWord(String userName, String password,
                           final ICallBack callBack);


    /**
     * 使用sn登录
     * @param sn
     * @param password
     * @param callBack
     */
    void loginForVPad(String sn, String password, final ICallBack callBack);

    /**
     * 使用验证码登陆
     *
     * @param phoneNumber
     * @param verificationCode
     * @param callBack
     */
    void loginWithValidateCode(String phoneNumber, Integer verificationCode,
                               final ICallBack callBack);

    /**
     * 校验验证码
     *
     * @param phoneNumber      手机号
     * @param verificationCode 验证码
     * @param callBack         回调
     */
    void checkVerificationCode(String phoneNumber, String verificationCode,
                               final ICallBack callBack);


    /**
     * 注册
     *
     * @param phoneNumber
     * @param password
     * @param callBack
     */
    void register(String phoneNumber, String password, final ICallBack callBack);


    /**
     * 登录时获取验证码
     *
     * @param phoneNumber 手机号
     * @param callBack    回调
     */
    void getVerificationCodeForLogin(String phoneNumber, final ICallBack callBack);

    /**
     * 发送注销操作的短信验证码
     *
     * @param phoneNumber
     * @param callBack
     */
    void sendUnregisterValidateCode(String phoneNumber, final ICallBack<String> callBack);

    /**
     * 发送重置密码操作的短信验证码
     *
     * @param phoneNumber
     * @param callBack
     */
    void getVerificationCodeForModifyPwd(String phoneNumber,
                                         final ICallBack callBack);

    /**
     * 修改密码
     *
     * @param phoneNumber
     * @param password
     * @param callBack
     */
    void modifyPassWord(String phoneNumber, String password,
                        final ICallBack callBack);


    /**
     * 更新用户信息如昵称
     *
     * @param nickName
     * @param callBack
     */
    void setNikeName(String nickName, final ICallBack callBack);

    /**
     * 获取用户信息
     *
     * @param callBack
     */
    void getUserInfo(final ICallBack callBack);


    /**
     * 初始化时是否登录完成判断
     *
     * @return
     */
    boolean isLogin();


    /**
     * 退出登录(清除本地用户缓存)
     *
     * @param callBack
     */
    void logout(final ICallBack callBack);


    /**
     * 获取日志上传授权信息
     */
    void getUploadLogAuth(UserLogUploadVo vo, ICallBack<UploadAuthBean> callBack);

    /**
     * 更新上传状态
     */
    void updateUploadStatus(String No,ICallBack<String> callBack);

}

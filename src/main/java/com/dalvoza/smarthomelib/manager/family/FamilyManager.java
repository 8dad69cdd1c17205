/*
 * Wraps the family endpoints of the backend: each method builds an asynchronous EasyHttp request,
 * parses the JSON response with GsonUtil, and passes the result or the ApiException to the
 * caller's ICallBack. Every instance shares two static fields: the family list cached by
 * getFamilyList, and the current family. The current family is loaded lazily from the SPUtils
 * store named after SmartHomeSDK.userName, and only setCurrentFamily writes it back there.
 * getFamilyList also moves the current family to the entry the server marks as checked. The role
 * checks read only the in-memory current family, so they return false until one is loaded or set.
 */
package com.dalvoza.smarthomelib.manager.family;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.dalvoza.smarthomelib.SmartHomeSDK;
import com.dalvoza.smarthomelib.beans.BaseDto;
import com.dalvoza.smarthomelib.beans.BindHomeVo;
import com.dalvoza.smarthomelib.beans.FamilyBean;
import com.dalvoza.smarthomelib.beans.FamilyMemberBean;
import com.dalvoza.smarthomelib.beans.RelationCountBean;
import com.dalvoza.smarthomelib.beans.ScanResultBean;
import com.dalvoza.smarthomelib.beans.ScanResultVo;
import com.dalvoza.smarthomelib.callback.ICallBack;
import com.dalvoza.smarthomelib.utils.GsonUtil;
import com.dalvoza.smarthomelib.vo.AddFamilyMemberVo;
import com.dalvoza.smarthomelib.vo.UpdateFamilyVo;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class FamilyManager implements IFamilyManager {
    /**
     * Static so every FamilyManager sees the same selection; it stays null until it is loaded from
     * preferences, picked from a fetched list or set by setCurrentFamily, and clearCurrentFamily
     * resets it.
     */
    private static FamilyBean currentFamily; // 当前操作的家庭
    /**
     * Final and static: the same list object is cleared and refilled on each successful fetch, so
     * a reference handed out by getFamilyList() stays valid and sees later refreshes.
     */
    private static final List<FamilyBean> familyBeanList = new ArrayList<>();//家庭列表

    public FamilyManager() {
        // Primes the shared current family from preferences only while it is still null; a value
        // already in memory is kept.
        currentFamily = getCurrentFamily();
    }

    @Override
    public void getFamilyList(ICallBack<List<FamilyBean>> callBack) {
        // The cache key is prefixed with the user name so accounts do not read each other's cached
        // list; FIRSTREMOTE tries the network first and falls back to that cache when the request
        // fails.
        EasyHttp.get("/transparent/board/user/homeList")
                .cacheKey(SmartHomeSDK.userName + "/transparent/board/user/homeList")
                .cacheMode(CacheMode.FIRSTREMOTE)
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
                        // Parsing, caching and the current-family update all sit behind this
                        // check, so a call with a null callback leaves the shared list and the
                        // current family unchanged.
                        if (callBack != null) {
                            BaseDto<List<FamilyBean>> baseDto = GsonUtil.fromJson(s, new TypeToken<BaseDto<List<FamilyBean>>>() {
                            }.getType());
                            // This local shadows the static field; the callback receives this
                            // parsed list, which is null when the response carries no data, and in
                            // that case the shared cache is simply left empty.
                            List<FamilyBean> familyBeanList = baseDto.getData();
                            FamilyManager.familyBeanList.clear();
                            if (familyBeanList != null) {
                                FamilyManager.familyBeanList.addAll(familyBeanList);
                            }
                            // Scans the whole list, so the last entry with checked == 1 wins; e.g.
                            // flags [0,1,1] select the third family, and if no entry is 1 the
                            // previous current family stays. This choice is not written to
                            // preferences.
                            for (int i = 0; i < FamilyManager.familyBeanList.size(); i++) {
                                if (FamilyManager.familyBeanList.get(i).getChecked() == 1) {
                                    currentFamily = FamilyManager.familyBeanList.get(i);
                                }
                            }
                            callBack.onSuccess(familyBeanList);
                        }
                    }
                });
    }


    @Override
    public List<FamilyBean> getFamilyList() {
        // Returns the shared list itself, not a copy; it is empty until a fetch with a callback
        // succeeds, and any change made through it alters the cache.
        return familyBeanList;
    }

    @Override
    public void getFamilyMemberList(String homeCode, ICallBack<List<FamilyMemberBean>> callBack) {
        // The cache key also adds the homeCode, so each family's member list is cached separately
        // for each user.
        EasyHttp.get("/transparent/board/home/memberList")
                .params("homeCode", homeCode)
                .cacheKey(SmartHomeSDK.userName + "/transparent/board/home/memberList/" + homeCode)
                .cacheMode(CacheMode.FIRSTREMOTE)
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
                            BaseDto<List<FamilyMemberBean>> baseDto = GsonUtil.fromJson(s, new TypeToken<BaseDto<List<FamilyMemberBean>>>() {
                            }.getType());
                            callBack.onSuccess(baseDto.getData());
                        }
                    }
                });

    }

    @Override
    public void addFamilyMember(String homeCode, String memberName, ICallBack<BaseDto> callBack) {
        // The POST body is an AddFamilyMemberVo built from the two arguments.
        EasyHttp.post("/transparent/board/home/addMember")
                .upObject(new AddFamilyMemberVo(homeCode, memberName))
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (callBack != null) {
                            callBack.onFail(e, e.getMessage());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The body is parsed before the callback check and passed on whole;
                        // judging its success is left to the caller.
                        BaseDto baseDto = GsonUtil.fromJson(s, BaseDto.class);
                        if (callBack != null) {
                            callBack.onSuccess(baseDto);
                        }
                    }
                });
    }

    @Override
    public FamilyBean getCurrentFamily() {
        // Preferences are read only while nothing is in memory; once the field is set, the stored
        // value is not consulted again until clearCurrentFamily resets it.
        if (currentFamily == null) {
            // The preference file is named after the current user name, so each account keeps its
            // own saved family; a missing or empty entry leaves the result null.
            String familyStr = SPUtils.getInstance(SmartHomeSDK.userName).getString("current_family");
            if (familyStr != null && familyStr.length() > 0) {
                currentFamily = GsonUtil.fromJson(familyStr, FamilyBean.class);
            }
        }
        return currentFamily;
    }

    /**
     * 切换账号时清除上一个账号的当前家庭
     */
    public static void clearCurrentFamily() {
        // Only the in-memory copy is dropped; the next getCurrentFamily reloads from the
        // preferences of whatever user name is set at that time.
        currentFamily = null;
    }

    @Override
    public boolean isMaster() {
        // Only role 1 counts here.
        return currentFamily != null && currentFamily.getRole() == 1;
    }

    @Override
    public boolean isAdmin() {
        // Roles 1 and 4 both pass, so any family isMaster accepts passes here too; e.g. role 4
        // gives isAdmin true but isMaster false, and a null current family gives false for both.
        return currentFamily != null && (currentFamily.getRole() == 1 || currentFamily.getRole() == 4);
    }

    @Override
    public void setCurrentFamily(FamilyBean familyBean, ICallBack<BaseDto> callBack) {

        // familyBean is dereferenced before the request starts, so a null argument throws here
        // instead of reaching onError.
        EasyHttp.get("/transparent/board/home/setHomeOrder")
                .params("homeCode", familyBean.getHomeCode())
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (callBack != null) {
                            callBack.onFail(e, e.getMessage());
                        }
                        e.printStackTrace();
                    }
                    @Override
                    public void onSuccess(String s) {
                        BaseDto baseDto = GsonUtil.fromJson(s, BaseDto.class);
                        // The local switch waits for the server call and happens on any successful
                        // HTTP response; memory and preferences are updated together, so a later
                        // getCurrentFamily after a restart loads the same family.
                        currentFamily = familyBean;
                        SPUtils.getInstance(SmartHomeSDK.userName).put("current_family", GsonUtil.toJson(familyBean));
                        if (callBack != null) {
                            callBack.onSuccess(baseDto);
                        }
                    }
                });
    }

    @Override
    public void transferFamily(String homeCode, String memberId, ICallBack<BaseDto> callBack) {
        // homeCode and memberId both travel as query parameters of a GET.
        EasyHttp.get("/transparent/board/home/transferAuthority")
                .params("homeCode", homeCode)
                .params("memberId", memberId)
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
                        BaseDto baseDto = GsonUtil.fromJson(s, BaseDto.class);
                        if (callBack != null) {
                            callBack.onSuccess(baseDto);
                        }
                    }
                });

    }

    @Override
    public void deleteFamily(String homeCode, ICallBack<BaseDto> callBack) {
        EasyHttp.delete("/transparent/board/home")
                .params("homeCode", homeCode)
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
                        BaseDto baseDto = GsonUtil.fromJson(s, BaseDto.class);
                        if (callBack != null) {
                            callBack.onSuccess(baseDto);
                        }
                    }
                });
    }

    @Override
    public void leaveFamily(String memberId, ICallBack<BaseDto> callBack) {
        EasyHttp.put("/transparent/board/home/leavingHome")
                .params("memberId", memberId)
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
                        BaseDto baseDto = GsonUtil.fromJson(s, BaseDto.class);
                        if (callBack != null) {
                            callBack.onSuccess(baseDto);
                        }
                    }
                });
    }

    @Override
    public void confirmFamilyInvitation(Integer memberId, boolean accept, ICallBack<BaseDto> callBack) {
        // memberId.toString() throws for a null memberId before any request is made.
        EasyHttp.get("/transparent/board/home/memberInvitation")
                .params("memberId", memberId.toString())
                .params("whether", accept ? "0" : "1")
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
                        BaseDto baseDto = GsonUtil.fromJson(s, BaseDto.class);
                        if (callBack != null) {
                            callBack.onSuccess(baseDto);
                        }
                    }
                });
    }

    @Override
    public void modifyFamilyName(String homeCode, String homeName, ICallBack<BaseDto> callBack) {
        // homeCode is sent twice: as a query parameter and inside the UpdateFamilyVo body.
        EasyHttp.put("/transparent/board/user/homeInfo")
                .params("homeCode", homeCode)
                .upObject(new UpdateFamilyVo(homeCode, homeName))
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
                        BaseDto baseDto = GsonUtil.fromJson(s, BaseDto.class);
                        if (callBack != null) {
                            callBack.onSuccess(baseDto);
                        }
                    }
                });
    }

    @Override
    public void scanResult(String scanData, ICallBack<ScanResultBean> callBack) {
        // scanData must be JSON text that maps onto ScanResultVo; it is parsed here, before the
        // request, and the resulting object becomes the POST body.
        EasyHttp.post("/transparent/board/scan")
                .upObject(GsonUtil.fromJson(scanData, ScanResultVo.class))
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
                        BaseDto<ScanResultBean> baseDto = GsonUtil.fromJson(s, new TypeToken<BaseDto<ScanResultBean>>() {
                        }.getType());
                        // Here the outcome comes from the body's success flag: on success the data
                        // is passed on, otherwise onFail gets a null exception and the server
                        // message, and a null parse result calls neither. The callback is used
                        // without a null check, so one must be supplied.
                        if (baseDto != null) {
                            if (baseDto.isSuccess()) {
                                callBack.onSuccess(baseDto.getData());
                            } else {
                                callBack.onFail(null, baseDto.getMsg());
                            }
                        }
                    }
                });

    }


    @Override
    public void bindHome(String homeCode, ICallBack<String> callBack) {
        // Only homeCode is set on the request body.
        BindHomeVo bindHomeVo = new BindHomeVo();
        bindHomeVo.setHomeCode(homeCode);
        EasyHttp.post("/transparent/board/home/bind")
                .upObject(bindHomeVo)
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
                        // The raw response text is passed on unparsed; a callback must be supplied
                        // because it is not null-checked here.
                        callBack.onSuccess(s);
                    }
                });
    }

    @Override
    public void getAuthHomeRelationCount(ICallBack<RelationCountBean> callBack) {
        EasyHttp.get("/transparent/board/home/getAuthHomeRelationCount")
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
                        // The response is parsed straight into RelationCountBean, not through a
                        // BaseDto wrapper as in the other endpoints; the callback is again
                        // required.
                        RelationCountBean relationCountBean = GsonUtil.fromJson(s, RelationCountBean.class);
                        callBack.onSuccess(relationCountBean);
                    }
                });
    }

    @Override
    public void userCancel(String reason, ICallBack<String> callBack) {
        // The reason travels as a parameter of the DELETE request.
        EasyHttp.delete("/transparent/board/user/cancel")
                .params("reason",reason)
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
                        // Passes the raw response text unparsed; a callback is required here as
                        // well.
                        callBack.onSuccess(s);
                    }
                });
    }

    @Override
    public void removeMembers(String homeCode, Integer memberId, ICallBack<BaseDto> callBack) {
        EasyHttp.put("/transparent/board/home/removeMembers")
                .params("homeCode", homeCode)
                .params("memberId", String.valueOf(memberId))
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
                        BaseDto baseDto = GsonUtil.fromJson(s, BaseDto.class);
                        if (callBack != null) {
                            callBack.onSuccess(baseDto);
                        }
                    }
                });
    }

    @Override
    public void cancelInvitation(String homeCode, Integer memberId, ICallBack<BaseDto> callBack) {
        EasyHttp.put("/transparent/board/home/cancelInvitation")
                .params("homeCode", homeCode)
                .params("memberId", String.valueOf(memberId))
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
                        BaseDto baseDto = GsonUtil.fromJson(s, BaseDto.class);
                        if (callBack != null) {
                            callBack.onSuccess(baseDto);
                        }
                    }
                });
    }

    @Override
    public void setMembersAdmin(Integer memberId,Integer whether, ICallBack<BaseDto> callBack) {
        EasyHttp.put("/transparent/board/home/setAdministrator")
                .params("whether",String.valueOf(whether))
                .params("memberId", String.valueOf(memberId))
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
                        BaseDto baseDto = GsonUtil.fromJson(s, BaseDto.class);
                        if (callBack != null) {
                            callBack.onSuccess(baseDto);
                        }
                    }
                });
    }
}

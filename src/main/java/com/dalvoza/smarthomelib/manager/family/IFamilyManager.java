/*
 * Declares the family operations that FamilyManager implements: most calls are asynchronous and
 * report through an ICallBack, while getFamilyList(), getCurrentFamily(), isMaster() and isAdmin()
 * answer at once from state already held. The no-argument getFamilyList() only returns what an
 * earlier getFamilyList(callBack) has loaded, so callers need that asynchronous fetch first.
 */
package com.dalvoza.smarthomelib.manager.family;

import com.dalvoza.smarthomelib.beans.BaseDto;
import com.dalvoza.smarthomelib.beans.FamilyBean;
import com.dalvoza.smarthomelib.beans.FamilyMemberBean;
import com.dalvoza.smarthomelib.beans.RelationCountBean;
import com.dalvoza.smarthomelib.beans.ScanResultBean;
import com.dalvoza.smarthomelib.callback.ICallBack;

import java.util.List;

public interface IFamilyManager {


    void getFamilyList(ICallBack<List<FamilyBean>> callBack);

    List<FamilyBean> getFamilyList();

    void getFamilyMemberList(String homeCode, ICallBack<List<FamilyMemberBean>> callBack);

    void addFamilyMember(String homeCode, String name, ICallBack<BaseDto> callBack);

    FamilyBean getCurrentFamily();

    boolean isMaster();

    boolean isAdmin();

    void setCurrentFamily(FamilyBean familyBean, ICallBack<BaseDto> callBack);

    void transferFamily(String homeCode, String memberId, ICallBack<BaseDto> callBack);

    void deleteFamily(String id, ICallBack<BaseDto> callBack);

    void leaveFamily(String memberId, ICallBack<BaseDto> callBack);

    /**
     * In FamilyManager, accept true is sent as whether=0 and false as whether=1.
     */
    void confirmFamilyInvitation(Integer memberId, boolean accept, ICallBack<BaseDto> callBack);

    void modifyFamilyName(String homeCode, String name, ICallBack<BaseDto> callBack);

    /**
     * The argument is JSON text; FamilyManager parses it into the request body before sending.
     */
    void scanResult(String uin, ICallBack<ScanResultBean> callBack);

    void bindHome(String homeCode, ICallBack<String> callBack);

    void getAuthHomeRelationCount(ICallBack<RelationCountBean> callBack);

    void userCancel(String reason, ICallBack<String> callBack);

    void removeMembers(String homeCode, Integer memberId, ICallBack<BaseDto> callBack);

    void cancelInvitation(String homeCode, Integer memberId, ICallBack<BaseDto> callBack);

    void setMembersAdmin(Integer memberId,Integer whether,ICallBack<BaseDto> callBack);

}

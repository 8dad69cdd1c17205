package com.dalvoza.vhomepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoza.smarthomelib.SmartHomeSDK;
import com.dalvoza.smarthomelib.beans.RoomBean;
import com.dalvoza.vhomepro.ui.component.family.activities.AddFamilyMemberActivity;
import com.dalvoza.vhomepro.ui.component.family.activities.FamilyHomePageActivity;
import com.dalvoza.vhomepro.ui.component.family.activities.FamilyIndexPageActivity;
import com.dalvoza.vhomepro.ui.component.family.activities.FamilyMemberDetailActivity;
import com.dalvoza.vhomepro.ui.component.home.HomeTabActivity;
import com.dalvoza.vhomepro.ui.component.room.activities.AddOrEditRoomActivity;
import com.dalvoza.vhomepro.ui.component.room.activities.RoomIndexActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Homes, members and rooms, from Mine -> 家庭管理. */
public class FamilyJobsTest extends HomeSteps {
    @Test
    public void homesAreListedAndOpenedWithTheControlsOfTheRole() {
        String me = account("13900020101"), other = account("13900020102");
        joinHomeOf(other, me, "奶奶家", "阳台");
        FamilyIndexPageActivity index = homes(me);
        assertTrue(shows(index, "3个房间") && shows(index, "4个房间"));
        FamilyHomePageActivity mine = open(index, "我的家");
        assertEquals("删除家庭", text(mine, R.id.btnFamilyManger));
        assertTrue(view(mine, R.id.btnAddMember).isShown() && view(mine, R.id.clTransferFamily).isShown());
        assertTrue(shows(mine, me));
        FamilyHomePageActivity theirs = open(index, "奶奶家");
        waitFor(() -> text(theirs, R.id.btnFamilyManger).equals("离开家庭"));
        assertFalse(view(theirs, R.id.btnAddMember).isShown() || view(theirs, R.id.clTransferFamily).isShown());
        assertTrue(shows(theirs, other) && shows(theirs, me));
        tapText(theirs.getWindow().getDecorView(), other);
        FamilyMemberDetailActivity owner = next(FamilyMemberDetailActivity.class);
        assertEquals("家庭所有者", text(owner, R.id.tvRoleName));
        assertFalse(view(owner, R.id.tvMemberManger).isShown() || view(owner, R.id.tvAdmin).isShown());
    }

    @Test
    public void ownerRenamesTheHome() {
        FamilyHomePageActivity page = open(homes(account("13900020111")), "我的家");
        for (String name : List.of(" ", "海边小屋", "新家")) {
            click(page, R.id.tvFamilyName);
            View edit = dialog(page).requireView();
            type(edit, R.id.etName, name);
            ShadowToast.reset();
            click(edit, R.id.tvConfirm);
            waitFor(() -> (name.isBlank() ? "家庭名称不能为空！" : "修改成功！").equals(toast()));
            assertEquals(name.isBlank() ? "我的家" : name, text(page, R.id.tvFamilyName));
        }
        assertEquals("新家", families().get(0).getHomeName());
    }

    @Test
    public void ownerInvitesByPhoneNumberAndTheInviteeSeesTheInvitation() {
        String invitee = account("13900020122"), owner = account("13900020121");
        FamilyHomePageActivity page = open(homes(owner), "我的家");
        click(page, R.id.btnAddMember);
        AddFamilyMemberActivity add = next(AddFamilyMemberActivity.class);
        type(add, R.id.etAccount, "1390002012");
        click(add, R.id.rlOption);
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(add.isFinishing());
        type(add, R.id.etAccount, "13900029999");
        click(add, R.id.rlOption);
        assertEquals("该手机号未注册，请先注册", screen(dialog(add).requireView()).get(0));
        type(add, R.id.etAccount, invitee);
        click(add, R.id.rlOption);
        waitFor(() -> "添加家庭成员成功！".equals(toast()));
        assertTrue(add.isFinishing());
        assertEquals(List.of(1, 3), roles(invitee));
        HomeTabActivity home = launchHome(invitee);
        assertTrue(screen(dialog(home).requireView()).toString().contains("我的家"));
    }

    @Test
    public void ownerRemovesAMemberAndWithdrawsAnInvitation() {
        String owner = account("13900020131"), member = account("13900020132"), invitee = account("13900020133");
        joinHomeOf(owner, member, "大家庭", "阳台");
        signIn(owner, PWD);
        String code = homeCode(0);
        call(cb -> SmartHomeSDK.getInstance().getFamilyManger().addFamilyMember(invitee, code, cb));
        FamilyIndexPageActivity index = homes(member);
        FamilyHomePageActivity asMember = open(index, "大家庭");
        tapText(asMember.getWindow().getDecorView(), invitee);
        assertFalse(view(next(FamilyMemberDetailActivity.class), R.id.tvMemberManger).isShown());

        FamilyHomePageActivity page = open(homes(owner), "大家庭");
        for (String[] who : new String[][]{{member, "移除成员", "移除成功！"}, {invitee, "撤销邀请", "撤销成功！"}}) {
            tapText(page.getWindow().getDecorView(), who[0]);
            FamilyMemberDetailActivity detail = next(FamilyMemberDetailActivity.class);
            assertEquals(who[1], text(detail, R.id.tvMemberManger));
            click(detail, R.id.tvMemberManger);
            click(dialog(detail).requireView(), R.id.tvConfirm);
            waitFor(() -> who[2].equals(toast()));
            assertTrue(detail.isFinishing());
            assertNull(memberId(code, who[0]));
        }
    }

    @Test
    public void ownerTransfersTheHomeToAMember() {
        String owner = account("13900020141"), member = account("13900020142");
        signIn(member, PWD);
        call(cb -> SmartHomeSDK.getInstance().getUserManger().setNikeName("小明", cb));
        joinHomeOf(owner, member, "大家庭", "阳台");
        FamilyHomePageActivity page = open(homes(owner), "大家庭");
        click(page, R.id.clTransferFamily);
        View popup = window();
        assertEquals(List.of("选择新的家庭所有者", "小明", "取消"), screen(popup));
        tapText(popup, "小明");
        click(dialog(page).requireView(), R.id.tvConfirm);
        waitFor(() -> "转移成功！".equals(toast()));
        waitFor(() -> text(page, R.id.btnFamilyManger).equals("离开家庭"));
        assertEquals(List.of(2), roles(owner));
        assertEquals(List.of(1, 1), roles(member));
    }

    @Test
    public void memberLeavesAndOwnerDeletesTheHome() {
        String owner = account("13900020151"), member = account("13900020152");
        joinHomeOf(owner, member, "大家庭", "阳台");
        FamilyHomePageActivity asMember = open(homes(member), "大家庭");
        waitFor(() -> text(asMember, R.id.btnFamilyManger).equals("离开家庭"));
        click(asMember, R.id.btnFamilyManger);
        click(dialog(asMember).requireView(), R.id.tvConfirm);
        waitFor(() -> "离开家庭成功！".equals(toast()));
        assertEquals(List.of(1), roles(member));

        FamilyHomePageActivity asOwner = open(homes(owner), "大家庭");
        click(asOwner, R.id.btnFamilyManger);
        click(dialog(asOwner).requireView(), R.id.tvCancel);
        click(asOwner, R.id.btnFamilyManger);
        click(dialog(asOwner).requireView(), R.id.tvConfirm);
        waitFor(() -> "删除家庭成功！".equals(toast()));
        assertTrue(asOwner.isFinishing());
        assertEquals(List.of(), roles(owner));
    }

    @Test
    public void roomsAreListedDeletedInEditModeAndReordered() {
        String owner = account("13900020161");
        RoomIndexActivity rooms = rooms(owner);
        RecyclerView rv = view(rooms, R.id.recyclerView);
        assertEquals(List.of("客厅", "卧室", "书房"), rows(rv));
        click(rooms, R.id.rlOption);
        assertEquals("完成", text(rooms, R.id.tvOption));
        layout(rv);
        click(rv.findViewHolderForAdapterPosition(1).itemView, R.id.fl_pre_delete);
        layout(rv);
        click(rv.findViewHolderForAdapterPosition(1).itemView, R.id.fl_delete);
        assertEquals("确认删除“卧室”?", screen(dialog(rooms).requireView()).get(0));
        click(dialog(rooms).requireView(), R.id.tvConfirm);
        assertEquals(List.of("客厅", "书房"), rows(rv));
        waitFor(() -> roomNames().equals(List.of("客厅", "书房")));
        layout(rv);
        View sort = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_sort);
        View row0 = rv.findViewHolderForAdapterPosition(0).itemView, row1 = rv.findViewHolderForAdapterPosition(1).itemView;
        float x = sort.getLeft() + sort.getWidth() / 2f, y = (row0.getTop() + row0.getBottom()) / 2f;
        swipe(rv, x, y, x, y + row1.getTop() - row0.getTop() + row0.getHeight() / 4f, 0);
        assertEquals(List.of("书房", "客厅"), rows(rv));
        click(rooms, R.id.rlOption);
        waitFor(() -> roomNames().equals(List.of("书房", "客厅")));
    }

    @Test
    public void roomsAreCreatedAndRenamed() {
        String owner = account("13900020171");
        RoomIndexActivity rooms = rooms(owner);
        for (String name : List.of("  ", "阳台", "厨房")) {
            click(rooms, R.id.btnAddRoom);
            AddOrEditRoomActivity add = next(AddOrEditRoomActivity.class);
            assertTrue(shows(add, "添加房间"));
            type(add, R.id.etRoomName, name);
            ShadowToast.reset();
            click(add, R.id.rlOption);
            waitFor(() -> (name.isBlank() ? "房间名称不能为空！" : "保存成功").equals(toast()));
            assertEquals(!name.isBlank(), add.isFinishing());
        }
        tapText(rooms.getWindow().getDecorView(), "卧室");
        AddOrEditRoomActivity edit = next(AddOrEditRoomActivity.class);
        assertEquals("卧室", text(edit, R.id.etRoomName));
        type(edit, R.id.etRoomName, "主卧");
        ShadowToast.reset();
        click(edit, R.id.rlOption);
        waitFor(() -> "保存成功".equals(toast()));
        assertEquals(List.of("客厅", "主卧", "书房", "阳台", "厨房"), roomNames());
    }

    @Test
    public void ownerMakesAMemberAdministratorAndTakesItBack() {
        String owner = account("13900020181"), member = account("13900020182"), invitee = account("13900020183");
        joinHomeOf(owner, member, "大家庭", "阳台");
        signIn(owner, PWD);
        String code = homeCode(0);
        call(cb -> SmartHomeSDK.getInstance().getFamilyManger().addFamilyMember(invitee, code, cb));
        FamilyHomePageActivity page = open(homes(owner), "大家庭");
        tapText(page.getWindow().getDecorView(), invitee);
        assertFalse(view(next(FamilyMemberDetailActivity.class), R.id.tvAdmin).isShown());
        tapText(page.getWindow().getDecorView(), member);
        FamilyMemberDetailActivity detail = next(FamilyMemberDetailActivity.class);
        for (String[] step : new String[][]{{"设为管理员", "家庭管理员", "4"}, {"取消管理员", "家庭成员", "2"}}) {
            assertEquals(step[0], text(detail, R.id.tvAdmin));
            click(detail, R.id.tvAdmin);
            click(dialog(detail).requireView(), R.id.tvConfirm);
            waitFor(() -> text(detail, R.id.tvRoleName).equals(step[1]));
            signIn(member, PWD);
            assertTrue(roles(member).contains(Integer.valueOf(step[2])));
            signIn(owner, PWD);
        }
    }

    /** Mine -> 家庭管理, as phone. */
    private FamilyIndexPageActivity homes(String phone) {
        HomeTabActivity home = launchHome(phone);
        tabs(home);
        click(home, R.id.nav_profile);
        click(pages(home).get(2).requireView(), R.id.llHomeManger);
        FamilyIndexPageActivity index = next(FamilyIndexPageActivity.class);
        waitFor(() -> ((RecyclerView) index.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        return index;
    }

    private FamilyHomePageActivity open(FamilyIndexPageActivity index, String name) {
        tapText(index.getWindow().getDecorView(), name);
        FamilyHomePageActivity page = next(FamilyHomePageActivity.class);
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0
                && (view(page, R.id.clRoomManger).hasOnClickListeners() || text(page, R.id.btnFamilyManger).equals("离开家庭")));
        return page;
    }

    private RoomIndexActivity rooms(String owner) {
        FamilyHomePageActivity page = open(homes(owner), "我的家");
        click(page, R.id.clRoomManger);
        RoomIndexActivity rooms = next(RoomIndexActivity.class);
        waitFor(() -> ((RecyclerView) rooms.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        return rooms;
    }

    private static List<String> rows(RecyclerView rv) {
        layout(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
            out.add(screen(rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvRoomName)).get(0));
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<String> roomNames() {
        List<String> out = new ArrayList<>();
        for (RoomBean r : (List<RoomBean>) call(cb -> SmartHomeSDK.getInstance().getRoomManger().getRooms(homeCode(0), cb))) out.add(r.getRoomName());
        return out;
    }

    private static void type(View root, int id, String text) {
        ((android.widget.TextView) root.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }
}

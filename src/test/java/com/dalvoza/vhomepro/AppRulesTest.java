package com.dalvoza.vhomepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.dalvoza.smarthomelib.OfflineCallback;
import com.dalvoza.smarthomelib.SmartHomeSDK;
import com.dalvoza.vhomepro.ui.component.login.GlobalDialogActivity;
import com.dalvoza.vhomepro.ui.component.login.LoginActivity;
import com.dalvoza.vhomepro.ui.component.login.LoginViewModel;
import com.dalvoza.vhomepro.ui.component.splash.LoginOrRegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The rules of App and the Hilt wiring that every screen rests on. */
public class AppRulesTest extends AppTest {
    @Test
    public void entryPointViewModelComesFromHiltWithErrorManager() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginViewModel model = new ViewModelProvider(login).get(LoginViewModel.class);
        assertNotNull(model.errorManager);
    }

    @Test
    public void clearSpecialActivityFinishesOnlyTheNamedActivities() {
        LoginOrRegisterActivity welcome = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        app.clearSpecialActivity("LoginOrRegisterActivity");
        assertTrue(welcome.isFinishing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void loggedInElsewhereDialogIsStartedOnceUntilLoginAgain() {
        OfflineCallback offline = SmartHomeSDK.getInstance().mSmartHomeOptions.getOfflineCallback();
        offline.offLine(22216, "其他终端登录");
        offline.offLine(22203, "其他终端登录");
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(GlobalDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals("其他终端登录", dialog.getStringExtra("dialogMessage"));
        assertNull(shadowOf(app).getNextStartedActivity());
        app.mShowLoginOther = false;
        offline.offLine(22216, "again");
        assertEquals("again", shadowOf(app).getNextStartedActivity().getStringExtra("dialogMessage"));
    }
}

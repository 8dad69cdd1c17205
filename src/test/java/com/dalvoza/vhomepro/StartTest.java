package com.dalvoza.vhomepro;

import static org.junit.Assert.assertTrue;

import com.dalvoza.vhomepro.ui.component.home.HomeTabActivity;
import com.dalvoza.vhomepro.ui.component.home.main.fragments.MainFragment;
import com.dalvoza.vhomepro.ui.component.splash.LoginOrRegisterActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: the launcher asks for storage, waits 2 s and routes by the saved login.
 * Also the README's start command: it writes a PNG of each screen it reaches under target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {
    @Test
    public void withoutLoginReachesWelcomeScreen() throws Exception {
        screenshot(launch(), "splash");
        LoginOrRegisterActivity welcome = next(LoginOrRegisterActivity.class);
        assertTrue(screenshot(welcome, "welcome").length() > 0);
    }

    @Test
    public void withSavedLoginReachesHomeTabs() throws Exception {
        register("13800000001", "abc123");
        signIn("13800000001", "abc123");
        launch();
        HomeTabActivity home = next(HomeTabActivity.class);
        // the rooms and devices arrive two requests after the home page shows: shoot once their tabs are there
        waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MainFragment && !f.getChildFragmentManager().getFragments().isEmpty()));
        assertTrue(screenshot(home, "home").length() > 0);
    }
}

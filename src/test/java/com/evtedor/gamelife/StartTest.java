package com.evtedor.gamelife;

import android.app.Activity;
import android.os.Looper;

import com.evtedor.gamelife.ui.activity.LaunchAty;
import com.evtedor.gamelife.ui.activity.LoginNormalAty;
import com.evtedor.gamelife.ui.activity.MainAty;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App start: the launch screen leads to the login screen, or to the main screen once signed in. */
public class StartTest extends AppTest {

    private static Activity launch() {
        LaunchAty launch = Robolectric.buildActivity(LaunchAty.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return next(launch);
    }

    @Test
    public void freshInstallLandsOnLogin() {
        assertTrue(launch() instanceof LoginNormalAty);
    }

    @Test
    public void storedAccountLandsOnMain() throws Exception {
        login("start-user");
        assertTrue(launch() instanceof MainAty);
    }
}

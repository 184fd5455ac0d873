package com.evtedor.gamelife;

import com.evtedor.gamelife.ui.activity.LoginNormalAty;
import com.evtedor.gamelife.ui.activity.MainAty;
import com.evtedor.gamelife.util.Constant;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** App start: the launch screen leads to the login screen, or to the main screen once signed in. */
public class StartTest extends AppTest {

    @Test
    @Config(qualifiers = "w360dp-xxhdpi")
    public void freshInstallLandsOnLogin() {
        assertTrue(launch() instanceof LoginNormalAty);
        // The launch screen keeps the screen's width in pixels.
        assertEquals(1080, Constant.SCREEMWITH);
    }

    @Test
    public void storedAccountLandsOnMain() throws Exception {
        login("start-user");
        assertTrue(launch() instanceof MainAty);
    }
}

package com.evtedor.gamelife;

import com.evtedor.gamelife.ui.activity.LoginNormalAty;
import com.evtedor.gamelife.ui.activity.MainAty;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** App start: the launch screen leads to the login screen, or to the main screen once signed in. */
public class StartTest extends AppTest {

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

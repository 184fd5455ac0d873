/*
 * Sends push broadcasts to the app's own package and checks which activity the app then starts.
 * push() builds the intent with a fixed content text and the given custom-content JSON. It sends
 * the intent through the Application and idles the main looper, so the receiver has run before the
 * test reads the Application's started activities.
 */
package com.evtedor.gamelife;

import android.app.Application;
import android.content.Intent;

import com.evtedor.gamelife.ui.activity.MainAty;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Push messages reach the app's receiver through the XG push stand-in's broadcasts. */
public class PushTest extends AppTest {

    private static Application push(String action, String customContent) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName())
                .putExtra(XGPushManager.EXTRA_CONTENT, "新视频上线")
                .putExtra(XGPushManager.EXTRA_CUSTOM_CONTENT, customContent));
        idle();
        return app;
    }

    @Test
    public void textMessageOpensMainScreen() {
        // Even an empty JSON object as custom content is enough for a message to open MainAty.
        Application app = push(XGPushManager.ACTION_PUSH_MESSAGE, "{}");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainAty.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void malformedNotificationClickIsIgnored() {
        // Custom content that cannot be parsed makes the click start nothing, and no exception
        // reaches the test.
        Application app = push(XGPushManager.ACTION_FEEDBACK, "{caption:");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

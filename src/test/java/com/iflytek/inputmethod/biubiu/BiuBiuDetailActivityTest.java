/*
 * Detail screen tests: the settings entry must start the input-method settings screen with
 * launch_code 4096, and message 0 must finish the screen only while it is not destroyed.
 */
package com.iflytek.inputmethod.biubiu;

import android.content.Intent;
import android.provider.Settings;

import com.iflytek.inputmethod.biubiu.view.BiuBiuDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BiuBiuDetailActivityTest {
    ActivityController<BiuBiuDetailActivity> controller = Robolectric.buildActivity(BiuBiuDetailActivity.class).setup();
    BiuBiuDetailActivity activity = controller.get();

    @Test
    public void settingsEntryOpensSettings() {
        activity.findViewById(R.id.biubiu_detail_setting).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, intent.getAction());
        assertEquals(4096, intent.getIntExtra("launch_code", 0));
    }

    @Test
    public void closeEntryFinishesUnlessDestroyed() {
        // Kept before destruction, so a message can still be posted to the handler afterwards.
        DetailHandler handler = activity.handler;
        controller.pause().stop().destroy();
        handler.sendEmptyMessage(0);
        // Posted messages run only when the paused main looper is idled.
        shadowOf(getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity = Robolectric.buildActivity(BiuBiuDetailActivity.class).setup().get();
        // Message 1 must be ignored; only 0 closes.
        activity.handler.sendEmptyMessage(1);
        shadowOf(getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // A real click on close takes the same path as posting 0.
        activity.findViewById(R.id.biubiu_detail_close).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}

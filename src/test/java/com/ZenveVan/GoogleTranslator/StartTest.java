/*
 * Checks the app's start. A boot lands on the translation page with four labelled menu buttons, 67
 * source languages headed by auto-detect and 66 targets headed by English. Pressing back,
 * dismissing the exit dialog and cycling the lifecycle during the splash must still let the main
 * screen appear.
 */
package com.ZenveVan.GoogleTranslator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsPastTheSplashToTheTranslationPage() throws Exception {
        MainActivity activity = AppHost.boot("com.svox.pico");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.page_translation).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.page_practice).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.page_help).getVisibility());
        Spinner source = activity.findViewById(R.id.tran_lang_SourceList);
        Spinner target = activity.findViewById(R.id.tran_lang_TargetList);
        // The source list has one more entry than the target list: the auto-detect row at position
        // 0.
        assertEquals(67, source.getCount());
        assertEquals("Auto detect", source.getItemAtPosition(0));
        assertEquals(66, target.getCount());
        assertEquals("English", target.getItemAtPosition(0));
        String[] menu = { "Home", "Practice", "Settings", "Help" };
        for (int i = 0; i < 4; i++) {
            assertEquals(menu[i], ((Button) activity.findViewById(R.id.menu1 + i)).getText().toString());
        }
    }

    @Test
    public void backAndLeavingDuringTheSplashStillStartTheMainScreen() throws Exception {
        // The consumer runs after setup but before the splash surface callbacks, so these steps
        // happen while the splash is still showing.
        MainActivity activity = AppHost.boot("com.svox.pico", splash -> {
            assertTrue(splash.get().onKeyDown(KeyEvent.KEYCODE_BACK, null));
            AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Exit the translator?", shadowOf(exit).getMessage().toString());
            exit.dismiss();
            splash.pause().stop().restart().start().resume();
        });
        assertEquals(View.VISIBLE, activity.findViewById(R.id.page_translation).getVisibility());
    }
}

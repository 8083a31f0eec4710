package com.ZenveVan.GoogleTranslator;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals(67, source.getCount());
        assertEquals("Auto detect", source.getItemAtPosition(0));
        assertEquals(66, target.getCount());
        assertEquals("English", target.getItemAtPosition(0));
        String[] menu = { "Home", "Practice", "Settings", "Help" };
        for (int i = 0; i < 4; i++) {
            assertEquals(menu[i], ((Button) activity.findViewById(R.id.menu1 + i)).getText().toString());
        }
    }
}

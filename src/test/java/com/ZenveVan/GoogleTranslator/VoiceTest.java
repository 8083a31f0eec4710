package com.ZenveVan.GoogleTranslator;

import static com.ZenveVan.GoogleTranslator.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.Spinner;

import com.ZenveVan.cache.VoiceCache;

import net.youmi.android.offers.PointsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class VoiceTest {
    final List<ShadowMediaPlayer> players = new ArrayList<>();

    MainActivity bootWithChineseTarget() throws Exception {
        MainActivity activity = boot("com.svox.pico");
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ((Spinner) activity.findViewById(R.id.tran_lang_TargetList)).setSelection(1);
        idle();
        return activity;
    }

    /** Plays the result by network voice and lets the playback finish. */
    void playResult(MainActivity activity, String result) throws Exception {
        setText(activity, R.id.tran_result_EditText, result);
        click(activity, R.id.tran_result_NetPlayBtn);
        // The download runs in the background, so this polls until the newest player is actually
        // playing.
        waitFor(() -> !players.isEmpty() && players.get(players.size() - 1).isReallyPlaying());
        assertTrue(players.get(players.size() - 1).isReallyPlaying());
        // 500 ms is enough for one tone: 你好 gives 2100 samples at 8000 per second, about 263 ms,
        // and 猫 gives 1800, about 225 ms.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(players.get(players.size() - 1).isReallyPlaying());
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static void ok() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the click run before the caller asserts.
        idle();
    }

    @Test
    public void networkVoiceDownloadsCachesAndPlaysAgainOffline() throws Exception {
        MainActivity activity = bootWithChineseTarget();
        playResult(activity, "你好");
        assertEquals("Play (saved)", text(activity, R.id.tran_result_NetPlayBtn));
        // The first cached entry has index 0.
        assertEquals(0, VoiceCache.getInstance().indexOfKey("你好", "zh-CN"));
        File voices = new File(Environment.getExternalStorageDirectory(), "soyecache/VoiceTemp");
        assertEquals(2144, new File(voices, "voice_0").length());
        assertTrue(new File(voices, "templist").exists());
        assertEquals(2144, new File(activity.getFilesDir(), "voice.mp3").length());

        // A new download after the first goes through the points check, which stays in force.
        setText(activity, R.id.tran_result_EditText, "猫");
        click(activity, R.id.tran_result_NetPlayBtn);
        // A second new download shows a dialog and caches nothing until points are added.
        assertTrue(dialog().isShowing());
        assertEquals(-1, VoiceCache.getInstance().indexOfKey("猫", "zh-CN"));
        PointsManager.getInstance(activity).awardPoints(100);
        playResult(activity, "猫");
        assertEquals(1, VoiceCache.getInstance().indexOfKey("猫", "zh-CN"));

        // Offline, both texts play from the cache.
        setNetwork(false);
        playResult(activity, "猫");
        playResult(activity, "你好");
        assertEquals("Play (saved)", text(activity, R.id.tran_result_NetPlayBtn));
        // 猫's audio would be 1844 bytes, so 2144 shows that voice.mp3 now holds 你好's audio again.
        assertEquals(2144, new File(activity.getFilesDir(), "voice.mp3").length());
    }

    @Test
    public void networkVoiceRefusesBadTextNoNetworkAndAFailedDownload() throws Exception {
        MainActivity activity = bootWithChineseTarget();
        // Whitespace alone counts as no text.
        setText(activity, R.id.tran_result_EditText, "  ");
        click(activity, R.id.tran_result_NetPlayBtn);
        assertEquals("Please enter some text", toast());
        // 101 characters are rejected before any download starts.
        setText(activity, R.id.tran_result_EditText, "x".repeat(101));
        click(activity, R.id.tran_result_NetPlayBtn);
        assertEquals("The text is too long", toast());
        assertTrue(players.isEmpty());

        setNetwork(false);
        setText(activity, R.id.tran_result_EditText, "你好");
        click(activity, R.id.tran_result_NetPlayBtn);
        assertEquals("Please turn on the network first", toast());

        setNetwork(true);
        // The download now fails, and its toast arrives asynchronously, hence the wait.
        useNoEndpoint();
        click(activity, R.id.tran_result_NetPlayBtn);
        waitFor(() -> "The voice could not be downloaded".equals(toast()));
        assertEquals("The voice could not be downloaded", toast());
        assertEquals("Play", text(activity, R.id.tran_result_NetPlayBtn));
        assertTrue(players.isEmpty());
    }

    @Test
    public void localSpeechSpeaksTheResultOnceFreeAndWarnsOfAMissingLanguage() throws Exception {
        MainActivity activity = bootWithChineseTarget();
        ShadowTextToSpeech tts = shadowOf(activity.tts);
        setText(activity, R.id.tran_result_EditText, "Hello there");
        click(activity, R.id.tran_result_LocalPlayBtn);
        assertEquals("Hello there", tts.getLastSpokenText());
        // The engine's language result stays -1 for an engine other than iFlytek's.
        assertEquals("The voice engine does not support this language", toast());

        tts.clearLastSpokenText();
        // The trailing space is dropped, while the letter case is kept.
        setText(activity, R.id.tran_result_EditText, "HELLO there ");
        click(activity, R.id.tran_result_LocalPlayBtn);
        assertEquals("HELLO there", tts.getLastSpokenText());

        tts.clearLastSpokenText();
        setText(activity, R.id.tran_result_EditText, "cat");
        click(activity, R.id.tran_result_LocalPlayBtn);
        // The differing text "cat" is not spoken, and a dialog appears instead.
        assertNull(tts.getLastSpokenText());
        assertTrue(dialog().isShowing());

        // For local speech, 1001 characters are rejected.
        setText(activity, R.id.tran_result_EditText, "x".repeat(1001));
        click(activity, R.id.tran_result_LocalPlayBtn);
        assertEquals("The text is too long", toast());
        setText(activity, R.id.tran_result_EditText, "");
        click(activity, R.id.tran_result_LocalPlayBtn);
        assertEquals("Please enter some text", toast());
    }

    @Test
    public void theFirstEngineStartWarnsOnceAndItsDialogLeadsToHelp() throws Exception {
        MainActivity activity = boot("com.iflytek.tts");
        // Booting with this engine sets the speech language to Chinese and then shows the warning
        // dialog.
        assertEquals(Locale.CHINA, shadowOf(activity.tts).getCurrentLanguage());
        assertEquals("No voice engine for this language is installed. Open the help page?",
                shadowOf(dialog()).getMessage().toString());
        ok();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.page_help).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.page_translation).getVisibility());

        // Stopping the activity shuts the engine down.
        controller.stop();
        assertTrue(shadowOf(activity.tts).isShutdown());
        // Dialogs are cleared so that any dialog from the restart would be seen.
        ShadowAlertDialog.reset();
        controller.restart();
        assertFalse(shadowOf(activity.tts).isShutdown());
        // Robolectric does not call the init listener by itself, so success is reported by hand.
        shadowOf(activity.tts).getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        idle();
        // No new dialog appears, so the warning shows only on the first engine start.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void anEngineThatSpeaksChineseIsReportedReady() throws Exception {
        // Must come before boot, so that the engine reports Chinese as available during start-up.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        boot("com.iflytek.speechcloud");
        assertEquals("The voice engine is ready", toast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void helpPageButtonsOpenTheDownloadAndTheVoiceSettings() throws Exception {
        MainActivity activity = boot("com.svox.pico");
        // Clears the dialogs from boot so that dialog() returns the help page's dialog.
        ShadowAlertDialog.reset();
        click(activity, R.id.menu4);
        click(activity, R.id.help_btn_Download);
        assertEquals("Android " + Build.VERSION.RELEASE + " can use the shared voice engine. Open its download page?",
                shadowOf(dialog()).getMessage().toString());
        ok();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        assertTrue(share.getDataString().startsWith("http://pan.baidu.com/share/link"));

        int sdk = Build.VERSION.SDK_INT;
        // A fake SDK level of 13 takes the older-Android branch; finally restores the real value
        // so that later tests are unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 13);
        try {
            click(activity, R.id.help_btn_Download);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertTrue(shadowOf(dialog()).getMessage().toString().startsWith("Android " + Build.VERSION.RELEASE + " needs"));
        ok();
        // The older branch offers a list of three choices, and the second one is picked.
        assertEquals(3, dialog().getListView().getCount());
        shadowOf(dialog()).clickOnItem(1);
        ok();
        assertEquals("http://down.mumayi.com/APP_ID_2", shadowOf(activity).getNextStartedActivity().getDataString());

        click(activity, R.id.help_btn_SetVoice);
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals("Choose the voice engine as the preferred engine", toast());

        // With activity checks on, an intent that no activity resolves throws. Only the general
        // settings screen is registered, so the voice settings intent fails and the app falls back
        // to it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.Settings");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(settings);
        IntentFilter filter = new IntentFilter(Settings.ACTION_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(settings, filter);
        click(activity, R.id.help_btn_SetVoice);
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // showedToast searches every toast shown, not only the latest one.
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast(
                "The voice settings could not be opened; opening the settings"));
    }
}

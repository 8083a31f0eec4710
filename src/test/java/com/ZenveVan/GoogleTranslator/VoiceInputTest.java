package com.ZenveVan.GoogleTranslator;

import static com.ZenveVan.GoogleTranslator.AppHost.*;
import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.Spinner;

import com.iflytek.ui.RecognizerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoiceInputTest {
    /**
     * Filled by the create listener in bootListening, in creation order, so sounds() lists prompts
     * in the order they were played.
     */
    final List<ShadowMediaPlayer> players = new ArrayList<>();

    List<Integer> sounds() {
        List<Integer> sounds = new ArrayList<>();
        players.forEach(player -> sounds.add(player.getSourceResId()));
        return sounds;
    }

    MainActivity bootListening() throws Exception {
        MainActivity activity = boot("com.svox.pico");
        // The listener is set after boot returns, so players made during boot are not recorded.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ((Spinner) activity.findViewById(R.id.tran_lang_TargetList)).setSelection(1);
        idle();
        return activity;
    }

    @Test
    public void speechFillsTheSourceBoxAndIsTranslated() throws Exception {
        MainActivity activity = bootListening();
        EditText source = activity.findViewById(R.id.tran_input_EditText);
        source.setText("old text");
        // The box later holds only "hello", so the second piece must not reach it.
        RecognizerDialog.queueUtterance("hello", "\u3002");
        activity.findViewById(R.id.tran_input_InputVoiceBtn).performClick();
        // The box is already empty here, before the posted recognizer callback has run.
        assertEquals("", source.getText().toString());
        assertEquals(List.of(R.raw.begin), sounds());
        // Waits until there is a translation and the box is enabled again, so the box is disabled
        // while listening.
        waitFor(() -> text(activity, R.id.tran_result_EditText).length() > 0 && source.isEnabled());
        assertEquals("hello", source.getText().toString());
        // Caret at the end: "hello" has 5 characters.
        assertEquals(5, source.getSelectionStart());
        assertEquals(List.of(R.raw.begin, R.raw.end), sounds());
        assertEquals("你好", text(activity, R.id.tran_result_EditText));
    }

    @Test
    public void withoutNetworkTheButtonOnlyToasts() throws Exception {
        MainActivity activity = bootListening();
        setNetwork(false);
        setText(activity, R.id.tran_input_EditText, "kept");
        RecognizerDialog.queueUtterance("hello");
        click(activity, R.id.tran_input_InputVoiceBtn);
        assertEquals("Please turn on the network first", toast());
        assertEquals("kept", text(activity, R.id.tran_input_EditText));
        // Offline, no prompt sound is created at all.
        assertTrue(players.isEmpty());

        // A recognizer that could not be made at start gets a toast from the button, not a crash.
        setNetwork(true);
        // A null recognizer stands for one that failed to be created.
        ReflectionHelpers.setField(activity.viewFinder, "recognizerDialog", null);
        click(activity, R.id.tran_input_InputVoiceBtn);
        assertEquals("Voice input could not start", toast());
    }

    @Test
    public void theSettingsTurnOffThePromptSoundsAndTheTranslation() throws Exception {
        MainActivity activity = bootListening();
        // Mode 0 is the private mode; commit() writes synchronously, so both settings apply to the
        // next click.
        activity.getSharedPreferences(activity.getPackageName(), 0).edit().putBoolean("set_talkTranslation", false)
                .putBoolean("set_startupSound", false).commit();
        RecognizerDialog.queueUtterance("cat", "dog");
        click(activity, R.id.tran_input_InputVoiceBtn);
        // The two pieces are joined with no separator, and no translation follows.
        assertEquals("catdog", text(activity, R.id.tran_input_EditText));
        assertEquals("", text(activity, R.id.tran_result_EditText));
        assertTrue(activity.findViewById(R.id.tran_input_SendBtn).isEnabled());
        assertTrue(players.isEmpty());
    }
}

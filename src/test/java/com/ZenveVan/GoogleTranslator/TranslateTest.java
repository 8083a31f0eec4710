/*
 * Runs translations end to end against the local endpoint. It covers the busy state during a
 * request, the result and word list, offline answers from the question cache, the empty-input and
 * unreachable-endpoint messages, the auto-play setting, and the cache files compacted at start and
 * counts written at exit. rows flattens each word-list item map into an
 * "Attention|tvContent|tvExplain" string so a whole list compares in one assertion.
 */
package com.ZenveVan.GoogleTranslator;

import static com.ZenveVan.GoogleTranslator.AppHost.*;
import static org.junit.Assert.*;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.ZenveVan.Question;
import com.ZenveVan.cache.AttentionList;
import com.ZenveVan.cache.QuestionCache;
import com.ZenveVan.util.ExactMatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TranslateTest {
    static List<String> rows(MainActivity activity) {
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.tran_word_ListView)).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Map<?, ?> row = (Map<?, ?>) adapter.getItem(i);
            rows.add(row.get("Attention") + "|" + row.get("tvContent") + "|" + row.get("tvExplain"));
        }
        return rows;
    }

    @Test
    public void sendTranslatesOnlineAndShowsTheWordList() throws Exception {
        MainActivity activity = boot("com.svox.pico");
        Spinner target = activity.findViewById(R.id.tran_lang_TargetList);
        target.setSelection(1);
        idle();
        setText(activity, R.id.tran_result_EditText, "old");
        setText(activity, R.id.tran_input_EditText, "hello");
        // Right after Send, before the looper runs, the screen is busy: the play button reads
        // Connecting…, the old result is cleared, the source list is disabled and Send animates.
        activity.findViewById(R.id.tran_input_SendBtn).performClick();
        assertEquals("Connecting…", text(activity, R.id.tran_result_NetPlayBtn));
        assertEquals("", text(activity, R.id.tran_result_EditText));
        assertFalse(activity.findViewById(R.id.tran_lang_SourceList).isEnabled());
        assertNotNull(activity.findViewById(R.id.tran_input_SendBtn).getAnimation());
        waitFor(() -> activity.findViewById(R.id.tran_input_EditText).isEnabled());

        // Detection moves the source from auto-detect to 1, English. The rows list the
        // transliteration first, then the translations for each part of speech, then one row per
        // word with its frequency.
        assertEquals("你好", text(activity, R.id.tran_result_EditText));
        assertEquals(1, ((Spinner) activity.findViewById(R.id.tran_lang_SourceList)).getSelectedItemPosition());
        assertEquals(List.of("Transliteration|你好|nǐ hǎo", "Translations|interjection|你好, 喂, 哈罗",
                "interjection\nCommon|你好|hello, hi", "interjection\nUncommon|喂|hello, hi",
                "interjection\nRare|哈罗|hello, hi"), rows(activity));
        assertNull(activity.findViewById(R.id.tran_input_SendBtn).getAnimation());
        assertEquals("Play", text(activity, R.id.tran_result_NetPlayBtn));
        // The cache entry appears off the UI thread, so the test waits for it. Its key uses source
        // 1 and target 2, Chinese S's position in the source list, and the stored reply holds the
        // detected "en". The saved default "0:1" keeps the positions chosen at Send, before
        // detection moved the source.
        waitFor(() -> QuestionCache.getInstance().lookupReply(new Question("hello", 1, 2), new ExactMatcher()) != null);
        assertTrue(QuestionCache.getInstance().lookupReply(new Question("hello", 1, 2), new ExactMatcher()).text
                .contains("\"en\""));
        assertEquals("0:1", activity.getSharedPreferences(activity.getPackageName(), 0)
                .getString("set_lang_Default", ""));

        // The next answer's rows, added off the UI thread, leave the shown list alone until message 3.
        ListView list = activity.findViewById(R.id.tran_word_ListView);
        AttentionList.getInstance().resetList(list);
        AttentionList.getInstance().addItem("Translations", "noun", "hi");
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void offlineAnswersComeFromTheCache() throws Exception {
        MainActivity activity = boot("com.svox.pico");
        Spinner source = activity.findViewById(R.id.tran_lang_SourceList);
        ((Spinner) activity.findViewById(R.id.tran_lang_TargetList)).setSelection(1);
        idle();
        translate(activity, "hello");
        waitFor(() -> QuestionCache.getInstance().lookupReply(new Question("hello", 1, 2), new ExactMatcher()) != null);
        // The first translation ran online and filled the cache. With the network off, the same
        // text is answered from the cache, word list included.
        setNetwork(false);

        setText(activity, R.id.tran_result_EditText, "");
        translate(activity, "hello");
        assertEquals("你好", text(activity, R.id.tran_result_EditText));
        assertEquals(5, rows(activity).size());

        // With a chosen source only the exact question counts.
        translate(activity, "HELLO");
        // "HELLO" differs from the cached "hello" only in case. With English chosen as the source
        // only an exact match counts, so nothing is found and the result stays empty.
        assertEquals("No network, and the text is not in the cache", toast());
        assertEquals("", text(activity, R.id.tran_result_EditText));

        source.setSelection(0);
        idle();
        // Back on auto-detect, only the target language is compared and case is ignored, so
        // "HELLO" finds "hello" and the source moves to 1.
        translate(activity, "HELLO");
        assertEquals("你好", text(activity, R.id.tran_result_EditText));
        assertEquals(1, source.getSelectedItemPosition());

        source.setSelection(0);
        idle();
        // "cat" was never cached, so the offline toast shows, and the play button is enabled again
        // after the failure.
        translate(activity, "cat");
        assertEquals("No network, and the text is not in the cache", toast());
        assertTrue(activity.findViewById(R.id.tran_result_NetPlayBtn).isEnabled());
    }

    @Test
    public void emptyInputOnlyToastsAndAnUnreachableEndpointEndsTheWait() throws Exception {
        MainActivity activity = boot("com.svox.pico");
        // Empty input stops before any request: it shows a toast and makes none of the busy-state
        // changes.
        click(activity, R.id.tran_input_SendBtn);
        assertEquals("Please enter some text", toast());
        assertEquals("Play", text(activity, R.id.tran_result_NetPlayBtn));
        assertTrue(activity.findViewById(R.id.tran_lang_SourceList).isEnabled());
        assertNull(activity.findViewById(R.id.tran_input_SendBtn).getAnimation());

        // With nothing listening on the proxy port the request fails. The error toast shows, the
        // result stays empty and the Send animation is cleared.
        useNoEndpoint();
        translate(activity, "hello");
        assertEquals("The translation service could not be reached", toast());
        assertEquals("", text(activity, R.id.tran_result_EditText));
        assertNull(activity.findViewById(R.id.tran_input_SendBtn).getAnimation());
    }

    @Test
    public void theAutoPlaySettingActsOnTheResult() throws Exception {
        MainActivity activity = boot("com.svox.pico");
        ((Spinner) activity.findViewById(R.id.tran_lang_TargetList)).setSelection(1);
        idle();
        android.content.SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName(), 0);
        // With auto-play "2", the voice for 你好 in zh-CN is saved. The test waits until the voice
        // cache has it at index 0, and the button then reads Play (saved).
        preferences.edit().putString("set_autoPlay", "2").commit();
        translate(activity, "hello");
        waitFor(() -> com.ZenveVan.cache.VoiceCache.getInstance().indexOfKey("你好", "zh-CN") == 0);
        assertEquals("Play (saved)", text(activity, R.id.tran_result_NetPlayBtn));

        preferences.edit().putString("set_autoPlay", "3").commit();
        // With "3", the result 猫 is spoken by the local engine and the button stays at Play.
        translate(activity, "cat");
        assertEquals("猫", org.robolectric.Shadows.shadowOf(activity.tts).getLastSpokenText());
        assertEquals("Play", text(activity, R.id.tran_result_NetPlayBtn));

        preferences.edit().putString("set_autoPlay", "1").commit();
        // With "1", hello's voice, saved earlier, leaves the button reading Play (saved).
        translate(activity, "hello");
        assertEquals("Play (saved)", text(activity, R.id.tran_result_NetPlayBtn));
    }

    @Test
    public void startCompactsTheCacheAndExitSavesTheUsageCounts() throws Exception {
        java.io.File dir = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "soyecache");
        dir.mkdirs();
        StringBuilder added = new StringBuilder();
        StringBuilder addedReplies = new StringBuilder();
        // Each question line is Question.toString() plus a newline, and the reply on the same line
        // number of the matching reply file belongs to it.
        for (int i = 0; i < 2998; i++) {
            added.append(new Question("added" + i, 1, 2)).append('\n');
            addedReplies.append("[[[\"a").append(i).append("\",\"added\"]],[],\"en\"]\n");
        }
        java.nio.file.Files.writeString(new java.io.File(dir, "question_add").toPath(), added);
        java.nio.file.Files.writeString(new java.io.File(dir, "reply_add").toPath(), addedReplies);
        java.nio.file.Files.writeString(new java.io.File(dir, "question").toPath(), new Question("q0", 1, 2) + "\n"
                + new Question("q1", 1, 2) + "\n" + new Question("q2", 1, 2) + "\n" + new Question("cat", 1, 2) + "\n");
        java.nio.file.Files.writeString(new java.io.File(dir, "reply").toPath(),
                "[[[\"r0\",\"q0\"]],[],\"en\"]\n[[[\"r1\",\"q1\"]],[],\"en\"]\n[[[\"r2\",\"q2\"]],[],\"en\"]\n"
                + "[[[\"猫咪\",\"cat\"]],[],\"en\"]\n");
        java.nio.file.Files.write(new java.io.File(dir, "logcount").toPath(), new byte[] { 0, 2, 0, 5 });

        // Start merges the pending files into question and reply. The result has 3000 lines: the
        // 2998 added ones first, then cat at 2998 and q1 at 2999, so q0 and q2 are not kept. Both
        // add files and logcount are removed.
        MainActivity activity = boot("com.svox.pico");
        List<String> questions = java.nio.file.Files.readAllLines(new java.io.File(dir, "question").toPath());
        assertEquals(3000, questions.size());
        assertEquals("added0", Question.parse(questions.get(0)).text);
        assertEquals("cat", Question.parse(questions.get(2998)).text);
        assertEquals("q1", Question.parse(questions.get(2999)).text);
        assertTrue(java.nio.file.Files.readAllLines(new java.io.File(dir, "reply").toPath()).get(2998).contains("猫咪"));
        assertFalse(new java.io.File(dir, "question_add").exists());
        assertFalse(new java.io.File(dir, "logcount").exists());

        ((Spinner) activity.findViewById(R.id.tran_lang_SourceList)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.tran_lang_TargetList)).setSelection(1);
        idle();
        // cat at 2998 is answered from its cached reply 猫咪, not from the endpoint's 猫.
        translate(activity, "cat");
        assertEquals("猫咪", text(activity, R.id.tran_result_EditText));
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        idle();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming exit writes logcount with one byte per cache entry, 3000 in all, and cat's
        // byte at 2998 is 1 after this one translation.
        byte[] counts = java.nio.file.Files.readAllBytes(new java.io.File(dir, "logcount").toPath());
        assertEquals(3000, counts.length);
        assertEquals(1, counts[2998]);
    }
}

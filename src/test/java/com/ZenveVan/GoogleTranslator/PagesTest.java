/*
 * Exercises the main screen's views after a full boot: the bottom menu and back key, the practice
 * grid, the settings screen, the language spinners, the result tools, folding sections and focus
 * handling. Each test boots a fresh MainActivity through AppHost and asserts on visibility, text
 * and Robolectric shadows. assertPage checks that exactly one of the three pages is VISIBLE and
 * the others GONE.
 */
package com.ZenveVan.GoogleTranslator;

import static com.ZenveVan.GoogleTranslator.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Process;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ZenveVan.AppHelper;
import com.ZenveVan.cache.QuestionCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    static int visibility(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * All three pages are checked, so a second page left VISIBLE beside the shown one also fails.
     */
    static void assertPage(MainActivity activity, int shown) {
        for (int page : new int[] { R.id.page_translation, R.id.page_practice, R.id.page_help }) {
            assertEquals(page == shown ? View.VISIBLE : View.GONE, visibility(activity, page));
        }
    }

    /**
     * Menus 1, 2 and 4 switch pages in place, while menu 3 starts SettingPageActivity instead. The
     * loop uses menu1 + i, so the four menu ids must be consecutive, and each long press must
     * return true and toast its tip.
     */
    @Test
    public void theBottomMenuShowsPagesAndBackLeadsHomeThenOut() throws Exception {
        MainActivity activity = boot("com.svox.pico");
        click(activity, R.id.menu2);
        assertPage(activity, R.id.page_practice);
        click(activity, R.id.menu4);
        assertPage(activity, R.id.page_help);
        click(activity, R.id.menu1);
        assertPage(activity, R.id.page_translation);
        click(activity, R.id.menu3);
        assertEquals(SettingPageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String[] tips = { "Home", "Practice", "Settings", "Help" };
        for (int i = 0; i < 4; i++) {
            assertTrue(activity.findViewById(R.id.menu1 + i).performLongClick());
            assertEquals(tips[i], toast());
        }

        click(activity, R.id.menu4);
        // Back on the help page returns to translation and consumes the key; back on the
        // translation page opens the exit dialog instead.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertPage(activity, R.id.page_translation);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit the translator?", shadowOf(exit).getMessage().toString());
        // Confirming exit must shut down the voice engine, close the question cache and kill the
        // process, as checked below. idle lets the click's posted work run first.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(shadowOf(activity.tts).isShutdown());
        assertTrue((Boolean) ReflectionHelpers.getField(QuestionCache.getInstance(), "closed"));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void aPracticeSymbolShowsItsWordsAndPlaysItsSound() throws Exception {
        MainActivity activity = boot("com.svox.pico");
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The create listener collects the shadow of every MediaPlayer made from here on, so
        // players.size() counts the sounds started.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        click(activity, R.id.menu2);
        GridView grid = activity.findViewById(R.id.prac_GridView);
        // Cell 3 is the æ symbol. Clicking it fills the title with its vowel class and example
        // words and creates one player whose source is pt3, the same resource the app's table
        // holds at index 3.
        assertEquals(50, grid.getCount());
        assertEquals("æ", ((TextView) grid.getChildAt(3).findViewById(R.id.prac_ItemImage)).getText().toString());
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        idle();
        assertEquals("[ æ ]：前元音\n单词：bag  and  happy  sat  chap  pal", text(activity, R.id.prac_Title));
        assertEquals(1, players.size());
        assertEquals(R.raw.pt3, players.get(0).getSourceResId());
        assertEquals(AppHelper.resourceIds[3], R.raw.pt3);

        // Another symbol goes through the points check, which stays in force; the first stays free.
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        idle();
        // Symbol 4 still updates its title, but no player is created and a dialog shows, so the
        // count stays at 1. Clicking symbol 3 again plays without that check, so the count becomes
        // 2.
        assertTrue(text(activity, R.id.prac_Title).startsWith("[ ʌ ]"));
        assertEquals(1, players.size());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        idle();
        assertEquals(2, players.size());
    }

    @Test
    public void settingsShowTheirChoicesAndTheLineCountsApplyOnResume() throws Exception {
        MainActivity activity = boot("com.svox.pico");
        SettingPageActivity settings = Robolectric.buildActivity(SettingPageActivity.class).setup().get();
        ListPreference autoPlay = (ListPreference) settings.findPreference("set_autoPlay");
        assertEquals("Nothing", autoPlay.getSummary());
        assertEquals("3 lines", settings.findPreference("set_inputLine").getSummary());
        assertEquals("5 lines", settings.findPreference("set_resultLine").getSummary());
        // Calling the change listener directly with "3" updates the summary to that entry's text,
        // and returning true means the value is accepted.
        assertTrue(autoPlay.getOnPreferenceChangeListener().onPreferenceChange(autoPlay, "3"));
        assertEquals("Speak with the local voice", autoPlay.getSummary());
        assertEquals("Voice input is translated when you stop speaking",
                settings.findPreference("set_talkTranslation").getSummary());
        assertEquals("A sound when voice input starts and ends", settings.findPreference("set_startupSound").getSummary());
        assertEquals("Warn when the voice engine cannot speak the language",
                settings.findPreference("set_checkTts").getSummary());
        assertTrue(((CheckBoxPreference) settings.findPreference("set_checkTts")).isChecked());

        ListPreference inputLines = (ListPreference) settings.findPreference("set_inputLine");
        // The new values reach the preferences at once, but the input field keeps 3 lines until
        // pause and resume make the main screen read them again: 1 input line and 8 result lines.
        inputLines.setValue("1");
        ((ListPreference) settings.findPreference("set_resultLine")).setValue("8");
        assertEquals("1", activity.getSharedPreferences(activity.getPackageName(), 0).getString("set_inputLine", ""));
        assertEquals(3, ((EditText) activity.findViewById(R.id.tran_input_EditText)).getMaxLines());
        controller.pause().resume();
        assertEquals(1, ((EditText) activity.findViewById(R.id.tran_input_EditText)).getMaxLines());
        assertEquals(8, ((EditText) activity.findViewById(R.id.tran_result_EditText)).getMaxLines());

        Preference close = settings.findPreference("set_backMain");
        // The back-to-main preference reports the click handled and finishes the settings
        // activity.
        assertTrue(close.getOnPreferenceClickListener().onPreferenceClick(close));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theLanguageBarSwapsKeepsTheSidesApartAndIsRestored() throws Exception {
        MainActivity activity = boot("com.svox.pico");
        Spinner source = activity.findViewById(R.id.tran_lang_SourceList);
        Spinner target = activity.findViewById(R.id.tran_lang_TargetList);
        // Source 0 is auto-detect and target 0 is English. Swapping while the source is
        // auto-detect leaves both at 0.
        click(activity, R.id.tran_btn_SwapBtn);
        assertEquals(0, source.getSelectedItemPosition());
        assertEquals(0, target.getSelectedItemPosition());

        source.setSelection(1);
        idle();
        // The old source was auto-detect, so the target leaves English for the next language.
        assertEquals(1, target.getSelectedItemPosition());
        // The selected view is white and centered. An English source also gives the input field
        // the URI variation.
        TextView title = (TextView) source.getSelectedView();
        assertEquals("English", title.getText().toString());
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        assertEquals(Gravity.CENTER_HORIZONTAL, title.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(InputType.TYPE_TEXT_VARIATION_URI, ((EditText) activity.findViewById(R.id.tran_input_EditText))
                .getInputType() & InputType.TYPE_MASK_VARIATION);
        // Target 1 is Chinese S. Swapping puts it at source 2, one higher because the source list
        // starts with auto-detect, puts English back at target 0 and clears the URI variation.
        target.setSelection(1);
        idle();
        assertEquals("Chinese S", ((TextView) target.getSelectedView()).getText().toString());
        click(activity, R.id.tran_btn_SwapBtn);
        assertEquals(2, source.getSelectedItemPosition());
        assertEquals(0, target.getSelectedItemPosition());
        assertEquals(0, ((EditText) activity.findViewById(R.id.tran_input_EditText)).getInputType()
                & InputType.TYPE_MASK_VARIATION);

        // Choosing the other side's language moves the other side to the old choice.
        source.setSelection(1);
        idle();
        // Source 2→1 picks English, which the target held, so the target takes the old Chinese S
        // at 1. Then target 1→0 picks English, now the source, so the source goes back to 2.
        assertEquals(1, target.getSelectedItemPosition());
        target.setSelection(0);
        idle();
        assertEquals(2, source.getSelectedItemPosition());

        // The saved default holds the source and target positions as "source:target". A fresh boot
        // restores positions 3 and 5 from "3:5".
        activity.getSharedPreferences(activity.getPackageName(), 0).edit().putString("set_lang_Default", "3:5").commit();
        MainActivity again = boot("com.svox.pico");
        assertEquals(3, ((Spinner) again.findViewById(R.id.tran_lang_SourceList)).getSelectedItemPosition());
        assertEquals(5, ((Spinner) again.findViewById(R.id.tran_lang_TargetList)).getSelectedItemPosition());
    }

    @Test
    public void theResultToolsCopyPasteClearAndSwap() throws Exception {
        MainActivity activity = boot("com.svox.pico");
        EditText result = activity.findViewById(R.id.tran_result_EditText);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // Copy with an empty result shows no toast, so toast() is null. With text it fills the
        // clipboard and toasts.
        result.setText("");
        click(activity, R.id.tran_result_Copy);
        assertNull(toast());
        result.requestFocus();
        result.setText("abc");
        click(activity, R.id.tran_result_Copy);
        assertEquals("abc", clipboard.getText().toString());
        assertEquals("Copied to the clipboard", toast());
        clipboard.setText("XY");
        // With the cursor after "a", paste inserts the clipboard's "XY" there, giving "aXYbc".
        // Clear then empties the field, and it keeps focus through both.
        result.setSelection(1);
        click(activity, R.id.tran_result_Paste);
        assertEquals("aXYbc", result.getText().toString());
        assertTrue(result.hasFocus());
        click(activity, R.id.tran_result_Clear);
        assertEquals("", result.getText().toString());
        assertTrue(result.hasFocus());

        setText(activity, R.id.tran_input_EditText, "one");
        result.setText("two");
        // Swap exchanges the input and result texts and leaves focus on the focus view.
        click(activity, R.id.tran_result_SwapTextBtn);
        assertEquals("two", text(activity, R.id.tran_input_EditText));
        assertEquals("one", result.getText().toString());
        assertTrue(activity.findViewById(R.id.tran_FocusView).hasFocus());
    }

    @Test
    public void sectionsFoldAndStaticTitlesStandInWhileScrolling() throws Exception {
        MainActivity activity = boot("com.svox.pico");
        // A title click toggles its page between GONE and VISIBLE. The second click on each
        // reopens it, so both pages are open below.
        click(activity, R.id.tran_result_Title);
        assertEquals(View.GONE, visibility(activity, R.id.tran_result_Page));
        click(activity, R.id.tran_result_Title);
        assertEquals(View.VISIBLE, visibility(activity, R.id.tran_result_Page));
        click(activity, R.id.tran_word_Title);
        assertEquals(View.GONE, visibility(activity, R.id.tran_word_Page));
        click(activity, R.id.tran_word_Title);

        ((EditText) activity.findViewById(R.id.tran_result_EditText)).setLines(40);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        ScrollView scroll = activity.findViewById(R.id.tran_ScrollView);
        scroll.scrollTo(0, 300);
        long now = SystemClock.uptimeMillis();
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // After the scroll, the static bar shows the result's static title, and the in-page result
        // title goes INVISIBLE rather than GONE.
        assertEquals(View.VISIBLE, visibility(activity, R.id.tran_Static_Page));
        assertEquals(View.VISIBLE, visibility(activity, R.id.tran_result_StaticTitle));
        assertEquals(View.INVISIBLE, visibility(activity, R.id.tran_result_Title));

        // Mode 1 with both pages open keeps them; mode 2 folds the word page.
        click(activity, R.id.tran_result_StaticTitle);
        assertEquals(View.VISIBLE, visibility(activity, R.id.tran_result_Page));
        assertEquals(View.VISIBLE, visibility(activity, R.id.tran_word_Page));
        assertEquals(View.VISIBLE, visibility(activity, R.id.tran_result_Title));
        assertEquals(View.GONE, visibility(activity, R.id.tran_result_StaticTitle));
        activity.findViewById(R.id.tran_word_StaticTitle).performClick();
        idle();
        assertEquals(View.VISIBLE, visibility(activity, R.id.tran_result_Page));
        assertEquals(View.GONE, visibility(activity, R.id.tran_word_Page));
    }

    @Test
    public void focusShowsToolsAndCoversAndTouchesMoveItAway() throws Exception {
        MainActivity activity = boot("com.svox.pico");
        View input = activity.findViewById(R.id.tran_input_EditText);
        View result = activity.findViewById(R.id.tran_result_EditText);
        // Focusing the input shows its cover image. Clicking the cover moves focus to the focus
        // view and hides the cover.
        input.requestFocus();
        assertEquals(View.VISIBLE, visibility(activity, R.id.tran_cover_imginput));
        click(activity, R.id.tran_cover_imginput);
        assertTrue(activity.findViewById(R.id.tran_FocusView).hasFocus());
        assertEquals(View.GONE, visibility(activity, R.id.tran_cover_imginput));

        // Focusing the result hides the input page and the result title, and shows the edit
        // buttons and the output cover.
        result.requestFocus();
        assertEquals(View.GONE, visibility(activity, R.id.tran_input_Page));
        assertEquals(View.GONE, visibility(activity, R.id.tran_result_Title));
        assertEquals(View.VISIBLE, visibility(activity, R.id.tran_result_TextEditBtn_page));
        assertEquals(View.VISIBLE, visibility(activity, R.id.tran_cover_imgout));
        // A touch down on the target spinner, outside the edited field, moves focus to the focus
        // view. It restores the hidden parts, hides the tools and cover and leaves the soft
        // keyboard hidden.
        long now = SystemClock.uptimeMillis();
        activity.findViewById(R.id.tran_lang_TargetList)
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(activity.findViewById(R.id.tran_FocusView).hasFocus());
        assertEquals(View.VISIBLE, visibility(activity, R.id.tran_input_Page));
        assertEquals(View.VISIBLE, visibility(activity, R.id.tran_result_Title));
        assertEquals(View.GONE, visibility(activity, R.id.tran_result_TextEditBtn_page));
        assertEquals(View.GONE, visibility(activity, R.id.tran_cover_imgout));
        assertFalse(shadowOf(activity.getSystemService(android.view.inputmethod.InputMethodManager.class))
                .isSoftInputVisible());
    }
}

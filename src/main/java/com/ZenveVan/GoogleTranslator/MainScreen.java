/*
 * Builds and drives the translation screen on top of an existing Activity layout. initViews looks
 * up each widget, fills the practice grid and the language spinners, creates the speech
 * recognizer, attaches listeners and then posts message 0. Results come back through handleResult,
 * which switches on Message.arg1 to end the busy state, show translated text and attach word lists
 * or examples, and which tells the PendingMessageSender when each id is done. setHandler must be
 * called before initViews or posted messages are dropped, and setClickListener must be called
 * before a translation result arrives, because auto-play uses it.
 */
package com.ZenveVan.GoogleTranslator;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.ZenveVan.AppHelper;
import com.ZenveVan.cache.AttentionList;
import com.ZenveVan.cache.VoiceCache;
import com.ZenveVan.util.ErrorLogger;
import com.ZenveVan.util.PendingMessageSender;
import com.ZenveVan.util.PreferenceStore;
import com.iflytek.speech.SpeechConfig;
import com.iflytek.ui.RecognizerDialog;
import com.iflytek.ui.RecognizerDialogListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class MainScreen {
    /**
     * These are static, so all instances share them; setLayoutMode sets both before
     * VisibilityHandler redisplays the panels.
     */
    static boolean showResultPage = false;
    static boolean showWordPage = false;
    /**
     * True only while swapLanguages changes the two spinner selections.
     */
    boolean updatingSpinners = false;
    boolean textFocused = false;
    int lastFromIndex = 0;
    int lastToIndex = 0;
    /**
     * Display names, loaded once in the constructor.
     */
    String[] languageNames = null;
    private Button swapButton = null;
    Spinner fromSpinner = null;
    Spinner toSpinner = null;
    private Button voiceInputButton = null;
    EditText sourceText = null;
    Button sendButton = null;
    private Button copyButton = null;
    private Button pasteButton = null;
    private Button clearResultButton = null;
    EditText resultText = null;
    Button netPlayButton = null;
    private Button swapTextButton = null;
    private Button localPlayButton = null;
    private ListView wordList = null;
    TextView practiceTitle = null;
    private GridView practiceGrid = null;
    /**
     * Row maps backing the practice grid's SimpleAdapter; initResultViews appends one for each
     * entry of AppHelper.ipaSymbols.
     */
    ArrayList gridItems = new ArrayList();
    
    /**
     * Stays null when construction fails in initViews; each use checks for that.
     */
    private RecognizerDialog recognizerDialog = null;
    private RecognizerDialogListener recognizerListener = null;
    View.OnClickListener clickListener = null;
    private View.OnLongClickListener longClickListener = null;
    private AdapterView.OnItemSelectedListener spinnerListener = null;
    private View.OnTouchListener touchListener = null;
    AdapterView.OnItemSelectedListener fromSpinnerListener = null;
    private View.OnFocusChangeListener focusListener = null;
    private AdapterView.OnItemClickListener itemClickListener = null;
    /**
     * Set through setClickListener; handleResult calls it to press a play button automatically.
     */
    View.OnClickListener clickCallback = null;
    Activity activity;
    /**
     * Target of postMessage; until setHandler is called, posted messages are discarded.
     */
    private Handler handler = null;
    
    public MainScreen(Activity context) {
        this.activity = context;
        this.languageNames = this.activity.getResources().getStringArray(
                R.array.tran_lang_LangArrayTitle);
    }
    /**
     * Puts messageId in arg1 and data in obj of a message whose what is always 3, so the receiver
     * tells these apart from other codes by what and reads the id from arg1.
     */
    void postMessage(int messageId, Object data) {
        Message message = Message.obtain();
        message.what = 3;
        message.arg1 = messageId;
        message.obj = data;
        if (handler != null) {
            handler.sendMessage(message);
        }
    }
    /**
     * Fills a spinner from a string array using the platform's simple item layouts, sets its
     * prompt and initial selection, and attaches the listener only when one is given.
     */
    private void setupSpinner(int promptId, String[] items, int selection,
            Spinner spinner, AdapterView.OnItemSelectedListener listener) {
        ArrayAdapter adapter = new ArrayAdapter(activity,
                android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setPromptId(promptId);
        spinner.setSelection(selection);
        if (listener != null) {
            spinner.setOnItemSelectedListener(listener);
        }
    }
    /**
     * Creates one listener of each kind, each holding this screen, and attaches them to the
     * widgets that initViews found; it must run after those fields are set, or the calls reach
     * null views.
     */
    private void bindListeners() {
        this.spinnerListener = new SpinnerItemSelectedListener(this);
        this.recognizerListener = new SpeechDialogListener(this);
        this.clickListener = new ScreenClickListener(this);
        this.longClickListener = new MainLongClickListener(this);
        this.touchListener = new MainTouchListener(this);
        this.itemClickListener = new WordListItemClickListener(this);
        this.focusListener =new FocusChangeListener(this);
        
        practiceGrid.setOnItemClickListener(itemClickListener);
        
        String[] languages = activity.getResources().getStringArray(R.array.tran_lang_LangArrayList);
        // The target list drops the first entry of the full list, and the +1 and -1 offsets in
        // swapLanguages and elsewhere rely on that shift of one.
        String[] noAutoDetectLanguages = Arrays.copyOfRange(languages, 1,
                languages.length);
        
        setupSpinner(R.string.tran_lang_SourceLang, languages, 0, fromSpinner, spinnerListener);
        setupSpinner(R.string.tran_lang_TargetLang, noAutoDetectLanguages, 0, toSpinner, spinnerListener);

        // Skipped when the recognizer could not be created.
        if (recognizerDialog != null) {
            recognizerDialog.setListener(recognizerListener);
        }
        
        swapButton.setOnClickListener(clickListener);
        voiceInputButton.setOnClickListener(clickListener);
        sendButton.setOnClickListener(clickListener);
        
        copyButton.setOnClickListener(clickListener);
        pasteButton.setOnClickListener(clickListener);
        clearResultButton.setOnClickListener(clickListener);
        
        netPlayButton.setOnClickListener(clickListener);
        swapTextButton.setOnClickListener(clickListener);
        localPlayButton.setOnClickListener(clickListener);
        findView(R.id.tran_result_Title).setOnClickListener(clickListener);
        findView(R.id.tran_word_Title).setOnClickListener(clickListener);
        findView(R.id.menu1).setOnClickListener(clickListener);
        findView(R.id.menu2).setOnClickListener(clickListener);
        findView(R.id.menu3).setOnClickListener(clickListener);
        findView(R.id.menu4).setOnClickListener(clickListener);
        findView(R.id.menu1).setOnLongClickListener(longClickListener);
        findView(R.id.menu2).setOnLongClickListener(longClickListener);
        findView(R.id.menu3).setOnLongClickListener(longClickListener);
        findView(R.id.menu4).setOnLongClickListener(longClickListener);
        findView(R.id.help_btn_Download).setOnClickListener(clickListener);
        findView(R.id.help_btn_SetVoice).setOnClickListener(clickListener);
        findView(R.id.tran_cover_imginput).setOnClickListener(clickListener);
        findView(R.id.tran_cover_imgout).setOnClickListener(clickListener);
        
        fromSpinner.setOnTouchListener(touchListener);
        toSpinner.setOnTouchListener(touchListener);
        sourceText.setOnFocusChangeListener(focusListener);
        resultText.setOnFocusChangeListener(focusListener);
        setupScrollTouch((ScrollView) findView(R.id.tran_ScrollView));
    }
    /**
     * Disables the controls while busy and spins the send button as a progress sign; passing false
     * enables them again and stops the spin.
     */
    void setBusy(boolean isBusy) {
        setControlsEnabled(!isBusy);
        if (isBusy) {
            LinearInterpolator interpolator = new LinearInterpolator();
            // One full turn around the button's own center every 1050 ms at constant speed,
            // repeating until clearAnimation is called.
            Animation anim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(1050);
            anim.setRepeatCount(Animation.INFINITE);
            anim.setInterpolator(interpolator);
            sendButton.setAnimation(anim);
            sendButton.startAnimation(anim);
        }
        else {
            sendButton.clearAnimation();
        }
    }
    /**
     * Looks up the practice title and grid, then builds one grid cell for each symbol entry: the
     * text before the first '&' becomes ItemImage and ItemText stays empty. The adapter maps those
     * two keys to the cell's image view and text view.
     */
    private void initResultViews() {
        this.practiceTitle = findTextView(R.id.prac_Title);
        this.practiceGrid = ((GridView) findViewGroup(R.id.prac_GridView));
        for (int i = 0; i < AppHelper.ipaSymbols.length; i++)
        {
            String key = AppHelper.ipaSymbols[i].split("&")[0];
            HashMap itemMap = new HashMap();
            itemMap.put("ItemImage", key);
            itemMap.put("ItemText", "");
            this.gridItems.add(itemMap);
        }
        SimpleAdapter gridAdapter = new SimpleAdapter(this.activity, this.gridItems, 
                R.layout.practiceitem, new String[] { "ItemImage", "ItemText" }, new int[] {
                R.id.prac_ItemImage, R.id.prac_ItemText });
        this.practiceGrid.setAdapter(gridAdapter);
    }
    /**
     * Exchanges the source and target languages, converting between the two lists' offset indices.
     * Example: source 3 and target 1 become source 2 and target 2. When the source is at position
     * 0, which the target list cannot hold, toIndex is -1 and nothing changes.
     */
    final void swapLanguages() {
        this.updatingSpinners = true;
        int fromIndex = this.toSpinner.getSelectedItemPosition() + 1;
        int toIndex = this.fromSpinner.getSelectedItemPosition() - 1;
        if (toIndex >= 0) {
            fromSpinner.setSelection(fromIndex);
            toSpinner.setSelection(toIndex);
        }
        this.updatingSpinners = false;
    }
    /**
     * Opens the recognizer dialog, or shows an init-failure toast when the recognizer is null.
     * engine and strInputMode are fixed locals, so the engine argument is an empty string and only
     * the 16 kHz branch runs.
     */
    final void startVoiceInput() {
        String engine = null;
        String strInputMode = "rate16k";
        if (recognizerDialog == null) {
            AppHelper.showToast(this.activity, R.string.tran_input_dialog_IniFailed);
            return;
        }
        recognizerDialog.setEngine("sms", TextUtils.isEmpty(engine) ? "" : engine + ",",
                null);
        if ("rate8k".equals(strInputMode)) {
            recognizerDialog.setSampleRate(SpeechConfig.RATE.rate8k);
        }
        else if ("rate11k".equals(strInputMode)) {
            recognizerDialog.setSampleRate(SpeechConfig.RATE.rate11k);
        }
        else if ("rate16k".equals(strInputMode)) {
            recognizerDialog.setSampleRate(SpeechConfig.RATE.rate16k);
        }
        else if ("rate22k".equals(strInputMode)) {
            recognizerDialog.setSampleRate(SpeechConfig.RATE.rate22k);
        }
        recognizerDialog.show();
    }
    /**
     * Empties the result box and resets the word list through AttentionList; the source text is
     * kept.
     */
    final void clearInput() {
        this.resultText.setText("");
        AttentionList.getInstance().resetList(this.wordList);
    }
    /**
     * Binds all views defined in XML.
     */
    public void initViews() {
        this.swapButton = findButton(R.id.tran_btn_SwapBtn);
        this.fromSpinner = findSpinner(R.id.tran_lang_SourceList);
        this.toSpinner = findSpinner(R.id.tran_lang_TargetList);
        this.voiceInputButton = findButton(R.id.tran_input_InputVoiceBtn);
        this.sourceText = findEditText(R.id.tran_input_EditText);
        this.sendButton = findButton(R.id.tran_input_SendBtn);
        this.copyButton = findButton(R.id.tran_result_Copy);
        this.pasteButton = findButton(R.id.tran_result_Paste);
        this.clearResultButton = findButton(R.id.tran_result_Clear);
        this.resultText = findEditText(R.id.tran_result_EditText);
        this.netPlayButton = findButton(R.id.tran_result_NetPlayBtn);
        this.swapTextButton = findButton(R.id.tran_result_SwapTextBtn);
        this.localPlayButton = findButton(R.id.tran_result_LocalPlayBtn);
        this.wordList = findListView(R.id.tran_word_ListView);
        // Sets practiceGrid, which bindListeners uses, so it has to run before bindListeners.
        initResultViews();
        // If the recognizer cannot be created it stays null; bindListeners and startVoiceInput
        // check for that.
        try {
            this.recognizerDialog = new RecognizerDialog(
                    this.activity, "appid=YOUR_APP_ID");
        } catch (Exception e) {
            if (this.recognizerDialog == null) {
                AppHelper.showToast(this.activity, R.string.tran_input_dialog_IniFailed);
            }
            ErrorLogger.getInstance().log(e);
        }
        bindListeners();
        // Reports completion as message id 0 through the handler, if one is set.
        postMessage(0, null);
    }
    /**
     * Decides from targetMode and the current visibility which of the result and word panels stay
     * shown, then hides both panels, shows the tappable titles and hides the static ones. Mode 1:
     * if the word panel is shown, both are kept; if neither is shown, only the result panel is
     * kept; if only the result panel is shown, both end hidden. Mode 2 keeps the result panel's
     * state and drops the word panel, mode 4 keeps only the result panel, and mode 5 keeps both as
     * they are. Any other value returns with nothing changed.
     */
    protected void setLayoutMode(int targetMode) {
        final int shownLayoutIds[] = new int[] { R.id.tran_result_Title, R.id.tran_word_Title };
        final int hiddenLayoutIds[] = new int[] { R.id.tran_result_StaticTitle, R.id.tran_word_StaticTitle };
        final int[] panelIds = new int[] { R.id.tran_result_Page, R.id.tran_word_Page };
        
        // Read before the panels are hidden below, because the flags depend on the state at entry.
        boolean resultPanelShown = activity.findViewById(panelIds[0]).getVisibility() != View.GONE;
        boolean wordPanelShown = activity.findViewById(panelIds[1]).getVisibility() != View.GONE;
        if (targetMode == 1) {
            showResultPage = wordPanelShown || !resultPanelShown;
            showWordPage = wordPanelShown;
        }
        else if (targetMode == 2) {
            showResultPage = resultPanelShown;
            showWordPage = false;
        }
        else if (targetMode == 4) {
            showResultPage = true;
            showWordPage = false;
        }
        else if (targetMode == 5) {
            showResultPage = resultPanelShown;
            showWordPage = wordPanelShown;
        }
        else {
            return;
        }
        final VisibilityHandler visibilityHandler = new VisibilityHandler(this, panelIds);
        setViewVisible(panelIds[0], false);
        setViewVisible(panelIds[1], false);
        setViewVisible(shownLayoutIds[0], true);
        setViewVisible(shownLayoutIds[1], true);
        setViewVisible(hiddenLayoutIds[0], false);
        setViewVisible(hiddenLayoutIds[1], false);
        // The handler shows again the pages that the flags above keep.
        visibilityHandler.sendEmptyMessage(1);
    }
    /**
     * A null visible toggles the view between VISIBLE and GONE, which requires the view to be a
     * LinearLayout. Otherwise true shows the view and false sets it to GONE, not INVISIBLE, so it
     * gives up its space.
     */
    public void setViewVisible(int viewId, Boolean visible) {
        if (visible == null) {
            LinearLayout vg = (LinearLayout)findViewGroup(viewId);
            visible = (vg.getVisibility() != View.VISIBLE);
            vg.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        else {
            activity.findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
    /**
     * With true, hides the three main pages and then shows viewId; with false, does the reverse:
     * the three pages are shown and viewId is hidden. Example: page_help with true leaves
     * translation and practice hidden and help shown, because the last call overrides the earlier
     * hide.
     */
    public void setPanelVisible(int viewId, boolean visible) {
        setViewVisible(R.id.page_translation, visible ? false : true);
        setViewVisible(R.id.page_practice, visible ? false : true);
        setViewVisible(R.id.page_help, visible ? false : true);
        setViewVisible(viewId, visible);
    }
    public void setHandler(Handler handler) {
        this.handler = handler;
    }
    public void setClickListener(View.OnClickListener listener) {
        this.clickCallback= listener;
    }
    /**
     * Gives the static titles click handlers for modes one and two, and gives the scroll view a
     * touch listener that receives the id arrays and two zeroed int[2] arrays.
     */
    protected void setupScrollTouch(ScrollView scrollView)
    {
        final int[] shownLocation = new int[2];
        final int[] hiddenLocation =new int[2];
        final int[] shownLayoutIds = new int[] { R.id.tran_result_Title, R.id.tran_word_Title };
        final int[] hiddenLayoutIds = new int[] { R.id.tran_result_StaticTitle, R.id.tran_word_StaticTitle };
        final int[] panelIds = new int[] { R.id.tran_result_Page, R.id.tran_word_Page };

        activity.findViewById(hiddenLayoutIds[0]).setOnClickListener(new ModeOneClickListener(this));
        activity.findViewById(hiddenLayoutIds[1]).setOnClickListener(new ModeTwoClickListener(this));
        scrollView.setOnTouchListener(new ScrollTouchListener(this, scrollView,
                hiddenLayoutIds, shownLayoutIds, shownLocation, hiddenLocation));
    }
    public void setExamples(String[] items) {
    }
    /**
     * Handles a result by its arg1 code. A negative code first shows an error toast for -1, -2 or
     * -3, then is rewritten to 0 and handled again, so every error also ends the busy state and
     * shows both panels. Exceptions are logged, not rethrown.
     */
    public void handleResult(PendingMessageSender sender, Message message) {
        try {
            if (message.arg1 < 0) {
                switch (message.arg1) {
                case -3:
                    AppHelper.showToast(activity, R.string.Net_TranDecodeError);
                case -2:
                    AppHelper.showToast(activity, R.string.info_ConnFail);
                    break;
                case -1:
                    AppHelper.showToast(activity, R.string.Net_NetError);
                    break;
                default:
                    break;
                }
                message.arg1 = 0;
                handleResult(sender, message);
                return;
            }
            switch (message.arg1) {
            case 0:
                setBusy(false);
                setViewVisible(R.id.tran_result_Page, true);
                setViewVisible(R.id.tran_word_Page, true);
                break;
            case 1:
                // Code 1 expects a Bundle whose Result array holds the translation at index 0; a
                // null array shows the unknown-characters toast instead.
                Bundle results = (Bundle) message.obj;
                String[] speeches = results.getStringArray("Result");
                if (speeches != null) {
                    this.resultText.setText(speeches[0]);
                    this.resultText.selectAll();
                    String[] languageCodes = null;
                    // An empty translation is still shown, but it skips language detection, the
                    // play-button label and auto-play.
                    if (!"".equals(speeches[0])) {
                        languageCodes = results.getStringArray("SourceCode");
                        if (languageCodes != null)
                        {
                            // Turns the detected source language code into a source spinner
                            // position.
                            int languageIndex = AppHelper.indexOfLanguage(languageCodes[0]);
                            this.fromSpinner.setSelection(languageIndex);
                        }
                        
                        String strVoiceAfterSelect = PreferenceStore.getInstance().getStringByResId(R.string.page_set_autoPlay_Key, R.string.page_set_autoPlay_entries_Default);
                        // The stored value must be numeric: 2 presses the network voice button, 3
                        // the local play button, and any other value does nothing.
                        int voiceAfter = Integer.valueOf(strVoiceAfterSelect);
                        // The same +1 offset from target position to full-list index as elsewhere;
                        // the cache lookup uses that language's code.
                        int toIndex = this.toSpinner.getSelectedItemPosition() + 1;
                        String langCode = AppHelper.getLanguageCode(toIndex);
                        int ret = VoiceCache.getInstance().indexOfKey(speeches[0], langCode);
                        
                        // A cached voice for this text and language, meaning an index other than
                        // -1, gets the saved-play label.
                        this.netPlayButton.setText(ret != -1 ? R.string.tran_result_btn_NetPlaySave : R.string.tran_result_btn_NetPlay);
                        switch (voiceAfter)
                        {
                        case 2:
                        this.clickCallback.onClick(netPlayButton);
                            break;
                        case 3:
                            this.clickCallback.onClick(this.localPlayButton);
                            break;
                        default:
                            break;
                        }
                    }
                }
                else {
                    AppHelper.showToast(activity, R.string.Net_UnknChar);
                }
                // Tells the sender that id 1 is handled, whether or not a result was shown; this
                // is reached only if nothing above threw.
                sender.removeId(1);
                break;
            case 3:
                // Code 3 carries the word-list adapter; a null adapter is skipped, but the id is
                // still released.
                SimpleAdapter adapter = (SimpleAdapter) message.obj;
                if (adapter != null) {
                    AttentionList.getInstance().attachAdapter(findListView(R.id.tran_word_ListView), adapter);
                }
                sender.removeId(3);
                break;
            case 4:
                // Code 4 carries a Bundle whose example array is passed to setExamples.
                Bundle example = (Bundle)message.obj;
                setExamples(example.getStringArray("example"));
                sender.removeId(4);
                break;
            default:
                break;
            }
        } catch (Exception e) {
            ErrorLogger.getInstance().log(e);
        }
    }
    /**
     * Enables or disables the source and result editors, the spinners and the translate, swap and
     * play buttons together; the copy, paste and clear buttons are left as they are.
     */
    public void setControlsEnabled(boolean enable) {
        this.fromSpinner.setEnabled(enable);
        this.swapButton.setEnabled(enable);
        this.toSpinner.setEnabled(enable);
        this.voiceInputButton.setEnabled(enable);
        this.sourceText.setEnabled(enable);
        this.sendButton.setEnabled(enable);
        this.resultText.setEnabled(enable);
        this.netPlayButton.setEnabled(enable);
        this.swapTextButton.setEnabled(enable);
        this.localPlayButton.setEnabled(enable);
    }
    public void focusView(int layoutId) {
        View view = activity.findViewById(layoutId);
        // A view that is not focusable ignores requestFocus, so both focus flags are turned on
        // first, including the touch-mode flag.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }
    /**
     * The find helpers cast the result of activity.findViewById; an id of the wrong view type
     * throws ClassCastException, and an id absent from the layout gives null.
     */
    public View findView(int layoutId) {
        return activity.findViewById(layoutId);
    }
    public Spinner findSpinner(int layoutId) {
        return (Spinner) activity.findViewById(layoutId);
    }
    public Button findButton(int layoutId) {
        return (Button) activity.findViewById(layoutId);
    }
    public EditText findEditText(int layoutId) {
        return (EditText) activity.findViewById(layoutId);
    }
    public TextView findTextView(int layoutId) {
        return (TextView) activity.findViewById(layoutId);
    }
    public ListView findListView(int layoutId) {
        return (ListView) activity.findViewById(layoutId);
    }
    public ViewGroup findViewGroup(int layoutId) {
        return (ViewGroup)activity.findViewById(layoutId);
    }
}

package com.ZenveVan.GoogleTranslator;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.ZenveVan.AppHelper;
import com.ZenveVan.cache.AttentionList;
import com.ZenveVan.cache.QuestionCache;
import com.ZenveVan.cache.Translator;
import com.ZenveVan.cache.VoicePlayer;
import com.ZenveVan.util.ErrorLogger;
import com.ZenveVan.util.PendingMessageSender;
import com.ZenveVan.util.PointsChecker;
import com.ZenveVan.util.PreferenceStore;
import com.umeng.a.a_2;

import net.youmi.android.AdManager;
import net.youmi.android.offers.OffersManager;

/**
 * Single activity that owns the translation screen; other components reach it through the handler
 * and click listener built from this instance.
 */
public class MainActivity extends Activity {
	Activity activity = null;
	TextToSpeech tts = null;

	/** 以下为程序功能组件 */
	// 定义程序启动欢迎视图
	private WelcomeView welcomeView = null;
	// 播放语音
	VoicePlayer soundPlayer = null;
	// 获取屏幕组件
	MainScreen viewFinder = null;
	// 网络查询
	Translator translator = null;
	// 管理消息
	PendingMessageSender messageDispatcher = null;

	/**
	 * Neither firstTtsInit nor ttsLanguageStatus is read in this class; they are package-visible
	 * for the helpers built from this activity.
	 */
	boolean firstTtsInit = true;
	int ttsLanguageStatus = TextToSpeech.LANG_MISSING_DATA;

	/**
	 * Message ids that a translation waits for before its closing message: a cached reply sends 1
	 * (the result) and 3 (the word list), an online one also 2 (stored in the cache).
	 */
	int[] cachedReplyIds = { 1, 3 };
	int[] onlineReplyIds = { 1, 2, 3 };

	/**
	 * 定义各按钮及按钮选择变化的事件监听器
	 */
	private View.OnClickListener clickListener = new MainClickListener(this);

	/**
	 * 接收界面消息并处理的消息处理器
	 */
	private Handler messageHandler = new MainHandler(this);

	/**
	 * Volume keys adjust the music stream, so speech and sound effects follow the media volume
	 * rather than the ringer.
	 */
	private void useMediaVolume() {
		// 让“媒体音量键”来控制
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	/**
	 * 根据语音播放状态，更改语音按钮的图标
	 */
	final void updatePlayButton(Message msg) {
		// Any failure here, such as a button not yet found, is only logged so a play-state message
		// cannot crash the UI thread.
		try {
			Button btn = viewFinder.findButton(R.id.tran_result_NetPlayBtn);
			// States -1 and 0 both restore the plain play label, 2 shows the save label, and any
			// other state leaves the text unchanged.
			switch (msg.arg1) {
			case -1:
			case 0:
				btn.setText(R.string.tran_result_btn_NetPlay);
				break;
			case 2:
				btn.setText(R.string.tran_result_btn_NetPlaySave);
				break;
			}
		} catch (Exception e) {
			ErrorLogger.getInstance().log(e);
		}
	}

	/**
	 * 初始化服务配置
	 */
	final void initServices() {
		// 依次合并数组中的片段
		AppHelper.segments[2] = AppHelper.joinSegments(AppHelper.segments[1], AppHelper.segments[2]);
		// Order matters: segment 2 is rebuilt from 1 and 2 first, then segment 0 uses the new
		// segment 2, so swapping the lines changes the result.
		AppHelper.segments[0] = AppHelper.joinSegments(AppHelper.segments[2], AppHelper.segments[0]);

		// Analytics and offer services start before the speech engine so they are active even if
		// TTS initialisation is slow.
		a_2.c(this);
		com.umeng.b.a.a(false);
		com.umeng.b.a.a((com.umeng.b.d) null);
		com.umeng.b.a.b(true);
		com.umeng.b.a.a(this);
		// 启动有米广告服务
		AdManager.getInstance(this).init("YOUR_APP_ID", "YOUR_APP_SECRET", false);

		OffersManager.getInstance(this).onAppLaunch();

		// 创建朗读引擎
		initTts();

		// Compacting the cache runs last, after every service above is set up.
		QuestionCache.getInstance().compact();
	}

	/**
	 * 根据翻译进行线程任务，并更改匹配的界面显示信息
	 * 
	 * @param msg
	 *            消息
	 */
	final void startTranslation(final Message msg) {
		// 显示翻译等待界面
		viewFinder.handleResult(messageDispatcher, msg);

		// Exceptions are swallowed, so a missing view simply means no query starts.
		try {
			switch (msg.arg1) {
			// Only arg1 == 2 starts a query; other values just update the waiting screen above.
			case 2:
				final String result = (String) msg.obj;

				final EditText input = viewFinder.findEditText(R.id.tran_input_EditText);
				final Spinner langSource = viewFinder.findSpinner(R.id.tran_lang_SourceList);
				final Spinner langTarget = viewFinder.findSpinner(R.id.tran_lang_TargetList);
				final int sourceLang = langSource.getSelectedItemPosition();
				// The target list is offset by one, so position 0 there maps to language index 1,
				// for example position 4 gives 5; the source index is passed unshifted.
				final int targetLang = langTarget.getSelectedItemPosition() + 1;
				final String inputText = input.getText().toString();
				// 开始网络连接
				new QueryThread(this, inputText, sourceLang, targetLang, result).start();
				break;
			} // End of-switch
		} catch (Exception e) {

		} // End of-try
	}

	/**
	 * 初始化引擎
	 */
	private void initTts() {
		// Uses the stored activity field, so this must run after onCreate has set it.
		tts = new TextToSpeech(activity, new TtsInitListener(this));
	}

	/**
	 * 根据设置页面，处理相关结果
	 */
	final void handleSettingsMessage(final Message msg) {
		// arg1 0 reloads languages and line counts, 1 plays the closing sound if the startup-sound
		// setting is on (default true), and 2 plays the sound at obj's position.
		switch (msg.arg1) {
		case 0:
			loadLanguageSettings();
			loadLineSettings();
			break;
		case 1:
			if (PreferenceStore.getInstance().getBooleanByResId(R.string.page_set_startupSound_Key, true)) {
				// 播放结束语音提示
				soundPlayer.playResource(R.raw.end);
			}
			break;
		case 2:
			try {
				// obj must be an Integer index inside AppHelper.resourceIds; a bad cast or
				// out-of-range index is logged, not thrown.
				int position = (Integer) msg.obj;
				soundPlayer.playWithType(AppHelper.resourceIds[position]);
			} catch (Exception e) {
				ErrorLogger.getInstance().log(e);
			}
			break;
		} // End of Switch - msg.arg1
	}

	/**
	 * 保存起始语种
	 */
	final void saveLanguageSettings() {
		final Spinner langSource = viewFinder.findSpinner(R.id.tran_lang_SourceList);
		final Spinner langTarget = viewFinder.findSpinner(R.id.tran_lang_TargetList);
		try {
			// Stored as "source:target" spinner positions, for example "3:7"; loadLanguageSettings
			// splits on the colon.
			String lang = String.valueOf(langSource.getSelectedItemPosition()) + ":"
					+ String.valueOf(langTarget.getSelectedItemPosition());
			PreferenceStore.getInstance().putString("set_lang_Default", lang);
		} catch (Exception e) {

		} // End of - try
	}

	/**
	 * 载入起始语种
	 */
	private void loadLanguageSettings() {
		final Spinner langSource = viewFinder.findSpinner(R.id.tran_lang_SourceList);
		final Spinner langTarget = viewFinder.findSpinner(R.id.tran_lang_TargetList);
		try {
			// With nothing saved, "0:0" selects the first entry of both lists; a malformed value
			// is ignored by the catch.
			String lang = PreferenceStore.getInstance().getString("set_lang_Default", "0:0");
			String[] value = lang.split(":");
			langSource.setSelection(Integer.valueOf(value[0]));
			langTarget.setSelection(Integer.valueOf(value[1]));
		} catch (Exception e) {

		} // End of - try
	}

	/**
	 * 动态改变输入框、结果框的高度
	 */
	private void loadLineSettings() {
		EditText inputView = viewFinder.findEditText(R.id.tran_input_EditText);
		EditText resultView = viewFinder.findEditText(R.id.tran_result_EditText);
		try {
			// Preference values are strings and are parsed to ints; a non-numeric value leaves
			// both boxes unchanged, including the result box.
			inputView.setLines(Integer.parseInt(PreferenceStore.getInstance().getStringByResId(
					R.string.page_set_inputLine_Key, R.string.page_set_inputLine_entries_Default)));
			resultView.setLines(Integer.parseInt(PreferenceStore.getInstance().getStringByResId(
					R.string.page_set_resultLine_Key, R.string.page_set_resultLine_entries_Default)));
		} catch (Exception e) {

		} // End of-try
	}

	/**
	 * 停止朗读引擎
	 */
	final void stopSpeaking() {
		// tts can be null before initTts runs, so check before use.
		if (tts != null) {
			if (tts.isSpeaking()) {
				tts.stop();
			}
		}
	}

	/**
	 * 打开系统朗读引擎设置页面
	 */
	final void openTtsSettings() {
		try {
			Intent intent = new Intent();
			// The TTS settings action is not on every device; on failure the general settings
			// screen opens instead, after a toast.
			intent.setAction("com.android.settings.TTS_SETTINGS");
			activity.startActivity(intent);
		} catch (Exception initEx) {
			ErrorLogger.getInstance().log(initEx);
			AppHelper.showToastWithDuration(activity, R.string.tts_info_GoSetFail, Toast.LENGTH_LONG);
			activity.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
		}
	}

	/**
	 * 退出应用程序
	 */
	final void exitApp() {
		// tts is null until initServices runs; shutdown comes before closing the cache and killing
		// the process, because nothing runs after killProcess.
		if (tts != null) {
			tts.shutdown();
		}
		QuestionCache.getInstance().close();
		// A successful call to killProcess should also kill all threads running
		// in the process.
		Process.killProcess(Process.myPid());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before anything else because initTts and openTtsSettings use this field.
		activity = this;

		// 使用媒体音量设置
		useMediaVolume();

		// 首次进入的欢迎页面
		welcomeView = new WelcomeView(this);

		welcomeView.setOnWndProc(messageHandler);
		// The welcome view is shown first and reports to the same handler as the main screen.
		setContentView(welcomeView);

		// 初始化应用程序
		PreferenceStore.setActivity(this);
		// Static helpers get the activity before any object below uses them.
		PointsChecker.setActivity(this);
		AttentionList.setActivity(this);
		QuestionCache.setActivity(this);
		ErrorLogger.setActivity(this);

		// 对象的定义与局部初始化
		viewFinder = new MainScreen(this);

		soundPlayer = new VoicePlayer(this);
		translator = new Translator(this);
		// Created after messageHandler, which is a field initialised when the object is built, so
		// it is never null here.
		messageDispatcher = new PendingMessageSender(messageHandler);

		// 设置“按钮-监听”与“处理器-消息”的连接
		viewFinder.setClickListener(clickListener);
		// Every component reports through one handler, so UI updates arrive on the main thread.
		viewFinder.setHandler(messageHandler);
		translator.setHandler(messageHandler);
		soundPlayer.setHandler(messageHandler);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Destroying the activity ends the whole process, not just this screen.
		exitApp();
	}

	@Override
	public boolean onKeyDown(final int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back from a secondary page returns to the translation page; back on that page or on
			// the splash asks before exiting, and the key is always consumed.
			final View page_home = viewFinder.findViewGroup(R.id.page_translation);
			if (page_home != null && page_home.getVisibility() != View.VISIBLE) {
				viewFinder.setPanelVisible(R.id.page_translation, true);
			} else {
				AppHelper.showDialog(this, getString(R.string.info_Exit), getString(R.string.info_ExitText),
						new CancelDialogListener(this), null);
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pause and resume pair the a_2 calls; keep them balanced.
		a_2.a(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// The engine is shut down in onStop, so it must be created again when the activity
		// restarts; before initServices there is none, and initServices creates it.
		if (tts != null) {
			initTts();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		a_2.b(this);
		// Line counts are reapplied on every resume so changes made on the settings page show at
		// once.
		loadLineSettings();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Releases the speech engine each time the activity is hidden; onRestart rebuilds it. During
		// the splash there is no engine yet.
		if (tts != null) {
			tts.shutdown();
		}
	}
}

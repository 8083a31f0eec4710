/*
 * Plays pronunciation audio for an activity from bundled resources, TextToSpeech, or clips fetched
 * over the network into voice.mp3. play reuses the last clip or a VoiceCache hit; otherwise it
 * starts VoiceDownloadThread, which saves the file and calls playFile. playFile prepares the
 * single shared MediaPlayer asynchronously, with PlayOnPreparedListener starting it and
 * CacheCheckListener checking the result. Status goes to the handler as Messages with what 2: 0
 * before a download, 2 when the file is ready, 1 or -1 after playback or a failed download. The
 * listener classes read and write sourceUrl, canRequest and activity directly.
 */
package com.ZenveVan.cache;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;

import com.ZenveVan.AppHelper;
import com.ZenveVan.NetworkUtils;
import com.ZenveVan.GoogleTranslator.R;
import com.ZenveVan.RecordEntry;
import com.ZenveVan.util.ErrorLogger;
import com.ZenveVan.util.PointsChecker;

import java.io.FileInputStream;

public class VoicePlayer {
	String sourceUrl;
    /**
     * Stays true until VoiceDownloadThread caches a clip. After that, new downloads need
     * PointsChecker.checkPoints to pass.
     */
    boolean canRequest = true;
    private String lastLang;
	private String lastText;
    /**
     * Holds the first text spoken, trimmed and lowercased. Speaking it again always passes the
     * check, while other text needs checkPoints.
     */
    private String lastSpoken = "";
    /**
     * Holds the first resource id played through playWithType, with -1 meaning none yet. Only that
     * id is free after the first call.
     */
    private int playType = -1;
    Activity activity = null;
    private Handler handler = null;
    private MediaPlayer mediaPlayer = null;
    public VoicePlayer(Activity activity) {
		this.activity = activity;
	}
    /**
     * Resets only while playing, so a prepared but idle player keeps its state.
     */
    private void stopPlayback(){
		if(mediaPlayer != null && mediaPlayer.isPlaying())
			mediaPlayer.reset();		
    }
    private boolean loadCached(String text,String lang){
    try{
		int index = VoiceCache.getInstance().indexOf(new RecordEntry(text,lang));
		if(index != -1){
			byte[] bytes = VoiceCache.getInstance().loadVoice(index);
			if(bytes != null){
				lastText = text;
				lastLang = lang;
				// Cached bytes are copied into voice.mp3, so playFile uses the same file name as
				// after a download.
				AppHelper.getInstance().saveBytesToFile(activity,"voice.mp3",bytes);
				return true;
			}
		}
    }catch(Exception ex){
    	ErrorLogger.getInstance().log(ex);
    }
		return false;    	
    }
    
    final void showSourceDialog(){
		try {
			sourceUrl = "http://down.mumayi.com/APP_ID_1";
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(R.string.tts_download_EngineTitle);
			builder.setIcon(android.R.drawable.ic_dialog_info);

			builder.setSingleChoiceItems(R.array.tts_download_EngineList, 0, new SourceChoiceListener(this));
			builder.setPositiveButton(R.string.help_install_btn_Download, new OpenSourceListener(this));
			builder.setNegativeButton(R.string.info_Cancel, null);
			
			builder.show();
			} catch (Exception e) {
			ErrorLogger.getInstance().log(e);
			}    	
    }
    final void sendStatus(int status){
		Message msg = Message.obtain();
		msg.what = 2;
		msg.arg1 = status;
		if(handler != null)
			handler.sendMessage(msg);

    }
    private void startDownload(String targetText,String lang){
    	String url = "http://translate.google.cn/translate_tts?" + "ie=UTF-8&q=" + NetworkUtils.urlEncode(targetText) + "" + lang;
    	new VoiceDownloadThread(this,url,targetText,lang).start();
    }

    public void showVersionNotice(){
    	try {
    	// API level 14 and above gets the share-link dialog. Older levels get
    	// RetryDownloadListener, which reopens the source choice.
    	if(Build.VERSION.SDK_INT >= 14){
    		String message = String.format(activity.getString(R.string.tts_download_InfoText1),Build.VERSION.RELEASE);
    		AppHelper.showDialog(activity,activity.getString(R.string.tts_download_EngineTitle), message,
    				new OpenShareLinkListener(this), null);
    	}
    			else{
    				String message = String.format(activity.getString(R.string.tts_download_InfoText2),Build.VERSION.RELEASE);
    				AppHelper.showDialog(activity,activity.getString(R.string.tts_download_EngineTitle), message,
    						new RetryDownloadListener(this), null);
    			}

		} catch (Exception e) {
		ErrorLogger.getInstance().log(e);
		}    	
    }
	public void playResource(int resid) {
		try{
		stopPlayback();
    	mediaPlayer = MediaPlayer.create(activity, resid);
    	mediaPlayer.start();
		}catch(Exception ex){
			ErrorLogger.getInstance().log(ex);	
		}
	}

	public void setHandler(Handler handler2){
		handler = handler2;
	}
	public void speak(TextToSpeech tts,String text){
		try{
	    	// Speaks when nothing was spoken yet, when the text matches the first spoken text, or
	    	// when checkPoints passes. QUEUE_FLUSH drops any queued speech.
	    	if(lastSpoken.equals("") || text.trim().toLowerCase().equals(lastSpoken) || PointsChecker.getInstance().checkPoints()){
		    	stopPlayback();
		   		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
		      	if(lastSpoken.equals("")) lastSpoken = text.trim().toLowerCase();
	   		 }
	    	}catch(Exception ex){
	    		ErrorLogger.getInstance().log(ex);	
	    		AppHelper.showToast(activity, R.string.tts_speak_ErrorInfo);
	    	}
			
	}
	public void playFile(String fileName){
		try{
			// One MediaPlayer is reused, and reset returns it to idle so setDataSource is allowed
			// again.
			if(mediaPlayer == null)mediaPlayer = new MediaPlayer();
			else mediaPlayer.reset();
			mediaPlayer.setOnPreparedListener(new PlayOnPreparedListener(this));
			mediaPlayer.setOnCompletionListener(new CacheCheckListener(this,fileName));
			FileInputStream inputStream = activity.openFileInput(fileName);
			mediaPlayer.setDataSource(inputStream.getFD());
			// prepareAsync returns at once, and PlayOnPreparedListener starts playback later. The
			// descriptor was already handed to setDataSource before the stream is closed.
			mediaPlayer.prepareAsync();
			inputStream.close();	
			}catch(Exception ex){
		    	ErrorLogger.getInstance().log(ex);	
		    	AppHelper.showToast(activity,R.string.tran_result_info_PlayError);
		    }
			
	}
	public void play(String text,String lang){
	try{
		stopPlayback();
		boolean result = false;
    	// Matching text and language means voice.mp3 already holds this clip, since loadCached or
    	// the download path set lastText and lastLang.
    	if(text.equals(lastText) && lang.equals(lastLang)) result = true;
    	if(result || loadCached(text,lang)){
    		sendStatus(2);
    		playFile("voice.mp3");
    	}
    	else{
    		// A network fetch is allowed while canRequest is true or when checkPoints passes.
    		// Without a network, only a toast is shown and no status follows the 0.
    		if(canRequest || PointsChecker.getInstance().checkPoints()){
    	    	sendStatus(0);
    	    	if(NetworkUtils.isNetworkAvailable(activity)){
    	        	lastText = text;
    	        	lastLang = lang;
    	    		startDownload(text,lang);
    	    	}else{
    	    		AppHelper.showToast(activity, R.string.Net_NetUnopen);
    	    	}    	    		
    	    	}
    	}
	 	} catch(Exception e){
		  ErrorLogger.getInstance().log(e);
	 	}
	}

	public void playWithType(int resid) {
		// The first id played is remembered. Later calls play only that id, unless checkPoints
		// passes.
		if(playType == -1 || resid == playType || PointsChecker.getInstance().checkPoints()){
			if(playType == -1) playType = resid;
			playResource(resid);
		}
	}


}

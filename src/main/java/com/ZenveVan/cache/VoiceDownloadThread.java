/*
 * Downloads a spoken clip on a background thread, saves it as voice.mp3 in app storage, reports
 * status 2 and has the owning VoicePlayer play it. A null download shows a toast on the UI thread
 * and reports -1.
 */
package com.ZenveVan.cache;

import com.ZenveVan.AppHelper;
import com.ZenveVan.NetworkUtils;
import com.ZenveVan.GoogleTranslator.R;
import com.ZenveVan.RecordEntry;
import com.ZenveVan.util.ErrorLogger;

class VoiceDownloadThread extends Thread {
private final String url;
private final String text;
private final String lang;
	final VoicePlayer owner;
	VoiceDownloadThread(VoicePlayer owner,String url,String text,String lang){
		this.owner = owner;
		this.url = url;
		this.text = text;
		this.lang = lang;
	}
	@Override
	public void run(){
		try{
		byte[] buffer = NetworkUtils.httpGet(url);
    	if(buffer != null){
    		AppHelper.getInstance().saveBytesToFile(owner.activity,"voice.mp3",buffer);
    		owner.sendStatus(2);
    		// Only clips strictly between 1500 and 30000 bytes are cached, and caching turns off
    		// owner.canRequest. For example, 20000 bytes is cached, while 1000 or 40000 bytes is
    		// played without caching.
    		if(buffer.length < 30000 && buffer.length > 1500){
    	    	if(owner.canRequest != false)
    	    		owner.canRequest = false;
    	    	VoiceCache.getInstance().saveVoice(new RecordEntry(text,lang,buffer.length),buffer);   	    		
    		}
    		owner.playFile("voice.mp3");
    	}    	
    	else{
    		// A toast needs the main thread; this one runs in the background.
    		owner.activity.runOnUiThread(() -> AppHelper.showToast(owner.activity, R.string.Net_UnablePlayNetVoice));
    		owner.sendStatus(-1);
    	}
	}catch(Exception ex){
		ErrorLogger.getInstance().log(ex);
	}
	}
}

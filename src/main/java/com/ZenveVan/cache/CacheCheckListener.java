/*
 * Checks, once a MediaPlayer finishes, whether the played file in app-private storage was big
 * enough to be real audio, and reports the outcome to the owning VoicePlayer.
 */
package com.ZenveVan.cache;

import android.media.MediaPlayer;

import com.ZenveVan.AppHelper;
import com.ZenveVan.GoogleTranslator.R;
import com.ZenveVan.util.ErrorLogger;

import java.io.FileInputStream;

class CacheCheckListener implements MediaPlayer.OnCompletionListener {
	private final String fileName;
	final VoicePlayer owner;
	CacheCheckListener(VoicePlayer owner,String fileName){
		this.owner = owner;
		this.fileName = fileName;
	}
	@Override
	public void onCompletion(MediaPlayer player) {
        try {
			FileInputStream inputStream = owner.activity.openFileInput(fileName);
			// available() gives the byte count without reading. A file of 1500 bytes or less
			// counts as a failed playback, so status -1 is sent after the error toast; a larger
			// file sends status 1.
			if(inputStream.available() > 1500){
				owner.sendStatus(1);
			}
			else{
				AppHelper.showToast(owner.activity, R.string.tran_result_info_PlayError);
				owner.sendStatus(-1);
			}
			inputStream.close();
		    } catch(Exception e){
			  ErrorLogger.getInstance().log(e);
		    }
		
	}

}

/*
 * Starts a MediaPlayer as soon as the asynchronous prepare begun in VoicePlayer.playFile
 * completes.
 */
package com.ZenveVan.cache;

import android.media.MediaPlayer;

class PlayOnPreparedListener implements MediaPlayer.OnPreparedListener {
	final VoicePlayer owner;
	PlayOnPreparedListener(VoicePlayer owner){
		this.owner = owner;
	}
	@Override
	public void onPrepared(MediaPlayer player) {
		player.start();
	}

}

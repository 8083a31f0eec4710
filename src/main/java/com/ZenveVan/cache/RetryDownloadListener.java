/*
 * Dialog button handler that reopens the owner's source-choice dialog;
 * VoicePlayer.showVersionNotice uses it on older platform versions.
 */
package com.ZenveVan.cache;

import android.content.DialogInterface;

class RetryDownloadListener implements DialogInterface.OnClickListener {
	final VoicePlayer owner;
	RetryDownloadListener(VoicePlayer owner){
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.showSourceDialog();
	}

}

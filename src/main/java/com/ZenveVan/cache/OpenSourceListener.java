/*
 * Dialog button handler that opens owner.sourceUrl with an ACTION_VIEW intent from the owner's
 * activity. The value is the one last set by showSourceDialog or SourceChoiceListener.
 */
package com.ZenveVan.cache;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenSourceListener implements DialogInterface.OnClickListener {
	final VoicePlayer owner;
	OpenSourceListener(VoicePlayer owner){
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Uri uri = Uri.parse(owner.sourceUrl);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		owner.activity.startActivity(intent);
		
	}

}

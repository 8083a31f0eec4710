/*
 * Stores the picked row of the source-choice list in owner.sourceUrl, where OpenSourceListener
 * reads it later. Row 2 stores an empty string, and any other row leaves the value unchanged.
 */
package com.ZenveVan.cache;

import android.content.DialogInterface;

class SourceChoiceListener implements DialogInterface.OnClickListener {
	final VoicePlayer owner;
	SourceChoiceListener(VoicePlayer owner){
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(which == 0) owner.sourceUrl = "http://down.mumayi.com/APP_ID_1";
		else if(which == 1) owner.sourceUrl = "http://down.mumayi.com/APP_ID_2";
		else if(which == 2) owner.sourceUrl = "";
	}

}

/*
 * Dialog button handler that opens a fixed share link with an ACTION_VIEW intent. The intent is
 * started from the owning VoicePlayer's activity, so the platform picks the app that handles it.
 */
package com.ZenveVan.cache;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenShareLinkListener implements DialogInterface.OnClickListener {
	final VoicePlayer owner;
	OpenShareLinkListener(VoicePlayer owner){
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Uri uri = Uri.parse("http://pan.baidu.com/share/link?shareid=SHARE_ID&uk=USER_ID");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		owner.activity.startActivity(intent);
		
	}

}

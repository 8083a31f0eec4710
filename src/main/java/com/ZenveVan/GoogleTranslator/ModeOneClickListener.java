package com.ZenveVan.GoogleTranslator;

import android.view.View;

/**
 * Click listener for switching to layout mode 1.
 */
class ModeOneClickListener implements View.OnClickListener {
    final MainScreen host;

    ModeOneClickListener(MainScreen host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // This switches the screen to layout mode 1.
        host.setLayoutMode(1);
    }
}

package com.ZenveVan.GoogleTranslator;

import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ZenveVan.util.ErrorLogger;

/**
 * Spinner item selected listener for language selection.
 */
class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final MainScreen host;

    SpinnerItemSelectedListener(MainScreen host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(AdapterView adapterView, View selectedView, int position, long id) {
        if (host.updatingSpinners) {
            return;
        }

        host.updatingSpinners = true;
        try {
            TextView textView = (TextView) selectedView;
            textView.setTextColor(Color.parseColor("#FFFFFFFF"));
            textView.setGravity(Gravity.CENTER_HORIZONTAL);

            switch (adapterView.getId()) {
                case R.id.tran_lang_SourceList:
                    // Position 1 of the source list gets a URI input type. Every other position
                    // gets plain multi-line text without suggestions.
                    if (position == 1) {
                        host.sourceText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI
                                | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                    } else {
                        host.sourceText.setInputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                    }

                    // The target list is one entry shorter than the source list: target position p
                    // is source position p+1, and source position 0 has no target match. If the
                    // new source equals the current target, the target is moved to the old source
                    // so the two never match. An old source of auto-detect has no target match, so
                    // the target then moves to the first other language.
                    if (position > 0 && position - 1 == host.toSpinner.getSelectedItemPosition()) {
                        host.toSpinner.setSelection(host.lastFromIndex > 0 ? host.lastFromIndex - 1
                                : (position == 1 ? 1 : 0));
                    }

                    host.lastFromIndex = position;
                    textView.setText(host.languageNames[position]);
                    break;

                case R.id.tran_lang_TargetList:
                    // This mirrors the source case with the same offset of 1: target position p
                    // matches source position p+1.
                    if (position + 1 == host.fromSpinner.getSelectedItemPosition()) {
                        host.fromSpinner.setSelection(host.lastToIndex + 1);
                    }

                    host.lastToIndex = position;
                    // Language names are indexed by source position, so the target index is
                    // shifted by one.
                    textView.setText(host.languageNames[position + 1]);
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.getInstance().logError(e);
        }

        // fromSpinnerListener runs even when the block above threw, and the guard flag is still
        // set while it runs.
        if (host.fromSpinnerListener != null) {
            host.fromSpinnerListener.onItemSelected(adapterView, selectedView, position, id);
        }

        host.updatingSpinners = false;
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {
        if (host.fromSpinnerListener != null) {
            host.fromSpinnerListener.onNothingSelected(adapterView);
        }
    }
}

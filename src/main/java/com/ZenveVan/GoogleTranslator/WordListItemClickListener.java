/*
 * Posts message 2 with the tapped position, then shows the IPA symbol, its description and its
 * example words in the practice title.
 */
package com.ZenveVan.GoogleTranslator;

import android.view.View;
import android.widget.AdapterView;

import com.ZenveVan.AppHelper;

/**
 * Click listener for the word list in the IPA guide.
 */
class WordListItemClickListener implements AdapterView.OnItemClickListener {
    final MainScreen host;

    WordListItemClickListener(MainScreen host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        host.postMessage(2, position);

        // Each ipaSymbols entry has the form symbol&index, with index selecting a
        // vowelDescriptions entry; for example, "x&3" gives symbol x and description 3.
        int descIndex = Integer.parseInt(AppHelper.ipaSymbols[position].split("&")[1]);
        String phonetic = AppHelper.ipaSymbols[position].split("&")[0];
        // In the examples, each & becomes a label and each comma becomes two spaces.
        String examples = AppHelper.ipaExamples[position].replaceAll("&", "\u5355\u8bcd\uff1a").replaceAll(",", "  ");

        host.practiceTitle.setText("[ " + phonetic + " ]\uff1a" + AppHelper.vowelDescriptions[descIndex] + "\n" + examples);
    }
}

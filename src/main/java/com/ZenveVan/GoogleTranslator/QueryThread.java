/*
 * Background thread that stores a finished translation in QuestionCache, keyed by its text and
 * language pair, and then releases id 2 on the activity's message dispatcher.
 */
package com.ZenveVan.GoogleTranslator;

import com.ZenveVan.Question;
import com.ZenveVan.TextValue;
import com.ZenveVan.cache.QuestionCache;

class QueryThread extends Thread {
    final MainActivity activity;
    private final String text;
    private final int fromLanguage;
    private final int toLanguage;
    private final String result;
    QueryThread(MainActivity activity, String text, int fromLanguage, int toLanguage,
            String result) {
        this.activity = activity;
        this.text = text;
        this.fromLanguage = fromLanguage;
        this.toLanguage = toLanguage;
        this.result = result;
    }
    @Override
    public void run() {
        // Only texts under 50 characters are cached: a 49-character text is stored and a
        // 50-character one is not, but id 2 is released either way.
        if (text.length() < 50) {
            QuestionCache.getInstance().appendEntry(
                    new Question(this.text, this.fromLanguage, this.toLanguage),
                    new TextValue(this.result));
        }
        this.activity.messageDispatcher.removeId(2);
    }
}

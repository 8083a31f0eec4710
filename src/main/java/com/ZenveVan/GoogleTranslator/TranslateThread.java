/*
 * Background translation job that first looks for an exact cached reply and goes online only when
 * there is none and the network is available. When offline, it falls back to a case-insensitive
 * cache match before reporting failure. On each reply path it registers a what-1 message on the
 * activity's dispatcher together with the reply ids to wait for, then passes the text to the
 * translator. The failure path sets arg1 to -1 and sends the message at once, and any exception is
 * logged.
 */
package com.ZenveVan.GoogleTranslator;

import android.os.Message;

import com.ZenveVan.AppHelper;
import com.ZenveVan.NetworkUtils;
import com.ZenveVan.Question;
import com.ZenveVan.TextValue;
import com.ZenveVan.cache.QuestionCache;
import com.ZenveVan.util.CaseInsensitiveMatcher;
import com.ZenveVan.util.ErrorLogger;
import com.ZenveVan.util.ExactMatcher;

class TranslateThread extends Thread {
    final MainClickListener owner;
    private final String text;
    private final int fromLanguage;
    private final int toLanguage;
    TranslateThread(MainClickListener owner, String text, int fromLanguage, int toLanguage) {
        this.owner = owner;
        this.text = text;
        this.fromLanguage = fromLanguage;
        this.toLanguage = toLanguage;
    }
    @Override
    public void run() {
        try {
            Message message = Message.obtain();
            message.what = 1;
            message.arg1 = 0;
            TextValue value = QuestionCache.getInstance().lookupReply(new Question(text, fromLanguage, toLanguage),
                    new ExactMatcher());
            if (value != null) {
                this.owner.activity.messageDispatcher.waitForIds(this.owner.activity.cachedReplyIds, message);
                this.owner.activity.translator.handleResponse(value.text);
            }
            else if (NetworkUtils.isNetworkAvailable(this.owner.activity.activity)) {
                this.owner.activity.messageDispatcher.waitForIds(this.owner.activity.onlineReplyIds, message);
                // Spinner positions are turned into language codes only for the online request;
                // the cache lookups use the integer positions.
                String fromCode = AppHelper.getLanguageCode(fromLanguage);
                String toCode = AppHelper.getLanguageCode(toLanguage);
                this.owner.activity.translator.translate(text, fromCode, toCode);
            }
            else {
                // The case-insensitive retry runs only when the source position is 0.
                if (fromLanguage == 0) {
                    value = QuestionCache.getInstance().lookupReply(new Question(
                            text, fromLanguage, toLanguage), new CaseInsensitiveMatcher());
                    if (value != null) {
                        this.owner.activity.messageDispatcher.waitForIds(this.owner.activity.cachedReplyIds, message);
                        this.owner.activity.translator.handleResponse(value.text);
                        return;
                    }
                }
                // No cached reply and no network: -1 marks the failure.
                message.arg1 = -1;
                this.owner.activity.messageDispatcher.setMessageAndSend(message);
            }
        }
        catch (Exception e) {
            ErrorLogger.getInstance().log(e);
        }
    }
}

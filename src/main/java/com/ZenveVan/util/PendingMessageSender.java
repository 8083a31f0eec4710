/*
 * Holds a message back until every awaited id has been removed, then sends it through the handler.
 * waitForIds sets the message and the ids. The removeId call that empties the set sends the
 * message. setMessageAndSend clears the wait and sends at once.
 */
package com.ZenveVan.util;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 * Sends a pending message when all waited-for message IDs have been handled.
 */
public class PendingMessageSender {
    private Handler handler;
    private Message pendingMessage;
    /**
     * Holds boxed Integers. removeId passes Integer.valueOf, so the value is removed rather than
     * the element at that index.
     */
    private ArrayList pendingIds;

    public PendingMessageSender(Handler handler) {
        this.handler = handler;
        this.pendingIds = new ArrayList();
    }

    private void sendIfReady() {
        // Sends only when nothing is awaited and both the handler and the message are non-null.
        if (this.pendingIds.size() <= 0 && this.handler != null && this.pendingMessage != null) {
            this.handler.sendMessage(this.pendingMessage);
        }
    }

    public void removeId(int messageId) {
        if (this.pendingIds.contains(messageId)) {
            this.pendingIds.remove(Integer.valueOf(messageId));
            this.sendIfReady();
        }
    }

    public void setMessageAndSend(Message msg) {
        this.pendingIds.clear();
        this.pendingMessage = msg;
        this.sendIfReady();
    }

    /**
     * Never sends, even for an empty array. A duplicated id must be removed once per occurrence,
     * since remove drops one match.
     */
    public void waitForIds(int[] messageIds, Message msg) {
        this.pendingIds.clear();
        this.pendingMessage = msg;
        for (int i = 0; i < messageIds.length; i++) {
            this.pendingIds.add(messageIds[i]);
        }
    }
}

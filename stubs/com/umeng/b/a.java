// Stand-in for the umeng update SDK, which cannot be had: it never finds an update.
package com.umeng.b;

import android.content.Context;

public class a {
    /** Update only on wifi. */
    public static void a(boolean wifiOnly) {
    }

    /** The listener told of an update check. */
    public static void a(d listener) {
    }

    /** Whether to show the update notice. */
    public static void b(boolean show) {
    }

    /** Checks for an update; there is none. */
    public static void a(Context context) {
    }
}

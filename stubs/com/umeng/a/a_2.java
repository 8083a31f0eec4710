// Stand-in for the umeng analytics SDK, which cannot be had: it counts nothing and sends nothing.
package com.umeng.a;

import android.content.Context;

public class a_2 {
    /** Starts a session. */
    public static void c(Context context) {
    }

    /** The activity pauses. */
    public static void a(Context context) {
    }

    /** The activity resumes. */
    public static void b(Context context) {
    }

    /**
     * Online parameter by name. The points parameter "U" answers "on", which keeps the points
     * check in force; any other name has no value.
     */
    public static String a(Context context, String name) {
        return "U".equals(name) ? "on" : "";
    }
}

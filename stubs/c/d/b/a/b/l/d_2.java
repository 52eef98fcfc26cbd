// Stand-in for the Mobile Ads SDK (not served here): its logging and null-check helpers, under
// the shrunk names the app calls.
package c.d.b.a.b.l;

import android.util.Log;

public class d_2 {
    private static final String TAG = "Ads";

    /** Logs an error. */
    public static void k2(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    /** Logs an error. */
    public static void a2(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    /** Fails with a NullPointerException naming the value when it is null. */
    public static void D0(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}

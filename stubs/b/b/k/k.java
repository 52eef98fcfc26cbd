// Stand-in for the Mobile Ads SDK (not served here): its entry point, under the shrunk name the
// app calls. Starting it only records the app id; there is no network.
package b.b.k;

import android.content.Context;

public class k {
    public static final k i = new k();

    public String appId;

    /** Starts the SDK with the app's id. */
    public void w0(Context context, String appId) {
        this.appId = appId;
    }
}

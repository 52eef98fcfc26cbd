// Stand-in for the Mobile Ads SDK (not served here): an interstitial ad, under the shrunk name
// the app calls. A load completes on the main Looper's next turn, without network; showing it
// records that it was shown and with which ad unit id.
package c.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import c.d.b.a.e.a.fo2;

public class k {
    public final fo2 a = new fo2();
    public String adUnitId;
    public boolean shown;
    private c_2 listener;

    public k(Context context) {
    }

    /** Sets the ad unit id. */
    public void c(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads the ad; the listener hears of it on the main Looper's next turn. */
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            a.e = this;
            if (listener != null) {
                listener.B();
            }
        });
    }

    /** Sets the listener. */
    public void b(c_2 listener) {
        this.listener = listener;
    }

    /** Whether the ad has loaded and can show; a remote ad may fail to answer. */
    public boolean w0() throws RemoteException {
        return a.e != null;
    }

    /** Shows the ad. */
    public void e() {
        shown = true;
    }
}

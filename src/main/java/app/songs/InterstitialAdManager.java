/*
 * Creates a new ad object on each load call and chooses one of two string resources as its unit
 * ID, based on the display type. It then sends the object a request built from a default builder.
 * It also registers a listener whose B method shows the ad only after a remote readiness check
 * passes. Separately, formatDuration turns milliseconds into clock text.
 */
package app.songs;

import android.content.Context;
import android.os.RemoteException;

import c.d.b.a.e.a.fo2;

import com.garrafen.R;

public class InterstitialAdManager {

    public c.d.b.a.a.k interstitialAd;
    public final Context context;

    public InterstitialAdManager(Context context) {
        this.context = context;
    }

    /**
     * Any value other than "video" (case ignored), including "text", picks the text/image unit ID.
     * Each call replaces interstitialAd, and older listeners read the field, so they see the
     * newest object.
     */
    public void loadInterstitial(String displayType) {
        interstitialAd = new c.d.b.a.a.k(context);

        // Set the ad unit ID based on displayType
        if (displayType.equalsIgnoreCase("video")) {
            interstitialAd.c(context.getString(R.string.interstitial_ad_unit_id_video));
        } else {
            interstitialAd.c(context.getString(R.string.interstitial_ad_unit_id_text_image));
        }

        // Create an ad request
        c.d.b.a.a.e_2.a_2 adRequestBuilder = new c.d.b.a.a.e_2.a_2();
        interstitialAd.a(new c.d.b.a.a.e_2(adRequestBuilder));

        // Set the ad listener
        interstitialAd.b(new c.d.b.a.a.c_2() {
            @Override
            public void B() {
                // Show the interstitial ad if it is ready
                fo2 ad = interstitialAd.a;
                if (ad == null) {
                    throw new NullPointerException();
                }
                // ready stays false when e is null or the remote call throws; in that case the
                // error is logged and e() is not called.
                boolean ready = false;
                try {
                    if (ad.e != null) {
                        ready = ad.e.w0();
                    }
                } catch (RemoteException e) {
                    c.d.b.a.b.l.d_2.k2("#007 Could not call remote method.", e);
                }
                if (ready) {
                    interstitialAd.e();
                }
            }
        });
    }

    // Helper method to format time
    public String formatDuration(long millis) {
        // Example: 3,725,000 ms gives 1 hour, a 125,000 ms remainder, then 2 minutes and 5
        // seconds, so the result is "1:2:05". 65,000 ms gives "1:05". Only seconds are
        // zero-padded.
        int hours = (int) (millis / (1000 * 60 * 60));
        int minutes = (int) (millis % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((millis % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        return (hours > 0 ? hours + ":" : "") + minutes + ":" + (seconds < 10 ? "0" + seconds : "" + seconds);
    }
}

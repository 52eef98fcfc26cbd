// Stand-in for the Mobile Ads SDK (not served here): an interstitial's inner ad object, under the
// shrunk name the app calls; e is the loaded ad, null until a load completes.
package c.d.b.a.e.a;

public class fo2 {
    public c.d.b.a.a.k e;
}

// Stand-in for the Mobile Ads SDK (not served here): an ad's listener, under the shrunk name the
// app calls.
package c.d.b.a.a;

public interface c_2 {
    /** Runs once the ad has loaded. */
    void B();
}

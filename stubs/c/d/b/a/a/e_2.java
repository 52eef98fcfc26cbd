// Stand-in for the Mobile Ads SDK (not served here): an ad request and its builder, under the
// shrunk names the app calls.
package c.d.b.a.a;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}

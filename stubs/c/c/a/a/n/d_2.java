// Stand-in for the app-update checker library (not served here): where the checker looks for the
// latest version, under the shrunk name the app calls.
package c.c.a.a.n;

public enum d_2 {
    GOOGLE_PLAY
}

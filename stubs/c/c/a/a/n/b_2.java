// Stand-in for the app-update checker library (not served here): how the checker tells its
// answer, under the shrunk name the app calls.
package c.c.a.a.n;

public enum b_2 {
    DIALOG
}

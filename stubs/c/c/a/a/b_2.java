// Stand-in for the app-update checker library (not served here): the checker's settings, under
// the shrunk names the app calls.
package c.c.a.a;

import android.content.Context;

public class b_2 {
    public final Context a;
    public c.c.a.a.n.d_2 d;
    public c.c.a.a.n.b_2 c_4;
    public String k;
    public Boolean t;
    /** Tells also when the app is up to date. */
    public Boolean g;
    public k n;

    public b_2(Context context) {
        this.a = context;
    }
}

// Stand-in for the Mobile Ads SDK (not served here): the banner view, under the shrunk name the
// app calls. A load records its request; nothing is fetched or drawn.
package c.d.b.a.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class i extends View {
    public e_2 request;

    public i(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request. */
    public void a(e_2 request) {
        this.request = request;
    }
}

// Stand-in for the Mobile Ads SDK (not served here): the banner view that activity_song_play holds.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdView extends c.d.b.a.a.i {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

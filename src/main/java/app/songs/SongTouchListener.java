/*
 * Turns taps on RecyclerView rows into song selection. Each intercepted touch is hit-tested
 * against the visible children, and the found view is stored on the activity. When the gesture
 * detector reports a tap, the row's adapter position becomes the current index and the song is
 * selected and loaded. Interception always returns false, so the list keeps handling the events.
 */
package app.songs;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrafen.SongPlayActivity;

public class SongTouchListener implements RecyclerView.OnItemTouchListener
{
    public final SongPlayActivity activity;
    public final GestureDetector gestureDetector;

    public SongTouchListener(SongPlayActivity songPlayActivity)
    {
        this.activity = songPlayActivity;
        // Only onSingleTapUp returns true, so the detector reports true when the finger lifts at
        // the end of a tap.
        this.gestureDetector = new GestureDetector(songPlayActivity, new GestureDetector.SimpleOnGestureListener()
        {
            @Override
            public boolean onSingleTapUp(MotionEvent event)
            {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e)
    {
        float eventX = e.getX();
        float eventY = e.getY();
        View targetView=null;
        RecyclerView.ViewHolder viewHolder = null;

        int childCount = rv.getChildCount();
        // Loop through children in reverse order (front-to-back)
        View child;
        // The last-drawn child is checked first, so where children overlap the one on top wins.
        // Translation is added so shifted rows are hit where they appear. The bounds include their
        // edges.
        for (int i = childCount - 1; i >= 0; i--)
        {
            child = rv.getChildAt(i);

            float translationX = child.getTranslationX();
            float translationY = child.getTranslationY();

            // Check if eventX and eventY are within the bounds of the child
            if (eventX >= child.getLeft() + translationX &&
                    eventX <= child.getRight() + translationX &&
                    eventY >= child.getTop() + translationY &&
                    eventY <= child.getBottom() + translationY) {
                targetView = child;
                break;
            }
        }

        // Overwritten on every event, and set to null when the touch misses all rows.
        this.activity.touchedView = targetView;

        // The detector is fed only while a row is under the finger, so events outside every row
        // never reach it.
        if (this.activity.touchedView != null && this.gestureDetector.onTouchEvent(e))
        {

            int adapterPosition=-1;

             // adapterPosition stays -1 when no holder is found for the view.
             viewHolder = rv.getChildViewHolder(activity.touchedView);
            if (viewHolder != null) {
                adapterPosition = viewHolder.getAdapterPosition();
            }
            this.activity.touchedPosition = adapterPosition;
            // The index is set before selectSong and loadSong, unlike the next and previous
            // listeners, which update it afterwards.
            activity.currentIndex=this.activity.touchedPosition;
            this.activity.selectSong(activity.currentIndex);
            this.activity.loadSong(activity.currentIndex);
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}

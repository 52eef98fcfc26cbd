/*
 * Spins and moves an image view while a value animator runs. Each update scales a fixed spin
 * angle, a horizontal offset and a vertical drop by the animated value, so the view travels from
 * its start toward past the bottom of the screen.
 */
package app.songs;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.garrafen.SongPlayActivity;

import java.util.Random;

public class RandomFlyAnimator implements ValueAnimator.AnimatorUpdateListener
{
    public final SongPlayActivity activity;
    public final int horizontalOffset;
    public final ImageView imageView;
    public final int spinAngle;
    
    public RandomFlyAnimator(SongPlayActivity activity, ImageView imageView)
    {
        this.activity = activity;
        this.imageView = imageView;
        // Math.random() * 101 truncates to 0 through 100, so the spin angle ranges from 50 to 150
        // degrees.
        this.spinAngle = (int)(Math.random() * 101.0) + 50;
        // Picks 0 through displayRect.right - 1; nextInt throws if right is not positive.
        this.horizontalOffset = new Random().nextInt(activity.displayRect.right);
    }
    
    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        float percent = (float)animation.getAnimatedValue();
        imageView.setRotation(spinAngle * percent);
        // Subtracting 40 shifts the end point left: an offset of 500 ends 460 px right at full
        // progress, and 0 ends 40 px left.
        imageView.setTranslationX((horizontalOffset - 40) * percent);
        float margin = this.activity.displayRect.bottom;
        float offset = this.activity.density * 200.0F;
        // At percent 1, with bottom 1920 and density 2, the view ends 1920 + 400 = 2320 px
        // lower.
        imageView.setTranslationY((offset + margin) * percent);
    }
}

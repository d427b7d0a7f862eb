// Stand-in for SpinKit's Sprite (com.github.ybq:Android-SpinKit, not served by Maven Central),
// under the shortened name the code imports: a drawable with draw bounds, alpha and a looping
// animator made by r() (onCreateAnimation), started after t() (setAnimationDelay).
package ha;

import android.animation.ValueAnimator;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class f_2 extends Drawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    /**
     * Alpha is the only animated property kept; SpinKit's Sprite also holds scale, rotation and
     * translation, which its draw applies.
     */
    private int alpha = 255;
    private int animationDelay;
    private int color = 0xFFFFFFFF;
    /**
     * Set only by v(); SpinKit's Sprite also copies the drawable's bounds here whenever they
     * change.
     */
    private final Rect drawBounds = new Rect();
    private ValueAnimator animator;

    public abstract ValueAnimator r();

    public void t(int animationDelay) {
        this.animationDelay = animationDelay;
    }

    public int getAnimationDelay() {
        return animationDelay;
    }

    public void v(int left, int top, int right, int bottom) {
        drawBounds.set(left, top, right, bottom);
    }

    public Rect d() {
        return drawBounds;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (animator == null) {
            animator = r();
        }
        if (animator != null && !animator.isStarted()) {
            animator.addUpdateListener(this);
            animator.setStartDelay(animationDelay);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.end();
            animator = null;
        }
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidateSelf();
    }
}

// Stand-in for SpinKit's circle sprite container (com.github.ybq:Android-SpinKit, not served by
// Maven Central), shortened name as imported: holds the children made by O() (onCreateChild) and
// draws child i turned by i * 360 / count around the centre; L() counts, K(i) gets a child.
package ha;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class a_2 extends f_2 implements Drawable.Callback {
    private f_2[] children;

    protected abstract f_2[] O();

    /**
     * Built on first use rather than in the constructor as in SpinKit, so O() runs after the
     * subclass's own fields are set.
     */
    private f_2[] children() {
        if (children == null) {
            children = O();
            for (f_2 child : children) {
                child.setCallback(this);
            }
        }
        return children;
    }

    public int L() {
        return children().length;
    }

    public f_2 K(int index) {
        return children()[index];
    }

    @Override
    public ValueAnimator r() {
        return null;
    }

    @Override
    public void setColor(int color) {
        super.setColor(color);
        for (f_2 child : children()) {
            child.setColor(color);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int count = L();
        for (int i = 0; i < count; i++) {
            int save = canvas.save();
            canvas.rotate(i * 360f / count, bounds.centerX(), bounds.centerY());
            K(i).draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    /**
     * Children keep their bounds here; SpinKit's container hands the new bounds on to every child.
     */
    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
    }

    @Override
    public void start() {
        for (f_2 child : children()) {
            child.start();
        }
    }

    @Override
    public void stop() {
        for (f_2 child : children()) {
            child.stop();
        }
    }

    @Override
    public boolean isRunning() {
        for (f_2 child : children()) {
            if (child.isRunning()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}

// Stand-in for SpinKit's ShapeSprite (com.github.ybq:Android-SpinKit, not served by Maven
// Central), shortened name as imported: draws its shape J() (drawShape) in its colour and alpha.
package ha;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public abstract class e_2 extends f_2 {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public abstract void J(Canvas canvas, Paint paint);

    @Override
    public ValueAnimator r() {
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        int color = getColor();
        paint.setColor(color);
        paint.setAlpha(Math.round(Color.alpha(color) * getAlpha() / 255f));
        J(canvas, paint);
    }
}

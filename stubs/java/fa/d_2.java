// Stand-in for SpinKit's SpriteAnimatorBuilder (com.github.ybq:Android-SpinKit, not served by
// Maven Central), shortened name as imported: a(fractions, alphas) keyframes the alpha, c() sets
// the duration, d() the easing fractions (linear between keyframes here), b() builds a looping
// animator.
package fa;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import ha.f_2;

public class d_2 {
    private final f_2 sprite;
    private final List<PropertyValuesHolder> holders = new ArrayList<>();
    private long duration = 2000;

    public d_2(f_2 sprite) {
        this.sprite = sprite;
    }

    public d_2 a(float[] fractions, Integer... alpha) {
        Keyframe[] keyframes = new Keyframe[Math.min(fractions.length, alpha.length)];
        for (int i = 0; i < keyframes.length; i++) {
            keyframes[i] = Keyframe.ofInt(fractions[i], alpha[i]);
        }
        holders.add(PropertyValuesHolder.ofKeyframe("alpha", keyframes));
        return this;
    }

    public d_2 c(long duration) {
        this.duration = duration;
        return this;
    }

    public d_2 d(float... fractions) {
        return this;
    }

    public ValueAnimator b() {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(sprite,
                holders.toArray(new PropertyValuesHolder[0]));
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }
}

/*
 * Animated voice level view that draws either a scrolling row of bars or a sine wave inside a
 * gradient border. setVolume raises a target amplitude when the volume passes a threshold. Each
 * animation step moves the current amplitude toward it while the increase flag holds, and
 * otherwise decays it to a floor of 10. onDraw draws the chosen mode and schedules the next frame,
 * so the view keeps animating while it is shown.
 */
package com.ralbenex.batterymanager.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.fullstack.AnimalTranslator.R;
import com.ralbenex.batterymanager.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class VoiceLineView extends View {

    public final int lineMode = 0x00;  // 墨水模式
    public final int barMode = 0x01;   // 柱状模式

    public int mode;  // 模式
    public int lineColor = Color.BLACK;  // 墨水颜色
    public int barColor = Color.BLACK;   // 柱状颜色
    public float lineWidth = 4f;   // 墨水宽度

    public int sensitivity = 4;    // 灵敏度
    public float maxVolume = 100f; // 最大可识别音量
    public Paint paint;

    public float phase = 0;    // 控制绘画阶段
    public boolean increase = false;   // 是否增加音量，避免渐变衔接时折线

    public float envelope = 1f;
    // 最大振幅
    public float mAmplitude = 10f;
    // 边框宽度
    public int strokeWidth = 0;
    /**
     * 绘图的步长
     */
    public int step = 1;

    public float targetAmplitude = 1f;

    public long offset = 50;   // 柱状模式所用到的偏移量

    // 柱状模式所用到的参数 start
    public float barWidth = 25;    // 柱的宽度（每一个柱）
    public float barGap = 5;       // 左右two个柱之间的间隔
    public float barThickness = 4; // 每一个柱的最小厚度（振幅为0时的厚度）
    public List<Rect> barRects;    // 用来控制一帧的柱
    // 柱状模式所用到的参数 end

    public long lastFrameTime = 0;
    /**
     * Minimum milliseconds between wave updates. Frames drawn sooner reuse the previous phase and
     * amplitude.
     */
    public int frameInterval = 90;

    public List<Path> wavePaths = null;

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mode == barMode) {
            drawBars(canvas);
        } else {
            drawWave(canvas);
        }

        // 刷新view
        scheduleRedraw();
    }

    /**
     * 绘制渐变边框和波纹
     */
    public final void drawWave(Canvas canvas) {
        updateWaveState();
        // Built on the first draw. The paint is shared with drawBars, so whichever mode draws
        // first sets up its shader and stroke.
        if (paint == null) {

            int[] colors = {
                    Color.parseColor("#40A9FF"),
                    Color.parseColor("#FF7FBD"),
            };

            final LinearGradient mLinearGradient = new LinearGradient(
                    0,   // x0
                    DisplayUtil.getScreenHeight(getContext()) / 2,
                    DisplayUtil.getScreenWidth(getContext()), // x1
                    DisplayUtil.getScreenHeight(getContext()) / 2,
                    colors[0], colors[1],
                    Shader.TileMode.CLAMP);
            paint = new Paint();
            paint.setShader(mLinearGradient);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
        }

        canvas.save();
        canvas.drawRoundRect(new RectF(strokeWidth / 2, strokeWidth, getWidth() - strokeWidth / 2, getHeight() - strokeWidth), DisplayUtil.dpToPx(getContext(), 15.0f), DisplayUtil.dpToPx(getContext(), 15.0f), paint);
        // 波纹的垂直中心
        int SY = getHeight() / 2;
        for (int i = 0; i < wavePaths.size(); i++) {
            wavePaths.get(i).reset();
            wavePaths.get(i).moveTo(getWidth(), getHeight() / 2);
        }

        // Walks right to left in steps of step px. The envelope 4A·x/w − 4A·x²/w² is 0 at both
        // edges and peaks at A in the middle. Example: w = 1000 and A = 10 at x = 500 give 20 − 10
        // = 10.
        for (float i = getWidth() - 1; i >= 0; i -= step) {
            envelope = 4 * mAmplitude * i / getWidth() -
                    4 * mAmplitude * i * i / getWidth() / getWidth();
            // The two sine terms are the same, so y equals envelope·sin(...)·(2j − 15)/20. For the
            // single path j = 1 that is −0.65 times the sine, and the phase shifts it on each
            // update.
            for (int j = 1; j <= wavePaths.size(); j++) {
                // 左边渐变系数 i * 4 * mAmplitude / getWidth()
                // 右边渐变系数 4 * mAmplitude * i * i / getWidth() / getWidth()
                final float y = (float) (envelope * Math.sin(
                        Math.PI * (i - Math.pow(1.22, j)) / 180 - phase)) * j * 2 / 20 -
                        (float) (envelope * Math.sin(
                                Math.PI * (i - Math.pow(1.22, j)) / 180 - phase)) * 15 / 20;

                //波纹
                wavePaths.get(j - 1).lineTo(i, y + SY);
            }
        }

        // The last path is drawn opaque. Earlier ones get alpha i·130/20, so the first gets 0 and
        // is skipped, and with one path only the opaque one is drawn.
        for (int i = 0; i < wavePaths.size(); i++) {
            if (i == (wavePaths.size() - 1)) {
                paint.setAlpha(0XFF);
            } else {
                paint.setAlpha((i * 130) / 20);
            }
            if (paint.getAlpha() > 0) {
                canvas.drawPath(wavePaths.get(i), paint);
            }
        }
        canvas.restore();
    }

    public final void drawBars(Canvas canvas) {
        if (paint == null) {
            paint = new Paint();
            paint.setColor(barColor);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
        }

        if (barRects == null) {
            barRects = new LinkedList<>();
        }

        int reserve = (int) (barGap + barWidth);
        // A bar is added only when offset mod (gap + width) is under 6. Since offset grows by 6
        // each frame, that is once per bar pitch: every 5th frame with width 25 and gap 5.
        if (offset % reserve < 6) {
            // 当前点的矩形 Left
            int left = (int) (-barWidth - 10 - offset + (offset % reserve));

            // 当前点的矩形 Top
            float f1 = (getHeight() / 2 - barThickness / 2);
            // Amplitude 10 is the resting floor and draws only barThickness. Any other amplitude
            // adds half of itself above and below the centre.
            float f2 = mAmplitude == 10 ? 0 : mAmplitude / 2;
            int top = (int) (f1 - f2);

            // 当前点的矩形 Right
            int right = (int) (-10 - offset + (offset % reserve));

            // 当前点的矩形 Bottom
            f1 = getHeight() / 2 + barThickness / 2;
            f2 = mAmplitude == 10 ? 0 : mAmplitude / 2;
            int bottom = (int) (f1 + f2);

            Rect rect = new Rect(left, top, right, bottom);
            // Keeps about one bar per pitch across the width, plus a margin, by dropping the
            // oldest bar, which is the rightmost one.
            if (barRects.size() > getWidth() / (barGap + barWidth) + 2) {
                barRects.remove(0);
            }
            barRects.add(rect);
        }

        canvas.translate(offset, 0);
        for (int i = barRects.size() - 1; i >= 0; i--) {
            canvas.drawRect(barRects.get(i), paint);
        }

        offset(); // 每一帧后相关成员变量改变
    }

    /**
     * Attributes are read by index into the VoiceViewAttrs styleable. Bar sizes are read only in
     * bar mode and wave settings only otherwise, so wavePaths stays null in bar mode and the
     * border width is fixed at 3 dp.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VoiceViewAttrs);
        mode = typedArray.getInt(9, lineMode);

        maxVolume = typedArray.getFloat(2, 100f);
        sensitivity = typedArray.getInt(8, 4);
        strokeWidth = DisplayUtil.dpToPx(getContext(), 3.0f);
        barColor = typedArray.getColor(10, Color.BLACK);
        // 柱状模式的读取
        if (mode == barMode) {
            barWidth = typedArray.getDimension(7, 25);
            barGap = typedArray.getDimension(6, 5);
            barThickness = typedArray.getDimension(5, 4);
        } else {
            lineColor = typedArray.getColor(3, Color.BLACK);
            lineWidth = typedArray.getDimension(4, 4);
            frameInterval = typedArray.getInt(1, 90);
            step = typedArray.getInt(0, 1);
            wavePaths = new ArrayList<>(1);
            wavePaths.add(new Path());
        }
        typedArray.recycle();
    }

    /**
     * Advances the phase by 1.5 and steps the amplitude only on the first call or once more than
     * frameInterval ms have passed. Otherwise it returns and the frame repeats the last shape.
     */
    public final void updateWaveState() {
        if (lastFrameTime == 0) {
            this.lastFrameTime = System.currentTimeMillis();
            this.phase += 1.5f;
        } else {
            if (System.currentTimeMillis() - lastFrameTime > frameInterval) {
                this.lastFrameTime = System.currentTimeMillis();
                this.phase += 1.5f;
            } else {
                return;
            }
        }
        // Steps are integer fractions of the height. Example with height 600: the amplitude rises
        // 20 per update while increase holds, then falls 20 at a time, or 10 when under 20, and is
        // clamped to 10 once it reaches 10 or less.
        if (mAmplitude < targetAmplitude && increase) {
            mAmplitude += getHeight() / 30;
        } else {
            increase = false;
            if (mAmplitude <= 10) {
                mAmplitude = 10;
            } else if (mAmplitude < (getHeight() / 30)) {
                mAmplitude -= getHeight() / 60;
            } else {
                mAmplitude -= getHeight() / 30;
            }
        }
    }

    /**
     * Bar-mode counterpart of updateWaveState with no time gate. It scrolls by 6 each frame and
     * applies the same rise and decay.
     */
    public final void offset() {
        // 改变矩形位置、每一个柱高度
        this.offset += 6;
        if (mAmplitude < targetAmplitude && increase) {
            mAmplitude += getHeight() / 30;
        } else {
            increase = false;
            if (mAmplitude <= 10) {
                mAmplitude = 10;
            } else if (mAmplitude < (getHeight() / 30)) {
                mAmplitude -= getHeight() / 60;
            } else {
                mAmplitude -= getHeight() / 30;
            }
        }
    }

    /**
     * Bar mode redraws after 30 ms. Wave mode invalidates at once and relies on frameInterval to
     * pace its motion.
     */
    public void scheduleRedraw() {
        int delay = 30;
        if (mode == barMode) {
            postInvalidateDelayed(delay);
        } else {
            invalidate();
        }
    }

    public void setVolume(int volume) {
        // Quieter volumes leave the target unchanged. The defaults give a threshold of 100·4/25 =
        // 16, and volume 50 on a 300 px view sets the target to 50·300/2/100 = 75.
        if (volume > (maxVolume * (float) sensitivity / 25f)) {
            increase = true;
            targetAmplitude = volume * getHeight() / 2 / maxVolume;
        }
    }
}

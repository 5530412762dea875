/*
 * Draws an endlessly spinning arc: one animator moves the arc's start from 0 to 360 degrees each
 * second, another varies its length through 30, 60, 120, 90, 60 and 30 degrees over the same
 * second, and onDraw reads both values on every frame. Both are created lazily on the first draw
 * and restarted once per rotation by a self-posting runnable.
 */
package app.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.sharkvpn.unlimitedvpn.ipchanger.R;

import androidx.core.content.ContextCompat;

public class PointToLineRotate extends View {

    private float piValue = (float) Math.PI;//Math.PI
    private float startAngle = 0f;
    private float sweepAngle = 0f;
    private float baseAngle  = 0f;
    private int   strokeWidth= 14;
    private Paint paint      = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator sweepAnimator;
    private ValueAnimator rotateAnimator;

    /**
     * @desc 赋值
     */
    public PointToLineRotate(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(ContextCompat.getColor(context, R.color.color_connecting));
    }

    private void startAnimations() {
        if(rotateAnimator == null)
            rotateAnimator = createRotationAnimator(0f, 360f);
        else
            rotateAnimator.start();

        if(sweepAnimator == null)
            sweepAnimator = createSweepAnimator(30f, 60f, 120f, 90f, 60f, 30f);
        else
            sweepAnimator.start();

        // Re-runs this method after one rotation, restarting both animators and requesting a
        // redraw so the next cycle starts drawing.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startAnimations();
                invalidate();
            }
        }, rotateAnimator.getDuration());
    }

    private ValueAnimator createSweepAnimator(float... values) {
        ValueAnimator sweepAnimator = ValueAnimator.ofFloat(values);
        sweepAnimator.setInterpolator(new LinearInterpolator());
        sweepAnimator.setDuration(1000);
        sweepAnimator.start();
        return sweepAnimator;
    }

    private ValueAnimator createRotationAnimator(float... values) {
        ValueAnimator rotateAnimator = ValueAnimator.ofFloat(values);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setDuration(1000);
        rotateAnimator.start();
        return rotateAnimator;
    }


    /**
     * @desc 绘制
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF oval = new RectF();
        // Insetting by half the 14 px stroke (7 px) keeps the stroke inside the view's bounds.
        oval.set(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);
        // Must run before the animated values are read below, which need both animators to exist.
        if(rotateAnimator == null) {
            startAnimations();
        }

        // The negated sweep draws the arc counter-clockwise from startAngle.
        sweepAngle = -(float)sweepAnimator.getAnimatedValue();
        startAngle = (float)rotateAnimator.getAnimatedValue();

        canvas.drawArc(oval, startAngle, sweepAngle, false, paint);

        // Redraws keep chaining only while an animator runs; the posted runnable restarts them.
        if(sweepAnimator.isRunning() || rotateAnimator.isRunning()) {
            invalidate();
        }
    }
}

/*
 * Plays a one-shot confirmation animation and then reports when it has faded out. onSizeChanged
 * derives the centre, the radii and a three-point tick path from the view's size.
 * setEnterCoolHookViewListener drives a 1200 ms linear animator whose frames set the radii,
 * colours and tick tip that onDraw paints. When it ends, a view animation plays, and its end calls
 * the listener. The geometry comes only from onSizeChanged, so frames that run before layout use
 * zero radii and an empty path.
 */
package com.norretor.commons.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.norretor.commons.R;

import androidx.core.content.ContextCompat;

public class EnterCoolHookView extends View {

    /**
     * Everything from here to strokeWidth is set in onSizeChanged, in pixels.
     */
    private int height, width;
    private int centerX, centerY;
    private Paint paint;
    private int maxRadius;
    private int firstRippleRadius;
    private int centerRadius;
    private int innerRadius;
    private int tickStartX, tickStartY;
    private int tickMidX, tickMidY;
    private int tickEndX, tickEndY;
    private int strokeWidth;
    private Path tickPath;
    private Path tickPath2;
    private PathMeasure pathMeasure;
    /**
     * Current tip of the tick as x and y. It stays at 0,0 until the tick phase begins, and onDraw
     * reads that as "no tick yet".
     */
    private float[] tickPosition;
    private float pathLength;
    private int secondRippleRadius;
    private int centerColor;
    private int firstRippleColor;
    private int secondRippleColor;
    private ValueAnimator animator;
    private OnDismissListener listener;

    public interface OnDismissListener {
        void onDismiss();
    }

    public EnterCoolHookView(Context context) {
        this(context, null);
    }

    public EnterCoolHookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        CornerPathEffect effect = new CornerPathEffect(10);
        paint.setPathEffect(effect);

        tickPath2 = new Path();
        tickPath = new Path();
        // The path is still empty here; onSizeChanged fills it and calls setPath again.
        pathMeasure = new PathMeasure(tickPath2, false);
        tickPosition = new float[2];
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
        width = w;
        centerX = width >> 1;
        centerY = height >> 1;
        // Sizes scale with the larger side. For a 200x100 view this is 200, which gives centre
        // 100,50, maxRadius 100 and innerRadius 51.
        int outerRadius = Math.max(width, height);
        maxRadius = outerRadius >> 1;
        innerRadius = (int) (maxRadius * 0.5147541f);

        // For the same 200x100 view: radius 18, subRadius 13 and spaceX 3.
        int radius = (int) (0.18360655f * outerRadius / 2);
        int subRadius = (int) (0.13114753f * outerRadius / 2);
        int spaceX = (int) (radius * 0.2f);

        // The tick then runs from 85,50 down to 98,63 and up to 121,37. The x offsets move it 3 px
        // right of centre, and the last point is higher on screen than the first because y grows
        // downward.
        tickStartX = centerX + spaceX - radius;
        tickStartY = centerY;
        tickMidX = centerX + spaceX - (radius - subRadius);
        tickMidY = centerY + subRadius;
        tickEndX = (centerX + spaceX) + radius;
        tickEndY = centerY - subRadius;
        tickPath2.reset();
        tickPath2.moveTo(tickStartX, tickStartY);
        tickPath2.lineTo(tickMidX, tickMidY);
        tickPath2.lineTo(tickEndX, tickEndY);
        pathMeasure.setPath(tickPath2, false);
        // The length is cached once per size, so each frame can turn its fraction into a distance
        // along the tick.
        pathLength = pathMeasure.getLength();
        // 3 px for the 200x100 example.
        strokeWidth = (int) (outerRadius * 0.019672131f);
    }

    @SuppressLint("ResourceType")
    public void setEnterCoolHookViewListener(OnDismissListener listener) {
        this.listener = listener;
        if (animator != null && animator.isRunning()) {
            // Without its listeners, the cancelled animation does not start the dismiss early.
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                // For the first 40% of the run (480 ms), the centre circle grows and fades in. At
                // 0.2 of the run the local fraction is 0.5, so the alpha is 127 and the radius is
                // half of innerRadius.
                if (fraction < 0.4f) {
                    fraction = fraction / 0.4f;
                    centerColor = (((int) (255 * fraction) << 24) | (ContextCompat.getColor(getContext(), R.color.commons_cook_hook_view_inner_circle)));
                    centerRadius = (int) (innerRadius * fraction);
                } else {
                    // The remaining 720 ms are rescaled to 0..1. The first ripple spans 0..0.7 of
                    // that range, and the second spans 0.3..1, so they overlap.
                    fraction = (fraction - 0.4f) / 0.6f;
                    float firstRippleFraction = fraction / 0.7f;
                    float secondRippleFraction = (fraction - 0.3f) / 0.7f;
                    if (firstRippleFraction <= 1f) {
                        // At a ripple fraction of 1 this reaches maxRadius. After that, the first
                        // ripple's values stop updating and keep those of its last frame.
                        firstRippleRadius = (int) (firstRippleFraction + firstRippleFraction * (maxRadius - firstRippleFraction));
                        firstRippleColor = 0x338FE1FD;
                        if (firstRippleFraction >= 0.5f) {
                            // The first three characters of the colour string are dropped and the
                            // rest is parsed as hex RGB, which then gets a computed alpha.
                            String substring = getResources().getString(R.color.commons_cook_hook_view_first_ripple).substring(3).trim();
                            int result = Integer.parseInt(substring, 16);
                            // In the second half of the ripple, the alpha falls linearly from 51
                            // at 0.5 to 0 at 1. For example, 0.75 gives 25.
                            firstRippleColor = (int) ((1 - firstRippleFraction) * 51.0f * 2.0f) << 24 | result;
                        }
                    }

                    // Before the second ripple starts, its fraction is negative, so its radius
                    // stays 0 and onDraw skips it.
                    if (secondRippleFraction >= 0f) {
                        secondRippleRadius = (int) (firstRippleFraction + secondRippleFraction * (maxRadius - firstRippleFraction));
                        secondRippleColor = 0x338FE1FD;
                        if (secondRippleFraction >= 0.5f) {
                            String substring = getResources().getString(R.color.commons_cook_hook_view_second_ripple).substring(3).trim();
                            int result = Integer.parseInt(substring, 16);
                            secondRippleColor = (int) ((1 - secondRippleFraction) * 51.0f * 2.0f) << 24 | result;
                        }
                    }

                    // The tick is traced over the first quarter of this phase (180 ms).
                    // Multiplying by 4 maps it onto the full path length; later frames hold
                    // its end.
                    pathMeasure.getPosTan(pathLength * Math.min(fraction * 4, 1f), tickPosition, null);
                }

                // Each frame only updates fields; the drawing happens in the onDraw this
                // schedules.
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The dismiss step starts only after a full run ends, because a cancelled run's
                // listeners are removed first.
                startDismissAnimation();
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    @Override
    @SuppressLint("ResourceType")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The ripples are filled before the centre circle, so the centre paints over them.
        paint.setStyle(Paint.Style.FILL);
        if (firstRippleRadius != 0) {
            paint.setColor(firstRippleColor);
            canvas.drawCircle(centerX, centerY, firstRippleRadius, paint);
        }
        if (secondRippleRadius != 0) {
            paint.setColor(secondRippleColor);
            canvas.drawCircle(centerX, centerY, secondRippleRadius, paint);
        }
        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, centerRadius, paint);


        // This skips the tick until getPosTan has produced a tip. A tip with either coordinate at
        // exactly 0 is also skipped.
        if (tickPosition[0] == 0 || tickPosition[1] == 0) {
            return;
        }
        tickPath.reset();
        tickPath.moveTo(tickStartX, tickStartY);
        // Once the tip is past the tick's bend, the bend point is added. Before that, the straight
        // line from the start to the tip already follows the first leg.
        if (tickPosition[0] > tickMidX) {
            tickPath.lineTo(tickMidX, tickMidY);
        }
        tickPath.lineTo(tickPosition[0], tickPosition[1]);
        // The colour resource is read and parsed on every draw.
        String color = getResources().getString(R.color.commons_cook_hook_view_tick);
        paint.setColor(Color.parseColor(color));
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(tickPath, paint);
    }

    /**
     * Loads the dismiss animation and overrides its timing. It waits 1000 ms, runs for 500 ms, and
     * then notifies the listener, so onDismiss comes 1.5 s after the drawn animation ends.
     */
    private void startDismissAnimation() {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.commons_enter_cool_hook_dimiss_anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        anim.setDuration(500);
        anim.setStartOffset(1000);
        startAnimation(anim);
    }
}

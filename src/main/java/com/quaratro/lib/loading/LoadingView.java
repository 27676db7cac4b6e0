/*
 * Draws four white dots around its center that spin and pulse through two looping animators.
 * Animation is off until enableAnim is called. The animators start then, or on the owner's
 * ON_START. They end on ON_STOP and are discarded on ON_DESTROY or when the view leaves its
 * window. Update listeners write rotateCircle and centerLine and request a redraw, and onDraw
 * reads both fields.
 */
package com.quaratro.lib.loading;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class LoadingView extends View implements LifecycleObserver {

    private Context context;
    private Paint mPaint;
    /**
     * Distance in px from the center to each dot. It is set to 14dp on a size change, then
     * animated between 14dp and 10dp.
     */
    private float centerLine;
    private float rotateCircle = 0f;
    private int circleRadius;
    private int width;
    private int height;
    private AnimatorSet animatorSet;
    private Lifecycle lifecycle;
    /**
     * startAnim does nothing while this is false, so an ON_START that arrives before enableAnim
     * creates no animators.
     */
    private boolean enable = false;

    public LoadingView(Context context) {
        super(context);
        initialize(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        // addObserver replays events up to the current state. Because LoadingDialog calls this
        // before enableAnim, a replayed ON_START finds enable false; enableAnim handles that case.
        this.lifecycle.addObserver(this);
    }

    private void initialize(Context context) {
        this.context = context;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void startAnim() {
        if (enable) {
            // Built once and reused. It is null again after stopAnim, so the next call rebuilds
            // it.
            if (animatorSet == null) {
                // The four dots repeat every 90°, so restarting from 0 every 900 ms looks like a
                // continuous spin.
                ValueAnimator rotateCircleAnim = ValueAnimator.ofFloat(0f, 90f);
                rotateCircleAnim.setInterpolator(new DecelerateInterpolator(2));
                rotateCircleAnim.setRepeatCount(ValueAnimator.INFINITE);
                rotateCircleAnim.setRepeatMode(ValueAnimator.RESTART);
                rotateCircleAnim.setDuration(900);
                rotateCircleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        rotateCircle = (float) animation.getAnimatedValue();
                        postInvalidate();
                    }
                });

                // At density 2 this runs from 28 to 20 px. REVERSE with 450 ms gives one
                // in-and-out pulse per 900 ms, which matches one rotation step.
                ValueAnimator centerLineAnim = ValueAnimator.ofFloat(dip2px(context, 14), dip2px(context, 10));
                centerLineAnim.setInterpolator(new AccelerateInterpolator());
                centerLineAnim.setRepeatCount(ValueAnimator.INFINITE);
                centerLineAnim.setRepeatMode(ValueAnimator.REVERSE);
                centerLineAnim.setDuration(450);
                centerLineAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        centerLine = (float) animation.getAnimatedValue();
                        postInvalidate();
                    }
                });

                animatorSet = new AnimatorSet();
                animatorSet.play(rotateCircleAnim).with(centerLineAnim);
            }
            // Guards against starting twice when both enableAnim and ON_START call this method.
            if (!animatorSet.isStarted()) {
                animatorSet.start();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void pauseAnim() {
        if (animatorSet != null && animatorSet.isRunning()) {
            // Stops the set but keeps the object, so a later ON_START starts it again.
            animatorSet.end();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void stopAnim() {
        if (animatorSet != null) {
            // cancel, then null, so a later startAnim builds fresh animators.
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    public void enableAnim() {
        enable = true;
        // With no lifecycle, or an owner already started (ON_START will not arrive again), start now.
        if (lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            startAnim();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The dialog is gone: its animators end and its owner's later events no longer reach it.
        stopAnim();
        if (lifecycle != null)
            lifecycle.removeObserver(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;

        // Resets to the pulse's starting distance. At density 3, centerLine is 42 px and
        // circleRadius is 18 px.
        centerLine = dip2px(context, 14);
        circleRadius = dip2px(context, 6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // The origin moves to the view's center, using integer division of the size.
        canvas.translate(width / 2, height / 2);

        canvas.save();
        canvas.rotate(rotateCircle);

        canvas.save();
        // Each pass turns another 90°, so the dots sit at 90, 180, 270 and 360 degrees plus
        // rotateCircle. translate then moves centerLine up along the rotated axis.
        for (int i = 0; i < 4; i++) {
            canvas.rotate(90);
            canvas.save();
            canvas.translate(0, -centerLine);
            canvas.drawCircle(0, 0, circleRadius, mPaint);
            canvas.restore();
        }
        // These three restores match the three saves made before the loop.
        canvas.restore();
        canvas.restore();
        canvas.restore();
    }

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values to the nearest int; for example, 6dp at density 1.5
        // gives 9.0 + 0.5 = 9.5, which becomes 9.
        return (int) (dipValue * scale + 0.5f);
    }
}

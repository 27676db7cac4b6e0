/*
 * Draws a filled wave band across the view and can scroll it sideways without end. onSizeChanged
 * sets the vertical centre and how many wavelengths to build from the view size. onDraw rebuilds
 * one Path each frame from those values plus mOffset. startAnim drives mOffset from 0 to one
 * wavelength on a repeating linear animator whose updates request a redraw, and detaching the view
 * cancels that animator.
 */
package com.welritro.soundtools.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welritro.soundtools.R;

public class WaveView extends View {
    /**
     * Wavelength in pixels; the animator sweeps mOffset across exactly this range.
     */
    private int mWaveLength = 1000;
    private int mOffset;
    private int mScreenHeight;
    private int mCenterY;
    private int mWaveCount;

    private Paint mCyclePaint;
    private Path mPath;
    private Paint mPaint;
    private int mScreenWidth;
    private ValueAnimator mAnimator;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPath = new Path();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, R.color.water_left_color));
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }



    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mScreenHeight = h;
        mScreenWidth = w;
        // The division is integer: a 1080-pixel width gives 1080/1000 = 1, plus 1.5 is 2.5,
        // rounded to 3 wavelengths, enough for a path that starts one wavelength left of the edge
        // to pass the right edge at offset 0.
        mWaveCount = (int) Math.round(w / mWaveLength + 1.5);
        mCenterY = mScreenHeight / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPath.reset();
        // The path begins one full wavelength left of the view so that, as the offset grows toward
        // mWaveLength, no gap opens at the left edge.
        mPath.moveTo(-mWaveLength + mOffset, mCenterY);
        // Each wavelength is a crest and a trough, shifted right by the animated offset
        for (int i = 0; i < mWaveCount; i++) {
            // With the screen's y axis pointing down, a control point 60 pixels below centre bends
            // this half downward; the next half bends 60 pixels up, so that constant sets the wave
            // height.
            mPath.quadTo(
                    (-mWaveLength * 3 / 4 + i * mWaveLength + mOffset),
                    (mCenterY + 60),
                    (-mWaveLength / 2 + i * mWaveLength + mOffset),
                    mCenterY
            );
            mPath.quadTo(
                    (-mWaveLength / 4 + i * mWaveLength + mOffset),
                    (mCenterY - 60),
                    (i * mWaveLength + mOffset),
                    mCenterY
            );
        }
        // Dropping to the bottom corners and closing turns the wave line into a region filled down
        // to the view's bottom edge.
        mPath.lineTo(mScreenWidth,mScreenHeight);
        mPath.lineTo(0,mScreenHeight);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    public void startAnim(int duration){
        // The offset sweeps exactly one wavelength, so each repeat restarts on an identical shape
        // with no visible jump. A call again replaces the running animator.
        if (mAnimator != null) mAnimator.cancel();
        ValueAnimator va = mAnimator = ValueAnimator.ofInt(0, mWaveLength);
        va.setDuration(duration);
        va.setRepeatCount(ValueAnimator.INFINITE);
        va.setInterpolator(new LinearInterpolator());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffset = (int) animation.getAnimatedValue();
                // postInvalidate schedules onDraw with the new offset and may be called off the UI
                // thread.
                postInvalidate();
            }
        });
        va.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The hosting screen is closed: the endless animator ends with it.
        if (mAnimator != null) mAnimator.cancel();
    }
}

package com.welritro.soundtools.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welritro.soundtools.R;
import com.welritro.soundtools.utils.DensityUtils;

/**
 * A ring whose arc, starting at 12 o'clock, runs clockwise to the percent it shows, with that
 * percent written in the middle. A new target is reached by a short animation.
 */
public class CircleProgressBar extends View {
    private Paint mRingPaint;
    private Paint mArcPaint;
    private Paint mTextPaint;
    private RectF mOval=new RectF();
    private int currentPercent=0;
    private ValueAnimator mAnimator;

    public CircleProgressBar(Context context) {
        this(context,null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int color=ContextCompat.getColor(context,R.color.tab_audio);
        mRingPaint=new Paint();
        mRingPaint.setAntiAlias(true);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(DensityUtils.dp2px(context,4));
        mRingPaint.setColor(Color.LTGRAY);
        mArcPaint=new Paint(mRingPaint);
        mArcPaint.setColor(color);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint=new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(color);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(DensityUtils.dp2px(context,12));
    }

    /**
     * Animates from the percent shown now to percent (0..100) in 500 ms.
     */
    public void setTargetPercent(int percent){
        if(mAnimator!=null){
            mAnimator.cancel();
        }
        mAnimator=ValueAnimator.ofInt(currentPercent,percent);
        mAnimator.setDuration(500);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentPercent=(int) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval, so half of it is kept inside the view.
        float half=mRingPaint.getStrokeWidth()/2;
        mOval.set(half,half,getWidth()-half,getHeight()-half);
        canvas.drawArc(mOval,0,360,false,mRingPaint);
        canvas.drawArc(mOval,-90,360*currentPercent/100.0F,false,mArcPaint);
        // Baseline moved down by half the text's ascent+descent so the text is vertically centred.
        float baseline=getHeight()/2.0F-(mTextPaint.ascent()+mTextPaint.descent())/2;
        canvas.drawText(currentPercent+"%",getWidth()/2.0F,baseline,mTextPaint);
    }
}

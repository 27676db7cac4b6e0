/*
 * Draws six filled circles that rise from fixed fractional start points and repeat their climb. On
 * each draw every bubble moves up by its speed in pixels, its radius grows as it rises, and its
 * alpha falls toward zero at the top. A bubble whose y is zero or less is put back at its start
 * point. Each drawBubble call schedules another redraw 10 ms later, so the animation keeps itself
 * running. onSizeChanged supplies the width, height and size step that the drawing math relies on.
 */
package com.welritro.soundtools.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.welritro.soundtools.R;
import com.welritro.soundtools.domain.BubbleInfo;

import java.util.ArrayList;
import java.util.Random;

public class BubbleAnimView extends FrameLayout {
    private ArrayList<BubbleInfo> mBubbleInfos = new ArrayList<BubbleInfo>();//气泡集合
    private int mTotalWidth;
    private int mTotalHeight;
    private int mFloatTransLowSpeed;
    private int mFloatTransMidSpeed;
    private int mFloatTransFastSpeed;//气泡移动速度
    private Paint mPaint;
    private float mSizeLevel;
    private Resources mResources;
    private Random mRandom;
    /**
     * Each pair gives x and y as fractions of the view's width and height; initStarBubble creates
     * one bubble per pair.
     */
    private static final float[][] STAR_LOCATION = {{0.25f, 0.85f}, {0.35f, 0.87f},
            {0.1f, 0.75f}, {0.45f, 0.92f}, {0.7f, 0.77f}, {0.87f, 0.85f}};
    public BubbleAnimView(Context context) {
        this(context, null);
    }

    public BubbleAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mResources = context.getResources();
        mPaint = new Paint();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, R.color.water_bubble_color));
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        initView();
    }
    private void initView()
    {
        mRandom = new Random();
        // Speeds are in pixels per frame and are truncated to int; on a 3x density screen, for
        // example, they are 1, 2 and 3.
        mFloatTransLowSpeed = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                0.5f, mResources.getDisplayMetrics());
        mFloatTransMidSpeed = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                0.75f, mResources.getDisplayMetrics());
        mFloatTransFastSpeed = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                1.0f, mResources.getDisplayMetrics());
        initStarBubble();
    }

    private void initStarBubble()
    {
        for (int i = 0; i < STAR_LOCATION.length; i++) {
            BubbleInfo bubbleInfo = new BubbleInfo();
            bubbleInfo.startLocation = STAR_LOCATION[i];
            // nextInt(3) yields only 0, 1 or 2, so the default branch is never taken.
            int randomNum = mRandom.nextInt(3);
            switch (randomNum){
                case 0:
                    bubbleInfo.speed = mFloatTransLowSpeed;
                    break;
                case 1:
                    bubbleInfo.speed = mFloatTransMidSpeed;
                    break;
                case 2:
                    bubbleInfo.speed = mFloatTransFastSpeed;
                    break;
                default:
                    bubbleInfo.speed = mFloatTransMidSpeed;
            }

            bubbleInfo.radius =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    4, mResources.getDisplayMetrics());
            mBubbleInfos.add(bubbleInfo);
        }

    }
    /**
     * Adds 4dp to one pixel per mSizeLevel of distance above the bottom; with a height of 1000
     * (step 100), y 850 gives 1 plus 4dp and y 100 gives 9 plus 4dp.
     */
    private float getBubbleSize(int yLocation)
    {
        return (int)((mTotalHeight - yLocation) / mSizeLevel) +
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,4, mResources.getDisplayMetrics());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mTotalWidth = w;
        mTotalHeight = h;
        // The division is done in integers before the result is stored as a float, so a height of
        // 1005 gives a step of 100.
        mSizeLevel = mTotalHeight / 10;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBubble(canvas);
    }

    private void drawBubble(Canvas canvas)
    {
        for (BubbleInfo bubbleInfo : mBubbleInfos) {
            // x is recomputed from the current width on every frame, so only y carries state
            // between frames.
            bubbleInfo.xLocation = (int) (bubbleInfo.startLocation[0] * mTotalWidth);
            // A bubble at or above the top edge restarts at its start height instead of moving
            // further.
            if(bubbleInfo.yLocation <= 0){
                bubbleInfo.yLocation = (int) (bubbleInfo.startLocation[1] * mTotalHeight);
            }else{
                bubbleInfo.yLocation -= bubbleInfo.speed;
            }
            mPaint.setAlpha(getAlpha(bubbleInfo.yLocation));
            bubbleInfo.radius = getBubbleSize(bubbleInfo.yLocation);
            canvas.drawCircle(bubbleInfo.xLocation, bubbleInfo.yLocation,
                    bubbleInfo.radius, mPaint);
        }
        // Calling this from inside the draw keeps redraws going every 10 ms for as long as the
        // view is drawn.
        postInvalidateDelayed(10);
    }
    private int getAlpha(int yLocation)
    {
        // Bubbles at or above the top edge are drawn fully transparent.
        if(yLocation <= 0)
            return 0;
        else
        {
            // Alpha scales linearly with height above the top; with a height of 1000, y 850 gives
            // 850 × 0.255 = 216.75, truncated to 216.
            return (int)(yLocation * (255f / mTotalHeight * 1.0f));
        }
    }
}

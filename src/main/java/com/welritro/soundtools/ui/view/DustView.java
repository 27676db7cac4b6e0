/*
 * Animates circles that fly from random points in the view to points above its top edge along
 * quadratic Bézier curves. onSizeChanged builds a new batch of Dust objects for the current size.
 * createAnimation starts one staggered ValueAnimator per dust, and each listener moves its dust
 * and invalidates. When the listener holding the last list index reaches 1, it rebuilds the batch
 * and calls createAnimation again, which loops the effect. stopAnimation sets a flag that each
 * listener checks on its next update; the listener then cancels itself and rebuilds the batch.
 */
package com.welritro.soundtools.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.welritro.soundtools.R;
import com.welritro.soundtools.domain.Dust;

import java.util.ArrayList;
import java.util.Random;

public class DustView extends View {
    private Context mContext;
    private Resources mResources;
    private int mTotalWidth;
    private int mTotalHeight;
    private ArrayList<Dust> mDusts = new ArrayList<>();
    private boolean isStoped;
    private Random random;
    private Paint paint;
    /**
     * Scratch values written by each listener's constructor and shared by all of them.
     */
    int startX;
    int startY;

    public DustView(Context context) {
        this(context,null);
    }

    public DustView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DustView(Context context, AttributeSet attrs,
                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        mResources=mContext.getResources();
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(mContext,R.color.dust_color));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    private void createBubbles() {
        random = new Random();
        int radius ;
        // The bound is drawn again on every check, so the loop makes at least 8 and at most 13
        // dusts.
        for(int i=0;i<random.nextInt(6)+8;i++){
            // Radius of 4 to 11 dp, converted to pixels.
            radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,random.nextInt(8) + 4,mResources.getDisplayMetrics());
            // Integer division comes first: a height of 1000 gives 600, so start y falls in
            // 200..800, between 20% and 80% of the height.
            int risDY=mTotalHeight/10*6;
            // Keeps nextInt's bound at least 1; this also changes mTotalWidth for later
            // calculations.
            if (mTotalWidth<200){
                mTotalWidth=200;
            }

            // x = 100 + 2r + random(0..w-200); with w 1000 and r 10 the range is 120..920.
            Dust dust = new Dust.Builder()
                    .radius(radius)
                    .delays(0)
                    .x(random.nextInt(mTotalWidth - 200 + 1) + 100+radius*2)
                    .y(random.nextInt(risDY + 1)+mTotalHeight * 0.2f)
                    .build();
            // Dusts on the left aim at w/4..w/2 plus 2r, and dusts on the right at w/2..w/2+w/5
            // minus 2r. With w 1000 and r 10 that gives 270..520 and 480..680.
            if (dust.getX() < mTotalWidth / 2) {
                dust.endx = random.nextInt(mTotalWidth/4 + 1)+mTotalWidth/4+dust.getRadius()*2;
                dust.endy=-dust.getRadius();
            } else {
                dust.endx = mTotalWidth*2/4 + random.nextInt(mTotalWidth/5 + 1)-dust.getRadius()*2;
                dust.endy=-dust.getRadius();
            }
            mDusts.add(dust);

        }

    }
    public void createAnimation() {
        // 多个粒子循环运动到达顶点后消失
        isStoped = false;
        for (int i = 0, size = mDusts.size(); i < size; i++) {
            final ValueAnimator floatAnimator = ValueAnimator.ofFloat(0f, 1.0f);
            // The first dust gets 530 ms and 100 ms of delay; each later one adds 30 ms of
            // duration and 100 ms of delay.
            floatAnimator.setDuration(500 + (i + 1) * 30);
            floatAnimator.setStartDelay(0 + (i + 1) * 100);
            floatAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            // The listener holds the Dust object and its index, not a live lookup into the list.
            floatAnimator.addUpdateListener(new BubbleAnimatorUpdateListener(i,mDusts.get(i)));
            floatAnimator.start();
        }
    }

    public void stopAnimation() {
        isStoped = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mTotalWidth = w;
        mTotalHeight = h;
        // Each size change replaces the batch; it does not start the animation.
        mDusts.clear();
        createBubbles();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDusts != null) {
            for (Dust dust : mDusts) {
                canvas.save();
                canvas.drawCircle(dust.getX(), dust.getY(), dust.getRadius(), paint);
                canvas.restore();
            }
        }
    }

    class BubbleAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        float Px0; //起点
        float Py0;

        int endX;
        int endY = 0; //终点

        /**
         * The control point sits at the end's x and the start's y, so the path first moves
         * sideways and then rises.
         */
        float Px1; /// 控制点
        float Py1;

        private Dust mDust;
        private int index;

        public BubbleAnimatorUpdateListener(int index, Dust dust) {
            mDust = dust;
            this.index=index;
            startX=(int)dust.getX();
            startY=(int)dust.getY();
            Px0=startX;
            Py0=startY;
            endX=(int)mDust.endx;
            // Ends two radii above the top so the whole circle leaves the view.
            endY=-mDust.getRadius()*2;
            Px1=endX;
            Py1=startY;

        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float progress = (float) animation.getAnimatedValue();

            // Each listener that updates after stopAnimation cancels its own animator and rebuilds
            // a fresh batch, which is drawn without moving.
            if (isStoped) {
                animation.cancel();
                mDusts.clear();
                createBubbles();
            } else {
                //贝塞尔曲线
                mDust.setX((float) (Px0 * Math.pow(1 - progress, 2) + 2 * progress * (1 - progress) * Px1 + Math.pow(progress, 2) * endX));
                mDust.setY((float) (Py0 * Math.pow(1 - progress, 2) + 2 * progress * (1 - progress) * Py1 + Math.pow(progress, 2) * endY));
            }

            // Restarts only from the listener whose index is the last in the current list, once
            // its value is exactly 1.
            if (1f == (float) animation.getAnimatedValue() && mDusts.size() - 1 == index) {
                mDusts.clear();
                createBubbles();
                createAnimation();
            }
            invalidate();
        }
    }
}

/*
 * Draws a rounded outline split into three equal thirds with a label centred in each, then a
 * filled rounded button over the selected third with that label drawn again in the checked text
 * colour. A touch sets the selection from its x position, redraws and tells the listener, but only
 * when the selection changes. setEnabledTouch(false) makes touches be consumed without any effect.
 * The colours come from XML attributes read once in the constructor.
 */
package com.welritro.soundtools.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welritro.soundtools.R;
import com.welritro.soundtools.utils.DensityUtils;

/**
 * A three-option pill switch: 0 custom, 1 deep, 2 light. The filled button covers the third the
 * last touch fell in, and the index is reported when it changes.
 */
public class SwitchButton extends View {
    /**
     * Bounds of the filled button, created on the first draw and reused by every later one.
     */
    private RectF mR2;
    private onSelectChangedListener mListener;
    private Paint mBackgroudPaint;
    private Paint mBackgroudTextPaint;
    private Paint mButtonPaint;
    private Paint mButtonTextPaint;
    private Context mContext;
    private int mBtnbgColor;
    private int mBtnTextColor;
    private int mBtnCheckBgColor;
    private final int mBtnCheckTextColor;
    /**
     * Indexed like DrainFragment's modes: 0 custom, DEPTH_DRAIN 1, SLIGHT_DRAIN 2.
     */
    private String[] selectString={getContext().getString(R.string.drain_custom),getContext().getString(R.string.drain_depth),getContext().getString(R.string.drain_slight)};
    /**
     * Starts on 0, so the custom third is filled until a touch moves it; only touches change it
     * here.
     */
    private int currentSelect=0;
    /**
     * While false, onTouchEvent takes every event but leaves the selection alone.
     */
    private boolean isTouch=true;

    public SwitchButton(Context context) {
        this(context,null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        // Same four colours as CleanSwitchButton, each defaulting to white.
        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.SwitchButton);
        mBtnbgColor=typedArray.getColor(R.styleable.SwitchButton_btnBgColor,Color.WHITE);
        mBtnTextColor=typedArray.getColor(R.styleable.SwitchButton_btnTextColor,Color.WHITE);
        mBtnCheckBgColor=typedArray.getColor(R.styleable.SwitchButton_btnCheckBgColor,Color.WHITE);
        mBtnCheckTextColor=typedArray.getColor(R.styleable.SwitchButton_btnCheckTextColor,Color.WHITE);
        typedArray.recycle();
        // init must follow the attribute reads, because each paint takes its colour once when it
        // is made.
        init();
    }

    private void init() {
        mBackgroudPaint=new Paint();
        // A 3px stroke is centred on its rect's edge, so the 3px inset in onDraw keeps it fully
        // inside the view.
        mBackgroudPaint.setStrokeWidth(3);
        mBackgroudPaint.setColor(mBtnbgColor);
        mBackgroudPaint.setAntiAlias(true);
        mBackgroudPaint.setStyle(Paint.Style.STROKE);
        mBackgroudTextPaint=new Paint();
        mBackgroudTextPaint.setColor(mBtnTextColor);
        mBackgroudTextPaint.setAntiAlias(true);
        mBackgroudTextPaint.setTextSize(DensityUtils.dp2px(mContext,12));
        mButtonPaint=new Paint();
        mButtonPaint.setColor(mBtnCheckBgColor);
        mButtonPaint.setAntiAlias(true);
        mButtonPaint.setStyle(Paint.Style.FILL);
        mButtonTextPaint=new Paint();
        mButtonTextPaint.setColor(mBtnCheckTextColor);
        mButtonTextPaint.setAntiAlias(true);
        mButtonTextPaint.setTextSize(DensityUtils.dp2px(mContext,12));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Corner radius of 28dp, used for both the outline and the filled button.
        int radio= DensityUtils.dp2px(mContext,28);
        RectF rectF=new RectF(3,3,getMeasuredWidth()-3,getMeasuredHeight()-3);
        canvas.drawRoundRect(rectF,radio,radio,mBackgroudPaint);
        for (int i=0;i<3;i++){
            // All three labels are drawn in the unselected colour first; the selected one is then
            // covered by the button and drawn again on top.
            drawLabel(canvas,i,mBackgroudTextPaint);
        }
        if(mR2==null){
            mR2=new RectF();
        }
        // Inset by 3px so the fill sits inside the outline and apart from its neighbours.
        float segment=getMeasuredWidth()/3.0F;
        // With width 300 and currentSelect 1: segment 100, left 103, right 197.
        mR2.left=segment*currentSelect+3;
        mR2.top=3+1;
        mR2.right=segment*(currentSelect+1)-3;
        mR2.bottom=getMeasuredHeight()-4;
        canvas.drawRoundRect(mR2,radio,radio,mButtonPaint);
        drawLabel(canvas,currentSelect,mButtonTextPaint);
    }

    /**
     * Centres label i in its third; the baseline is the vertical middle plus half the text height.
     */
    private void drawLabel(Canvas canvas,int i,Paint paint){
        Rect bounds=new Rect();
        // Bounds come from the unselected text paint for both paints; both use 12dp text, so the
        // size fits either.
        mBackgroudTextPaint.getTextBounds(selectString[i],0,selectString[i].length(),bounds);
        float segment=getMeasuredWidth()/3.0F;
        // With segment 100, i 1 and a label 40 wide, x is 100 + 50 - 20 = 130.
        canvas.drawText(selectString[i],segment*i+segment/2-bounds.width()/2.0F,getMeasuredHeight()/2.0F+bounds.height()/2.0F,paint);
    }

    public void setEnabledTouch(boolean touch){
        isTouch = touch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!isTouch){
            // Returning true still takes the whole gesture, so the parent gets none of it.
            return true;
        }
        // The third under the finger: with width 300, x 99 gives 0, x 100 gives 1, x 200 gives 2.
        int select=(int)(event.getX()/(getMeasuredWidth()/3.0F));
        // Every action, moves and ups included, picks a third, so sliding the finger moves the
        // selection live; x left of 0 or past the width is clamped to 0 or 2.
        select=Math.max(0,Math.min(2,select));
        if(select!=currentSelect){
            currentSelect=select;
            invalidate();
            if(mListener!=null){
                // Called after invalidate, and only on a change: touching the third already
                // selected reports nothing.
                mListener.onSelectChangedEvent(currentSelect);
            }
        }
        return true;
    }

    //选择回调接口
    public interface onSelectChangedListener{
        void onSelectChangedEvent(int index);
    }

    /**
     * One listener at a time; a new one replaces the old.
     */
    public void setOnSelectChangedListener(onSelectChangedListener listener){
        mListener=listener;
    }

    /**
     * The request is made on every event, not only the first, because a parent clears it again
     * when a new gesture starts.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //防止InterceptTouch打断，处理坐标转换
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}

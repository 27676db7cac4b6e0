/*
 * Draws a two-option switch: a stroked rounded outline with both labels, then a filled rounded
 * thumb over the left or right half that repeats the selected label in the checked text colour.
 * Touch handling only records the finger's x into currentX and asks for a redraw. onDraw snaps
 * that x to half 0 or half 1, stores the index and passes it to the listener. The listener
 * therefore hears every redraw, not only changes. getStatus returns the index set by the most
 * recent onDraw.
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

public class CleanSwitchButton extends View {
    //RectF 精度更高的矩形
    private RectF mR2;
    /**
     * Last touch x in view pixels; onDraw overwrites it with 0 or half the width, so after a draw
     * it holds the thumb's left edge.
     */
    private float currentX;
    private onSelectChangedListener mListener;
    private Paint mBackgroudPaint;
    private Paint mBackgroudTextPaint;
    private Paint mButtonPaint;
    private Paint mButtonTextPaint;
    private Context mContext;
    private int mBtnbgColor;
    private int mBtnTextColor;
    private int mBtnCheckBgColor;
    /**
     * Final, so it is assigned only once, in the constructor.
     */
    private final int mBtnCheckTextColor;
    /**
     * Labels for index 0 and 1; the field initializer runs after super(), so getContext() already
     * returns the context here.
     */
    private String[] selectString={getContext().getString(R.string.clean_speaker),getContext().getString(R.string.clean_earpiece)};
    /**
     * 0 means the left half and 1 the right half; only onDraw changes it.
     */
    private int currentSelect=0;
    /**
     * When false, onTouchEvent consumes events without moving the thumb.
     */
    private boolean isTouch=true;

    public CleanSwitchButton(Context context) {
        this(context,null);
    }

    public CleanSwitchButton(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CleanSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        // Each colour defaults to white.
        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.CleanSwitchButton);
        mBtnbgColor=typedArray.getColor(R.styleable.CleanSwitchButton_btnBgColor,Color.WHITE);
        mBtnTextColor=typedArray.getColor(R.styleable.CleanSwitchButton_btnTextColor,Color.WHITE);
        mBtnCheckBgColor=typedArray.getColor(R.styleable.CleanSwitchButton_btnCheckBgColor,Color.WHITE);
        mBtnCheckTextColor=typedArray.getColor(R.styleable.CleanSwitchButton_btnCheckTextColor,Color.WHITE);
        // Recycled before init because init reads only the colour fields already copied out.
        typedArray.recycle();
        // Must run after the colours are read, since each paint takes its colour once, when it is
        // created.
        init();
    }

    private void init() {
        //背景画笔
        mBackgroudPaint=new Paint();
        // The 3 px inset used in drawBackground leaves room for this 3 px stroke at the view's
        // edges.
        mBackgroudPaint.setStrokeWidth(3);
        mBackgroudPaint.setColor(mBtnbgColor);
        mBackgroudPaint.setAntiAlias(true);
        mBackgroudPaint.setStyle(Paint.Style.STROKE);
        mBackgroudTextPaint=new Paint();
        mBackgroudTextPaint.setColor(mBtnTextColor);
        mBackgroudTextPaint.setAntiAlias(true);
        // Both text paints use 12 dp, which is why getTextWidth and getTextHeight can measure with
        // this paint for the button text too.
        mBackgroudTextPaint.setTextSize(DensityUtils.dp2px(mContext,12));
        //按钮画笔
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
        drawBackground(canvas);
        // Snap to a half: with width 300, a touch at 120 is below 150, giving thumb x 0 and index
        // 0; a touch at 200 gives thumb x 150 and index 1. Before any touch currentX is 0, so the
        // left option shows.
        if(currentX<getMeasuredWidth()/2.0F){
            currentX=0;
            currentSelect=0;
        }else {
            currentX=getMeasuredWidth()/2.0F;
            currentSelect=1;
        }
        if(mR2==null){
            mR2=new RectF();
        }
        // The thumb covers one half, inset 3 px at the sides and 4 px top and bottom; with width
        // 300 and currentX 150 it spans 153 to 297.
        mR2.left=currentX+3;
        mR2.top=3+1;
        mR2.right=getMeasuredWidth()/2.0F-3+currentX;
        mR2.bottom=getMeasuredHeight()-4;
        // Same 28 dp corner radius as the outline, so the thumb follows its curve.
        int radio= DensityUtils.dp2px(mContext,28);
        canvas.drawRoundRect(mR2,radio,radio,mButtonPaint);
        if(currentSelect == 0){
            // Centred in the left quarter of the inner width: inner width 300 with a 40 px label
            // gives x = 75 - 20 = 55. The baseline is half the label height below the vertical
            // middle.
            canvas.drawText(selectString[0],getViewWidth()/2/2-(getTextWidth(selectString[0]))/2.0F,(getMeasuredHeight()-6)/2.0F+getTextHeight(selectString[0])/2.0F,mButtonTextPaint);
        }else if(currentSelect == 1){
            // Right half: inner/2 + inner/4 - textWidth/2, so 150 + 75 - 20 = 205 for the same
            // sizes.
            canvas.drawText(selectString[1],getViewWidth()/2+getViewWidth()/2/2-(getTextWidth(selectString[1]))/2.0F,(getMeasuredHeight()-6)/2.0F+getTextHeight(selectString[1])/2.0F,mButtonTextPaint);
        }

        // Runs on every draw, including redraws not caused by touch, so the listener can receive
        // the same index repeatedly.
        if(mListener !=null){
            mListener.onSelectChangedEvent(currentSelect);
        }
    }

    private void drawBackground(final Canvas canvas) {
        RectF rectF=new RectF();
        rectF.left=3;
        rectF.top=3;
        rectF.right=getMeasuredWidth()-3;
        rectF.bottom=getMeasuredHeight()-3;
        //dp转px
        int radio= DensityUtils.dp2px(mContext,28);
        canvas.drawRoundRect(rectF,radio,radio,mBackgroudPaint);
        // Both labels are drawn in the base colour; the selected one is then drawn again over the
        // thumb in the checked colour.
        for (int i=0;i<2;i++){
            canvas.drawText(selectString[i],getViewWidth()/2*i+getViewWidth()/2/2-(getTextWidth(selectString[i]))/2.0F,(getMeasuredHeight()-6)/2.0F+getTextHeight(selectString[i])/2.0F,mBackgroudTextPaint);
        }
    }

    /**
     * Width inside the 3 px inset on each side.
     */
    private float getViewWidth(){
        return getMeasuredWidth()-6;
    }

    /**
     * Uses the tight ink bounds of the glyphs, not the advance width.
     */
    private int getTextWidth(String text) {
        Rect bounds=new Rect();
        mBackgroudTextPaint.getTextBounds(text,0,text.length(),bounds);
        return bounds.width();
    }

    private int getTextHeight(String text) {
        Rect bounds=new Rect();
        mBackgroudTextPaint.getTextBounds(text,0,text.length(),bounds);
        return bounds.height();
    }

    public void setEnabledTouch(boolean touch){
        isTouch = touch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true even when disabled, so the gesture is consumed and does not go to the
        // parent.
        if(!isTouch){
            return true;
        }
        // Down, move and up all update x, so the thumb jumps between halves while dragging. Other
        // actions keep the last x.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                currentX=event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                currentX=event.getX();
                break;
            case MotionEvent.ACTION_UP:
                currentX=event.getX();
                break;
        }
        // The redraw is where snapping, the index update and the callback happen.
        invalidate();
        return true;
    }

    //选择回调接口
    public interface onSelectChangedListener{
        /**
         * index is 0 or 1.
         */
        void onSelectChangedEvent(int index);
    }

    public void setOnSelectChangedListener(onSelectChangedListener listener){
        mListener=listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //防止InterceptTouch打断，处理坐标转换
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 获取控件状态
     * @return 选择的索引
     */
    public int getStatus(){
        // Reflects the last draw, so a touch that has not been drawn yet is not included.
        return currentSelect;
    }
}

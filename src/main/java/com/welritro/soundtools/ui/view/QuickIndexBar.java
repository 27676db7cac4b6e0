package com.welritro.soundtools.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welritro.soundtools.R;
import com.welritro.soundtools.utils.DensityUtils;

/**
 * The letter column beside the add-music list: A to Z, then "#" for names that start with
 * anything else. Touching or sliding over it reports each new letter under the finger.
 */
public class QuickIndexBar extends View {
    private static final String[] LETTERS={"A","B","C","D","E","F","G","H","I","J","K","L","M",
            "N","O","P","Q","R","S","T","U","V","W","X","Y","Z","#"};
    private Paint mPaint;
    /**
     * The letter last reported during the current touch, -1 between touches, so the same letter
     * is reported once until the finger moves to another.
     */
    private int touchIndex=-1;
    private OnLetterChangeListener mListener;

    public interface OnLetterChangeListener{
        void onLetterChange(String letter);
    }

    public QuickIndexBar(Context context) {
        this(context,null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public QuickIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint=new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(ContextCompat.getColor(context,R.color.tab_audio));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(DensityUtils.dp2px(context,12));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter is centred in an equal cell of the height.
        float cellHeight=getHeight()/(float)LETTERS.length;
        float offset=-(mPaint.ascent()+mPaint.descent())/2;
        for(int i=0;i<LETTERS.length;i++){
            canvas.drawText(LETTERS[i],getWidth()/2.0F,cellHeight*i+cellHeight/2+offset,mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The cell under y, kept inside the column when the finger slides past its ends.
                int index=(int)(event.getY()*LETTERS.length/getHeight());
                index=Math.max(0,Math.min(LETTERS.length-1,index));
                if(index!=touchIndex){
                    touchIndex=index;
                    if(mListener!=null){
                        mListener.onLetterChange(LETTERS[index]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchIndex=-1;
                break;
        }
        return true;
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener){
        mListener=listener;
    }
}

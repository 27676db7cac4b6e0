/*
 * Countdown dialog. onCreate shows the pause layout and starts two independent 10-second timers. A
 * linear animator writes the remaining time as mm:ss, with a Chinese or English prefix chosen by
 * locale. A delayed handler message calls onDismissEvent and dismisses the dialog. The confirm
 * button reports onYesClick and does not stop either timer.
 */
package com.welritro.soundtools.ui.view;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;

import com.welritro.soundtools.R;

import java.util.Locale;

public class PauseDialog extends Dialog {

    private onYesOnclickListener yesOnclickListener;
    private TextView mTvTime;
    private String message;
    /**
     * Applied to the confirm button only when message is non-empty; the message text itself is not
     * shown.
     */
    private int BtnColor;
    private ValueAnimator mAnimator;
    private Context mContext;

    public interface onYesOnclickListener{
        void onYesClick();
        void onDismissEvent();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the dialog. Any
     * message it receives closes the dialog, and the listener is optional here.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(final Message msg) {
            if(yesOnclickListener!=null){
                yesOnclickListener.onDismissEvent();
            }
            dismiss();
        }
    };

    public PauseDialog(Context context) {
        this(context, R.style.CreateWifiDialog);
    }

    public PauseDialog(Context context,String message,int color) {
        this(context, R.style.CreateWifiDialog);
        this.message = message;
        this.BtnColor = color;
    }


    public PauseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pause_dialog_layout);
        setCanceledOnTouchOutside(false);
        initView();
        // Both timers use 10000 ms, so the text reaches about 00:00 as the dialog closes.
        startProgress(10000);
        mHandler.sendEmptyMessageDelayed(0,10000);
    }

    private void startProgress(final int duration){
        // The animated value is the elapsed time in ms, and the label shows duration minus that
        // value.
        mAnimator= ValueAnimator.ofInt(0,duration);
        mAnimator.setDuration(duration);

        mAnimator.setInterpolator(new LinearInterpolator()); //设置动画插值器为线性的,在动画效果中起控制动画速率快慢作用。
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            //添加一个更新监听器来显示更新后的值
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatorValue = (int) animation.getAnimatedValue();
                if(isZh(mContext)){
                    mTvTime.setText("倒计时："+dateFormat(duration -animatorValue));
                }else {
                    mTvTime.setText("The countdown："+dateFormat(duration -animatorValue));
                }
            }

        });
        mAnimator.start();
    }

    //转换日期，小时转分钟
    private String dateFormat(int mss) {
        if(mss>0){
            String result = "";
            int hour = mss/(1000*60*60);
            //剩余毫秒数
            int lessMsg = mss-(hour*60*60*1000);
            int min = lessMsg/60/1000;
            if(min<10){
                result = "" + min;
                result = "0"+result;
            }else{
                result = ""+min;
            }
            lessMsg = lessMsg-(min*60*1000);
            int second = lessMsg/1000;
            // Seconds of 0 add ":00", 1 to 9 add ":0" plus the digit, and 10 or more add them as
            // they are.
            if(second >0){
                //秒数大于0时在转化为分钟等
                if(second<10){
                    result = result + ":0"+ second;
                }else{
                    result = result + ":"+second;
                }
            }else{
                //只有分钟情况
                result = result + ":00";
            }
            return result;
        }else{
            return "00:00";
        }
    }

    public void setYesOnclickListener(onYesOnclickListener onclickListener){
        yesOnclickListener=onclickListener;
    }

    private void initView() {
        Button yes= findViewById(R.id.confirm);
        mTvTime= findViewById(R.id.tv_time);
        if(!TextUtils.isEmpty(message)){
            yes.setTextColor(BtnColor);
        }
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a check, so the listener must be set before a click.
                yesOnclickListener.onYesClick();
            }
        });
    }

    private boolean isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String lang = locale.getLanguage();
        // Matches when the language code ends in "zh", such as "zh" itself.
        return lang.endsWith("zh");
    }

}

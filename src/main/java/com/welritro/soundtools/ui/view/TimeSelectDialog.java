package com.welritro.soundtools.ui.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welritro.soundtools.R;
import com.welritro.soundtools.ui.TimingActivity;

/**
 * Picks a custom sleep-timer length as hours (0..23) and minutes (0..59) on layout timeview.
 * Confirm reports the pair and leaves closing to the listener; cancel closes without reporting.
 */
public class TimeSelectDialog extends Dialog {

    private onTimeDialogListener mListener;
    private PickerView mHourPv;
    private PickerView mMinutePv;
    private TextView mTvCancel;
    private TextView mTvConfirm;

    public interface onTimeDialogListener{
        void onPositiveClick(int hour, int minute);
    }

    public TimeSelectDialog(TimingActivity activity) {
        super(activity, R.style.CreateWifiDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeview);
        mHourPv=findViewById(R.id.hour_pv);
        mMinutePv=findViewById(R.id.minute_pv);
        mTvCancel=findViewById(R.id.tv_timeselector_cancel);
        mTvConfirm=findViewById(R.id.tv_timeselector_confirm);
        mHourPv.setMinValue(0);
        mHourPv.setMaxValue(23);
        mMinutePv.setMinValue(0);
        mMinutePv.setMaxValue(59);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.onPositiveClick(mHourPv.getValue(),mMinutePv.getValue());
                }
            }
        });
    }

    /**
     * Colours the cancel and confirm labels. The views exist only once the dialog was shown, so
     * this is called after show().
     */
    public void setThemeColor(int color){
        mTvCancel.setTextColor(color);
        mTvConfirm.setTextColor(color);
    }

    public void setOnTimeDialogListener(onTimeDialogListener listener){
        mListener=listener;
    }
}

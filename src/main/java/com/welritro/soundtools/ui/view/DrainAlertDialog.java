/*
 * Alert dialog with a single confirm button on the alert layout. The message and colour
 * constructor stores a text and an int colour. initView, called from onCreate, applies both and
 * routes the confirm click to the listener. The listener must be set before a click.
 */
package com.welritro.soundtools.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welritro.soundtools.R;

public class DrainAlertDialog extends Dialog {

    private onYesOnclickListener yesOnclickListener;
    private TextView mTvMessage;
    private String btnMessage;
    private String message;
    /**
     * Text colour for the confirm button, applied only when a message is present.
     */
    private int BtnColor;

    public interface onYesOnclickListener{
        void onYesClick();
    }

    public DrainAlertDialog(Context context) {
        this(context, R.style.CreateWifiDialog);
    }

    public DrainAlertDialog(Context context,String message,int color) {
        this(context, R.style.CreateWifiDialog);
        this.message = message;
        this.BtnColor = color;
    }

    public DrainAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_dialog_layout);
        // A tap outside does not dismiss.
        setCanceledOnTouchOutside(false);
        initView();
    }

    public void setYesOnclickListener(onYesOnclickListener onclickListener){
        yesOnclickListener=onclickListener;
    }

    private void initView() {
        Button yes= findViewById(R.id.confirm);
        mTvMessage= findViewById(R.id.tv_message);
        // The colour depends on the message: if the message is null or empty, the layout's own
        // text and button colour stay, as with the one-argument constructor.
        if(!TextUtils.isEmpty(message)){
            mTvMessage.setText(message);
            yes.setTextColor(BtnColor);
        }
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a check, so setYesOnclickListener must come first.
                yesOnclickListener.onYesClick();
            }
        });
    }
}

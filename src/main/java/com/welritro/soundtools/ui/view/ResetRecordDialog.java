/*
 * Builds a two-button confirmation dialog: the caller gives the message when constructing it,
 * registers a yes and a no listener, optionally with new button labels, and the views are wired in
 * onCreate. The message and labels are read only there, while each listener field is read when its
 * button is tapped.
 */
package com.welritro.soundtools.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welritro.soundtools.R;

/**
 * Yes/no dialog on dialog_resetrecord showing a message. Button labels may be replaced; without
 * one the layout's own label stays.
 */
public class ResetRecordDialog extends Dialog {

    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;
    private String message;
    private String yesText;
    private String noText;

    public interface onNoOnclickListener{
        void onNoClick();
    }

    public interface onYesOnclickListener{
        void onYesClick();
    }

    public ResetRecordDialog(Context context, String message) {
        super(context, R.style.CreateWifiDialog);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_resetrecord);
        // Only outside touches are ignored; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
        initView();
    }

    public void setNoOnclickListener(onNoOnclickListener onclickListener){
        noOnclickListener=onclickListener;
    }

    /**
     * Same as the one-argument form, but also replaces the no button's label.
     */
    public void setNoOnclickListener(String text, onNoOnclickListener onclickListener){
        noText=text;
        noOnclickListener=onclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener onclickListener){
        yesOnclickListener=onclickListener;
    }

    /**
     * Same as the one-argument form, but also replaces the yes button's label.
     */
    public void setYesOnclickListener(String text, onYesOnclickListener onclickListener){
        yesText=text;
        yesOnclickListener=onclickListener;
    }

    private void initView() {
        Button no=findViewById(R.id.no);
        Button yes=findViewById(R.id.yes);
        TextView mTvMessage= findViewById(R.id.tv_message);
        mTvMessage.setText(message);
        // Labels are applied when the dialog is first shown, so they must be set before show().
        if(noText!=null){
            no.setText(noText);
        }
        if(yesText!=null){
            yes.setText(yesText);
        }
        // Neither button closes the dialog by itself; its listener has to dismiss it, and a
        // listener must be set before its button is tapped.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noOnclickListener.onNoClick();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yesOnclickListener.onYesClick();
            }
        });
    }
}

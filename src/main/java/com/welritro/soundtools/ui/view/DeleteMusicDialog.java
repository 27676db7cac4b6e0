/*
 * Two-button confirmation dialog. The title and message constructor uses the built-in layout and
 * fills its title and message views. The theme and layout constructor inflates the caller's
 * layout, which must contain buttons with ids no and yes. Both click handlers call their listener
 * directly, so both listeners must be set before the user can click.
 */
package com.welritro.soundtools.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welritro.soundtools.R;

public class DeleteMusicDialog extends Dialog {

    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;
    /**
     * -1 selects the built-in layout in onCreate.
     */
    private int layoutId =-1;
    private TextView mTvTitle;
    private TextView mTvMessage;
    private String title;
    private String message;

    public interface onNoOnclickListener{
        void onNoClick();
    }

    public interface onYesOnclickListener{
        void onYesClick();
    }

    public DeleteMusicDialog(Context context, String title, String message) {
        // Passes -1 for the built-in layout. Title and message are stored after the chained
        // constructor, before show() leads to onCreate.
        this(context, R.style.CreateWifiDialog,-1);
        this.title = title;
        this.message = message;
    }

    public DeleteMusicDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        this.layoutId =layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(layoutId ==-1){
            setContentView(R.layout.delete_music_dialog_layout);
            initView();
        }else {
            setContentView(layoutId);
            initLayoutIdView();
        }
        // A tap outside the window does not close the dialog.
        setCanceledOnTouchOutside(false);
    }

    public void setNoOnclickListener(onNoOnclickListener onclickListener){
        noOnclickListener=onclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener onclickListener){
        yesOnclickListener=onclickListener;
    }

    private void initView() {
        Button no=findViewById(R.id.no);
        Button yes=findViewById(R.id.yes);
        mTvTitle= findViewById(R.id.tv_title);
        mTvMessage= findViewById(R.id.tv_message);
        // Uses whatever title and message were stored when the dialog was constructed.
        mTvTitle.setText(title);
        mTvMessage.setText(message);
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

    /**
     * In this branch only the buttons are wired, and the title and message fields are not read.
     */
    private void initLayoutIdView(){
        Button no=findViewById(R.id.no);
        Button yes=findViewById(R.id.yes);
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

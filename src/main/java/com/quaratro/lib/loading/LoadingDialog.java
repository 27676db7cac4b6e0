/*
 * A borderless dialog that shows a LoadingView above one line of text. Its look and cancel rules
 * come from setters that must be called before show, because onCreate reads those fields once.
 * onCreate gives the window a transparent background and the chosen dim, and applies the cancel
 * flag to both the back key and outside touches. initView then binds the background drawable,
 * starts the animation (tied to the owner's lifecycle when the context is an AppCompatActivity)
 * and sets the text.
 */
package com.quaratro.lib.loading;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 加载Dialog
 */
public class LoadingDialog extends Dialog {

    private int background = R.drawable.loading_view_bg;
    private int strRes = R.string.loading;
    /**
     * 0 leaves the window behind the dialog undimmed; Android reads it in the range 0 to 1.
     */
    private float dimAmount = 0.0f;
    /**
     * Defaults to false, so neither the back key nor an outside touch closes the dialog unless
     * setCancel(true) was called.
     */
    private boolean cancelDialog;
    private Context context;

    /**
     * Package-private, so dialogs are made by LoadingUtils.show.
     */
    LoadingDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public void setStrRes(int strRes) {
        this.strRes = strRes;
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    public void setCancel(boolean cancel) {
        this.cancelDialog = cancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanced) {
        super.onCreate(savedInstanced);

        // Android requires window features to be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.loading_dialog_view);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // Transparent, so only the layout's own background drawable is seen.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.getAttributes().dimAmount = dimAmount;
        }

        setCanceledOnTouchOutside(cancelDialog);
        setCancelable(cancelDialog);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Releases the Context once the dialog is dismissed.
                context = null;
            }
        });

        initView();
    }

    private void initView() {
        LinearLayout background = findViewById(R.id.loading_view);
        background.setBackgroundResource(this.background);

        LoadingView loadingView = findViewById(R.id.loading);
        // Without a lifecycle, enableAnim starts the animators at once, and no lifecycle event
        // later stops or restarts them.
        if (context instanceof AppCompatActivity)
            loadingView.setLifecycle(((AppCompatActivity) context).getLifecycle());
        loadingView.enableAnim();

        TextView text = findViewById(R.id.loading_text);
        // strRes is a string resource id, so setText(int) looks up the text.
        text.setText(strRes);
    }
}

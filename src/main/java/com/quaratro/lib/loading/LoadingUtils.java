/*
 * Holds the one loading dialog it tracks and the settings for the next one. Setters return this
 * for chaining and only affect dialogs made by later show calls. show replaces any dialog still
 * showing; hide dismisses it and forgets it.
 */
package com.quaratro.lib.loading;

import android.app.Activity;

/**
 * 单例
 */
public class LoadingUtils {
    /**
     * Made lazily on the first getInstance call.
     */
    private static LoadingUtils INSTANCE;

    private LoadingDialog dialog;
    private int background = R.drawable.loading_view_bg;
    private int strRes = R.string.loading;
    private boolean cancel;
    /**
     * Defaults to 0f, like the dialog's own default, so there is no dim.
     */
    private float dimAmount;

    public static LoadingUtils getInstance() {
        if (INSTANCE == null)
            INSTANCE = new LoadingUtils();
        return INSTANCE;
    }

    /**
     * Kept here and handed to each dialog that show creates from then on.
     */
    public LoadingUtils setBackground(int background) {
        this.background = background;
        return this;
    }

    public LoadingUtils setText(int strRes) {
        this.strRes = strRes;
        return this;
    }

    public LoadingUtils setCancel(boolean cancel) {
        this.cancel = cancel;
        return this;
    }

    public LoadingUtils setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public void show(Activity activity) {
        // The field is overwritten below, so a showing dialog is closed first rather than left on
        // screen with nothing tracking it.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();

        // The Activity becomes the dialog's context; when it is an AppCompatActivity, its
        // lifecycle drives the animation.
        dialog = new LoadingDialog(activity);
        dialog.setBackground(background);
        dialog.setStrRes(strRes);
        dialog.setCancel(cancel);
        dialog.setDimAmount(dimAmount);
        dialog.show();
    }

    /**
     * Drops the dialog reference, so the singleton does not hold the Activity.
     */
    public void hide() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        dialog = null;
    }
}

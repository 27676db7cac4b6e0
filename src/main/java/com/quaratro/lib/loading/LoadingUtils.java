package com.quaratro.lib.loading;

import android.app.Activity;

/**
 * 单例
 */
public class LoadingUtils {
    /**
     * Created lazily on the first getInstance call.
     */
    private static LoadingUtils INSTANCE;

    private LoadingDialog dialog;

    public static LoadingUtils getInstance() {
        if (INSTANCE == null)
            INSTANCE = new LoadingUtils();
        return INSTANCE;
    }

    /**
     * Affects only a dialog that already exists. With no dialog yet, this is a no-op.
     */
    public LoadingUtils setBackground(int background) {
        if (dialog != null)
            dialog.setBackground(background);
        return this;
    }

    public LoadingUtils setText(int strRes) {
        if (dialog != null)
            dialog.setStrRes(strRes);
        return this;
    }

    public LoadingUtils setCancel(boolean cancel) {
        if (dialog != null)
            dialog.setCancel(cancel);
        return this;
    }

    public LoadingUtils setDimAmount(float dimAmount) {
        if (dialog != null)
            dialog.setDimAmount(dimAmount);
        return this;
    }

    /**
     * Any dialog still showing is dismissed first, so this class shows at most one at a time.
     */
    public void show(Activity activity) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();

        dialog = new LoadingDialog(activity);
        dialog.show();
    }

    /**
     * Keeps the dialog reference. The next show replaces it.
     */
    public void hide() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}

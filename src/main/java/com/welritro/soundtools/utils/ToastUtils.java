/*
 * Shows toasts through one shared Toast, so a new call replaces the text and duration of the one
 * on screen instead of queuing another.
 */
package com.welritro.soundtools.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Toast mToast;

    public static void showToast(Context context, CharSequence text, int duration) {
        if (mToast == null) {
            mToast = Toast.makeText(context, text, duration);
        } else {
            mToast.setText(text);
            mToast.setDuration(duration);
        }
        mToast.show();
    }

}

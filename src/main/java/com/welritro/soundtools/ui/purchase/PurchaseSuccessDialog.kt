/*
 * Success dialog whose every dismissal, including the button tap, reports back to the caller
 * through CallBack.onCancel.
 */
package com.welritro.soundtools.ui.purchase

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.welritro.soundtools.R

class PurchaseSuccessDialog(private val activity: Activity, private val callBack: CallBack) : Dialog(activity, R.style.DialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.purchase_dialog)
        setOnDismissListener { callBack.onCancel() }
        findViewById<View>(R.id.view_experience).setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        // Showing a dialog on an activity that is finishing can fail when its window is added, so
        // the call is skipped then.
        if (activity.isFinishing)
            return
        super.show()
    }

    interface CallBack {
        fun onCancel()
    }

}

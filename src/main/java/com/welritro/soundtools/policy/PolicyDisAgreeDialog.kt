/*
 * Shows a dialog with the policy's disagree text rendered as HTML and two choices. Tapping
 * tv_disagree dismisses it and then calls the callback's disAgree; tapping tv_agree opens
 * PolicyWebActivity at the policy's URL and dismisses without calling the callback.
 */
package com.welritro.soundtools.policy

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.widget.TextView
import com.welritro.soundtools.R
import com.welritro.soundtools.policy.data.bean.AppData
import com.welritro.soundtools.policy.data.bean.PolicyData

class PolicyDisAgreeDialog(
    private val activity: Activity,
    val appData: AppData,
    val data: PolicyData,
    private val callback: PrivatePolicyManager.CallBack
) : Dialog(activity, R.style.PolicyDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.policy_disagree_dialog_layout)
        findViewById<TextView>(R.id.tv_disagree).setOnClickListener {
            dismiss()
            callback.disAgree()
        }
        findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            PolicyWebActivity.actionStartWithTitle(
                activity,
                data.url
            )
            dismiss()
        }
        // Back presses and outside taps can't close it, so one of the two buttons must be used.
        setCancelable(false)
        refreshContentAndPermission(data)
    }

    private fun htmlToText(html: String): Spanned {
        // FROM_HTML_MODE_LEGACY needs API 24 (N); older devices use the one-argument overload.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html)
        }
    }

    override fun show() {
        // Skips showing once the activity is finishing, since attaching a dialog to a closing
        // window can throw.
        if (activity.isFinishing) return
        super.show()
    }

    private fun refreshContentAndPermission(data: PolicyData) {
        val contentView1 = findViewById<TextView>(R.id.content_1)
        contentView1.text = htmlToText(data.disagree)
    }
}

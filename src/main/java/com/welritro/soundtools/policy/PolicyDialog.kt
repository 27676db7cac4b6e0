package com.welritro.soundtools.policy

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.welritro.soundtools.R
import com.welritro.soundtools.databinding.PolicyDialogLayoutBinding
import com.welritro.soundtools.policy.data.bean.AppData
import com.welritro.soundtools.policy.data.bean.PolicyData

/**
 * First-start consent dialog. Shows data.content and data.permission (HTML) with the app name
 * filled in; tapping the content opens the policy page. Agree saves the consent and calls
 * callBack.agree(); disagree opens PolicyDisAgreeDialog over this one.
 */
class PolicyDialog(
    private val activity: AppCompatActivity,
    private val appData: AppData,
    private val data: PolicyData,
    private val callBack: PrivatePolicyManager.CallBack,
    private val cancelable: Boolean
) : Dialog(activity, R.style.PolicyDialogTheme) {

    private lateinit var viewBinding: PolicyDialogLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = PolicyDialogLayoutBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setCancelable(cancelable)
        // Fills data in place, so PolicyDisAgreeDialog later gets the same filled texts and url.
        ViewModelProvider(activity).get(PolicyDialogViewModel::class.java).changePolicyData(appData, data)
        viewBinding.icon.setImageResource(appData.icon)
        viewBinding.tvContent.text = HtmlCompat.fromHtml(data.content, HtmlCompat.FROM_HTML_MODE_LEGACY)
        viewBinding.tvPermission.text = HtmlCompat.fromHtml(data.permission, HtmlCompat.FROM_HTML_MODE_LEGACY)
        viewBinding.tvContent.setOnClickListener {
            PolicyWebActivity.actionStartWithTitle(activity, data.url)
        }
        viewBinding.tvAgree.setOnClickListener {
            dismiss()
            PrivatePolicyManager.savePrefPrivatePolicy(activity.application)
            callBack.agree()
        }
        // This dialog stays open below, so the user can still agree after reading the page.
        viewBinding.tvDisagree.setOnClickListener {
            PolicyDisAgreeDialog(activity, appData, data, object : PrivatePolicyManager.CallBack {
                override fun agree() = callBack.agree()

                override fun disAgree() {
                    dismiss()
                    callBack.disAgree()
                }
            }).show()
        }
    }
}

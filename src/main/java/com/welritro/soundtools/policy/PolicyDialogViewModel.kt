/*
 * Fills the app name into a policy's text fields in place, replacing every "%s", and copies the
 * app's URL onto the policy; a null policy is left untouched.
 */
package com.welritro.soundtools.policy

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.welritro.soundtools.policy.data.bean.AppData
import com.welritro.soundtools.policy.data.bean.PolicyData

class PolicyDialogViewModel : ViewModel() {
    fun changePolicyData(appData: AppData, data: PolicyData?) {
        if (data == null) return
        if (!TextUtils.isEmpty(data.content)) {
            data.content = data.content.replace("%s", appData.appName)
        }
        if (!TextUtils.isEmpty(data.permission)) {
            data.permission = data.permission.replace("%s", appData.appName)
        }
        // The URL is always copied, even when empty, while empty text fields are skipped.
        data.url = appData.url
        if (!TextUtils.isEmpty(data.disagree)) {
            data.disagree = data.disagree.replace("%s", appData.appName)
        }
    }
}

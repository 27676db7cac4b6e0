package com.welritro.soundtools.utils

import android.app.Activity
import android.content.Intent

class IntentShare {
    companion object {
        /**
         * Opens the system share sheet with text as plain text.
         */
        fun shareText(activity: Activity, text: String) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, text)
            activity.startActivity(Intent.createChooser(intent, null))
        }
    }
}

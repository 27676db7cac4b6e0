package com.welritro.soundtools.utils

import android.content.Context

class PricyUtils {
    companion object {
        const val URL_2 = "http://vendor.example/pricy/app/soundtool/privacy-zh.html"
        const val URL_3 = "http://support.vendor.example/policy/1118/sound/en/a.html"
        const val URL_4 = "http://support.vendor.example/policy/1118/sound/en/b.html"
        const val URL_5 = "http://vendor.example/pricy/app/soundtool/googlesubscribe.html"

        // Chinese locales get the Chinese privacy page, all others the English one
        fun getSecrecyUrl(context: Context): String {
            // Only the language is checked, so the country never affects which page is chosen.
            val language = context.resources.configuration.locale.language

            return if (language.endsWith("zh"))
                URL_2
            else URL_3
        }

        /**
         * Same language test as the privacy lookup: a language ending in "zh" gets URL_5, every
         * other language gets URL_4.
         */
        fun getShopUrl(context: Context): String {
            val language = context.resources.configuration.locale.language

            return if (language.endsWith("zh"))
                URL_5
            else URL_4
        }
    }
}

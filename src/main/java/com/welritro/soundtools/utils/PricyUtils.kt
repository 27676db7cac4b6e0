package com.welritro.soundtools.utils

import android.content.Context

class PricyUtils {
    companion object {
        const val PRIVACY_URL_ZH = "http://vendor.example/pricy/app/soundtool/privacy-zh.html"
        const val PRIVACY_URL_EN = "http://support.vendor.example/policy/1118/sound/en/a.html"
        const val SHOP_URL_EN = "http://support.vendor.example/policy/1118/sound/en/b.html"
        const val SHOP_URL_ZH = "http://vendor.example/pricy/app/soundtool/googlesubscribe.html"

        // Chinese locales get the Chinese privacy page, all others the English one
        fun getSecrecyUrl(context: Context): String {
            // Only the language is checked, so the country never affects which page is chosen.
            val language = context.resources.configuration.locale.language

            return if (language.endsWith("zh"))
                PRIVACY_URL_ZH
            else PRIVACY_URL_EN
        }

        /**
         * Same language test as the privacy lookup: a language ending in "zh" gets SHOP_URL_ZH, every
         * other language gets SHOP_URL_EN.
         */
        fun getShopUrl(context: Context): String {
            val language = context.resources.configuration.locale.language

            return if (language.endsWith("zh"))
                SHOP_URL_ZH
            else SHOP_URL_EN
        }
    }
}

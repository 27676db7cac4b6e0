/*
 * Holds an app's icon resource id, code, name and URL.
 */
package com.welritro.soundtools.policy.data.bean

data class AppData(
    val icon: Int,
    var appCode:String,
    var appName:String,
    var url:String
)

/*
 * Holds mutable content, permission and disagree texts plus a URL to open.
 */
package com.welritro.soundtools.policy.data.bean

data class PolicyData(
    var content: String,
    var permission: String,
    var disagree: String,
    var url:String
)

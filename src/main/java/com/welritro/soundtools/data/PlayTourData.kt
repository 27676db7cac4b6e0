/*
 * Holds one purchasable item's name, price, id, nullable billing details and selection flag.
 */
package com.welritro.soundtools.data

import com.android.billingclient.api.SkuDetails

 data class PlayTourData(
    val name: String,
    val price: String,
    val id: String,
    val details: SkuDetails?,
    var select: Boolean = false
)

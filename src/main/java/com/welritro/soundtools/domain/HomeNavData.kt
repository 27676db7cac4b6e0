/*
 * Carries one home navigation entry's settings and lets Android pass it between components as a
 * Parcelable. writeToParcel writes all seventeen fields in declaration order, with booleans as 1
 * or 0 ints, and createFromParcel reads them back in exactly that order. The two lists must
 * therefore change together.
 */
package com.welritro.soundtools.domain

import android.os.Parcel
import android.os.Parcelable

 data class HomeNavData(
    val isOpen: Boolean,
    val id: String,
    val web: String?,
    var useWeb: Boolean,
    val useWebColor: String?,
    val icon: String?,
    val defaultIcon: String?,
    var title: String?,
    val useTime: Boolean,
    val iconWithTextUseTime: Boolean,
    val startTime: String?,
    val endTime: String?,
    val webTitle: String?,
    val activity: String?,
    val scheme: String?,
    var position: Int,
    var needVisible: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeNavData> {

            override fun createFromParcel(parcel: Parcel): HomeNavData {
                // Any nonzero int reads back as true. id is the only string asserted non-null, so
                // a parcel holding a null id throws a NullPointerException here.
                return HomeNavData(
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<HomeNavData?> {
                // Returns an all-null array of the requested size.
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // Zero declares no special contents, such as file descriptors.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(if (isOpen) 1 else 0)
            writeString(id)
            writeString(web)
            writeInt(if (useWeb) 1 else 0)
            writeString(useWebColor)
            writeString(icon)
            writeString(defaultIcon)
            writeString(title)
            writeInt(if (useTime) 1 else 0)
            writeInt(if (iconWithTextUseTime) 1 else 0)
            writeString(startTime)
            writeString(endTime)
            writeString(webTitle)
            writeString(activity)
            writeString(scheme)
            writeInt(position)
            writeInt(if (needVisible) 1 else 0)
        }
    }

}

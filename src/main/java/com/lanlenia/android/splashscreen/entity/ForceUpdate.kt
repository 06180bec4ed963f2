/*
 * Carries a forced-update prompt across Android components as a Parcelable: a version number plus
 * an optional store link and message, written and read back in the same order (int, then two
 * strings).
 */
package com.lanlenia.android.splashscreen.entity

import android.os.Parcel
import android.os.Parcelable

data class ForceUpdate(
    val appVersion: Int,
    val appStoreUrl: String?,
    var forceUpdateMessage: String? = ""
) : Parcelable {

    /**
     * A null message written to the parcel comes back as null; the empty-string default applies
     * only when the class is constructed directly.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(appVersion)
        dest.writeString(appStoreUrl)
        dest.writeString(forceUpdateMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForceUpdate> = object : Parcelable.Creator<ForceUpdate> {
            override fun createFromParcel(source: Parcel): ForceUpdate = ForceUpdate(source)

            override fun newArray(size: Int): Array<ForceUpdate?> = arrayOfNulls(size)
        }
    }
}

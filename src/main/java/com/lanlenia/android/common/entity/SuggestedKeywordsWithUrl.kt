/*
 * Pairs a suggested keyword with an optional URL and makes the pair Parcelable by writing keyword,
 * then URL, as nullable strings.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable

data class SuggestedKeywordsWithUrl(
    val keyword: String?,
    val url: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(keyword)
            writeString(url)
        }
    }

    companion object CREATOR : Parcelable.Creator<SuggestedKeywordsWithUrl> {
        override fun createFromParcel(parcel: Parcel): SuggestedKeywordsWithUrl
        {
            // Reads in the order writeToParcel writes, keyword first; swapping the reads would
            // exchange the two fields.
            return SuggestedKeywordsWithUrl(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SuggestedKeywordsWithUrl?> {
            return arrayOfNulls(size)
        }
    }
}

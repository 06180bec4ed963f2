/*
 * Carries a whole survey submission, with a Gson key name for each field and a nested list of
 * SubmitSurveyAnswer entries. It is Parcelable: writeToParcel and the Parcel constructor walk the
 * eleven fields in the same order, writing ints as ints and text as nullable strings. The answer
 * list is handed element by element to SubmitSurveyAnswer's own parcel code.
 */
package com.lanlenia.android.rating.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The defaults for gender (-1), birthday, platform and trackerStatus (1) apply only when a Kotlin
 * caller leaves those arguments out. The Parcel constructor passes every argument, so a gender of
 * 2 that was written to a parcel comes back as 2, not -1.
 */
data class SubmitSurveyForm(
    @SerializedName("SurveyID") private val surveyId: Int,
    @SerializedName("OrderID") private val orderId: Int,
    @SerializedName("CustomerID") private val customerId: String?,
    @SerializedName("Email") private val email: String?,
    @SerializedName("Gender") private val gender: Int = -1,
    @SerializedName("Birthday") private val birthday: String? = "1970-01-01",
    @SerializedName("Platform") private val platform: String? = "Android",
    @SerializedName("Version") private val version: String?,
    @SerializedName("StoreID") private val storeId: Int,
    @SerializedName("TrackerStatus") private val trackerStatus: Int = 1,
    @SerializedName("Answers") private val answers: ArrayList<SubmitSurveyAnswer>?
): Parcelable {
    constructor(parcel: Parcel) : this(
        surveyId = parcel.readInt(),
        orderId = parcel.readInt(),
        customerId = parcel.readString(),
        email = parcel.readString(),
        gender = parcel.readInt(),
        birthday = parcel.readString(),
        platform = parcel.readString(),
        version = parcel.readString(),
        storeId = parcel.readInt(),
        trackerStatus = parcel.readInt(),
        answers = parcel.createTypedArrayList(SubmitSurveyAnswer.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(surveyId)
        dest.writeInt(orderId)
        dest.writeString(customerId)
        dest.writeString(email)
        dest.writeInt(gender)
        dest.writeString(birthday)
        dest.writeString(platform)
        dest.writeString(version)
        dest.writeInt(storeId)
        dest.writeInt(trackerStatus)
        // A null answers list is written as length -1, which createTypedArrayList reads back as
        // null, so a null list stays null after a round trip.
        dest.writeTypedList(answers)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object :Parcelable.Creator<SubmitSurveyForm>{
            override fun createFromParcel(parcel: Parcel): SubmitSurveyForm {
                return SubmitSurveyForm(parcel)
            }

            override fun newArray(size: Int): Array<SubmitSurveyForm?> {
                return arrayOfNulls(size)
            }

        }
    }

}

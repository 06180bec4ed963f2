/*
 * Carries one answer to submit. Gson maps its fields to the QuestionID, AnswerID and AnswerTxt
 * keys, and Parcelable lets it travel in a Parcel. writeToParcel writes an int, an int and a
 * string, and the Parcel constructor reads the same three in the same order. CREATOR is exposed as
 * a static field through @JvmField and rebuilds instances with that constructor.
 */
package com.lanlenia.android.rating.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubmitSurveyAnswer(
    @SerializedName("QuestionID") private val questionId: Int,
    @SerializedName("AnswerID") private val answerId: Int,
    @SerializedName("AnswerTxt") private val answerText: String?
): Parcelable {
    constructor(parcel: Parcel): this(
        questionId = parcel.readInt(),
        answerId = parcel.readInt(),
        answerText = parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(questionId)
        dest.writeInt(answerId)
        // writeString accepts null, so a null answer text comes back as null.
        dest.writeString(answerText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubmitSurveyAnswer> = object : Parcelable.Creator<SubmitSurveyAnswer> {
            override fun createFromParcel(parcel: Parcel): SubmitSurveyAnswer {
                return SubmitSurveyAnswer(parcel)
            }

            override fun newArray(size: Int): Array<SubmitSurveyAnswer?> {
                return arrayOfNulls(size)
            }

        }
    }
}

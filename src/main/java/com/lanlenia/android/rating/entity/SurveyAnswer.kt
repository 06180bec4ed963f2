/*
 * Holds one answer of a fetched survey, which Gson maps to the AnswerID, SurveyID, QuestionID,
 * AnswerType and AnswerTxt keys, and it is Parcelable. Both parcel paths handle the five fields in
 * one order. SurveyQuestion stores a list of these answers and parcels it through this class's
 * CREATOR.
 */
package com.lanlenia.android.rating.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanlenia.android.common.AnswerType

data class SurveyAnswer(
    @SerializedName("AnswerID") val answerId: Int,
    @SerializedName("SurveyID") private val surveyId: Int,
    @SerializedName("QuestionID") val questionId: Int,
    @SerializedName("AnswerType") private val answerType: AnswerType,
    @SerializedName("AnswerTxt") val answerText: String?
): Parcelable {
    constructor(parcel: Parcel): this(
        answerId = parcel.readInt(),
        surveyId = parcel.readInt(),
        questionId = parcel.readInt(),
        answerType = AnswerType.fromValue(parcel.readString()),
        answerText = parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(answerId)
        dest.writeInt(surveyId)
        dest.writeInt(questionId)
        // The enum goes into the parcel as its value string, and the constructor restores it with
        // AnswerType.fromValue, so value and fromValue must agree for every type.
        dest.writeString(answerType.value)
        dest.writeString(answerText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyAnswer> = object : Parcelable.Creator<SurveyAnswer> {
            override fun createFromParcel(parcel: Parcel): SurveyAnswer {
                return SurveyAnswer(parcel)
            }

            override fun newArray(size: Int): Array<SurveyAnswer?> {
                return arrayOfNulls(size)
            }

        }
    }
}

/*
 * Holds one survey question with its type, its text and its answer list, and sits as the middle
 * level between SurveyForm and SurveyAnswer. The fields go into the parcel as the id, the type's
 * value string, the text and the typed answer list. The Parcel constructor reads them back in that
 * same order.
 */
package com.lanlenia.android.rating.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanlenia.android.common.QuestionType

data class SurveyQuestion(
    @SerializedName("QuestionID") private val questionId: Int,
    @SerializedName("QuestionType") val questionType: QuestionType,
    @SerializedName("QuestionTxt") private val questionText: String?,
    @SerializedName("Answers") val answers: List<SurveyAnswer>
): Parcelable {
    /**
     * QuestionType is rebuilt with QuestionType.fromValue from the value string that writeToParcel
     * stores, the same way SurveyAnswer rebuilds AnswerType.
     */
    constructor(parcel: Parcel): this(
        questionId = parcel.readInt(),
        questionType = QuestionType.fromValue(parcel.readString()),
        questionText = parcel.readString(),
        answers = mutableListOf<SurveyAnswer>().let {
            // Read back in the same typed form that writeToParcel uses
            parcel.readTypedList(it, SurveyAnswer.CREATOR)
            it
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(questionId)
        dest.writeString(questionType.value)
        dest.writeString(questionText)
        // answers is never null here, so writeTypedList always writes a real length and
        // readTypedList fills a non-null list.
        dest.writeTypedList(answers)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyQuestion> = object : Parcelable.Creator<SurveyQuestion> {
            override fun createFromParcel(parcel: Parcel): SurveyQuestion {
                return SurveyQuestion(parcel)
            }

            override fun newArray(size: Int): Array<SurveyQuestion?> {
                return arrayOfNulls(size)
            }

        }
    }
}

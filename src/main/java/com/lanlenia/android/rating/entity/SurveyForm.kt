/*
 * Sits at the top of a received survey: an id, a name and a list of SurveyQuestion, where each
 * question holds its own SurveyAnswer list. writeToParcel writes the id, the name and the
 * questions in that order, and the Parcel constructor reads them back the same way. The whole tree
 * is rebuilt through the nested CREATOR fields.
 */
package com.lanlenia.android.rating.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SurveyForm(
    @SerializedName("SurveyID") val surveyId: Int,
    @SerializedName("SurveyName") private val surveyName: String?,
    @SerializedName("Questions") val questions: List<SurveyQuestion>
): Parcelable {
    constructor(parcel: Parcel): this(
        surveyId = parcel.readInt(),
        surveyName = parcel.readString(),
        questions = mutableListOf<SurveyQuestion>().let {
            // Read back in the same typed form that writeToParcel uses
            parcel.readTypedList(it, SurveyQuestion.CREATOR)
            // readTypedList fills the fresh list in place and returns nothing, so the block must
            // return the list itself.
            it
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(surveyId)
        dest.writeString(surveyName)
        dest.writeTypedList(questions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyForm> = object : Parcelable.Creator<SurveyForm> {
            override fun createFromParcel(parcel: Parcel): SurveyForm {
                return SurveyForm(parcel)
            }

            override fun newArray(size: Int): Array<SurveyForm?> {
                return arrayOfNulls(size)
            }

        }
    }
}

/*
 * Retrofit endpoints for fetching an order's survey form and submitting the filled form as JSON,
 * discarding the reply body.
 */
package app.network.api

import com.lanlenia.android.rating.entity.SubmitSurveyForm
import com.lanlenia.android.rating.entity.SurveyForm
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SurveyApi {
    /**
     * Form-encoded with the capitalised keys OrderID, SurveyID and Lang; the Int ids are sent as
     * text.
     */
    @FormUrlEncoded
    @POST("survey/forms")
    fun getSurveyForm(
        @Field("OrderID") orderId: Int,
        @Field("SurveyID") surveyId: Int,
        @Field("Lang") lang: String
    ): Call<SurveyForm>

    @POST("survey")
    fun submitSurvey(@Body body: SubmitSurveyForm): Call<Void>
}

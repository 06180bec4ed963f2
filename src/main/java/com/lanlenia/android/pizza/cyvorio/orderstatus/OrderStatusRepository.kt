/*
 * Declares what the order status screen needs: user and app details, plus callback-based calls for
 * the order, its survey, the rabbit balance and survey submission. Each call reports through a
 * success handler or a failure handler that takes a nullable ErrorResponse.
 */
package com.lanlenia.android.pizza.cyvorio.orderstatus

import com.lanlenia.android.common.entity.OrderV3
import com.lanlenia.android.common.entity.RabbitBalance
import com.lanlenia.android.rating.entity.SubmitSurveyForm
import com.lanlenia.android.rating.entity.SurveyForm
import com.lanlenia.retrofit.ErrorResponse

interface OrderStatusRepository {

    fun getEmail(): String

    fun getVersionName(): String

    /**
     * Success may deliver a null order.
     */
    fun fetchOrder(id: Int, successHandler: (OrderV3?) -> Unit, failureHandler: (ErrorResponse?) -> Unit)

    fun fetchSurvey(id: Int, successHandler: (SurveyForm) -> Unit, failureHandler: (ErrorResponse?) -> Unit)

    fun getCustomerId(): String

    fun fetchRabbitBalance(id: Int, successHandler: (RabbitBalance?) -> Unit,
                           failureHandler: (ErrorResponse?) -> Unit)

    /**
     * Success carries no body, only Void.
     */
    fun submitSurvey(submitSurveyForm: SubmitSurveyForm, successHandler: (Void?) -> Unit,
                     failureHandler: (ErrorResponse?) -> Unit)

    fun isRabbitRewardBound(): Boolean

    fun isTrackDriverEnabled(): Boolean
}

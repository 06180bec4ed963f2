/*
 * Enqueues each API call with a ResultCallback, so the handlers run when Retrofit delivers the
 * result rather than before the method returns.
 */
package membercard.terms

import app.network.api.PizzaApi
import com.lanlenia.android.addmembercard.entity.TermCondition
import com.lanlenia.retrofit.ErrorResponse
import net.lordatro.ResultCallback

class TermConditionRepositoryImpl(private val api: PizzaApi) : TermConditionRepository {
    override fun fetchTermCondition(
        successHandler: (TermCondition) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // The cast lets ResultCallback take the typed handler as one accepting any body, so the
        // response body is passed straight to it.
        api.getTermAndCondition()
            .enqueue(
                ResultCallback(
                    successHandler as Function1<Any?, Unit>,
                    failureHandler
                )
            )
    }

    override fun submitCardNumber(
        cardNumber: String,
        successHandler: (Void?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        api.registerMemberCard(cardNumber = cardNumber).enqueue(
            ResultCallback(
                successHandler as Function1<Any?, Unit>,
                failureHandler
            )
        )
    }
}

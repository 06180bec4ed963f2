/*
 * Callback contract for loading terms and conditions and registering a member card; failure
 * handlers may receive null instead of an error.
 */
package membercard.terms

import com.lanlenia.android.addmembercard.entity.TermCondition
import com.lanlenia.retrofit.ErrorResponse

interface TermConditionRepository {
    fun fetchTermCondition(
        successHandler: (TermCondition) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    )

    fun submitCardNumber(
        cardNumber: String,
        successHandler: (Void?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    )
}

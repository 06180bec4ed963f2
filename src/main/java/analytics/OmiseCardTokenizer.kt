/*
 * Implements `CardTokenCreator` with the Omise client. `createToken` builds a card parameter and a
 * token request, then sends it with the public key. A nested listener adapts the client's success
 * and failure callbacks to the caller's lambdas.
 */
package analytics

import co.omise.android.api.Client
import co.omise.android.api.RequestListener
import co.omise.android.models.CardParam
import co.omise.android.models.Token

class OmiseCardTokenizer(private val publicKey: String) : CardTokenCreator {
    override fun createToken(
        cardNumber: String,
        holderName: String,
        expirationMonth: Int,
        expirationYear: Int,
        cvv: String,
        success: (Any) -> Unit,
        failed:(Throwable) -> Unit,
    ) {
        // `CardParam` takes the holder name first, so the argument order differs from the
        // interface's parameters.
        val param = CardParam(holderName,cardNumber,expirationMonth,expirationYear,cvv)
        val request = Token.CreateTokenRequestBuilder(param).build()
        val callback = OmiseTokenCallback(success, failed)
        // Exceptions thrown synchronously while sending are routed into the same `failed` lambda,
        // so callers handle one error path.
        try {
            Client(publicKey).send(request, callback)
        } catch (e: Exception) {
            callback.onRequestFailed(e)
        }
    }

    /**
     * Success passes the Omise `Token` model as `Any`, so callers must cast it to read token
     * fields.
     */
    class OmiseTokenCallback(
        private val success: (Any) -> Unit,
        private val failed:(Throwable) -> Unit
    ) : RequestListener<Token> {

        override fun onRequestFailed(throwable: Throwable) {
            failed(throwable)
        }

        override fun onRequestSucceed(model: Token) {
            success(model)
        }
    }
}

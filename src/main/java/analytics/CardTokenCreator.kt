/*
 * Declares a callback-based contract for turning raw card details into a payment token.
 */
package analytics

interface CardTokenCreator {
    fun createToken(
        cardNumber: String,
        holderName: String,
        expirationMonth: Int,
        expirationYear: Int,
        cvv: String,
        success: (Any) -> Unit,
        failed:(Throwable) -> Unit,
    )
}

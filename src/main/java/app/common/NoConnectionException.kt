/*
 * Exception that tryApiCall throws in place of an UnknownHostException, keeping only its message.
 */
package app.common

class NoConnectionException(message: String?) : Exception(message) {
}

package app.common

/**
 * Thrown by tryApiCall for HTTP 401. The message may be null.
 */
class UnauthorizedException(message: String?) : Exception(message)

/*
 * Another plain Exception type that holds only its given message.
 */
package errors

class InvalidRequestException(message: String) : Exception(message)

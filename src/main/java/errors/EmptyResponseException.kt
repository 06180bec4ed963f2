/*
 * A plain Exception type that carries only the message given to it.
 */
package errors

class EmptyResponseException(message: String) : Exception(message)

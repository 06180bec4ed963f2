/*
 * Exception type that only carries the message passed to it.
 */
package app.common

class StorageException(message: String) : Exception(message)

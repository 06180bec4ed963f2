/*
 * Exception type that only carries the message passed to it.
 */
package app.common

class ConfigException(message: String) : Exception(message)

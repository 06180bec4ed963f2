/*
 * Exception subclass that wraps an IllegalAccessException as its cause.
 */
package app.reflect

class ReflectiveAccessException(cause: IllegalAccessException) :
    Exception(cause)

/*
 * Reports the current time in milliseconds by calling a stored function that defaults to
 * System.currentTimeMillis.
 */
package app.time

object TimeProvider {

    private var timeProvider: () -> Long = System::currentTimeMillis

    fun now() = timeProvider.invoke()

}

/*
 * Mutable Int total; add folds each delta, negative too, into count.
 */
package app.counter

data class DeltaCounter(var count: Int = 0) {
    fun add(i: Int) {
        count += i
    }
}

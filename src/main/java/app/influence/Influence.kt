/*
 * Open base pairing an influence id with its message channel type.
 */
package app.influence

import attribution.MessageType

open class Influence(
    val influenceId: String,
    val channel: MessageType
)

/*
 * Analytics event sign_up with one parameter, method. The two singleton subclasses set method to
 * Facebook or Email.
 */
package signup.analytics

import analytics.AnalyticsEvent

sealed class SignUpMethodEvent(private val method: String) : AnalyticsEvent {

    override val eventName: String
        get() = "sign_up"

    /**
     * The map is rebuilt on each read.
     */
    override val parameters: Map<String, Any>
        get() = mapOf("method" to method)

    object FacebookMethodEvent : SignUpMethodEvent("Facebook")

    object EmailMethodEvent : SignUpMethodEvent("Email")
}

/*
 * Defines analytics events as AnalyticsEvent implementations with fixed event names: four
 * standalone sign-in classes, plus singleton objects of a sealed class that takes its name through
 * the constructor.
 */
package events

import analytics.AnalyticsEvent

/** The sign-in screen's events; none carries parameters. */
class SignInStartEvent : AnalyticsEvent {
    override val eventName: String
        get() = "signin_start"
    /**
     * Null, not an empty map, means no parameters, so readers must handle null.
     */
    override val parameters: Map<String, Any>?
        get() = null
}

class SignInCompleteEvent : AnalyticsEvent {
    override val eventName: String
        get() = "signin_complete"
    override val parameters: Map<String, Any>?
        get() = null
}

class SignInErrorEvent : AnalyticsEvent {
    override val eventName: String
        get() = "signin_error"
    override val parameters: Map<String, Any>?
        get() = null
}

class SignInCancelEvent : AnalyticsEvent {
    override val eventName: String
        get() = "signin_cancel"
    override val parameters: Map<String, Any>?
        get() = null
}

/** Account events under the standard analytics names. */
sealed class UserEvent(override val eventName: String) : AnalyticsEvent {
    /**
     * Inherited by every subclass, so Login and SignUp send no parameters either.
     */
    override val parameters: Map<String, Any>?
        get() = null

    object Login : UserEvent("login")

    object SignUp : UserEvent("sign_up")
}

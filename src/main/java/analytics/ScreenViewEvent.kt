package analytics

/**
 * A screen view reported under the class name of the screen that shows it.
 */
class ScreenViewEvent(override val className: String) : AnalyticsScreen {
    override val screenName: String
        get() = className
}

package analytics

/**
 * A screen reported to analytics under [screenName], with the class that shows it.
 */
interface AnalyticsScreen {
    val screenName: String
    val className: String
}

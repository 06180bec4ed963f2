/*
 * Holds remote configuration values for the banner group, the API environment and maintenance
 * mode. It is a plain class with hand-written equality over all four fields.
 */
package app.model

class RemoteConfigValue(
    val bannerGroupSlug: String,
    val apiEnvironmentSlug: String,
    val maintenanceSwitch: Boolean,
    val maintenanceContent: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteConfigValue) return false
        if (bannerGroupSlug != other.bannerGroupSlug) return false
        if (apiEnvironmentSlug != other.apiEnvironmentSlug) return false
        if (maintenanceSwitch != other.maintenanceSwitch) return false
        if (maintenanceContent != other.maintenanceContent) return false

        return true
    }

    /**
     * Combines the fields in the same order as equals, multiplying by 31 at each step and counting
     * the Boolean as 1 or 0. Equal values therefore hash alike.
     */
    override fun hashCode(): Int {
        var result = bannerGroupSlug.hashCode()
        result = 31 * result + apiEnvironmentSlug.hashCode()
        result = 31 * result + (if (maintenanceSwitch) 1 else 0)
        result = 31 * result + maintenanceContent.hashCode()
        return result
    }

    /**
     * Prints the label FirebaseRemoteConfigValue followed by all four fields.
     */
    override fun toString(): String {
        return "FirebaseRemoteConfigValue(bannerGroupSlug=$bannerGroupSlug, apiEnvironmentSlug=$apiEnvironmentSlug, maintenanceSwitch=$maintenanceSwitch, maintenanceContent=$maintenanceContent)"
    }
}

/*
 * Maps message types to lowercase names used for both matching and toString, with a lookup that
 * defaults to NOTIFICATION.
 */
package attribution

enum class MessageType(private val nameValue: String) {
    IAM("iam"), NOTIFICATION("notification");

    fun matches(otherName: String) = this.nameValue == otherName

    companion object {
        /**
         * Matching is case-sensitive: "iam" gives IAM, but "IAM", null or any other string gives
         * NOTIFICATION.
         */
        fun fromName(name: String?): MessageType {
            if (name == null) {
                return NOTIFICATION
            }

            return MessageType.values().findLast { it.matches(otherName = name) } ?: NOTIFICATION
        }
    }

    override fun toString(): String = nameValue
}

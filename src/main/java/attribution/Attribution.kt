/*
 * Enumerates attribution kinds and gives predicates for each, where "attributed" means direct or
 * indirect, plus a lookup from a name string.
 */
package attribution

enum class Attribution {
    DIRECT, INDIRECT, UNATTRIBUTED, DISABLED;

    fun isUnattributed() = this == UNATTRIBUTED
    fun isAttributed() = isDirect() || isIndirect()
    fun isDirect() = this == DIRECT
    fun isDisabled() = this == DISABLED
    fun isIndirect() = this == INDIRECT

    companion object {
        /**
         * Matching ignores case, so "direct" gives DIRECT; null or any unknown name falls back to
         * UNATTRIBUTED.
         */
        fun fromName(name: String?): Attribution = when {
            name == null -> UNATTRIBUTED
            else -> Attribution.values().findLast { it.name.equals(name, ignoreCase = true) }
                ?: UNATTRIBUTED
        }
    }
}

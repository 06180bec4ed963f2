/*
 * Maps integer codes 0 to 5 onto Android text direction heuristics.
 */
package app.text2

import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics

internal fun Int.toTextDirectionHeuristic(): TextDirectionHeuristic {
    return when (this) {
        0 -> TextDirectionHeuristics.LTR
        1 -> TextDirectionHeuristics.RTL
        2 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
        3 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
        4 -> TextDirectionHeuristics.ANYRTL_LTR
        5 -> TextDirectionHeuristics.LOCALE
        else -> {
            TextDirectionHeuristics.FIRSTSTRONG_LTR
        }
    }
}

package app.util

import com.lanlenia.android.common.Language

/**
 * True for the language whose dates use the Thai Buddhist calendar (year + 543).
 */
val Language.isThaiBuddhist: Boolean
    get() = this == Language.THAI

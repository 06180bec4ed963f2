/*
 * Works out a locale code on every read of localeCode, with nothing cached. One decoded value is
 * lowercased with the default locale, and if it equals a second decoded value a third is returned,
 * otherwise a fourth.
 */
package app.common

import app.strings.EncodedStrings.decode
import java.util.Locale

object LanguageResolver {
    init {
        // Decoded at class load; the results are not kept.
        decode(-40204602480345)
        decode(-40333451499225)
    }

    val localeCode: String
        get() {
            val locale = decode(-39727861110489).lowercase(Locale.getDefault())
            return if (locale == decode(-39934019540697)) decode(-39968379279065)
            else decode(-40075753461465)
        }
}

/*
 * Loads a font resource as a Typeface, which may be null.
 */
package app.ui5

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

fun Context.loadFont(id: Int) : Typeface? {
    return ResourcesCompat.getFont(this, id)
}

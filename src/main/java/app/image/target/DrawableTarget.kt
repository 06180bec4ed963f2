/*
 * A drawable callback that also exposes its current drawable, which DrawableRequest uses as the
 * crossfade start.
 */
package app.image.target

import android.graphics.drawable.Drawable
import app.drawable.DrawableCallback

interface DrawableTarget : DrawableCallback {
    fun getDrawable(): Drawable?
}

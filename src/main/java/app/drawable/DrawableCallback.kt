/*
 * Drawable load hooks whose default bodies do nothing, so implementers override selectively.
 */
package app.drawable

import android.graphics.drawable.Drawable

interface DrawableCallback {
    fun onLoadStarted(placeholderDrawable: Drawable?) {}
    fun onLoadFailed(errorDrawable: Drawable?) {}
    fun onLoadCleared(errorDrawable: Drawable?) {}
}

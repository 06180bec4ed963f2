/*
 * Sets one font on every TextView that is a direct child of a Toolbar, such as its title; a null
 * context sets a null typeface.
 */
package ui.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.appcompat.widget.Toolbar
import app.ui5.loadFont

@SuppressLint("RestrictedApi")
fun Toolbar.applyToolbarTypeface(context: Context?, @FontRes fontRes: Int) {
    (0 until childCount)
        .map { getChildAt(it) }
        .filterIsInstance<TextView>()
        .forEach { it.typeface = context?.loadFont(fontRes) }
}

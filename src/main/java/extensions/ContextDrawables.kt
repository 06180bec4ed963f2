package extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/**
 * Drawable and colour lookups for the custom views' XML attributes.
 */
object ContextDrawables {

    /**
     * The drawable with this resource id, or null for an unset attribute (an id of -1 or 0).
     */
    fun getDrawable(context: Context, resId: Int): Drawable? =
        if (resId == -1 || resId == 0) null else AppCompatResources.getDrawable(context, resId)

    /**
     * A colour state list holding one colour value (not a resource id) for every state.
     */
    fun colorStateListOf(context: Context, color: Int): ColorStateList = ColorStateList.valueOf(color)

    /**
     * Same as colorStateListOf: the argument is a colour value read from a TypedArray.
     */
    fun getColorStateList(context: Context, color: Int): ColorStateList = colorStateListOf(context, color)
}

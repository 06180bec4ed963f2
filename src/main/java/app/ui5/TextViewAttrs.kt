/*
 * Reads the PizzaTextView styled attributes from an AttributeSet and applies them to a TextView.
 * Flags, HTML text, four compound drawables, a scale and two tints come from one TypedArray. The
 * drawables and tints are applied while the array is open. After it is recycled, underline,
 * strike-through, HTML text and scrolling are applied from the saved locals.
 */
package app.ui5

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView
import com.minorfoodgroup.one1112.one.R
import androidx.core.view.ViewCompat
import extensions.ContextDrawables
import ui.extensions.enableScrolling
import ui.extensions.setCompoundDrawablesTinted
import ui.extensions.setHtmlText
import ui.extensions.setStrikeThrough
import ui.extensions.setUnderline

fun TextView.applyAttributes(
    context: Context,
    attr: AttributeSet?
) {
    // A null attr still works, and every read then returns its default.
    val typedArray: TypedArray = context.obtainStyledAttributes(
        attr,
        R.styleable.PizzaTextView
    )

    /* Texts */
    val underlined: Boolean = typedArray.getBoolean(
        R.styleable.PizzaTextView_underline, false
    )
    val strikeThrough: Boolean = typedArray.getBoolean(
        R.styleable.PizzaTextView_strikeThrough, false
    )
    val scrollable: Boolean = typedArray.getBoolean(
        R.styleable.PizzaTextView_scrollable, false
    )
    val htmlText: String? = typedArray.getString(
        R.styleable.PizzaTextView_htmlText
    )

    /* CompoundDrawables */
    val left: Drawable? = ContextDrawables.getDrawable(
        context,
        typedArray.getResourceId(
            R.styleable.PizzaTextView_drawableLeftCompat,
            -1
        )
    )
    // An absent drawable attribute passes -1 as the resource id to ContextDrawables.getDrawable.
    val top: Drawable? = ContextDrawables.getDrawable(
        context,
        typedArray.getResourceId(
            R.styleable.PizzaTextView_drawableTopCompat,
            -1
        )
    )
    val right: Drawable? = ContextDrawables.getDrawable(
        context,
        typedArray.getResourceId(
            R.styleable.PizzaTextView_drawableRightCompat,
            -1
        )
    )
    val bottom: Drawable? = ContextDrawables.getDrawable(
        context,
        typedArray.getResourceId(
            R.styleable.PizzaTextView_drawableButtomCompat,
            -1
        )
    )

    // Defaults to a scale of 1 when unset.
    val scaledBound: Double = typedArray.getFloat(
        R.styleable.PizzaTextView_scaledBound,
        1f
    ).toDouble()

    setCompoundDrawablesTinted(
        left,
        top,
        right,
        bottom,
        typedArray.getColor(
            R.styleable.PizzaTextView_drawableTintCompat,
            Int.MAX_VALUE
        ),
        scaledBound
    )

    val backgroundTint: Int = typedArray.getColor(
        R.styleable.PizzaTextView_backgroundTintCompat,
        Int.MAX_VALUE
    )

    // Int.MAX_VALUE marks an absent tint, so a real color equal to 0x7FFFFFFF would also be
    // ignored.
    if (backgroundTint != Int.MAX_VALUE)
        ViewCompat.setBackgroundTintList(
            this, ContextDrawables.getColorStateList(context, backgroundTint)
        )

    // The array must not be read after this call, so every value is taken above.
    typedArray.recycle()

    setUnderline(underlined)

    setStrikeThrough(strikeThrough)

    setHtmlText(htmlText)

    enableScrolling(scrollable)

    // ORing keeps the flags that setUnderline and setStrikeThrough set.
    paintFlags = paintFlags or Paint.SUBPIXEL_TEXT_FLAG
}

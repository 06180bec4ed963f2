package com.lanlenia

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import app.ui5.applyAttributes

/**
 * A button whose XML text attributes are applied by TextAttributes.
 */
class PizzaButton : AppCompatButton {

    /** Store your spannable string here  */
    private var spannable: SpannableString? = null

    /**
     * constructor for button
     *
     * @param context      the context the view runs in.
     * @param attributeSet the XML attributes of the view.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        // Runs after super, so the attributes apply to a fully constructed button.
        applyAttributes(context, attributeSet)
    }

    /**
     * The same constructor as above, just third argument added to access styles associated with this
     * view.
     *
     * @param defStyleAttr can be styles associated with this view.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        applyAttributes(context, attributeSet)
    }


    /** @return spannable string associated with this button.  */
    val spannableString: SpannableString
        get() {
            // Created lazily from the text at first access and then reused, even if the text
            // changes later.
            if (spannable == null) spannable =
                SpannableString(this.text.toString())
            return spannable!!
        }

}

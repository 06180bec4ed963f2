package com.lanlenia

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import app.ui5.applyAttributes

/** Custom check box view.  */
class PizzaCheckBox : AppCompatCheckBox {


    /** Store your spannable string here  */
    private var spannable: SpannableString? = null

    /**
     * Constructor that is called when inflating a view from XML. This is called
     * when a PizzaCheckBox  is inflated from a layout file.
     *
     * @param context      the context the view runs in.
     * @param attributeSet the XML attributes of the view.
     */
    constructor(
        context: Context,
        attributeSet: AttributeSet
    ) : super(context, attributeSet) {

        /*Apply attributes specified through xml*/
        applyAttributes(context, attributeSet)

    }

    /**
     * The same constructor as above, just third argument added to access styles associated with this
     * view.
     */
    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {

        /*Apply attributes specified through xml*/
        applyAttributes(context, attributeSet)
    }

    /** Checkbox text can be spannable. So keep it here.  */
    val spannableString: SpannableString
        get() {
            // Copies the current text on first access only. Later calls return the same instance
            // even after setText.
            if (spannable == null) spannable =
                SpannableString(this.text.toString())
            // Never null here, because it was assigned just above when missing.
            return spannable as SpannableString
        }

}

/*
 * Applies one span to exactly the text that an actions block appends to the builder.
 */
package app.util

import android.text.SpannableStringBuilder
import android.text.Spanned

fun SpannableStringBuilder.applySpan(span: Any, actions: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    val flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    // Taken before actions run, so earlier text stays unspanned.
    val start = this.length

    actions(this)
    this.setSpan(span, start, this.length, flags)
    return this
}

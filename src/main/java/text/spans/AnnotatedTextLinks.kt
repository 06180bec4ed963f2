/*
 * Turns Annotation spans in a TextView's current text into clickable links for terms, privacy and
 * affiliated companies. It copies the text, then for each matching annotation it lays a
 * ClickableSpan and an underline over the same range and bolds the affiliated link. Last, it
 * installs NoCrashLinkMovementMethod so that taps reach the spans.
 */
package text.spans

import android.graphics.Typeface
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.minorfoodgroup.one1112.one.R

fun TextView.setAnnotatedText(
    onTerms: (() -> Unit)? = null,
    onPrivacy: (() -> Unit)? = null,
    onAffiliated: (() -> Unit)? = null,
) {
    val spanned = SpannableString.valueOf(this.text)
    // Spans go onto a fresh copy, while offsets are read from spanned; both hold identical text,
    // so the ranges line up.
    val spannableString = SpannableString(spanned)
    val terms = object : ClickableSpan() {
        override fun onClick(widget: View) {

            onTerms?.invoke()
        }

        // Overriding without calling super skips ClickableSpan's default link colour and
        // underline, so links keep the text colour and get their underline only from the
        // UnderlineSpan added below.
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false

        }
    }
    val privacy = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onPrivacy?.invoke()

        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false

        }
    }
    val affiliated = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onAffiliated?.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false

        }
    }
    val annotations: Array<out Annotation>? = spanned.getSpans(0, spanned.length, Annotation::class.java)
    annotations?.filter { it.value == "auth_link_term_and_condition" || it.value == "auth_link_privacy_policy" || it.value == "auth_link_affiliated_companies" }
        ?.forEach {
            // If getFont returns null, Typeface.create falls back to the default family in bold.
            val typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.helvethaica_bd_75), Typeface.BOLD)
            spannableString.apply {
                setSpan(
                    when (it.value) {
                        "auth_link_term_and_condition" -> terms
                        "auth_link_privacy_policy" -> privacy
                        "auth_link_affiliated_companies" -> affiliated
                        else -> terms
                    },
                    spanned.getSpanStart(it),
                    spanned.getSpanEnd(it),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                if (it.value == "auth_link_affiliated_companies") {
                    setSpan(
                        TypefaceSpan(typeface),
                        spanned.getSpanStart(it),
                        spanned.getSpanEnd(it),
                        0
                    )
                }
                setSpan(UnderlineSpan(), spanned.getSpanStart(it), spanned.getSpanEnd(it), 0)
            }
        }

    text = spannableString
    // ClickableSpan.onClick only fires while a link movement method handles the touches.
    movementMethod = NoCrashLinkMovementMethod

}

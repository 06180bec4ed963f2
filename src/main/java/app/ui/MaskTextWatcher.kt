/*
 * TextWatcher that adds the literal characters of a '#'-placeholder mask as the user types, and
 * does nothing during deletions.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher

class MaskTextWatcher(
    private val mask: String
) : TextWatcher {

    /**
     * Set while this watcher edits the text, so the nested afterTextChanged fired by its own
     * append or insert returns at once.
     */
    private var isFormatting: Boolean = false
    private var isDeleting: Boolean = false

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        isDeleting = count > after
    }

    override fun afterTextChanged(editable: Editable) {
        if (isFormatting || isDeleting) return

        isFormatting = true

        // Fill in the mask's literal (non-'#') characters while the user types
        editable.run {
            when {
                isEmpty() -> {
                    isFormatting = false
                    return
                }
                // With mask "##/##", typing "12" appends '/'. If the slash is deleted and "3" is
                // typed, "123" gets '/' inserted before the 3, giving "12/3".
                length < mask.length -> when {
                    mask[length] != '#' -> append(mask[length])
                    mask[length - 1] != '#' -> insert(length - 1, mask, length - 1, length)
                    else -> Unit
                }
                else -> Unit
            }
        }

        isFormatting = false
    }
}

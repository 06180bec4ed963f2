/*
 * Extension helpers for EditText. Two helpers turn the three-method TextWatcher into a single
 * lambda for one callback. A validation path lets validate pick a check by mode, call one of the
 * show...Error helpers on failure, and route each message through setError2. setError2 puts the
 * message on an enclosing TextInputLayout when the field sits directly in one, and on the field
 * itself otherwise, so callers need not know the layout.
 */
package ui.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.minorfoodgroup.one1112.one.R
import app.ui5.isValidEmail
import app.ui5.isValidPhone
import app.ui5.isValidUrl

/**
 * crossinline is needed because the lambda is called from inside the anonymous TextWatcher, not
 * from this inline body. Each call adds a new watcher, and none is removed here.
 */
inline fun EditText.addAfterTextChangedListener(
    crossinline afterTextChanged: (Editable?) -> Unit
) {
    addTextChangedListener(object : TextWatcher {

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) = Unit

        override fun afterTextChanged(s: Editable?) {
            afterTextChanged.invoke(s)
        }
    })
}

inline fun EditText.addOnTextChangedListener(
    crossinline onTextChanged: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit
) {
    addTextChangedListener(object : TextWatcher {

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            onTextChanged.invoke(s, start, before, count)
        }

        override fun afterTextChanged(s: Editable?) = Unit
    })
}

fun EditText.showInvalidEmailError() {
    setError2(context.getString(R.string.error_invalid_email))
}

fun EditText.showEmptyFieldError() {
    setError2(context.getString(R.string.error_field_empty))
}

fun EditText.showInvalidPhoneError() {
    setError2(context.getString(R.string.error_invalid_phone))
}

/**
 * Passing null clears the error on whichever of the two targets is used.
 */
fun EditText.setError2(s: String?) {
    val parent = parent
    if (parent is TextInputLayout) {
        parent.error = s
    } else {
        error = s
    }
}

fun EditText.showInvalidUrlError() {
    setError2(context.getString(R.string.error_invalid_url))
}

// mode: 2 = not empty, 3 = e-mail, 4 = website, 5 = phone
fun EditText.validate(mode: Int = 2, showError: Boolean = true): Boolean {
    // Each branch checks the text, shows the matching error only when showError is true, then
    // returns the check result; an unknown mode such as 1 returns false with no error shown.
    return when (mode) {
        2 -> {
            if (text.isNullOrEmpty() && showError)
                showEmptyFieldError()

            // True only when the text has at least one non-blank character.
            text?.isNotEmpty() ?: false && text.toString().isNotBlank()
        }
        3 -> {
            if (!text.toString().isValidEmail() && showError)
                showInvalidEmailError()

            text.toString().isValidEmail()
        }
        4 -> {
            if (!text.toString().isValidUrl() && showError)
                showInvalidUrlError()

            text.toString().isValidUrl()
        }
        5 -> {
            if (!text.toString().isValidPhone() && showError)
                showInvalidPhoneError()

            text.toString().isValidPhone()
        }
        else -> false
    }
}

/*
 * Search box built as a FrameLayout around an inflated layout that holds a search icon, a text
 * input and a clear icon. The constructor reads the icons and the hint from styled attributes,
 * requests focus, and installs the focus and text listeners. The clear icon shows only while there
 * is text, and the search icon is tinted primary while the input has focus or holds text. Callers
 * attach a search action, a clear click and text callbacks through the public setters.
 */
package com.lanlenia.android.common.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import com.minorfoodgroup.one1112.one.R
import app.databinding.AbstractSearchTextInputBinding
import ui.extensions.setTintResource
import common.resolveColor

class SearchEditText : FrameLayout {

    private val binding: AbstractSearchTextInputBinding

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        binding = AbstractSearchTextInputBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        val typedArray = context.obtainStyledAttributes(
            attributeSet, R.styleable.SearchEditText
        )

        // Attribute index 2 is the search icon and index 0 is the clear icon; a missing attribute
        // yields resource id 0.
        binding.searchIcon.setImageResource(
            typedArray.getResourceId(2, 0)
        )

        binding.clearIcon.setImageResource(
            typedArray.getResourceId(0, 0)
        )

        // A missing hint becomes an empty string instead of null.
        binding.textInput.hint = typedArray.getString(1)
            .orEmpty()

        typedArray.recycle()

        // Focus is requested during construction, so the field tries to take focus as soon as the
        // view is built.
        requestSearchFocus()
        setupTextListeners()
    }

    private fun setupTextListeners() {
        binding.textInput.onFocusChangeListener =
            View.OnFocusChangeListener { view: View, bool: Boolean ->
                updateSearchIconTint(binding.textInput, this, view, bool)
            }

        binding.textInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i2: Int,
                i3: Int
            ) {
                // INVISIBLE keeps the icon's space in the layout, so the text does not shift when
                // the icon appears or disappears.
                binding.clearIcon.visibility =
                    if (charSequence.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    private fun requestSearchFocus() {
        binding.textInput.isFocusable = true
        binding.textInput.requestFocusFromTouch()
    }

    /**
     * Both enabling and disabling clear the text. Because setText("") runs after the visibility
     * line, the text watcher then makes the clear icon INVISIBLE even when enabling. Any watchers
     * added through setTextListener also receive the empty text.
     */
    private fun setDisabledViews(disabled: Boolean) {
        val clearIconColor = if (disabled) R.color.colorGreyAccent else R.color.manatee_gray

        binding.clearIcon.visibility = if (disabled) View.INVISIBLE else View.VISIBLE
        binding.searchIcon.setTintResource(clearIconColor)
        binding.textInput.apply {
            setText("")
            isFocusable = !disabled
            // Both focus flags must be cleared, otherwise touch could still focus a disabled
            // field.
            isFocusableInTouchMode = !disabled
            // The hint uses the same color as the search icon tint, grey accent when disabled and
            // manatee gray when enabled.
            setHintTextColor(context.resolveColor(clearIconColor))
        }
    }

    fun getText() = binding.textInput.text.toString()

    fun setText(text: String) {
        binding.textInput.setText(text)
    }

    fun setDisabled(disabled: Boolean) {
        setDisabledViews(disabled)
    }

    fun setOnCloseClicked(onClicked: OnClickListener) {
        binding.clearIcon.setOnClickListener(onClicked)
    }

    fun setOnSearch(onSearch: (String) -> Unit) {
        // The listener returns true only for the search action, which consumes it; every other
        // action falls through to the default handling.
        binding.textInput.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearch.invoke(getText())
                true
            } else {
                false
            }
        }
    }

    fun setTextListener(onTextChanged: (String) -> Unit) {
        // Each call adds another watcher, and earlier ones stay attached, so callbacks add up.
        binding.textInput.addTextChangedListener(SearchEditTextWatcher(onTextChanged))
    }

    class SearchEditTextWatcher(private val listener: (String) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Fires on every change, including programmatic setText calls, and receives the full
            // current text.
            listener.invoke(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private fun updateSearchIconTint(
        editText: EditText,
        searchEditText: SearchEditText,
        view: View,
        hasFocus: Boolean,
    ) {
        // For example, a field that loses focus while holding "abc" keeps the primary tint; only
        // an empty field without focus turns gray.
        if (hasFocus || editText.text.toString().isNotEmpty()) {
            searchEditText.binding.searchIcon.setTintResource(R.color.colorPrimaryText)
        } else {
            searchEditText.binding.searchIcon.setTintResource(R.color.manatee_gray)
        }
    }
}

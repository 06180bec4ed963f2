package com.lanlenia

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet

/**
 * Cuts the text to maxLines at word boundaries and appends ELLIPSIS, while keeping the untruncated
 * text in fullText.
 */
class EllipsizingTextView : PizzaTextView {

    /** Listener for callbacks when the text has been ellipsized. */
    interface EllipsizeListener {
        /**
         * This method is called to notify you that the specified text has been
         * ellipsized.
         *
         * @param isEllipsized
         * new state of the text
         */
        fun onEllipsized(isEllipsized: Boolean)
    }

    private val ellipsizeListeners: MutableList<EllipsizeListener> = ArrayList()
    private var isEllipsized = false
    private var isStale = false
    /**
     * Set while ellipsize() writes the shortened text, so onTextChanged does not replace fullText
     * with it.
     */
    private var programmaticChange: Boolean = false
    private var fullText: String = text.toString()
    /**
     * A value of -1 means there is no line limit and no ellipsizing.
     */
    private var maxLines = super.getMaxLines().let { if (it == Int.MAX_VALUE) -1 else it }
    private var lineSpacingMult = lineSpacingMultiplier
    private var lineAdditionalVerticalPadding = lineSpacingExtra

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    /**
     * Returns the maximum number of lines of text that are displayed by this
     * view. If the lines were not limited, returns -1.
     *
     * @return the maximum number of lines (visible lines plus invisible lines).
     */
    override fun getMaxLines(): Int {
        return maxLines
    }

    /**
     * Returns a Layout for the given text at the current width.
     */
    private fun createLayout(workingText: String): Layout {
        // Measures with the content width and the same line spacing as the view, so line counts
        // match what is drawn.
        return StaticLayout(
            workingText, paint, width - paddingLeft - paddingRight,
            Layout.Alignment.ALIGN_NORMAL, lineSpacingMult, lineAdditionalVerticalPadding, false
        )
    }

    override fun onDraw(canvas: Canvas) {
        if (isStale) {
            // Calls super directly because this class's setEllipsize ignores every mode.
            super.setEllipsize(null)
            ellipsize()
        }
        super.onDraw(canvas)
    }

    /**
     * Ellipsizes the text to fit into the maximum number of lines.
     */
    private fun ellipsize() {
        val maxLines = getMaxLines()
        var needEllipsizing = false
        var workText = fullText
        if (maxLines != -1) {
            val layout = createLayout(workText)
            if (layout.lineCount > maxLines) {
                // Keeps the text up to the end of the last allowed line and trims trailing
                // whitespace.
                workText = fullText.substring(
                    0,
                    layout.getLineEnd(maxLines - 1)
                ).trim { it <= ' ' }
                // Drop trailing words until the text plus ellipsis fits
                while (createLayout(workText + ELLIPSIS).lineCount > maxLines) {
                    val lastSpace = workText.lastIndexOf(' ')
                    // A single word with no spaces cannot be shortened further, so it gets the
                    // ellipsis even if it still overflows.
                    if (lastSpace == -1) {
                        break
                    }
                    workText = workText.substring(0, lastSpace)
                }
                workText += ELLIPSIS
                needEllipsizing = true
            }
        }
        // Calls setText only on an actual change, to avoid needless relayouts.
        if (workText != getText()) {
            programmaticChange = true
            try {
                setText(workText)
            } finally {
                programmaticChange = false
            }
        }
        isStale = false
        // Listeners hear only about changes in ellipsized state, not about every redraw.
        if (needEllipsizing != isEllipsized) {
            isEllipsized = needEllipsizing
            for (listener in ellipsizeListeners) {
                listener.onEllipsized(needEllipsizing)
            }
        }
    }

    override fun setEllipsize(where: TextUtils.TruncateAt) {
        // Alternative ellipsize modes are not supported; ellipsizing is done in ellipsize().
    }

    override fun onTextChanged(
        text: CharSequence,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (programmaticChange == true) {
            return
        }
        fullText = text.toString()
        isStale = true
    }

    override fun setLineSpacing(add: Float, mult: Float) {
        lineAdditionalVerticalPadding = add
        lineSpacingMult = mult
        super.setLineSpacing(add, mult)
    }

    override fun setMaxLines(maxLines: Int) {
        super.setMaxLines(maxLines)
        this.maxLines = maxLines
        isStale = true
    }

    companion object {
        /** The end of line string. */
        private const val ELLIPSIS = "..."
    }
}

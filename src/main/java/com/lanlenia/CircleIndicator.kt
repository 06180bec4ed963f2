/*
 * Draws one dot per page of a ViewPager and animates the dot of the selected page in and the
 * previously selected one out. Layout attributes are read once at construction, then missing
 * values are filled with defaults and four animators are inflated. setViewPager builds the dots
 * from the adapter's count and registers an internal page listener. That listener forwards each
 * valid selected position to selectCurrentIndicator, which swaps drawables and retargets the
 * shared in/out animators. lastPosition is the one piece of state linking successive selections,
 * and setViewPager must run before setOnPageChangeListener.
 */
package com.lanlenia

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Interpolator
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.res.AnimRes
import app.res.DrawableRes
import com.minorfoodgroup.one1112.one.R
import kotlin.math.abs

class CircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Animator used for the selected dot; the out animation is either a separate reverse resource
     * or this same resource played through ReverseInterpolator.
     */
    private var animatorResId = AnimRes.scale_with_alpha
    /**
     * Width, height and margin use -1 to mean "not set in XML", and initDefaults replaces any
     * negative value with a default.
     */
    private var margin: Int = -1
    private var width: Int = -1
    private var height: Int = -1
    internal var viewPager: ViewPager? = null
    private var animatorIn: Animator? = null
    private var animatorOut: Animator? = null
    private var immediateAnimatorIn: Animator? = null
    private var immediateAnimatorOut: Animator? = null
    private var selectedDrawableResId: Int = DrawableRes.white_radius
    private var unselectedDrawableResId: Int = DrawableRes.white_radius
    private var animatorReverseResId: Int = 0
    /**
     * Child index of the currently selected dot; -1 means none is selected yet, which getChildAt
     * turns into a null child so no out animation runs.
     */
    private var lastPosition = -1

    private val internalPageChangeListener = IndicatorPageChangeListener(this)
    val dataSetObserver: DataSetObserver =
        CircleIndicatorDataObserver(this)
        get() = field

    init {
        init(context, attrs)
    }

    /**
     * Filters ViewPager callbacks and forwards them to the indicator; selections outside 0 until
     * adapter count, or with no adapter, are dropped.
     */
    private class IndicatorPageChangeListener internal constructor(indicator: CircleIndicator) :
        ViewPager.OnPageChangeListener {
        private var reference: CircleIndicator = indicator

        private var currentPosition = -1
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            reference.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            val adapter: PagerAdapter? = reference.viewPager?.adapter
            val indicatorCount: Int =
                if (adapter == null) 0 else adapter.count

            if (currentPosition == indicatorCount) {
                currentPosition = 0
            }

            if (indicatorCount > 0 && position < indicatorCount) {
                currentPosition = position

                reference.onPageSelected(position)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            reference.onPageScrollStateChanged(state)
        }
    }

    /**
     * Attributes must be read before defaults, because initDefaults only fills values still left
     * at -1 or 0.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        applyAttributes(context, attrs)
        initDefaults(context)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {

        if (attrs == null)
            return

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator)

        width = typedArray.getDimensionPixelSize(
            R.styleable.CircleIndicator_ci_width,
            -1
        )

        height = typedArray.getDimensionPixelSize(
            R.styleable.CircleIndicator_ci_height,
            -1
        )

        margin = typedArray.getDimensionPixelSize(
            R.styleable.CircleIndicator_ci_margin,
            -1
        )

        animatorResId = typedArray.getResourceId(
            R.styleable.CircleIndicator_ci_animator,
            AnimRes.scale_with_alpha
        )

        animatorReverseResId = typedArray.getResourceId(
            R.styleable.CircleIndicator_ci_animator_reverse,
            0
        )

        selectedDrawableResId = typedArray.getResourceId(
            R.styleable.CircleIndicator_ci_drawable,
            DrawableRes.white_radius
        )

        unselectedDrawableResId = typedArray.getResourceId(
            R.styleable.CircleIndicator_ci_drawable_unselected,
            selectedDrawableResId
        )

        // Only an explicit vertical value selects VERTICAL; a missing or other value gives
        // HORIZONTAL.
        orientation = if (typedArray.getInt(
                R.styleable.CircleIndicator_ci_orientation,
                -1
            ) == VERTICAL
        ) VERTICAL else HORIZONTAL


        val gravityValue = typedArray.getInt(R.styleable.CircleIndicator_ci_gravity, -1)
        // A missing gravity attribute reads as -1 and falls back to centring the dots.
        gravity = if (gravityValue >= 0) gravityValue else Gravity.CENTER

        typedArray.recycle()
    }

    private fun initDefaults(context: Context) {

        width = if (width < 0) dpToPx(DEFAULT_SIZE.toFloat()) else width
        height = if (height < 0) dpToPx(DEFAULT_SIZE.toFloat()) else height
        margin = if (margin < 0) dpToPx(DEFAULT_SIZE.toFloat()) else margin

        if (animatorResId == 0) {
            animatorResId = AnimRes.scale_with_alpha
        }

        // Each animation is inflated twice: the normal one for page changes, and a zero-duration
        // copy that puts every dot straight into its final state when the dots are first built.
        animatorIn = createInAnimator(context)
        immediateAnimatorIn = createInAnimator(context)
        immediateAnimatorIn!!.duration = 0

        animatorOut = createOutAnimator(context)
        immediateAnimatorOut = createOutAnimator(context)
        immediateAnimatorOut!!.duration = 0

        if (selectedDrawableResId == 0) {
            selectedDrawableResId = DrawableRes.white_radius
        }

        if (unselectedDrawableResId == 0) {
            unselectedDrawableResId = selectedDrawableResId
        }
    }

    private fun createInAnimator(context: Context): Animator? {
        val animator = AnimatorInflater.loadAnimator(context, animatorResId) as Animator
        return animator
    }

    /**
     * Without a reverse resource, the in animation is reloaded and played backwards through
     * ReverseInterpolator.
     */
    private fun createOutAnimator(context: Context): Animator? {
        val animator: Animator
        if (animatorReverseResId == 0) {

            animator =
                AnimatorInflater.loadAnimator(context, animatorResId)

            animator.interpolator = ReverseInterpolator()

        } else {

            animator =
                AnimatorInflater.loadAnimator(
                    context,
                    animatorReverseResId
                )
        }

        return animator
    }

    /**
     * Maps progress to 1 minus progress, so a 0.25 input yields 0.75 and the animation runs from
     * its end back to its start.
     */
    private inner class ReverseInterpolator : Interpolator {
        override fun getInterpolation(value: Float): Float {
            return abs(1.toFloat() - value)
        }
    }

    private fun addIndicator(
        backgroundDrawableId: Int,
        animator: Animator?
    ) {

        if (animator == null) {
            return
        }

        // One animator is reused for every dot, so a running one is stopped before it gets a new
        // target.
        if (animator.isRunning) {
            animator.end()
            animator.cancel()
        }

        val indicator = View(context)
        indicator.setBackgroundResource(backgroundDrawableId)
        // The dot is added with the resolved pixel size, and both side margins use the same margin
        // value.
        addView(indicator, width, height)
        val lp = indicator.layoutParams as LayoutParams
        lp.leftMargin = margin
        lp.rightMargin = margin
        indicator.layoutParams = lp
        animator.setTarget(indicator)
        animator.start()
    }

    /**
     * Create and configure Indicators form Adpaters
     */
    private fun createIndicators() {
        removeAllViews()

        val count: Int
        val adapter = viewPager!!.adapter
        if (adapter == null) {
            count = 0
        } else {
            count = adapter.count
        }

        if (count <= 0) {
            return
        }

        val currentItem: Int = viewPager!!.currentItem
        for (i in 0 until count) {
            if (currentItem == i) {
                addIndicator(selectedDrawableResId, immediateAnimatorIn)
            } else {
                addIndicator(unselectedDrawableResId, immediateAnimatorOut)
            }
        }
    }

    fun dpToPx(densityPixels: Float): Int {
        val density = resources.displayMetrics.density
        // Adds 0.5 before truncating, so the result is rounded to the nearest pixel. With
        // DEFAULT_SIZE 5 at density 2.0, 5 × 2 + 0.5 = 10.5, which gives 10.
        return (densityPixels * density + 0.5f).toInt()
    }

    private fun selectCurrentIndicator(position: Int) {
        if (viewPager == null) {
            return
        }

        val count: Int
        count = viewPager?.adapter?.count ?: 0

        if (count <= 0) {
            return
        }

        // The shared animators are ended before being retargeted, so an unfinished page change
        // cannot leave a dot stuck mid-animation.
        if (animatorOut != null && (animatorOut?.isRunning)!!) {
            animatorOut?.end()
            animatorOut?.cancel()

        }
        if (animatorIn != null && (animatorIn?.isRunning)!!) {
            animatorIn?.end()
            animatorIn?.cancel()

        }

        val currentIndicator = getChildAt(lastPosition)

        // The previous dot turns unselected and plays the out animation. This is skipped on the
        // first selection, when lastPosition is -1.
        if (currentIndicator != null && lastPosition >= 0) {
            animatorOut?.let { animatorOut ->
                currentIndicator.setBackgroundResource(unselectedDrawableResId)
                animatorOut.setTarget(currentIndicator)
                animatorOut.start()
            }
        }

        val selectedIndicator = getChildAt(position)

        if (selectedIndicator != null) {
            selectedIndicator.setBackgroundResource(selectedDrawableResId)
            animatorIn?.setTarget(selectedIndicator)
            animatorIn?.start()
        }

        // lastPosition is stored even when no child exists at that position, so the next call
        // animates out from it.
        lastPosition = position
    }

    /**
     * Register OnPageChangeListener of IndicatorPage
     * Noted: Must do this operation after [setViewPager]
     */
    fun setOnPageChangeListener(onPageChangeListener: ViewPager.OnPageChangeListener) {
        if (viewPager == null) {
            throw NullPointerException("can not find Viewpager , setViewPager first")
        }

        // The listener is removed before being added again, so calling this twice with one
        // listener does not register it twice.
        viewPager!!.removeOnPageChangeListener(onPageChangeListener)
        viewPager!!.addOnPageChangeListener(onPageChangeListener)
    }

    /**
     * Method help viewpager finish setup
     */
    fun setViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager

        if (this.viewPager?.adapter != null) {

            // Any stale selection is cleared so the dots are rebuilt with no previous dot to
            // animate out.
            lastPosition = -1

            createIndicators()

            this.viewPager?.removeOnPageChangeListener(internalPageChangeListener)
            this.viewPager?.addOnPageChangeListener(internalPageChangeListener)

            // Runs the selection once by hand so the current page's dot plays its in animation
            // without waiting for a page change.
            internalPageChangeListener.onPageSelected(this.viewPager!!.currentItem)

        }
    }

    fun onPageScrollStateChanged(state: Int) {
    }

    fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    fun onPageSelected(position: Int) {
        selectCurrentIndicator(position)
    }

    internal fun selectedPosition(): Int = lastPosition

    internal fun setSelectedPosition(position: Int) { lastPosition = position }

    /**
     * Rebuilds all dots from the adapter's current count, for example after the number of pages
     * changes.
     */
    internal fun refresh() = createIndicators()

    internal fun selectPage(state: Int) = onPageScrollStateChanged(state)

    companion object {
        private const val DEFAULT_SIZE = 5
    }
}

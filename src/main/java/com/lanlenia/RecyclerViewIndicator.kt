/*
 * A horizontally scrolling row of dot images, one per item of an attached RecyclerView adapter,
 * where the dot at selectedIndex is drawn focused. Assigning mRecyclerView moves the data observer
 * from the old adapter to the new one and rebuilds the dots; the observer is constructed with a
 * reference to this view. bindSnapper feeds positions from a ScrollOffsetLayoutManager into
 * selectedIndex, after which updateFocus redraws every dot and scrolls the focused one into view.
 * selectedIndex survives state save and restore through the nested SavedState parcelable.
 */
package com.lanlenia

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.customview.view.AbsSavedState
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import app.res.ScrollOffsetLayoutManager

// Views of the indicator layout, looked up by id.
private val View.circleIndicator: LinearLayout get() = requireViewById<LinearLayout>(R.id.circleIndicator)
private val View.circleIndicatorScroll: HorizontalScrollView get() = requireViewById<HorizontalScrollView>(R.id.circleIndicatorScroll)

class RecyclerViewIndicator : HorizontalScrollView {
    private var recyclerView: RecyclerView? = null
    // Kept apart from the RecyclerView so the observer is unregistered from the adapter it was
    // registered on, even after that RecyclerView's adapter has been swapped.
    private var observedAdapter: RecyclerView.Adapter<*>? = null
    private var selectedIndex = 0
    private val datasetObserver: RecyclerView.AdapterDataObserver = RecyclerIndicatorObserver(this)
    // Last restored state; its nested parcelable is copied into the next saved state.
    private var savedState: SavedState? = null

    var mRecyclerView: RecyclerView?
        get() = recyclerView
        set(recyclerView) {
            // The adapter is read only here, so a later setAdapter on the RecyclerView goes
            // unobserved until mRecyclerView is assigned again.
            observedAdapter?.unregisterAdapterDataObserver(datasetObserver)
            this.recyclerView = recyclerView
            observedAdapter = this.recyclerView?.adapter
            observedAdapter?.registerAdapterDataObserver(datasetObserver)
            buildIndicators()
        }

    private fun buildIndicators() {
        // Rebuilds from scratch with dot 0 focused whatever selectedIndex holds; updateFocus must
        // run afterwards to show the current index. No RecyclerView or adapter gives a count of 0
        // and an empty row.
        circleIndicator.removeAllViews()
        val count: Int = recyclerView?.adapter?.itemCount ?: 0
        for (i in 0 until count) {
            val image = PizzaImageView(context)
            image.setImageResource(
                    if (i == 0) R.drawable.circle_indicator_focus else R.drawable.circle_indicator_unfocus
            )
            // Each dot is a square whose side is activity_horizontal_margin_divided, truncated
            // from a float dimension to whole pixels.
            val params = LinearLayout.LayoutParams(
                    image.context.resources.getDimension(R.dimen.activity_horizontal_margin_divided)
                            .toInt(),
                    image.context.resources.getDimension(R.dimen.activity_horizontal_margin_divided)
                            .toInt()
            )
            // Spacing goes only between dots, so the last one gets no right margin.
            if (i != count - 1) {
                params.rightMargin =
                        image.context.resources.getDimension(R.dimen.activity_vertical_margin_divided)
                                .toInt()
            }
            image.layoutParams = params
            circleIndicator.addView(image)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setUp(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttrs: Int) : super(
            context,
            attrs,
            defStyleAttrs
    ) {
        setUp(context)
    }

    private fun setUp(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.indicator, this)
    }

    fun bindSnapper(snapHelper: ScrollOffsetLayoutManager, wrapPosition: Boolean = true) {
        snapHelper.offsetListener = { position ->
            if (wrapPosition && circleIndicator.childCount > 0) {
                // Positions past the dot count wrap round, e.g. position 7 with 5 dots selects dot
                // 2.
                selectedIndex = position % circleIndicator.childCount
            } else {
                // Unwrapped, an index at or past the dot count leaves every dot unfocused and
                // skips the scroll.
                selectedIndex = position
            }
            updateFocus()
        }
    }

    fun updateFocus() {
        val indicatorCount: Int = circleIndicator.childCount
        if (indicatorCount > 0) {
            for (i in 0 until indicatorCount) {
                val view: View? = circleIndicator.getChildAt(i)
                view?.let {
                    // Every child is a PizzaImageView, as buildIndicators adds only those.
                    val image: PizzaImageView = it as PizzaImageView
                    image.setImageResource(
                            if (i == selectedIndex) R.drawable.circle_indicator_focus else R.drawable.circle_indicator_unfocus
                    )
                }
            }
        }
        if (indicatorCount > 0 && selectedIndex < indicatorCount) {
            val childAt: View? = circleIndicator.getChildAt(selectedIndex)
            childAt?.let {
                // Puts the inner scroll view's offset at the focused dot's right edge;
                // HorizontalScrollView keeps the offset within its scroll range.
                circleIndicatorScroll.scrollTo(it.right, 0)
            }
        }
    }

    fun refresh() = updateFocus()

    fun createIndicators() = buildIndicators()

    // The same observer instance that is registered with the adapter.
    fun getDatasetObserver(): RecyclerView.AdapterDataObserver {
        return datasetObserver
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // A state this view did not produce goes straight to the superclass.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        val ss = state
        savedState = ss
        // The superclass gets its own nested state, not the wrapper; the restored index shows only
        // at the next updateFocus.
        super.onRestoreInstanceState(ss.superState)
        selectedIndex = ss.getSelectedIndex()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState: Parcelable? = super.onSaveInstanceState()
        var ss: SavedState? = null
        // With no superclass state the result is null, and the index is not saved.
        if (superState != null) {
            ss = SavedState(superState)
            ss.setSelectedIndex(selectedIndex)
        }
        // copyFrom takes only the nested parcelable, so the index just stored stays current.
        if (savedState != null && ss != null) {
            ss.copyFrom(savedState!!)
        }
        return ss
    }

    // After the superclass part, the parcel holds parcelableState then selectedIndex; the reading
    // constructor and writeToParcel must keep this same order.
    class SavedState : AbsSavedState {
        private var selectedIndex: Int = 0

        private var parcelableState: Parcelable? = null

        constructor(superState: Parcelable) : super(superState)

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            // With no loader given, the class loader of RecyclerView's LayoutManager unmarshals
            // the nested parcelable.
            parcelableState = source.readParcelable<Parcelable>(
                    if (loader == null) RecyclerView.LayoutManager::class.java
                            .classLoader else loader
            )
            selectedIndex = source.readInt()
        }

        fun getSelectedIndex(): Int = selectedIndex

        fun setSelectedIndex(selectedIndex: Int) {
            this.selectedIndex = selectedIndex
        }

        fun copyFrom(other: SavedState) {
            parcelableState = other.parcelableState
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeParcelable(parcelableState, 0)
            out.writeInt(selectedIndex)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {

                override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState {
                    return SavedState(source, loader)
                }

                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source, null)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}

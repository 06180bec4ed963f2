/*
 * Extension helpers for Android views: one-shot layout callbacks, tinting, scaled or
 * resource-based compound drawables, backgrounds, a styled Snackbar builder, rendering views to
 * bitmaps, margins, visibility, height and layout gravity. Most helpers cast the view's
 * layoutParams to a concrete type, change it and then assign it back or call requestLayout, so
 * they expect a view that already has layout params. The only file-level state is one delegate
 * object that backs lastClickTime for every View. doOnNextGlobalLayout relies on
 * removeGlobalLayoutListener to detach itself before its block runs.
 */
package ui.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener

import com.minorfoodgroup.one1112.one.R

import androidx.appcompat.content.res.AppCompatResources

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar

import app.ui5.dpToPx

/**
 * A single delegate instance serves the lastClickTime property of every View, so any per-view
 * storage depends on how the delegate uses the receiver it is given.
 */
private val lastClickTimeDelegate = NullableLongDelegate()

/**
 * Runs block exactly once, on the first global layout after registration, because the listener
 * removes itself before invoking block.
 */
fun View.doOnNextGlobalLayout(block : (view : View) -> Unit) {
    val vto = this.viewTreeObserver
    vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing first means a layout triggered inside block cannot call this listener
            // again; removal goes through the view's current observer rather than the captured
            // vto.
            this@doOnNextGlobalLayout.removeGlobalLayoutListener(this)
            block.invoke(this@doOnNextGlobalLayout)
        }
    })
}

@Suppress("DEPRECATION")
@SuppressLint("ObsoleteSdkInt")
fun View.removeGlobalLayoutListener(listener : ViewTreeObserver.OnGlobalLayoutListener) {
    // API 16 introduced removeOnGlobalLayoutListener; older levels only have the deprecated
    // removeGlobalOnLayoutListener.
    if (Build.VERSION.SDK_INT >= 16) {
        viewTreeObserver.removeOnGlobalLayoutListener(listener)
    } else {
        viewTreeObserver.removeGlobalOnLayoutListener(listener)
    }
}

/**
 * Tints twice: a color filter on the ImageView and a tint on the drawable itself; with no drawable
 * only the filter is applied.
 */
fun ImageView.setTintColor(color : Int) {
    setColorFilter(color)

    val drawable = drawable ?: return
    DrawableCompat.setTint(drawable, color)
    // Setting the same drawable again makes the view pick up the tinted drawable.
    setImageDrawable(drawable)
}

fun ImageView.setTintResource(id : Int) {
    setTintColor(ContextCompat.getColor(context, id))
}

/**
 * setCompoundDrawables uses each drawable's bounds as given, so bounds are scaled from the
 * intrinsic size first; a 24x24 icon with scale 1.5 ends up 36x36, and null sides stay empty.
 */
fun TextView.setCompoundDrawablesScaled(left: Drawable?,
                                        top: Drawable?,
                                        right: Drawable?,
                                        bottom: Drawable?,
                                        scale: Double) {
    left?.scaleBounds(scale)
    top?.scaleBounds(scale)
    right?.scaleBounds(scale)
    bottom?.scaleBounds(scale)
    setCompoundDrawables(left, top, right, bottom)
}

/**
 * toInt truncates, so a 25 px width at scale 0.5 gives 12, not 13.
 */
fun Drawable.scaleBounds(scale: Double) {
    setBounds(0, 0,
              (intrinsicWidth * scale).toInt(),
              (intrinsicHeight * scale).toInt())
}

/**
 * If the resource yields no drawable, the background is left unchanged.
 */
fun View.setBackgroundResourceCompat(id : Int) {
    ContextCompat.getDrawable(context, id)?.let {
        setBackgroundCompat(it)
    }
}

@SuppressLint("ObsoleteSdkInt")
fun View.setBackgroundCompat(drawable : Drawable) {
    // API 16 added the background setter; older levels use setBackgroundDrawable.
    if (Build.VERSION.SDK_INT >= 16) {
        background = drawable
    } else {
        @Suppress("DEPRECATION")
        setBackgroundDrawable(drawable)
    }
}

var View.lastClickTime : Long by lastClickTimeDelegate

/**
 * Builds and styles a Snackbar, shows it only when show is true, and returns it either way so the
 * caller can show it later. The default duration 0 equals Snackbar.LENGTH_LONG.
 */
fun View.showSnackbar(text : String,
                      actionText : String? = null,
                      backgroundColor : Int? = null,
                      show : Boolean = true,
                      maxLines : Int = 4,
                      duration : Int = 0,
                      actionTextColor : Int = android.R.color.white,
                      typeface: Typeface? = null,
                      actionTypeface : Typeface? = null,
                      onAction : ((Snackbar) -> Unit)?) : Snackbar {
    val snackbar = Snackbar.make(this, text, duration)

    // Add custom margins to the Snackbar
    (snackbar.view.layoutParams as ViewGroup.MarginLayoutParams).apply {
        // Insets the Snackbar by 16 units passed through dpToPx on every side; the params are
        // reassigned so the view applies the new margins.
        setMargins(16.dpToPx(), 16.dpToPx(),
                   16.dpToPx(), 16.dpToPx())
    }.also { v -> snackbar.view.layoutParams = v }

    // Add background
    snackbar.view.background = snackbar.context.getDrawable(R.drawable.bg_snackbar)

    // ViewCompat elevation is in pixels, so this is 6 px.
    ViewCompat.setElevation(snackbar.view, 6f)

    // The !! throws if the Material Snackbar layout has no view with this id.
    val textView = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
    textView.maxLines = maxLines

    // The text size changes to 17 only together with a custom typeface; otherwise the default size
    // is kept.
    if (typeface != null) {
        // Apply Typeface
        textView.typeface = typeface

        // Set snackbar text size
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
    }

    if (actionTypeface != null) {
        with (snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)!!) {
            // Apply Typeface
            this.typeface = actionTypeface

            // Set action text size
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19f)
        }
    }

    // Set snackbar background color
    if (backgroundColor != null) {
        // backgroundColor is a color resource id, resolved by setSnackbarBackgroundColor, and it
        // replaces the bg_snackbar drawable with a flat color.
        snackbar.setSnackbarBackgroundColor(backgroundColor)
    }

    // Set snackbar action
    if (onAction != null) {
        // The action is added only when onAction is given, and the callback receives this same
        // Snackbar.
        snackbar.setAction(actionText) {
            onAction.invoke(snackbar)
        }
        // actionTextColor is a color resource id, so the white default is resolved here.
        snackbar.setActionTextColor(ContextCompat.getColor(snackbar.context, actionTextColor))
    }

    // Show the snackbar (optional)
    if (show) {
        snackbar.show()
    }

    return snackbar
}
/**
 * Gets drawable as [Bitmap].
 *
 * @return the bitmap
 */
fun ImageView.getDrawableBitmap() : Bitmap? {
    // Returns null when there is no drawable or it is not a BitmapDrawable, for example a vector
    // or shape drawable.
    if (drawable !is BitmapDrawable) {
        return null
    }
    val bitmapDrawable = drawable as BitmapDrawable
    return bitmapDrawable.bitmap
}

/**
 * resId is a color resource, not a color value; returns the Snackbar so calls can be chained.
 */
fun Snackbar.setSnackbarBackgroundColor(resId : Int) : Snackbar {
    view.setBackgroundColor(ContextCompat.getColor(view.context, resId))
    return this
}

/**
 * Apply scrolling behavior to view.
 */
fun View.applyScrollingBehavior() {
    // Has an effect only when the parent is a CoordinatorLayout; otherwise nothing happens.
    if (layoutParams is CoordinatorLayout.LayoutParams) {
        (layoutParams as CoordinatorLayout.LayoutParams)
                .setBehavior(AppBarLayout.ScrollingViewBehavior())
        requestLayout()
    }
}

/**
 * Clear scrolling behavior of view.
 */
fun View.clearScrollingBehavior() {
    // Setting the behavior to null removes the AppBarLayout scrolling offset on the next layout.
    if (layoutParams is CoordinatorLayout.LayoutParams) {
        (layoutParams as CoordinatorLayout.LayoutParams)
                .setBehavior(null)
        requestLayout()
    }
}

/**
 * Sets margins in pixels.
 * <br> Default values signify that margins stay constant.
 *
 * @param left   the left margin to set.
 * @param top    the top margin to set.
 * @param right  the right margin to set.
 * @param bottom the bottom margin to set.
 */
fun View.setMargins2(left: Int = (layoutParams as ViewGroup.MarginLayoutParams).leftMargin,
                    top: Int = (layoutParams as ViewGroup.MarginLayoutParams).topMargin,
                    right: Int = (layoutParams as ViewGroup.MarginLayoutParams).rightMargin,
                    bottom: Int = (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin) {
    // Omitted arguments default to the current margins, so setMargins2(top = 8) changes only the
    // top margin; those defaults cast layoutParams to MarginLayoutParams when they are read.
    val params = layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        params.setMargins(left, top, right, bottom)
        layoutParams = params
    }
}

/** Fades the view in from transparent. */
fun View.animateAlpha(duration: Long, listener: ViewPropertyAnimatorListener? = null) {
    // Alpha is forced to 0 first, so the fade always starts fully transparent even if the view was
    // partly visible.
    alpha = 0f
    ViewCompat.animate(this)
            .alpha(1f)
            .setDuration(duration)
            .withLayer()
            .setInterpolator(AccelerateInterpolator())
            .setListener(listener)
}

/**
 * Walks up the ancestors, stopping at the first parent that is not a ViewGroup, and is true if any
 * of them delays its children's pressed state.
 */
val View.delayedPressedParent : Boolean
    get() = generateSequence(parent) { it.parent }.takeWhile { it is ViewGroup }.any {
        it is ViewGroup && it.shouldDelayChildPressedState()
    }

/**
 * Draws at the view's current size; Bitmap.createBitmap throws if the width or height is 0, for
 * example before layout.
 */
fun View.drawToBitmap() : Bitmap = Bitmap.createBitmap(
        this.width, this.height, Bitmap.Config.ARGB_8888).also { bitmap ->
    val canvas = Canvas(bitmap)
    draw(canvas)
    canvas.save()
}

/**
 * An ImageView returns its drawable's bitmap, or null, instead of a rendering of the view.
 */
fun View.toBitmap() : Bitmap? {
    // Return drawable bitmap for imageview
    if (this is ImageView) {
        return getDrawableBitmap()
    }
    return drawToBitmapSized(width, height)
}

fun View.drawToBitmapSized(
        reqWidth : Int, reqHeight : Int)
        : Bitmap? {
    // Returns null for a non-positive size or when allocation runs out of memory. The view draws
    // at its own geometry with no scaling, so a smaller request crops the image.
    if (reqWidth > 0 && reqHeight > 0) {
        val bitmap = try {
            Bitmap.createBitmap(
                    reqWidth, reqHeight,
                    Bitmap.Config.ARGB_8888)
        } catch (o : OutOfMemoryError) {
            o.printStackTrace()
            return null
        }

        draw(Canvas(bitmap))
        return bitmap
    }
    return null
}

/**
 * false gives GONE, not INVISIBLE; a null receiver does nothing.
 */
fun View?.setVisible(visible : Boolean = true) {
    this?.visibility = if (visible) View.VISIBLE else View.GONE
}

fun View?.setGone(gone : Boolean = true) {
    this?.visibility = if (gone) View.GONE else View.VISIBLE
}

/**
 * The !! throws if the decor view has no android.R.id.content child.
 */
val Activity.contentView : View
    get() = window.decorView.findViewById<View>(android.R.id.content)!!

fun View.applyMargins(left : Int, top : Int, right : Int, bottom : Int) {
    // Does nothing unless the params support margins.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(left, top, right, bottom) }.also { p ->
            layoutParams = p }
    }
}

fun View.setMarginsAll(all : Int) = applyMargins(all, all, all, all)

/**
 * Needs layout params to be set already; requestLayout applies the new height.
 */
fun View.setHeight(height : Int) {
    layoutParams.height = height
    requestLayout()
    invalidate()
}

fun View.setLayoutGravity(gravity : Int) {
    // Only LinearLayout and FrameLayout params are changed; other types are ignored, and no
    // requestLayout is made here.
    when (layoutParams) {
        is LinearLayout.LayoutParams -> {
            (layoutParams as LinearLayout.LayoutParams)
                    .gravity = gravity
        }
        is FrameLayout.LayoutParams -> {
            (layoutParams as FrameLayout.LayoutParams)
                    .gravity = gravity
        }
    }
}

/**
 * An id of 0 or less leaves that side empty; the drawables use their intrinsic bounds.
 */
@SuppressLint("ResourceType")
fun TextView.setCompoundDrawableResources(left : Int, top : Int, right : Int, bottom : Int) =
        setCompoundDrawablesWithIntrinsicBounds(
                if (left > 0) AppCompatResources.getDrawable(context, left) else null,
                if (top > 0) AppCompatResources.getDrawable(context, top) else null,
                if (right > 0) AppCompatResources.getDrawable(context, right) else null,
                if (bottom > 0) AppCompatResources.getDrawable(context, bottom) else null)

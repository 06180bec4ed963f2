/*
 * Draws a square code image made of a background drawable, a QR bitmap built from a string by
 * setBarCode and, optionally, a scan-frame drawable on top. onMeasure forces the height to the
 * measured width and derives the draw rectangles from that width, and onDraw paints into them.
 * setBarCode sizes the bitmap from the parent's measured width when the parent is a ViewGroup.
 */
package com.lanlenia.android.common.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import compat.getDrawableCompat
import com.minorfoodgroup.one1112.one.R
import utils.generateQrCode
import app.ui5.percentOf

class BarCodeView : View {

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
		applyAttributes(context, attrs)
	}

	constructor(
		context: Context, attrs: AttributeSet, defStyleAttr: Int
	) : super(
		context, attrs, defStyleAttr
	) {
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
		applyAttributes(context, attrs)
	}


	private var barCodeBitmap: Bitmap? = null
	private val barCodeBounds = Rect()
	private val barCodeBoundsF = RectF()
	private val scanFrameBounds = Rect()
	private val barCodeDrawArea = RectF()

	private var showScanFrame = true

	private fun setBarCodeBitmap(bitmap: Bitmap) {
		barCodeBitmap = bitmap

		invalidate()
	}

	fun applyAttributes(context: Context, attrs: AttributeSet?) {
		val typedArray = context.obtainStyledAttributes(
			attrs, R.styleable.BarCodeView
		)
		// Index 0 of R.styleable.BarCodeView toggles the frame; it is shown when the attribute is
		// absent.
		showScanFrame = typedArray.getBoolean(0, true)
		typedArray.recycle()
	}

	/**
	 * Drawing order sets the layering: background, then the view's own drawing, then the bitmap,
	 * then the frame over everything.
	 */
	override fun onDraw(canvas: Canvas) {
		context.getDrawableCompat(R.drawable.barcode_background)?.let {
			it.bounds = barCodeBounds
			it.draw(canvas)
		}
		super.onDraw(canvas)
		barCodeBitmap?.let {
			canvas?.drawBitmap(it, null, barCodeDrawArea, null)
		}

		if (showScanFrame) {
			context.getDrawableCompat(R.drawable.ic_scan_frame_accent)?.let {
				it.bounds = scanFrameBounds
				canvas?.let { frameCanvas -> it.draw(frameCanvas) }
			}
		}
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		// Indexed assignment on a Rect calls set(left, top, right, bottom); for a width of 500,
		// barCodeBounds becomes 0, 0, 500, 500, the frame takes percentOf 10 and 90 of the width,
		// and the bitmap takes 6 and 94.
		setMeasuredDimension(measuredWidth, measuredWidth)

		barCodeBounds[0, 0, measuredWidth] = measuredWidth
		barCodeBoundsF.set(barCodeBounds)
		scanFrameBounds[measuredWidth.percentOf(10.0).toInt(), measuredWidth.percentOf(10.0)
			.toInt(), measuredWidth.percentOf(90.0).toInt()] = measuredWidth.percentOf(90.0).toInt()
		barCodeDrawArea[measuredWidth.percentOf(6.0).toFloat(), measuredWidth.percentOf(6.0)
			.toFloat(), measuredWidth.percentOf(94.0).toFloat()] =
			measuredWidth.percentOf(94.0).toFloat()
	}

	/**
	 * A null string, or a null result from generateQrCode, leaves the previous bitmap in place.
	 */
	fun setBarCode(barCode: String?) {
		val parent = parent

		if (parent is ViewGroup) {
			barCode?.let {
				it.generateQrCode(parent.measuredWidth)?.let {
					setBarCodeBitmap(it)
				}
			}
		} else {
			barCode?.let {
				it.generateQrCode(measuredWidth)?.let {
					setBarCodeBitmap(it)
				}
			}
		}
	}

}

/*
 * Loads the two halves of a half-and-half pizza into two ImageViews. The item's type decides where
 * the topping image URLs come from, and any other item leaves both URLs empty. Each half is then
 * requested from Glide as a bitmap, with a FillSpaceTransformation facing its side and the sample
 * pizza crop as the error drawable. A listener moves the loaded bitmap onto the matching view on
 * the main thread. The two requests run independently, so either half can appear first or alone.
 */
package com.lanlenia.android.common.util

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.common.ui.FillSpaceTransformation
import com.lanlenia.android.recentorder.entity.RecentOrderPizzaHnH
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun loadHalfImage(
    context: Context, pizzaHnH: Item, leftPizzaImageView: ImageView, rightPizzaImageView: ImageView
) {
    val leftImage: String
    val rightImage: String

    // PizzaHnH may have no selected crust, so a missing crust and a missing URL both become an
    // empty string. For RecentOrderPizzaHnH the crust is read without a null check, and only its
    // URL may be null.
    when (pizzaHnH) {
        is PizzaHnH -> {
            rightImage = pizzaHnH.rightPizza.selectedCrust?.toppingImageUrl ?: ""
            leftImage = pizzaHnH.leftPizza.selectedCrust?.toppingImageUrl ?: ""
        }

        is RecentOrderPizzaHnH -> {
            rightImage = pizzaHnH.getRightPizza().selectedCrust.toppingImageUrl ?: ""
            leftImage = pizzaHnH.getLeftPizza().selectedCrust.toppingImageUrl ?: ""
        }

        else -> {
            leftImage = ""
            rightImage = ""
        }
    }

    val leftTransformation = FillSpaceTransformation(FillSpaceTransformation.Direction.LEFT)
    // Inside apply this RequestOptions is the receiver, so the later .apply(this) hands these
    // transform and error settings to the Glide request.
    RequestOptions().apply {
        transform(leftTransformation)
        error(R.drawable.sample_pizza_crop)

        // submit() starts the load without a view target, so the bitmap reaches leftPizzaImageView
        // only through the listener below.
        Glide
            .with(context)
            .asBitmap()
            .load(leftImage)
            .apply(this)
            .listener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    resource?.let {
                        // The listener can run off the main thread, so the view update is switched
                        // to Dispatchers.Main before setImageBitmap touches the view.
                        GlobalScope.launch {
                            withContext(Dispatchers.Main) {
                                leftPizzaImageView.setImageBitmap(it)
                            }
                        }
                    }
                    // Returning false lets Glide go on with its normal handling and notify the
                    // target as well.
                    return false
                }

                override fun onLoadFailed(
                    exception: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide, and no view is changed
                    // here.
                    return false
                }
            })
            .submit()
    }

    // The right half repeats the left steps with a RIGHT-facing transformation, rightImage and
    // rightPizzaImageView.
    val rightTransformation = FillSpaceTransformation(FillSpaceTransformation.Direction.RIGHT)
    RequestOptions().apply {
        transform(rightTransformation)
        error(R.drawable.sample_pizza_crop)

        Glide
            .with(context)
            .asBitmap()
            .load(rightImage)
            .apply(this)
            .listener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    resource?.let {
                        GlobalScope.launch {
                            withContext(Dispatchers.Main) {
                                rightPizzaImageView.setImageBitmap(it)
                            }
                        }
                    }
                    return false
                }

                override fun onLoadFailed(
                    exception: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .submit()
    }
}

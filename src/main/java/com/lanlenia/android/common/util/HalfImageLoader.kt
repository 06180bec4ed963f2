package com.lanlenia.android.common.util

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.b_2
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.common.ui.FillSpaceTransformation
import com.lanlenia.android.recentorder.entity.RecentOrderPizzaHnH
import e7.h_2
import e7.i_2
import o6.q_2
import yu.f1_2
import yu.r1_2

/**
 * Loads each half's topping image into its own view, cropped toward its side.
 */
fun loadHalfImage(
    context: Context, pizzaHnH: Item, leftPizzaImageView: ImageView, rightPizzaImageView: ImageView
) {
    val leftImage: String
    val rightImage: String

    // For any other item type, or a missing crust or URL, that side stays an empty string, and the
    // load still runs.
    when (pizzaHnH) {
        is PizzaHnH -> {
            rightImage = pizzaHnH.rightPizza.selectedCrust?.toppingImageUrl ?: ""
            leftImage = pizzaHnH.leftPizza.selectedCrust?.toppingImageUrl ?: ""
        }

        is RecentOrderPizzaHnH -> {
            rightImage = pizzaHnH.rightPizza.selectedCrust.toppingImageUrl ?: ""
            leftImage = pizzaHnH.leftPizza2.selectedCrust.toppingImageUrl ?: ""
        }

        else -> {
            leftImage = ""
            rightImage = ""
        }
    }

    val leftTransformation = FillSpaceTransformation(FillSpaceTransformation.Direction.LEFT)
    // Each side gets its own options object, so the left and right transformations never mix.
    i_2().apply {
        k0(leftTransformation)
        X(R.drawable.sample_pizza_crop)

        b_2
            .t(context)
            .i()
            .G0(leftImage)
            .a(this)
            .E0(object : h_2<Bitmap> {
                override fun k(
                    resource: Bitmap?,
                    model: Any?,
                    target: f7.h_2<Bitmap>?,
                    dataSource: com.bumptech.glide.load.a_2?,
                    isFirstResource: Boolean
                ): Boolean {
                    // A null bitmap leaves the view as it was. The view is only set inside the
                    // nested block, not directly in this callback.
                    resource?.let {
                        yu.h_2.d(r1_2.a, null, null) {
                            yu.h_2.f(f1_2.c()) {
                                leftPizzaImageView.setImageBitmap(it)
                            }
                        }
                    }
                    return false
                }

                override fun e(
                    exception: q_2?,
                    model: Any?,
                    target: f7.h_2<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failed load leaves this view untouched and does not affect the other
                    // half's request.
                    return false
                }
            })
            .J0()
    }

    val rightTransformation = FillSpaceTransformation(FillSpaceTransformation.Direction.RIGHT)
    i_2().apply {
        k0(rightTransformation)
        X(R.drawable.sample_pizza_crop)

        b_2
            .t(context)
            .i()
            .G0(rightImage)
            .a(this)
            .E0(object : h_2<Bitmap> {
                override fun k(
                    resource: Bitmap?,
                    model: Any?,
                    target: f7.h_2<Bitmap>?,
                    dataSource: com.bumptech.glide.load.a_2?,
                    isFirstResource: Boolean
                ): Boolean {
                    resource?.let {
                        yu.h_2.d(r1_2.a, null, null) {
                            yu.h_2.f(f1_2.c()) {
                                rightPizzaImageView.setImageBitmap(it)
                            }
                        }
                    }
                    return false
                }

                override fun e(
                    exception: q_2?,
                    model: Any?,
                    target: f7.h_2<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .J0()
    }
}

package ui.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import e7.i_2
import m6.h_2
import o6.j_2
import o6.q_2
import f7.h_2 as f7h2

/**
 * A null resource id passes a null drawable instead of skipping that call.
 */
fun ImageView.loadImage(
    url: String,
    @DrawableRes error: Int? = null,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes fallback: Int? = null
) {
    Glide.with(context)
        .load(url)
        .i(placeholder?.let { ContextCompat.getDrawable(context, it) })
        .j(error?.let { ContextCompat.getDrawable(context, it) })
        .Y(fallback?.let { ContextCompat.getDrawable(context, it) })
        .into(this)
}

/**
 * Lint is silenced because the results of the calls inside requestOptions.apply are discarded.
 */
@SuppressLint("CheckResult")
fun ImageView.loadBitmap(
    context: Context,
    url: String?,
    transformation: h_2<Bitmap>?,
    placeholder: Drawable? = null,
    signature: String? = null,
    block: Bitmap.() -> Unit
) {
    // A null url returns before any request, leaving the current image untouched.
    if (url == null) return

    val requestOptions = i_2().apply {
        transformation?.let {
            n0(v6.i_2(), it)
        }
        placeholder?.let {
            Y(it)
        }
        signature?.let {
            g0(h7.b_2(it))
        }
    }
    Glide.with(context)
        .i()
        .load(url)
        .apply(requestOptions)
        .E0(object : e7.h_2<Bitmap> {
            override fun k(
                resource: Bitmap?,
                model: Any?,
                target: f7h2<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // block runs only when a non-null bitmap arrives; the failure callback below never
                // calls it.
                resource?.let { block(it) }
                return false
            }

            override fun e(
                e: q_2?,
                model: Any?,
                target: f7h2<Bitmap>?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        })
        .into(this)
}

fun ImageView.loadWithStrategy(
    url: String?,
    placeholder: Drawable? = null,
    @DrawableRes error: Int? = null,
    strategy: j_2 = j_2.a,
    dontAnimate: Boolean = false,
    transition: h_2<Bitmap>? = null
) {
    Glide.with(context)
        .load(url)
        .apply(i_2().apply {
            f(strategy)
            i0(true)

            if (dontAnimate) {
                g()
            }

            placeholder?.apply {
                Y(this)
            }

            when {
                // With one branch, a null error adds nothing to the options.
                error != null -> X(error)
            }
        })
        .apply {
            // transition is applied only when one is given.
            transition?.apply { k0(this) }
        }
        .into(this)
}

fun ImageView.loadOnClick(url: String) {
    // requestOptions is built right away, but the load runs later inside doOnNextGlobalLayout.
    val requestOptions = i_2()
        .f(j_2.a)
        .i0(true)

    doOnNextGlobalLayout {
        Glide.with(context)
            .load(url)
            .apply(requestOptions)
            .into(this)
    }
}

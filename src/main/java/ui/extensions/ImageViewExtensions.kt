/*
 * Glide loading helpers for ImageView, each building a request from its arguments and handing it
 * to Glide with the view as target. loadBitmap also passes the decoded Bitmap to a caller block,
 * and the second loadBitmap only renames its arguments before delegating to the first.
 * loadWithStrategy and loadOnClick skip the memory cache, so repeated loads come from disk or
 * network according to the disk strategy.
 */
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
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey

/**
 * Drawable resource ids are resolved with ContextCompat only when given; a null leaves that Glide
 * slot unset.
 */
fun ImageView.loadImage(
    url: String,
    @DrawableRes error: Int? = null,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes fallback: Int? = null
) {
    Glide.with(context)
        .load(url)
        .placeholder(placeholder?.let { ContextCompat.getDrawable(context, it) })
        .error(error?.let { ContextCompat.getDrawable(context, it) })
        .fallback(fallback?.let { ContextCompat.getDrawable(context, it) })
        .into(this)
}

@SuppressLint("CheckResult")
fun ImageView.loadBitmap(
    context: Context,
    url: String?,
    transformation: Transformation<Bitmap>?,
    placeholder: Drawable? = null,
    signature: String? = null,
    block: Bitmap.() -> Unit
) {
    // A null url starts no request, so the view keeps whatever image it already shows.
    if (url == null) return

    val requestOptions = RequestOptions().apply {
        transformation?.let {
            // CenterCrop runs first, then the caller's transformation runs on the cropped bitmap.
            transform(CenterCrop(), it)
        }
        placeholder?.let {
            placeholder(it)
        }
        signature?.let {
            // The signature string becomes part of the cache key, so changing it forces a fresh
            // load of the same url.
            signature(ObjectKey(it))
        }
    }
    Glide.with(context)
        .asBitmap()
        .load(url)
        .apply(requestOptions)
        .listener(object : RequestListener<Bitmap> {
            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                resource?.let { block(it) }
                // Returning false lets Glide still set the bitmap on this view after block runs.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                // False keeps Glide's normal failure handling, and block is not called on failure.
                return false
            }
        })
        .into(this)
}

fun ImageView.loadWithStrategy(
    url: String?,
    placeholder: Drawable? = null,
    @DrawableRes error: Int? = null,
    strategy: DiskCacheStrategy = DiskCacheStrategy.ALL,
    dontAnimate: Boolean = false,
    transition: Transformation<Bitmap>? = null
) {
    Glide.with(context)
        .load(url)
        .apply(RequestOptions().apply {
            diskCacheStrategy(strategy)
            // The memory cache is skipped even when strategy is ALL, so only the disk cache is
            // reused.
            skipMemoryCache(true)

            if (dontAnimate) {
                dontAnimate()
            }

            placeholder?.apply {
                placeholder(this)
            }

            when {
                error != null -> error(error)
            }
        })
        .apply {
            transition?.apply { transform(this) }
        }
        .into(this)
}

fun ImageView.loadOnClick(url: String) {
    val requestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .skipMemoryCache(true)

    // The request options are built now, but the load starts only when doOnNextGlobalLayout runs
    // the block.
    doOnNextGlobalLayout {
        Glide.with(context)
            .load(url)
            .apply(requestOptions)
            .into(this)
    }
}

/**
 * loadBitmap for callers that name the request signature cacheKey and take the loaded bitmap as a
 * parameter (the half-and-half pizza screen).
 */
fun ImageView.loadBitmap(
    context: Context,
    url: String?,
    transformation: Transformation<Bitmap>?,
    cacheKey: String?,
    listener: (Bitmap) -> Unit
) = loadBitmap(context, url, transformation, signature = cacheKey) { listener(this) }

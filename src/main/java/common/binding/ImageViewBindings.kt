/*
 * Extension helpers that start Glide loads into image views, each with its own request options.
 * Glide.with(this) ties the request to the view's lifecycle, and into(this) replaces any earlier
 * load on the same view.
 */
package common.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

fun AppCompatImageView.setImage(resource: Int) {
    this.setImageResource(resource)
}

fun AppCompatImageView.loadImageWithPlaceholder(imageUrl: String?, placeholder: Drawable?) {
    // Reusing the placeholder as the error drawable leaves it visible when the load fails, and
    // DiskCacheStrategy.NONE makes every call fetch again from the source.
    val requestOptions = RequestOptions()
        .placeholder(placeholder)
        .error(placeholder)
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.NONE)
    Glide.with(this).load(imageUrl).apply(requestOptions).into(this)
}

/**
 * Only the disk cache strategy is set here, no placeholder.
 */
fun ImageView.loadImage(imageUrl: String?) {
    val requestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
    Glide.with(this).load(imageUrl).apply(requestOptions).into(this)

}

fun AppCompatImageView.loadImageWithRadius(imageUrl: String?, radius: Int) {
    val requestOptions = RequestOptions()
        .transform(RoundedCorners(radius))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    Glide.with(this).load(imageUrl).apply(requestOptions).into(this)
}

/**
 * Same as loadImageWithPlaceholder without the centerCrop() step.
 */
fun AppCompatImageView.loadImagePlaceholder(imageUrl: String?, placeholder: Drawable?) {
    val requestOptions = RequestOptions()
        .placeholder(placeholder)
        .error(placeholder)
        .diskCacheStrategy(DiskCacheStrategy.NONE)

    Glide.with(this).load(imageUrl).apply(requestOptions).into(this)
}

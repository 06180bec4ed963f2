package common.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import o6.j_2
import v6.z_2

fun AppCompatImageView.setImage(resource: Int) {
    this.setImageResource(resource)
}

fun AppCompatImageView.loadImageWithPlaceholder(imageUrl: String?, placeholder: Drawable?) {
    val requestOptions = RequestOptions()
        .Y(placeholder)
        .j(placeholder)
        .c()
        .f(j_2.b)
    // into cancels any earlier Glide load on this view.
    Glide.with(this).load(imageUrl).apply(requestOptions).into(this)
}

/**
 * Only f is set here, no placeholder.
 */
fun ImageView.loadImage(imageUrl: String?) {
    val requestOptions = RequestOptions()
        .f(j_2.a)
    Glide.with(this).load(imageUrl).apply(requestOptions).into(this)

}

fun AppCompatImageView.loadImageWithRadius(imageUrl: String?, radius: Int) {
    val requestOptions = RequestOptions()
        .k0(z_2(radius))
        .f(j_2.d)
    Glide.with(this).load(imageUrl).apply(requestOptions).into(this)
}

/**
 * Same as loadImageWithPlaceholder without the c() step.
 */
fun AppCompatImageView.loadImagePlaceholder(imageUrl: String?, placeholder: Drawable?) {
    val requestOptions = RequestOptions()
        .Y(placeholder)
        .j(placeholder)
        .f(j_2.b)

    Glide.with(this).load(imageUrl).apply(requestOptions).into(this)
}

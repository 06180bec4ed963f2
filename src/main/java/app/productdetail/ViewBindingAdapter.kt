/*
 * Data binding adapters for app:enabled, chosen by the target view type. On an ImageButton the
 * adapter sets the enabled state and restyles the minus icon: with no filter and full opacity when
 * enabled, tinted and at half opacity when disabled. On a ConstraintLayout it only sets isEnabled.
 */
package app.productdetail

import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.minorfoodgroup.one1112.one.R
import ui.extensions.setTintColor

@BindingAdapter("app:enabled")
fun ImageButton.setButtonEnabled(enabled: Boolean) {

    isEnabled = enabled

    if (isEnabled) {
        setImageResource(R.drawable.ic_product_detail_minus)
        clearColorFilter()
        alpha = 1f
    } else {
        setImageResource(R.drawable.ic_product_detail_minus)
        setTintColor(R.color.alpha_white_50)
        alpha = 0.5f
    }
}

@BindingAdapter("app:enabled")
fun ConstraintLayout.setLayoutEnabled(enabled: Boolean) {

    isEnabled = enabled
}

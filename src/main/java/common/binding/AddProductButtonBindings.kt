/*
 * Setter extensions that push a product count and an enabled flag onto AddProductButton.
 */
package common.binding

import com.lanlenia.android.common.ui.AddProductButton

fun AddProductButton.setProductCount(productCount: Int) {
    this.productCount = productCount
}

fun AddProductButton.setButtonEnabled(enable: Boolean) {
    isEnabled = enable
}

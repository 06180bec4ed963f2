package common.binding

import com.lanlenia.android.common.ui.AddProductButton

fun AddProductButton.setProductCount(productCount: Int) {
    setProductCount(productCount)
}

fun AddProductButton.setButtonEnabled(enable: Boolean) {
    isEnabled = enable
}

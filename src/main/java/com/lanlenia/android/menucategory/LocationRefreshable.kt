package com.lanlenia.android.menucategory

/**
 * What the category screens ask of their view model: reload the delivery location, load a brand's
 * categories and report the category the user selected.
 */
interface LocationRefreshable {
    fun refreshLocationState(refresh: Boolean)

    fun loadCategories(brandId: Int)

    fun onCategorySelected(position: Int)
}

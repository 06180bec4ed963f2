package com.lanlenia.android.menucategory

/**
 * Base of the category product lists: the view model the list adapter works with.
 */
abstract class CategoryFragment : Hilt_CategoryFragment<CategoryViewModel>() {
    abstract val mainViewModel: CategoryViewModel
}

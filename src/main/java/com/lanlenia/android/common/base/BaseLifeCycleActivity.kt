package com.lanlenia.android.common.base

import android.os.Bundle
import viewmodel.BaseViewModel

/**
 * Activity bound to a view model of type [T]; its loading state drives [showLoading].
 */
abstract class BaseLifeCycleActivity<T : BaseViewModel> : BaseActivity() {

    abstract val viewModel: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    open fun observeViewModel() {
        viewModel.isLoading.observe(this) { it?.let { loading -> showLoading(loading) } }
    }

    open fun showLoading(isLoading: Boolean) {
        setLoading(isLoading)
    }

    open fun setLoading(loading: Boolean) {
        setLoadingVisible(loading)
    }
}

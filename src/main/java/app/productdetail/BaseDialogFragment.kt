package app.productdetail

import app.ui2.TracedViewModelFragment
import viewmodel.BaseViewModel

/**
 * Base of ProductDetailDialogFragment (its Hilt base under another name): a view model dialog that
 * reports errors and loading like TracedViewModelFragment.
 */
abstract class BaseDialogFragment : TracedViewModelFragment<BaseViewModel>()

package app.environment

import app.ui2.TracedViewModelFragment
import viewmodel.BaseViewModel

/**
 * Base of SelectEnvironmentDialog (its Hilt base under another name): a view model dialog that
 * reports errors and loading like TracedViewModelFragment.
 */
abstract class BaseEnvironmentDialog : TracedViewModelFragment<BaseViewModel>()

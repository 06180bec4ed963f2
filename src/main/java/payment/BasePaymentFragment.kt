package payment

import app.ui2.TracedViewModelFragment
import viewmodel.BaseViewModel

/**
 * Base of the payment picker dialogs: a dialog fragment bound to its view model, whose errors and
 * loading state it shows (see [TracedViewModelFragment]).
 */
abstract class BasePaymentFragment : TracedViewModelFragment<BaseViewModel>()

package com.lanlenia.android.bogo.calnorix.pizzatopping;

/**
 * Listed among the fragment component's interfaces in app.common.BaseDialogScreen; no caller injects through it.
 */
public interface BogoPizzaToppingFragmentInjector {
}

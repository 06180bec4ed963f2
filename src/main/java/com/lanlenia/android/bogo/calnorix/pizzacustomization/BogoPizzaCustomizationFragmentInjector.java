package com.lanlenia.android.bogo.calnorix.pizzacustomization;

/**
 * Listed among the fragment component's interfaces in app.common.BaseDialogScreen; no caller injects through it.
 */
public interface BogoPizzaCustomizationFragmentInjector {
}

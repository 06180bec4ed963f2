package com.lanlenia.android.bogo.calnorix.pizzatopping;

/**
 * Listed among the activity component's interfaces in app.common.BaseScreen; no caller injects through it.
 */
public interface BogoPizzaToppingActivityInjector {
}

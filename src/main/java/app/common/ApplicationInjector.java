/*
 * Declares a single method that injects dependencies into a PizzaApplication instance.
 */
package app.common;

import com.lanlenia.android.common.PizzaApplication;

public interface ApplicationInjector {
  void inject(PizzaApplication pizzaApplication);
}

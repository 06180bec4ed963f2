package com.lanlenia.android.pizza.cyvorio.showonmap;

import hr.d_2;

public final class ShowOnMapViewModelKeyProvider implements pr.a_2 {
  /**
   * Built from the class-name string; keep that string in step with the view model.
   */
  public static String getKey() {
    return d_2.d(ShowOnMapViewModelClassName.getClassName());
  }
}

/*
 * Supplies the ShowOnMapViewModel class name as a fixed, fully qualified string.
 */
package com.lanlenia.android.pizza.cyvorio.showonmap;

public final class ShowOnMapViewModelClassName {
  public static String getClassName() {
    return "com.lanlenia.android.pizza.cyvorio.showonmap.ShowOnMapViewModel";
  }
}

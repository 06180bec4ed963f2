/*
 * HiltBottomSheetDialogFragment casts its generated component to this type to inject
 * RestaurantDialogFragment.
 */
package app.fragment;

public interface DialogSheetInjector {
  void inject(RestaurantDialogFragment f);
}

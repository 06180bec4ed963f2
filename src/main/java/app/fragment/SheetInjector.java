/*
 * HiltBottomSheetFragment casts its generated component to this type to inject
 * PickupDialogFragment.
 */
package app.fragment;

public interface SheetInjector {
    void inject(PickupDialogFragment sheet);
}

/*
 * Keeps a Google map's bottom padding in step with a bottom sheet by calling setBottomPadding with
 * the fixed padding and sheet view. It does this while the sheet is dragged or settling, and on
 * every state change except expanding. With a null map every callback does nothing.
 */
package app.map.sheet

import android.view.View
import app.util.setBottomPadding
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MapBottomSheetCallback(
    private val map: GoogleMap?,
    private val padding: Int,
    private val bottomSheetView: View
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Keep the map padding in step with the sheet while it is moving
        when (BottomSheetBehavior.from(bottomSheet).state) {
            BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_SETTLING -> map?.setBottomPadding(
                padding,
                bottomSheetView
            )
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            // Expanding skips the update, so the padding set during the last slide frame stays.
            BottomSheetBehavior.STATE_EXPANDED -> Unit
            else -> map?.setBottomPadding(padding, bottomSheetView)
        }
    }
}

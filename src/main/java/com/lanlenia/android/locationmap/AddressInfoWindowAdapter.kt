/*
 * Shows one reused custom info window for map markers. The marker's snippet fills a detail line,
 * and the snippet's content picks a LocationMapState. That state then sets the text, background
 * and enabled flag of the title view. Every marker gets the same inflated binding, so each call
 * overwrites whatever the previous marker wrote, and getBinding hands that shared binding to
 * callers.
 */
package com.lanlenia.android.locationmap

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.databinding.LocationMapInfoWindowBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.minorfoodgroup.one1112.one.R

class AddressInfoWindowAdapter(inflater: LayoutInflater) : GoogleMap.InfoWindowAdapter {

    /**
     * Inflated once at construction and returned for every marker, so the view always holds the
     * content from the most recent getInfoWindow call.
     */
    private val binding: LocationMapInfoWindowBinding = LocationMapInfoWindowBinding.inflate(inflater)

    private var windowState: LocationMapState? = null

    fun getBinding(): LocationMapInfoWindowBinding {
        return binding
    }

    override fun getInfoWindow(marker: Marker): View {
        binding.infoWindowTitle.text = marker.snippet
        // Hides the detail line when the snippet is null or empty; the visibility set here is what
        // drives the state choice below.
        binding.infoWindowTitle.isVisible = binding.infoWindowTitle.text.isNullOrEmpty().not()

        // Any non-empty snippet that exactly matches the out-of-trade-zone string gives
        // LoadingState, any other non-empty snippet gives ErrorState, and a hidden line gives
        // ReadyState; e.g. a null snippet leads to ReadyState, then the select-address label on a
        // yellow background.
        windowState = if (binding.infoWindowTitle.isVisible) {
            if (binding.infoWindowTitle.text == binding.root.context.getText(R.string.error_out_of_trade_zone)) {
                LocationMapState.LoadingState
            } else {
                LocationMapState.ErrorState
            }
        } else {
            LocationMapState.ReadyState
        }

        binding.titleView.apply {

            // ErrorState and LoadingState share the confirm-address label but differ in background
            // and enabled flag, so the LoadingState button is greyed and cannot be pressed; else
            // covers ReadyState.
            when (windowState) {
                is LocationMapState.ErrorState -> {
                    text = binding.root.context.getText(R.string.label_map_info_window_confirm_address)
                    background =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.stroke_rounded_end_background)
                    isEnabled = true
                }
                is LocationMapState.LoadingState -> {
                    text = binding.root.context.getText(R.string.label_map_info_window_confirm_address)
                    background =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.stroke_rounded_grey_background)
                    isEnabled = false
                }
                else -> {
                    text = binding.root.context.getText(R.string.label_map_info_window_select_address)
                    background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.stroke_rounded_yellow_background
                    )
                    isEnabled = true
                }
            }

        }

        return binding.root
    }

    /**
     * The map asks for contents only when getInfoWindow returns null, which never happens here.
     */
    override fun getInfoContents(marker: Marker): View? {
        return null
    }
}

// The snippet line of layout_location_map_info_window.
private val LocationMapInfoWindowBinding.infoWindowTitle get() = detailView

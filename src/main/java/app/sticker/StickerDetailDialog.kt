/*
 * Dialog showing one sticker image. newInstance stores the URL in the arguments bundle, and
 * onCreateView builds a bare ImageView that loads that URL.
 */
package app.sticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import common.binding.loadImage

/**
 * Shows one sticker's image, loaded from the URL it is created with.
 */
class StickerDetailDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(requireContext()).apply {
            // Lets the view change its bounds to keep the image's aspect ratio.
            adjustViewBounds = true
            loadImage(arguments?.getString(ARG_STICKER_URL))
        }

    companion object {
        private const val ARG_STICKER_URL = "sticker_url"

        /**
         * The URL is kept in arguments rather than a field so it is still there after the system
         * recreates the fragment.
         */
        fun newInstance(stickerUrl: String) = StickerDetailDialog().apply {
            arguments = bundleOf(ARG_STICKER_URL to stickerUrl)
        }
    }
}

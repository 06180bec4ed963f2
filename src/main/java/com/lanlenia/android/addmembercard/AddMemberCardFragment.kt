/*
 * Lets the user enter a member card number by camera scan or by typing, and passes any number of
 * at least 15 characters to the host activity. A ZXing scanner view is added to the layout when
 * the view is created. It is started in onResume once camera permission is held and stopped in
 * onPause. Both scan results and the add button go through submitCardNumber, which stores the
 * number in the activity and then opens the terms screen.
 */
package com.lanlenia.android.addmembercard

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.google.zxing.Result
import com.minorfoodgroup.one1112.one.R
import app.ui2.BaseFragment
import com.lanlenia.android.common.ui.PizzaTextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import ui.extensions.addAfterTextChangedListener
import ui.extensions.setVisible
import views.show
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.core.ViewFinderView
import me.dm7.barcodescanner.zxing.ZXingScannerView
import extensions.hasPermission
import app.resources3.ViewIds
import app.util.hideKeyboard
import app.ui4.showFragmentMessage
import app.ui5.isValidUrl

@AndroidEntryPoint
class AddMemberCardFragment : HiltAddMemberCardFragment(), ZXingScannerView.ResultHandler {
    private var scannerView: ZXingScannerView? = null
    /**
     * Request code sent with the camera permission request and matched in
     * onRequestPermissionsResult.
     */
    private val cameraRequestCode = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_member_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Index 0 places the scanner below the container's other children, which FrameLayout draws
        // later and therefore on top.
        scannerView = CameraScannerView(context)
        scanCardContainer!!.addView(scannerView, 0)

        addButton!!.setOnClickListener {
            onAddButtonClick()
        }

        // Enables the add button only from 15 characters, the same minimum submitCardNumber
        // enforces; for example, 14 characters leaves it disabled.
        cardNumberEditText!!.addAfterTextChangedListener {
            addButton!!.isEnabled = (it?.length ?: 0) >= 15
        }

        permissionTextView!!.setOnClickListener {
            onPermissionClick()
        }
    }

    /**
     * Each view getter looks the view up on every access and returns null while no view exists, so
     * the !! uses above need a created view.
     */
    private val cardNumberEditText: PizzaTextInputEditText?
        get() = view?.findViewById(ViewIds.cardNumberTextView)

    private val addButton: TextView?
        get() = view?.findViewById(ViewIds.addButton)

    private val scanCardContainer: FrameLayout?
        get() = view?.findViewById(ViewIds.scanCardContainer)

    private val permissionTextView: TextView?
        get() = view?.findViewById(ViewIds.permissionTextView)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * The result handler is set again on every resume. Without camera permission a request is
     * made; with it, the hint is hidden and the camera is started.
     */
    override fun onResume() {
        super.onResume()
        scannerView?.apply {
            setResultHandler(this@AddMemberCardFragment)
            val activity = activity
            activity?.apply {
                if (!hasPermission(Manifest.permission.CAMERA)) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.CAMERA),
                        cameraRequestCode
                    )
                } else {
                    permissionTextView.setVisible(false)
                    startCamera()
                }
            }
        }
    }

    /**
     * Empty text submits nothing, but the keyboard is hidden either way.
     */
    private fun onAddButtonClick() {
        val text = cardNumberEditText!!.text
        if (!text.isNullOrEmpty()) {
            submitCardNumber(text.toString())
        }
        hideKeyboard()
    }

    /**
     * Tapping the hint repeats the permission check from onResume and starts the camera directly
     * if permission is already held.
     */
    private fun onPermissionClick() {
        val activity = activity
        if (activity != null) {
            if (!activity.hasPermission(Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.CAMERA),
                    cameraRequestCode
                )
            } else {
                permissionTextView.setVisible(false)
                scannerView?.startCamera()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the camera request code is handled. An empty grant array, as when the request is
        // interrupted, counts as a denial and shows the hint again.
        if (requestCode == cameraRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionTextView.setVisible(false)
                scannerView?.startCamera()
            } else {
                permissionTextView?.show()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        stopScanner()
    }

    /**
     * Called from onPause and from the activity's back handling before it finishes.
     */
    fun stopScanner() {
        scannerView?.stopCamera()
    }

    /**
     * When isValidUrl accepts the text, the number comes from its card_no query
     * parameter, and text without that parameter submits nothing. Any other non-empty text is used
     * as the number itself.
     */
    override fun handleResult(rawResult: Result?) {
        rawResult?.apply {
            val isCard = text.isValidUrl()
            if (isCard) {
                val card = Uri.parse(rawResult.text)?.getQueryParameter("card_no")
                card?.let {
                    cardNumberEditText!!.setText(it)
                    submitCardNumber(it)
                }
            } else {
                // Plain text shorter than 15 characters is shown in the field but not submitted;
                // for example, a 10-digit scan fills the field and stops there.
                if (!TextUtils.isEmpty(text)) {
                    cardNumberEditText!!.setText(text)
                    submitCardNumber(text)
                } else {
                    showFragmentMessage(getString(R.string.error_has_no_member_number))
                }
            }
        }
        // Runs after every result, including null, and resumes the camera preview 2000 ms later so
        // further codes can be scanned.
        Handler().postDelayed({
            resumeScanner()
        }, 2000)
    }

    private fun resumeScanner() {
        scannerView?.resumeCameraPreview(this)
    }

    /**
     * Numbers under 15 characters, or a host that is not an AddMemberCardContractView, are ignored
     * silently. The number is saved before the terms screen opens because onTermsDecision later
     * reads it from the view model.
     */
    private fun submitCardNumber(cardNumber: String) {
        val activity = activity
        if (activity is AddMemberCardContractView && cardNumber.length >= 15) {
            activity.saveCardNumber(cardNumber)
            activity.showTermsScreen()
        }
    }

    companion object {
        fun newInstance(): AddMemberCardFragment {
            return AddMemberCardFragment()
        }
    }

    class CameraScannerView(context: Context?) : ZXingScannerView(context) {

        /**
         * Builds a viewfinder with zero border width, zero border alpha and a transparent mask, so
         * no frame or dimmed area covers the camera preview.
         */
        override fun createViewFinderView(context: Context): IViewFinder {
            return ViewFinderView(context).apply {
                setBorderStrokeWidth(0)
                setBorderAlpha(0f)
                setMaskColor(Color.TRANSPARENT)
            }
        }
    }
}

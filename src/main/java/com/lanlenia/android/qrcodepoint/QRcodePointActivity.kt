/*
 * Shows a benefit code screen. The benefit type from the intent picks the title and labels, and
 * the coupon and benefit detail from the intent are written into the view model's LiveData.
 * Observers on that LiveData then render the barcode and text views. After layout the dim
 * background is sized from the barcode and timing containers, and once storage permission is
 * available the whole root view is captured as a bitmap and saved to the gallery. The help menu
 * opens chat through the view model, and the window is marked secure.
 */
package com.lanlenia.android.qrcodepoint

import app.ui4.slideOutTransition
import app.ui4.showToast
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.common.BundleKeys
import app.common.RequestCodes
import app.promise.Promise
import chat.PermissionChecker
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.PizzaImageView
import com.lanlenia.android.common.BenefitType
import com.lanlenia.android.common.CouponType
import com.lanlenia.android.common.ui.BarCodeView
import com.lanlenia.android.qrcodepoint.entity.Coupon
import dagger.hilt.android.AndroidEntryPoint
import ui.extensions.applyMargins
import ui.extensions.doOnNextGlobalLayout
import ui.extensions.setVisible
import ui.extensions.setHeight
import ui.extensions.toBitmap
import utils.saveBitmapToGallery
import navigation.setLightStatusBar

@AndroidEntryPoint
class QRcodePointActivity : Hilt_QRcodePointActivity<QRcodePointViewModel>() {
    override val viewModel: QRcodePointViewModel by viewModels()

    /**
     * Writes the benefit detail into the short description view; a null string leaves the view
     * empty.
     */
    private fun showShortDescription(activity: QRcodePointActivity, str: String?) {
        activity.findViewById<AppCompatTextView>(R.id.shortDescriptionTextView).text = str
    }

    private fun showCoupon(
        activity: QRcodePointActivity,
        coupon: Coupon?,
    ) {
        // Only QR_CODE coupons are rendered; a null coupon or any other type leaves the barcode
        // and code text as they were.
        if (coupon != null && coupon.getCouponType() == CouponType.QR_CODE) {
            activity.findViewById<BarCodeView>(R.id.barcodeImageView).setBarCode(
                coupon.getCouponCode(),
            )
            activity.findViewById<TextView>(R.id.codeTextView).text = coupon.getCouponCode()
            // Asks for a new layout pass so the barcode view is measured again after its content
            // changed.
            activity.findViewById<BarCodeView>(R.id.barcodeImageView).requestLayout()
        }
    }

    private fun openChat(
        activity: QRcodePointActivity,
        it: Promise<*>?,
        chatUIClient: PermissionChecker,
    ) {
        // On the connected chat client only the permission check runs here.
        chatUIClient.checkPermission(activity)
    }

    override fun setLoading(loading: Boolean) {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The slide-out animation runs after the default back handling.
        slideOutTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays; the
        // gallery image below is produced from the root view with toBitmap instead.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE,
        )
        setContentView(R.layout.activity_qrcode_benefit)
        setLightStatusBar()
        setUpToolbar()
        // Swaps the up arrow for a close icon.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)

        findViewById<PizzaImageView>(R.id.imageBackground).setVisible()

        // With no extras at all, null is passed to fromValue; with extras but no such key, the
        // empty default is passed.
        val benefitType =
            BenefitType.fromValue(intent.extras?.getString("benefit_type", ""))

        // Each branch sets the title plus the usage and reference labels; anything fromValue
        // returns besides the three listed types uses the take-away texts.
        when (benefitType) {
            BenefitType.TAKE_AWAY -> {
                title = getString(R.string.title_take_away_benefit)
                findViewById<TextView>(R.id.codeUsageTextView).text =
                    getString(R.string.label_take_away_code_usage)
                findViewById<TextView>(R.id.refCodeTextView).text =
                    getString(R.string.label_take_away_ref_code)
            }
            BenefitType.DINE_IN -> {
                title = getString(R.string.title_dine_in_benefit)
                findViewById<TextView>(R.id.codeUsageTextView).text =
                    getString(R.string.label_dine_in_code_usage)
                findViewById<TextView>(R.id.refCodeTextView).text =
                    getString(R.string.label_dine_in_ref_code)
            }
            BenefitType.DELIVERY -> {
                title = getString(R.string.title_delivery_benefit)
                findViewById<TextView>(R.id.codeUsageTextView).text =
                    getString(R.string.label_delivery_code_usage)
                findViewById<TextView>(R.id.refCodeTextView).text =
                    getString(R.string.label_delivery_ref_code)
            }
            else -> {
                title = getString(R.string.title_take_away_benefit)
                findViewById<TextView>(R.id.codeUsageTextView).text =
                    getString(R.string.label_take_away_code_usage)
                findViewById<TextView>(R.id.refCodeTextView).text =
                    getString(R.string.label_take_away_ref_code)
            }
        }

        // Setting these values before the observers below are attached still renders them, because
        // LiveData delivers its current value to an observer once the activity is started.
        intent?.extras?.let {
            it.getParcelable<Coupon>(BundleKeys.coupon)?.let { coupon ->
                viewModel.getCoupon().value = coupon
            }
        }

        intent?.extras?.let {
            it.getString("benefit_detail")?.let { detail ->
                viewModel.getBenefitDetail().value = detail
            }
        }

        // The date string comes from the view model, already formatted for the saved language.
        findViewById<TextView>(R.id.availableDate).text =
            getString(R.string.label_qrcode_use_til_midnight, viewModel.getTodayDate())

        // Once laid out, fit the dimmed background between the barcode container and the timing container.
        findViewById<LinearLayout>(R.id.barCodeContainer).doOnNextGlobalLayout {
            // Offset for the dim view: for example, a 600 px container with the dimension
            // resolving to 72 px gives 528; toInt drops any fraction of the dimension.
            val parentHeight = findViewById<LinearLayout>(R.id.barCodeContainer).height -
                resources.getDimension(R.dimen.activity_vertical_margin_24dp).toInt()

            // Unlike showCoupon, this sets the code without checking the coupon type; with no
            // coupon both views get an empty string.
            findViewById<BarCodeView>(R.id.barcodeImageView).setBarCode(
                viewModel.getCoupon().value?.getCouponCode() ?: "",
            )

            findViewById<TextView>(R.id.codeTextView)
                .text = viewModel.getCoupon().value?.getCouponCode().orEmpty()

            findViewById<View>(R.id.dimbackground).applyMargins(
                0,
                parentHeight,
                0,
                0,
            )

            // The dim view is as tall as the timing container plus the same dimension, e.g. 200 px
            // plus 72 px gives 272 px.
            findViewById<View>(R.id.dimbackground).setHeight(
                height = findViewById<LinearLayout>(R.id.timingContainer).height +
                    resources.getDimension(R.dimen.activity_vertical_margin_24dp).toInt(),
            )
        }

        viewModel.getBenefitDetail().observe(
            this@QRcodePointActivity,
            Observer { activity ->
                showShortDescription(this, activity)
            },
        )

        viewModel.getCoupon().observe(
            this@QRcodePointActivity,
            Observer { coupon ->
                showCoupon(this, coupon)
            },
        )

        // The save happens at once when storage permission is already granted; otherwise the
        // permission is requested and the save continues in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                RequestCodes.storagePermission,
            )
        } else {
            // Waits for the barcode view's next layout so the captured root view includes the
            // drawn barcode.
            findViewById<BarCodeView>(R.id.barcodeImageView).doOnNextGlobalLayout {
                val rootView = findViewById<CoordinatorLayout>(R.id.rootView)
                rootView.toBitmap()?.let { it.saveBitmapToGallery(this) }
                showToast(R.string.label_qrcode_saved)
            }
        }
        // The caller receives RESULT_OK when this screen closes, whatever happened with the save.
        setResult(Activity.RESULT_OK)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        // Adds the help item handled in onOptionsItemSelected.
        inflater.inflate(R.menu.help, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.help_menu) {
            val activity = this

            // A chat connector is built and connected with this activity, and only on success does
            // openChat run; returning true marks the help item as handled.
            viewModel.createChatUI(this).connect(this).addSuccessListener { promise, chatUIClient ->
                openChat(activity, promise, chatUIClient)
            }

            true
        } else {
            false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the storage request code is handled; any other code gets just the superclass call.
        when (requestCode) {
            RequestCodes.storagePermission -> {
                // An empty result array means the request was interrupted, and it is treated like
                // a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A positive width means the barcode view is already laid out, so the capture
                    // runs now; otherwise it waits for the next layout, as in onCreate.
                    if (findViewById<BarCodeView>(R.id.barcodeImageView).width > 0) {
                        val rootView = findViewById<CoordinatorLayout>(R.id.rootView)
                        rootView.toBitmap()?.let { bitmap -> bitmap.saveBitmapToGallery(this) }
                        showToast(R.string.label_qrcode_saved)
                    } else {
                        findViewById<BarCodeView>(R.id.barcodeImageView).doOnNextGlobalLayout {
                            val rootView = findViewById<CoordinatorLayout>(R.id.rootView)
                            rootView.toBitmap()
                                ?.let { bitmap -> bitmap.saveBitmapToGallery(this) }
                            showToast(R.string.label_qrcode_saved)
                        }
                    }
                } else {
                    // Shown as a long toast when permission is denied or the request was
                    // interrupted.
                    showToast(
                        R.string.label_qrcode_cant_saved,
                        Toast.LENGTH_LONG,
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Each resume re-applies the code from the current coupon, for example after returning
        // from chat; coupons of other types are left untouched.
        viewModel.getCoupon().value?.let {
            if (it.getCouponType() == CouponType.QR_CODE) {
                findViewById<BarCodeView>(R.id.barcodeImageView).setBarCode(it.getCouponCode())
                findViewById<TextView>(R.id.codeTextView).text = it.getCouponCode()
            }
        }
    }
}

/*
 * Runs the checkout screen. It puts the cart from its arguments into a CheckoutViewModel shared
 * with the host activity, wires the tax-invoice, e-tax email, payment and delivery-tab controls to
 * that view model, and redraws the view from the view model's LiveData in bindViewModel. The
 * place-order button goes through onPlaceOrderClicked, which shows the unavailable-items popup,
 * asks for an address or a payment method, or hands off to the view model. The resulting order
 * comes back through orderLiveData, where handleOrderResult chooses card authorization, the QR
 * screen, the reward co-member screen or order status. Other screens are started with
 * startActivityForResult, and onActivityResult routes their results by request code, mostly
 * writing them into the view model.
 */
package com.lanlenia.android.checkout

import android.app.Activity
import com.lanlenia.android.common.base.BaseActivity
import app.ui4.showFragmentMessage
import app.ui4.showDialogFragment
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import co.omise.android.ui.AuthorizingPaymentActivity
import com.google.android.material.tabs.TabLayout
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.checkout.entity.TaxInvoice
import com.lanlenia.android.checkout.pending.CheckoutPendingActivity
import com.lanlenia.android.checkout.rrmember.CheckoutRabbitRewardCoMemberActivity
import com.lanlenia.android.checkout.taxinvoice.AddTaxInvoiceDetailActivity
import com.lanlenia.android.checkout.taxinvoice.UpdateTaxInvoiceActivity
import com.lanlenia.android.common.DeliveryMethod
import com.lanlenia.android.common.PaymentMethod
import com.lanlenia.android.common.entity.CommonPopup
import com.lanlenia.android.common.entity.LinePaymentRequest
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.creditcard.entity.CreditCard
import com.lanlenia.android.databinding.FragmentCheckoutBinding
import com.lanlenia.android.delivery.SelectDeliveryAddressActivity
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.delivery.map.ifBothNonNull
import com.lanlenia.android.loyaltymember.LoyaltyLinkActivity
import com.lanlenia.android.loyaltymember.LoyaltyRegisterActivity
import com.lanlenia.android.pickup.selectstore.PickUpSelectStoreActivity
import com.lanlenia.android.pickup.selectstore.parcelable.PickUpSelectStoreParcelable
import com.lanlenia.android.pizza.cyvorio.orderstatus.OrderStatusActivity
import com.lanlenia.android.promptpaypayment.LorviLinActivity
import com.lanlenia.android.truemoneypayment.DorbeTorActivity
import com.lanlenia.android.truemoneypayment.ui.phonenumber.ReminderWalletDialogFragment
import app.common.AppConstants
import app.common.CodeKeys
import constants.CreditCardConstants
import app.fragment.ext.isDialogShowing
import app.util.orZero
import app.util.viewBinding
import java.io.Serializable
import java.util.Locale
import ii.LoadingDialogFragment
import app.pager.TabPagerAdapter
import payment.SelectPaymentFragment
import pickup.mapper.toPickUpParcelable
import pickup.PickUpStoreUiModel
import popup.CommonPopupDialogFragment
import app.ui.ToastHelper
import app.ui4.slideInTransition
import app.ui4.slideInUpTransition
import ui.extensions.lastClickTime
import views.hide
import ui.extensions.setVisible
import views.show

class CheckoutFragment : HiltCheckoutFragmentBase<CheckoutViewModel>() {

    companion object {
        /**
         * Handled in onActivityResult next to the AppConstants codes. A `when` takes its first
         * matching branch, so this value must differ from those codes or its branch is never
         * reached.
         */
        private const val REQUEST_CODE_PICK_UP_SELECT_STORE = 13001

        /**
         * The cart goes into arguments so it is restored with the fragment; onViewCreated copies
         * it into syncCartLiveData.
         */
        fun newInstance(syncCart: SyncCart): CheckoutFragment {
            return CheckoutFragment().apply {
                val bundle = Bundle().apply {
                    putParcelable(AppConstants.EXTRA_SYNC_CART, syncCart)
                }
                arguments = bundle
            }
        }
    }

    /**
     * The delegate builds the binding with CheckoutBindingInflater; onCreateView returns its root
     * instead of inflating into the container.
     */
    private val bindBinding: FragmentCheckoutBinding by viewBinding(CheckoutBindingInflater)
    /**
     * activityViewModels scopes the view model to the host activity, so its state outlives this
     * fragment's view and is shared with the rest of that activity.
     */
    override val viewModel: CheckoutViewModel by activityViewModels()

    private val binding get() = bindBinding

    /**
     * Lazy, so requireActivity is first called when setupDeliveryTabs assigns the adapter, once
     * the fragment is attached.
     */
    private val pagerAdapter by lazy { TabPagerAdapter(requireActivity()) }

    /**
     * Latest list from getPaymentMethodsLiveData. showPaymentDialog copies it into the picker's
     * intent, and it stays empty until the first emission.
     */
    private var cartItems: List<PaymentMethod> = emptyList()
    /**
     * Created on the first showLoadingDialog call and then reused for every later loading toggle.
     */
    private var loadingDialog: LoadingDialogFragment? = null

    /**
     * Lowest installed versionCode that isLineVersionSupported accepts for opening the payment URL
     * directly; a lower version sends the user to the store listing.
     */
    private val minLineVersionCode: Int = 230

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = binding.root

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every branch below handles successful returns only; a cancelled or failed result leaves
        // the view model untouched.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            CreditCardConstants.REQUEST_CODE -> {
                // The extra key has to match the one the card screen puts in its result. A null
                // card makes updatePaymentMethodView load the default card when credit card is
                // selected.
                val creditCard = data?.getParcelableExtra<CreditCard>("credit_card_object")
                updatePaymentMethodView(creditCard)
            }

            AppConstants.REQUEST_CODE_TAX_INVOICE -> {
                data?.let {
                    // getParcelableExtra returns null when the extra is absent, so
                    // updateTaxInvoice can receive null here.
                    viewModel.updateTaxInvoice(it.getParcelableExtra(AppConstants.EXTRA_TAX_INVOICE))
                }
            }

            AppConstants.REQUEST_CODE_DELIVERY_ADDRESS -> {
                val location = data?.getParcelableExtra<Location>(AppConstants.EXTRA_LOCATION)
                if (location != null) {
                    // onActivityResult runs before onResume, and onResume calls syncLocation. The
                    // 200 ms delayed post lets that run first, so the chosen location is written
                    // afterwards.
                    Handler().postDelayed({
                        // The LiveData holds the new location before onLocationSelected is called.
                        viewModel.locationLiveData.value = location
                        viewModel.onLocationSelected(location)
                    }, 200L)
                }
            }

            AppConstants.REQUEST_CODE_SELECT_STORE -> {
                data?.let {
                    // A result without EXTRA_STORE sets storeLiveData to null.
                    viewModel.storeLiveData.value = it.getParcelableExtra<Store>(AppConstants.EXTRA_STORE)
                }
            }

            // The DorbeTor screen is started with this same request code in openDorbeTorPayment.
            // The order comes back under the extra named by getCodeName().
            CodeKeys.codeValue -> {
                // An order returned from the DorbeTor screen goes straight to onOrderPlaced; a
                // result without one is ignored.
                val order = data?.getParcelableExtra<Order?>(CodeKeys.codeKeyName)
                if (order != null) {
                    viewModel.onOrderPlaced(order)
                }
            }

            AppConstants.REQUEST_CODE_AUTHORIZE_PAYMENT -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The result carries no order. The pending screen uses the one already in
                    // orderLiveData, which is the order whose authorizeUrl was opened.
                    val order = viewModel.orderLiveData.value
                    if (order != null) {
                        openCheckoutPending(order)
                    }
                }
            }

            AppConstants.REQUEST_CODE_LOYALTY -> {
                // An OK return from either loyalty screen sets isOrderPlaced, which stops
                // handleLoyaltyRedirect from prompting on later cart updates.
                viewModel.isOrderPlaced = true
            }

            REQUEST_CODE_PICK_UP_SELECT_STORE -> {
                val pickUpSelectStoreParcelable = data?.getParcelableExtra<PickUpSelectStoreParcelable?>(
                    "pickup_select_store_parcelable",
                )
                // shouldSchedule is null only when data is null, and then the parcelable is null
                // too. So whenever onPickUpStoreSelected is called it receives a non-null Boolean,
                // even though the type stays Boolean?.
                val shouldSchedule = data?.getBooleanExtra("pickup_select_store_should_schedule_pickup", false)

                if (pickUpSelectStoreParcelable != null) {
                    viewModel.onPickUpStoreSelected(pickUpSelectStoreParcelable, shouldSchedule)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let { it.slideInTransition() }
        super.onViewCreated(view, savedInstanceState)

        // Writing the cart on every view creation means onCartUpdated runs once bindViewModel
        // attaches its observer, because LiveData replays the latest value to a new observer.
        arguments?.getParcelable<SyncCart>(AppConstants.EXTRA_SYNC_CART)?.let {
            viewModel.syncCartLiveData.value = it
        }

        // Draws any invoice the shared view model already holds before observers exist; the
        // observer later redraws it with the same value.
        showTaxInvoice(viewModel.taxInvoiceLiveData.value)

        // The click listener fires only for user taps. The checked-change listener below also
        // fires when showTaxInvoice ticks the box in code, so clearScheduleDeliveryIfNeeded is
        // kept to real taps.
        binding.cartCheckoutTaxLayout.taxInvoiceCheckBox.setOnClickListener {
            viewModel.clearScheduleDeliveryIfNeeded()
        }

        binding.cartCheckoutTaxLayout.taxInvoiceCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Checking the box requests a tax invoice, and the order button is tied to the
                // email field only while the e-tax switch is on.
                viewModel.setTaxInvoice()
                if (binding.cartCheckoutETaxLayout.eTaxInvoiceSwitch.isChecked) {
                    updatePlaceOrderButton()
                }
            } else {
                // Unchecking hides the e-tax section, re-enables ordering and clears the invoice;
                // the taxInvoiceLiveData observer then hides the details.
                binding.cartCheckoutETaxLayout.eTaxInvoiceContainer.setVisible(false)
                binding.placeOrderButton.isEnabled = true
                viewModel.taxInvoiceLiveData.value = null
            }
        }

        // Each change stores the field's text through setTaxId and then re-checks the order
        // button, so an emptied field disables ordering.
        binding.cartCheckoutETaxLayout.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) { }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setTaxId(text.toString())
                refreshPlaceOrderButton()
            }
        })

        binding.cartCheckoutTaxLayout.taxInvoiceInfoIcon.setOnClickListener { onDisclaimerClicked(it) }

        binding.cartCheckoutETaxLayout.eTaxInvoiceSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.cartCheckoutETaxLayout.emailInputLayout.setVisible(isChecked)
            if (isChecked) {
                // Turning e-tax on shows the field prefilled from getSavedEmail. Turning it off
                // re-enables ordering and clears the tax id, since no email is needed then.
                binding.cartCheckoutETaxLayout.emailEditText.setTextAndAnimate(viewModel.getSavedEmail())
            } else {
                binding.placeOrderButton.isEnabled = true
                viewModel.setTaxId(null)
            }
        }

        // With more than one brand, the row and its add link are disabled, so taps on the row
        // never reach the listener set in setupClickListeners.
        if (viewModel.hasMultipleBrands()) {
            binding.cartCheckoutTaxLayout.taxInvoiceLayout.isEnabled = false
            binding.cartCheckoutTaxLayout.addTaxInvoiceTextView.isEnabled = false
        }

        binding.cartCheckOutCardInfo.selectPaymentLayout.setOnClickListener {
            showPaymentDialog(false)
        }

        // Ignores repeated taps within 500 ms
        binding.placeOrderButton.setOnClickListener {
            if (SystemClock.elapsedRealtime() - it.lastClickTime > 500) {
                it.isEnabled = false
                onPlaceOrderClicked()
                it.isEnabled = true
            }
            // The timestamp is updated on every tap, including ignored ones. Taps at 0, 300 and
            // 600 ms run only the first, because each gap to the previous tap is 300 ms.
            it.lastClickTime = SystemClock.elapsedRealtime()
        }

        // Tabs, labels and click listeners are set up before bindViewModel, so the first replayed
        // values, such as the cart and the future order times, find the views ready.
        setupBackButton()
        updateCartTotal()
        updateDeliveryFee()
        setupDeliveryTabs()
        updatePaymentMethodView(null)
        viewModel.trackStepOne()
        updateRewardVisibility()
        setupClickListeners()
        bindViewModel()

        // These requests start after bindViewModel, so any LiveData they update already has an
        // observer.
        viewModel.fetchRabbitBalance()
        viewModel.loadPaymentMethods()
        viewModel.fetchTaxInvoices()
    }

    override fun onResume() {
        super.onResume()
        // The screen view is reported on each resume, and the location is refreshed every time the
        // screen returns to the foreground.
        activity?.let { viewModel.sendScreenView(it) }
        syncLocation()
    }

    private fun setupBackButton() {
        binding.appBar.setOnBackClicked { activity?.onBackPressed() }
    }

    private fun setSectionVisible(show: Boolean) {
        binding.cartCheckoutETaxLayout.eTaxInvoiceContainer.setVisible(show)
    }

    private fun syncLocation() {
        // Signed-in users refresh through fetchLocationAndUpdate; guests reuse the saved default,
        // and nothing happens when there is none.
        val savedLocation = viewModel.getDefaultLocation()
        if (viewModel.isSignedIn()) {
            viewModel.fetchLocationAndUpdate()
        } else if (savedLocation != null) {
            viewModel.onLocationUpdated(savedLocation)
        }
    }

    private fun openAddTaxInvoiceDetail() {
        // The add and update screens share REQUEST_CODE_TAX_INVOICE, so both results reach
        // updateTaxInvoice.
        startActivityForResult(Intent(context, AddTaxInvoiceDetailActivity::class.java), AppConstants.REQUEST_CODE_TAX_INVOICE)
        activity?.slideInTransition()
    }

    private fun openUpdateTaxInvoice(taxInvoice: TaxInvoice?) {
        // The detail row passes taxInvoiceLiveData.value, which can be null; with no invoice there
        // is nothing to edit.
        if (taxInvoice == null) return

        val intent = Intent(context, UpdateTaxInvoiceActivity::class.java).apply {
            putExtra(AppConstants.EXTRA_TAX_INVOICE, taxInvoice)
        }
        startActivityForResult(intent, AppConstants.REQUEST_CODE_TAX_INVOICE)
        activity?.slideInTransition()
    }

    /**
     * Started with REQUEST_CODE_DELIVERY_ADDRESS, so an OK result from this screen goes to that
     * branch of onActivityResult and acts only if it carries EXTRA_LOCATION.
     */
    private fun openCheckoutPending(order: Order) {
        activity?.let {
            val intent = Intent(it, CheckoutPendingActivity::class.java).apply {
                putExtra("order", order)
                // Points are an Int?; the Serializable? cast selects the Serializable putExtra
                // overload for the nullable value.
                putExtra("rabbit_point_earned", viewModel.rabbitPointLiveData.value as Serializable?)
            }
            startActivityForResult(intent, AppConstants.REQUEST_CODE_DELIVERY_ADDRESS)
            it.slideInTransition()
        }
    }

    private fun openAuthorizingPayment(authorizedUrl: String?) {
        // A null or empty URL returns early, so the authorization screen is opened only with a
        // non-empty URL.
        val url = authorizedUrl ?: return
        if (url.isEmpty()) return

        val intent = Intent(requireActivity(), AuthorizingPaymentActivity::class.java).apply {
            // The keys are read by the SDK's AuthorizingPaymentActivity; the pattern list tells it
            // which return URL ends authorization.
            putExtra("AuthorizingPaymentURLVerifier.authorizedURL", url)
            putExtra("AuthorizingPaymentURLVerifier.expectedReturnURLPatterns", arrayOf("https://shop.example/checkout/verify-payment"))
        }
        startActivityForResult(intent, AppConstants.REQUEST_CODE_AUTHORIZE_PAYMENT)
    }

    private fun openDorbeTorPayment() {
        val checkout = viewModel.getDorbeTorCheckout()
        val intent = Intent(requireContext(), DorbeTorActivity::class.java).apply {
            putExtra(AppConstants.EXTRA_CHECKOUT, checkout)
        }
        // DorbeTorActivity receives only the checkout built by getDorbeTorCheckout.
        startActivityForResult(intent, CodeKeys.codeValue)
    }

    private fun openLinePayment(linePaymentRequest: LinePaymentRequest) {
        // Opened as a plain view intent with no request code, so nothing returns through
        // onActivityResult for this payment.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linePaymentRequest.paymentUrl)))
    }

    private fun openLorviLin(order: Order) {
        val intent = Intent(context, LorviLinActivity::class.java).apply {
            putExtra("order", order)
        }
        // Started without a result code, so the QR payment continues entirely in LorviLinActivity.
        startActivity(intent)
        activity?.slideInTransition()
    }

    private fun openLineInMarket() {
        // Sent when isLineVersionSupported fails: the store listing for the same package it
        // checks.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=jp.naver.line.android"))
        startActivity(intent)
    }

    private fun openSelectDeliveryAddress() {
        // Opened only while attached. Select mode and checkout flow are flagged, and
        // onActivityResult reads the chosen Location from EXTRA_LOCATION.
        activity?.let {
            val intent = Intent(it, SelectDeliveryAddressActivity::class.java).apply {
                putExtra(AppConstants.EXTRA_IS_SELECT_MODE, true)
                putExtra(AppConstants.EXTRA_IS_CHECKOUT_FLOW, true)
            }
            startActivityForResult(intent, AppConstants.REQUEST_CODE_DELIVERY_ADDRESS)
            it.slideInTransition()
        }
    }

    private fun openLoyaltyRegister() {
        // Register and link share REQUEST_CODE_LOYALTY, so either one returning OK marks
        // isOrderPlaced.
        val intent = Intent(requireActivity(), LoyaltyRegisterActivity::class.java).apply {
            putExtra(AppConstants.EXTRA_FROM_CHECKOUT, true)
        }
        startActivityForResult(intent, AppConstants.REQUEST_CODE_LOYALTY)
        requireActivity().slideInUpTransition()
    }

    private fun openLoyaltyLink() {
        val intent = Intent(requireActivity(), LoyaltyLinkActivity::class.java).apply {
            putExtra(AppConstants.EXTRA_FROM_CHECKOUT, true)
        }
        startActivityForResult(intent, AppConstants.REQUEST_CODE_LOYALTY)
        requireActivity().slideInUpTransition()
    }

    private fun openPickUpStore(pickUpStoreUiModel: PickUpStoreUiModel?) {
        // The lambda's parameters are non-null types, so the store screen opens only with an
        // attached activity and an emitted store model. Its choice returns to the
        // REQUEST_CODE_PICK_UP_SELECT_STORE branch.
        ifBothNonNull(activity, pickUpStoreUiModel) { fragmentActivity: FragmentActivity, uiModel: PickUpStoreUiModel ->
            PickUpSelectStoreActivity.start(this, fragmentActivity, uiModel.toPickUpParcelable(), REQUEST_CODE_PICK_UP_SELECT_STORE)
        }
    }

    private fun handleLoyaltyRedirect() {
        // Prompts only if the feature is on, no loyalty screen has returned OK yet, and the user
        // is not a member. The token then picks the screen: for example, flag on, isOrderPlaced
        // false, not a member and no token opens register.
        if (viewModel.isLoyaltyPromptEnabled() && !viewModel.isOrderPlaced && !viewModel.isLoyaltyMember) {
            if (viewModel.hasT2pPzToken.not()) {
                openLoyaltyRegister()
            } else {
                openLoyaltyLink()
            }
        }
    }

    private fun showPaymentDialog(hideCash: Boolean) {
        // hideCash becomes EXTRA_HIDE_CASH. onPaymentRefresh passes true, and every other caller
        // here passes false.
        if (!viewModel.isPromoApplied()) {
            // SelectPaymentFragment calls this to choose DorbeTor. A reminder dialog is shown
            // first, and confirming it opens the DorbeTor screen.
            val listener = { _: DialogFragment ->
                showFragmentDialog { dialog2 ->
                    openDorbeTorPayment()
                    dialog2.dismissAllowingStateLoss()
                }
            }

            val intent = Intent().apply {
                putExtra(AppConstants.EXTRA_HIDE_CASH, hideCash)
                // Copies cartItems into an ArrayList; before the methods load, the picker receives
                // an empty list.
                putExtra(AppConstants.EXTRA_PAYMENT_METHODS, ArrayList(cartItems))
            }
            SelectPaymentFragment.create(intent, listener).show(childFragmentManager, SelectPaymentFragment::class.java.toString())
        }
    }

    private fun updateCartTotal() {
        // formattedPrice is read when this is called, so onCartUpdated calls it again for each new
        // cart.
        binding.totalPriceLayout.totalPriceText.text = viewModel.formattedPrice
    }

    private fun updateDeliveryFee() {
        // Delivery formats the view model's fee text into the label; pick-up shows the no-fee
        // label.
        if (viewModel.isDeliveryMethod()) {
            val fee = viewModel.getDeliveryFeeText()
            binding.totalPriceLayout.deliveryFeeText.text = getString(R.string.label_delivery_fee_included, fee)
        } else {
            binding.totalPriceLayout.deliveryFeeText.text = getString(R.string.label_no_delivery_fee_checkout)
        }
    }

    private fun setupDeliveryTabs() {
        // Swiping is off, so pages change only through the tab listener, keeping the pager and
        // selectDeliveryMethod in step.
        binding.deliveryMethodPager.adapter = pagerAdapter
        binding.deliveryMethodPager.isUserInputEnabled = false

        binding.tlDeliveryMethod.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    it.icon?.setTint(ContextCompat.getColor(requireContext(), R.color.manatee_gray))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) { }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { it.icon?.setTint(ContextCompat.getColor(requireContext(), R.color.pine_green)) }
                binding.deliveryMethodPager.currentItem = tab?.position.orZero()
                // Page 0 selects DELIVERY and every other page PICK_UP, so the tab order built in
                // updateDeliveryTabs must match this mapping.
                viewModel.selectDeliveryMethod(if (binding.deliveryMethodPager.currentItem == 0) DeliveryMethod.DELIVERY else DeliveryMethod.PICK_UP)
            }
        })
    }

    private fun updateDeliveryTabs(deliveryAvailable: Boolean) {
        // Tabs are built once, on the first call. For example, a first value of false gives one
        // tab, and a later true only re-shows the row; no second tab is added.
        if (binding.tlDeliveryMethod.tabCount == 0) {
            binding.tlDeliveryMethod.newTab().apply {
                text = getString(R.string.payment_delivery_method_delivery_tab_title)
                icon = resources.getDrawable(R.drawable.ic_delivery)
                binding.tlDeliveryMethod.addTab(this)
            }

            // The first tab is the delivery tab; the pick-up tab is added only when the flag
            // passed in is true.
            if (deliveryAvailable) {
                binding.tlDeliveryMethod.newTab().apply {
                    text = getString(R.string.payment_delivery_method_pickup_tab_title)
                    icon = resources.getDrawable(R.drawable.ic_store_pickup)
                    binding.tlDeliveryMethod.addTab(this)
                }
            }
        }

        binding.tlDeliveryMethod.setVisible(true)
        binding.deliveryMethodPager.setVisible(true)
    }

    private fun onPlaceOrderClicked() {
        // Checks run in order: unavailable items, then a missing address for delivery, then no
        // payment selected, and only then the view model places the order. Pick-up with an address
        // required and cash selected skips the address step.
        if (viewModel.hasUnavailableItems()) {
            showUnavailableItemsPopup()
        } else if (viewModel.isAddressSelectionRequired() && viewModel.getDeliveryMethod() == DeliveryMethod.DELIVERY) {
            openSelectDeliveryAddress()
        } else if (!viewModel.isCashSelected && !viewModel.isCreditCardSelected && !viewModel.isLinePaySelected &&
            !viewModel.isWalletSelected() && !viewModel.isLorviLinSelected
        ) {
            showPaymentDialog(false)
        } else {
            viewModel.onPlaceOrderClicked()
        }
    }

    private fun updatePaymentMethodView(creditCard: CreditCard?) {
        // Leaves the row untouched once the host is gone or finishing.
        if (activity == null || activity!!.isFinishing) return

        // A null selection means nothing has been chosen yet, and the else branch shows the select
        // prompt.
        if (viewModel.getSelectedPaymentMethod() != null) {
            // A promo or DorbeTor selection forces cash and hides the change button. This matches
            // showPaymentDialog refusing to open while a promo is applied.
            if (viewModel.isPromoApplied()) {
                viewModel.selectCashPayment()
                binding.cartCheckOutCardInfo.paymentLabel.setText(R.string.label_cash)
                binding.cartCheckOutCardInfo.paymentIcon.setImageResource(R.drawable.ic_cash_inactive)
                binding.cartCheckOutCardInfo.changePaymentButton.hide()
            } else if (viewModel.isDorbeTorSelected()) {
                viewModel.selectCashPayment()
                binding.cartCheckOutCardInfo.paymentLabel.setText(R.string.label_cash)
                binding.cartCheckOutCardInfo.paymentIcon.setImageResource(R.drawable.ic_cash_inactive)
                binding.cartCheckOutCardInfo.changePaymentButton.hide()
            } else {
                binding.cartCheckOutCardInfo.changePaymentButton.show()
                // A card returned from the card screen is stored directly. Otherwise
                // loadDefaultCard is asked for one, and the lambda switches to cash when the view
                // model invokes it. The card label itself is drawn by showCreditCardLabel.
                if (viewModel.isCreditCardSelected) {
                    if (creditCard != null) {
                        viewModel.setCreditCard(creditCard)
                    } else {
                        viewModel.loadDefaultCard {
                            binding.cartCheckOutCardInfo.paymentLabel.setText(R.string.label_cash)
                            viewModel.selectCashPayment()
                        }
                    }
                } else if (viewModel.isLinePaySelected) {
                    binding.cartCheckOutCardInfo.paymentLabel.setText(R.string.label_line_pay)
                    // LINE Pay uses a text label with no icon.
                    binding.cartCheckOutCardInfo.paymentIcon.setImageDrawable(null)
                } else if (viewModel.isLorviLinSelected) {
                    binding.cartCheckOutCardInfo.paymentLabel.setText(R.string.label_payment_method_lorvilin)
                    binding.cartCheckOutCardInfo.paymentIcon.setImageResource(R.drawable.ic_lorvilin_logo)
                } else {
                    binding.cartCheckOutCardInfo.paymentIcon.setImageResource(R.drawable.ic_cash_inactive)
                    binding.cartCheckOutCardInfo.paymentLabel.setText(R.string.label_cash)
                }
            }
        } else {
            binding.cartCheckOutCardInfo.changePaymentButton.show()
            binding.cartCheckOutCardInfo.paymentLabel.setText(R.string.label_select_payment_method)
            binding.cartCheckOutCardInfo.paymentIcon.setImageResource(R.drawable.ic_cash_inactive)
        }
    }

    private fun updateRewardVisibility() {
        // The extended service block is visible exactly while a promo is applied.
        binding.extendedServiceLayout.setVisible(viewModel.isPromoApplied())
    }

    private fun updatePlaceOrderButton() {
        val currentEmail = binding.cartCheckoutETaxLayout.emailEditText.text
        // Only emptiness is checked here: any non-empty text enables the button.
        binding.placeOrderButton.isEnabled = !currentEmail.isNullOrEmpty()
    }

    private fun refreshPlaceOrderButton() {
        updatePlaceOrderButton()
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so observers are removed with the view and
     * added again on recreation, and each then receives the latest value.
     */
    fun bindViewModel() = viewModel.run {
        // A changed invoice redraws the section first, then onTaxInvoiceUpdated lets the view
        // model react.
        taxInvoiceLiveData.observe(viewLifecycleOwner) {
            showTaxInvoice(it)
            onTaxInvoiceUpdated()
        }

        creditCardLiveData.observe(viewLifecycleOwner) { showCreditCardLabel(it) }

        syncCartLiveData.observe(viewLifecycleOwner) { onCartUpdated(it) }

        storeLiveData.observe(viewLifecycleOwner) { onStoreSelected(it) }

        orderLiveData.observe(viewLifecycleOwner) { onOrderUpdated(it) }

        // retryEvent true re-runs the full place-order checks; false shows the
        // previous-payment-pending popup.
        retryEvent.observe(viewLifecycleOwner) { onPendingPaymentChanged(it) }

        errorMessageLiveData.observe(viewLifecycleOwner) { showErrorMessage(it) }

        linePaymentRequestLiveData.observe(viewLifecycleOwner) { onLinePaymentRequested(it) }

        getOrderLoadingLiveData().observe(viewLifecycleOwner) { onLoadingToggled(it) }

        taxInvoiceListLiveData.observe(viewLifecycleOwner) { onTaxInvoiceListChanged(viewModel, it) }

        getPaymentMethodsLiveData().observe(viewLifecycleOwner) { onCartItemsChanged(it) }

        rabbitPointLiveData.observe(viewLifecycleOwner) { updateRewardPoints(viewModel, it) }

        checkoutCompleteEvent.observe(viewLifecycleOwner) { onPaymentRefresh(it) }

        // The Boolean from the future order times reaches updateDeliveryTabs as deliveryAvailable.
        getFutureOrderTimesLiveDataPublic().observe(viewLifecycleOwner) { onRewardToggled(it) }

        getPickUpStoreFoundLiveDataPublic().observe(viewLifecycleOwner) { openPickUpStore(it) }

        getCheckoutSuccessEvent().observe(viewLifecycleOwner) { openSelectDeliveryAddressOf(it) }

        // The e-tax disabled event's Boolean is applied directly as the e-tax section's
        // visibility.
        getETaxDisabledEvent().observe(viewLifecycleOwner) { setSectionVisible(it) }
    }

    private fun showTaxInvoice(mTaxInvoice: TaxInvoice?) {
        binding.cartCheckoutTaxLayout.run {
            // Null hides the details. An invoice shows them, hides the add link and ticks the
            // checkbox; if the box was unchecked, this fires its checked listener and so
            // setTaxInvoice.
            if (mTaxInvoice == null) {
                taxInvoiceDetailGroup.setVisible(false)
            } else {
                taxInvoiceDetailGroup.isVisible = true
                companyNameTextView.text = mTaxInvoice.companyName
                // Address and postal code are joined with a space, and a null postal code becomes
                // an empty string.
                companyAddressTextView.text = mTaxInvoice.companyAddress + " " + (mTaxInvoice.postalCode ?: "")
                taxIdTextView.text = mTaxInvoice.taxId
                addTaxInvoiceTextView.isVisible = false
                taxInvoiceCheckBox.isChecked = true
                // The branch line is visible only for a non-empty branchId, but its text is set in
                // both cases.
                branchNameTextView.setVisible(mTaxInvoice.branchId.isNullOrEmpty().not())
                branchNameTextView.text = getString(R.string.label_branch_name, mTaxInvoice.branchId)
            }
        }
    }

    private fun showErrorMessage(@StringRes messageRes: Int?) {
        if (messageRes != null) {
            // messageRes is a string resource id; null means there is nothing to show.
            showFragmentMessage(requireContext().getString(messageRes))
        }
    }

    private fun showUnavailableItemsPopup() {
        val popupDialog = CommonPopupDialogFragment.newInstance(
            CommonPopup(
                icon = R.drawable.ic_popup_warning,
                title = getString(R.string.label_unavailable_item_in_checkout_title),
                description = getString(R.string.label_unavailable_item_in_checkout_description),
                positiveButtonText = getString(R.string.label_unavailable_item_in_checkout_positive_button),
            ),
            { d2 ->
            d2.dismiss()
        })
        // Shown on parentFragmentManager, while the pending popup and the loading dialog use
        // childFragmentManager.
        popupDialog.showDialogFragment(parentFragmentManager, "javaClass")
    }

    private fun onTaxInvoiceListChanged(viewModel: CheckoutViewModel, taxInvoices: List<TaxInvoice>?): Unit {
        // A null list leaves the section as it is. An empty list or a multi-brand cart shows the
        // add link instead of the checkbox. The tax row click in setupClickListeners reads this
        // visibility to choose between adding and toggling.
        taxInvoices ?: return
        val taxLayout = binding.cartCheckoutTaxLayout
        if (taxInvoices.isEmpty() || viewModel.hasMultipleBrands()) {
            binding.cartCheckoutTaxLayout.addTaxInvoiceTextView.isVisible = true
            binding.cartCheckoutTaxLayout.taxInvoiceCheckBox.isVisible = false
        } else {
            taxLayout.addTaxInvoiceTextView.isVisible = false
            taxLayout.taxInvoiceCheckBox.isVisible = true
        }
    }

    private fun onCartItemsChanged(cartItems: List<PaymentMethod>) {
        // Only cached here; showPaymentDialog reads it when the picker opens.
        this.cartItems = cartItems
    }

    private fun onCartUpdated(cartItems: SyncCart?) {
        // Each non-null cart refreshes the total, fee, payment row and reward block, then may open
        // a loyalty screen.
        cartItems ?: return
        updateCartTotal()
        updateDeliveryFee()
        updatePaymentMethodView(null)
        updateRewardVisibility()
        handleLoyaltyRedirect()
    }

    private fun updateRewardPoints(viewModel: CheckoutViewModel, rabbitPoint: Int?) {
        // No points hides the block. Otherwise the block shows only when rabbit is enabled and
        // bound, but the count is formatted into the label in both cases.
        if (rabbitPoint == null) {
            binding.layoutCheckOutRabbitReward.rabbitRewardLayout.isVisible = false
            return
        }
        binding.layoutCheckOutRabbitReward.rabbitRewardLayout.isVisible = viewModel.isRabbitEnabled() && viewModel.isBindRabbitReward()
        binding.layoutCheckOutRabbitReward.rabbitRewardText.text = resources.getString(R.string.label_rr_checkout_point_earn, rabbitPoint)
    }

    private fun onLoadingToggled(isLoading: Boolean?) {
        // A null value is ignored; true shows the shared dialog and false dismisses it.
        isLoading ?: return
        if (isLoading) {
            showLoadingDialog()
        } else {
            dismissLoadingDialog()
        }
    }

    private fun showCreditCardLabel(creditCard: CreditCard?) {
        creditCard ?: return
        // The label is the credit_card_dots string plus lastDigits, with a leading space.
        binding.cartCheckOutCardInfo.paymentLabel.text = " ${requireContext().getString(R.string.credit_card_dots)} ${creditCard.lastDigits}"
        binding.cartCheckOutCardInfo.paymentIcon.setImageResource(R.drawable.ic_card_inactive)
    }

    private fun onStoreSelected(unused: Store?) {
    }

    private fun onOrderUpdated(order: Order?) {
        // Each non-null order is routed, including the latest value replayed when observers are
        // attached again.
        order ?: return
        handleOrderResult(order)
    }

    private fun onPendingPaymentChanged(isPending: Boolean) {
        if (isPending) {
            onPlaceOrderClicked()
        } else {
            showPreviousPendingPopup()
        }
    }

    private fun showPreviousPendingPopup() {
        val title = getString(R.string.label_payment_previous_pending_processing_title)
        val description = getString(R.string.label_payment_previous_pending_processing_description)
        // The OK text is upper-cased in the device's default locale.
        val confirmationText = getString(R.string.label_ok).uppercase(Locale.getDefault())
        CommonPopupDialogFragment.newInstance(CommonPopup(title = title, description = description, positiveButtonText = confirmationText), { dialog ->
            dialog.dismiss()
        }).show(childFragmentManager, "javaClass")
    }

    private fun onLinePaymentRequested(linePaymentRequest: LinePaymentRequest?) {
        linePaymentRequest ?: return
        // With 230 as the minimum, an installed versionCode of 229 opens the store, 230 or higher
        // opens the payment URL, and a missing app counts as unsupported.
        if (isLineVersionSupported()) {
            openLinePayment(linePaymentRequest)
        } else {
            openLineInMarket()
        }
    }

    private fun isLineVersionSupported(): Boolean {
        return try {
            // A missing package throws NameNotFoundException, which is caught as unsupported; a
            // null context or package manager gives 0.
            val version = context?.packageManager?.getPackageInfo("jp.naver.line.android", 0)?.versionCode ?: 0
            minLineVersionCode <= version
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun handleOrderResult(order: Order) {
        // Card authorization comes first, then a non-blank LorviLin QR code, then normal routing.
        if (order.authorizeUrl.isNullOrEmpty().not()) {
            openAuthorizingPayment(order.authorizeUrl)
        } else {
            // The QR check uses isNullOrBlank, so a whitespace-only qrCode falls through to
            // routeOrder.
            if (order.qrCode.isNullOrBlank().not()) {
                openLorviLin(order)
            } else {
                routeOrder(order)
            }
        }
    }

    private fun routeOrder(order: Order) {
        // Rabbit enabled but not bound goes to the co-member screen; every other combination goes
        // to order status.
        if (viewModel.isRabbitEnabled() && viewModel.isBindRabbitReward().not()) {
            openRabbitRewardCoMember(order)
        } else {
            openOrderStatus(order)
        }
    }

    private fun openOrderStatus(order: Order) {
        activity?.let {
            // Points show on order status only when rabbit is enabled and bound.
            val isReward = viewModel.isRabbitEnabled() && viewModel.isBindRabbitReward()
            OrderStatusActivity.start(
                activity = it,
                shouldBackMain = true,
                shouldShowSurvey = true,
                shouldShowRabbitPoint = isReward,
                rabbitPointEarned = viewModel.rabbitPointLiveData.value,
                shouldShowThanksLayout = viewModel.isPromoApplied(),
                deliveryMethod = viewModel.getDeliveryMethod(),
                order = order,
            )
            it.slideInTransition()
        }
    }

    private fun openRabbitRewardCoMember(order: Order) {
        activity?.let {
            val intent = Intent(it, CheckoutRabbitRewardCoMemberActivity::class.java).apply {
                putExtra("order", order)
                putExtra("rabbit_point_earned", viewModel.rabbitPointLiveData.value as Serializable?)
                putExtra("should_show_thanks_layout", viewModel.isPromoApplied())
            }
            // Started without a result, so nothing comes back to this fragment from the co-member
            // screen.
            startActivity(intent)
            activity?.slideInTransition()
        }
    }

    private fun onRewardToggled(isEnabled: Boolean) {
        updateDeliveryTabs(isEnabled)
    }

    override fun setLoading(loading: Boolean) {
        // Loading disables the order button and, when the host is a BaseActivity, toggles its
        // loader too.
        binding.placeOrderButton.isEnabled = !loading
        (activity as? BaseActivity)?.setLoadingVisible(loading)
    }

    fun onEmailChanged(email: String?) {
        if (!email.isNullOrEmpty()) viewModel.cancelOrder(email)
    }

    fun confirmPayment(reference: String?, token: String?) {
        // Both values must be non-empty; the checks smart-cast them to String for confirmPayment.
        if (!reference.isNullOrEmpty() && !token.isNullOrEmpty()) viewModel.confirmPayment(reference, token)
    }

    fun refreshCheckout() {
        viewModel.refreshCheckout()
    }

    private fun onPaymentRefresh(it: Any?) {
        // A checkout-complete event redraws the payment row, then reopens the picker with cash
        // hidden.
        updatePaymentMethodView(null)
        showPaymentDialog(true)
    }

    private fun onDisclaimerClicked(anchor: View) {
        // The anchor view is not used; the disclaimer is a toast.
        ToastHelper.showCustomToast(requireContext(), getString(R.string.multibrand_tax_invoice_disclaimer))
    }

    private fun onCreditCardClicked() {
        showPaymentDialog(false)
        // Tracks step two after the picker is shown.
        viewModel.trackStepTwo()
    }

    private fun onCashClicked() {
        showPaymentDialog(false)
    }

    private fun showLoadingDialog() {
        activity?.let {
            // One LoadingDialogFragment is created and reused. It is not cancelable, so back cannot
            // dismiss it mid-order.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialogFragment().apply {
                    isCancelable = false
                }
            }

            loadingDialog?.let { dialog ->
                if (!dialog.isDialogShowing()) {
                    dialog.showDialogFragment(childFragmentManager, "javaClass")
                }
            }
        }
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.let {
            // Dismisses only a showing dialog, so false before any dialog exists does nothing.
            if (it.isDialogShowing()) {
                it.dismiss()
            }
        }
    }

    private fun showFragmentDialog(listener: (DialogFragment) -> Unit) {
        // The reminder dialog gets the listener that opens DorbeTor and dismisses the dialog.
        val fragment = ReminderWalletDialogFragment.newInstance(listener)
        fragment.showDialogFragment(parentFragmentManager, "javaClass")
    }

    private fun openSelectDeliveryAddressOf(it: Void?) {
        openSelectDeliveryAddress()
    }

    fun clearSelectedCard() {
        // Redraws the payment row only when credit card is no longer the selection.
        if (!viewModel.isCreditCardSelected) updatePaymentMethodView(null)
    }

    private fun setupClickListeners() {
        // Tapping the label opens the picker and tracks step two; the change button only opens the
        // picker.
        binding.cartCheckOutCardInfo.paymentLabel.setOnClickListener { onCreditCardClicked() }
        binding.cartCheckOutCardInfo.changePaymentButton.setOnClickListener { onCashClicked() }
        binding.cartCheckoutTaxLayout.taxInvoiceLayout.setOnClickListener {
            // Same 500 ms rule as the order button. If the add link is visible, the add screen
            // opens; otherwise a visible checkbox is toggled, which fires its checked listener.
            if (SystemClock.elapsedRealtime() - it.lastClickTime > 500) {
                it.isEnabled = false
                if (binding.cartCheckoutTaxLayout.addTaxInvoiceTextView.isVisible) {
                    openAddTaxInvoiceDetail()
                } else if (binding.cartCheckoutTaxLayout.taxInvoiceCheckBox.isVisible) {
                    binding.cartCheckoutTaxLayout.taxInvoiceCheckBox.toggle()
                }
                it.isEnabled = true
            }
            it.lastClickTime = SystemClock.elapsedRealtime()
        }

        binding.cartCheckoutTaxLayout.taxInvoiceDetailLayout.setOnClickListener {
            if (SystemClock.elapsedRealtime() - it.lastClickTime > 500) {
                it.isEnabled = false
                // The current invoice may be null, and openUpdateTaxInvoice returns early in that
                // case.
                val invoice = viewModel.taxInvoiceLiveData.value
                openUpdateTaxInvoice(invoice)
                it.isEnabled = true
            }
            it.lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}

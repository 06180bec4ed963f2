/*
 * Shows the status of one delivery or pickup order and drives its follow-up actions: a survey
 * dialog, an in-app review request, a rabbit-point notice, a promotional banner and chat or
 * driver-tracking links. All data comes from an activity-scoped OrderStatusViewModel, whose
 * LiveData streams are routed to handlers here that fill the generated binding and ViewIds
 * lookups. onViewCreated must install the observers, copy the launch arguments into the view model
 * and then add click listeners, the brand-list adapter and the location provider. onResume reloads
 * the order, onStop halts the view model's auto refresh, and onDestroyView cancels the countdown
 * timer.
 */
package com.lanlenia.android.pizza.cyvorio.orderstatus

import android.content.Intent
import app.ui4.showDialogFragment
import app.ui4.isActivityAlive
import app.util.DEFAULT_CENTER
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.CalleTro
import com.lanlenia.android.common.entity.OrderV3
import com.lanlenia.android.common.ui.OrderTrackingProgress
import com.lanlenia.android.common.util.LocationProvider
import com.lanlenia.android.common.webview.WebViewActivity
import com.lanlenia.android.menu.entity.Banner
import app.calletro.CalleTroAdapter
import com.lanlenia.android.rating.entity.SurveyForm
import app.databinding.OrderStatusDeliveryBinding
import app.ui4.slideInTransition
import app.resources3.ViewIds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui5.toUri
import app.rating.RatingDialogFragment
import common.binding.loadImage
import ui.extensions.setGone
import ui.extensions.setVisible
import app.webview.getHtmlKey
import app.webview.getTitleKey
import app.webview.getUrlKey
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class OrderStatusDeliveryFragment : HiltOrderStatusFragment<OrderStatusViewModel>() {
    /**
     * Scoped to the host activity, so flags such as isSurveyShown and isAutoRefreshEnabled are
     * shared with anything else in that activity that requests this view model.
     */
    override val viewModel: OrderStatusViewModel by activityViewModels()

    /**
     * Stays null until setupLocation runs, and stays null if no activity is attached then, in
     * which case onLocationRefresh does nothing.
     */
    private var locationProvider: LocationProvider? = null

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: OrderStatusDeliveryBinding
    /**
     * At most one timer is live at a time, because startCountdown cancels the previous one before
     * replacing it.
     */
    private var countDownTimer: CountDownTimer? = null

    // region Rabbit point earned
    private fun canShowRabbitPoint(): Boolean {
        // True only when all four conditions hold. For example, with driver tracking enabled the
        // notice is allowed only after auto refresh has been switched off, which showSurveyDialog
        // does on submit.
        return viewModel.run {
            getIsRabbitRewardEnabled() && isSurveyShown
                    && getIsRatingEnabled() && !(getIsTrackDriverEnabled() && isAutoRefreshEnabled)
        }
    }

    private fun showRabbitPointNotification() {
        if (canShowRabbitPoint()) {
            // Runs in the fragment's lifecycleScope: it waits 500 ms, shows the layout, and hides
            // it again 4 s later.
            lifecycleScope.launch {
                delay(timeMillis = 500)
                binding.flRabbitPointNotificationLayout.visibility = View.VISIBLE
                delay(timeMillis = 4_000)
                binding.flRabbitPointNotificationLayout.visibility = View.GONE
            }
        }
    }

    // endregion

    // region review flow
    private fun requestReview() {
        // Uses the two-step Play review flow: it first requests a ReviewInfo, then launches the
        // flow with it on the activity. A failed request is ignored, and the final empty listener
        // does nothing with the outcome.
        val reviewManager = viewModel.reviewManager
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { requestFlow ->
            if (requestFlow.isSuccessful) {
                val reviewInfo = requestFlow.result
                val flow = reviewManager.launchReviewFlow(requireActivity(), reviewInfo)
                flow.addOnCompleteListener { }
            }
        }
    }

    // endregion

    private fun setupBottomPadding() {
        // Posting defers the measurement until after layout; read directly, measuredHeight could
        // still be 0 and the content would sit under the bottom navigation.
        binding.bottomNav.post {
            val content = binding.clOrderStatusDeliveryContent
            val bottomPadding = binding.bottomNav.measuredHeight
            content.setPadding(
                content.paddingLeft,
                content.paddingTop,
                content.paddingRight,
                bottomPadding,
            )
        }
    }

    private fun setupLocation() {
        // Each callback feeds the view model a point for its directions URL: real coordinates when
        // they are known, otherwise DEFAULT_CENTER. The view model then emits through
        // getDirectionsUrl, which ends in openTrackerUrl.
        activity?.let { context ->
            locationProvider = LocationProvider(
                activity = context,
                lifeCycle = this.lifecycle,
                shouldShowLocationSettingsDialog = false,
            ).apply {
                onCoordinates = { latitude, longitude ->
                    viewModel.updateDirectionsUrl(LatLng(latitude, longitude))
                }
                onLocation = {
                    viewModel.updateDirectionsUrl(DEFAULT_CENTER)
                }
                onAvailabilityChanged = {
                    viewModel.updateDirectionsUrl(DEFAULT_CENTER)
                }
            }
        }
    }

    private fun setupBrandList() {
        binding.brandList.apply {
            // Must stay a CalleTroAdapter, because updateBrandOrders casts to that type.
            adapter = CalleTroAdapter()
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    private fun setupAppBar() {
        binding.toolbar.apply {
            setOnBackClicked { onBackClicked(it) }
            setOnActionIconClicked { openChat(it) }
        }
    }

    private fun bindViewModel() {
        viewModel.apply {
            // Observing with viewLifecycleOwner removes these observers in onDestroyView, so a
            // recreated view registers a fresh set instead of stacking duplicates.
            orderLiveData.observe(viewLifecycleOwner, Observer { order ->
                bindOrder(order)
            })
            surveyFormLiveData.observe(viewLifecycleOwner, Observer { surveyForm ->
                onSurveyFormReceived(surveyForm)
            })
            surveyRatingLiveData.observe(viewLifecycleOwner, Observer { rating ->
                onSurveySubmitted(this, rating)
            })
            rabbitPointsLiveData.observe(viewLifecycleOwner, Observer { rabbitPoint ->
                showRabbitPointEarned(rabbitPoint)
            })
            // Chain: a refresh event leads to requestLocation, then a LocationProvider callback,
            // then updateDirectionsUrl, then getDirectionsUrl, and finally an external ACTION_VIEW
            // launch.
            getRefreshEvent().observe(viewLifecycleOwner, Observer {
                onLocationRefresh(it)
            })
            getDirectionsUrl().observe(viewLifecycleOwner, Observer {
                openTrackerUrl(it)
            })
            bannerLiveData.observe(viewLifecycleOwner, Observer {
                bindBanner(this, it)
            })
        }
    }

    /**
     * Reached from the toolbar action icon. After the chat client connects successfully, it checks
     * permissions against the activity; nothing happens while the fragment is detached.
     */
    private fun openChat(view: View) {
        activity?.let {
            viewModel
                .getChatUi(it)
                .connect(it)
                .addSuccessListener { _, chatClient ->
                    chatClient.checkPermission(it)
                }
        }
    }

    @Suppress("LongMethod")
    private fun bindOrder(order: OrderV3) {
        binding.setOrder(order)
        // A newly delivered order ends any pull-to-refresh spinner started by onRefresh.
        binding.swipeRefreshLayout.isRefreshing = false

        binding.orderedAt.text = viewModel.formatIsoDate(order.orderingTime)

        // Any value that does not parse to DELIVERY gets the pickup labels from the else branches
        // below.
        val deliveryMethod = OrderTrackingProgress.DeliveryMethod.fromString(order.deliverMethod)

        with(binding) {
            infoTitle.text = getString(
                when (deliveryMethod) {
                    OrderTrackingProgress.DeliveryMethod.DELIVERY -> R.string.label_delivery_information
                    else -> R.string.label_pickup_information
                },
            )
            orderedToLabel.text = getString(
                when (deliveryMethod) {
                    OrderTrackingProgress.DeliveryMethod.DELIVERY -> R.string.label_order_status_deliver_to
                    else -> R.string.label_order_status_pickup_at
                },
            )

            timeLabel.text = getString(
                when (deliveryMethod) {
                    OrderTrackingProgress.DeliveryMethod.DELIVERY -> R.string.label_delivery_time
                    else -> R.string.label_pickup_time
                },
            )

            // orEmpty shows a blank field, not the text "null", when there is no address.
            orderedTo.text = order.address?.name.orEmpty()
            address.text = order.address?.details.orEmpty()
            deliverAt.text = viewModel.formatDate(order.promiseTime)

            branch.setVisible(deliveryMethod == OrderTrackingProgress.DeliveryMethod.DELIVERY)
            address.setVisible(deliveryMethod == OrderTrackingProgress.DeliveryMethod.DELIVERY)
        }

        // The step may be null. A null step falls to the primary text colour and leaves the chat
        // button's visibility unchanged.
        val step = with(OrderTrackingProgress.Step) { order.fromOrder() }

        binding.orderProgress.step = step
        binding.orderProgress.deliveryMethod =
            OrderTrackingProgress.DeliveryMethod.fromString(order.deliverMethod)

        // The link needs all three: the feature flag, the delivery method and a non-empty tracker
        // URL.
        binding.trackerUrl.setVisible(
            visible = viewModel.getIsTrackDriverEnabled()
                    && deliveryMethod == OrderTrackingProgress.DeliveryMethod.DELIVERY
                    && !order.trackerUrl.isNullOrEmpty(),
        )

        // Only PENDING_PAYMENT and CANCELED are drawn in red.
        val statusTextColor = when (step) {
            OrderTrackingProgress.Step.PENDING_PAYMENT,
            OrderTrackingProgress.Step.CANCELED,
            -> ContextCompat.getColor(requireContext(), R.color.madder_lake_red)

            else -> ContextCompat.getColor(requireContext(), R.color.colorPrimaryText)
        }
        binding.status.setTextColor(statusTextColor)

        // show brand orders list
        updateBrandOrders(order.brandOrders)

        if (!order.isPromiseTimeExpired) {
            order.promiseTimeDate?.let { startCountdown(it) }
        }

        val isNotDelivery = deliveryMethod != OrderTrackingProgress.DeliveryMethod.DELIVERY

        step?.let {
            // The view model receives isNotDelivery as isTrackable and decides from it and the
            // step whether the chat button shows.
            val isOrderTrackable = viewModel.isStepTrackable(
                isTrackable = isNotDelivery,
                orderStep = it,
            )
            binding.chatChannel.setVisible(visible = isOrderTrackable)
        }
        bindPriceSummary(order)
    }

    private fun bindPriceSummary(order: OrderV3) {
        with (binding) {
            subTotal.text = getString(R.string.label_sign_thb, order.subTotal)
            // Every amount goes through the same currency format string; the discount is shown
            // with a leading "- ".
            discount.text = "- ${getString(R.string.label_sign_thb, order.discountAmount)}"
            deliveryFee.text = getString(R.string.label_sign_thb, order.deliveryFee)
            grandTotal.text = getString(R.string.label_sign_thb, order.totalPrice)
        }
    }

    private fun updateBrandOrders(brandOrders: List<CalleTro>) {
        // This cast relies on setupBrandList having installed a CalleTroAdapter. Order updates
        // reach this fragment only after the view lifecycle starts, which is after onViewCreated
        // finishes.
        with(binding.brandList.adapter as CalleTroAdapter) {
            orders = brandOrders
        }
    }

    /**
     * Computes the milliseconds left until the promise time and refreshes an hh:mm:ss label every
     * second. For example, 5,025,000 ms gives 1 h; 83 min minus 60 gives 23; 5025 s minus 83×60
     * gives 45; the label reads "01:23:45".
     */
    private fun startCountdown(nextHourDate: Date) {
        countDownTimer?.cancel()
        val calender = GregorianCalendar(TimeZone.getTimeZone("Asia/Bangkok"))

        // timeInMillis is epoch time whatever the calendar's zone, so this is plain remaining
        // time. A value of zero or less makes the timer finish at once.
        val millisInFuture = nextHourDate.time - calender.timeInMillis

        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Hours are not wrapped at 24, so 26 hours remaining shows as "26".
                val hour = String.format(
                    "%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                )
                val minute = String.format(
                    "%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                            TimeUnit.HOURS.toMinutes(
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                            ),
                )
                val second = String.format(
                    "%02d",
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            ),
                )

                val text = "$hour:$minute:$second"
                binding.notification.minuteText.text = text
            }

            override fun onFinish() {
                countDownTimer?.cancel()
                // Once time runs out, the whole countdown block is hidden, not left showing zeros.
                binding.notification.countdownContainer.setGone()
            }
        }.start()
    }

    private fun onSurveyFormReceived(surveyForm: SurveyForm?) {
        // A null form is ignored; a non-null form only opens the dialog, and its contents are not
        // read here.
        surveyForm?.let {
            // show survey
            showSurveyDialog()
        }
    }

    /**
     * Shows a confirmation toast, then the rabbit-point notice, which is still subject to
     * canShowRabbitPoint. Only a rating of 5 or more asks for a store review, so 4 shows the toast
     * alone.
     */
    private fun onSurveySubmitted(
        viewModel: OrderStatusViewModel,
        rating: Int?,
    ) {
        Toast.makeText(viewModel.context, getString(R.string.survey_submitted_message), Toast.LENGTH_SHORT).show()

        showRabbitPointNotification()
        if (rating!! >= 5) {
            requestReview()
        }
    }

    /**
     * Looks the text view up by its ViewIds id in the fragment's root view instead of through the
     * binding.
     */
    private fun showRabbitPointEarned(rabbitPoint: Int?) {
        (view?.findViewById<View>(ViewIds.rabbitPointEarnTextView) as TextView).text =
            resources.getString(
                R.string.label_current_point_format,
                rabbitPoint.toString(),
            )
        showRabbitPointNotification()
    }

    /**
     * The Unit payload carries no data; the event only triggers a new location request.
     */
    private fun onLocationRefresh(unit: Unit) {
        locationProvider?.requestLocation()
    }

    /**
     * Opens the URL in whatever external app handles ACTION_VIEW, unlike onTrackerClicked, which
     * uses the in-app web view.
     */
    private fun openTrackerUrl(url: String?) {
        val uri = url!!.toUri()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    private fun bindBanner(
        viewModel: OrderStatusViewModel,
        banner: Banner?,
    ) {
        // No banner hides the image. When a banner has no url, the url let yields null, so the
        // outer let also yields null and the elvis branch hides the image even after an image was
        // loaded.
        banner?.let { safeBanner ->
            safeBanner.imagePath?.let { imagePath ->
                val isImageVisible = imagePath.isNotEmpty()
                view?.findViewById<ImageView>(ViewIds.ivBrandBanner)?.setVisible(isImageVisible)
                view?.findViewById<ImageView>(ViewIds.ivBrandBanner)!!.loadImage(imagePath)
                viewModel.trackBannerView(safeBanner)
            }
            safeBanner.url?.let { safeUrl ->
                // prefix website with its scheme to
                // allow opening website with http/s
                val link = when {
                    safeUrl.startsWith("http") -> safeUrl
                    else -> "https://$safeUrl"
                }

                view!!.findViewById<ImageView>(ViewIds.ivBrandBanner).setOnClickListener {
                    onBannerClicked(viewModel, safeBanner, link)
                }
            }
        } ?: view?.findViewById<ImageView>(ViewIds.ivBrandBanner)?.setGone()
    }

    private fun onBannerClicked(
        viewModel: OrderStatusViewModel,
        banner: Banner,
        url: String,
    ) {
        // The click is recorded before the external viewer is launched.
        viewModel.trackBannerClick(banner)
        openUri(url.toUri())
    }

    private fun openUri(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    /**
     * Opens the URL in WebViewActivity with empty HTML and title extras, then applies the slide-in
     * transition to the current activity.
     */
    private fun openWebView(url: String) {
        activity?.let { context ->
            Intent(activity, WebViewActivity::class.java).apply {
                putExtra(getUrlKey(), url)
                putExtra(getHtmlKey(), "")
                putExtra(getTitleKey(), "")
                context.startActivity(this)
            }
            context.slideInTransition()
        }
    }

    private fun showSurveyDialog() {
        // Skips the dialog when the fragment is detached or the activity is no longer alive.
        val context = activity ?: return
        if (context.isActivityAlive()) {
            val ratingDialog = RatingDialogFragment.newInstance { dialog, rating, comment ->
                viewModel.run {
                    // Turning auto refresh off before submitting is what lets canShowRabbitPoint
                    // pass when driver tracking is enabled.
                    isAutoRefreshEnabled = false
                    submitSurvey(rating, comment)
                }
                dialog.dismiss()
            }
            ratingDialog.showDialogFragment(childFragmentManager, "javaClass")
        }
    }

    // region event handling
    private fun onRefresh() {
        // The spinner this shows is cleared in bindOrder once the reloaded order arrives.
        viewModel.loadOrder(orderId = null)
    }

    private fun onChatClicked(view: View) {
        // The chat button asks the view model to check location permission with this fragment; it
        // does not open chat directly as the toolbar icon does.
        viewModel.checkLocationPermission(this)
    }

    private fun onTrackerClicked(view: View) {
        // Returns silently when no order has been loaded yet or the order has no tracker URL.
        val trackerUrl = viewModel.orderLiveData.value?.trackerUrl ?: return
        openWebView(trackerUrl)
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    override fun setLoading(loading: Boolean) {
        // Do not do anything here
    }
    // endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Setting the fragment as lifecycle owner lets data-binding expressions in the layout
        // follow LiveData.
        binding = OrderStatusDeliveryBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen by its simple class name, then reloads the order on every resume.
        viewModel.run {
            activity?.run {
                openActivityByClassName(this, OrderStatusDeliveryFragment::class.java.simpleName)
            }
            loadOrder(orderId = null)
        }
    }

    override fun onStop() {
        // Stops auto refresh before the superclass handles onStop, so no reloads happen while the
        // screen is hidden.
        viewModel.stopAutoRefresh()
        super.onStop()
    }

    override fun onDestroyView() {
        // Stops ticks from writing to a destroyed view; clearing the field lets the next view
        // start a fresh timer.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomPadding()
        bindViewModel()

        viewModel.run {
            // The survey form is requested only when the flag is set and the current order's id
            // parses as an Int; with no order loaded yet, nothing is fetched.
            val shouldShowSurvey = arguments?.getBoolean(SHOULD_SHOW_SURVEY_KEY) ?:
                    false

            if (shouldShowSurvey) {
                // Fetch survey form
                val orderId = orderLiveData.value?.id?.toIntOrNull()
                orderId?.let {
                    loadSurveyForm(surveyId = it)
                }
            } else {
                setLoading(loading = false)
                isAutoRefreshEnabled = false
            }

            // isSurveyShown is filled from the rabbit-point argument, which canShowRabbitPoint
            // requires.
            isSurveyShown = arguments?.getBoolean(SHOULD_SHOW_RABBIT_POINT) ?: false

            setRatingShown(arguments?.getBoolean(SHOULD_SHOW_THANKS_LAYOUT) ?: false)

            // A missing key returns the default -1, so the balance is loaded from the order total.
            // An explicit -1 is treated the same way. With null arguments the comparison is false
            // and the points value becomes null.
            if (arguments?.getInt(RABBIT_POINT_EARNED, -1) == -1) {
                loadRabbitBalance(orderLiveData.value?.totalPrice, true)
            } else {
                rabbitPointsLiveData.value = arguments?.getInt(RABBIT_POINT_EARNED)
            }
        }

        setupAppBar()
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        binding.trackerUrl.setOnClickListener { onTrackerClicked(it) }
        binding.chatChannel.setOnClickListener { onChatClicked(it) }
        setupBrandList()
        setupLocation()
    }

    /**
     * Argument keys shared by newInstance and onViewCreated.
     */
    companion object {
        private const val SHOULD_SHOW_SURVEY_KEY = "should_show_survey"

        private const val SHOULD_SHOW_RABBIT_POINT = "should_show_rabbit_point"

        private const val SHOULD_SHOW_THANKS_LAYOUT = "should_show_thanks_layout"

        private const val RABBIT_POINT_EARNED = "rabbit_point_earned"

        fun newInstance(
            shouldShowSurvey: Boolean,
            shouldShowRabbitPoint: Boolean,
            rabbitPointEarned: Int?,
            shouldShowThanksLayout: Boolean,
        ) = OrderStatusDeliveryFragment().apply {
            arguments = Bundle().apply {
                putBoolean(SHOULD_SHOW_SURVEY_KEY, shouldShowSurvey)
                putBoolean(SHOULD_SHOW_RABBIT_POINT, shouldShowRabbitPoint)
                putBoolean(SHOULD_SHOW_THANKS_LAYOUT, shouldShowThanksLayout)
                // A null point count leaves the key out, so onViewCreated reads -1 and loads the
                // balance itself.
                rabbitPointEarned?.run {
                    putInt(RABBIT_POINT_EARNED, this)
                }
            }
        }
    }
}

/*
 * Drives an order status screen by fetching an order through the repository, publishing it to
 * orderLiveData, loading a banner for its first brand and scheduling a reload every 30 seconds
 * until stopAutoRefresh is called. The order held in orderLiveData is shared state: periodic
 * reloads, survey submission and directions all read its id or address, so they produce nothing
 * until a loadOrder call has succeeded. Survey forms are fetched, then submitted with the chosen
 * star rating mapped to an answer of the RATE question. Directions come from the selected
 * location, or from a permission request when no location is available. Dates are formatted
 * according to the app language.
 */
package com.lanlenia.android.pizza.cyvorio.orderstatus

import android.app.Activity
import app.util.DEFAULT_CENTER
import android.app.Application
import android.content.Context
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.checkout.store.CheckoutAvailabilityUseCase
import app.permissions.RequestLocationPermissionUseCase
import app.resource.SingleLiveEvent
import app.state.provider.BannerProvider
import app.state.provider.BrandObserver
import app.state.provider.LocaleProvider
import app.state.provider.LocationLoader
import app.tracking.status.OrderStatusChecker
import app.util.formatDate
import app.util.formatDateTimeZone
import com.google.android.gms.maps.model.LatLng
import com.google.android.play.core.review.ReviewManager
import com.lanlenia.android.common.Language
import com.lanlenia.android.common.QuestionType
import com.lanlenia.android.common.ui.OrderTrackingProgress
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.entity.OrderV3
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.android.delivery.map.ifBothNonNull
import com.lanlenia.android.menu.entity.Banner
import com.lanlenia.android.rating.entity.SubmitSurveyAnswer
import com.lanlenia.android.rating.entity.SubmitSurveyForm
import com.lanlenia.android.rating.entity.SurveyForm
import chat.ChatConnector
import permissions.PermissionResult
import analytics.ScreenViewEvent
import viewmodel.BaseViewModel
import kotlinx.coroutines.flow.catch

class OrderStatusViewModel(
    private val repository: OrderStatusRepository,
    private val liveChatHelper: LiveChatHelper,
    private val orderStatusEventTracker: BrandBannerTracker,
    private val getAppLanguageUseCase: LocaleProvider,
    private val isTrackDriverEnabledUseCase: OrderStatusChecker,
    private val isRabbitRewardEnabledUseCase: CheckoutAvailabilityUseCase,
    private val getSelectedLocationUseCase: LocationLoader,
    private val requestLocationPermissionUseCase: RequestLocationPermissionUseCase,
    private val getBrandUseCase: BrandObserver,
    private val getTransitionBrandBannerUseCase: BannerProvider,
    val reviewManager: ReviewManager,
    application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {

    /**
     * Holds the last fetched order; loadOrder(null) takes the current order id from here, so it
     * decides which order each refresh reloads.
     */
    val orderLiveData = MutableLiveData<OrderV3>()
    val surveyFormLiveData = SingleLiveEvent<SurveyForm>()
    val surveyRatingLiveData = SingleLiveEvent<Int?>()
    val bannerLiveData = MutableLiveData<Banner?>()
    var isSurveyShown = false

    /**
     * Set from the brand flow in loadBrandBanner; the banner tracking calls do nothing while it is
     * still null.
     */
    var selectedBrand: Brand? = null

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the view
     * model, so refreshRunnable runs on that thread.
     */
    private val handler = Handler()
    /**
     * 30000 ms, so a successful load schedules the next reload 30 seconds later.
     */
    private val refreshIntervalMillis: Long = 30000
    // Reloads the current order each time the refresh interval elapses
    private val refreshRunnable =
        Runnable { loadOrder(null) }

    /**
     * Read once at construction, so getIsRatingEnabled returns this snapshot rather than asking
     * the repository again.
     */
    private val isRatingEnabled = repository.isRabbitRewardBound()

    fun getIsRatingEnabled() = isRatingEnabled
    /**
     * Updated by loadSurveyForm: false when the fetched form is null, true when a form arrives.
     */
    var isSurveyLoading = true
    var isAutoRefreshEnabled = true
    val rabbitPointsLiveData = SingleLiveEvent<Int?>()
    private val refreshEvent = SingleLiveEvent<Unit>()
    private val directionsUrlLiveData = MutableLiveData<String>()
    /**
     * Unlike isRatingEnabled, these two are evaluated on every call.
     */
    fun getIsRabbitRewardEnabled() = isRabbitRewardEnabledUseCase.isCheckoutAvailable()
    fun getIsTrackDriverEnabled() = isTrackDriverEnabledUseCase.isOrderActive()

    fun getDirectionsUrl(): LiveData<String> = directionsUrlLiveData

    fun getRefreshEvent(): LiveData<Unit> = refreshEvent

    /**
     * Stores each emitted brand and, when it has an alias, posts the first banner, or null if the
     * list is empty; an error in either flow also posts null. The banner flow is collected inside
     * the brand collector, so a later brand emission is handled only after the banner flow
     * completes.
     */
    private fun loadBrandBanner(brandId: Int) {
        execute {
            getBrandUseCase
                .observeBrand(brandId)
                .catch { bannerLiveData.postValue(null) }
                .collect { brand ->
                    selectedBrand = brand
                    brand?.alias?.let { brandAlias ->
                        getTransitionBrandBannerUseCase
                            .getBanners(brandAlias, isChinaBrand = true)
                            .catch { bannerLiveData.postValue(null) }
                            .collect { banners -> bannerLiveData.postValue(banners.firstOrNull()) }
                    }
                }
        }
    }

    /**
     * English gets the abbreviated day name (EEE); any other language gets the full day name
     * (EEEE).
     */
    private fun getDateFormatPattern(): String =
        if (this.getAppLanguageUseCase.getLocale() == Language.ENGLISH)
            DATE_PATTERN
        else DATE_PATTERN_THAI

    // Strips the day word from dates formatted in Thai
    private fun removeDayWord(date: String) = date.replace("วัน", "")

    fun getChatUi(context: Context): ChatConnector {
        return this.liveChatHelper.getChatUI(context)
    }

    /**
     * A Granted result posts refreshEvent so the screen can retry; any other result builds
     * directions from DEFAULT_CENTER, and errors go to handleError.
     */
    private fun requestLocationPermission(fragment: Fragment) {
        execute {
            this.requestLocationPermissionUseCase
                .requestPermission(fragment)
                .catch { error ->
                    handleError(error)
                }
                .collect { result ->
                    if (result is PermissionResult.Granted) refreshEvent.postValue(Unit)
                    else updateDirectionsUrl(DEFAULT_CENTER)
                }
        }
    }

    /**
     * Removing pending callbacks first keeps at most one reload scheduled, even though every
     * successful loadOrder calls this.
     */
    private fun startAutoRefresh() {
        stopAutoRefresh()
        handler.postDelayed(refreshRunnable, refreshIntervalMillis)
    }

    /**
     * A later successful loadOrder schedules the reload again.
     */
    fun stopAutoRefresh() {
        handler.removeCallbacks(refreshRunnable)
    }

    /**
     * A null date yields an empty string rather than null.
     */
    fun formatDate(date: String?): String = removeDayWord(
        date?.formatDate(
            formatPattern = getDateFormatPattern(),
            locale = getAppLanguageUseCase.getLocale().code
        ).orEmpty()
    )

    /**
     * Parses the input with DEFAULT_INPUT_PATTERN and converts it with isGMT7 set before
     * formatting; a null date yields an empty string.
     */
    fun formatIsoDate(date: String?): String {
        return removeDayWord(
            date?.formatDateTimeZone(
                formatPattern = getDateFormatPattern(),
                locale = getAppLanguageUseCase.getLocale().code,
                fromPattern = DEFAULT_INPUT_PATTERN,
                isGMT7 = true
            ).orEmpty()
        )
    }

    /**
     * Does nothing unless rabbit reward is enabled and a total is given. With a total of 300, the
     * repository receives 250 when redeeming and 300 otherwise. Failures are ignored, so
     * rabbitPointsLiveData simply receives no value.
     */
    fun loadRabbitBalance(orderGrandTotal: Int?, shouldRedeem: Boolean) {
        if (getIsRabbitRewardEnabled() && orderGrandTotal != null) {
            repository.fetchRabbitBalance(
                id = orderGrandTotal.minus(
                    if (shouldRedeem) REDEEM_MARK_POINTS else 0
                ),
                successHandler = { rabbitBalance ->
                    rabbitPointsLiveData.value = rabbitBalance?.rabbitPoint
                },
                failureHandler = {}
            )
        }
    }

    /**
     * Uses the given id, or the current order's id parsed as Int; if neither exists or the id is
     * not numeric, nothing is fetched and no refresh is scheduled. A failed fetch or a null
     * response also schedules nothing, so polling stops.
     */
    fun loadOrder(orderId: Int? = null) {
        val finalOrderId =
            orderId
                ?: orderLiveData.value?.id?.toIntOrNull()
        finalOrderId?.let {
            repository.fetchOrder(
                id = it,
                successHandler = { orderResponse ->
                    orderResponse?.let { order ->
                        order.brandOrders.firstOrNull()?.brand?.id?.let { brandId -> loadBrandBanner(brandId) }
                        // Published before the next refresh is scheduled, so the runnable reloads
                        // this order's id.
                        orderLiveData.value = orderResponse
                        startAutoRefresh()
                    }
                },
                failureHandler = ::handleError
            )
        }
    }

    /**
     * True only when the flag is set and the step is neither CANCELED nor PENDING_PAYMENT.
     */
    fun isStepTrackable(isTrackable: Boolean, orderStep: OrderTrackingProgress.Step) =
        isTrackable && orderStep != OrderTrackingProgress.Step.CANCELED && orderStep != OrderTrackingProgress.Step.PENDING_PAYMENT

    /**
     * Only records a screen view event named by className; it starts nothing itself.
     */
    fun openActivityByClassName(activity: Activity, className: String) {
        orderStatusEventTracker.trackScreen(activity, ScreenViewEvent(className))
    }

    /**
     * Returns without submitting if no survey form has been loaded. The rating is 1-based: a
     * rating of 3 picks answers[2] of the first RATE question, and 0 or a rating past the list
     * adds no rating answer. The comment becomes the text of the first answer of the first
     * FREETEXT question.
     */
    fun submitSurvey(surveyRating: Int, comment: String) {
        val surveyForm = surveyFormLiveData.value ?: return
        val questions = arrayListOf<SubmitSurveyAnswer>()
        surveyForm.questions
            .firstOrNull { it.questionType == QuestionType.RATE }
            ?.answers
            ?.getOrNull(surveyRating - 1)
            ?.let { answer ->
                questions.add(
                    SubmitSurveyAnswer(
                        questionId = answer.questionId,
                        answerId = answer.answerId,
                        answerText = answer.answerText
                    )
                )
            }

        surveyForm.questions
            .firstOrNull { it.questionType == QuestionType.FREETEXT }
            ?.let { freeTextQuestion ->
                freeTextQuestion.answers?.firstOrNull()?.let { answer ->
                    questions.add(
                        SubmitSurveyAnswer(
                            questionId = answer.questionId,
                            answerId = answer.answerId,
                            answerText = comment
                        )
                    )
                }
            }

        // Falls back to 0 when there is no order or its id is not numeric.
        val orderId = orderLiveData.value?.id?.toIntOrNull() ?: 0

        repository.submitSurvey(
            SubmitSurveyForm(
                surveyId = surveyForm.surveyId,
                orderId = orderId,
                customerId = repository.getCustomerId(),
                email = repository.getEmail(),
                version = repository.getVersionName(),
                storeId = orderId,
                answers = questions
            ),
            successHandler = {},
            failureHandler = {}
        )
        // Set right after the request is sent, without waiting for it to succeed, since both
        // result handlers are empty.
        surveyRatingLiveData.value = surveyRating
    }

    /**
     * Both tracking calls do nothing until loadBrandBanner has stored a brand.
     */
    fun trackBannerClick(banner: Banner) {
        selectedBrand?.let { orderStatusEventTracker.trackSelectBanner(brand = it, banner) }
    }

    fun trackBannerView(banner: Banner) {
        selectedBrand?.let { orderStatusEventTracker.trackViewBanner(brand = it, banner) }
    }

    /**
     * A null form only clears isSurveyLoading and leaves surveyFormLiveData unchanged; errors go
     * to handleError.
     */
    fun loadSurveyForm(surveyId: Int) {
        repository.fetchSurvey(
            id = surveyId,
            successHandler = { surveyForm ->
                if (surveyForm == null) {
                    isSurveyLoading = false
                }
                else {
                    isSurveyLoading = true
                    surveyFormLiveData.value = surveyForm
                }
            }, failureHandler = ::handleError
        )
    }

    /**
     * When the selected location has both coordinates, directions start from it; when
     * ifBothNonNull yields null, or the fetch fails, location permission is requested instead.
     */
    fun checkLocationPermission(fragment: Fragment) {
        this.getSelectedLocationUseCase.fetchLocation(
            successHandler = { location ->
                ifBothNonNull(
                    location?.latitude,
                    location?.longitude
                ) { latitude, longitude ->
                    updateDirectionsUrl(
                        LatLng(
                            latitude,
                            longitude
                        )
                    )
                }
                    ?: requestLocationPermission(fragment)
            },
            failureHandler = { requestLocationPermission(fragment) })
    }

    /**
     * Does nothing until the current order has an address location, so an earlier URL stays in
     * place. The URL uses the user's position as origin and the order's address as destination,
     * each written as latitude,longitude.
     */
    fun updateDirectionsUrl(userLatLng: LatLng) {
        val orderLocation = orderLiveData.value?.address?.location
        if (orderLocation != null) {
            directionsUrlLiveData.value =
                "https://www.google.com/maps/dir/?api=1&origin=${userLatLng.latitude},${userLatLng.longitude}&destination=${orderLocation.latitude},${orderLocation.longitude}"
        }
    }

    // No-op; the value is not used by this view model
    fun setRatingShown(isShown: Boolean) {}

    companion object {
        internal const val DATE_PATTERN = "HH:mm, EEE dd MMM yyyy"
        internal const val DATE_PATTERN_THAI = "HH:mm, EEEE dd MMM yyyy"
        private const val DEFAULT_INPUT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        /**
         * Points subtracted from the grand total in loadRabbitBalance when shouldRedeem is true.
         */
        internal const val REDEEM_MARK_POINTS = 50
    }
}

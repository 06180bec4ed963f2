/*
 * Backs the account and settings screen by holding its state in LiveData and one-shot
 * SingleLiveEvents, and by forwarding user actions to the AccountService repository, feature
 * checkers, PamManager consents and the device-removal use case. The init block fills every field
 * from the repository through loadInitialState, then wires the profile-form fields into
 * formValidity so each edit recomputes whether saving is allowed. Network actions set loading to
 * true and clear it in their callbacks; failures go to handleError or handleException. Callers
 * assign backAction, successAction and fallbackAction before triggering the Facebook, language and
 * profile actions that invoke them.
 */
package com.lanlenia.android.more

import accountdeletion.AccountDeletionChecker
import app.util.buildAndroidKey
import accountdeletion.AccountDeletionObserver
import analytics.ScreenViewEvent
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import app.state.provider.BestPriceGuaranteeChecker
import chat.ChatConnector
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.common.Language
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.model.AccountDeletion
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.android.delivery.entity.Location
import androidx.core.content.pm.PackageInfoCompat
import ai.pams.android.kotlin.consent.models.ConsentMessage
import ai.pams.android.kotlin.consent.models.ConsentMessageError
import userdevice.RemoveUserDeviceUseCase
import kotlinx.coroutines.flow.catch
import app.resource.SingleLiveEvent
import app.res.LocaleUtils
import app.analytics3.AccountService
import app.analytics3.AnalyticsViewModel
import com.lanlenia.android.more.MoreFragment
import analytics.PamManager
import app.rabbit.RabbitRewardChecker

/**
 * packageInfo is read once in init to fill versionInfo; application and dispatchersProvider are
 * only passed on to BaseViewModel.
 */
class MoreViewModel(
    val repository: AccountService,
    private val liveChatHelper: LiveChatHelper,
    private val moreEventTracker: AnalyticsViewModel,
    private val requestAccountDeletionUseCase: AccountDeletionObserver,
    private val isBestPriceGuaranteeEnabledUseCase: BestPriceGuaranteeChecker,
    private val isAccountDeletionEnabledUseCase: AccountDeletionChecker,
    private val removeUserDeviceUseCase: RemoveUserDeviceUseCase,
    private val isRabbitRewardEnabledUseCase: RabbitRewardChecker,
    packageInfo: PackageInfo,
    application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {


    /** Callback executed after a Facebook account was connected.*/
    var backAction: (() -> Unit)? = null

    /** Callback executed after the language was saved or left unchanged.*/
    var successAction: (() -> Unit)? = null

    /** Callback executed after the profile was saved or left unchanged.*/
    var fallbackAction: (() -> Unit)? = null

    /**
     * The currently selected language, which may differ from the persisted state.
     */
    var selectedLanguage = Language.ENGLISH

    val isEditMode = MutableLiveData<Boolean>()
    private val locationData = MutableLiveData<Location>()
    /**
     * Each SingleLiveEvent below is fired with call() or a value and is delivered to observers
     * once, which is why they carry navigation and popups rather than screen state.
     */
    val locationError = SingleLiveEvent<Boolean>()
    val accountDeletionCompleted = SingleLiveEvent<Unit>()
    val openRabbitRewardEvent = SingleLiveEvent<Unit>()
    val privacyPolicyEvent = SingleLiveEvent<Unit>()
    val resetSessionEvent = SingleLiveEvent<Unit>()
    val termsEvent = SingleLiveEvent<Unit>()
    val addressesEvent = SingleLiveEvent<Unit>()
    val languageEvent = SingleLiveEvent<Unit>()
    val faqEvent = SingleLiveEvent<Unit>()
    val rabbitRewardDisconnectedEvent = SingleLiveEvent<Unit>()
    val liveChatEvent = SingleLiveEvent<Unit>()
    val contactUsEvent = SingleLiveEvent<Unit>()
    val clickActionEvent = SingleLiveEvent<Unit>()
    /**
     * Set from repository.isVerified() in loadInitialState; it gates the best-price-guarantee
     * flag, checkEnableAction and the version-tap counter.
     */
    val connected = MutableLiveData<Boolean>()
    val rabbitRewardEnabled = MutableLiveData<Boolean>()
    val isRabbitRewardBound = MutableLiveData<Boolean>()
    val isConnectedToFacebook = MutableLiveData<Boolean>()
    private val bestPriceGuaranteeEnabled = MutableLiveData<Boolean>()
    val accountDeletionEnabled = MutableLiveData<Boolean>()
    val userLiveData = MutableLiveData<User>()
    val rabbitPoints = MutableLiveData<String>()

    val firstNameLiveData = MutableLiveData<String>()

    val lastNameLiveData = MutableLiveData<String>()

    val emailLiveData = MutableLiveData<String>()

    val phoneNumberLiveData = MutableLiveData<String>()

    val currentPasswordLiveData = MutableLiveData<String>()

    val newPasswordLiveData = MutableLiveData<String>()

    val offersOptInLiveData = MutableLiveData<Boolean>()

    /** Whether the entered profile data differs from the stored one and may be saved.*/
    val formValidity = MediatorLiveData<Boolean>()
    /**
     * Starts as false and is exposed unchanged through the saveLanguage property.
     */
    val language = MutableLiveData(false)

    /** Whether the entered phone number differs from the stored one.*/
    val phoneNumberChanged = MutableLiveData<Boolean>()

    /** Whether the changed phone number passed OTP verification (set by the account screen).*/
    val phoneVerified = MutableLiveData<Boolean>()

    /**
     * Maps each requested consent ID to its loaded message, or to null when that ID returned an
     * error; it stays unset until loadConsentMessages finishes, and syncConsents then skips
     * consent submission.
     */
    private val consentMessagesLiveData = MutableLiveData<Map<String, ConsentMessage?>>()

    /** Trigger popup deletion after connected change value to false*/
    private val deleteAccountEvent = SingleLiveEvent<AccountDeletion>()

    /**
     * Emits the URL of a page to open.
     */
    val onPhoneNumberCopied = SingleLiveEvent<String>()
    /**
     * Holds the version name paired with the long version code from PackageInfoCompat.
     */
    val versionInfo = MutableLiveData<Pair<String, Long>>()
    val signOutCompleted = MutableLiveData<Unit>()
    private val onEasterEggTriggered = SingleLiveEvent<Void>()
    private val onSignOutSuccess = SingleLiveEvent<Void>()

    /** Last timestamps where the user tapped on the version description.*/
    var versionTapTimes: MutableList<Long> = ArrayList()

    /**
     * loadInitialState runs before the sources are added, so once formValidity is observed each
     * source already has a value and its callback fires; with untouched fields hasChanges() is
     * false and formValidity starts false.
     */
    init {
        loadInitialState()
        // Only the name callbacks also reject blank input: changing a stored first name "Ann" to
        // "Bo" gives true, but clearing it to "" gives false even though it differs.
        formValidity.addSource(firstNameLiveData) {
            formValidity.value = hasChanges() && !it.isNullOrBlank()
        }
        formValidity.addSource(lastNameLiveData) {
            formValidity.value = hasChanges() && !it.isNullOrBlank()
        }
        formValidity.addSource(emailLiveData) { formValidity.value = hasChanges() }
        // phoneNumberChanged compares the raw entered value with repository.token, independent of
        // the other fields.
        formValidity.addSource(phoneNumberLiveData) {
            formValidity.value = hasChanges()
            phoneNumberChanged.value = it != repository.token
        }
        formValidity.addSource(currentPasswordLiveData) { formValidity.value = hasChanges() }
        formValidity.addSource(newPasswordLiveData) { formValidity.value = hasChanges() }
        formValidity.addSource(offersOptInLiveData) { formValidity.value = hasChanges() }
        versionInfo.postValue(packageInfo.versionName to PackageInfoCompat.getLongVersionCode(packageInfo))
    }

    /**
     * Whether both passwords were entered or the entered profile data differs from the stored one.
     */
    private fun hasChanges(): Boolean {
        // Two non-blank passwords count as a change on their own, even when every profile field
        // still matches the stored data.
        if (!currentPasswordLiveData.value.isNullOrBlank() && !newPasswordLiveData.value.isNullOrBlank()) {
            return true
        }
        // Null field values are treated as "" to match the getters below; the email field is not
        // compared, and offersOptIn is compared as a nullable Boolean, so a null value differs
        // from false.
        return !((firstNameLiveData.value ?: "") == getFirstName() &&
                (lastNameLiveData.value ?: "") == getLastName() &&
                (phoneNumberLiveData.value ?: "") == getPhoneNumber() &&
                offersOptInLiveData.value == isAcceptOffersOptIn())
    }

    /**
     * Applies the same rule as hasChanges to the plain values passed to updateProfile, which uses
     * it to decide whether to call the repository at all.
     */
    private fun hasProfileChanged(
        name: String,
        lastName: String,
        phoneNumber: String,
        currentPassword: String,
        newPassword: String,
        offersOptIn: Boolean,
    ): Boolean {
        return if (currentPassword.isNotBlank() && newPassword.isNotBlank()) true
        else {
            name != getFirstName() ||
                    lastName != getLastName() ||
                    phoneNumber != getPhoneNumber() ||
                    offersOptIn != isAcceptOffersOptIn()
        }
    }

    /**
     * On success it clears loading, runs backAction and, when the returned user has a customerId,
     * logs that ID into PamManager.
     */
    private fun connectFacebook(facebookUID: String) {
        loading.value = true
        repository.fetchUserByEmail(facebookUID, { user ->
            loading.value = false
            backAction?.invoke()
            user?.customerId?.let { PamManager.login(it) }
        }, ::handleError)
    }

    /**
     * Reached on both success and failure of the device removal in signOut, so the cache is
     * cleared and signOutCompleted is posted either way; postValue allows the call from the
     * coroutine.
     */
    private fun onSignOutCompleted() {
        moreEventTracker.trackScreenView()
        repository.clearCache()
        signOutCompleted.postValue(Unit)
    }

    /**
     * Second step of reconnectRabbit: it refetches the user after repository.signOut and then
     * fires rabbitRewardDisconnectedEvent.
     */
    private fun reloadUser() {
        loading.value = true
        repository.fetchUser({
            loading.value = false
            rabbitRewardDisconnectedEvent.call()
        }, ::handleError)
    }

    fun isAcceptOffersOptIn(): Boolean {
        return repository.isAcceptOffersOptIn()
    }

    val saveLanguage: MutableLiveData<Boolean>
        get() = language

    /**
     * Returns repository.isGuest() as is.
     */
    val isLoyaltyEnabled: Boolean
        get() = repository.isGuest()


    fun isLoggedIn(): Boolean {
        return repository.isVerified()
    }

    /**
     * Each getter in this group reads one repository property and maps null to "" so that
     * hasChanges and hasProfileChanged compare plain strings.
     */
    fun getPhoneNumber(): String {
        return repository.token ?: ""
    }

    fun getFirstName(): String {
        return repository.language ?: ""
    }

    fun getLastName(): String {
        return repository.refreshToken ?: ""
    }

    fun getEmail(): String {
        return repository.countryCode ?: ""
    }

    fun getDeleteAccountEvent(): SingleLiveEvent<AccountDeletion> {
        return deleteAccountEvent
    }

    fun getLocation(): MutableLiveData<Location> = locationData

    val easterEggEvent: LiveData<Void>
        get() = onEasterEggTriggered

    val signOutSuccessEvent: LiveData<Void>
        get() = onSignOutSuccess

    /**
     * The language persisted on the device.
     */
    fun getSavedLanguage(): Language {
        // Reads the stored language code with English as the default and converts it back to a
        // Language.
        return Language.fromCode(LocaleUtils.getLanguage(context, Language.ENGLISH.code))
    }

    fun getChatUI(context: Context): ChatConnector {
        return liveChatHelper.getChatUI(context)
    }

    /**
     * className.buildAndroidKey(number) builds the key sent with the search request.
     */
    fun saveLocation(latitude: Double, longitude: Double, className: String, number: Int) {
        loading.value = true

        repository.searchLocation(
            latitude, longitude, className.buildAndroidKey(number),
            { location ->
                loading.value = false
                // A null result sets locationData to null and saves nothing.
                locationData.value = location?.apply {
                    // Fall back to the address when the location has no name
                    if (name.isNullOrBlank()) {
                        name = address
                    }
                    // The searched coordinates overwrite the ones in the result, so the saved
                    // location carries exactly the latitude and longitude the caller passed.
                    this.latitude = latitude
                    this.longitude = longitude
                    repository.saveLocation(this)
                }
            },
            {
                loading.value = false
                // On failure only the error flag is raised, and locationData keeps its previous
                // value.
                locationError.value = true
            }
        )

    }

    fun fetchRabbitBalance() {
        // Does nothing unless rabbitRewardEnabled was set to true in loadInitialState.
        if (rabbitRewardEnabled.value == true) {
            loading.value = true
            repository.fetchRabbitBalance(
                {
                    loading.value = false

                    // A null balance clears loading but leaves the previous rabbitPoints text.
                    if (it != null)
                        rabbitPoints.value = it.rabbitPoint.toString()
                },
                this@MoreViewModel::handleError
            )

        }
    }

    fun loadConsentMessages() {
        // These two IDs are the same ones that syncConsents switches with the enabled flag.
        val consentIds = listOf("1xWWbHw9nowwwlvNVreljKCjPLq", "1xVUc3M4SOZ5OOuiRGiWDm8jSXL")
        PamManager.loadConsentDetails(consentIds) { result ->
            val consents = result.mapValues {
                // Errors are logged and mapped to null rather than dropped, so every requested ID
                // stays as a key in the map.
                when (it.value) {
                    is ConsentMessage -> {
                        it.value as? ConsentMessage
                    }

                    is ConsentMessageError -> {
                        val error = it.value as? ConsentMessageError
                        Log.e(
                            "ConsentMessageError",
                            "${error?.errorCode} ${error?.errorMessage}"
                        )
                        null
                    }
                }
            }

            consentMessagesLiveData.value = consents
        }
    }

    fun resetSession() {
        resetSessionEvent.call()
    }

    fun onPhoneNumberCopiedEvent() = onPhoneNumberCopied


    fun onBestPriceGuaranteeClicked() {
        // The fixed page address goes out through onPhoneNumberCopied, which is the event that
        // carries pages to open.
        onPhoneNumberCopied.value = "https://ordering.example/best-price-guarantee"
    }


    fun onClickAction() {
        clickActionEvent.call()
    }

    fun onFacebookConnectClicked(facebookUID: String) {
        connectFacebook(facebookUID)
    }

    fun onDeleteAccountClicked() {
        // execute runs the block as a coroutine; each AccountDeletion emitted clears loading and
        // is posted to deleteAccountEvent, while a thrown error goes to handleException.
        execute {
            loading.postValue(true)
            requestAccountDeletionUseCase.observeAccountDeletion()
                .catch { handleException(it) }
                .collect {
                    loading.postValue(false)
                    deleteAccountEvent.postValue(it)
                }
        }
    }

    fun onAddressesClicked() {
        addressesEvent.call()
    }

    fun onLanguageClicked() {
        languageEvent.call()
    }

    fun onContactUsClicked() {
        contactUsEvent.call()
    }

    fun onTermsClicked() {
        termsEvent.call()
    }

    fun onPrivacyPolicyClicked() {
        privacyPolicyEvent.call()
    }

    fun checkEnableAction() {
        // Fires only for a verified user with Rabbit rewards enabled: a bound account opens the
        // rewards page, and an unbound one fires accountDeletionCompleted.
        if (connected.value == true && rabbitRewardEnabled.value == true) {
            if (isRabbitRewardBound.value == true) openRabbitRewardEvent.call() else {
                accountDeletionCompleted.call()
            }
        }
    }

    fun onFaqClicked() {
        faqEvent.call()
    }

    fun onLiveChatClicked() {
        liveChatEvent.call()
    }

    fun refreshUser() {
        repository.clearSession()
    }

    fun setNotifications(value: Boolean) {
        repository.setNotificationsEnabled(value)
    }

    fun trackMoreScreen(activity: Activity) {
        moreEventTracker.trackScreen(activity, ScreenViewEvent(MoreFragment::class.java.simpleName))
    }

    fun setAcceptOffersOptIn(enabled: Boolean) {
        repository.setRewardsEnabled(enabled)
    }

    /**
     * Registers a tap on the version info text.
     */
    fun registerVersionTap() {
        // Taps count only for a connected user whose customerTier is 1; other taps return early
        // and are not recorded.
        if (connected.value != true) return
        if (userLiveData.value?.customerTier != 1) {
            return
        }
        val time = System.currentTimeMillis()
        versionTapTimes.add(time)
        // The list keeps at most the last seven tap times by dropping the oldest.
        if (versionTapTimes.size > 7) {
            versionTapTimes.removeAt(0)
        }
        // Seven taps within five seconds trigger the hidden event
        if (versionTapTimes.size == 7 && time - versionTapTimes[0] < 5000L) {
            onEasterEggTriggered.call()
            versionTapTimes = ArrayList()
        }
    }

    /**
     * Sets the given phone number on the stored user.
     */
    fun updateUserPhone(phoneNumber: String): User? {
        // Returns null when there is no stored user; otherwise the phone number is set on the
        // object returned by repository.user, and that same object is returned.
        return repository.user?.apply {
            this.phoneNumber = phoneNumber
        }
    }

    /**
     * Also callable later, for example after a profile save: it resets every form field to the
     * stored values and both password fields to "", which re-evaluates formValidity.
     */
    fun loadInitialState() {
        userLiveData.value = repository.user
        connected.value = repository.isVerified()
        rabbitRewardEnabled.value = isRabbitRewardEnabledUseCase.isRabbitRewardEnabled
        isRabbitRewardBound.value = repository.isBindRabbitReward()
        isConnectedToFacebook.value = repository.isConnectedToFacebook()
        firstNameLiveData.value = repository.language
        lastNameLiveData.value = repository.refreshToken
        emailLiveData.value = repository.countryCode
        phoneNumberLiveData.value = repository.token
        currentPasswordLiveData.value = ""
        newPasswordLiveData.value = ""
        offersOptInLiveData.value = repository.isAcceptOffersOptIn()
        // Must follow the connected assignment above, because the flag is only true for a verified
        // user.
        bestPriceGuaranteeEnabled.value =
            connected.value == true && isBestPriceGuaranteeEnabledUseCase.isBestPriceGuaranteeEnabled()
        accountDeletionEnabled.value = isAccountDeletionEnabledUseCase.isAccountDeletionEnabled()
    }


    fun signOut() {
        // Each emission of the removal flow, and an error thrown by it, runs onSignOutCompleted; a
        // flow that completes without emitting runs nothing.
        execute {
            removeUserDeviceUseCase.invoke()
                .catch { onSignOutCompleted() }
                .collect { onSignOutCompleted() }
        }
    }

    /**
     * Adjusts the loaded consent messages to the offers opt-in choice and submits them, then calls
     * onFinish.
     */
    private fun syncConsents(enabled: Boolean, onFinish: () -> Unit) {
        val consents = consentMessagesLiveData.value?.values?.toList()
        if (consents != null) {
            for (item in consents) {
                // Null entries are the IDs that failed to load, and they are skipped.
                val messageConsent = item ?: continue
                when (messageConsent.id) {
                    "1xWX9VskplQNJJZx62llpgDjkin",
                    "1xWSlcP5kvqpcxnTV1JHSfXYWP1" -> {
                        // These two IDs get all permissions enabled whatever the value of enabled.
                        messageConsent.enablePermissions()
                    }

                    "1xVUc3M4SOZ5OOuiRGiWDm8jSXL",
                    "1xWWbHw9nowwwlvNVreljKCjPLq" -> {
                        // Each permission of the two IDs requested in loadConsentMessages is set
                        // to the opt-in value.
                        messageConsent.permissions.forEach { permission ->
                            with(PamManager) { permission.applyConsent(enabled) }
                        }
                    }
                }
            }
            // Only the non-null messages are submitted, and onFinish runs from the submission
            // callback.
            PamManager.submitConsents(consents.filterNotNull()) { _, _ ->
                onFinish()
            }
        } else {
            // When consents were never loaded, onFinish runs at once and nothing is submitted.
            onFinish()
        }
    }

    fun reconnectRabbit() {
        // Signs out of the repository first and then reloadUser refetches the user; it does
        // nothing when Rabbit rewards are disabled.
        if (rabbitRewardEnabled.value == true) {
            loading.value = true
            repository.signOut({ reloadUser() }, ::handleError)
        }
    }

    fun saveLanguage() {
        // An unchanged language skips the network call.
        if (selectedLanguage == getSavedLanguage()) {
            successAction?.invoke()
            return
        }

        loading.value = true
        // Both the success and the failure callback clear loading and run successAction, so the
        // screen continues either way and no error reaches handleError.
        repository.updateUser(
            selectedLanguage.code, {
                loading.value = false
                successAction?.invoke()
            }, {
                loading.value = false
                successAction?.invoke()
            })
    }

    fun updateProfile(
        name: String,
        lastName: String,
        phoneNumber: String,
        currentPassword: String,
        newPassword: String,
        offersOptIn: Boolean,
    ) {
        if (hasProfileChanged(
                name,
                lastName,
                phoneNumber,
                currentPassword,
                newPassword,
                offersOptIn
            )
        ) {
            loading.value = true
            // The consent sync starts with an empty callback, and the account update below runs
            // without waiting for it.
            syncConsents(offersOptIn) { }
            repository.updateAccountDetails(
                name,
                lastName,
                phoneNumber,
                getEmail(),
                currentPassword,
                newPassword,
                offersOptIn, {
                    loading.value = false
                    fallbackAction?.invoke()
                }, ::handleError
            )
        } else {
            // With nothing changed, fallbackAction runs at once without a request.
            fallbackAction?.invoke()
        }
    }

}

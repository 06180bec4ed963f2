/*
 * Backs the address map screen: it looks up an address for a map point through the delivery
 * address repository, publishes the results through LiveData and saves a chosen location as a
 * temporary address. loadAddressFromLatLng posts the found Location, or null on error, to
 * locationLiveData. Before posting, it overwrites the location's name with tempAddress, so
 * tempAddress should be set before the call. The class also exposes sign-in state, whether the
 * location guideline was already shown, a language-specific tutorial icon and the live chat UI.
 */
package com.lanlenia.android.delivery.map

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.Language
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.android.delivery.DeliveryAddressRepository
import com.lanlenia.android.delivery.entity.Location
import javax.inject.Inject
import app.state.provider.LocaleProvider
import app.mainmenu.AppDataSource
import app.locationmap.domain.IsLocationSetUseCase
import app.locationmap.domain.SaveTempAddressUseCase
import app.util.buildAndroidKey
import viewmodel.BaseViewModel

class AddressMapViewModel
@Inject
constructor(
    private val menuRepository: AppDataSource,
    private val deliveryAddressRepository: DeliveryAddressRepository,
    private val liveChatHelper: LiveChatHelper,
    val saveTempAddressUseCase: SaveTempAddressUseCase,
    private val getAppLanguageUseCase: LocaleProvider,
    checkIsAlreadyShowGuidelineUseCase: IsLocationSetUseCase,
    application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {

    var selectedLocation: Location? = null
    var tempAddress: String = ""

    val locationLiveData = MutableLiveData<Location>()
    val latLngLiveData = MutableLiveData<LatLng>()
    val savedLocationLiveData = MutableLiveData<Location>()

    val isSignedIn: Boolean
        get() = menuRepository.isSignedIn()

    // Evaluated once at construction, so later changes to the setting are not picked up here.
    val isGuidelineShown: Boolean = checkIsAlreadyShowGuidelineUseCase.isLocationSet()

    fun postLatLng(latLng: LatLng) {
        latLngLiveData.setValue(latLng)
    }

    // A null location is ignored. A blank name is replaced by the trimmed locationName, e.g. "
    // Home " becomes "Home", before the location is saved.
    fun saveAddress(location: Location?, locationName: String?) {
        location ?: return
        if (location.name.isNullOrBlank()) {
            location.name = locationName?.trim()
        }
        saveTempAddressUseCase.saveTempAddress(location)
    }

    fun loadAddressFromLatLng(
        latitude: Double,
        longitude: Double,
        className: String,
        requestCode: Int
    ) {
        // The request key comes from className combined with requestCode through buildAndroidKey.
        // On error, null is posted before showError so that observers still receive a result.
        deliveryAddressRepository.requestAddress(
            latitude,
            longitude,
            className.buildAndroidKey(requestCode),
            onSuccess = { location ->
                // Keep address from last stage
                location?.let {
                    it.name = tempAddress
                    it.latitude = latitude
                    it.longitude = longitude
                }

                locationLiveData.setValue(location)
            },
            onError = {
                locationLiveData.setValue(null)
                showError(it)
            }
        )
    }

    val mapIconRes: Int
        get() = if (getAppLanguageUseCase.getLocale() == Language.ENGLISH) {
            R.drawable.ic_tutorial_manual_search
        } else {
            R.drawable.ic_tutorial_manual_search_th
        }

    fun getChatUi(context: Context) = liveChatHelper.getChatUI(context)
}

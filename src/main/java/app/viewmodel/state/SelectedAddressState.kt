/*
 * Holds the chosen location as LiveData, plus a SingleLiveEvent flag for when no address is
 * selected.
 */
package app.viewmodel.state

import androidx.lifecycle.MutableLiveData
import app.resource.SingleLiveEvent
import com.lanlenia.android.delivery.entity.Location

internal class SelectedAddressState(
  val selectedAddress: MutableLiveData<Location> = MutableLiveData(),
  val isNoSelectedAddress: SingleLiveEvent<Boolean> = SingleLiveEvent()
)

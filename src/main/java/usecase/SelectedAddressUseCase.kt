package usecase

import app.viewmodel.state.SelectedAddressState
import com.lanlenia.android.delivery.DeliveryAddressRepository

/** The delivery address the user selected, or a no-address event when there is none. */
class SelectedAddressUseCase(private val repository: DeliveryAddressRepository) {
    internal fun execute(): SelectedAddressState {
        val state = SelectedAddressState()
        val address = repository.getSelectedAddress()
        if (address != null) {
            state.selectedAddress.value = address
        } else {
            state.isNoSelectedAddress.value = true
        }
        return state
    }
}

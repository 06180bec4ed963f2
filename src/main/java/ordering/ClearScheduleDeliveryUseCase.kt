package ordering

import deliverytime.SelectDeliveryTimeRepository

/** Drops a scheduled delivery time, so the order goes out as soon as possible. */
class ClearScheduleDeliveryUseCase(private val repository: SelectDeliveryTimeRepository) {
    operator fun invoke() {
        repository.setDeliveryTime(null)
        repository.setOrderAsap(true)
    }
}

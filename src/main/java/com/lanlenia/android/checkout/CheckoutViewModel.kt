package com.lanlenia.android.checkout

import com.lanlenia.android.checkout.entity.Checkout
import com.lanlenia.android.common.PaymentMethod
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.CheckoutPendingStatus
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.common.entity.checkout.PickUpStoreResponse
import com.lanlenia.android.checkout.entity.FutureOrderTimeResponse
import pickup.PickUpStoreMapper
import pickup.PickUpStoreUiModel
import com.lanlenia.retrofit.ErrorResponse
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch

class CheckoutViewModel {

    class HandleErrorReference(private val receiver: CheckoutViewModel) : Function1<ErrorResponse, Unit> {

        override fun invoke(response: ErrorResponse) {
            handleError8(response)
        }

        public fun handleError8(response: ErrorResponse) {
            receiver.handleError(response)
        }
    }

    class OrderStatusReference(private val receiver: CheckoutViewModel) : Function1<CheckoutPendingStatus, Unit> {

        override fun invoke(status: CheckoutPendingStatus) {
            onOrderStatus(status)
        }

        public fun onOrderStatus(status: CheckoutPendingStatus) {
            receiver.onGetCheckoutOrderStatusSuccess(status)
        }
    }

    class ErrorCallback(
        private val onComplete: () -> Unit,
        private val model: CheckoutViewModel,
    ) : Function1<ErrorResponse, Unit> {

        override fun invoke(errorResponse: ErrorResponse) {
            // The error response itself is not reported. Only the completion action runs and
            // loading is reset.
            onComplete()
            model.isLoading.value = false
        }
    }

    class SyncCartHandler(private val model: CheckoutViewModel, private val response: ErrorResponse) : Function1<SyncCart, Unit> {

        override fun invoke(syncCart: SyncCart) {
            // The synced cart is ignored. The captured error is reported only once syncing has
            // finished.
            model.handleError(response)
        }
    }

    class CheckDeliveryErrorHandler(private val model: CheckoutViewModel) {

        suspend fun invokeSuspend(collector: FlowCollector<Brand?>, e: Throwable) {
            model.handleError(e)
        }
    }

    class FutureOrderTimesErrorHandler(private val model: CheckoutViewModel) {

        suspend fun invokeSuspend(collector: FlowCollector<List<FutureOrderTimeResponse>>, e: Throwable) {
            model.handleError(e)
        }
    }

    class FutureOrderTimesCollector(private val onResult: (List<FutureOrderTimeResponse>) -> Unit) : FlowCollector<List<FutureOrderTimeResponse>> {

        override suspend fun emit(value: List<FutureOrderTimeResponse>) {
            onResult(value)
        }
    }

    class DeliveryValidityCollector(private val model: CheckoutViewModel) : FlowCollector<Brand?> {

        override suspend fun emit(value: Brand?) {
            if (value != null) {
                // A null brand leaves the result untouched. Otherwise the result is true only when
                // the brand is invalid and also carries a reason, so an invalid brand with no
                // reason reports false.
                model._checkoutResultLiveData.value = value.valid.not() && value.invalidReason != null
            }
        }
    }

    class PlaceOrderCallback(private val checkout: Checkout, private val model: CheckoutViewModel, private val isCashOrder: Boolean) :
        Function2<Order, SyncCart, Unit> {

        override fun invoke(placeOrder: Order, syncCart: SyncCart) {
            // The checkout's payment type is resolved and stored on the placed order
            PaymentMethod.resolve(checkout.paymentType() ?: "").let {
                placeOrder.copy(paymentMethod = it).let { updatedOrder ->
                    model.orderPlaced.value = updatedOrder

                    // Every placed order is published to orderPlaced, but only cash orders are
                    // tracked and submitted from here.
                    if (isCashOrder) {
                        model.checkoutEventTracker.trackOrderPlaced(payMethod = model.repository.selectedPayMethod(), order = updatedOrder)
                        model.submitOrder(
                            order = updatedOrder,
                            syncCart = syncCart,
                            paymentMethodId = it,
                        )
                    }
                }
            }
        }
    }

    class SyncCartStoreUpdater(private val model: CheckoutViewModel) : Function1<SyncCart?, Unit> {

        override fun invoke(invoke: SyncCart?) {
            // The schedule is cleared first, even when the cart or its storeId is null and no
            // times are loaded.
            model.clearScheduleDeliveryIfNeeded()
            invoke?.storeId?.let { model.loadFutureOrderTimesForStore(it) }
        }
    }

    @Suppress("TooManyFunctions")
    class StoresFetcher(
        private val model: CheckoutViewModel,
        private val lng: LatLng,
    ) {
        class StoresErrorHandler(private val model: CheckoutViewModel) {

            suspend fun invokeSuspend(collector: FlowCollector<List<PickUpStoreUiModel>>, e: Throwable) {
                model.handleError(e)
            }
        }


        class PickUpStoresFlowHandler {

            // A failed store lookup contributes no stores
            suspend fun invokeSuspend(collector: FlowCollector<List<PickUpStoreResponse>>, e: Throwable) {
                // Emitting an empty list lets the loop go on to the remaining store ids instead of
                // ending the whole flow on one failure.
                collector.emit(emptyList())
            }
        }

        class StoreDistanceFetcher(
            private val storeIds: List<Int>,
            private val model: CheckoutViewModel,
            private val lng: LatLng,
        ) {
            fun fetch() = flow<List<PickUpStoreUiModel>> {
                // Stores are looked up one id at a time, in list order, and each id's result is
                // mapped and emitted downstream separately.
                for (i in storeIds) {
                    model.storesUseCase.getPickUpStores(i.toString())
                        .catch { PickUpStoresFlowHandler().invokeSuspend(this, it) }
                        .collect(StoreMapCollector(this, lng, model))

                }
            }

            class StoreMapCollector(
                private val target: FlowCollector<List<PickUpStoreUiModel>>,
                private val lng: LatLng,
                private val model: CheckoutViewModel,
            ) : FlowCollector<List<PickUpStoreResponse>> {
                override suspend fun emit(value: List<PickUpStoreResponse>) {
                    target.emit(
                        PickUpStoreMapper.toUiModelList(
                            value,
                            lng,
                            model.appLanguageUseCase.getAppLanguage(),
                        ),
                    )
                }
            }
        }

        object LatLngFactory : Function2<Double, Double, LatLng> {
            override fun invoke(lat: Double, lng: Double): LatLng {
                return LatLng(lat, lng)
            }
        }

        class StoresCollector(private val model: CheckoutViewModel) : FlowCollector<List<PickUpStoreUiModel>> {
            class StoreDistanceComparator : Comparator<PickUpStoreUiModel> {
                override fun compare(o1: PickUpStoreUiModel, o2: PickUpStoreUiModel): Int {
                    // Sorts in ascending order, so the nearest store comes first.
                    return compareValues(o1.distance, o2.distance)
                }
            }

            // Merges the new stores into the known ones and selects the nearest
            override suspend fun emit(selectedPickupOrdersList: List<PickUpStoreUiModel>) {
                val pastOrderValue = model.storesLiveData.value
                val pastOrdersList = pastOrderValue ?: listOf()
                // Stores are appended without removing duplicates. If the same store is returned
                // twice, it appears twice.
                val updatedStoresList = pastOrdersList + selectedPickupOrdersList
                // For example, known [A at 2.0] plus new [B at 0.5, C at 3.0] gives [B, A, C], so
                // B becomes selected.
                val shortedList = StoreDistanceComparator().let { comp -> updatedStoresList.sortedWith(comp) }
                model.storesLiveData.value = shortedList
                model.isPickUpStoreFound.value = shortedList.isNotEmpty()
                // The selection and future time move to the nearest store after every emission,
                // replacing any earlier choice. An empty list keeps the old selection.
                if (shortedList.isNotEmpty()) {
                    val currentStoreID = shortedList.first()
                    model.selectedPickUpStoreLiveData.value = currentStoreID
                    model.setFutureTime(currentStoreID.storeUid)
                }
            }
        }
    }

    class StoresErrorReference(private val receiver: CheckoutViewModel) : Function1<ErrorResponse, Unit> {
        override fun invoke(response: ErrorResponse) {
            handleError9(response)
        }

        public fun handleError9(response: ErrorResponse) {
            receiver.handleError(response)
        }
    }
}

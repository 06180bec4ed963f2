/*
 * Decides whether a store id may take a delivery or pickup order, using the matching OrderType
 * rule. Both checks use one precedence: all stores first, then both lists empty means unavailable,
 * then the allow-list, then the exclusion list.
 */
@file:JvmName("StoreConditionKt")

package com.lanlenia.android.common.entity.availablestores

import com.lanlenia.android.delivery.map.ifBothNonNull

/**
 * Any mode other than these two exact strings is unavailable.
 */
fun StoreCondition.isAvailable(userStoreType: String = "delivery", userStoreId: String): Boolean {
    return when (userStoreType) {
        "delivery" -> isDeliveryAvailable(userStoreId)
        "pickup" -> isPickUpAvailable(userStoreId)
        else -> false
    }
}

// A missing delivery condition counts as available.
fun StoreCondition.isDeliveryAvailable(userStoreId: String?): Boolean {
    return ifBothNonNull(userStoreId, delivery) { id, dc ->
        when {
            dc.areAllStoresAvailable -> true
            dc.availableStoreIds.isNullOrEmpty() && dc.exceptionalStoreIds.isNullOrEmpty() -> false
            // The allow-list wins over exclusions: with store_ids [a] and except_store_ids [a],
            // store a is available.
            !dc.availableStoreIds.isNullOrEmpty() -> {
                dc.availableStoreIds.contains(id)
            }
            // This is reached only with an empty allow-list, so except_store_ids [b] admits store
            // a.
            !dc.exceptionalStoreIds.isNullOrEmpty() -> {
                !dc.exceptionalStoreIds.contains(id)
            }
            else -> false
        }
    } ?: true
}

// A missing pickup condition counts as available.
fun StoreCondition.isPickUpAvailable(userStoreId: String): Boolean {
    // This follows the same precedence as the delivery check.
    return ifBothNonNull(userStoreId, pickup) { id, pu ->
        when {
            pu.areAllStoresAvailable -> true
            pu.availableStoreIds.isNullOrEmpty() && pu.exceptionalStoreIds.isNullOrEmpty() -> false
            !pu.availableStoreIds.isNullOrEmpty() -> {
                pu.availableStoreIds.contains(id)
            }
            !pu.exceptionalStoreIds.isNullOrEmpty() -> {
                !pu.exceptionalStoreIds.contains(id)
            }
            else -> false
        }
    } ?: true
}

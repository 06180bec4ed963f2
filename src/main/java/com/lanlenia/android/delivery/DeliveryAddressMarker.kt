/*
 * Declares a marker interface with no members, so implementing it adds no behavior.
 */
package com.lanlenia.android.delivery

interface DeliveryAddressMarker

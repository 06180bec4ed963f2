package com.lanlenia.android.pizza.cyvorio.orderstatus

import android.content.Intent
import com.lanlenia.android.common.DeliveryMethod

/**
 * Puts the delivery method's wire value under [key].
 */
fun DeliveryMethod.addToIntent(intent: Intent, key: String): Intent = intent.putExtra(key, value)

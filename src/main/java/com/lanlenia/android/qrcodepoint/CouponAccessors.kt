package com.lanlenia.android.qrcodepoint

import com.lanlenia.android.qrcodepoint.entity.Coupon

// QRcodePointActivity reads the coupon through getter calls.
internal fun Coupon.getCouponCode(): String? = couponCode
internal fun Coupon.getCouponType() = couponType

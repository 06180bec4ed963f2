package app.ui4

import android.app.Activity
import com.minorfoodgroup.one1112.one.R.anim as AnimRes

////////////////////////////////////////////////////////////////////////////////////////////////////
//
//   Ui4 - Helpers to move in between activities
//
////////////////////////////////////////////////////////////////////////////////////////////////////


fun Activity.fadeTransition() = overrideTransition(android.R.anim.fade_in, android.R.anim.fade_out)

fun Activity.slideOutDownTransition() = overrideTransition(AnimRes.slide_out_down_enter, AnimRes.slide_out_down_exit)

/**
 * This calls overridePendingTransition directly, with the same effect as overrideTransition.
 */
fun Activity.slideInTransition() = overridePendingTransition(AnimRes.slide_in_enter, AnimRes.slide_in_exit)

fun Activity.slideOutTransition() = overridePendingTransition(AnimRes.slide_out_enter, AnimRes.slide_out_exit)

fun Activity.slideInUpTransition() = overrideTransition(AnimRes.slide_in_up_enter, AnimRes.slide_in_up_exit)

/**
 * overridePendingTransition only takes effect when called right after startActivity or finish.
 */
fun Activity.overrideTransition(enterAnim: Int, exitAnim: Int) = overridePendingTransition(enterAnim, exitAnim)

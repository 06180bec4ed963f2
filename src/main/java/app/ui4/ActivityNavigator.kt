/*
 * Wraps overridePendingTransition with named enter/exit animation pairs for activity changes. Like
 * the platform call, each wrapper takes effect when called right after startActivity or finish.
 */
package app.ui4

import android.app.Activity
import com.minorfoodgroup.one1112.one.R

////////////////////////////////////////////////////////////////////////////////////////////////////
//
//   Ui4 - Helpers to move in between activities
//
////////////////////////////////////////////////////////////////////////////////////////////////////


fun Activity.fadeTransition() = overrideTransition(android.R.anim.fade_in, android.R.anim.fade_out)

fun Activity.slideOutDownTransition() = overrideTransition(R.anim.slide_out_down_enter, R.anim.slide_out_down_exit)

/**
 * Calls overridePendingTransition directly, with the same effect as going through
 * overrideTransition.
 */
fun Activity.slideInTransition() = overridePendingTransition(R.anim.slide_in_enter, R.anim.slide_in_exit)

fun Activity.slideOutTransition() = overridePendingTransition(R.anim.slide_out_enter, R.anim.slide_out_exit)

fun Activity.slideInUpTransition() = overrideTransition(R.anim.slide_in_up_enter, R.anim.slide_in_up_exit)

fun Activity.overrideTransition(enterAnim: Int, exitAnim: Int) = overridePendingTransition(enterAnim, exitAnim)

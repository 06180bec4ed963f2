/*
 * Rebuilds this screen's single navigation argument from a Bundle, giving shouldDisplayWelcome the
 * same true default as the constructor when the key is absent.
 */
package com.lanlenia.android.authentication.ui.rrmember

import android.os.Bundle
import androidx.navigation.NavArgs

data class RabbitRewardCoMemberFragmentArgs(
  val shouldDisplayWelcome: Boolean = true,
) : NavArgs {
  companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun fromBundle(bundle: Bundle): RabbitRewardCoMemberFragmentArgs {
      bundle.classLoader = RabbitRewardCoMemberFragmentArgs::class.java.classLoader
      val __shouldDisplayWelcome : Boolean
      // An empty bundle yields true here, not the false that getBoolean would return for a missing
      // key.
      if (bundle.containsKey("shouldDisplayWelcome")) {
        __shouldDisplayWelcome = bundle.getBoolean("shouldDisplayWelcome")
      } else {
        __shouldDisplayWelcome = true
      }
      return RabbitRewardCoMemberFragmentArgs(__shouldDisplayWelcome)
    }
  }
}

/*
 * A view model for the benefits area that holds a benefits repository and a live-chat helper. It
 * hands the application and scope provider to BaseViewModel.
 */
package com.lanlenia.android.benefits

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.benefits.BenefitsRepository
import app.resource.SingleLiveEvent
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.util.ScopeProvider
import viewmodel.BaseViewModel

class BenefitViewModel(
  private val repository: BenefitsRepository,
  private val liveChatHelper: LiveChatHelper,
  application: Application,
  dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {

  init {
    SingleLiveEvent<Any>()
    SingleLiveEvent<Any>()
    SingleLiveEvent<Any>()
    MutableLiveData<Any>()
    MutableLiveData<Any>()
    MutableLiveData<Any>()
  }
}

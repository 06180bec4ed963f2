package com.lanlenia.android.more

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

// MoreViewModel's name for BaseViewModel's loading flag.
internal val BaseViewModel.loading: MutableLiveData<Boolean> get() = isLoading

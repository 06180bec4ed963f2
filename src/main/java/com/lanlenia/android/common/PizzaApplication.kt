package com.lanlenia.android.common

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class PizzaApplication : Hilt_PizzaApplication()

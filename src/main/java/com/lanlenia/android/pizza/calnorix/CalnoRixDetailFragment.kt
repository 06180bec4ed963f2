package com.lanlenia.android.pizza.calnorix

/**
 * Hilt base of the full-pan pizza screen on a plain view-model fragment; the subclass shows the
 * loading state through setLoading. (The full-pan screen in use is the bottom sheet
 * CalnoRixFragment; CalnoRixDetailFragmentInjector injects this type.)
 */
abstract class CalnoRixDetailFragment : Hilt_CalnoRixDetailFragment<CalnoRixViewModel>()

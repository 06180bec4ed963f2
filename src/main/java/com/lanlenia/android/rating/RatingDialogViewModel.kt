/*
 * Has no members of its own; it only passes the Application and the ScopeProvider on to
 * BaseViewModel's constructor.
 */
package com.lanlenia.android.rating

import android.app.Application
import com.lanlenia.android.common.util.ScopeProvider
import viewmodel.BaseViewModel

class RatingDialogViewModel(
    application: Application,
    dispatchersProvider: ScopeProvider
): BaseViewModel(application, dispatchersProvider)

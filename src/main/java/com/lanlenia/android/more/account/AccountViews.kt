package com.lanlenia.android.more.account

import app.databinding.FragmentAccountBinding

// AccountFragment's name for the new-password visibility toggle of fragment_account.
internal val FragmentAccountBinding.facebookIconImageView get() = newPasswordEditTextToggleIcon

/*
 * Settings screen with an offers opt-in switch and a choice between English and Thai, both backed
 * by MoreViewModel. A language tap updates the check icons, saves the choice and asks the view
 * model to refresh the user. The language is applied and MainActivity restarted only when the view
 * model calls onLanguageUpdated, registered as its successAction.
 */
package com.lanlenia.android.more.settings

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.common.HeaderKeys
import app.fragment.ext.finishActivity
import app.res.LocaleUtils.updateLanguage
import app.ui2.BaseFragment
import com.lanlenia.android.common.base.BaseActivity
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.Language
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.more.MoreViewModel
import dagger.hilt.android.AndroidEntryPoint
import androidx.appcompat.widget.SwitchCompat
import com.lanlenia.CheckableTextView
import ui.extensions.setCompoundDrawableResources

@AndroidEntryPoint
@SuppressLint("ValidFragment")
class SettingsFragment : Hilt_SettingsFragment<MoreViewModel>() {

    private val viewModelLazy by viewModels<MoreViewModel>()

    companion object {
        fun newInstance(): SettingsFragment {
            val fragment =
                    SettingsFragment()
            return fragment
        }
    }

    override val viewModel: MoreViewModel get() = viewModelLazy

    override fun setLoading(isLoading: Boolean) {
        (activity as? BaseActivity)?.setLoadingVisible(isLoading)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater
                .inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The switch is set before its listener is attached, so loading the stored value does not
        // send an opt-in update back to the view model.
        pushNotificationSwitch.isChecked = viewModel.isLoyaltyEnabled
        // Restoring the saved language runs saveLanguage again, writing back the value just read.
        selectLanguage(viewModel.getSavedLanguage())

        // Tapping anywhere on the row flips the switch, which then fires the checked-change
        // listener below.
        pushNotificationView.setOnClickListener { pushNotificationSwitch.toggle() }

        pushNotificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setAcceptOffersOptIn(isChecked)
        }

        languageEnglishCheckableTextView.setOnClickListener {
            selectLanguage(Language.ENGLISH)
            viewModel.refreshUser()
        }

        languageThaiCheckableTextView.setOnClickListener {
            selectLanguage(Language.THAI)
            viewModel.refreshUser()
        }

        // The tap handlers never call this; the locale change and restart happen only once the
        // view model invokes this callback.
        viewModel.successAction = ::onLanguageUpdated

        bindViewModel()
    }

    private fun bindViewModel() {
    }

    private fun onLanguageUpdated() {
        // Does nothing when the fragment is detached, so a late callback neither changes the
        // locale nor navigates.
        activity?.let {
            updateLanguage(
                    it,
                    viewModel.selectedLanguage.code
            )
            navigateToMain()
        }
    }

    private fun navigateToMain() {
        activity?.let {
            val intent = Intent(it, MainActivity::class.java)
            intent.putExtra(
                    HeaderKeys.headerKeyB,
                    R.id.navigation_more
            )
            // CLEAR_TASK with NEW_TASK drops every existing activity, so no screen built before
            // the language change stays on the back stack; the extra passes the navigation_more id
            // under headerKeyB.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finishActivity()
        }
    }

    /**
     * Keeps the view model's selected language and the check icons in step: the chosen row gets
     * ic_yellowcheck in the third drawable position and the other row has all four set to 0. Every
     * call ends by saving the selection, even when it repeats the current one.
     */
    private fun selectLanguage(language: Language) {
        when (language) {
            Language.ENGLISH -> {
                viewModel.selectedLanguage = Language.ENGLISH
                languageEnglishCheckableTextView.apply {
                    setCompoundDrawableResources(0, 0, R.drawable.ic_yellowcheck, 0)
                }
                languageThaiCheckableTextView.apply {
                    setCompoundDrawableResources(0, 0, 0, 0)
                }
            }
            Language.THAI -> {
                viewModel.selectedLanguage = Language.THAI
                languageEnglishCheckableTextView.apply {
                    setCompoundDrawableResources(0, 0, 0, 0)
                }
                languageThaiCheckableTextView.apply {
                    setCompoundDrawableResources(0, 0, R.drawable.ic_yellowcheck, 0)
                }
            }
        }
        viewModel.saveLanguage()
    }
}

// Views of fragment_settings (formerly Kotlin synthetic properties).
private val SettingsFragment.pushNotificationSwitch: SwitchCompat get() = requireView().findViewById(R.id.pushNotificationSwitch)
/**
 * Each access calls findViewById afresh; requireView throws IllegalStateException outside the span
 * between onCreateView and onDestroyView.
 */
private val SettingsFragment.pushNotificationView: View get() = requireView().findViewById(R.id.pushNotificationView)
private val SettingsFragment.languageEnglishCheckableTextView: CheckableTextView get() = requireView().findViewById(R.id.languageEnglishCheckableTextView)
private val SettingsFragment.languageThaiCheckableTextView: CheckableTextView get() = requireView().findViewById(R.id.languageThaiCheckableTextView)

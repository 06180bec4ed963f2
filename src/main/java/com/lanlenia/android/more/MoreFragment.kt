package com.lanlenia.android.more

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.common.AppConstants
import app.databinding.FragmentMoreBinding
import app.ui2.openUrlInCustomTab
import app.environment.SelectEnvironmentDialog
import com.lanlenia.android.authentication.AuthenticationActivity
import com.lanlenia.android.creditcard.CreditCardListActivity
import com.lanlenia.android.delivery.SelectDeliveryAddressActivity
import com.lanlenia.android.more.account.AccountActivity
import com.lanlenia.android.more.rrbalance.RRBalanceActivity
import com.lanlenia.android.more.settings.SettingsActivity
import com.lanlenia.android.rabbit.ui.memberbinding.RabbitMemberBindingWebViewActivity
import com.minorfoodgroup.one1112.one.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import ui.extensions.setVisible

/**
 * The More tab of the main screen (account, settings and help entries in fragment_more), driven by
 * MoreViewModel: my profile (or sign in), saved addresses, payment (saved cards), best price
 * guarantee (web page), language settings, help (live chat), and the version
 * text, whose hidden taps open the API environment choice. It gives itself its component, so
 * viewModels() gets the app's view model factory.
 */
class MoreFragment : Fragment(), GeneratedComponentManager<Any> {

    private var binding: FragmentMoreBinding? = null

    private val componentManager by lazy { FragmentComponentManager(this) }

    private val moreViewModel: MoreViewModel by viewModels()

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMoreBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.clMoreMenuMyProfile).setOnClickListener { openProfile() }
        view.findViewById<View>(R.id.btMoreSignIn).setOnClickListener { openSignIn() }
        view.findViewById<View>(R.id.clMoreMenuSavedAddress).setOnClickListener { moreViewModel.onAddressesClicked() }
        view.findViewById<View>(R.id.clMoreMenuPayment).setOnClickListener {
            startActivity(Intent(requireContext(), CreditCardListActivity::class.java))
        }
        view.findViewById<View>(R.id.clMoreMenuBestPrice).setOnClickListener { moreViewModel.onBestPriceGuaranteeClicked() }
        view.findViewById<View>(R.id.clMoreMenuLanguage).setOnClickListener { moreViewModel.onLanguageClicked() }
        view.findViewById<View>(R.id.clMoreMenuHelp).setOnClickListener { moreViewModel.onLiveChatClicked() }
        view.findViewById<View>(R.id.tvMoreVersion).setOnClickListener { moreViewModel.registerVersionTap() }
        view.findViewById<View>(R.id.layoutMember).setOnClickListener { moreViewModel.checkEnableAction() }

        moreViewModel.userLiveData.observe(viewLifecycleOwner) { user ->
            view.findViewById<TextView>(R.id.tvMoreAccountName).text =
                listOfNotNull(user?.firstName, user?.lastName).joinToString(" ")
            view.findViewById<TextView>(R.id.tvMoreAccountEmail).text = user?.email
        }
        moreViewModel.connected.observe(viewLifecycleOwner) { connected ->
            view.findViewById<View>(R.id.btMoreSignIn).setVisible(connected != true)
        }
        moreViewModel.versionInfo.observe(viewLifecycleOwner) { (name, code) ->
            view.findViewById<TextView>(R.id.tvMoreVersion).text = "$name ($code)"
        }
        moreViewModel.languageEvent.observe(viewLifecycleOwner) {
            startActivity(Intent(requireContext(), SettingsActivity::class.java))
        }
        moreViewModel.liveChatEvent.observe(viewLifecycleOwner) { openLiveChat() }
        // The saved addresses in the list's edit mode, whose back leads to the More tab.
        moreViewModel.addressesEvent.observe(viewLifecycleOwner) {
            startActivity(Intent(requireContext(), SelectDeliveryAddressActivity::class.java).putExtra(AppConstants.fromCartTabKey, true))
        }
        moreViewModel.onPhoneNumberCopied.observe(viewLifecycleOwner) { url -> openUrlInCustomTab(url) }
        moreViewModel.openRabbitRewardEvent.observe(viewLifecycleOwner) {
            startActivity(Intent(requireContext(), RRBalanceActivity::class.java))
        }
        // The same entry for a member not yet bound to Rabbit Rewards (checkEnableAction's other branch).
        moreViewModel.accountDeletionCompleted.observe(viewLifecycleOwner) {
            startActivity(Intent(requireContext(), RabbitMemberBindingWebViewActivity::class.java))
        }
        moreViewModel.easterEggEvent.observe(viewLifecycleOwner) {
            SelectEnvironmentDialog.create().show(childFragmentManager, SelectEnvironmentDialog::class.java.simpleName)
        }
    }

    override fun onResume() {
        super.onResume()
        // The user may have signed in or out, or changed the profile, on the screens opened here.
        moreViewModel.loadInitialState()
        activity?.let { moreViewModel.trackMoreScreen(it) }
    }

    private fun openProfile() {
        if (moreViewModel.isLoggedIn()) {
            startActivity(Intent(requireContext(), AccountActivity::class.java))
        } else {
            openSignIn()
        }
    }

    private fun openSignIn() {
        startActivityForResult(
            Intent(requireContext(), AuthenticationActivity::class.java).putExtra("from_more_screen", true),
            AuthenticationActivity.REQUEST_CODE_AUTH
        )
    }

    private fun openLiveChat() {
        val activity = activity ?: return
        moreViewModel.getChatUI(activity).connect(activity).addSuccessListener { _, chat ->
            chat.checkPermission(activity)
        }
    }

    /**
     * Starts the app again from its launcher activity in a new task (after the API environment
     * changed, see SelectEnvironmentDialog).
     */
    fun restartApp() {
        val context = requireContext()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        startActivity(Intent.makeRestartActivityTask(launch.component))
        requireActivity().finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

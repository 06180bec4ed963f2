/*
 * Shows the reward balance bound to a MoreViewModel through data binding, and refetches it on
 * every resume. It reacts to three view model events. A disconnect returns to MainActivity with
 * the More tab id. A copied phone number opens a confirmation dialog. An open event launches a
 * link. Loading visibility is forwarded to the host activity only when that host is a
 * BaseActivity.
 */
package com.lanlenia.android.more.rrbalance

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.more.MoreViewModel
import app.common.HeaderKeys
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentRrBalanceBinding
import app.fragment.ext.finishActivity
import com.lanlenia.android.common.base.BaseActivity
import app.fragment.ext.openUrl

@AndroidEntryPoint
class RRBalanceFragment : Hilt_RRBalanceFragment<MoreViewModel>() {
	override val viewModel by viewModels<MoreViewModel>()
	lateinit var binding : FragmentRrBalanceBinding
	/**
	 * Created on its first show and reused after that. It needs requireContext, so it must not be
	 * accessed before the fragment is attached.
	 */
	private val dialog by lazy {
		createDialog()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentRrBalanceBinding.inflate(inflater, container, false)
		binding.lifecycleOwner = viewLifecycleOwner
		binding.viewModel = viewModel
		return binding.root
	}

	override fun onResume() {
		super.onResume()
		// Runs on every resume, not just the first one, so the bound balance is refreshed whenever
		// the screen comes back.
		viewModel.fetchRabbitBalance()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		observeViewModel()
	}

	override fun setLoading(isLoading: Boolean) {
		(activity as? BaseActivity)?.setLoadingVisible(isLoading)
	}

	private fun observeViewModel() {
		// The observers are tied to the view lifecycle, so they stop when the view is destroyed
		// and are added again in onViewCreated.
		viewModel.rabbitRewardDisconnectedEvent.observe(viewLifecycleOwner) {
			navigateToMore()
		}

		viewModel.onPhoneNumberCopied.observe(viewLifecycleOwner) {
			showUnbindDialog()
		}

		viewModel.openRabbitRewardEvent.observe(viewLifecycleOwner) {
			openRabbitLink()
		}
	}


	private fun createDialog(): AlertDialog {
		val builder = AlertDialog.Builder(requireContext())
		builder.setTitle(getString(R.string.label_title_unbind_rabbit_dialog))
		// The dialog cannot be cancelled, so the user must choose. Yes asks the view model to
		// reconnect, and No only dismisses.
		builder.setCancelable(false)
		builder.setPositiveButton(getString(R.string.label_yes_rabbit_rewards)) { _, _ ->
			viewModel.reconnectRabbit()
		}

		builder.setNegativeButton(getString(R.string.label_no_rabbit_rewards)) { dialog, _ ->
			dialog.dismiss()
		}
		return builder.create()
	}

	private fun showUnbindDialog() {
		// The dialog must be shown before getButton is called, because AlertDialog creates its
		// buttons only on show.
		dialog.show()
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
			ContextCompat.getColor(
				requireContext(),
				R.color.error_red
			)
		)
	}


	private fun navigateToMore() {
		activity?.let {
			val intent = Intent(it, MainActivity::class.java)
			// Puts the More navigation id under headerKeyB. NEW_TASK with CLEAR_TOP clears
			// activities above an existing MainActivity, and then this activity finishes.
			intent.putExtra(HeaderKeys.headerKeyB, R.id.navigation_more)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
			startActivity(intent)
			finishActivity()
		}
	}

	private fun openRabbitLink() {
		// Does nothing when the fragment is no longer attached to an activity.
		activity?.let {
			openUrl("http://link.example/app")
		}
	}



	companion object {
		fun create() : RRBalanceFragment {
			return RRBalanceFragment()
		}
	}

}

/*
 * Shows a member's loyalty card and rewards list by rendering view-model state and reacting to its
 * navigation effects. onStart attaches a fresh adapter, starts collectors for state and effects in
 * lifecycleScope, binds clicks, and then asks the view model to load. onStop cancels both
 * collectors, so they run only while the fragment is started. Clicks become LoyaltyMemberUiEvent
 * values sent to the view model, which answers through the effects stream that handleEffect maps
 * to screens. The binding exists from onCreateView to onDestroyView, and getBinding throws outside
 * that span.
 */
package com.lanlenia.android.loyaltymember

import android.content.Intent
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.common.PathKeys
import app.databinding.LoyaltyMemberBinding
import common.binding.loadImage
import kotlinx.coroutines.flow.collect
import app.fragment.ext.finishActivity
import app.resource.Resource
import app.resource.data
import app.ui4.slideInTransition
import app.ui4.slideInUpTransition
import app.ui5.toUri
import kotlin.text.orEmpty
import app.webview.openCustomTab

class LoyaltyMemberFragment : LoyaltyInjectableFragment<LoyaltyViewModel>() {

  private var binding: LoyaltyMemberBinding? = null

  private var stateJob: Job? = null
  private var effectsJob: Job? = null

  override val viewModel by viewModels<LoyaltyViewModel>()

  private fun getBinding() = binding!!

  fun closeScreen() {
    finishActivity()
  }

  private val itemAdapter = LoyaltyItemAdapter(
    onLoyaltyItemClicked = ::onLoyaltyItemClicked
  )

  private fun navigateToZenviTix() {
    val intent = Intent(
      requireContext(),
      ZenviTixActivity::class.java
    )
    startActivity(intent)
    requireActivity().slideInTransition()
  }

  private fun navigateToLoyaltyLink() {
    val intent = Intent(
      requireContext(),
      LoyaltyLinkActivity::class.java
    )
    startActivity(intent)
    requireActivity().slideInTransition()
  }

  private fun navigateToRegister() {
    val intent = Intent(
      requireContext(),
      LoyaltyRegisterActivity::class.java
    )
    intent.putExtra(PathKeys.key, true)
    startActivity(intent)
    // Unlike the other two screens, registration slides in from below and gets the PathKeys.key
    // extra set to true.
    requireActivity().slideInUpTransition()
  }

  private fun openWebview(url: String?) {
    // A null url opens nothing.
    url?.let {
      requireContext().openCustomTab(it.toUri())
    }
  }

  private fun renderState(state: Resource<LoyaltyMemberData?>) {

    with(getBinding()) {
      // A null from isLoading is treated as not loading.
      progressBar.isVisible = (state.isLoading() ?: false)
      state.data?.let {

        with(eliteCardLayout) {
          eliteCard.isVisible = true
          // A missing name part becomes empty, so a member with only a first name gets that name
          // followed by a space.
          titleText.text = "${it.loyaltyResponse.profile.firstName.orEmpty()} ${it.loyaltyResponse.profile.lastName.orEmpty()}"

          // If the 1112D bond item has a token, the QR button and expiry show and register is
          // hidden. Without a token, only register shows. With no such item, all three stay
          // hidden.
          val index1112DBondItem = it.find1112DBondItem()
          showQrBtn.isVisible = index1112DBondItem?.hasToken ?: false

          expiryTime.isVisible = it.find1112DBondItem()?.hasToken ?: false
          expiryTime.text = it.find1112DBondItem()?.expiryDate?.orEmpty()
          registerBondBtn.isVisible = it.find1112DBondItem()?.hasToken?.not() ?: false
          eliteCardBgImage.loadImage(
            it.find1112DBondItem()?.bgImage
          )
        }

        // isPzLoyalty true shows the list, false shows the add-rewards card, and no TPC item hides
        // both.
        addRewardsLayout.addRewardsCard.isVisible = it.findTpcItem()?.isPzLoyalty?.not() ?: false
        loyaltyList.isVisible = it.findTpcItem()?.isPzLoyalty ?: false

        (loyaltyList.adapter as LoyaltyItemAdapter?)?.apply {
          val loyaltyList = it.loyaltyResponse.loyalties
          val limitedList = loyaltyList.filterNot { item ->
            item.is1112DBond()
          }
          submitItems(limitedList)
        }
      }
    }
  }

  /**
   * Fits OnItemClickListener because a String argument is accepted where String? is expected; a
   * null url dispatches nothing.
   */
  private fun onLoyaltyItemClicked(url: String?) {
    url?.let {
      viewModel.dispatchIntent(LoyaltyMemberUiEvent.OnClickRewardsItemEvent(it))
    }
  }

  private fun handleEffect(effect: LoyaltyMemberEffect) {
    when (effect) {
      is LoyaltyMemberEffect.NavigateToWebview -> {
        openWebview(effect.url)
      }
      is LoyaltyMemberEffect.NavigateToZenviTix -> {
        navigateToZenviTix()
      }
      is LoyaltyMemberEffect.NavigateToLoyaltyLink -> {
        navigateToLoyaltyLink()
      }
      is LoyaltyMemberEffect.NavigateToRegister -> {
        navigateToRegister()
      }
    }
  }

  private fun bindClickListeners() {
    getBinding().eliteCardLayout.eliteCard.setOnClickListener {
      onEliteCardClicked(it)
    }

    getBinding().eliteCardLayout.showQrBtn.setOnClickListener {
      onShowQrClicked(it)
    }

    getBinding().eliteCardLayout.registerBondBtn.setOnClickListener {
      onRegisterBondClicked(it)
    }

    getBinding().addRewardsLayout.addRewardsButton.setOnClickListener {
      onAddRewardsClicked(it)
    }
  }

  /**
   * Uses the same token check as the QR button. A token opens the QR flow; otherwise registration
   * opens, including when no data has loaded yet and data is null.
   */
  private fun onEliteCardClicked(view: View) {
    val hasItem =
      viewModel.state.value.data?.find1112DBondItem().let { item ->
        item?.hasToken ?: false
      }

    if (hasItem) {
      viewModel.dispatchIntent(LoyaltyMemberUiEvent.ShowQrEvent)
    } else {
      viewModel.dispatchIntent(LoyaltyMemberUiEvent.RegisterBondEvent)
    }
  }

  private fun onShowQrClicked(view: View) {
    viewModel.dispatchIntent(LoyaltyMemberUiEvent.ShowQrEvent)
  }

  private fun onRegisterBondClicked(view: View) {
    viewModel.dispatchIntent(LoyaltyMemberUiEvent.RegisterBondEvent)
  }

  private fun onAddRewardsClicked(view: View) {
    viewModel.dispatchIntent(LoyaltyMemberUiEvent.AddRewardsEvent)
  }

  private fun registerObservers() {
    stateJob = lifecycleScope.launch {
      viewModel.state.collect {
        renderState(it)
      }
    }

    effectsJob = lifecycleScope.launch {
      viewModel.effects.collect {
        handleEffect(it)
      }
    }
  }
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    binding = LoyaltyMemberBinding.inflate(inflater, container, false)
    binding?.lifecycleOwner = viewLifecycleOwner

    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Detaches the adapter while the binding still exists, because getBinding throws once binding
    // is null.
    binding?.loyaltyList?.adapter = null
    binding = null
  }

  override fun onStart() {
    super.onStart()

    with(getBinding()) {
      // Replaces any earlier adapter, so the list stays empty until renderState submits items.
      loyaltyList.adapter = LoyaltyItemAdapter(::onLoyaltyItemClicked)
    }

    registerObservers()
    bindClickListeners()

    // Runs on every start, so returning to the screen reloads the data.
    viewModel.getLoyalty()
  }

  override fun onStop() {
    stateJob?.cancel()
    effectsJob?.cancel()
    super.onStop()
  }

  override fun setLoading(menuVisible: Boolean) {
    // Nothing to do on this screen
  }

  companion object {
    fun create() = LoyaltyMemberFragment()
  }

}

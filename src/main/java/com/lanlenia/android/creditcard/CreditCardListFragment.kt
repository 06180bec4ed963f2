/*
 * Shows the user's saved cards in a vertical list backed by the view model, and acts as a picker
 * or as a manager depending on the firstLoad flag passed in its arguments. onViewCreated wires the
 * adapter, row callbacks and add button, observes cards and cardRemoved, then starts the first
 * loadCards. Each cards emission hides the loading indicator and redraws the list, and each
 * cardRemoved emission triggers another load. Adding a card starts AddCreditCardActivity for a
 * result, which onActivityResult either forwards to the caller or answers with a reload.
 */
package com.lanlenia.android.creditcard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.CodeKeys
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult
import app.promise.Promise
import app.resources3.ViewIds
import chat.PermissionChecker
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.addcreditcard.AddCreditCardActivity
import com.lanlenia.android.creditcard.entity.CreditCard
import extensions.createConfirmDialog
import app.ui4.slideInTransition
import ui.extensions.setVisible
import com.lanlenia.android.common.base.BaseActivity

class CreditCardListFragment : HiltCreditCardFragment<CreditCardListViewModel>() {

  companion object {
    /**
     * Stores firstLoad under CodeKeys.codeKeyName; onViewCreated later copies it into the view
     * model.
     */
    fun newInstance(firstLoad: Boolean) = CreditCardListFragment().apply {
      arguments = Bundle().apply {
        putBoolean(CodeKeys.codeKeyName, firstLoad)
      }
    }
  }

  /**
   * Scoped to this fragment, so the adapter, observers and click handlers all share one instance.
   */
  override val viewModel: CreditCardListViewModel by viewModels()

  /**
   * Drives the host activity's loading indicator and does nothing if the host is not a
   * BaseActivity.
   */
  override fun setLoading(loading: Boolean) {
    (activity as? BaseActivity)?.setLoadingVisible(loading)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    view.findViewById<ProgressBar>(ViewIds.listProgressbar)?.setVisible()
    // A missing bundle or key defaults to true, so the fragment acts as a picker unless told
    // otherwise.
    viewModel.firstLoad = arguments?.getBoolean(CodeKeys.codeKeyName, true) ?: true
    // The adapter receives the view model itself rather than a list, and its click callbacks
    // report a row index, not a card.
    view.findViewById<RecyclerView>(ViewIds.recyclerView)!!.let { rv ->
      rv.adapter = CreditCardAdapter(viewModel)
      rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
      (rv.adapter as CreditCardAdapter).onItemClick = {
        onCreditCardSelected(it)
      }

      (rv.adapter as CreditCardAdapter).onItemLongClick = {
        onCreditCardRemove(it)
      }
    }
    view.findViewById<LinearLayout>(ViewIds.addCreditCardView)!!.setOnClickListener {
      onAddCardClicked(it)
    }
    bindViewModel()
    viewModel.loadCards()
  }

  fun bindViewModel() {
    with(viewModel) {
      // Both observers are bound to viewLifecycleOwner, so they stop delivering once the view is
      // destroyed.
      cards.observe(viewLifecycleOwner) {
        onCreditCardsChanged(it)
      }

      cardRemoved.observe(viewLifecycleOwner) {
        // Any emission, whether true, false or null, triggers a full reload.
        onRefreshSignal(this, it)
      }
    }
  }

  private fun onCreditCardsChanged(list: List<CreditCard>?) {
    (activity as? BaseActivity)?.setLoadingVisible(false)
    // notifyDataSetChanged redraws every row because the adapter reads its data from the view
    // model.
    view?.findViewById<RecyclerView>(ViewIds.recyclerView)!!.adapter?.notifyDataSetChanged()
  }

  private fun onRefreshSignal(viewModel: CreditCardListViewModel, b: Boolean?) {
    viewModel.loadCards()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Returns true only for the help item, so other menu items go on to other handlers.
    return if (item.itemId == R.id.help_menu) {
      // Once the live chat UI connects, its client checks permissions against this activity;
      // nothing happens when detached.
      activity?.let { activity ->
        viewModel.getLiveChatUI(activity).connect(activity).addSuccessListener { promise, uiClient ->
          showHelp(activity, promise, uiClient)
        }
      }
      true
    } else {
      false
    }
  }

  private fun showHelp(
    activity: FragmentActivity,
    promise: Promise<*>?,
    chatUIClient: PermissionChecker,
  ) {
    chatUIClient.checkPermission(activity)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(R.menu.help, menu)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_credit_card_list, container, false)
  }

  private fun onReloadCreditCardList() {
    viewModel.loadCards()
  }

  private fun returnCard(card: CreditCard) {
    // The view model is told of the selection before the card goes into the result Intent under
    // "credit_card_object" and the host activity finishes.
    viewModel.selectCreditCard()
    val data = Intent().apply {
      putExtra("credit_card_object", card)
    }
    setFragmentResult(Activity.RESULT_OK, data)
    finishActivity()
  }
  private fun onAddCardClicked(view: View) {
    openAddCard()
  }

  fun openAddCard() {
    // Skipped when detached; the slide transition runs after the add screen is started.
    activity?.let {
      val intent = Intent(context, AddCreditCardActivity::class.java)
      // 1009: the added card is passed back to the caller; 1008: the list is reloaded
      if (viewModel.firstLoad) {
        startActivityForResult(intent, 1009)
      } else {
        startActivityForResult(intent, 1008)
      }
      it.slideInTransition()
    }
  }

  fun showNoCardSelectedDialog() {
    // Only in picker mode with no default card does the user see a confirm dialog; confirming
    // switches payment to cash and finishes, and every other case finishes at once.
    if (viewModel.hasNoDefaultCard() && viewModel.firstLoad) {
      activity?.let {
        it.createConfirmDialog(
          getString(R.string.label_no_card_selected_change_to_cash),
          { _, _ ->
            viewModel.selectCash()
            finishActivity()
          },
        )?.show()
      }
    } else {
      finishActivity()
    }
  }

  fun onCreditCardRemove(index: Int) {
    context?.createConfirmDialog(
      getString(R.string.label_delete_card_confirm),
      { _, _ ->
        setLoading(true)
        viewModel.setDefaultCard(index)
      },
    )?.show()
  }

  fun onCreditCardSelected(index: Int) {
    setLoading(true)
    if (viewModel.firstLoad) {
      // A null list or missing card skips returning a result.
      val card = viewModel.cards.value?.get(index)
      card?.let {
        returnCard(it)
      }
    } else {
      viewModel.deleteCard(index) {
        onReloadCreditCardList()
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Results other than RESULT_OK are ignored; for 1009 the add screen's data is passed on
    // unchanged to this screen's caller.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 1009) {
        setFragmentResult(Activity.RESULT_OK, data)
        finishActivity()
      } else if (requestCode == 1008) {
        viewModel.loadCards()
      }
    }
  }
}

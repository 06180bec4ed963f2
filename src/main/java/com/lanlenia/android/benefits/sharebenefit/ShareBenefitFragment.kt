/*
 * Lets the user pick one of up to two phone entries stored on a member card and share a benefit
 * with it. onViewCreated copies the arguments from newInstance into the view model, and each
 * onResume reloads the card and fills the two friend rows, which write the chosen Friend into
 * viewModel.friends. The friends observer recomputes eligibility to enable the share button. A tap
 * on share calls viewModel.shareBenefit, and the shareResult event opens a dialog that reports a
 * result and finishes the activity. The help menu connects a chat client and runs its permission
 * check.
 */
package com.lanlenia.android.benefits.sharebenefit

import android.content.Intent
import app.ui4.showDialogFragment
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import chat.PermissionChecker
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.PizzaCheckBox
import com.lanlenia.android.benefits.addfriendbenefit.AddFriendBenefitActivity
import com.lanlenia.android.benefits.entity.Friend
import com.lanlenia.android.benefits.entity.ShareBenefitResult
import com.lanlenia.android.common.BenefitType
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult
import ui.extensions.setGone
import ui.extensions.setVisible
import views.setVisibleOrGone

class ShareBenefitFragment : Hilt_ShareBenefitFragment<ShareBenefitViewModel>() {
    /**
     * Scoped to this fragment, so the selection survives configuration changes while the fragment
     * lives.
     */
    override val viewModel: ShareBenefitViewModel by viewModels()

    private fun openAddFriend() {
        val intent = Intent(context, AddFriendBenefitActivity::class.java)
        intent.putExtra("card_number", viewModel.selectedCardNumber)
        startActivity(intent)
        // Finishing here removes this screen from the back stack, so leaving the add-friend screen
        // does not return to it.
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_share_benefit, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked and the help item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.help, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.help_menu) {
            // The permission check runs only once the chat client reports a successful connection;
            // nothing is done on failure here.
            activity?.let { fragmentActivity ->
                viewModel.getChatUi(fragmentActivity).connect(fragmentActivity)
                    .addSuccessListener { _, chatUIClient ->
                        onChatReady(
                            fragmentActivity,
                            chatUIClient
                        )
                    }
            }
            // Returning true consumes the help item; other items return false without calling
            // super.
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument is passed to fromString as an empty string.
        viewModel.benefitType = BenefitType.fromString(
            arguments?.getString("benefit_type") ?: ""
        )
        // This is null only when there are no arguments at all; with arguments but no key it
        // becomes 0.
        viewModel.selectedCardNumber = arguments?.getLong("card_number")
        requireView().findViewById<TextView>(R.id.addFriendTextView).also {
            it.setOnClickListener(::onAddFriendClick)
        }
        requireView().findViewById<TextView>(R.id.shareBenefitButton).also {
            it.setOnClickListener(::onShareClick)
        }
        // The observers are attached after the fields are set, so the first eligibility check sees
        // the right card and type.
        bindViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and re-reads the card from the repository, so the rows reflect its
        // current phone list.
        bindFriendList()
    }

    override fun setLoading(isLoading: Boolean) {
        // The progress bar is shown while isLoading is true and removed from layout otherwise.
        setVisibleOrGone(view?.findViewById(R.id.progressbar), isLoading)
    }

    private fun bindFriendList() {
        val selectedCard = viewModel.getSelectedCard()?.memberCardDetail
        // If no card matches, nothing is bound and the rows keep their layout defaults.
        selectedCard?.let { memberCardDetail ->
            requireView().findViewById<TextView>(R.id.shareBenefitButton).also {
                // The button is enabled when the card has at least one phone entry, and the
                // friends observer may then narrow this to eligibility.
                it.isEnabled = memberCardDetail.phones?.isNotEmpty() ?: false
            }
            // getOrNull hides missing rows: with a single phone entry, bindFriend2 receives null
            // and hides its row.
            bindFriend1(memberCardDetail.phones?.getOrNull(0))
            bindFriend2(memberCardDetail.phones?.getOrNull(1))
        }
    }

    private fun onShareSuccess(shareBenefitResult: ShareBenefitResult) {
        requireView().findViewById<TextView>(R.id.shareBenefitButton).also {
            // Re-enables the button that shareBenefit disabled before sending.
            it.isEnabled = true
        }
        showResultDialog()
    }

    private fun showResultDialog() {
        // On confirm the dialog is dismissed without a state check, -1 is reported through
        // setFragmentResult, and the hosting activity is finished.
        val dialog = ResultDialogFragment.create {
            it.dismissAllowingStateLoss()
            setFragmentResult(-1)
            finishActivity()
        }
        dialog.showDialogFragment(childFragmentManager, "javaClass")
    }

    /**
     * Hides the first row when the entry is missing or has an empty phone; otherwise shows it
     * checked and makes this friend the default selection.
     */
    private fun bindFriend1(friend: Friend?) {
        if (friend == null) {
            view?.findViewById<View>(R.id.friend1Layout).setGone()
            return
        }

        if (TextUtils.isEmpty(friend.phone)) {
            view?.findViewById<View>(R.id.friend1Layout).setGone()
            return
        }

        view?.findViewById<View>(R.id.friend1Layout).setVisible()
        view?.findViewById<View>(R.id.friend1CheckBox).setVisible()
        requireView().findViewById<TextView>(R.id.friend1NameTextView).text = friend.name
        requireView().findViewById<TextView>(R.id.friend1NumberTextView).text = friend.phone
        requireView().findViewById<PizzaCheckBox>(R.id.friend1CheckBox).isChecked = true
        requireView().findViewById<LinearLayout>(R.id.friend1Layout).isClickable = true
        requireView().findViewById<PizzaCheckBox>(R.id.friend1CheckBox).setOnClickListener {
            onFriend1Selected(friend, it)
        }
        requireView().findViewById<LinearLayout>(R.id.friend1Layout).setOnClickListener {
            onFriend1Tapped(friend, it)
        }
        // Writing the value fires the friends observer, which recomputes whether the share button
        // is enabled.
        viewModel.friends.value = friend
    }

    /**
     * Checkbox taps and row taps both select this friend and uncheck the other box, so at most one
     * row appears checked.
     */
    private fun onFriend1Selected(friend: Friend, view: View) {
        viewModel.friends.value = friend
        requireView().findViewById<PizzaCheckBox>(R.id.friend1CheckBox).isChecked = true
        requireView().findViewById<PizzaCheckBox>(R.id.friend2CheckBox).isChecked = false
    }

    private fun onFriend1Tapped(friend: Friend, view: View) {
        viewModel.friends.value = friend
        requireView().findViewById<PizzaCheckBox>(R.id.friend1CheckBox).isChecked = true
        requireView().findViewById<PizzaCheckBox>(R.id.friend2CheckBox).isChecked = false
    }

    private fun onFriend2Selected(friend: Friend, view: View) {
        viewModel.friends.value = friend
        requireView().findViewById<PizzaCheckBox>(R.id.friend1CheckBox).isChecked = false
        requireView().findViewById<PizzaCheckBox>(R.id.friend2CheckBox).isChecked = true
    }

    private fun onFriend2Tapped(friend: Friend, view: View) {
        viewModel.friends.value = friend
        requireView().findViewById<PizzaCheckBox>(R.id.friend1CheckBox).isChecked = false
        requireView().findViewById<PizzaCheckBox>(R.id.friend2CheckBox).isChecked = true
    }

    private fun onChatReady(activity: FragmentActivity, chatUIClient: PermissionChecker) {
        // Hands the activity to the connected chat client for its permission check.
        chatUIClient.checkPermission(activity)
    }

    private fun onAddFriendClick(view: View) = openAddFriend()

    private fun onShareClick(view: View) = shareBenefit()

    private fun shareBenefit() {
        // Disabled before anything else to block repeated taps while a request is pending; with no
        // friend selected it returns and the button stays disabled.
        requireView().findViewById<TextView>(R.id.shareBenefitButton).also {
            it.isEnabled = false
        }
        viewModel.friends.value ?: return
        viewModel.shareBenefit()
    }

    /**
     * The second row starts unchecked and does not change the selection until tapped. Any non-null
     * second entry, even one with an empty phone, hides the add-friend link.
     */
    private fun bindFriend2(friend: Friend?) {
        if (friend == null) {
            view?.findViewById<View>(R.id.friend2Layout).setGone()
            return
        }
        if (TextUtils.isEmpty(friend.phone)) {
            view?.findViewById<View>(R.id.friend2Layout).setGone()
        } else {
            view?.findViewById<View>(R.id.friend2Layout).setVisible()
            view?.findViewById<View>(R.id.friend2CheckBox).setVisible()

            requireView().findViewById<TextView>(R.id.friend2NameTextView).text = friend.name
            requireView().findViewById<TextView>(R.id.friend2NumberTextView).text = friend.phone
            requireView().findViewById<PizzaCheckBox>(R.id.friend2CheckBox).isChecked = false
            requireView().findViewById<LinearLayout>(R.id.friend2Layout).isClickable = true
            requireView().findViewById<PizzaCheckBox>(R.id.friend2CheckBox).setOnClickListener {
                onFriend2Selected(friend, it)
            }
            requireView().findViewById<LinearLayout>(R.id.friend2Layout).setOnClickListener {
                onFriend2Tapped(friend, it)
            }
        }
        // Not reached when the second entry is null, so the add-friend link stays visible for
        // cards with fewer than two entries.
        view?.findViewById<View>(R.id.addFriendTextView).setGone()
    }

    private fun onFriendChanged(model: ShareBenefitViewModel, friend: Friend?) {
        // A null friend leaves the button state as it is.
        friend ?: return
        requireView().findViewById<TextView>(R.id.shareBenefitButton).also {
            it.isEnabled = model.isFriendEligible()
        }
    }

    private fun bindViewModel() = viewModel.let { model ->
        val owner = viewLifecycleOwner
        model.shareResult.observe(owner, ::onShareSuccess)
        model.friends.observe(owner) { model.let { viewModel -> onFriendChanged(viewModel, it) } }
    }

    companion object Factory {
        fun newInstance(
            benefitType: BenefitType,
            cardNumber: Long
        ): ShareBenefitFragment {
            return ShareBenefitFragment().also {
                val arguments = Bundle()
                // These keys match the ones read back in onViewCreated.
                arguments.putString("benefit_type", benefitType.value)
                arguments.putLong("card_number", cardNumber)
                it.arguments = arguments
            }
        }
    }
}

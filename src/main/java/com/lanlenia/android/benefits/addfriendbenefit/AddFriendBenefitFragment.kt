/*
 * Lets the user name a friend and enter a phone number, typed or picked from the device contacts,
 * to share a card's benefit with. The card number arrives through fragment arguments and is handed
 * to the view model when the view is bound. Submitting validates the input and shows a
 * confirmation dialog, and only its OK action calls addFriend. A non-null friendLiveData result
 * then closes the host activity, while errors are shown as messages.
 */
package com.lanlenia.android.benefits.addfriendbenefit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputLayout
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.ui.PizzaTextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import app.ui4.showFragmentToast
import app.ui4.showFragmentMessage
import app.ui5.loadFont
import app.fragment.ext.finishActivity
import app.resources3.ViewIds
import app.util.hideKeyboard

@AndroidEntryPoint
class AddFriendBenefitFragment : Hilt_AddFriendBenefitFragment<AddFriendBenefitViewModel>() {

    companion object {

        private const val CARD_NUMBER_KEY = "card_number"

        /**
         * Stores the card number in the arguments bundle, which the fragment keeps across
         * recreation; bindViewModel reads it back under the same key.
         */
        fun newInstance(cardNumber: Long) = AddFriendBenefitFragment().apply {
            arguments = Bundle().apply {
                putLong(CARD_NUMBER_KEY, cardNumber)
            }
        }
    }

    override val viewModel: AddFriendBenefitViewModel by viewModels()

    override fun setLoading(show: Boolean) {
        // Loading state is not shown on this screen.
    }

    @SuppressLint("Recycle")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for the request code used in pickContact with a confirmed pick are handled,
        // so a cancelled picker leaves the fields unchanged.
        if (requestCode == 6001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                data.data?.let { uri ->
                    val cursor = context?.contentResolver?.query(uri, null, null, null, null)
                    cursor?.let {
                        if (cursor.moveToFirst()) {
                            view!!.findViewById<PizzaTextInputEditText>(ViewIds.addFriendNameEditText)
                                .setText(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)))

                            // Spaces are stripped so a formatted number such as "081 234 5678"
                            // becomes "0812345678" and can pass the length check in submitFriend.
                            view!!.findViewById<PizzaTextInputEditText>(ViewIds.addFriendNumberEditText)
                                .setText(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replace(" ", ""))
                        }
                        cursor.close()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu to be called, which adds the help item.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.help, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_friend_benefit, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true to mark the help item as handled, and other items fall through as
        // unhandled.
        return if (item.itemId == R.id.help_menu) {
            activity?.let { activity ->
                viewModel.getLiveChatUi(activity).connect(activity).addSuccessListener { _, chatUIClient ->
                    chatUIClient.checkPermission(activity)
                }
            }
            true
        } else {
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyTypeface()

        // Focuses the name field and asks the window to keep the soft keyboard open so typing can
        // start at once.
        view.findViewById<PizzaTextInputEditText>(ViewIds.addFriendNameEditText).requestFocus()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        view.findViewById<RelativeLayout>(ViewIds.addFriendFromContractButton).setOnClickListener {
            pickContact()
        }

        view.findViewById<TextView>(ViewIds.addFriendButton).setOnClickListener {
            val name = view.findViewById<PizzaTextInputEditText>(ViewIds.addFriendNameEditText).text.toString()
            val number = view.findViewById<PizzaTextInputEditText>(ViewIds.addFriendNumberEditText).text.toString()
            submitFriend(name, number)
        }
        bindViewModel()
    }

    /**
     * Checks run in order and stop at the first failure: an empty name, then a number that is not
     * exactly ten characters starting with "0". For example, "0812345678" passes, while
     * "812345678" or a number beginning with "+" is rejected. Nothing is trimmed, so a lone space
     * counts as a name.
     */
    private fun submitFriend(name: String, number: String) {
        if (name.isEmpty()) {
            showFragmentToast(R.string.error_share_benefit_name_empty)
        } else if (number.length != 10 || !number.startsWith("0")) {
            showFragmentToast(R.string.error_share_benefit_phone_number_invalid)
        } else {
            hideKeyboard()
            showAddFriendConfirmation(name, number)
        }
    }

    /**
     * The friend is added only from the OK action, after which the dialog is dismissed and both
     * fields lose focus, while cancel just dismisses. The outcome arrives later through the
     * observers set in bindViewModel.
     */
    private fun showAddFriendConfirmation(name: String, number: String) {
        CreditCardFragments.newInstance(phoneNumber = number,
                okCallBackAction = { dialog ->
                    viewModel.addFriend(name, number)
                    dialog.dismiss()
                    view!!.findViewById<PizzaTextInputEditText>(ViewIds.addFriendNameEditText).clearFocus()
                    view!!.findViewById<PizzaTextInputEditText>(ViewIds.addFriendNumberEditText).clearFocus()
                },
                cancelCallBackAction = DismissDialogAction
        ).show(childFragmentManager, CreditCardFragments::class.java.toString())
    }

    private fun pickContact() {
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
        startActivityForResult(intent, 6001)
    }

    private fun applyTypeface() {
        context?.let { context ->
            val typeface = context.loadFont(R.font.helvethaica_reg_55) ?: return@let
            view!!.findViewById<TextInputLayout>(ViewIds.addFriendNameTextInputLayout).typeface = typeface
            view!!.findViewById<TextInputLayout>(ViewIds.addFriendNumberTextInputLayout).typeface = typeface
        }
    }

    private fun bindViewModel() = with(viewModel) {
        // A missing arguments bundle gives null, while a bundle without the key gives 0 from
        // getLong.
        cardNumber = arguments?.getLong(CARD_NUMBER_KEY)
        friendLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                // Any non-null friend result counts as a successful add, so the whole activity is
                // closed.
                finishActivity()
            }
        }
        errorResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                showFragmentMessage(it.message)
            }
        }
    }

    /**
     * A stateless function object used as the cancel action, which only dismisses the dialog it
     * receives.
     */
    private object DismissDialogAction: (DialogFragment) -> Unit {
        override fun invoke(it : DialogFragment) {
            it.dismiss()
        }
    }

}

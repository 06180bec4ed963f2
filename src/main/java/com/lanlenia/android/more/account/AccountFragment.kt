/*
 * Edits the signed-in user's account through a form backed by MoreViewModel LiveData. The fields
 * are filled from the view model, and each edit is posted back to it. A toolbar save item is
 * enabled by the view model's formValidity. Saving goes onOptionsItemSelected → saveAccount →
 * validateInputs. When a signed-in user has changed the phone and it is not yet verified,
 * saveAccount starts AuthenticationActivity for OTP and stops; on RESULT_OK, onActivityResult
 * calls prepareSave and then saveAccount again, which now reaches updateProfile. Facebook connect,
 * sign-out and account deletion run through a lazily created CallbackManager, confirmation dialogs
 * and the host AccountActivity.
 */
package com.lanlenia.android.more.account

import analytics.FacebookLogin
import app.fragment.ext.setFragmentResult
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.authentication.AuthenticationActivity
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.common.model.AccountDeletion
import app.databinding.FragmentAccountBinding
import com.lanlenia.android.more.MoreViewModel
import extensions.createConfirmDialog
import ui.extensions.addOnTextChangedListener
import com.lanlenia.android.common.base.BaseActivity
import app.fragment.ext.finishActivity
import app.profile.DeleteAccountDialog
import app.profile.MissingPhoneFragment
import app.ui4.showFragmentToast
import utils.tintMenuItemTitle
import app.util.viewBinding

/**
 * A menu-driven account form. The view model, toolbar item and CallbackManager are held per
 * fragment instance.
 */
class AccountFragment : Hilt_AccountFragment<MoreViewModel>() {

    companion object {
        /**
         * Request code for the OTP screen. onActivityResult matches it to keep OTP results apart
         * from results it forwards to the Facebook CallbackManager.
         */
        private const val OTP_VERIFICATION_REQUEST = 1004
    }

    private val binding: FragmentAccountBinding by viewBinding(FragmentAccountBinding::inflate)
    /**
     * Stays null until onCreateOptionsMenu runs, so updateSaveMenuEnabled does nothing before
     * then. Other classes can read it, but only this class sets it.
     */
    var saveMenuItem: MenuItem? = null
        private set
    override val viewModel: MoreViewModel by viewModels()
    /**
     * The CallbackManager is created on first use. The same instance is registered in
     * connectWithFacebook and fed in forwardActivityResult, so login results reach the registered
     * callback.
     */
    private val callbackManagerLazy = lazy { CallbackManager.Factory.create() }

    private fun getCallbackManager(): CallbackManager = callbackManagerLazy.value

    /**
     * Assigned to viewModel.backAction in onViewCreated. It reloads the initial state so the form
     * shows the new Facebook connection.
     */
    private fun onFacebookConnected() {
        this.showFragmentToast(R.string.alert_connect_with_facebook_success)
        viewModel.loadInitialState()
    }

    /**
     * Assigned to viewModel.fallbackAction in onViewCreated. It closes the host activity.
     */
    private fun onMyUserUpdated() {
        this.finishActivity()
    }

    /**
     * A null value counts as disabled. For example, null or false leaves the item disabled with
     * the colorGreenCyan tint, and true enables it with a white title. If the fragment has no
     * context, only the enabled flag changes.
     */
    private fun updateSaveMenuEnabled(enabled: Boolean?) {
        saveMenuItem?.let {
            it.isEnabled = enabled == true
            this.context?.let { context ->
                it.tintMenuItemTitle(
                    ContextCompat.getColor(
                        context,
                        if (it.isEnabled) R.color.white else R.color.colorGreenCyan
                    )
                )
            }
        }
    }

    /**
     * Runs only when a user is loaded. It requires the host to be AccountActivity, because of the
     * cast.
     */
    private fun handleAccountDeletion(deletion: AccountDeletion) {
        val user = viewModel.userLiveData.value
        if (user != null) {
            (this.requireActivity() as AccountActivity).navigateToOtpVerification(user, deletion)
        }
    }

    /**
     * -1 is Activity.RESULT_OK. bindViewModel calls this when signOutCompleted emits.
     */
    private fun finishWithResult() {
        this.setFragmentResult(-1)
        this.finishActivity()
    }

    /**
     * The current Facebook session is logged out first, so a new login flow starts. On success,
     * the Facebook user id goes to the view model. A cancel is ignored, and an error calls
     * onClickAction. The result reaches the callback only after onActivityResult forwards it.
     */
    private fun connectWithFacebook() {
        FacebookLogin.logOut()
        FacebookLogin.registerCallback(
            getCallbackManager(),
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    val userId = result.accessToken.userId
                    viewModel.onFacebookConnectClicked(userId)
                }

                override fun onCancel() {
                }

                override fun onError(error: FacebookException) {
                    viewModel.onClickAction()
                }
            })
        // Requests the public_profile and email permissions.
        FacebookLogin.logInFromFragment(
            this,
            listOf(*arrayOf("public_profile", "email"))
        )
    }

    /**
     * Passes the activity result into the shared CallbackManager, which then calls the callback
     * registered in connectWithFacebook.
     */
    private fun forwardActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        getCallbackManager().onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * The extras tell AuthenticationActivity to run OTP verification for this user. Its result
     * returns under OTP_VERIFICATION_REQUEST.
     */
    private fun openOtpVerification(user: User) {
        val intent = Intent(this.context, AuthenticationActivity::class.java)
        intent.putExtra("otp_verification", true)
        intent.putExtra("update_user", user)
        this.startActivityForResult(intent, AccountFragment.OTP_VERIFICATION_REQUEST)
    }

    /**
     * Reads the phone from the view model, not from the edit text. A null or empty phone shows
     * MissingPhoneFragment. Otherwise DeleteAccountDialog opens with two callbacks. The first
     * starts deletion in the view model, whose delete event later reaches handleAccountDeletion.
     * The second opens the deletion notice screen.
     */
    private fun showPhoneChangeDialog() {
        val phone: CharSequence? = viewModel.phoneNumberLiveData.value
        if (phone.isNullOrEmpty()) {
            MissingPhoneFragment().show(
                this.childFragmentManager,
                "javaClass"
            )
        } else {
            DeleteAccountDialog(
                { this.viewModel.onDeleteAccountClicked() },
                { (this.requireActivity() as AccountActivity).navigateToAccountDeletionNotice() }).show(
                this.childFragmentManager,
                "javaClass"
            )
        }
    }

    /**
     * The loading indicator shows only when the host is a BaseActivity. Otherwise the call has no
     * effect.
     */
    override fun setLoading(loading: Boolean) {
        (activity as? BaseActivity)?.setLoadingVisible(loading)
    }

    /**
     * Both fields are masked just before each check, so both icons start with the "visibility off"
     * image. The new-password toggle is the view bound as facebookIconImageView.
     */
    private fun setupPasswordToggles() {
        val binding = this.binding
        binding.currentPasswordEditText.transformationMethod =
            PasswordTransformationMethod.getInstance()
        if (binding.currentPasswordEditText.transformationMethod is PasswordTransformationMethod) {
            binding.currentPasswordEditTextToggleIcon.setImageResource(R.drawable.ic_visibility_off_white_24dp)
        } else {
            binding.currentPasswordEditTextToggleIcon.setImageResource(R.drawable.ic_visibility_white_24dp)
        }
        binding.currentPasswordEditTextToggleIcon.setOnClickListener { togglePasswordCurrent(binding, it) }
        binding.newPasswordEditText.transformationMethod =
            PasswordTransformationMethod.getInstance()
        if (binding.newPasswordEditText.transformationMethod is PasswordTransformationMethod) {
            binding.facebookIconImageView.setImageResource(R.drawable.ic_visibility_off_white_24dp)
        } else {
            binding.facebookIconImageView.setImageResource(R.drawable.ic_visibility_white_24dp)
        }
        binding.facebookIconImageView.setOnClickListener { togglePasswordNew(binding, it) }
    }

    /**
     * Switches between masked text and HideReturnsTransformationMethod, which shows the
     * characters, and keeps the icon in step.
     */
    private fun togglePasswordCurrent(binding: FragmentAccountBinding, view: View) {
        if (binding.currentPasswordEditText.transformationMethod is PasswordTransformationMethod) {
            binding.currentPasswordEditText.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
            binding.currentPasswordEditTextToggleIcon.setImageResource(R.drawable.ic_visibility_white_24dp)

        } else {
            binding.currentPasswordEditText.transformationMethod =
                PasswordTransformationMethod.getInstance()
            binding.currentPasswordEditTextToggleIcon.setImageResource(R.drawable.ic_visibility_off_white_24dp)
        }
        val editText2 = binding.currentPasswordEditText

        // Moves the cursor to the end of the text after the swap. Null text gives position 0.
        editText2.setSelection(editText2.text?.length ?: 0)

    }

    /**
     * Works like togglePasswordCurrent, but for the new-password field and the
     * facebookIconImageView icon.
     */
    private fun togglePasswordNew(binding: FragmentAccountBinding, view: View) {
        if (binding.newPasswordEditText.transformationMethod is PasswordTransformationMethod) {
            binding.newPasswordEditText.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
            binding.facebookIconImageView.setImageResource(R.drawable.ic_visibility_white_24dp)
        } else {
            binding.newPasswordEditText.transformationMethod =
                PasswordTransformationMethod.getInstance()
            binding.facebookIconImageView.setImageResource(R.drawable.ic_visibility_off_white_24dp)
        }
        val binding2 = binding.newPasswordEditText
        binding2.setSelection(binding2.text?.length ?: 0)
    }

    /**
     * Runs before setupTextWatchers, so these setText calls do not post values back into the view
     * model.
     */
    private fun bindUserFields() {
        val binding = this.binding
        val viewModel = this.viewModel

        binding.nameEditText.setText(viewModel.firstNameLiveData.value)
        binding.lastNameEditText.setText(viewModel.lastNameLiveData.value)
        binding.emailEditText.setText(viewModel.emailLiveData.value)
        binding.phoneNumberEditText.setText(viewModel.phoneNumberLiveData.value)
        binding.optInSwitch.isChecked = viewModel.offersOptInLiveData.value ?: false

        val socialLayout = binding.socialAccountsLayout
        // 8 is View.GONE and 0 is View.VISIBLE. The social section is hidden once Facebook is
        // connected; a null value counts as not connected, so the section shows.
        val socialVisibility = if (viewModel.isConnectedToFacebook.value == true) 8 else 0
        socialLayout.visibility = socialVisibility

        val deleteButton = binding.deleteAccount
        // The delete button shows only when accountDeletionEnabled is exactly true.
        val deleteVisibility = if (viewModel.accountDeletionEnabled.value == true) 0 else 8
        deleteButton.visibility = deleteVisibility

        // The password fields start empty on every bind, which lets validateInputs accept a save
        // with no password change.
        binding.currentPasswordEditText.setText("")
        binding.newPasswordEditText.setText("")
    }

    /**
     * postValue delivers on the main thread later, so reading a LiveData value right after an edit
     * may still give the earlier text.
     */
    private fun setupTextWatchers() {
        val binding = this.binding
        binding.connectFacebookLayout.setOnClickListener { onConnectFacebookClicked(it) }
        binding.signOutButton.setOnClickListener { onSignOutClicked(it) }
        // The delete-account button opens the phone check and delete dialog, not a phone editor.
        binding.deleteAccount.setOnClickListener { onPhoneChangeClicked(it) }
        binding.currentPasswordEditText.addOnTextChangedListener { text, _, _, _ ->
            viewModel.currentPasswordLiveData.postValue(text.toString()) }
        binding.newPasswordEditText.addOnTextChangedListener { text, _, _, _ -> viewModel.newPasswordLiveData.postValue(text.toString()) }
        binding.optInSwitch.setOnCheckedChangeListener { view, isChecked -> onNotificationToggled(view, isChecked) }
        binding.nameEditText.addOnTextChangedListener { text, _, _, _ -> viewModel.firstNameLiveData.postValue(text.toString()) }
        binding.lastNameEditText.addOnTextChangedListener { text, _, _, _ -> viewModel.lastNameLiveData.postValue(text.toString()) }
        binding.emailEditText.addOnTextChangedListener { text, _, _, _ -> viewModel.emailLiveData.postValue(text.toString()) }
        binding.phoneNumberEditText.addOnTextChangedListener { text, _, _, _ -> viewModel.phoneNumberLiveData.postValue(text.toString()) }
        binding.currentPasswordEditText.addOnTextChangedListener { text, _, _, _ -> viewModel.currentPasswordLiveData.postValue(text.toString()) }
        binding.newPasswordEditText.addOnTextChangedListener { text, _, _, _ -> viewModel.newPasswordLiveData.postValue(text.toString()) }
    }

    private fun onConnectFacebookClicked(view: View) {
        connectWithFacebook()
    }

    /**
     * Nothing shows if there is no context or createConfirmDialog returns null. On confirm,
     * signOut runs, and signOutCompleted then finishes the activity with a result.
     */
    private fun onSignOutClicked(view: View) {
        this.context?.let { ctx ->
            ctx.createConfirmDialog(
                getString(R.string.label_are_you_sure_sign_out),
                { _, _ ->
                    viewModel.signOut()
                }
            )?.show()
        }
    }

    private fun onPhoneChangeClicked(view: View) {
        showPhoneChangeDialog()
    }

    private fun onNotificationToggled(view: CompoundButton, isChecked: Boolean) {
        viewModel.offersOptInLiveData.postValue(isChecked)
    }

    /**
     * Nothing is saved unless validateInputs passes.
     */
    private fun saveAccount() {
        if (validateInputs()) {
            val model = viewModel
            // A changed phone number has to be verified by OTP before the profile is saved
            if (model.repository.isSignedIn()) {
                // A null phoneNumberChanged counts as unchanged, and a null phoneVerified counts
                // as unverified. For example, a signed-in user with an edited phone and
                // phoneVerified false goes to OTP, and the profile is not saved yet. If
                // updateUserPhone returns null, the save ends with no message.
                if (model.phoneNumberChanged.value == true && model.phoneVerified.value != true) {
                    openOtpVerification(
                        viewModel.updateUserPhone(binding.phoneNumberEditText.text.toString()) ?: return
                    )
                    return
                }
            }
            val binding = this.binding
            // Blank passwords are passed as they are. validateInputs lets both be blank when no
            // password change is wanted.
            model.updateProfile(
                binding.nameEditText.text.toString(),
                binding.lastNameEditText.text.toString(),
                binding.phoneNumberEditText.text.toString(),
                binding.currentPasswordEditText.text.toString(),
                binding.newPasswordEditText.text.toString(),
                binding.optInSwitch.isChecked()
            )
        }
    }

    /**
     * Uses setValue rather than postValue, so the values are in place when saveAccount runs next
     * and its OTP check passes. This must run on the main thread.
     */
    private fun prepareSave() {
        viewModel.phoneNumberLiveData.value = binding.phoneNumberEditText.text.toString()
        viewModel.phoneVerified.value = true
    }

    /**
     * The first failing check wins and shows one toast, and isBlank treats whitespace-only text as
     * empty. For example, name, last name and phone filled with both passwords blank returns true;
     * only the current password filled gives error_new_password_empty; only the new one filled
     * gives error_current_password_empty.
     */
    private fun validateInputs(): Boolean {
        val binding = this.binding
        return when {
            binding.nameEditText.text.toString().isBlank() -> {
                this.showFragmentToast(R.string.error_first_name_empty)
                false
            }

            binding.lastNameEditText.text.toString().isBlank() -> {
                this.showFragmentToast(R.string.error_last_name_empty)
                false
            }

            binding.phoneNumberEditText.text.toString().isBlank() -> {
                this.showFragmentToast(R.string.error_phone_no_empty)
                false
            }

            binding.currentPasswordEditText.text.toString().isBlank() && binding.newPasswordEditText.text.toString().isBlank() -> true

            binding.currentPasswordEditText.text.toString().isBlank() -> {
                this.showFragmentToast(R.string.error_current_password_empty)
                false
            }

            binding.newPasswordEditText.text.toString().isBlank() -> {
                this.showFragmentToast(R.string.error_new_password_empty)
                false
            }

            else -> true
        }
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
     * formValidity drives the save item, the delete event drives OTP navigation, and
     * signOutCompleted closes the screen.
     */
    private fun bindViewModel() {
        val vm = viewModel

        vm.formValidity.observe(viewLifecycleOwner) { enabled ->
            updateSaveMenuEnabled(enabled)
        }
        vm.getDeleteAccountEvent().observe(viewLifecycleOwner) { deletion ->
            handleAccountDeletion(deletion)
        }
        vm.signOutCompleted.observe(viewLifecycleOwner) {
            finishWithResult()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OTP_VERIFICATION_REQUEST) {
            kotlin.run {
                // Only RESULT_OK resumes the save. prepareSave marks the phone as verified
                // first, so saveAccount passes its OTP check and goes on to updateProfile instead
                // of opening OTP verification again.
                if (resultCode == Activity.RESULT_OK) {
                    prepareSave()
                    saveAccount()
                }
            }
        } else if (data != null) {
            // Other results are forwarded only when data is not null and resultCode is not 0
            // (RESULT_CANCELED). A cancelled Facebook login therefore never reaches the
            // CallbackManager.
            kotlin.run {
                if (resultCode != 0) {
                    forwardActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the framework does not call onCreateOptionsMenu, and saveMenuItem stays
        // null.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.account, menu)
        // The item starts with the disabled tint, then takes the current form validity. Later
        // values arrive through the observer in bindViewModel.
        saveMenuItem = menu.findItem(R.id.account_save_menu)
        saveMenuItem?.let {
            this.context?.let { context ->
                it.tintMenuItemTitle(
                    ContextCompat.getColor(
                        context,
                        R.color.colorGreenCyan
                    )
                )
            }
        }
        // Applies whatever formValidity holds when the menu is created. The item may be created
        // after the observer has already fired.
        updateSaveMenuEnabled(viewModel.formValidity.value)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The viewBinding delegate inflates the layout; this returns its root.
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Other items return false, so the host can handle them.
        if (item.itemId != R.id.account_save_menu) return false
        saveAccount()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the state and consent messages, and connects the view model's backAction and
        // fallbackAction to this fragment's handlers.
        viewModel.run {
            loadInitialState()
            loadConsentMessages()
            backAction = this@AccountFragment::onFacebookConnected
            fallbackAction = this@AccountFragment::onMyUserUpdated
        }
        // The order matters: toggles, then the fields are filled, then the listeners are attached,
        // then the observers start. Attaching the listeners earlier would echo the initial values
        // back into the view model.
        setupPasswordToggles()
        bindUserFields()
        setupTextWatchers()
        bindViewModel()
    }
}

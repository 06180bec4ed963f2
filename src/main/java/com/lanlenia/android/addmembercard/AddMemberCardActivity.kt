/*
 * Runs the add-member-card flow in one fragment container: first a scan-or-type screen, then a
 * terms screen. The fragments call back through AddMemberCardContractView and
 * OnTermAndConditionClick. The activity passes the work on to AddMemberCardViewModel, whose
 * cardNumber holds the number between the two steps. Terms that arrive on termsResult are pushed
 * into the terms fragment, and a value on cardResult ends the activity with RESULT_OK. The card
 * number is written to the saved-instance bundle and read back when the activity is recreated.
 */
package com.lanlenia.android.addmembercard

import android.app.Activity
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import chat.PermissionChecker
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.addmembercard.entity.TermCondition
import com.lanlenia.android.common.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui4.addFragment
import app.ui4.findFragment
import app.ui4.setActionBarEnabled
import app.promise.Promise

@AndroidEntryPoint
class AddMemberCardActivity : Hilt_AddMemberCardActivity<AddMemberCardViewModel>(), AddMemberCardContractView,
    MemberCardTermsFragment.OnTermAndConditionClick {
    override val viewModel: AddMemberCardViewModel by viewModels()
    /**
     * Bundle key under which both onSaveInstanceState overloads store the card number and onCreate
     * reads it back.
     */
    private val barcodeKey = "memberCardBarcode"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setUpToolbar()
        setActionBarEnabled()
        title = getString(R.string.title_add_member_card)

        // A non-null saved state means the activity is being recreated: the stored card number is
        // restored and no new AddMemberCardFragment is added.
        var showAddFragment = true
        if (savedInstanceState != null) {
            // check for existing scanned card
            viewModel.cardNumber = savedInstanceState.getString(barcodeKey)
            showAddFragment = false
        }

        if (showAddFragment) {
            addFragment(AddMemberCardFragment.newInstance(),
                R.id.fragment_container,
                true
            )
        }

        // Terms requested through loadTerms arrive here. A value on cardResult, set after
        // registerCard succeeds, closes the screen.
        viewModel.termsResult.observe(this) { term ->
            showTerms(term)
        }
        viewModel.cardResult.observe(this) {
            finishWithResult(it)
        }

    }

    /**
     * A null term or a null condition leaves the terms fragment untouched, so its buttons stay
     * hidden. When a condition is present, the lookup must return a MemberCardTermsFragment,
     * because the cast is unchecked.
     */
    private fun showTerms(term: TermCondition?) {
        val fragment: Fragment? =
            findFragment(MemberCardTermsFragment::class.java.toString())
        term?.condition?.let { terms ->
            (fragment as MemberCardTermsFragment).setTermsText(terms)
            fragment.setButtonsVisible(true)
            fragment.setProgressVisible(false)
        }
    }

    /**
     * The caller gets RESULT_OK with no data intent, because the registration payload is not
     * passed on.
     */
    private fun finishWithResult(it: Any?) {
        setResult(Activity.RESULT_OK)
        finish()
        setLoadingVisible(false)
    }

    /**
     * Sets the terms fragment's progress bar when that fragment is found; the safe cast skips the
     * call if it is missing.
     */
    override fun setLoading(isLoading: Boolean) {
        val fragment: Fragment? =
            findFragment(MemberCardTermsFragment::class.java.toString())
        (fragment as? MemberCardTermsFragment)?.setProgressVisible(isLoading)
        setLoadingVisible(false)
    }

    /**
     * The help item gets a chat connector from the view model and connects it. On success it asks
     * the returned PermissionChecker to check permissions against this activity. Any other item
     * returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.help_menu) {
            viewModel.getChatUI(this)
                .connect(this)
                .addSuccessListener { task, connector ->
                    openChatUI(task, connector)
                }
            return true
        }
        return false
    }

    private fun openChatUI(task: Promise<*>, it: PermissionChecker) {
        it.checkPermission(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.help, menu)
        return true
    }

    /**
     * Both overloads store the same value, so a null card number is saved as null and comes back
     * as null in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putString(barcodeKey, viewModel.cardNumber);
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(barcodeKey, viewModel.cardNumber)
    }

    override fun saveCardNumber(memberCard: String) {
        viewModel.cardNumber = memberCard
    }

    override fun showTermsScreen() {
        title = getString(R.string.label_term_and_condition)
        addFragment(MemberCardTermsFragment.newInstance(),
            R.id.fragment_container,
            true
        )
    }


    override fun loadTerms() {
        viewModel.loadTerms()
    }

    /**
     * Accepting registers the number kept in the view model; if no number was saved, nothing
     * happens. Declining finishes without calling setResult, so the caller sees the default
     * cancelled result.
     */
    override fun onTermsDecision(accepted: Boolean) {
        if (accepted) {
            val cardNumber = viewModel.cardNumber
            cardNumber?.let { viewModel.registerCard(it) }
        } else {
            finish()
        }
    }

    /**
     * When the scan fragment is found, its camera is stopped before the activity finishes;
     * otherwise the default back handling applies.
     */
    override fun onBackPressed() {
        val fragment: Fragment? =
            findFragment(AddMemberCardFragment::class.java.toString()
            )
        if (fragment is AddMemberCardFragment) {
            fragment.stopScanner()
            finish()
        } else {
            super.onBackPressed()
        }
    }
}

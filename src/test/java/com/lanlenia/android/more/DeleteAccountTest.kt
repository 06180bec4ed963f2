package com.lanlenia.android.more

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStandIn
import com.lanlenia.android.authentication.Accounts
import com.lanlenia.android.more.account.AccountActivity
import com.lanlenia.android.more.account.AccountFragment
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Deleting the account: the backend texts an OTP to the account's phone; entering it deletes the account, a wrong code does not. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** The signed-in user confirms the deletion; the OTP screen opens on the code texted to the phone. */
    private fun openDeletionOtp(): AccountActivity {
        Accounts.signedIn(app, backend, "ann@example.com", phone = "0812345678")
        val activity = Robolectric.buildActivity(AccountActivity::class.java, Intent(app, AccountActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcvAccountNavHostFragment) as NavHostFragment
        // The confirm button of the delete-account dialog (a Compose dialog) runs this.
        (host.childFragmentManager.fragments.first() as AccountFragment).viewModel.onDeleteAccountClicked()
        Accounts.idleUntil { backend.lastOtp() != null && activity.findViewById<View>(R.id.hiddenInput) != null }
        return activity
    }

    @Test
    fun deletesTheAccountWithTheOtp() {
        val activity = openDeletionOtp()
        activity.findViewById<EditText>(R.id.hiddenInput).setText(backend.lastOtp())
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.resendButton).performClick() // the screen's submit
        Accounts.idleUntil { backend.user("ann@example.com") == null }
        assertNull(backend.user("ann@example.com"))
    }

    @Test
    fun aWrongCodeKeepsTheAccount() {
        val activity = openDeletionOtp()
        val wrong = if (backend.lastOtp() == "000000") "111111" else "000000"
        activity.findViewById<EditText>(R.id.hiddenInput).setText(wrong)
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.resendButton).performClick()
        Accounts.idleUntil { activity.findViewById<EditText>(R.id.hiddenInput).text.isEmpty() }
        assertTrue(backend.requests().contains("POST m1/user/delete/otp/verify"))
        assertEquals("", activity.findViewById<EditText>(R.id.hiddenInput).text.toString()) // cleared for another try
        assertNotNull(backend.user("ann@example.com"))
    }
}

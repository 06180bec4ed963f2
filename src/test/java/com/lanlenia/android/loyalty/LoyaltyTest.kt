/*
 * Covers the signed-in member's loyalty screens against a local backend. These are the member
 * card, registering or linking rewards at sign-in, the elite card's QR code, adding a member card,
 * using and sharing card benefits, the rewards balance with unbinding, and the binding web page.
 * Each test starts a backend, points the app at it and signs a shopper in. The session and token
 * getters reread the stored user on every use, and Accounts.call uses that token to set backend
 * state directly before a screen opens. Helpers move from screen to screen by starting the intent
 * that the previous step recorded.
 */
package com.lanlenia.android.loyalty

import backend.BackendStandIn
import app.common.HeaderKeys
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lanlenia.android.addmembercard.AddMemberCardActivity
import com.lanlenia.android.authentication.Accounts
import com.lanlenia.android.benefits.addfriendbenefit.AddFriendBenefitActivity
import com.lanlenia.android.benefits.detail.BenefitDetailActivity
import com.lanlenia.android.benefits.entity.MemberCard
import com.lanlenia.android.benefits.entity.MemberCardDetail
import com.lanlenia.android.benefits.sharebenefit.ShareBenefitActivity
import com.lanlenia.android.common.entity.PizzaConfig
import com.lanlenia.android.common.entity.UserManagerImpl
import com.lanlenia.android.inbox.ComposeScreen
import com.lanlenia.android.loyaltymember.LoyaltyLinkActivity
import com.lanlenia.android.loyaltymember.ZenviTixActivity
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.more.rrbalance.RRBalanceActivity
import com.lanlenia.android.qrcodepoint.QRcodePointActivity
import com.lanlenia.android.rabbit.ui.memberbinding.RabbitMemberBindingWebViewActivity
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import storage.PreferenceStorageImpl
import storage.UserSessionStorageImpl
import ui.extensions.lastClickTime
import android.view.View
import com.lanlenia.android.loyaltymember.LoyaltyMemberActivity
import com.lanlenia.android.loyaltymember.LoyaltyRegisterActivity
import com.lanlenia.android.loyaltymember.LoyaltyLinkSuccessActivity
import android.os.Looper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.minorfoodgroup.one1112.one.R
import org.junit.Assert.assertEquals
import com.lanlenia.android.orders.Shopper
import com.lanlenia.android.orders.waitFor
import com.lanlenia.android.start.PhoneHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The signed-in member's loyalty card and rewards, as the backend keeps them. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn
    private lateinit var shopper: Shopper
    /**
     * This is a getter, not a stored value: each use builds a new UserManagerImpl over the stored
     * session. It therefore sees changes that the app or clear() made since the last read.
     */
    private val session get() = UserManagerImpl(UserSessionStorageImpl(app))
    /**
     * Fails with a null error when no access token is stored, for example right after
     * session.clear().
     */
    private val token get() = session.accessToken!!.accessToken

    @Before
    fun signIn() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
        // The signed-in shopper supplies the email, user id and orders that later steps use.
        shopper = Shopper(app, backend).signIn()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun memberCardShowsTheMemberFromTheLoyaltyList() {
        val card = Robolectric.buildActivity(LoyaltyMemberActivity::class.java).setup().get()
        waitFor { PhoneHost.texts(card).contains("Ann Lee") }
        // This checks that the shown member came from the loyalty list request.
        assertTrue(backend.requests().contains("GET m1/loyalty/list"))
    }

    /** Signs out, then signs in again from the More tab; returns the screen the sign-in leads to. */
    private fun signInFromTheMoreTab(): Intent {
        session.clear() // signed out; the backend setting goes with the session
        PhoneHost.useBackend(app, backend.baseUrl())
        val main = moreTab()
        main.findViewById<View>(R.id.btMoreSignIn).performClick()
        // The sign-in screen is started from the intent the More tab recorded. The looper is then
        // idled so its views are ready before the fields are filled.
        val signIn = PhoneHost.start(shadowOf(main).nextStartedActivity).get()
        shadowOf(Looper.getMainLooper()).idle()
        signIn.findViewById<EditText>(R.id.emailInput).setText(shopper.email)
        signIn.findViewById<EditText>(R.id.passwordInput).setText("secret1")
        signIn.findViewById<View>(R.id.signInButton).performClick()
        // The screen after sign-in depends on the backend's loyalty state: the register screen for
        // a non-member, the link screen for someone who joined at a store.
        return PhoneHost.awaitNextActivity(app)!!
    }

    /** Taps the confirm button of the register or link screen; returns the screen it leads to. */
    private fun confirm(next: Intent): Intent {
        val screen = PhoneHost.start(next).get()
        screen.findViewById<View>(R.id.confirmButton).lastClickTime = 0L // the guard's time is app-wide and outlives a test
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's double-tap guard
        // The click is accepted only after the guard reset and the one-second idle above; without
        // them it could be dropped as a repeated tap.
        screen.findViewById<View>(R.id.confirmButton).performClick()
        // Returns the intent the confirm button started. Tests check its class, and the link test
        // then starts it.
        return PhoneHost.awaitNextActivity(app)!!
    }

    @Test
    fun nonMemberSigningInFromTheMoreTabRegistersForRewards() {
        val next = signInFromTheMoreTab()
        assertEquals(LoyaltyRegisterActivity::class.java.name, next.component!!.className)
        val success = confirm(next)
        assertEquals(LoyaltyLinkSuccessActivity::class.java.name, success.component!!.className)
        // Registering must create the loyalty record on the backend through m1/loyalty/create.
        assertTrue(backend.requests().contains("POST m1/loyalty/create"))
    }

    @Test
    fun memberWhoJoinedAtAStoreLinksTheRewardsCardAtSignInAndTheSuccessScreenLeadsToTheMenu() {
        // The phone number is set on the profile before the store join and the sign-in, so the
        // join matches this shopper.
        Accounts.call(backend, "m1/my_user", """{"phone_number":"0812345678"}""", token)
        backend.joinAtStore("0812345678") // the shopper's phone number, at a store's till
        val next = signInFromTheMoreTab()
        // Because a store join exists for the shopper's number, sign-in leads to the link screen
        // rather than the register screen.
        assertEquals(LoyaltyLinkActivity::class.java.name, next.component!!.className)
        val success = confirm(next)
        assertEquals(LoyaltyLinkSuccessActivity::class.java.name, success.component!!.className)
        assertTrue(backend.requests().contains("POST m1/loyalty/create"))

        val screen = PhoneHost.start(success).get()
        // The done label is read from the app's resources, so the test follows whatever text the
        // app uses.
        val done = app.getString(R.string.label_loyalty_link_success_done)
        ComposeScreen.awaitFrames { done in ComposeScreen.texts(screen) }
        ComposeScreen.click(screen, done)
        assertEquals(MainActivity::class.java.name, PhoneHost.awaitNextActivity(app)!!.component!!.className)
        // Tapping done must both start the main screen and finish the success screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun eliteMemberOpensTheQrCodeOfTheCard() {
        Accounts.call(backend, "m1/loyalty/create", """{"brand":"1112D"}""", token) // activated on the elite card's web page
        val card = Robolectric.buildActivity(LoyaltyMemberActivity::class.java).setup().get()
        // The QR button appears only after the card has loaded as elite, so the test waits for it
        // to become visible.
        waitFor { card.findViewById<View>(R.id.show_qr_btn).visibility == View.VISIBLE }
        card.findViewById<View>(R.id.show_qr_btn).performClick()
        val next = PhoneHost.awaitNextActivity(app)!!
        assertEquals(ZenviTixActivity::class.java.name, next.component!!.className)

        val qr = PhoneHost.start(next).get()
        // The Compose screen draws only on frames, so the test waits frame by frame until an
        // eight-digit code appears after the qrcode request.
        ComposeScreen.awaitFrames { ComposeScreen.texts(qr).any { it.matches(Regex("\\d{8}")) } }
        assertTrue(backend.requests().contains("GET m1/loyalty/members/bond/qrcode"))
        assertTrue(ComposeScreen.texts(qr).any { it.startsWith("Expires in 0") })
    }

    @Test
    fun memberCardIsAddedOnceItsTermsAreAccepted() {
        val add = Robolectric.buildActivity(AddMemberCardActivity::class.java).setup().get()
        // Sixteen digits, which is above the fifteen-digit minimum tested below.
        add.findViewById<EditText>(R.id.cardNumberTextView).setText("1234567890123456")
        add.findViewById<View>(R.id.addButton).performClick()
        // The terms appear only after the add request succeeds, and their text comes from the
        // backend.
        waitFor { add.findViewById<TextView>(R.id.termsConditionTextView)?.text?.toString() == "Valid at all stores." }
        add.findViewById<View>(R.id.acceptButton).performClick()
        waitFor { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // The card's backend details now include privileges, which shows that accepting the terms
        // paired the card.
        assertTrue(Accounts.call(backend, "m1/card_details", """{"card_number":"1234567890123456"}""", token).contains("privilege"))
    }

    @Test
    fun aCardNumberShorterThanFifteenDigitsCannotBeAdded() {
        val add = Robolectric.buildActivity(AddMemberCardActivity::class.java).setup().get()
        // Fourteen digits is one short of the minimum, so the add button must stay disabled.
        add.findViewById<EditText>(R.id.cardNumberTextView).setText("12345678901234")
        assertFalse(add.findViewById<View>(R.id.addButton).isEnabled)
    }

    /** A member card paired on the backend, kept in the session as the app keeps the member's cards. */
    private fun memberCard(number: Long): Long {
        Accounts.call(backend, "m1/pair_card", """{"card_number":"$number"}""", token)
        val detail = Gson().fromJson(Accounts.call(backend, "m1/card_details", """{"card_number":"$number"}""", token), MemberCardDetail::class.java)
        session.memberCards = mutableListOf(MemberCard(number, detail))
        return number
    }

    /**
     * Opens the benefit detail screen for one benefit type of one card, passed as the extras
     * benefit_type and card_number.
     */
    private fun openBenefit(type: String, card: Long) = Robolectric.buildActivity(BenefitDetailActivity::class.java,
        Intent(app, BenefitDetailActivity::class.java).putExtra("benefit_type", type).putExtra("card_number", card)).setup().get()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun benefitIsUsedAsAQrCodeAtTheStore() {
        val card = memberCard(1234567890123456)
        val detail = openBenefit("dine_in", card)
        waitFor { detail.findViewById<TextView>(R.id.benefitTitleTextView).text.toString() == "Dine-in discount" }
        detail.findViewById<View>(R.id.benefitUseNowButton).performClick()
        val next = PhoneHost.awaitNextActivity(app)!!
        assertEquals(QRcodePointActivity::class.java.name, next.component!!.className)

        val qr = PhoneHost.start(next).get()
        assertTrue(qr.findViewById<TextView>(R.id.codeTextView).text.startsWith("CP"))
        // The code shows through its scan frame: the middle of the view has dark modules.
        val code = qr.findViewById<View>(R.id.barcodeImageView)
        // Draws the view into an ARGB bitmap of the view's own size so pixel colours can be read.
        val bitmap = Bitmap.createBitmap(code.width, code.height, Bitmap.Config.ARGB_8888).also { code.draw(Canvas(it)) }
        // Scans the middle row from a quarter to three quarters of the width; a red channel below
        // 64 counts as dark. For a 400 by 400 view, that is x from 100 to 299 at y 200.
        assertTrue((code.width / 4 until code.width * 3 / 4).any { Color.red(bitmap.getPixel(it, code.height / 2)) < 64 })
        // Its quiet zone keeps the corner squares inside the frame (10-90 %): nothing dark left of it.
        assertTrue((code.height / 16 until code.height * 15 / 16).none { Color.red(bitmap.getPixel(code.width * 8 / 100, it)) < 64 })
        val privilege = JsonParser.parseString(Accounts.call(backend, "m1/card_details", """{"card_number":"$card"}""", token)).asJsonObject["privilege"]
        // After the code is shown, the backend reports three dine-in privileges left on the card.
        assertEquals(3, privilege.asJsonObject["dine_in_privilege_left"].asInt)
    }

    @Test
    fun benefitIsSharedWithAFriendAddedToTheCard() {
        val card = memberCard(1234567890123456)
        val detail = openBenefit("take_away", card)
        // Share first opens the share screen; its add-friend entry then leads to the friend form.
        detail.findViewById<View>(R.id.benefitShareButton).performClick()
        val share = PhoneHost.start(PhoneHost.awaitNextActivity(app)!!).get()
        share.findViewById<View>(R.id.addFriendTextView).performClick()
        val next = PhoneHost.awaitNextActivity(app)!!
        assertEquals(AddFriendBenefitActivity::class.java.name, next.component!!.className)

        val addFriend = PhoneHost.start(next).get()
        addFriend.findViewById<EditText>(R.id.addFriendNameEditText).setText("Bob")
        addFriend.findViewById<EditText>(R.id.addFriendNumberEditText).setText("0898765432")
        addFriend.findViewById<View>(R.id.addFriendButton).performClick()
        // Idling lets the confirmation dialog appear before its positive button is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { addFriend.isFinishing }

        // Sharing again must open the share screen, which now lists the added friend's number.
        detail.findViewById<View>(R.id.benefitShareButton).performClick()
        val again = PhoneHost.awaitNextActivity(app)!!
        assertEquals(ShareBenefitActivity::class.java.name, again.component!!.className)
        val shareAgain = PhoneHost.start(again).get()
        assertEquals("0898765432", shareAgain.findViewById<TextView>(R.id.friend1NumberTextView).text.toString())
        shareAgain.findViewById<View>(R.id.shareBenefitButton).performClick()
        // Waits for both the backend's SMS record to the friend's number and the shown success
        // dialog before confirming that dialog.
        waitFor { backend.messages().any { it.startsWith("SMS to 0898765432") } && ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shareAgain.isFinishing }
    }

    /** A rotation while the friend's confirmation shows: the form asks again, and that OK adds the friend. */
    @Test
    fun aFriendIsAddedAfterARotationDuringTheConfirmation() {
        val card = memberCard(1234567890123456)
        openBenefit("take_away", card).findViewById<View>(R.id.benefitShareButton).performClick()
        PhoneHost.start(PhoneHost.awaitNextActivity(app)!!).get().findViewById<View>(R.id.addFriendTextView).performClick()
        val addFriend = PhoneHost.start(PhoneHost.awaitNextActivity(app)!!)
        addFriend.get().findViewById<EditText>(R.id.addFriendNameEditText).setText("Bob")
        addFriend.get().findViewById<EditText>(R.id.addFriendNumberEditText).setText("0898765432")
        addFriend.get().findViewById<View>(R.id.addFriendButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() stands for a rotation while the confirmation dialog is open.
        addFriend.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The recreated screen does not keep the old dialog showing, so the add button is tapped
        // again to ask once more.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        addFriend.get().findViewById<View>(R.id.addFriendButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { addFriend.get().isFinishing }
        // Finding the friend's number among the card's phones shows that the second confirmation
        // added the friend.
        val phones = JsonParser.parseString(Accounts.call(backend, "m1/card_details", """{"card_number":"$card"}""", token)).asJsonObject["phones"]
        assertTrue(phones.toString(), phones.toString().contains("0898765432"))
    }

    /** The More tab of the main screen, as the bottom navigation opens it. */
    private fun moreTab(): MainActivity {
        // headerKeyB carries the bottom-navigation item that the main screen opens on.
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra(HeaderKeys.headerKeyB, R.id.navigation_more)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun rabbitRewardsBalanceShowsThePointsEarnedAndUnbindingReturnsToTheMoreTab() {
        PreferenceStorageImpl(app).setPizzaConfig(PizzaConfig().apply { rabbitRewardEnabled = true }) // as the splash stores it
        // Paying for a placed order earns points on the backend. Their count is read back so it
        // can be compared with the balance screen.
        backend.pay(shopper.placeOrder())
        val points = backend.points(shopper.userId)
        assertTrue(points > 0)
        // The backend binding comes before the session change below; both are needed for the More
        // tab to open the balance screen.
        Accounts.call(backend, "m1/loyalty/create", """{"brand":"PZ"}""", token) // binds Rabbit Rewards on the backend
        session.user = session.user!!.apply { rabbitId = "RR-1" } // a member bound to Rabbit Rewards
        val main = moreTab()
        main.findViewById<View>(R.id.layoutMember).performClick() // the Rabbit Rewards entry of the More tab
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(RRBalanceActivity::class.java.name, next.component?.className)
        val balance = Robolectric.buildActivity(RRBalanceActivity::class.java, next).setup().get()
        // The balance screen must show the same number the backend holds, in the form "N points".
        waitFor { PhoneHost.texts(balance).contains("$points points") }
        assertFalse(balance.isFinishing)

        balance.findViewById<View>(R.id.secondaryButton).performClick() // unbind
        shadowOf(Looper.getMainLooper()).idle()
        // Unbinding asks for confirmation first, and the positive button is identified by its
        // label before it is pressed.
        val unlink = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Yes, unlink Rabbit Rewards", unlink.text.toString())
        unlink.performClick()
        waitFor { balance.isFinishing }
        assertTrue(backend.requests().contains("POST m1/rabbit_reward/unbind"))
        // After unbinding, the main screen is started on the More tab. The default of 0 is
        // returned when the extra is missing, which fails this check.
        assertEquals(R.id.navigation_more, shadowOf(balance).nextStartedActivity.getIntExtra(HeaderKeys.headerKeyB, 0))
    }

    @Test
    fun rabbitBindingPageOpensFromTheMoreTabRefreshesTheProfileAndClosesWhenDone() {
        PreferenceStorageImpl(app).setPizzaConfig(PizzaConfig().apply { rabbitRewardEnabled = true }) // as the splash stores it
        val main = moreTab()
        main.findViewById<View>(R.id.layoutMember).performClick() // the Rabbit Rewards entry, no Rabbit account bound yet
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(RabbitMemberBindingWebViewActivity::class.java.name, next.component?.className)
        val page = Robolectric.buildActivity(RabbitMemberBindingWebViewActivity::class.java, next).setup().get()
        val web = page.findViewById<WebView>(R.id.webview)
        // The loaded page address carries the access token, so the web page acts for the signed-in
        // user.
        assertTrue(shadowOf(web).lastLoadedUrl.contains("token=$token"))
        // Profile reads are counted before the page callback, so the wait below can detect a new
        // read.
        val profileReads = backend.requests().count { it == "GET m1/my_user" }
        // The first callback, for the final page without the close parameter, must trigger a fresh
        // profile read. The second, with close=true, must finish the screen with RESULT_OK.
        shadowOf(web).webViewClient.onPageFinished(web, "https://rewards-uat.rabbit.co.th/v1/partners/UAT_PARTNER_ID/final")
        waitFor { backend.requests().count { it == "GET m1/my_user" } > profileReads }
        shadowOf(web).webViewClient.onPageFinished(web, "https://rewards-uat.rabbit.co.th/v1/partners/UAT_PARTNER_ID/final?close=true")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }
}

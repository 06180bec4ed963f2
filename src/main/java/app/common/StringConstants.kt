/*
 * Gathers the app's string keys in two kinds: values that decode builds from fixed numbers when
 * the object first loads, and plain preference, bundle and session key names used as written. Some
 * plain names are aliases of one another or of PreferenceKey, so callers using different names
 * read and write the same entry. The nested objects are separate classes, each initialized only
 * when first touched, so StringConstantsGroup's decodes do not run when StringConstants loads.
 */
package app.common

import app.strings.EncodedStrings.decode

object StringConstants {
    // Keys
    private const val B: Long = -30923178153689

    private const val C: Long = -31004782532313

    private const val D: Long = -31060617107161

    private const val E: Long = -31129336583897

    private const val F: Long = -31198056060633

    private const val G: Long = -31266775537369

    private const val H: Long = -31387034621657

    private const val I: Long = -31511588673241

    private const val J: Long = -31584603117273

    private const val K: Long = -31657617561305

    private const val L: Long = -31717747103449

    private const val M: Long = -31777876645593

    private const val N: Long = -31825121285849

    private const val O: Long = -31923905533657

    private const val P: Long = -32035574683353

    private const val Q: Long = -32130063963865

    private const val R: Long = -32319042524889

    private const val S: Long = -32379172067033

    private const val T: Long = -32495136184025

    private const val U: Long = -32606805333721

    private const val V: Long = -32727064418009

    private const val W: Long = -32838733567705

    private const val X: Long = -32950402717401

    private const val Y: Long = -33074956768985

    private const val Z: Long = -33225280624345

    private const val A2: Long = -33332654806745

    private const val B2: Long = -33414259185369

    private const val C2: Long = -33538813236953

    /**
     * Initializers run in textual order, so these four decodes happen before any key below is
     * decoded.
     */
    init {
        // Decoded at class load; the results are not kept.
        decode(-31245300700889)
        decode(-31331200046809)
        decode(-31451459131097)
        decode(-32263207950041)
    }

    /**
     * Property letters do not follow constant letters: keyX comes from B and keyB2 from C, so find
     * a key's source number by its line here, not by its name.
     */
    val keyX: String = decode(B)

    val keyB2: String = decode(C)

    val keyS: String = decode(D)

    val keyK: String = decode(E)

    val keyU: String = decode(F)

    val keyH: String = decode(G)

    val keyC: String = decode(H)

    val keyW: String = decode(I)

    val keyO: String = decode(J)

    val keyG: String = decode(K)

    val keyD: String = decode(L)

    val keyB: String = decode(M)

    val keyV: String = decode(N)

    val keyM: String = decode(O)

    val keyA2: String = decode(P)

    val keyQ: String = decode(Q)

    val keyT: String = decode(R)

    val keyY: String = decode(S)

    val keyZ: String = decode(T)

    val keyN: String = decode(U)

    val keyL: String = decode(V)

    val keyR: String = decode(W)

    val keyP: String = decode(X)

    val keyJ: String = decode(Y)

    val keyE: String = decode(Z)

    val keyF: String = decode(A2)

    val keyI: String = decode(B2)

    /**
     * keyA is decoded last, from C2.
     */
    val keyA: String = decode(C2)

    // Preference and bundle key names the app chooses itself, named as their callers read them.
    // They are plain keys, not hidden text: the decoded keys above carry no names to match them by.
    // Where PreferenceKey already names the same value, the key is shared with it.
    const val CART_PREF = "cart_pref"
    const val CART_ITEMS_KEY = "cart_items_key"
    const val PIZZA_CONFIG_KEY = "pizza_config_key"
    const val FLAG_KEY = "flag_key"
    const val API_ENVIRONMENT_KEY = "api_environment_key"
    const val FIREBASE_REMOTE_CONFIG_KEY = "firebase_remote_config_key"
    const val FCM_REGISTRATION_TOKEN_KEY = "fcm_registration_token_key"
    const val SHOW_APP_RATING_DIALOG_KEY = "show_app_rating_dialog_key"
    const val SHOW_SUBSCRIBE_TO_OFFERS_DIALOG_KEY = "show_subscribe_to_offers_dialog_key"
    const val SHOULD_SHOW_OBJECT_TRACKER_KEY = "should_show_object_tracker_key"
    const val loggedInKey = "logged_in_key"
    const val savedLocationKey = "saved_location_key"
    const val lastLocationKey = "last_location_key"
    /**
     * lastLocation is the same string as lastLocationKey, so both names address one entry.
     */
    const val lastLocation = lastLocationKey
    /**
     * Shares the value of PreferenceKey.SELECTED_ADDRESS, so both names reach the same entry.
     */
    const val selectedAddress = PreferenceKey.SELECTED_ADDRESS
    const val onBoardingCompleted = PreferenceKey.onBoardingShown

    fun tempAddressKey() = "temp_address_key"
    fun addressKey() = "address_key"
    /**
     * Same key as savedAddressKey below, since both return PreferenceKey.DEFAULT_ADDRESS.
     */
    fun defaultAddressKey() = PreferenceKey.DEFAULT_ADDRESS
    /**
     * Returns the same text as CookieKeys.storeIdKey, so a value put under one name is found under
     * the other.
     */
    fun storeIdKey() = "store_id_key"
    fun notificationsEnabledKey() = "notifications_enabled_key"
    fun rewardsEnabledKey() = "rewards_enabled_key"
    fun verifiedKey() = "verified_key"
    fun rememberMeKey() = "remember_me_key"
    fun signedInKey() = "signed_in_key"
    fun emailKey() = "email_key"
    fun firstNameKey() = "first_name_key"
    fun lastNameKey() = "last_name_key"
    fun phoneNumberKey() = "phone_number_key"
    fun customerIdKey() = "customer_id_key"
    /**
     * brandsKey and brandsPreferenceKey return the same PreferenceKey value and can be used
     * interchangeably.
     */
    fun brandsKey() = PreferenceKey.brandsKey
    fun brandsPreferenceKey() = PreferenceKey.brandsKey
    fun locationKey() = PreferenceKey.locationKey
    fun locationSetKey() = "location_set_key"
    // The address onboarding's map saves is the default address the home menu reads (one key).
    fun savedAddressKey() = PreferenceKey.DEFAULT_ADDRESS

    /**
     * Keys of the user session preferences file.
     */
    object UserSession {
        const val USER_SESSION_PREF = "user_session_pref"
        const val USER_KEY = "user_key"
        const val ACCESS_TOKEN_KEY = "access_token_key"
        const val MEMBER_CARD_KEY = "member_card_key"
        const val MEMBER_CARDS_KEY = "member_cards_key"
        const val MEMBER_CARD_DETAILS_KEY = "member_card_details_key"
        const val STORED_STRING_KEY = "stored_string_key"
    }

    /**
     * Declares its own private B to H, which shadow the outer constants of the same names inside
     * this object. Its keys are decoded on first access to StringConstantsGroup, not when the
     * outer object loads.
     */
    object StringConstantsGroup {
        private const val B: Long = -1987983480537

        private const val C: Long = -2030933153497

        private const val D: Long = -2082472761049

        private const val E: Long = -2138307335897

        private const val F: Long = -2189846943449

        private const val G: Long = -2271451322073

        private const val H: Long = -2327285896921

        /**
         * Here too the letters differ: keyG comes from this object's B and keyA from its D.
         */
        val keyG: String = decode(B)

        val keyF: String = decode(C)

        val keyA: String = decode(D)

        val keyB: String = decode(E)

        val keyD: String = decode(F)

        val keyC: String = decode(G)

        val keyE: String = decode(H)
    }
}

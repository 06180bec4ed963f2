/*
 * Stores session data as JSON strings in a private preferences file, and every getter reads the
 * preferences again instead of caching. Objects are written through putObject and read back
 * through getObject, or through a typed Gson read for the generic list and map. Construction runs
 * a one-time migration that moves a single stored member card into the member card list and the
 * details map, then clears the single-card key. Reads through getObject that fail to parse are
 * logged and yield null instead of throwing.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import analytics.CrashLogger
import app.common.StringConstants
import app.model.RemoteConfigValue
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.benefits.entity.MemberCard
import com.lanlenia.android.benefits.entity.MemberCardDetail
import com.lanlenia.android.common.entity.AccessToken
import com.lanlenia.android.more.entity.ApiEnvironment
import java.util.TreeMap

/**
 * Handles fetching and writing of session data.
 */
class UserSessionStorageImpl(private val context: Context) : UserSessionStorage {
    /**
     * Fetched from the context on each access; all session reads and writes go through this one
     * file.
     */
    private val preferences: SharedPreferences
        @Synchronized get() {
            return context.getSharedPreferences(
                    StringConstants.UserSession.USER_SESSION_PREF, Context.MODE_PRIVATE)
        }

    private val gson: Gson by lazy {
        Gson()
    }

    /**
     * Has no backing field; declared before init, which assigns it.
     */
    var memberCard: MemberCard?
        get() = getObject(StringConstants.UserSession.MEMBER_CARD_KEY, MemberCard::class.java)
        set(memberCard) {
            putObject(StringConstants.UserSession.MEMBER_CARD_KEY, memberCard)
        }

    // Moves a single stored member card into the member card list and details
    init {
        // Read once into a local because the getter parses the stored JSON on every call.
        val card = memberCard
        if (card != null) {
            // An existing list is left as it is, so the card is added only when no list has been
            // stored yet.
            if (memberCards == null) {
                val memberCards: MutableList<MemberCard> = ArrayList()
                memberCards.add(card)
                setMemberCards(memberCards)
            }
            // The details map is rebuilt from this card alone and replaces any stored map; a card
            // without detail leaves the map empty.
            val memberCardDetails = TreeMap<Long, MemberCardDetail>()
            val memberCardDetail = card.memberCardDetail
            if (memberCardDetail != null) {
                memberCardDetails[card.cardNumber] = memberCardDetail
            }
            setMemberCardDetails(memberCardDetails)
            // Writing null stores the JSON text null, which Gson reads back as null, so the
            // migration does not run again on the next construction.
            memberCard = null
        }
    }

    /**
     * A missing key gives a null string, which Gson turns into null; a parse error is recorded and
     * also yields null.
     */
    fun <T> getObject(key: String, classOfT: Class<T>): T? {
        var value: T? = null
        try {
            value = gson.fromJson(preferences.getString(key, null), classOfT)
        } catch (exception: Exception) {
            CrashLogger.recordException(exception)
            // The stored value may hold a token or personal data, so only its length is logged
            val storedValue = preferences.getString(key, "") ?: ""
            CrashLogger.logTagged(key, "${storedValue.length} chars")
        }
        return value
    }

    override fun clear() {
        // Removes every session key, so the flag falls back to true, the stored string to empty
        // and the objects to null.
        preferences.edit().clear().apply()
    }

    override fun setMemberCards(memberCards: List<MemberCard>?) {
        putObject(StringConstants.UserSession.MEMBER_CARDS_KEY, memberCards)
    }

    override fun setMemberCardDetails(memberCardDetails: TreeMap<Long, MemberCardDetail>) {
        putObject(StringConstants.UserSession.MEMBER_CARD_DETAILS_KEY, memberCardDetails)
    }

    /**
     * A null value is stored as the text null rather than removing the key.
     */
    fun <T> putObject(key: String, value: T) {
        val gson = Gson()
        preferences.edit().putString(key, gson.toJson(value)).apply()
    }

    override val memberCards: MutableList<MemberCard>?
        get() {
            // The TypeToken keeps the element type, so the list holds MemberCard objects rather
            // than generic maps.
            val type = object : TypeToken<List<MemberCard>>() {}.type
            val memberCards = preferences.getString(
                    StringConstants.UserSession.MEMBER_CARDS_KEY, null)
                    ?: return null
            return gson.fromJson(memberCards, type)
        }
    override val memberCardDetails: TreeMap<Long, MemberCardDetail>
        get() {
            // Gson needs this type to read the keys back as Long card numbers.
            val type = object : TypeToken<TreeMap<Long, MemberCardDetail?>?>() {}.type
            val mcdString = preferences.getString(
                    StringConstants.UserSession.MEMBER_CARD_DETAILS_KEY, null)
                    ?: return TreeMap()
            return gson.fromJson(mcdString, type)
        }
    /**
     * Defaults to true until something writes false.
     */
    override var flag: Boolean
        get() = preferences.getBoolean(StringConstants.FLAG_KEY, true)
        set(flag) {
            preferences.edit().putBoolean(StringConstants.FLAG_KEY, flag).apply()
        }

    override fun getuser(): User? {
        return getObject(StringConstants.UserSession.USER_KEY, User::class.java)
    }

    override fun setUser(user: User?) {
        putObject(StringConstants.UserSession.USER_KEY, user)
    }

    /**
     * Reads as an empty string, not null, when nothing has been stored.
     */
    override var storedString: String?
        get() = preferences.getString(StringConstants.UserSession.STORED_STRING_KEY, "")
        set(value) {
            preferences.edit().let {
                it.putString(StringConstants.UserSession.STORED_STRING_KEY, value)
                it.apply()
            }
        }

    /**
     * Parsed on each read, so a corrupt entry is logged and returns null.
     */
    override val accessToken: AccessToken?
        get() = getObject(StringConstants.UserSession.ACCESS_TOKEN_KEY, AccessToken::class.java)

    override fun setAccessToken(accessToken: AccessToken?) {
        putObject(StringConstants.UserSession.ACCESS_TOKEN_KEY, accessToken)
    }

    override val apiEnvironment: ApiEnvironment?
        get() = getObject(StringConstants.API_ENVIRONMENT_KEY, ApiEnvironment::class.java)

    override fun setApiEnvironment(apiEnvironment: ApiEnvironment?) {
        putObject(StringConstants.API_ENVIRONMENT_KEY, apiEnvironment)
    }

    override val firebaseRemoteConfigValue: RemoteConfigValue?
        get() = getObject(StringConstants.FIREBASE_REMOTE_CONFIG_KEY, RemoteConfigValue::class.java)

    override fun setFirebaseRemoteConfigValue(firebaseRemoteConfigValue: RemoteConfigValue?) {
        putObject(StringConstants.FIREBASE_REMOTE_CONFIG_KEY, firebaseRemoteConfigValue)
    }
}

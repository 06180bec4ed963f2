/*
 * Contract for session data: the signed-in user, access token, API environment, remote config
 * value, member cards and their details, plus a flag and a stored string.
 */
package storage

import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.benefits.entity.MemberCard
import com.lanlenia.android.benefits.entity.MemberCardDetail
import com.lanlenia.android.common.entity.AccessToken
import com.lanlenia.android.more.entity.ApiEnvironment
import app.model.RemoteConfigValue
import java.util.TreeMap

interface UserSessionStorage {
    fun clear()
    val accessToken: AccessToken?
    val apiEnvironment: ApiEnvironment?
    val firebaseRemoteConfigValue: RemoteConfigValue?
    val memberCardDetails: TreeMap<Long, MemberCardDetail>
    val memberCards: MutableList<MemberCard>?
    var flag: Boolean
    /**
     * Returns null when no user has been stored.
     */
    fun getuser(): User?
    fun setUser(user: User?)
    var storedString: String?
    fun setAccessToken(accessToken: AccessToken?)
    fun setApiEnvironment(apiEnvironment: ApiEnvironment?)
    fun setFirebaseRemoteConfigValue(firebaseRemoteConfigValue: RemoteConfigValue?)
    fun setMemberCardDetails(memberCardDetails: TreeMap<Long, MemberCardDetail>)
    fun setMemberCards(memberCards: List<MemberCard>?)
}

/*
 * Serves benefit requests by forwarding each one to PizzaApi and handing the caller's handlers to
 * ResultCallback, so every network method returns at once and reports later. Member card lists and
 * stored card details go through UserManager instead of the network. Only member card detail
 * loading keeps its Call, in memberCardCall, so that each new load can cancel the previous request
 * if it has not been cancelled yet.
 */
package app.benefits

import net.lordatro.ResultCallback
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.lanlenia.android.benefits.entity.BenefitDetail
import com.lanlenia.android.benefits.entity.MemberCard
import com.lanlenia.android.benefits.entity.MemberCardDetail
import com.lanlenia.android.benefits.entity.ShareBenefitResult
import com.lanlenia.android.common.BenefitType
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.qrcodepoint.entity.Coupon
import com.lanlenia.retrofit.ErrorResponse
import app.network.api.PizzaApi
import retrofit2.Call
import storage.PreferenceStorage

/**
 * Each network method enqueues a PizzaApi call and passes its handler pair to ResultCallback.
 * Member card data is read and written through userManager.
 */
@Instrumented
class BenefitsRepositoryImpl(
    private val api: PizzaApi,
    private val cart: Cart,
    private val userManager: UserManager,
    gson: Gson,
    private val preferenceStorage: PreferenceStorage
) : BenefitsRepository {

    /**
     * Null until the first loadMemberCardDetail call; after that it always refers to the most
     * recently enqueued detail request.
     */
    private var memberCardCall: Call<MemberCardDetail>? = null

    override fun shareBenefit(
        id: Long,
        type: BenefitType,
        phoneNumber: String,
        successHandler: (ShareBenefitResult) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // The enum is sent as type.value rather than as the enum itself.
        this.api.shareBenefit(id, type.value, phoneNumber)
            .enqueue(ResultCallback(successHandler, failureHandler))
    }

    override fun getCoupon(
        id: Long,
        type: BenefitType,
        successHandler: (Coupon) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        this.api.getCoupon(id, type.value)
            .enqueue(ResultCallback(successHandler, failureHandler))
    }

    override fun getBenefitDetail(
        benefitType: BenefitType,
        successHandler: (BenefitDetail) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        api.getBenefitDetail(benefitType.value)
            .enqueue(ResultCallback(successHandler, failureHandler))
    }

    override fun getMemberCards(): List<MemberCard> {
        // A null list from userManager becomes an empty list, so callers never have to handle
        // null.
        return userManager.memberCards.orEmpty()
    }

    override fun registerPhone(
        id: Long,
        phoneName: String,
        phoneNumber: String,
        successHandler: (Void?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        api.addPhoneNumber(id, phoneName, phoneNumber)
            .enqueue(ResultCallback(successHandler, failureHandler))
    }

    override fun loadMemberCardDetail(
        id: Long,
        successHandler: (MemberCardDetail) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // Cancel a still running request before starting a new one
        memberCardCall?.let {
            // memberCardCall is only assigned after enqueue, so isExecuted is true here. The
            // isCanceled check keeps an already cancelled call from being cancelled again.
            if (it.isExecuted && !it.isCanceled) {
                it.cancel()
            }
        }

        // The new call is enqueued first and then stored, which lets the next load reach and
        // cancel it.
        this.memberCardCall = api.getMemberCardDetail(id).also {
            it.enqueue(ResultCallback(successHandler, failureHandler))
        }
    }

    override fun setMemberCardDetail(id: Long, detail: MemberCardDetail) {
        // Storage is delegated entirely to userManager; no network request is made.
        userManager.setMemberCardDetail(id, detail)
    }
}

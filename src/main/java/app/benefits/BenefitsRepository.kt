/*
 * Declares operations on benefits and member cards. Most calls report back asynchronously through
 * a success handler or a failure handler, and the failure handler may receive a null
 * ErrorResponse. Member card lists are returned directly, and card details can be stored under an
 * id.
 */
package app.benefits

import com.lanlenia.android.benefits.entity.BenefitDetail
import com.lanlenia.android.benefits.entity.MemberCard
import com.lanlenia.android.benefits.entity.MemberCardDetail
import com.lanlenia.android.benefits.entity.ShareBenefitResult
import com.lanlenia.android.common.BenefitType
import com.lanlenia.android.qrcodepoint.entity.Coupon
import com.lanlenia.retrofit.ErrorResponse

interface BenefitsRepository {

    fun shareBenefit(
        id: Long,
        type: BenefitType,
        phoneNumber: String,
        successHandler: (ShareBenefitResult) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    )

    fun getCoupon(
        id: Long,
        type: BenefitType,
        successHandler: (Coupon) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    )

    fun getBenefitDetail(
        benefitType: BenefitType,
        successHandler: (BenefitDetail) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    )

    /**
     * Returns synchronously, unlike the handler-based operations above.
     */
    fun getMemberCards(): List<MemberCard>

    fun registerPhone(
        id: Long,
        phoneName: String,
        phoneNumber: String,
        successHandler: (Void?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    )

    fun loadMemberCardDetail(
        id: Long,
        successHandler: (MemberCardDetail) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    )

    fun setMemberCardDetail(id: Long, detail: MemberCardDetail)
}

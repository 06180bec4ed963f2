package app.loyalty.entity

import androidx.annotation.Keep

/**
 * Reply to the loyalty member request; callers only wait for it to arrive and read no field.
 */
@Keep
class LoyaltyMemberResponse

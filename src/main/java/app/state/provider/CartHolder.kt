/*
 * Holds a cart reference privately and declares no members.
 */
package app.state.provider

import com.lanlenia.android.common.entity.cart.Cart

class CartHolder(private val cart: Cart)

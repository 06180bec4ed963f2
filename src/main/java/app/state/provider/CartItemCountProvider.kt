/*
 * Returns the cart item count as reported by the menu repository.
 */
package app.state.provider

import app.mainmenu.AppDataSource

class CartItemCountProvider(private val menuRepository: AppDataSource) {

    fun getCartItemCount(): Int {
        return menuRepository.getCartItemCount()
    }
}

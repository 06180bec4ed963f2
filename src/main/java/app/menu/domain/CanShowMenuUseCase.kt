/*
 * Allows the menu only when a location is set and no brand is active.
 */
package app.menu.domain

import app.mainmenu.AppDataSource

class CanShowMenuUseCase(private val menuRepository: AppDataSource) {
    fun canShowMenu(): Boolean {
        return menuRepository.isLocationSet() && !menuRepository.hasActiveBrand()
    }
}

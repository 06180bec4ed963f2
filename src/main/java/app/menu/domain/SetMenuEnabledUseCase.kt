/*
 * Forwards the enabled flag to AppDataSource's banner visibility setter.
 */
package app.menu.domain

import app.mainmenu.AppDataSource

class SetMenuEnabledUseCase(private val menuRepository: AppDataSource) {
    fun ToggleMenuEnabled(enabled: Boolean) = menuRepository.setBannerVisible(enabled)
}

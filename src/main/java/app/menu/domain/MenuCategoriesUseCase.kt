/*
 * Passes through AppDataSource's menu item models as the menu categories.
 */
package app.menu.domain

import app.mainmenu.AppDataSource

class MenuCategoriesUseCase(private val menuRepository: AppDataSource) {
    fun getCategories() = menuRepository.getMenuItemModels()
}

/*
 * Loads banners for a brand by mapping its alias and China flag to a brand category and then
 * asking the menu repository.
 */
package app.state.provider

import app.mainmenu.AppDataSource
import com.lanlenia.android.common.TextFormatter
import com.lanlenia.android.menu.entity.Banner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class BannerProvider(
    private val menuRepository: AppDataSource
) {
    fun getBanners(brandAlias: String, isChinaBrand: Boolean): Flow<List<Banner>> {
        val brandCategory = TextFormatter.toBrandCategory(brandAlias, isChinaBrand)
        val brandCategoryValue = brandCategory.value
        // An empty category value skips the repository and yields a flow with one empty list.
        return if (brandCategoryValue.isNotEmpty()) {
            menuRepository.getBanners(brandCategoryValue)
        } else {
            flowOf(emptyList())
        }
    }
}

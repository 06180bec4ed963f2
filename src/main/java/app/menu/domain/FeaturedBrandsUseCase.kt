/*
 * Returns getBrandHighlightsFlow from AppDataSource as is, unlike HighlightedBrandsUseCase, which
 * reads getBrandHighlights.
 */
package app.menu.domain

import app.mainmenu.AppDataSource
import com.lanlenia.android.common.entity.BrandHighlightedItems
import kotlinx.coroutines.flow.Flow

class FeaturedBrandsUseCase(private val menuRepository: AppDataSource) {
    fun getFeaturedBrands(): Flow<List<BrandHighlightedItems>> = menuRepository.getBrandHighlightsFlow()
}

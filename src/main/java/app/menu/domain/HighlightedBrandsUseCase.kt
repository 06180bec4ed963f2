/*
 * Returns the getBrandHighlights Flow from AppDataSource unchanged; FeaturedBrandsUseCase reads
 * getBrandHighlightsFlow instead.
 */
package app.menu.domain

import app.mainmenu.AppDataSource
import com.lanlenia.android.common.entity.BrandHighlightedItems
import kotlinx.coroutines.flow.Flow

class HighlightedBrandsUseCase(private val menuRepository: AppDataSource) {
    fun getHighlightedBrands(): Flow<List<BrandHighlightedItems>> = menuRepository.getBrandHighlights()
}

/*
 * Returns the AppDataSource deals Flow unchanged; callers decide when to collect it.
 */
package app.menu.domain

import app.mainmenu.AppDataSource
import com.lanlenia.android.deals.entity.Deal
import kotlinx.coroutines.flow.Flow

class DealsUseCase(private val menuRepository: AppDataSource) {
    fun getDeals(): Flow<List<Deal>> =  menuRepository.getDeals()
}

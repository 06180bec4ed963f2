/*
 * Chooses which banner Flow to return from the remote config's bannerGroupSlug. A null or empty
 * slug, including one from a missing config, falls back to home banners; otherwise the banners for
 * that group are returned.
 */
package app.menu.domain

import app.mainmenu.AppDataSource
import firebase.RemoteConfigProvider
import com.lanlenia.android.menu.entity.Banner
import kotlinx.coroutines.flow.Flow

class MenuBannersUseCase(
    private val menuRepository: AppDataSource,
    private val remoteConfigUseCase: RemoteConfigProvider,
) {
    fun getBanners(): Flow<List<Banner>> = remoteConfigUseCase.getRemoteConfig()?.bannerGroupSlug.let { groupSlug ->
        if (groupSlug.isNullOrEmpty()) menuRepository.getHomeBanners()
        else menuRepository.getBanners(groupSlug)
    }
}

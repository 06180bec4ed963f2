/*
 * Refreshes account data by clearing the account service's cache.
 */
package app.state.provider

import app.analytics3.AccountService

class MoreRefresher(private val moreRepository: AccountService) {

    fun refresh() {
        moreRepository.clearCache()
    }
}

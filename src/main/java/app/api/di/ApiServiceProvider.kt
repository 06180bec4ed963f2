/*
 * Wraps the given PizzaApi in a new ApiServiceImpl on each call.
 */
package app.api.di

import app.api.ApiService
import app.api.ApiServiceImpl
import app.network.api.PizzaApi

class ApiServiceProvider {
    fun provideService(api: PizzaApi): ApiService = ApiServiceImpl(api)
}

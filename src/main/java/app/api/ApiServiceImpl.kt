package app.api

import app.network.api.PizzaApi

/**
 * ApiService backed by the app's Retrofit PizzaApi.
 */
class ApiServiceImpl(private val api: PizzaApi) : ApiService

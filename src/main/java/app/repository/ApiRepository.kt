/*
 * Declares a DataRepository backed by PizzaApi, PreferenceStorage and Gson, marked for New Relic
 * instrumentation.
 */
package app.repository

import app.network.api.PizzaApi
import storage.PreferenceStorage
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ApiRepository(
    private val api: PizzaApi,
    private val preferenceStorage: PreferenceStorage,
    gson: Gson
) : DataRepository

/*
 * Provides app-wide Dagger bindings: the Application as Context, one Gson set up with custom
 * deserializers, system services and helper implementations. The Context from here feeds the
 * storage, network and analytics providers in the other modules, and the Gson feeds the Retrofit
 * converter, cart storage and the AppsFlyer EventTracker.
 */
package app.di3

import android.app.Application
import android.app.job.JobScheduler
import android.content.Context
import android.content.pm.PackageInfo
import deserializer.DateDeserializer
import app.gson.deserializer.GPlaceDeserializer
import app.gson.deserializer.PizzaConfigDeserializer
import app.gson.deserializer.PizzaDeserializer
import app.gson.deserializer.ProductDeserializer
import app.gson.deserializer.RecentItemDeserializer
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lanlenia.android.common.entity.GPlace
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.entity.LiveChatHelperImpl
import com.lanlenia.android.common.entity.PizzaConfig
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.util.DefaultLocationPermissionRequester
import com.lanlenia.android.common.util.DefaultScopeProvider
import com.lanlenia.android.common.util.LocationPermissionRequester
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.android.rating.entity.SurveyForm
import com.lanlenia.android.recentitem.entity.RecentItem
import dagger.Module
import dagger.Provides
import rating.SurveyFormDeserializer
import java.util.Date

@Module
class AppModule {

    @Provides
    fun provideContext(application: Application): Context {
        return application
    }

    /**
     * Binds ScopeProvider to DefaultScopeProvider; Dagger matches the binding on the return type,
     * not on the method name.
     */
    @Provides
    fun provideDateUtil(): ScopeProvider {
        return DefaultScopeProvider()
    }

    @Provides
    fun provideGson(): Gson {
        // Each deserializer handles only its exact registered type. The naming policy maps
        // snake_case JSON keys such as delivery_time to camelCase fields such as deliveryTime for
        // every type still read by reflection.
        return GsonBuilder()
            .registerTypeAdapter(RecentItem::class.java, RecentItemDeserializer())
            .registerTypeAdapter(Pizza::class.java, PizzaDeserializer())
            .registerTypeAdapter(Product::class.java, ProductDeserializer())
            .registerTypeAdapter(Date::class.java, DateDeserializer())
            .registerTypeAdapter(PizzaConfig::class.java, PizzaConfigDeserializer())
            .registerTypeAdapter(GPlace::class.java, GPlaceDeserializer())
            .registerTypeAdapter(SurveyForm::class.java, SurveyFormDeserializer())
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
    }

    @Provides
    fun provideJobScheduler(context: Context): JobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

    @Provides
    fun provideLiveChatHelper(context: Context, userManager: UserManager): LiveChatHelper =
        LiveChatHelperImpl(context, userManager)

    @Provides
    fun providePackageInfo(context: Context): PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

    /**
     * Binds LocationPermissionRequester to its default implementation; as elsewhere, the return
     * type decides the binding.
     */
    @Provides
    fun provideTimeUtil(): LocationPermissionRequester {
        return DefaultLocationPermissionRequester()
    }
}

/*
 * A singleton AppsFlyer conversion listener: start initializes the shared AppsFlyerLib instance
 * with this object as its callback receiver, then starts tracking. Of the four callbacks, only
 * app-open attribution acts: it logs every attribution pair and, when an "af_dp" value is present,
 * hands that string to openDeepLink, which launches SplashActivity through the Facebook SDK's
 * application context. Conversion success and both failure callbacks only write to the log.
 * Callbacks reach this object only after start has run init with it.
 */
package analytics

import android.content.Context
import android.content.Intent
import android.util.Log
import app.common.CartKeys
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.lanlenia.android.splashscreen.SplashActivity

object AppsFlyerListener : AppsFlyerConversionListener {
    private fun openDeepLink(deepLink: String) {
        try {
            // The deep link goes to SplashActivity under CartKeys.key. Only
            // ClassNotFoundException is caught here, and any other exception propagates.
            val applicationContext = FacebookSdk.getApplicationContext()
            val activity = SplashActivity::class.java
            val intent = Intent(applicationContext, activity)
            intent.putExtra(CartKeys.key, deepLink)
            // The activity is started from an application context rather than an Activity, and
            // Android refuses that without FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            FacebookSdk.getApplicationContext().startActivity(intent)
        } catch (e: ClassNotFoundException) {
            Log.d("AppsFlyer_6.1.4", "Deep linking failed looking for $deepLink")
            e.printStackTrace()
        }
    }

    fun start(context: Context) {
        val instance = AppsFlyerLib.getInstance()
        // init must come before start, because init is where this object is registered to receive
        // the attribution callbacks.
        instance.init("YOUR_APPSFLYER_DEV_KEY", this, context)
        instance.setDebugLog(false)
        instance.start(context)
    }

    fun setCustomerId(customerUserId: String) {
        AppsFlyerLib.getInstance().setCustomerUserId(customerUserId)
    }

    override fun onAppOpenAttribution(attributionData: Map<String, String>?) {
        attributionData?.forEach { (key, value) ->
            Log.d("AppsFlyer_6.1.4", "onAppOpen_attribute: $key = $value")
        }
        // Only the "af_dp" key triggers navigation; a null map or a missing key logs whatever is
        // there and opens nothing.
        val str = attributionData?.get("af_dp")
        if (str != null) {
            openDeepLink(str)
        }
    }

    override fun onAttributionFailure(errorMessage: String?) {
        Log.e("AppsFlyer_6.1.4", "error onAttributionFailure :  $errorMessage")
    }

    override fun onConversionDataFail(errorMessage: String?) {
        Log.e("AppsFlyer_6.1.4", "error onAttributionFailure :  $errorMessage")
    }

    override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
        conversionData?.forEach { (key, value) ->
            Log.i("AppsFlyer_6.1.4", "conversion_attribute:  $key = $value")
        }
    }
}

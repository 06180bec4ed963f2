/*
 * Posts a cart reminder notification whenever the system runs this job, and its companion gives
 * the delays a scheduler can use before the first and second reminder. onStartJob reads the cart
 * value, schedule times and texts from the job's extras. It copies the values into an intent for
 * MainActivity, wraps that in a PendingIntent, makes sure the channel exists on Android 8+, and
 * posts the notification. The job finishes synchronously and is never asked to be retried.
 */
package com.lanlenia.android.service

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.lanlenia.android.main.MainActivity
import com.minorfoodgroup.one1112.one.R

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class CartNotificationJobService : JobService() {
    // Delays in milliseconds; non-release builds use shorter ones.
    companion object DelayPolicy {
        /**
         * Only the exact string "release" gets 1,800,000 ms (30 minutes); any other value,
         * including a differently cased one, gets 60,000 ms (one minute).
         */
        fun firstDelay(appBuildConfig: String): Long {
            return if (appBuildConfig == "release") {
                1_800_000L
            } else {
                60_000L
            }
        }
        /**
         * Same comparison as firstDelay: 5,400,000 ms (90 minutes) for "release", otherwise
         * 120,000 ms (two minutes).
         */
        fun secondDelay(appBuildConfig: String): Long {
            return if (appBuildConfig == "release") {
                5_400_000L
            } else {
                120_000L
            }
        }
    }

    override fun onStartJob(params: JobParameters): Boolean {
        val intent =
            Intent(this, MainActivity::class.java).apply {
                // Bundle getters return 0 for absent keys, so MainActivity always receives these
                // three extras, zero when the job did not carry them.
                putExtra("cart_value", params.extras.getInt("cart_value"))
                putExtra("time_schedule", params.extras.getLong("time_schedule"))
                putExtra("time_sent", params.extras.getLong("time_sent"))
                // With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity is brought forward and
                // given the intent through onNewIntent instead of a new instance being stacked.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        // Request code 0 with FLAG_UPDATE_CURRENT means every run overwrites the extras of the
        // same pending intent, so tapping any notification opens the latest values.
        val contentIntent =
            PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; creating an existing channel id again keeps the user's
        // settings for it, so doing it on every run is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(
                    "cart_notification",
                    "Cart Notification",
                    NotificationManager.IMPORTANCE_HIGH,
                )
            notificationManager.createNotificationChannel(channel)
        }
        val builder =
            NotificationCompat.Builder(this, "cart_notification")
                .setContentTitle(params.extras.getString("notification_icon"))
                .setContentText(params.extras.getString("notification_description"))
                .setContentIntent(contentIntent)
                .setSmallIcon(R.drawable.ic_stat_onesignal_default)
                .setColor(ContextCompat.getColor(baseContext, R.color.primaryColor))
                .setColorized(true)
                .setAutoCancel(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setDefaults(-1)
        // A fixed id means each new reminder replaces the previous one instead of stacking.
        notificationManager.notify(101, builder.build())
        // False tells the system all work is done, so no jobFinished call is needed.
        return false
    }

    override fun onStopJob(params: JobParameters): Boolean = false
}

/*
 * Slides a map marker to a new position over a given duration, choosing an animation mechanism by
 * Android SDK level; each mechanism asks the supplied LatLngInterpolator for intermediate points
 * and writes them to the marker's position.
 */
package app.maps

import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.util.Property
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

fun com.google.android.gms.maps.model.Marker.animateMarkerTo(
    finalPosition: LatLng,
    latLngInterpolator: LatLngInterpolator,
    duration: Long
) {
    val version = Build.VERSION.SDK_INT
    when {
        // API 14 and up animate through ObjectAnimator, 11 through ValueAnimator, and 10 through a
        // Handler loop; duration is in milliseconds.
        version >= 14 -> animateMarkerWithObjectAnimator(
            this,
            finalPosition,
            latLngInterpolator,
            duration
        )
        version == 11 -> animateMarkerWithValueAnimator(
            this,
            finalPosition,
            latLngInterpolator,
            duration
        )
        version == 10 -> animateMarkerWithHandler(
            this,
            finalPosition,
            latLngInterpolator,
            duration.toFloat()
        )
    }
}

@TargetApi(14)
private fun animateMarkerWithObjectAnimator(
    marker: Marker,
    finalPosition: LatLng,
    latLngInterpolator: LatLngInterpolator,
    duration: Long
) {
    // Adapts the interpolator to the animator, which passes in the marker's starting position and
    // finalPosition.
    val typeEvaluator = TypeEvaluator<LatLng> { fraction, startValue, endValue ->
        latLngInterpolator.interpolate(fraction, startValue, endValue)
    }
    // Property.of reflects on the marker's getPosition and setPosition, so the animator reads the
    // start value and writes each frame through them.
    val property: Property<Marker, LatLng> =
        Property.of(Marker::class.java, LatLng::class.java, "position")
    val animator = ObjectAnimator.ofObject(marker, property, typeEvaluator, finalPosition)
    animator.duration = duration
    animator.start()
}

/**
 * Honeycomb+
 */
@TargetApi(11)
private fun animateMarkerWithValueAnimator(
    marker: Marker,
    finalPosition: LatLng,
    latLngInterpolator: LatLngInterpolator,
    duration: Long
) {
    val valueAnimator = ValueAnimator()
    valueAnimator.addUpdateListener { valueAnimator ->
        val v = valueAnimator.animatedFraction
        // The start is re-read from the marker every frame, so each update moves from wherever the
        // last frame left it, not from the original start.
        val startPosition = marker.position
        val newPosition = latLngInterpolator.interpolate(v, startPosition, finalPosition)
        marker.position = newPosition
    }
    valueAnimator.setFloatValues(0f, 1f)
    valueAnimator.duration = duration
    valueAnimator.start()
}

/**
 * All old version
 */
@TargetApi(10)
private fun animateMarkerWithHandler(
    marker: Marker,
    finalPosition: LatLng,
    latLngInterpolator: LatLngInterpolator,
    duration: Float
) {
    // Handler() binds to the calling thread's Looper, so the caller's thread must have one, and
    // every frame runs on it.
    val handler = Handler()
    val start = SystemClock.uptimeMillis()
    val interpolator: Interpolator = AccelerateDecelerateInterpolator()
    handler.post(object : Runnable {
        var elapsed: Long = 0
        var t = 0f
        var v = 0f
        override fun run() {
            // Calculate progress using interpolator
            elapsed = SystemClock.uptimeMillis() - start
            // Example: duration 500 and elapsed 250 give t = 0.5, which
            // AccelerateDecelerateInterpolator maps to v = 0.5; frames stop after the first one
            // where t reaches 1.
            t = elapsed / duration
            v = interpolator.getInterpolation(t)
            marker.position = latLngInterpolator.interpolate(v, marker.position, finalPosition)

            // Repeat till progress is complete.
            if (t < 1) {
                // Post again 16ms later.
                handler.postDelayed(this, 16)
            }
        }
    })
}

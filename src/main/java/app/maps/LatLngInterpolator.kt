/*
 * Interpolates between two map points along the great circle joining them: each point becomes a
 * unit vector, the vectors are weighted with spherical interpolation coefficients, and the sum
 * turns back into latitude and longitude.
 */
package app.maps

import com.google.android.gms.maps.model.LatLng
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

interface LatLngInterpolator {
    fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng

    class SphericalLatLngInterpolator : LatLngInterpolator {

        override fun interpolate(fraction: Float, from: LatLng, to: LatLng): LatLng {
            val fromLat = Math.toRadians(from.latitude)
            val fromLng = Math.toRadians(from.longitude)
            val toLat = Math.toRadians(to.latitude)
            val toLng = Math.toRadians(to.longitude)
            val cosFromLat = Math.cos(fromLat)
            val cosToLat = Math.cos(toLat)

            // Computes Spherical interpolation coefficients.
            val angle = centralAngle(fromLat, fromLng, toLat, toLng)
            val sinAngle = Math.sin(angle)
            // A near-zero sine would blow up both weights, so the start point is returned
            // unchanged; this happens for nearly equal and for nearly opposite points.
            if (sinAngle < 1E-6) {
                return from
            }
            // Example: fraction 0.5 over a 90 degree angle gives a = b = sin(45°)/sin(90°) ≈
            // 0.707; fraction 0 gives a = 1, b = 0, returning from.
            val a = Math.sin((1 - fraction) * angle) / sinAngle
            val b = Math.sin(fraction * angle) / sinAngle

            // Converts from polar to vector and interpolate.
            val x = a * cosFromLat * Math.cos(fromLng) + b * cosToLat * Math.cos(toLng)
            val y = a * cosFromLat * Math.sin(fromLng) + b * cosToLat * Math.sin(toLng)
            val z = a * Math.sin(fromLat) + b * Math.sin(toLat)

            // Converts interpolated vector back to polar.
            val lat = Math.atan2(z, Math.sqrt(x * x + y * y))
            val lng = Math.atan2(y, x)
            return LatLng(Math.toDegrees(lat), Math.toDegrees(lng))
        }

        /**
         * Haversine formula for the angle in radians between the two points, from 0 to π.
         */
        private fun centralAngle(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            return 2 * Math.asin(
                sqrt(
                    sin((lat1 - lat2) / 2).pow(2.0)
                            + cos(lat1) * cos(lat2) * sin((lng1 - lng2) / 2).pow(2.0)
                )
            )
        }
    }
}

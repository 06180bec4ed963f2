/*
 * Checks the route extension on Uri, which sends a link to one of six callbacks by its host and
 * path. routeOf records which callback fired as a short text, or null when none fired, so each
 * assertion names the place a link reaches. Links on orders.example go to the app's own screens,
 * links on other hosts open as web pages, and unknown or malformed own links go nowhere.
 */
package com.lanlenia.android.common.util

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UriRouterTest {

    private fun routeOf(link: String): String? {
        // Each callback overwrites routed, so if route calls none of them the result stays null.
        var routed: String? = null
        Uri.parse(link).route(
            onPromoCode = { routed = "promo:$it" },
            onBrand = { routed = "brand:$it" },
            onCategories = { category, brand -> routed = "category:$category/$brand" },
            onTracker = { routed = "tracker:$it" },
            onRewards = { routed = "rewards" },
            onValidUrl = { routed = "web:$it" },
        )
        return routed
    }

    @Test
    fun ownLinksReachTheirScreens() {
        // The id segment is passed on as it stands: "/tracker/42" gives "tracker:42".
        assertEquals("tracker:42", routeOf("https://orders.example/tracker/42"))
        assertEquals("promo:SAVE50", routeOf("https://orders.example/promocode/SAVE50"))
        assertEquals("brand:7", routeOf("https://orders.example/brands/7"))
        // Two path segments are passed as category, then brand: "/categories/3/1" gives
        // "category:3/1".
        assertEquals("category:3/1", routeOf("https://orders.example/categories/3/1"))
        assertEquals("rewards", routeOf("https://orders.example/rewards"))
    }

    @Test
    fun otherHostsOpenAsWebPagesAndUnknownOwnLinksAreDropped() {
        // A host other than orders.example goes to onValidUrl with the whole link as text.
        assertEquals("web:https://example.org/news", routeOf("https://example.org/news"))
        // An own-host path that matches no route fires no callback.
        assertNull(routeOf("https://orders.example/unknown/page"))
        // The tracker takes digits only.
        assertNull(routeOf("https://orders.example/tracker/abc"))
    }
}

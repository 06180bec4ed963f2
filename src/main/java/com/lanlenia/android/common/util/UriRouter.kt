/*
 * Routes app links by matching a Uri against a fixed table of path patterns and calling the
 * callback for the matched kind. The same patterns are registered for an empty authority and for
 * orders.example. Each isX helper compares the match code with one entry of that table. route
 * checks the helpers in a fixed order and runs at most one branch. Unmatched links to other hosts
 * go to onValidUrl when they parse as a URL.
 */
package com.lanlenia.android.common.util

import android.content.UriMatcher
import android.net.Uri
import android.webkit.URLUtil

/**
 * Each kind has its own code, shared by both authorities. Here # matches one segment made of
 * digits and * matches any one segment.
 */
private val uriMatcher: UriMatcher =
    UriMatcher(UriMatcher.NO_MATCH).apply {

        addURI("", "pizzas/#/#/#", 10)
        addURI("", "promotions/#/#/#", 1)
        addURI("", "promocode/*", 3)
        addURI("", "event/*", 4)
        addURI("", "exclusives", 6)
        addURI("", "findStore", 7)
        addURI("", "/brands/#", 2)
        addURI("", "/categories/#/#", 8)
        addURI("", "products/#/#/#", 9)
        addURI("", "pizza/#", 0)
        addURI("", "rewards", 11)
        addURI("", "inboxdetail", 5)
        addURI("", "tracker/#", 12)

        addURI("orders.example", "pizza/#", 0)
        addURI("orders.example", "pizzas/#/#/#", 10)
        addURI("orders.example", "promotions/#/#/#", 1)
        addURI("orders.example", "promocode/*", 3)
        addURI("orders.example", "event/*", 4)
        addURI("orders.example", "exclusives", 6)
        addURI("orders.example", "findStore", 7)
        addURI("orders.example", "/brands/#", 2)
        addURI("orders.example", "/categories/#/#", 8)
        addURI("orders.example", "products/#/#/#", 9)
        addURI("orders.example", "pizza/#", 0)
        addURI("orders.example", "rewards", 11)
        addURI("orders.example", "inboxdetail", 5)
        addURI("orders.example", "tracker/#", 12)
    }

/**
 * Every callback defaults to null, so callers pass only the kinds they handle. A matched kind with
 * no callback does nothing and does not fall through to onValidUrl.
 */
fun Uri.route(
    onPromoCode: ((promoCode: String) -> Unit)? = null,
    onPizza: ((pizzaUrlName: String) -> Unit)? = null,
    onPromotions: ((groupId: String, brandId: String, id: String) -> Unit)? = null,
    onBrand: ((brandName: String) -> Unit)? = null,
    onExclusives: (() -> Unit)? = null,
    onFindStore: (() -> Unit)? = null,
    onCategories: ((categoryId: String, brandId: String) -> Unit)? = null,
    onProducts: ((id: String, productId: String, pizzaId: String) -> Unit)? = null,
    onPizzas: ((collectionSlot: String?, dealSlot: String?, pizzaIdxSlot: String?) -> Unit)? = null,
    onValidUrl: ((uri: Uri) -> Unit)? = null,
    onRewards: (() -> Unit)? = null,
    onInboxDetail: (() -> Unit)? = null,
    onTracker: ((orderId: Int) -> Unit)? = null
) {

    val segments = pathSegments ?: return

    // Each helper runs uriMatcher.match again. Segment indexes follow the patterns: for the path
    // promotions/3/7/15 on orders.example, segments are [promotions, 3, 7, 15], so onPromotions
    // receives 3, 7 and 15.
    when {
        isBrands() -> {
            onBrand?.invoke(segments[1])
        }

        isPromoCode() -> {
            onPromoCode?.invoke(segments[1])
        }

        isPizza() -> {
            onPizza?.invoke(segments[1])
        }

        isPromotions() -> {
            onPromotions?.invoke(segments[1], segments[2], segments[3])
        }
        isExclusives() -> {
            onExclusives?.invoke()
        }

        isFindStore() -> {
            onFindStore?.invoke()
        }

        isCategories() -> {
            onCategories?.invoke(segments[1], segments[2])
        }

        isProducts() -> {
            onProducts?.invoke(segments[1], segments[2], segments[3])
        }

        // Unlike the other branches, this one reads segments with getOrNull and passes null for
        // any slot that is absent.
        isPizzas() -> {
            onPizzas?.invoke(
                segments.getOrNull(1),
                segments.getOrNull(2),
                segments.getOrNull(3)
            )
        }

        isRewards() -> {
            onRewards?.invoke()
        }

        isInboxDetail() -> {
            onInboxDetail?.invoke()
        }

        isTracker() -> {
            // The '#' in the pattern admits only digits. A value above Int.MAX_VALUE does not
            // convert, and then no callback runs.
            segments.getOrNull(1)?.toIntOrNull()?.let { onTracker?.invoke(it) }
        }

        // Unknown links to other hosts are handed on when they form a valid URL
        isUnmatched() && !isOwnHost() && isValidUrl() -> {
            onValidUrl?.invoke(this)
        }
    }
}

/**
 * Only the exact host orders.example counts here. An unmatched link on that host reaches no
 * callback, and neither does one that fails isValidUrl.
 */
fun Uri.isOwnHost() = host == "orders.example"

fun Uri.isRewards() = uriMatcher.match(this) == 11

fun Uri.isCategories() = uriMatcher.match(this) == 8

fun Uri.isBrands() = uriMatcher.match(this) == 2

fun Uri.isExclusives() = uriMatcher.match(this) == 6

fun Uri.isFindStore() = uriMatcher.match(this) == 7

fun Uri.isInboxDetail() = uriMatcher.match(this) == 5

/**
 * NO_MATCH is the root code given to the UriMatcher constructor, so this is true when no
 * registered pattern fits.
 */
fun Uri.isUnmatched() = uriMatcher.match(this) == UriMatcher.NO_MATCH

fun Uri.isTracker() = uriMatcher.match(this) == 12

fun Uri.isPizza() = uriMatcher.match(this) == 0

fun Uri.isPizzas() = uriMatcher.match(this) == 10

fun Uri.isProducts() = uriMatcher.match(this) == 9

fun Uri.isPromoCode() = uriMatcher.match(this) == 3

fun Uri.isPromotions() = uriMatcher.match(this) == 1

fun Uri.isValidUrl() = URLUtil.isValidUrl(toString())

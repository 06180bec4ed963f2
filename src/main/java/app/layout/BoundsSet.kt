/*
 * Takes a Bounds, defaulted by Bounds.defaultBounds(), plus four optional nullable no-argument
 * callbacks.
 */
package app.layout

import app.geometry.Bounds

class BoundsSet(
    rect: Bounds = Bounds.defaultBounds(),
    private var first: (() -> Unit)? = null,
    private var second: (() -> Unit)? = null,
    private var third: (() -> Unit)? = null,
    private var fourth: (() -> Unit)? = null
)

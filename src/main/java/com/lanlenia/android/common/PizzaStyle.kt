/*
 * Any code written against PizzaStyle gets PanType and its two values.
 */
package com.lanlenia.android.common

typealias PizzaStyle = PanType

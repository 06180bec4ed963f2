/*
 * Sealed FontFamily subtype whose subclasses pass true to the parent constructor.
 */
package font

sealed class DefaultFontFamily : FontFamily(true)

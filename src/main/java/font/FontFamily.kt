package font

/**
 * Base of the app's font families (DefaultFontFamily, LoadedFontFamily). Compose's own FontFamily
 * is sealed, so these extend this one. canLoadSynchronously tells whether the family's fonts can
 * be read on the calling thread.
 */
abstract class FontFamily(val canLoadSynchronously: Boolean)

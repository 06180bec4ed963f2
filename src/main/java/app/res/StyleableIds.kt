package app.res

import com.minorfoodgroup.one1112.one.R

/**
 * The app's styleable ids (the attribute sets its custom views read) under the name the views use.
 */
typealias StyleableIds = R.styleable

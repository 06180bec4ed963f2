/*
 * Defines the app's Material typography on one three-font family, and offers helpers that return
 * copies of a TextStyle with a changed weight and style. Each Typography slot set here uses the
 * same family and differs only by size; slots left out keep Material's defaults. The extension
 * functions and the AppTypography object give the same results, because the object only forwards
 * to the extensions.
 */
package app.ui

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.minorfoodgroup.one1112.one.R

/**
 * Compose picks a face by the requested weight and style: normal 400 gives the regular file,
 * italic 400 gives the medium file, and normal 700 gives the bold file.
 */
private val fontFamily = FontFamily(
    Font(R.font.helvethaica_reg_55, FontWeight(400), FontStyle.Normal),
    Font(R.font.helvethaica_med_65, FontWeight(400), FontStyle.Italic),
    Font(R.font.helvethaica_bd_75, FontWeight(700), FontStyle.Normal)
)

/**
 * Set of Material typography styles to start with
 */
private val typography = Typography(
    h1 = TextStyle(fontSize = 45.sp, fontFamily = fontFamily),
    h2 = TextStyle(fontSize = 35.sp, fontFamily = fontFamily),
    h3 = TextStyle(fontSize = 31.sp, fontFamily = fontFamily),
    h4 = TextStyle(fontSize = 25.sp, fontFamily = fontFamily),
    h5 = TextStyle(fontSize = 15.sp, fontFamily = fontFamily),
    h6 = TextStyle(fontSize = 21.sp, fontFamily = fontFamily),
    subtitle1 = TextStyle(fontSize = 17.sp, fontFamily = fontFamily),
    body1 = TextStyle(fontSize = 19.sp, fontFamily = fontFamily),
    body2 = TextStyle(fontSize = 27.sp, fontFamily = fontFamily),
)

fun getTypography() = typography

/**
 * Returns a copy with Light weight and Italic style; the receiver is unchanged because copy builds
 * a new TextStyle.
 */
fun TextStyle.applyStrongTextStyle() =
    copy(
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Italic
    )

/**
 * Only the weight changes, so an italic input stays italic.
 */
fun TextStyle.applyBaseTextStyle() =
    copy(fontWeight = FontWeight.Bold)

/**
 * Forces the style back to Normal, so this also clears the italic set by applyStrongTextStyle.
 */
fun TextStyle.applyLightTextStyle() =
    copy(
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal
    )

/**
 * Entry point to the typography and the style helpers above, for callers that do not use the
 * extension forms.
 */
object AppTypography {
    // Reads the file-level value on each access, so every call returns the same instance.
    val typography: Typography get() = getTypography()

    fun applyStrongTextStyle(style: TextStyle) = style.applyStrongTextStyle()

    fun applyBaseTextStyle(style: TextStyle) = style.applyBaseTextStyle()

    fun applyLightTextStyle(style: TextStyle) = style.applyLightTextStyle()
}

/*
 * Provides a stored composable lambda that shows the label_prompt_pay_ok string at 18sp in a
 * bundled font resource.
 */
package lorvilin.howtopay

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.minorfoodgroup.one1112.one.R

object DialogComposables {
    /**
     * The RowScope receiver lets it fill a row slot such as a button's content; Color.Unspecified
     * makes Text fall back to the surrounding content colour.
     */
    val contentLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.label_prompt_pay_ok),
            style = TextStyle(
                color = Color.Unspecified,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.helvethaica_bd_75))
            )
        )
    }
}

/*
 * Draws one vertical line down the left edge of the given draw area, from top to full height,
 * using the caller's path effect for the dashes, a fixed color literal and a 2px stroke.
 */
package app.ui.listitems

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

object DashedBorderDrawer {
fun drawDashedBorder(drawScope: DrawScope, pathEffect: PathEffect) {
    drawScope.drawLine(
        color = Color(0xFFBEDACB),
        start = Offset(0.0f, 0.0f),
        end = Offset(0.0f, drawScope.size.height),
        strokeWidth = 2.0f,
        pathEffect = pathEffect
    )
}}

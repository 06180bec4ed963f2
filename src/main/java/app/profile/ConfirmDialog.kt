/*
 * Draws a white, rounded confirmation card with a title, a message, an optional underlined link
 * and one or two buttons. It is built only from its arguments and remembers nothing but the scroll
 * position. The link and the secondary button appear only when their texts are non-null. The
 * secondary button sits before the positive one in the row.
 */
package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.minorfoodgroup.one1112.one.R
import app.dimens.Dimens
import app.ui.AppTypography

/**
 * secondaryAction and linkAction default to no-ops and only take effect when secondaryText or
 * linkText is given, since their controls are not drawn otherwise.
 */
@Composable fun ConfirmDialog(
    title: String,
    message: String,
    positiveText: String,
    onPositiveClicked: () -> Unit,
    secondaryText: String? = null,
    secondaryAction: () -> Unit = { },
    linkText: String? = null,
    linkAction: () -> Unit = { }
) {
    // The Box insets the card from the window's side edges by Dimens.dimenGap, so the white
    // surface never touches the screen edges.
    Box(modifier = Modifier.padding(horizontal = Dimens.dimenGap)) {
        // Surface clips its content to the rounded shape and paints it white whatever the theme's
        // surface color is.
        Surface(
            shape = RoundedCornerShape(Dimens.dimenMargin8),
            color = Color.White
        ) {
            // Scrolls when the texts push the buttons below a small screen's bottom.
            Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(horizontal = Dimens.dimen20, vertical = Dimens.dimenVerticalPadding)) {
                // The title takes the primary text color explicitly, while the message below has
                // no color argument and uses the surrounding content color.
                Text(
                    text = title,
                    color = colorResource(R.color.colorPrimaryText),
                    textAlign = TextAlign.Center,
                    style = AppTypography.applyBaseTextStyle(AppTypography.typography.h6)
                )
                Spacer(Modifier.height(12.dp))
                // The message uses the light variant of subtitle1, which sets it apart from the
                // heavier title.
                Text(text = message,
                    textAlign = TextAlign.Center,
                    style = AppTypography.applyLightTextStyle(AppTypography.typography.subtitle1)
                )
                // apply runs the block only for a non-null linkText, and the spacer is inside it,
                // so no empty gap is left when there is no link.
                linkText?.apply {
                        Spacer(Modifier.height(12.dp))
                        // ClickableText passes the tapped character offset to onClick, but it is
                        // ignored here. A tap anywhere on the text calls linkAction.
                        ClickableText(
                            text = AnnotatedString(linkText),
                            style = AppTypography.applyLightTextStyle(AppTypography.typography.subtitle1).copy(
                                color = colorResource(R.color.pine_green),
                                textDecoration = TextDecoration.Underline
                            ),
                            onClick = {linkAction()}
                        )
                }
                // This fixed 24dp gap separates the last text, the message or the link, from the
                // buttons.
                Spacer(Modifier.height(24.dp))
                // With a secondary button, the two buttons share the row equally with a 20dp gap.
                // With only the positive button, it is centered. The row has no side inset of its
                // own and the buttons pad their labels by 8dp, so each label fits on one line on a
                // 320dp phone.
                Row(Modifier.fillMaxWidth(), horizontalArrangement =
                if(secondaryText != null)  Arrangement.spacedBy(20.dp) else Arrangement.Center) {
                    // The secondary button is emitted first, so it sits at the start side of the
                    // row.
                    secondaryText?.let {
                        // Its grey colors come from the disabled-button resources, but the button
                        // stays enabled and clickable.
                        Button(
                            onClick = secondaryAction,
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.disable_button_bg_color)),
                            shape = RoundedCornerShape(Dimens.dimen8),
                            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp)
                        ) {
                            // The label color is set on the Text itself, so it replaces the
                            // content color that the button colors would supply.
                            Text(
                                text = secondaryText,
                                style = AppTypography.applyBaseTextStyle(AppTypography.typography.h5),
                                color = colorResource(R.color.disable_button_text_color)
                            )
                        }
                    }
                    // weight(1f) splits the row evenly with the secondary button. Alone, the
                    // button takes half of the row width.
                    Button(
                        onClick = onPositiveClicked,
                        modifier = if(secondaryText != null) Modifier.fillMaxWidth().weight(1f) else Modifier.fillMaxWidth(.5f),
                        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.pine_green)),
                        shape = RoundedCornerShape(Dimens.dimen8),
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp)
                    ) {
                        // White h5 label on the pine green background, in the same style as the
                        // secondary label.
                        Text(
                            text = positiveText,
                            style = AppTypography.applyBaseTextStyle(AppTypography.typography.h5),
                            color = Color.White
                        )
                    }
                }
            }
        }
    }
}

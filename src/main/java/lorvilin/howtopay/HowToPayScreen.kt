/*
 * Renders a fixed payment-instructions card with a small image overlapping the middle of its top
 * edge. A ConstraintLayout holds the card and the image as siblings so the image can sit across
 * the card's border, which a plain Column could not do. The card is a vertical stack of a close
 * icon, a title, three step texts and an OK button, all read from resources. The composable keeps
 * no state: both the close icon and the button only invoke onDismiss, so the caller decides
 * whether the card stays on screen.
 */
package lorvilin.howtopay

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.minorfoodgroup.one1112.one.R

/**
 * Card with the LorviLin payment steps; the LorviLin image sits centered on the card's top edge.
 */
@Composable
fun HowToPay(
    onDismiss: () -> Unit,
) {
    ConstraintLayout {
        // Destructuring gives exactly two references, one for each constrained child below.
        val (card, image) = createRefs()

        // Linked at top, start and end but not bottom, so the card is horizontally centered in the
        // parent and takes its height from its content.
        Card(
            modifier = Modifier.constrainAs(card) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            shape = RoundedCornerShape(12.dp),
        ) {
            // Background comes before padding, so the color also fills the padded area; because
            // width follows padding, 258dp is the content width and the card is 258 + 2 × 17 =
            // 292dp wide.
            Column(
                modifier = Modifier
                    .background(colorResource(R.color.lorvilin_how_to_pay_bg_color))
                    .padding(horizontal = 17.dp, vertical = 20.dp)
                    .width(258.dp),
            ) {
                // Aligning End puts the 13dp close icon in the top-right corner; tapping it calls
                // the same onDismiss as the OK button.
                Image(
                    painter = painterResource(R.drawable.ic_multi_order_close_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .width(13.dp)
                        .height(13.dp)
                        .align(Alignment.End)
                        .clickable { onDismiss() },
                    contentScale = ContentScale.Crop,
                )
                // A Spacer has no content, so its top padding alone makes a 13dp vertical gap; the
                // later Spacers use the same approach.
                Spacer(modifier = Modifier.padding(top = 13.dp))
                Text(
                    text = stringResource(R.string.label_prompt_pay_how_to_pay),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = TextStyle(
                        color = colorResource(R.color.white),
                        fontSize = 25.sp,
                        fontFamily = FontFamily(Font(R.font.helvethaica_bd_75)),
                    ),
                )
                Spacer(modifier = Modifier.padding(top = 10.dp))
                // The three step texts share one style and differ only in their string resource
                // and the gaps between them.
                Text(
                    text = stringResource(R.string.label_how_to_pay_step_1),
                    style = TextStyle(
                        color = colorResource(R.color.white),
                        fontSize = 19.sp,
                        fontFamily = FontFamily(Font(R.font.helvethaica_reg_55)),
                    ),
                )
                Spacer(modifier = Modifier.padding(top = 12.dp))
                Text(
                    text = stringResource(R.string.label_how_to_pay_step_2),
                    style = TextStyle(
                        color = colorResource(R.color.white),
                        fontSize = 19.sp,
                        fontFamily = FontFamily(Font(R.font.helvethaica_reg_55)),
                    ),
                )
                Spacer(modifier = Modifier.padding(top = 12.dp))
                Text(
                    text = stringResource(R.string.label_how_to_pay_step_3),
                    style = TextStyle(
                        color = colorResource(R.color.white),
                        fontSize = 19.sp,
                        fontFamily = FontFamily(Font(R.font.helvethaica_reg_55)),
                    ),
                )
                Spacer(modifier = Modifier.padding(top = 15.dp))
                // fillMaxWidth takes the 258dp content width, and the 85dp padding on each side
                // then leaves a visible button of 258 − 170 = 88dp.
                Button(
                    onClick = { onDismiss() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 85.dp),
                    shape = RoundedCornerShape(30.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(R.color.pine_green),
                        contentColor = Color.White,
                    ),
                ) {
                    Text(text = "OK")
                }
            }
        }

        // Declared after the card, so it is placed later and drawn on top of the card where they
        // overlap.
        Image(
            painter = painterResource(R.drawable.ic_lorvilin_rectangle),
            contentDescription = null,
            modifier = Modifier
                .width(16.dp)
                .height(16.dp)
                .constrainAs(image) {
                    // Top and bottom both link to the card's top, centering the image on that edge.
                    top.linkTo(card.top)
                    bottom.linkTo(card.top)
                    // Linking both sides to the parent centers the 16dp image horizontally, which
                    // matches the card's center because the card is also centered in the parent.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            contentScale = ContentScale.Crop,
        )
    }
}

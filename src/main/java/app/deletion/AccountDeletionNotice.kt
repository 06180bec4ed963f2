/*
 * Lays out the account deletion notice: showDeletionNoticeScreen wraps it in a white Scaffold
 * whose content is AccountDeletionComposables.contentWithPadding, and that content calls
 * showDeletionNotice to place the heading, subtitle and description over the notice image. All
 * text comes from string resources and is styled through AppTypography, with colour overrides
 * applied per text.
 */
package app.deletion

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import app.dimens.Dimens
import app.ui.AppTypography

import com.minorfoodgroup.one1112.one.R

@Composable
internal fun showDeletionNotice() {
    // The scroll state is remembered across recompositions and is attached only to the description
    // text, so only that text scrolls while the heading and subtitle stay in place.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .padding(horizontal = Dimens.dimenMarginWide)
    ) {
        Spacer(Modifier.height(Dimens.dimenSpacingTop))
        Text(
            text = stringResource(R.string.account_deletion_notice_important),
            style = AppTypography.applyBaseTextStyle(
                AppTypography.typography.h3
            ).copy(
                color = colorResource(R.color.pine_green)
            )
        )
        Spacer(Modifier.height(Dimens.dimenSpacingTitle))
        // The subtitle is limited to two thirds of the width available to the column, so it wraps
        // sooner than the other texts.
        Text(
            modifier = Modifier
                .fillMaxWidth(fraction = .6666667f),
            text = stringResource(R.string.account_deletion_notice_subtitle),
            style = AppTypography.applyStrongTextStyle(
                AppTypography.typography.subtitle1
            ).copy(
                color = colorResource(R.color.black)
            )
        )
        Spacer(Modifier.height(35.dp))
        Text(
            modifier = Modifier
                .verticalScroll(scrollState),
            style = AppTypography.applyLightTextStyle(
                AppTypography.typography.body1
            ),
            text = buildAnnotatedString {
                // The three description strings are joined into one annotated string, so they wrap
                // together as a single paragraph.
                append(stringResource(R.string.account_deletion_notice_description_1))
                // Only the middle description string is tinted with the secondary text colour; the
                // first and third parts keep the body style's colour.
                withStyle(
                    style = SpanStyle(
                        colorResource(R.color.colorSecondaryText)
                    )
                ) {
                    append(stringResource(R.string.account_deletion_notice_description_2))
                }
                append(stringResource(R.string.account_deletion_notice_description_3))
            }
        )
    }
}

@Composable
fun showDeletionNoticeScreen() {
    Scaffold(
        backgroundColor = colorResource(R.color.white),
        content = AccountDeletionComposables.contentWithPadding
    )
}

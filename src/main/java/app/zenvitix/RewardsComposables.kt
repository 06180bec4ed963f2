/*
 * Holds two stored composable lambdas: a pine-green spinner for animated content and a full-size
 * box that only paints the rewards background.
 */
package app.zenvitix

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.minorfoodgroup.one1112.one.R

object RewardsComposables {
    /**
     * Its AnimatedVisibilityScope receiver fits APIs expecting that scope; the body never uses it.
     */
    val animatedContentLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator(
            color = colorResource(R.color.pine_green)
        )
    }

    /**
     * Content is empty, so the alignment has no visible effect.
     */
    val contentLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.rewards_bg)),
            contentAlignment = Alignment.Center,
            content = {}
        )
    }
}

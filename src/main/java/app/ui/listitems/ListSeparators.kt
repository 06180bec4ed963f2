/*
 * Holds reusable composable lambdas for list content: an inset divider and a blank gap for lazy
 * list items, and a progress spinner for animated visibility blocks. Each is a value, not a
 * function, so callers pass it directly as content.
 */
package app.ui.listitems

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.minorfoodgroup.one1112.one.R

/**
 * Container object for composable items used as separators, spacers and progress indicators.
 */
object ListSeparators {

  /**
   * The divider is inset 20dp on both sides and takes its color from separator_color during
   * composition.
   */
  val separatorItem: @Composable LazyItemScope .() -> Unit = {
    val color = colorResource(R.color.separator_color)
    Divider(
        color = color,
        modifier = Modifier.padding(horizontal = 20.dp)
    )
  }

  /**
   * Padding on an empty Spacer gives it a height of 70dp.
   */
  val spacerItem: @Composable LazyItemScope .() -> Unit = { Spacer(modifier = Modifier.padding(top = 70.dp)) }

  val visibilityItem: @Composable AnimatedVisibilityScope .() -> Unit = {
    CircularProgressIndicator(
        color = colorResource(R.color.pine_green)
    )
  }
}

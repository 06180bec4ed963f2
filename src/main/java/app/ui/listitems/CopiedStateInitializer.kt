/*
 * Creates a fresh copied flag, set to false, which InboxDetailScreen wraps in rememberSaveable so
 * it is built once per saved screen.
 */
package app.ui.listitems

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object CopiedStateInitializer {
fun Instance(): MutableState<Boolean> = mutableStateOf(false)}

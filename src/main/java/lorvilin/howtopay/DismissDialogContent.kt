/*
 * Renders HowToPay, wiring its callback to the dialog's onDismiss.
 */
package lorvilin.howtopay

import androidx.compose.runtime.Composable

class DismissDialogContent(val dialog: HowToPayDialog) {
    @Composable
    fun Content() {
        HowToPay({ dialog.onDismiss() })
    }
}

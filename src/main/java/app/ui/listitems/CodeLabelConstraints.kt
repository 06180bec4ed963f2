/*
 * Pins the code text to the start edge of its ConstraintLayout, and linking both top and bottom to
 * the parent centers it vertically.
 */
package app.ui.listitems

import androidx.constraintlayout.compose.ConstrainScope

object CodeLabelConstraints {
fun applyCodeLabelConstraints(scope: ConstrainScope) {
    scope.top.linkTo(scope.parent.top)
    scope.bottom.linkTo(scope.parent.bottom)
    scope.start.linkTo(scope.parent.start)
}}

/*
 * Pins the copy button to the end edge of the row, and linking both top and bottom to the parent
 * centers it vertically.
 */
package app.ui.listitems

import androidx.constraintlayout.compose.ConstrainScope

object CopyButtonConstraints {
fun applyCopyButtonConstraints(scope: ConstrainScope) {
    scope.end.linkTo(scope.parent.end)
    scope.top.linkTo(scope.parent.top)
    scope.bottom.linkTo(scope.parent.bottom)
}}

package app.ui.listitems

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

object CodeValueConstraints {
// Places the dashed divider right before the copy button
fun applyCodeValueConstraints(scope: ConstrainScope, buttonRef: ConstrainedLayoutReference) {
    scope.end.linkTo(buttonRef.start)
    // Top and bottom both link to the parent, which centres the divider vertically.
    scope.top.linkTo(scope.parent.top)
    scope.bottom.linkTo(scope.parent.bottom)
}}

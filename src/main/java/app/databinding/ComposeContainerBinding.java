/*
 * Gives callers a typed handle to a single ComposeView that hosts Compose content inside a
 * data-binding layout; a subclass supplies the view at construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ComposeContainerBinding extends ViewDataBinding {

    @NonNull
    public final ComposeView composeView;

    protected ComposeContainerBinding(Object component, View root, int flag,
            ComposeView composeView) {
        super(component, root, flag);
        this.composeView = composeView;
    }
}

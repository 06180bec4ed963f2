// Stand-in for androidx.core.view.SoftwareKeyboardControllerCompat, which androidx.core 1.12 adds and
// Compose UI 1.7 calls (every ComposeView builds one); the build serves androidx.core 1.9.0 (no 1.12 in
// the local repository). Shows and hides the soft keyboard for a view as the library class does.
package androidx.core.view;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

public final class SoftwareKeyboardControllerCompat {
    private final View view;

    public SoftwareKeyboardControllerCompat(View view) {
        this.view = view;
    }

    public void show() {
        if (Build.VERSION.SDK_INT >= 30 && view.getWindowInsetsController() != null) {
            view.getWindowInsetsController().show(WindowInsets.Type.ime());
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, 0);
    }

    public void hide() {
        WindowInsetsController controller = Build.VERSION.SDK_INT >= 30 ? view.getWindowInsetsController() : null;
        if (controller != null) {
            controller.hide(WindowInsets.Type.ime());
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

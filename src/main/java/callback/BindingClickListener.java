package callback;

import android.view.View;

/**
 * Click listener of the binding classes: hands each click on to the binding with the id of the
 * expression it was built for, so one binding method serves all its click expressions.
 */
public final class BindingClickListener implements View.OnClickListener {

    private final ClickCallback callback;
    private final int sourceId;

    public BindingClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId, view);
    }

    /** The binding that runs the click expression with that id. */
    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }
}

/*
 * Declares the data-binding base for a row that shows a position. It exposes the root
 * ConstraintLayout and a text view, and holds a nullable Integer position slot that a subclass
 * fills through setPosition.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public abstract class ItemPositionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView textView;
    @Nullable
    protected Integer position;

    /**
     * The ImageView argument is accepted but not kept.
     */
    protected ItemPositionBinding(@Nullable final Object o, @NonNull final View view, final int i, @NonNull final ConstraintLayout root, @NonNull final ImageView imageView, @NonNull final TextView textView) {
        super(o, view, i);
        this.root = root;
        this.textView = textView;
    }

    public abstract void setPosition(@Nullable Integer position);

    @NonNull
    public static ItemPositionBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component, passing
        // R.layout.layout_rabbit_point_rate as the layout id. The result is cast to this type.
        return (ItemPositionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.layout_rabbit_point_rate);
    }
}

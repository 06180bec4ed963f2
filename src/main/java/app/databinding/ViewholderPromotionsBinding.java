/*
 * Declares the data-binding base for a promotions view holder layout, exposing only its
 * RecyclerView. inflate builds it from R.layout.viewholder_promotions through the data binding
 * library and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minorfoodgroup.one1112.one.R;

public abstract class ViewholderPromotionsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The progress bar and text view are accepted but not stored, so callers cannot reach them
     * through this type.
     */
    protected ViewholderPromotionsBinding(@Nullable final Object o, @NonNull final View view, final int i, @NonNull final ProgressBar progressBar, @NonNull final RecyclerView recyclerView, @NonNull final TextView textView) {
        super(o, view, i);
        this.recyclerView = recyclerView;
    }

    /**
     * Passes androidx.databinding.DataBindingUtil.getDefaultComponent() as the component; the view is attached to viewGroup only
     * when b is true.
     */
    @NonNull
    public static ViewholderPromotionsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderPromotionsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        // o is the binding component handed to inflateInternal. The cast assumes the binding
        // created for this layout is of this type.
        return (ViewholderPromotionsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.viewholder_promotions, viewGroup, b, o);
    }
}

/*
 * Declares the data-binding base for a promotion product list screen. It exposes a progress bar
 * and a RecyclerView to callers, and holds nullable adapter and view model slots for a subclass.
 * The constructor keeps those two views and does not store the TextView it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlenia.android.promotionproduct.ProductListAdapter;
import com.lanlenia.android.promotionproduct.PromotionProductCategoryViewModel;

public abstract class FragmentPromotionProductBinding extends ViewDataBinding {
    @Nullable
    protected ProductListAdapter adapter;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    protected PromotionProductCategoryViewModel viewModel;

    protected FragmentPromotionProductBinding(@Nullable final Object o, @NonNull final View view, final int i, @NonNull final ProgressBar progressBar, @NonNull final RecyclerView recyclerView, @NonNull final TextView textView) {
        super(o, view, i);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}

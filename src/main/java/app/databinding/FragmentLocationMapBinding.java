/*
 * Declares the data-binding base for the location map layout. It exposes the layout's progress bar
 * and a nullable view model slot, which a subclass fills through setViewModel. Callers create it
 * with inflate, which inflates R.layout.fragment_location_map through the data binding library and
 * casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.locationmap.LocationMapViewModel;

public abstract class FragmentLocationMapBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @Nullable
    protected LocationMapViewModel viewModel;

    /**
     * The two included-layout bindings are accepted but not stored; only the progress bar becomes
     * a field.
     */
    protected FragmentLocationMapBinding(@Nullable final Object o, @NonNull final View view, final int i, @NonNull final MarkerInfoWindowBinding markerInfoWindowBinding, @NonNull final ProgressBar progressBar, @NonNull final SearchAddressBinding searchAddressBinding) {
        super(o, view, i);
        this.progressBar = progressBar;
    }

    /**
     * Passes androidx.databinding.DataBindingUtil.getDefaultComponent() as the binding component.
     */
    @NonNull
    public static FragmentLocationMapBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLocationMapBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        // o is the binding component passed to inflateInternal, and b decides whether the inflated
        // view is attached to viewGroup.
        return (FragmentLocationMapBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_location_map, viewGroup, b, o);
    }

    public abstract void setViewModel(@Nullable LocationMapViewModel viewModel);
}

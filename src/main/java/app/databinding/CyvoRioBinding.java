/*
 * Abstract data-binding holder for fragment_cyvorio. It exposes the app bar, a nested empty-state
 * binding, a progress bar, the order list and its scroll view. The static inflate methods build
 * the concrete binding through ViewDataBinding.inflateInternal and cast it to this type. A
 * subclass finds the views and hands them to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.common.ui.AppBar;

/**
 * Holds the views of fragment_cyvorio. Binding logic lives in the concrete subclass.
 */
@SuppressWarnings("unchecked")
public abstract class CyvoRioBinding extends ViewDataBinding {

    @NonNull
    public final AppBar appBar;

    /**
     * This is a nested binding for an included layout, not a plain view, so its root and its own
     * views are reached through it.
     */
    @NonNull
    public final PizzaButtonBarBinding emptyOrderTracking;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView orderRecyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The views arrive already found by the subclass, and this constructor only stores them.
     */
    protected CyvoRioBinding(Object component, View root, int flag, AppBar appBar,
            PizzaButtonBarBinding emptyOrderTracking, ProgressBar progressBar,
            RecyclerView orderRecyclerView, NestedScrollView scrollView) {
        super(component, root, flag);
        this.appBar = appBar;
        this.emptyOrderTracking = emptyOrderTracking;
        this.progressBar = progressBar;
        this.orderRecyclerView = orderRecyclerView;
        this.scrollView = scrollView;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless one was set, so plain
     * inflation needs no component.
     */
    @NonNull
    public static CyvoRioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CyvoRioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // The cast holds only if fragment_cyvorio inflates to a binding of this type.
        return (CyvoRioBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cyvorio, container, attachToParent, component);
    }
}

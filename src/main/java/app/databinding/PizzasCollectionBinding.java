/*
 * Declares the typed views of the pizzas-collection view holder layout and inflates that layout
 * through the data-binding runtime. The short inflate form passes DataBindingUtil's default
 * component to the deprecated overload. That overload calls inflateInternal with
 * viewholder_pizzas_collection and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minorfoodgroup.one1112.one.R;

public abstract class PizzasCollectionBinding extends ViewDataBinding {
    public final TextView titleTextView;
    public final TextView subtitleTextView;
    public final RecyclerView pizzasRecyclerView;
    public final LinearLayout contentLayout;

    /**
     * localFieldCount is forwarded to ViewDataBinding as the number of observable fields that the
     * concrete subclass registers.
     */
    protected PizzasCollectionBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleTextView, TextView subtitleTextView, ProgressBar progressBar,
            RecyclerView pizzasRecyclerView, LinearLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.pizzasRecyclerView = pizzasRecyclerView;
        this.contentLayout = contentLayout;
    }

    /**
     * z decides whether the inflated root is attached to viewGroup.
     */
    public static PizzasCollectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PizzasCollectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z,
            Object dataBindingComponent) {
        return (PizzasCollectionBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.viewholder_pizzas_collection, viewGroup, z, dataBindingComponent);
    }
}

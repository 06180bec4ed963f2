/*
 * Abstract binding base for one trending-search item layout, exposing its single text view.
 * inflate creates the view and its binding together.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public abstract class ItemSearchTrendingBinding extends ViewDataBinding {
    public final TextView textView;

    protected ItemSearchTrendingBinding(Object obj, View view, int localFieldCount, TextView textView) {
        super(obj, view, localFieldCount);
        this.textView = textView;
    }

    /**
     * Uses DataBindingUtil's default component.
     */
    public static ItemSearchTrendingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchTrendingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (ItemSearchTrendingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_search_trending, viewGroup, attachToParent, obj);
    }
}

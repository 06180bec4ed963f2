/*
 * Abstract binding base for the search-address layout. It keeps the app bar, progress bar, result
 * list and search field as public final fields, set once by the constructor. Callers get an
 * instance through inflate, which inflates the layout and returns the binding created for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.common.ui.AppBar;
import com.lanlenia.android.common.ui.SearchEditText;

public abstract class FragmentSearchAddressBinding extends ViewDataBinding {
    public final AppBar appBar;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SearchEditText searchEditText;

    protected FragmentSearchAddressBinding(Object obj, View view, int localFieldCount, AppBar appBar, ProgressBar progressBar, RecyclerView recyclerView, SearchEditText searchEditText) {
        super(obj, view, localFieldCount);
        this.appBar = appBar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchEditText = searchEditText;
    }

    /**
     * Falls back to DataBindingUtil's default component for callers that do not supply one.
     */
    public static FragmentSearchAddressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchAddressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (FragmentSearchAddressBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_search_address, viewGroup, attachToParent, obj);
    }
}

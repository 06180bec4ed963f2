/*
 * Declares the search screen's views and the static factories that inflate fragment_search. These
 * views are the toolbar, search field, cart icon with badge, progress bar and result list. Both
 * factories reach ViewDataBinding.inflateInternal, the shorter one through DataBindingUtil's
 * default component. Each view reference is a public final field assigned once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSearchBinding extends ViewDataBinding {
      public final android.widget.ImageView icon;
      public final com.lanlenia.android.common.ui.IconWithBadge cartIcon;
      public final ProgressBar progressBar;
      public final androidx.recyclerview.widget.RecyclerView recyclerView;
      public final com.lanlenia.android.common.ui.SearchEditText searchEditText;
      public final androidx.appcompat.widget.Toolbar toolbar;


    protected AbstractSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , com.lanlenia.android.common.ui.IconWithBadge cartIcon
        , ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.lanlenia.android.common.ui.SearchEditText searchEditText
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.icon = icon;
            this.cartIcon = cartIcon;
            this.progressBar = progressBar;
            this.recyclerView = recyclerView;
            this.searchEditText = searchEditText;
            this.toolbar = toolbar;
    }
    
    /**
     * With attachToRoot false the caller adds the returned root; with true it is added to root
     * during inflation.
     */
    public static AbstractSearchBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static AbstractSearchBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot, final Object bindingComponent) {
        // The cast holds only while fragment_search is bound to a subclass of this type.
        return (AbstractSearchBinding) ViewDataBinding.inflateInternal(inflater, com.minorfoodgroup.one1112.one.R.layout.fragment_search, root, attachToRoot,
                bindingComponent);
    }
}

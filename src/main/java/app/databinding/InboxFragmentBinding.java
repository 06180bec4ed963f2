/*
 * Declares the inbox fragment views that callers use: a ConstraintLayout Group, a RecyclerView, a
 * ProgressBar and a Toolbar. The static inflate methods pass the layout, the parent and the attach
 * flag to ViewDataBinding.inflateInternal, which builds the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minorfoodgroup.one1112.one.R;

public abstract class InboxFragmentBinding extends ViewDataBinding {
  /**
   * A Group applies its visibility to every view it references, so changing it shows or hides that
   * whole set at once.
   */
  public final Group inboxGroup;

  public final RecyclerView recyclerView;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  protected InboxFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, Group inboxGroup, TextView inboxNodata, RecyclerView recyclerView,
      ProgressBar progressBar, Toolbar toolbar) {
    // The image view and the inboxNodata text view are accepted here but not stored, so they can
    // be reached only through the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.inboxGroup = inboxGroup;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public static InboxFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InboxFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.inbox_fragment, parent, attachToParent, component);
  }
}

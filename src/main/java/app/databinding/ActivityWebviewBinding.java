/*
 * Binds the webview screen's layout without data binding. bind looks up the progress bar, toolbar
 * and web view under a root ConstraintLayout and fails with the resource name of the first one it
 * cannot find. inflate creates the root view and passes it to bind, and getRoot returns that root
 * for the caller to show.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minorfoodgroup.one1112.one.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWebviewBinding implements ViewBinding {

  private final ConstraintLayout rootLayout;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  public final WebView webView;

  private ActivityWebviewBinding(ConstraintLayout rootLayout, ProgressBar progressBar,
      Toolbar toolbar, ConstraintLayout rootLayout1, WebView webView) {
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public static ActivityWebviewBinding bind(View view) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labelled block
    // leaves id naming exactly the view that was not found, which the code after the block turns
    // into the error message.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout fails
      // here with ClassCastException instead of the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) view;

      id = R.id.webview;
      WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((ConstraintLayout) view, progressBar, toolbar, rootLayout, webView
      );
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters. The view is
    // added by hand afterwards so that bind always receives the layout's own root rather than the
    // parent. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rabbit_member_binding_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

}

/*
 * Binds a tax-invoice form and exposes its switch and email field as typed fields. bind casts the
 * root to ConstraintLayout and requires four children. It then passes the cast root to the
 * constructor for both root parameters.
 */
package app.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.common.ui.PizzaTextInputEditText;

public final class TaxInvoiceFormBinding implements ViewBinding {
  /**
   * Public, so callers can read the root directly as well as through getRoot; both give the view
   * passed to bind.
   */
  public final ConstraintLayout rootView;

  public final Switch eTaxInvoiceSwitch;

  public final PizzaTextInputEditText emailEditText;

  public final TextInputLayout emailLayout;

  private TaxInvoiceFormBinding(ConstraintLayout rootView0, ConstraintLayout rootView1,
      Switch eTaxInvoiceSwitch, PizzaTextInputEditText emailEditText,
      TextInputLayout emailLayout, TextView textView2) {
    // bind passes the same view for rootView0 and rootView1, so keeping rootView1 yields the bound
    // root.
    this.rootView = rootView1;
    this.eTaxInvoiceSwitch = eTaxInvoiceSwitch;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TaxInvoiceFormBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // even if every child exists.
      ConstraintLayout rootView0 = (ConstraintLayout) rootView;
      id = R.id.eTaxInvoiceSwitch;
      Switch eTaxInvoiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (eTaxInvoiceSwitch == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      PizzaTextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      // textView2 is required like the other children; if it is missing, bind throws an error
      // naming its id.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new TaxInvoiceFormBinding(rootView0, rootView0, eTaxInvoiceSwitch, emailEditText, emailLayout, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

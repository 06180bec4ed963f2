/*
 * Gives named fields to the views of the payment method selection layout: a container, label or
 * selection icon for each payment option, plus a cancel button and a warning group. inflate
 * creates the layout and delegates to bind. bind looks up twenty-three required children in a
 * fixed order and throws with the resource name of the first one that is missing. Six of those
 * children are only checked for presence, and the other seventeen are kept in public final fields
 * along with the ConstraintLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.minorfoodgroup.one1112.one.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectPaymentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView cancelButton;

  /**
   * Each of cash, credit card, linePay, lorviLin and dorbeTor has a ConstraintLayout container and
   * a selection icon field.
   */
  public final ConstraintLayout cashButton;

  public final TextView cashTextView;

  public final ConstraintLayout creditCardButton;

  public final TextView creditTextView;

  /**
   * Filled from the ivCashSelect ID, so the field name differs from the layout ID; the same holds
   * for the other four select icons.
   */
  public final AppCompatImageView cashSelectIcon;

  public final AppCompatImageView creditCardSelectIcon;

  public final AppCompatImageView linePaySelectIcon;

  public final AppCompatImageView lorviLinSelectIcon;

  public final AppCompatImageView dorbeTorSelectIcon;

  public final ConstraintLayout linePayButton;

  public final AppCompatImageView linePayImageView;

  /**
   * Its companion text view is looked up under the noPayMentTextView ID and checked, but it is not
   * stored.
   */
  public final ConstraintLayout noAvailableButton;

  public final ConstraintLayout lorviLinButton;

  public final TextView lorviLinTextView;

  /**
   * Its image view is looked up as dorbeTorImageView but not stored, unlike linePayImageView.
   */
  public final ConstraintLayout dorbeTorButton;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references; bind
   * checks warningImageView and warningTextView but does not store them.
   */
  public final Group warningGroup;

  /**
   * The parameter order matches the call in bind. The divider, the label text view, the no-payment
   * text view, dorbeTorImageView, warningImageView and warningTextView are accepted but dropped.
   */
  private SelectPaymentBinding(ConstraintLayout rootView, TextView cancelButton,
      ConstraintLayout cashButton, TextView cashTextView,
      ConstraintLayout creditCardButton, TextView creditTextView,
      View divider, AppCompatImageView cashSelectIcon,
      AppCompatImageView creditCardSelectIcon,
      AppCompatImageView linePaySelectIcon,
      AppCompatImageView lorviLinSelectIcon,
      AppCompatImageView dorbeTorSelectIcon,
      TextView labelSelectPaymentMethodTextView,
      ConstraintLayout linePayButton, AppCompatImageView linePayImageView,
      ConstraintLayout noAvailableButton, TextView noPaymentTextView,
      ConstraintLayout lorviLinButton, TextView lorviLinTextView,
      ConstraintLayout dorbeTorButton, AppCompatImageView dorbeTorImageView,
      Group warningGroup, AppCompatImageView warningImageView,
      AppCompatTextView warningTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cashButton = cashButton;
    this.cashTextView = cashTextView;
    this.creditCardButton = creditCardButton;
    this.creditTextView = creditTextView;
    this.cashSelectIcon = cashSelectIcon;
    this.creditCardSelectIcon = creditCardSelectIcon;
    this.linePaySelectIcon = linePaySelectIcon;
    this.lorviLinSelectIcon = lorviLinSelectIcon;
    this.dorbeTorSelectIcon = dorbeTorSelectIcon;
    this.linePayButton = linePayButton;
    this.linePayImageView = linePayImageView;
    this.noAvailableButton = noAvailableButton;
    this.lorviLinButton = lorviLinButton;
    this.lorviLinTextView = lorviLinTextView;
    this.dorbeTorButton = dorbeTorButton;
    this.warningGroup = warningGroup;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  public static SelectPaymentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectPaymentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself while
    // still using the parent to build layout params. When attachToParent is true, the root is
    // added afterwards, and a null parent then fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_select_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * The final cast throws ClassCastException if rootView is not a ConstraintLayout.
   */
  public static SelectPaymentBinding bind(View rootView) {
    // Holds the ID being looked up, so a break identifies the missing view.
    int id;
    missingId: {
      id = R.id.cancelButton;
      // The result is assigned to the declared type, so a view of another class under this ID
      // throws ClassCastException instead of reaching the missing-ID path.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cashButton;
      ConstraintLayout cashButton = ViewBindings.findChildViewById(rootView, id);
      if (cashButton == null) {
        break missingId;
      }

      id = R.id.cashTextView;
      TextView cashTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashTextView == null) {
        break missingId;
      }

      id = R.id.creditCardButton;
      ConstraintLayout creditCardButton = ViewBindings.findChildViewById(rootView, id);
      if (creditCardButton == null) {
        break missingId;
      }

      id = R.id.creditTextView;
      TextView creditTextView = ViewBindings.findChildViewById(rootView, id);
      if (creditTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      // Only the divider's presence is required; the reference is passed to the constructor and
      // dropped there.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivCashSelect;
      AppCompatImageView cashSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (cashSelectIcon == null) {
        break missingId;
      }

      id = R.id.ivCreditCardSelect;
      AppCompatImageView creditCardSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditCardSelectIcon == null) {
        break missingId;
      }

      id = R.id.ivLinePaySelect;
      AppCompatImageView linePaySelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (linePaySelectIcon == null) {
        break missingId;
      }

      id = R.id.ivLorviLinSelect;
      AppCompatImageView lorviLinSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (lorviLinSelectIcon == null) {
        break missingId;
      }

      id = R.id.ivDorbeTorSelect;
      AppCompatImageView dorbeTorSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (dorbeTorSelectIcon == null) {
        break missingId;
      }

      id = R.id.labelSelectPaymentMethodTextView;
      TextView labelSelectPaymentMethodTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelSelectPaymentMethodTextView == null) {
        break missingId;
      }

      id = R.id.linePayButton;
      ConstraintLayout linePayButton = ViewBindings.findChildViewById(rootView, id);
      if (linePayButton == null) {
        break missingId;
      }

      id = R.id.linePayImageView;
      AppCompatImageView linePayImageView = ViewBindings.findChildViewById(rootView, id);
      if (linePayImageView == null) {
        break missingId;
      }

      id = R.id.noAvailableButton;
      ConstraintLayout noAvailableButton = ViewBindings.findChildViewById(rootView, id);
      if (noAvailableButton == null) {
        break missingId;
      }

      id = R.id.noPayMentTextView;
      TextView noPaymentTextView = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentTextView == null) {
        break missingId;
      }

      id = R.id.lorviLinButton;
      ConstraintLayout lorviLinButton = ViewBindings.findChildViewById(rootView, id);
      if (lorviLinButton == null) {
        break missingId;
      }

      id = R.id.lorviLinTextView;
      TextView lorviLinTextView = ViewBindings.findChildViewById(rootView, id);
      if (lorviLinTextView == null) {
        break missingId;
      }

      id = R.id.dorbeTorButton;
      ConstraintLayout dorbeTorButton = ViewBindings.findChildViewById(rootView, id);
      if (dorbeTorButton == null) {
        break missingId;
      }

      id = R.id.dorbeTorImageView;
      AppCompatImageView dorbeTorImageView = ViewBindings.findChildViewById(rootView, id);
      if (dorbeTorImageView == null) {
        break missingId;
      }

      id = R.id.warningGroup;
      Group warningGroup = ViewBindings.findChildViewById(rootView, id);
      if (warningGroup == null) {
        break missingId;
      }

      id = R.id.warningImageView;
      AppCompatImageView warningImageView = ViewBindings.findChildViewById(rootView, id);
      if (warningImageView == null) {
        break missingId;
      }

      id = R.id.warningTextView;
      AppCompatTextView warningTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed. For example, if only warningTextView
      // is missing, the break comes after twenty-two successful lookups and leaves id at
      // R.id.warningTextView.
      return new SelectPaymentBinding((ConstraintLayout) rootView, cancelButton, cashButton,
          cashTextView, creditCardButton, creditTextView, divider, cashSelectIcon,
          creditCardSelectIcon, linePaySelectIcon, lorviLinSelectIcon, dorbeTorSelectIcon,
          labelSelectPaymentMethodTextView, linePayButton, linePayImageView, noAvailableButton,
          noPaymentTextView, lorviLinButton, lorviLinTextView, dorbeTorButton, dorbeTorImageView,
          warningGroup, warningImageView, warningTextView);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of a tax-invoice section whose root is a ConstraintLayout.
 * bind is the only way to build an instance. It looks up fifteen child ids in a fixed order under
 * the given root, stops at the first one that cannot be found, and throws with that id's resource
 * name. When every lookup succeeds, it passes the found views to the private constructor, which
 * stores the ones exposed as public fields and keeps the root for getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.minorfoodgroup.one1112.one.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaxInvoiceBinding implements ViewBinding {
  @NonNull
  public final TextView addTaxInvoiceTextView;

  @NonNull
  public final TextView branchNameTextView;

  @NonNull
  public final TextView companyAddressTextView;

  @NonNull
  public final TextView companyNameTextView;

  @NonNull
  public final TextView taxIdTextView;

  @NonNull
  public final CheckBox taxInvoiceCheckBox;

  /**
   * A ConstraintLayout Group, which controls the visibility of the views it references together
   * rather than holding them as children.
   */
  @NonNull
  public final Group taxInvoiceDetailGroup;

  /**
   * Typed only as View, so its lookup accepts any view class and needs no cast.
   */
  @NonNull
  public final View taxInvoiceDetailLayout;

  @NonNull
  public final ImageView taxInvoiceInfoIcon;

  @NonNull
  public final View taxInvoiceLayout;

  /**
   * Same object as the view passed to bind, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;


  @Override

  public ConstraintLayout getRoot() {

    return rootView;

  }


  private TaxInvoiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addTaxInvoiceTextView,
      @NonNull ImageView appCompatImageView, @NonNull TextView branchNameTextView,
      @NonNull TextView changeTaxInvoice, @NonNull TextView companyAddressTextView,
      @NonNull TextView companyNameTextView, @NonNull View divider,
      @NonNull TextView requestTaxInvoiceLabel, @NonNull TextView taxIdLabel,
      @NonNull TextView taxIdTextView, @NonNull CheckBox taxInvoiceCheckBox,
      @NonNull ConstraintLayout taxInvoiceDetail, @NonNull Group taxInvoiceDetailGroup,
      @NonNull View taxInvoiceDetailLayout, @NonNull ImageView taxInvoiceInfoIcon,
      @NonNull View taxInvoiceLayout) {

    this.rootView = rootView;
    this.addTaxInvoiceTextView = addTaxInvoiceTextView;
    this.branchNameTextView = branchNameTextView;
    this.companyAddressTextView = companyAddressTextView;
    this.companyNameTextView = companyNameTextView;
    this.taxIdTextView = taxIdTextView;
    this.taxInvoiceCheckBox = taxInvoiceCheckBox;
    this.taxInvoiceDetailGroup = taxInvoiceDetailGroup;
    this.taxInvoiceDetailLayout = taxInvoiceDetailLayout;
    this.taxInvoiceInfoIcon = taxInvoiceInfoIcon;
    this.taxInvoiceLayout = taxInvoiceLayout;
  }

  @NonNull
  public static TaxInvoiceBinding bind(@NonNull View rootView) {
    // id tracks the id most recently looked up, so the exception after a break names the first
    // view that was absent.
    int id;
    // Lookups run in this order and stop at the first null. For example, if the check box is
    // missing, the block exits with id set to R.id.taxInvoiceCheckBox, and none of the later ids
    // are checked.
    missingId: {
      id = R.id.addTaxInvoiceTextView;
      TextView addTaxInvoiceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addTaxInvoiceTextView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      ImageView appCompatImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.branchNameTextView;
      TextView branchNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (branchNameTextView == null) {
        break missingId;
      }

      id = R.id.changeTaxInvoice;
      TextView changeTaxInvoice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeTaxInvoice == null) {
        break missingId;
      }

      id = R.id.companyAddressTextView;
      TextView companyAddressTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyAddressTextView == null) {
        break missingId;
      }

      id = R.id.companyNameTextView;
      TextView companyNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyNameTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.requestTaxInvoiceLabel;
      TextView requestTaxInvoiceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (requestTaxInvoiceLabel == null) {
        break missingId;
      }

      id = R.id.taxIdLabel;
      TextView taxIdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taxIdLabel == null) {
        break missingId;
      }

      id = R.id.taxIdTextView;
      TextView taxIdTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taxIdTextView == null) {
        break missingId;
      }

      id = R.id.taxInvoiceCheckBox;
      CheckBox taxInvoiceCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (taxInvoiceCheckBox == null) {
        break missingId;
      }

      // This is not looked up: the root itself serves as taxInvoiceDetail, so this step never
      // breaks out, but it throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout taxInvoiceDetail = (ConstraintLayout) rootView;

      id = R.id.taxInvoiceDetailGroup;
      Group taxInvoiceDetailGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (taxInvoiceDetailGroup == null) {
        break missingId;
      }

      id = R.id.taxInvoiceDetailLayout;
      View taxInvoiceDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxInvoiceDetailLayout == null) {
        break missingId;
      }

      id = R.id.taxInvoiceInfoIcon;
      ImageView taxInvoiceInfoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (taxInvoiceInfoIcon == null) {
        break missingId;
      }

      id = R.id.taxInvoiceLayout;
      View taxInvoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxInvoiceLayout == null) {
        break missingId;
      }

      return new TaxInvoiceBinding((ConstraintLayout) rootView, addTaxInvoiceTextView,
          appCompatImageView, branchNameTextView, changeTaxInvoice, companyAddressTextView,
          companyNameTextView, divider, requestTaxInvoiceLabel, taxIdLabel, taxIdTextView,
          taxInvoiceCheckBox, taxInvoiceDetail, taxInvoiceDetailGroup, taxInvoiceDetailLayout,
          taxInvoiceInfoIcon, taxInvoiceLayout);
    }
    // The numeric id is resolved to its resource name only on this failure path, to give a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

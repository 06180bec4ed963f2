/*
 * Binds a layout of 21 view slots to a CalnoRixViewModel. It mirrors the model's dip-sauce
 * quantity LiveData and its price into views, and sends two button clicks back to the model.
 * Setters and LiveData callbacks only set bits in mDirtyFlags under the instance lock and ask for
 * a rebind. executeBindings later takes and clears those bits and updates only the views whose
 * bits were set. Click listeners are BindingClickListener objects that call onClick with a fixed
 * source id, and that id picks the model method to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.productdetail.ViewBindingAdapterKt;
import callback.BindingClickListener;
import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.pizza.calnorix.CalnoRixViewModel;

/**
 * Binds the pizza option dialog to a CalnoRixViewModel. Both click listeners come back through
 * onClick, keyed by source id.
 */
public class CalnoRixPopupBinding extends CalnoRixDialogBinding implements BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6–20 of the array that mapBindings fills; slots 0–5 are filled from
     * binding tags in the layout, and slots 6–9 hold include roots that the private constructor
     * wraps in their own binding classes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.selectSizeLayoutInclude, 6);
        sViewsWithIds.put(R.id.selectCrustLayoutInclude, 7);
        sViewsWithIds.put(R.id.dipSauceLayoutInclude, 8);
        sViewsWithIds.put(R.id.customizeLayoutInclude, 9);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.scrollView, 10);
        sViewsWithIds.put(R.id.pizzaImageView, 11);
        sViewsWithIds.put(R.id.productTypeTextView, 12);
        sViewsWithIds.put(R.id.pizzaToppingTextView, 13);
        sViewsWithIds.put(R.id.pizzaToppingDescTextView, 14);
        sViewsWithIds.put(R.id.bottomDivider, 15);
        sViewsWithIds.put(R.id.priceUnitLabel, 16);
        sViewsWithIds.put(R.id.closeButton, 17);
        sViewsWithIds.put(R.id.addToCartButton, 18);
        sViewsWithIds.put(R.id.addToCartTextView, 19);
        sViewsWithIds.put(R.id.priceTextView, 20);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mContentLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout mSizeLayout;
    // listeners
    private final android.view.View.OnClickListener mAddToCartListener;
    /**
     * executeBindings attaches mAddToCartListener (source id 2) to backButton and mCloseListener
     * (source id 1) to closeButton.
     */
    private final android.view.View.OnClickListener mCloseListener;

    // runtime
    private long mDirtyFlags = -1L;

    public CalnoRixPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21,
                sIncludes, sViewsWithIds));
    }

    private CalnoRixPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because executeBindings observes exactly one LiveData,
        // registered as local field 0. An include slot that the layout leaves null becomes a null
        // child binding instead of failing.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (View) bindings[15]
                , (android.widget.ImageButton) bindings[17]
                , bindings[9] != null ? IngredientsBinding.bind((View) bindings[9]) : null
                , bindings[8] != null ? DipSauceBinding.bind((View) bindings[8]) : null
                , (android.widget.ImageButton) bindings[4]
                , (com.lanlenia.PizzaImageView) bindings[11]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (androidx.core.widget.NestedScrollView) bindings[10]
                , bindings[7] != null ? PizzaCrustBinding.bind((View) bindings[7]) : null
                , bindings[6] != null ? PizzaSizeBinding.bind((View) bindings[6]) : null
                , (android.widget.TextView) bindings[5]
        );
        this.mContentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mContentLayout.setTag(null);
        this.mSizeLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mSizeLayout.setTag(null);
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        // listeners
        mAddToCartListener = new BindingClickListener(this, 2);
        mCloseListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so earlier bits are replaced by 0x4; every mask in
                // executeBindings includes 0x4, so the next pass recomputes everything and
                // reattaches the listeners.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(CalnoRixViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observable registered through updateLiveDataRegistration changes. Local
        // field 0, the getDipSauceQuantity LiveData, is the only one; returning true makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrice((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPrice(androidx.lifecycle.MutableLiveData<Integer> ViewModelPrice, int fieldId) {
        // Field id 0 is the whole-value change a LiveData reports; any other id leaves the flags
        // untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // Source id 1 calls incrementQuantity and 2 calls decrementQuantity; any other id is
        // ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                CalnoRixViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.incrementQuantity();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                CalnoRixViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.decrementQuantity();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being set marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        CalnoRixViewModel viewModel = this.viewModel;
        // viewModel.getQuantity().getValue() != 1
        boolean quantityNotOne = false;
        // viewModel.getQuantity().getValue().toString()
        java.lang.String quantityText = null;
        // formatted price label
        java.lang.String priceText = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if((dirtyFlags & 0x6L) != 0) {
                        // Because of mask 0x6, the price is read only after a model change or a
                        // full refresh; a quantity change alone (0x1) leaves the old price text on
                        // screen. A null model passes null into the format.
                        java.lang.Integer price = viewModel != null ? viewModel.dipSauceOrTotalPrice() : null;
                        priceText = priceView.getResources().getString(R.string.label_sign_thb, price);
                }
                androidx.lifecycle.MutableLiveData<Integer> quantityLiveData = null;
                if (viewModel != null) {
                    quantityLiveData = viewModel.getDipSauceQuantity();
                }
                // Registers the current quantity LiveData as local field 0, replacing the
                // previously observed one; with a null model it passes null and observation stops.
                updateLiveDataRegistration(0, quantityLiveData);

                java.lang.Integer quantity = null;
                if (quantityLiveData != null) {
                    quantity = quantityLiveData.getValue();
                }

                // safeUnbox turns null into 0, so a missing quantity gives quantityValue 0 and
                // quantityNotOne true, while quantityText stays null and the subtitle is cleared.
                int quantityValue = ViewDataBinding.safeUnbox(quantity);
                if (quantity != null) {
                    quantityText = quantity.toString();
                }
                // For example, a quantity of 1 gives false, while 0 or 3 gives true; this flag is
                // what executeBindings passes for backButton.
                if (quantityValue != 1) {
                    quantityNotOne = true;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapterKt.setButtonEnabled(this.backButton, quantityNotOne);
            TextViewBindingAdapter.setText(this.subtitleView, quantityText);
        }
        // Listeners are set only on a full refresh, which the constructor always schedules, so a
        // new model does not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(mAddToCartListener);
            this.closeButton.setOnClickListener(mCloseListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, priceText);
        }
    }
}

/*
 * Binds a QR payment-screen layout whose views are only exposed as fields, with no variables bound
 * and no data observed. The constructor lets mapBindings collect eighteen views into an array,
 * passes seventeen of them to the superclass and keeps the root ScrollView itself. Because
 * onFieldChange matches nothing and executeBindings only clears dirtyFlags, a binding pass does
 * nothing beyond marking the binding clean.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public class LorviLinQrBinding extends LorviLinFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each listed id gets the slot shown; slot 0, the root ScrollView, has no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lorvilin_info_group, 1);
        sViewsWithIds.put(R.id.card, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.thai_qr_logo, 4);
        sViewsWithIds.put(R.id.prompt_pay_logo, 5);
        sViewsWithIds.put(R.id.qr_image, 6);
        sViewsWithIds.put(R.id.thai_qr_small_image, 7);
        sViewsWithIds.put(R.id.image_saved_message_group, 8);
        sViewsWithIds.put(R.id.expiry_textview, 9);
        sViewsWithIds.put(R.id.account_name_textview, 10);
        sViewsWithIds.put(R.id.account_name_value_textview, 11);
        sViewsWithIds.put(R.id.amount_textview, 12);
        sViewsWithIds.put(R.id.amount_value_textview, 13);
        sViewsWithIds.put(R.id.separator, 14);
        sViewsWithIds.put(R.id.save_image_button, 15);
        sViewsWithIds.put(R.id.paid_button, 16);
        sViewsWithIds.put(R.id.how_to_pay_textview, 17);
    }
    private final android.widget.ScrollView scrollView;

    private long dirtyFlags = -1L;
    public LorviLinQrBinding(DataBindingComponent bindingComponent,
            View root) {
        // 18 slots cover indices 0 through 17, all of which are read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LorviLinQrBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The 0 declares no observed local fields. The views go in the superclass's parameter
        // order, not slot order, so swapping two arguments would put views into the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // The root's own tag is cleared above, and setRootTag then attaches this binding to the
        // root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single 0x1 bit is the only state this binding tracks.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the constructor declared zero observed fields, so every
        // change report returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the pending bit; with no bound expressions nothing is written to any view,
            // after which hasPendingBindings returns false.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Data binding for an applied-promo-code layout with a LinearLayout root. It defines no variables,
 * so it only maps views for its base class and never writes to them. mapBindings fills a ten-slot
 * array, the constructor passes slots 1 to 9 to the base class, and invalidateAll forces one pass
 * that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.CheckableLinearLayout;

public class PromoCodeAppliedBinding extends AbstractCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots 1 to 9 are resolved by view id; slot 0, the root, is not in this map.
        viewIdMap.put(R.id.usedPromoCodeLayout, 1);
        viewIdMap.put(R.id.promoDescriptionTextView, 2);
        viewIdMap.put(R.id.promoCodeTextView, 3);
        viewIdMap.put(R.id.promoErrorImageView, 4);
        viewIdMap.put(R.id.promoConditionTextView, 5);
        viewIdMap.put(R.id.promoConditionGroup, 6);
        viewIdMap.put(R.id.dashPromoCode, 7);
        viewIdMap.put(R.id.removePromoCodeTextViewButton, 8);
        viewIdMap.put(R.id.removePromoCodeGroup, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public PromoCodeAppliedBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }
    private PromoCodeAppliedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable fields, so no LiveData is ever registered. The casts follow
        // the slot numbers in viewIdMap: for example, slot 7 goes in as a plain View and slot 1 as
        // the CheckableLinearLayout.
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (TextView) bindings[3]
            , (Group) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (Group) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (CheckableLinearLayout) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so the pass only resets the flag that
        // invalidateAll set, which makes hasPendingBindings return false.
        synchronized (this) {
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; it stays set until the pass that requestRebind schedules
            // runs.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}

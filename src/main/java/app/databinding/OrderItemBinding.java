/*
 * Abstract data-binding holder for an order row. It exposes the status text and the order card,
 * plus an OrderV3 variable that a subclass sets and binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lanlenia.android.common.entity.OrderV3;

@SuppressWarnings("unchecked")
public abstract class OrderItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView orderStatusTextView;

    @NonNull
    public final MaterialCardView orderCard;

    protected OrderV3 order;

    protected OrderItemBinding(Object component, View root, int flag,
            MaterialCardView cardView, MaterialCardView cardView2,
            TextView orderStatusTextView, MaterialCardView orderCard) {
        super(component, root, flag);
        this.orderStatusTextView = orderStatusTextView;
        this.orderCard = orderCard;
    }

    /**
     * Accepts null, and the protected order field starts as null.
     */
    public abstract void setOrder(@Nullable OrderV3 order);
}

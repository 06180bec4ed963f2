/*
 * Abstract binding base for a card layout that exposes the card, an image, a text view and two
 * buttons as public final fields. The constructor takes them in the order card, image, text, first
 * button, second button, which differs from the field order, so callers must follow the parameter
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class MaterialCardBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final MaterialButton firstButton;
    public final ImageView imageView;
    public final MaterialButton secondButton;
    public final TextView textView;

    protected MaterialCardBinding(Object obj, View view, int localFieldCount, MaterialCardView materialCardView, ImageView imageView, TextView textView, MaterialButton firstMaterialButton, MaterialButton secondMaterialButton) {
        super(obj, view, localFieldCount);
        this.cardView = materialCardView;
        this.imageView = imageView;
        this.textView = textView;
        this.firstButton = firstMaterialButton;
        this.secondButton = secondMaterialButton;
    }
}

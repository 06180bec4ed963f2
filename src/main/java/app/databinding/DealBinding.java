/*
 * Abstract data-binding base for a deal layout: it holds the bound Deal variable for subclasses
 * and keeps the title, subtitle and price views as public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.RoundedImageView;
import com.lanlenia.android.deals.entity.Deal;

public abstract class DealBinding extends ViewDataBinding {

    /**
     * Set and read by subclasses; it stays null until one of them assigns it.
     */
    protected Deal deal;

    @NonNull
    public final TextView dealTitle;

    @NonNull
    public final TextView dealSubtitle;

    @NonNull
    public final TextView dealPrice;

    /**
     * Of the views passed in, only the title, subtitle and price are kept as fields;
     * localFieldCount goes to the base class as its number of observable slots.
     */
    protected DealBinding(Object component, View root, int localFieldCount, TextView dealTitle,
                          View dealDivider, RoundedImageView dealImage, TextView dealSubtitle,
                          TextView dealValidUntilText, TextView dealInspect, Guideline startGuideline,
                          Guideline endGuideline, TextView dealPrice) {
        super(component, root, localFieldCount);
        this.dealTitle = dealTitle;
        this.dealSubtitle = dealSubtitle;
        this.dealPrice = dealPrice;
    }
}

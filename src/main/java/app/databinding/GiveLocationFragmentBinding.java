/*
 * Abstract binding for R.layout.fragment_give_location that keeps its title and subtitle text
 * views in public fields. Both inflate overloads route through ViewDataBinding.inflateInternal
 * with no parent, and the result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.minorfoodgroup.one1112.one.R;

public abstract class GiveLocationFragmentBinding extends ViewDataBinding{

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * titleView is taken from titleText, and subtitleView from subtitleText.
     */
    protected GiveLocationFragmentBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, @NonNull TextView textView,
                                          @NonNull Guideline centerGuideline, @NonNull Guideline endGuideline,
                                          @NonNull Guideline startGuideline, @NonNull TextView subtitleText,
                                          @NonNull TextView titleText, @NonNull TextView useGpsText,
                                          @NonNull TextView vThirdLocationBottomText ) {
        // View arguments must arrive in this parameter order. subtitleText and titleText are the
        // fifth and sixth views, both TextView, so swapping them would compile but exchange the
        // two fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleText;
        this.subtitleView = subtitleText;
    }

    @NonNull
    public static GiveLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies DataBindingUtil.getDefaultComponent(), so callers need not pass a component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GiveLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back detached, and
        // LayoutInflater ignores its layout_ attributes until the caller adds it to a parent.
        return (GiveLocationFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_give_location, null, false,
                component);
    }
}

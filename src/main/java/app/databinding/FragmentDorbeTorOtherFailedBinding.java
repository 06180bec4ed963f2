/*
 * Abstract binding base for a failure layout that exposes its button and holds a
 * DorbeTorOtherFailedViewModel, which subclasses store in viewModel through setViewModel.
 * Instances come from the static inflate methods.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.truemoneypayment.ui.otherfailed.DorbeTorOtherFailedViewModel;

public abstract class FragmentDorbeTorOtherFailedBinding extends ViewDataBinding {
    public final Button button;
    protected DorbeTorOtherFailedViewModel viewModel;

    public abstract void setViewModel(DorbeTorOtherFailedViewModel dorbeTorOtherFailedViewModel);

    protected FragmentDorbeTorOtherFailedBinding(Object obj, View view, int localFieldCount, Button button, TextView textView, ImageView imageView, TextView secondTextView) {
        super(obj, view, localFieldCount);
        this.button = button;
    }

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component.
     */
    public static FragmentDorbeTorOtherFailedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDorbeTorOtherFailedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (FragmentDorbeTorOtherFailedBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_true_money_other_failed, viewGroup, attachToParent, obj);
    }
}

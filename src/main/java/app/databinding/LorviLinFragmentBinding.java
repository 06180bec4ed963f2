/*
 * Declares the data-binding base for the layout R.layout.prompt_pay_fragment, exposing its cards,
 * buttons, icon and text views to whoever inflates it. It declares no variables and no abstract
 * setters. Callers therefore only read views from it after inflate returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.minorfoodgroup.one1112.one.R;

/**
 * Base binding for the LorviLin screen layout. It exposes nine of the views passed to its
 * constructor.
 */
public abstract class LorviLinFragmentBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView iconImageView;
    @NonNull
    public final TextView labelTextView;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView valueTextView;

    /**
     * After the root, the constructor receives seventeen views and keeps nine of them. The unnamed
     * text views, the first MaterialCardView and ConstraintLayout, the spare View and three of the
     * four AppCompatImageViews are discarded. Arguments must come in exactly this order: several
     * neighbouring parameters share a type, so a swap would still compile but bind the wrong view.
     */
    protected LorviLinFragmentBinding(@Nullable final Object o, @NonNull final View view, final int i, @NonNull final TextView textView, @NonNull final TextView titleTextView, @NonNull final TextView textView2, @NonNull final TextView subtitleTextView, @NonNull final MaterialCardView materialCardView, @NonNull final TextView valueTextView, @NonNull final ConstraintLayout constraintLayout, @NonNull final TextView labelTextView, @NonNull final MaterialCardView cardView, @NonNull final MaterialButton primaryButton, @NonNull final AppCompatImageView appCompatImageView, @NonNull final ConstraintLayout contentLayout, @NonNull final AppCompatImageView iconImageView, @NonNull final MaterialButton secondaryButton, @NonNull final View view2, @NonNull final AppCompatImageView appCompatImageView2, @NonNull final AppCompatImageView appCompatImageView3) {
        super(o, view, i);
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.valueTextView = valueTextView;
        this.labelTextView = labelTextView;
        this.cardView = cardView;
        this.primaryButton = primaryButton;
        this.contentLayout = contentLayout;
        this.iconImageView = iconImageView;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Passes androidx.databinding.DataBindingUtil.getDefaultComponent() as the binding component.
     */
    @NonNull
    public static LorviLinFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LorviLinFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        // b decides whether the inflated root is attached to viewGroup. The binding the library
        // returns is cast to this type, with o as its component.
        return (LorviLinFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.prompt_pay_fragment, viewGroup, b, o);
    }
}

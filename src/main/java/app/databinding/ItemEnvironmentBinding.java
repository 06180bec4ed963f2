package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minorfoodgroup.one1112.one.R;

/**
 * View binding for item_environment. The root must be a FrameLayout, because bind casts it to one.
 */
public final class ItemEnvironmentBinding implements o4.a_2 {
    private final FrameLayout rootView;

    public final TextView title;

    private ItemEnvironmentBinding(FrameLayout rootView, ConstraintLayout clEnvironment2,
                                   AppCompatImageView ivEnvironmentSelect2, TextView title2) {
        this.rootView = rootView;
        this.title = title2;
    }

    @Override
    public FrameLayout b() {
        return rootView;
    }

    public static ItemEnvironmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // The layout is inflated without attaching so that the inflated root, not the parent, is
        // what gets bound. With attachToParent true, a null parent throws on addView.
        View root = inflater.inflate(R.layout.item_environment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemEnvironmentBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching. If a view is missing, the message names the
        // first one not found, checked in the order clEnvironment, ivEnvironmentSelect,
        // tvEnvironmentTitle.
        missingId:
        {
            id = R.ViewIds.clEnvironment;
            ConstraintLayout clEnvironment = (ConstraintLayout) o4.b_2.a(rootView, id);
            if (clEnvironment != null) {
                id = R.ViewIds.ivEnvironmentSelect;
                AppCompatImageView ivEnvironmentSelect = (AppCompatImageView) o4.b_2.a(rootView, id);
                if (ivEnvironmentSelect != null) {
                    id = R.ViewIds.tvEnvironmentTitle;
                    TextView tvEnvironmentTitle = (TextView) o4.b_2.a(rootView, id);
                    if (tvEnvironmentTitle != null) {
                        return new ItemEnvironmentBinding((FrameLayout) rootView, clEnvironment,
                                ivEnvironmentSelect, tvEnvironmentTitle);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

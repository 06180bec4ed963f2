/*
 * Abstract binding base for a sticker-category view holder layout. It exposes the layout's image
 * view and a StickerCategory, which subclasses keep in mCategory when setCategory is called.
 * inflate creates the view and its binding in one step.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.common.entity.pizza.StickerCategory;

public abstract class ViewholderCategoryStickerBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    protected StickerCategory mCategory;

    public abstract void setCategory(StickerCategory stickerCategory);

    protected ViewholderCategoryStickerBinding(Object obj, View view, int localFieldCount, AppCompatImageView appCompatImageView) {
        super(obj, view, localFieldCount);
        this.imageView = appCompatImageView;
    }

    public static ViewholderCategoryStickerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderCategoryStickerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (ViewholderCategoryStickerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.viewholder_category_sticker, viewGroup, attachToParent, obj);
    }
}

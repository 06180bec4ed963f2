/*
 * Shows a menu as a list of category sections, one row per Category, and picks a layout for each
 * row from the category's type string. getItemViewType maps that type to a view type.
 * onCreateViewHolder inflates the matching binding and gives the holder the shared
 * CategoryViewModel and one click callback. onBindViewHolder then passes in the category's pizzas,
 * products or promotions. Holders read the callbacks only when they are created, so the callbacks
 * must be set before setData triggers the first layout; assigning one later does not reach holders
 * that already exist.
 */
package app.menucategory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.ConfigKeys
import app.databinding.PizzasCollectionBinding
import app.databinding.ProductsViewHolderBinding
import app.databinding.PromotionProductsListBinding
import app.databinding.ViewholderPromotionsBinding
import com.lanlenia.android.common.PanType
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.menucategory.CategoryViewModel
import app.menucategory.adapter.ProductViewHolder
import app.menucategory.adapter.PromotionsViewHolder

internal class MenuCategoryAdapter(
    val viewModel: CategoryViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the view type ids returned by getItemViewType. The alternate pizza layout uses the
     * bare value 5, which is outside this set.
     */
    companion object {
        const val TYPE_PIZZAS = 1
        const val TYPE_PROMOTIONS = 2
        const val TYPE_PRODUCTS = 3
        const val TYPE_PROMOTION_PRODUCTS = 4
    } 

    /**
     * Each callback is passed into a view holder when the holder is created, and the holder keeps
     * its own reference to it.
     */
    var onPromotionClick: ((Promotion, categoryIndex: Int, promotionIndex: Int) -> Unit)? = null
    /**
     * Top goes to TYPE_PIZZAS sections and Bottom to type-5 sections; both kinds are
     * PanSectionViewHolder.
     */
    var onPanSelectedTop: ((pizzaIndex: Int, categoryIndex: Int, type: PanType) -> Unit)? = null
    var onPanSelectedBottom: ((pizzaIndex: Int, categoryIndex: Int, type: PanType) -> Unit)? = null
    var onProductClick: ((Product, enabled: Boolean, categoryIndex: Int, productIndex: Int) -> Unit)? = null
    var onPromotionProductClick: ((Promotion?, Product, enabled: Boolean, categoryIndex: Int, productIndex: Int) -> Unit)? = null

    // CategoryActivity's setters of the callbacks above (JVM names apart from the vars' setters).
    @JvmName("setOnPromotionClickListener")
    fun setOnPromotionClick(listener: (Promotion, Int, Int) -> Unit) {
        onPromotionClick = listener
    }

    @JvmName("setOnPanSelectedTopListener")
    fun setOnPanSelectedTop(listener: (Int, Int, PanType) -> Unit) {
        onPanSelectedTop = listener
    }

    @JvmName("setOnPanSelectedBottomListener")
    fun setOnPanSelectedBottom(listener: (Int, Int, PanType) -> Unit) {
        onPanSelectedBottom = listener
    }

    @JvmName("setOnProductClickListener")
    fun setOnProductClick(listener: (Product, Boolean, Int, Int) -> Unit) {
        onProductClick = listener
    }

    @JvmName("setOnPromotionProductClickListener")
    fun setOnPromotionProductClick(listener: (Promotion?, Product, Boolean, Int, Int) -> Unit) {
        onPromotionProductClick = listener
    }

    /**
     * Every row's position maps one-to-one onto a category, so replacing the list redraws all
     * rows.
     */
    var categories = mutableListOf<Category>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // CategoryActivity hands the loaded categories over here.
    fun setData(data: List<Category>) {
        // The input is copied, so later changes to the caller's list do not change what the
        // adapter holds.
        categories = data.toMutableList()
    }

    override fun getItemCount() = categories.size

    /**
     * A type string that matches no key falls back to 3, the products layout. For example, a
     * category whose type equals ConfigKeys.alternatePizzaCategory yields 5, which
     * onCreateViewHolder turns into a pizza section wired to onPanSelectedBottom.
     */
    override fun getItemViewType(position: Int): Int {
        return when (categories[position].type) {
            ConfigKeys.pizzaCategory -> TYPE_PIZZAS
            ConfigKeys.promotionCategory -> TYPE_PROMOTIONS
            ConfigKeys.productCategory -> TYPE_PRODUCTS
            ConfigKeys.promotionProductCategory -> TYPE_PROMOTION_PRODUCTS
            ConfigKeys.alternatePizzaCategory -> 5
            else -> 3
        }
    }

    /**
     * The branch is chosen by the holder's class, not by the view type. When the category's
     * matching list is null, bind is skipped. For pizza sections the pizzas list is only checked
     * for null, because bind() reads its data from the view model.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PanSectionViewHolder -> categories[position].pizzas?.let { holder.bind() }
            is ProductViewHolder -> categories[position].products?.let { holder.bindProducts(it) }
            is PromotionsViewHolder -> categories[position].promotions?.let { holder.bindPromotions(it) }
            is PromotionProductViewHolder -> categories[position].apply {
                products?.let { products ->
                    holder.bindPromotion(promotions?.firstOrNull(), products)
                }
            }
        }
    }

    /**
     * Each branch inflates without attaching, leaving attachment to the RecyclerView, and hands
     * the holder the callback's current value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            TYPE_PIZZAS -> {
                PanSectionViewHolder(
                    PizzasCollectionBinding.inflate(inflater, parent, false),
                    viewModel,
                    onPanSelectedTop) 
            }
            TYPE_PROMOTIONS -> {
                 PromotionsViewHolder(
                    ViewholderPromotionsBinding.inflate(inflater, parent, false),
                    viewModel,
                    onPromotionClick) 
            }
            TYPE_PRODUCTS -> {
                ProductViewHolder(
                    ProductsViewHolderBinding.inflate(inflater, parent, false),
                    viewModel,
                    onProductClick) 
            }
            TYPE_PROMOTION_PRODUCTS -> {
                PromotionProductViewHolder(
                    PromotionProductsListBinding.inflate(inflater, parent, false),
                    viewModel,
                    onPromotionProductClick)
            }
            // This uses the same layout as TYPE_PIZZAS and differs only in the callback.
            5 -> {
                PanSectionViewHolder(
                    PizzasCollectionBinding.inflate(inflater, parent, false),
                    viewModel,
                    onPanSelectedBottom)
            }

            else -> {
                // This matches the fallback in getItemViewType, so any other view type still gets
                // a products row.
                ProductViewHolder(
                    ProductsViewHolderBinding.inflate(inflater, parent, false),
                    viewModel,
                    onProductClick) 
            }
        }
    }
}

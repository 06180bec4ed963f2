/*
 * Lists one promotion's choices and returns the tapped product to the calling activity.
 * newInstance stores the ids, order value and list position as arguments. On activity creation the
 * fragment wires the adapter and its click listener, starts observing the view model, then asks
 * the view model to load the promotion. Each loaded promotion updates the cover and refreshes the
 * list.
 */
package com.lanlenia.android.promotionproduct

import android.app.Activity
import android.widget.ImageView
import common.binding.loadImage
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.OrderKeys
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult
import app.resources3.ViewIds
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.PromotionProduct

class PromotionProductFragment : PromotionProductBaseFragment<PromotionProductViewModel>() {

    companion object {
        /**
         * Later code reads these arguments: promotionId and selection_id go to the load, and the
         * order key and item_position are sent back in the result.
         */
        fun newInstance(promotionId: Int, productId: Int, selectionId: Int, orderValue: Int, itemPosition: Int): PromotionProductFragment {
            val fragment = PromotionProductFragment()
            fragment.arguments = Bundle().apply {
                putInt("promotionId", promotionId)
                putInt("productId", productId)
                putInt(OrderKeys.orderKey, orderValue)
                putInt("selection_id", selectionId)
                putInt("item_position", itemPosition)
            }
            return fragment
        }
    }

    private val promotionProductViewModel: PromotionProductViewModel by viewModels()

    override val viewModel: PromotionProductViewModel get() {
        return promotionProductViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val recyclerView: RecyclerView = requireView().findViewById(ViewIds.recyclerView)
        recyclerView.adapter = AvailableProductAdapter(recyclerView.context, getViewModel())
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context,
            LinearLayoutManager.VERTICAL, false)
        (recyclerView.adapter as AvailableProductAdapter).onItemClickListener = ::onProductChanged

        bindViewModel()

        // Missing arguments load as 0. The selection id, not productId, is passed as the second
        // value.
        getViewModel().loadPromotionProduct(arguments?.getInt("promotionId") ?: 0, arguments?.getInt("selection_id") ?: 0)
    }

    override fun setLoading(isLoading: Boolean) {
        showLoading(isLoading)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_promotion_product, container, false)
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            getViewModel().trackScreen(it)
        }
    }

    fun bindViewModel() {
        // Observing with the view lifecycle means updates stop when the view is destroyed.
        getViewModel().getPromotionProduct().observe(viewLifecycleOwner) {
            updateProductCover(it)
        }
    }

    private fun updateProductCover(it: PromotionProduct) {
        // The cover becomes visible only when the description image URL has text; otherwise it
        // keeps the visibility set in the layout.
        val emptyDescriptionCover = it.descriptionImageUrl.isNullOrBlank()
        if (!emptyDescriptionCover) {
            requireView().findViewById<View>(ViewIds.swap_cover).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(ViewIds.swap_cover).loadImage(it.descriptionImageUrl)
        }

        // The adapter reads straight from the view model, so it must be told to redraw once a
        // promotion arrives.
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView)
            .adapter?.notifyDataSetChanged()
    }

    private fun onProductChanged(position: Int) {
        val intent = Intent()
        val product = getViewModel().getProduct(position)
        intent.putExtra("product", product)
        // If the arguments are absent, the order value falls back to 0 and the position falls back
        // to -1.
        intent.putExtra(OrderKeys.orderKey, arguments?.getInt(OrderKeys.orderKey) ?: 0)
        intent.putExtra("item_position", arguments?.getInt("item_position") ?: -1)
        // The result is set before the activity finishes, so the caller receives it.
        setFragmentResult(Activity.RESULT_OK, intent)
        finishActivity()
    }

}

// The screen reads its view model through getViewModel(), as the base declares it as a property.
private fun PromotionProductFragment.getViewModel() = viewModel

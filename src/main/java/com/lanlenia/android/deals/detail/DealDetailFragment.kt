/*
 * Shows a single Deal taken from the fragment arguments and acts on its button. bindDeal fills
 * text, image, expiry date and HTML conditions. onDealActionClicked either redeems or follows a
 * link. Redeeming opens the cart with the deal code, or first sends a signed-out user to
 * authentication and reopens the cart from onActivityResult using the deal kept in the view model.
 * Redirect links go through the Uri route helper to other screens or to view-model loads, whose
 * LiveData results, observed in bindViewModel, open promotion, product or pizza dialogs. An app
 * bar offset listener fades the cart button shadow and swaps the title.
 */
package com.lanlenia.android.deals.detail

import android.app.Activity
import app.ui4.setFragmentActionBarEnabled
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.authentication.AuthenticationActivity
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.common.ActionType
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.Source
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.util.DateUtils
import com.lanlenia.android.common.util.route
import app.databinding.FragmentDealDetailBinding
import com.lanlenia.android.deals.DealsViewModel
import com.lanlenia.android.deals.entity.Deal
import com.lanlenia.android.menucategory.CategoryActivity
import com.lanlenia.android.pizza.calnorix.CalnoRixFragment
import com.lanlenia.android.promotionset.PromotionSetBottomSheet
import com.lanlenia.android.selectstore.SelectStoreActivity
import dagger.hilt.android.AndroidEntryPoint
import app.common.AppConstants
import app.common.CookieKeys
import app.common.OrderKeys
import app.common.PathKeys
import app.common.PaymentKeys
import app.common.PreferenceKeys
import kotlin.math.abs
import app.ui4.slideInTransition
import app.ui4.slideInUpTransition
import app.productdetail.ProductDetailDialogFragment
import ui.extensions.loadWithStrategy
import ui.extensions.setVisible
import webview.loadHtml
import app.ui5.toUri
import app.util.viewBinding

/**
 * A Deal detail page
 */
@AndroidEntryPoint
class DealDetailFragment : DealDetailFragmentBase<DealsViewModel>() {

    /**
     * The view model is scoped to this fragment, so the deal kept by setDeal lives only as long as
     * this fragment's view model.
     */
    override val viewModel: DealsViewModel by viewModels()

    private val binding by viewBinding(FragmentDealDetailBinding::inflate)

    /**
     * Each optional field that is null leaves its view as laid out; only title and description are
     * always set.
     */
    private fun bindDeal(deal: Deal) {
        with (binding) {
            exclusiveNameTextView.text = deal.title
            exclusiveDetailTextView.text = deal.description

            deal.detailedImage?.let {
                headerImageView.loadWithStrategy(it)
            }

            exclusiveButton.run {
                // REDIRECT is checked first, so a redirect deal shows the redirect label even when
                // isRedeemed is true.
                text = when {
                    deal.buttonType == ActionType.REDIRECT -> getString(R.string.label_redirect)
                    deal.isRedeemed == true -> getString(R.string.label_redeemed)
                    else -> getString(R.string.label_redeem)
                }

                // A REDEEM deal is enabled only when isRedeemed is exactly false. For example,
                // REDEEM with isRedeemed null gives false || false and the button is disabled.
                // Every other button type, including null, leaves the button enabled.
                isEnabled = deal.buttonType != ActionType.REDEEM || deal.isRedeemed == false
                setOnClickListener { onDealActionClicked(deal) }
            }

            deal.expiredAt?.let {
                // The expiry date is formatted in the repository's current language code.
                exclusiveAvailableTextView.text = getString(R.string.label_expired_detail, DateUtils.formatDateWithLocale(it, viewModel.repository.getLanguageCode()))
            }

            conditionHtmlWebView.apply {
                // A transparent background lets the layout behind show through the HTML
                // conditions.
                setBackgroundColor(Color.TRANSPARENT)
                deal.conditionHtml?.let { loadHtml(it) }
            }
        }
    }

    /**
     * When signed out, the deal is kept in the view model so that onActivityResult can open the
     * cart with its code once authentication returns RESULT_OK.
     */
    private fun onRedeemRequested(deal: Deal) {
        if (viewModel.isSignedIn()) {
            openCart(deal.code)
        } else {
            viewModel.setDeal(deal)
            openAuthentication()
        }
    }

    /**
     * When link is null or toUri gives null, nothing happens.
     */
    private fun handleRedirect(link: String?) {
        link?.toUri()?.let {
            // Ids arrive as strings and are converted with toInt, which throws
            // NumberFormatException for non-numeric text. The category route opens the brand's
            // first menu entry, and does nothing when the brand is unknown or its menu is empty or
            // null.
            it.route(
                redeem = { dealCode -> openCart(dealCode) },
                promotion = { brandId, categoryId, promotionId ->
                    viewModel.loadPromotions(brandId.toInt(), categoryId.toInt(), promotionId.toInt())
                },
                category = { brandId ->
                    viewModel.getBrand(brandId.toInt())?.let { brand ->
                        brand.menu?.firstOrNull()?.id?.let { id -> openCategory(brand, id) }
                    }
                },
                vendor = { openSelectStore() },
                openCategoryWithBrand = { brandId, categoryId ->
                    viewModel.getBrand(brandId.toInt())?.let { brand ->
                        openCategory(brand, categoryId.toInt())
                    }
                },
                openProductWithBrand = { brandId, categoryId, productId ->
                    viewModel.loadProducts(brandId.toInt(), categoryId.toInt(), productId.toInt())
                },
                productWithOptions = { productId, storeId, brandId ->
                    if (productId != null && storeId != null && brandId != null) {
                        // The pizza load runs only when all three ids are present; a missing one
                        // skips it silently.
                        viewModel.loadPizzas(productId.toInt(), storeId.toInt(), brandId.toInt())
                    }
                },
                openWeb = { openWebLink(it) }
            )
        }
    }

    private fun onDealActionClicked(deal: Deal) {
        // handleAction is called for every non-null button type before dispatch; a deal with no
        // button type does nothing.
        deal.buttonType?.let { actionType ->
            viewModel.handleAction(actionType)
            when (actionType) {
                ActionType.REDEEM -> onRedeemRequested(deal)
                ActionType.REDIRECT -> handleRedirect(deal.buttonLink)
                else -> { /* do nothing */ }
            }
        }
    }

    private fun openCategory(brand: Brand, categoryId: Int) {
        // The brand is sent both whole and as separate id and name extras, together with the deal
        // page as source.
        Intent(requireContext(), CategoryActivity::class.java).apply {
            putExtra(PaymentKeys.brandKey, brand)
            putExtra(PaymentKeys.brandIdKey, brand.id)
            putExtra(PaymentKeys.brandNameKey, brand.name)
            putExtra(PaymentKeys.categoryIdKey, categoryId)
            putExtra(OrderKeys.sourceKey, Source.DealPage)
            // NEW_TASK is added because the intent is built with requireContext().
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.run(this::startActivity)
        // The transition is applied after startActivity so it animates the newly started screen.
        activity?.slideInTransition()
    }

    private fun openWebLink(uri: Uri) {
        // If no app can handle the URI, startActivity throws ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun openSelectStore() {
        Intent(requireContext(), SelectStoreActivity::class.java).apply {
            // The select-store screen is opened with this flag set to false.
            putExtra(CookieKeys.selectStoreFlagKey, false)
        }.run(this::startActivity)
        activity?.slideInTransition()
    }

    private fun showPizzaOptions(pizza: Pizza, showStoreSelection: Boolean) {
        // The second flag from the view model's pizza result is passed through as isNyPizza.
        CalnoRixFragment
            .create(
                pizzaFree = pizza,
                isNyPizza = showStoreSelection,
                source = Source.DealPage
            )
            .show(childFragmentManager, CalnoRixFragment::class.java.toString())
    }

    private fun showProductDetail(product: Product, showStoreSelection: Boolean) {
        // Each dialog uses its class's toString as the fragment tag in the child fragment manager.
        ProductDetailDialogFragment
            .newInstance(product, showStoreSelection, source = Source.DealPage)
            .show(childFragmentManager, ProductDetailDialogFragment::class.java.toString())
    }

    private fun showPromotionDetail(promotion: Promotion, showStoreSelection: Boolean) {
        PromotionSetBottomSheet
            .newInstance(promotion, isItemAvailable = showStoreSelection, source = Source.DealPage)
            .show(childFragmentManager, PromotionSetBottomSheet::class.java.toString())
    }

    /**
     * verticalOffset is 0 when fully expanded and grows negative while collapsing. Between the
     * ends, alpha is 1 - |offset| / totalScrollRange. For example, offset -150 with range 300
     * gives an alpha of 0.5.
     */
    private fun setupAppBarListener() {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            when {
                // Fully expanded
                verticalOffset == 0 -> {
                    binding.cartFabButtonShadow.alpha = 1f
                    // The title is written only when it differs, so repeated offset callbacks do
                    // not reset it each frame.
                    if (activity?.title?.isEmpty() != true) {
                        activity?.title = ""
                    }
                }
                // Fully collapsed
                abs(verticalOffset) >= binding.appBarLayout.totalScrollRange -> {
                    binding.cartFabButtonShadow.alpha = 0f
                    val label = getString(R.string.label_exclusive_detail)
                    if (activity?.title != label) {
                        activity?.title = label
                    }
                }
                // Transition between
                else -> { binding.cartFabButtonShadow.alpha = 1 - abs(verticalOffset.toFloat() / binding.appBarLayout.totalScrollRange) }
            }
        })
    }

    /**
     * Request code 1001 is matched in onActivityResult to reopen the cart after sign-in.
     */
    private fun openAuthentication() {
        Intent(context, AuthenticationActivity::class.java).apply {
            putExtra(PathKeys.authenticationKey, true)
            putExtra(AppConstants.authenticationFlagKey, true)
        }.run { startActivityForResult(this, 1001) }
        activity?.slideInUpTransition()
    }

    /**
     * With no coupon code, as from the cart button, the cart opens without the coupon extra.
     */
    fun openCart(couponCode: String? = null) {
        Intent(context, CartActivity::class.java).apply {
            couponCode?.let { putExtra(OrderKeys.couponCodeKey, it) }
        }.run { startActivity(this) }
        activity?.slideInTransition()
    }

    private fun bindViewModel() {
        with (viewModel) {
            // Each result is a pair of an optional item and a flag; a null item shows nothing.
            promotionResult.observe(viewLifecycleOwner) {
                it.first?.let { promotion ->
                    showPromotionDetail(promotion, it.second)
                }
            }
            productResult.observe(viewLifecycleOwner) {
                it.first?.let { product ->
                    showProductDetail(product, it.second)
                }
            }
            getPizzaResult().observe(viewLifecycleOwner) {
                showPizzaOptions(it.first, it.second)
            }
        }
    }

    /**
     * Returning binding.root here means the binding is first used in onCreateView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onResume() {
        super.onResume()
        // Both calls run on every resume, so the cart count shown is refreshed after returning
        // from the cart or other screens.
        activity?.let(viewModel::openDealDetail)
        binding.cartFabButton.count = viewModel.getDealCount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(binding.toolbar)
        setFragmentActionBarEnabled()
        // The inbox title set here is cleared or replaced by the app bar listener once the offset
        // changes.
        activity?.title = getString(R.string.title_inbox)

        // Without a Deal argument, nothing is bound and the button keeps no click handler.
        arguments?.getParcelable<Deal>(PreferenceKeys.preferenceKey)?.let(::bindDeal)
        setupAppBarListener()

        with (binding) {
            cartFabButton.setOnClickListener { openCart() }
            cartFabButtonShadow.setVisible()
        }

        bindViewModel()
    }

    /**
     * Loading state has no visible effect on this screen.
     */
    override fun setLoading(isLoading: Boolean) {
    }

    companion object {
        /**
         * A null deal is still stored, so onViewCreated finds no Deal and binds nothing.
         */
        fun newInstance(deal: Deal?) = DealDetailFragment()
            .apply {
                arguments = Bundle().apply {
                    putParcelable(PreferenceKeys.preferenceKey, deal)
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only a successful return from the authentication request opens the cart.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            // A null or empty code is ignored. clearDeal runs after opening the cart, so a later
            // result does not reopen it with the same deal.
            viewModel.getDeal()?.code?.takeUnless { it.isEmpty() }?.let {
                openCart(viewModel.getDeal()?.code)
                viewModel.clearDeal()
            }
        }
    }
}

// UriRouter's route under the callback names this screen uses.
private fun Uri.route(
    redeem: (dealCode: String) -> Unit,
    promotion: (brandId: String, categoryId: String, promotionId: String) -> Unit,
    category: (brandId: String) -> Unit,
    vendor: () -> Unit,
    openCategoryWithBrand: (brandId: String, categoryId: String) -> Unit,
    openProductWithBrand: (brandId: String, categoryId: String, productId: String) -> Unit,
    productWithOptions: (productId: String?, storeId: String?, brandId: String?) -> Unit,
    openWeb: (uri: Uri) -> Unit,
) = route(
    onPromoCode = redeem,
    onPromotions = promotion,
    onBrand = category,
    onFindStore = vendor,
    onCategories = openCategoryWithBrand,
    onProducts = openProductWithBrand,
    onPizzas = productWithOptions,
    onValidUrl = openWeb,
)

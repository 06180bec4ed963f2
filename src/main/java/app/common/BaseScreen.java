/*
 * Defines the activity-level dependency-injection component type: an abstract class with no
 * members that combines every activity injector interface imported above with Hilt's
 * ActivityComponent marker. One component instance therefore satisfies each of those interfaces,
 * so code injecting through any listed interface can cast it to that interface. It also links
 * scopes. DefaultViewModelFactories.ActivityEntryPoint supplies the default ViewModel factory at
 * activity scope, and FragmentComponentManager.FragmentComponentBuilderEntryPoint exposes the
 * builder for fragment-level components such as the FragmentComponent type BaseDialogScreen
 * declares. Components of this activity scope are themselves built through the
 * ActivityComponentBuilderEntryPoint that BaseSecondaryScreen implements.
 */
package app.common;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import com.lanlenia.android.addcreditcard.AddCreditCardActivityInjector;
import com.lanlenia.android.addmembercard.AddMemberCardActivityInjector;
import com.lanlenia.android.authentication.AuthenticationActivityInjector;
import com.lanlenia.android.benefits.addfriendbenefit.AddFriendBenefitActivityInjector;
import com.lanlenia.android.benefits.detail.BenefitDetailActivityInjector;
import com.lanlenia.android.benefits.sharebenefit.ShareBenefitActivityInjector;
import com.lanlenia.android.bogo.calnorix.BogoCalnoRixActivityInjector;
import com.lanlenia.android.bogo.calnorix.pizzacustomization.BogoPizzaCustomizationInjector;
import com.lanlenia.android.bogo.calnorix.pizzatopping.BogoPizzaToppingActivityInjector;
import com.lanlenia.android.bogo.precart.BogoPreCartActivityInjector;
import com.lanlenia.android.cart.CartActivityInjector;
import com.lanlenia.android.cart.UpSellOptionActivityInjector;
import com.lanlenia.android.checkout.CheckoutActivityInjector;
import com.lanlenia.android.checkout.pending.CheckoutPendingActivityInjector;
import com.lanlenia.android.checkout.rrmember.CheckoutRabbitRewardCoMemberActivityInjector;
import com.lanlenia.android.checkout.taxinvoice.AddTaxInvoiceDetailActivityInjector;
import com.lanlenia.android.checkout.taxinvoice.UpdateTaxInvoiceActivityInjector;
import com.lanlenia.android.creditcard.CreditCardListActivityInjector;
import com.lanlenia.android.deals.detail.DealDetailActivityInjector;
import com.lanlenia.android.delivery.AddDeliveryAddressInjector;
import com.lanlenia.android.delivery.SelectDeliveryAddressInjector;
import com.lanlenia.android.delivery.map.AddressMapInjector;
import com.lanlenia.android.delivery.search.SearchAddressActivityComponent;
import com.lanlenia.android.inbox.detail.InboxDetailActivityComponent;
import com.lanlenia.android.locationmap.LocationMapActivityComponent;
import com.lanlenia.android.loyaltymember.ZenviTixActivityComponent;
import com.lanlenia.android.loyaltymember.LoyaltyLinkActivityComponent;
import com.lanlenia.android.loyaltymember.LoyaltyLinkSuccessActivityComponent;
import com.lanlenia.android.loyaltymember.LoyaltyMemberActivityComponent;
import com.lanlenia.android.loyaltymember.LoyaltyRegisterActivityComponent;
import com.lanlenia.android.main.MainActivityInjector;
import com.lanlenia.android.menucategory.CategoryActivityInjector;
import com.lanlenia.android.more.account.AccountActivityInjector;
import com.lanlenia.android.more.rrbalance.RRBalanceActivityInjector;
import com.lanlenia.android.more.settings.SettingsActivityInjector;
import com.lanlenia.android.onboarding.OnBoardingActivityInjector;
import com.lanlenia.android.pickup.selectstore.PickUpSelectStoreActivityInjector;
import com.lanlenia.android.pizza.calnorix.CalnoRixActivityInjector;
import com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationActivityInjector;
import com.lanlenia.android.pizza.calnorix.pizzatopping.PizzaToppingActivityInjector;
import com.lanlenia.android.pizza.cyvorio.orderstatus.OrderStatusActivityInjector;
import com.lanlenia.android.pizza.cyvorio.showonmap.ShowOnMapActivityInjector;
import com.lanlenia.android.promotionproduct.PromotionProductActivityInjector;
import com.lanlenia.android.promotionset.PromotionSetActivityInjector;
import com.lanlenia.android.promptpaypayment.LorviLinActivityInjector;
import com.lanlenia.android.qrcodepoint.QRcodePointActivityInjector;
import com.lanlenia.android.rabbit.ui.memberbinding.RabbitMemberBindingActivityInjector;
import com.lanlenia.android.realtimetracker.RealtimePizzaTrackerActivityInjector;
import com.lanlenia.android.recentorder.RecentOrderActivityInjector;
import com.lanlenia.android.search.SearchActivityInjector;
import com.lanlenia.android.selectstore.SelectStoreActivityInjector;
import com.lanlenia.android.splashscreen.SplashActivityInjector;
import com.lanlenia.android.todaydealsdetail.TodayDealsDetailActivityInjector;
import com.lanlenia.android.truemoneypayment.DorbeTorActivityInjector;

/**
 * A concrete subclass must implement every abstract method inherited from these interfaces.
 * Identical signatures from different interfaces merge into one method, but clashing return types
 * or a repeated interface fail to compile. Removing an interface makes any cast of the component
 * to it throw ClassCastException, so an entry should go only together with every caller that casts
 * to it. An interface for a newly injected screen has to be added to this list. The last four
 * entries tie this component to activity scope, the ViewModel factory lookup and the creation of
 * fragment components.
 */
public abstract class BaseScreen
    implements AddCreditCardActivityInjector,
        AddMemberCardActivityInjector,
        AuthenticationActivityInjector,
        AddFriendBenefitActivityInjector,
        BenefitDetailActivityInjector,
        ShareBenefitActivityInjector,
        BogoCalnoRixActivityInjector,
        BogoPizzaCustomizationInjector,
        BogoPizzaToppingActivityInjector,
        BogoPreCartActivityInjector,
        CartActivityInjector,
        UpSellOptionActivityInjector,
        CheckoutActivityInjector,
        CheckoutPendingActivityInjector,
        CheckoutRabbitRewardCoMemberActivityInjector,
        AddTaxInvoiceDetailActivityInjector,
        UpdateTaxInvoiceActivityInjector,
        CreditCardListActivityInjector,
        DealDetailActivityInjector,
        AddDeliveryAddressInjector,
        SelectDeliveryAddressInjector,
        AddressMapInjector,
        SearchAddressActivityComponent,
        InboxDetailActivityComponent,
        LocationMapActivityComponent,
        ZenviTixActivityComponent,
        LoyaltyLinkActivityComponent,
        LoyaltyLinkSuccessActivityComponent,
        LoyaltyMemberActivityComponent,
        LoyaltyRegisterActivityComponent,
        MainActivityInjector,
        CategoryActivityInjector,
        AccountActivityInjector,
        RRBalanceActivityInjector,
        SettingsActivityInjector,
        OnBoardingActivityInjector,
        PickUpSelectStoreActivityInjector,
        CalnoRixActivityInjector,
        PizzaCustomizationActivityInjector,
        PizzaToppingActivityInjector,
        OrderStatusActivityInjector,
        ShowOnMapActivityInjector,
        PromotionProductActivityInjector,
        PromotionSetActivityInjector,
        LorviLinActivityInjector,
        QRcodePointActivityInjector,
        RabbitMemberBindingActivityInjector,
        RealtimePizzaTrackerActivityInjector,
        RecentOrderActivityInjector,
        SearchActivityInjector,
        SelectStoreActivityInjector,
        SplashActivityInjector,
        TodayDealsDetailActivityInjector,
        DorbeTorActivityInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {
}

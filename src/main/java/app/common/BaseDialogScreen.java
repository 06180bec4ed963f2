/*
 * Defines the fragment-level dependency-injection component type. It is an abstract class with no
 * members of its own; it merges the many per-screen injector interfaces imported above with Hilt's
 * FragmentComponent marker. Because one type inherits them all, a single component instance can be
 * cast to whichever injector interface a given screen needs, so all of those screens share one
 * fragment-scope graph. DefaultViewModelFactories.FragmentEntryPoint lets the same instance supply
 * the default ViewModel factory, and GeneratedComponent tags it as a Hilt-managed component. The
 * fragment component builder entry point that BaseScreen implements is the route by which
 * activity-level code creates components of this fragment scope.
 */
package app.common;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import com.lanlenia.android.addcreditcard.AddCreditCardFragmentInjector;
import com.lanlenia.android.addmembercard.AddMemberCardFragmentInjector;
import com.lanlenia.android.addmembercard.MemberCardFragmentInjector;
import com.lanlenia.android.authentication.ui.confirmdetail.SignUpConfirmDetailFragmentInjector;
import com.lanlenia.android.authentication.ui.forgetpassword.ForgetPasswordFragmentInjector;
import com.lanlenia.android.authentication.ui.forgetpassword.PinPasswordFragmentInjector;
import com.lanlenia.android.authentication.ui.forgetpassword.ResetPasswordFragmentInjector;
import com.lanlenia.android.authentication.ui.otpverification.OtpVerificationFragmentInjector;
import com.lanlenia.android.authentication.ui.rrmember.RabbitRewardCoMemberFragment_GeneratedInjector;
import com.lanlenia.android.authentication.ui.signin.SignInFragment_GeneratedInjector;
import com.lanlenia.android.authentication.ui.signup.SignUpFragment_GeneratedInjector;
import com.lanlenia.android.authentication.ui.signup.SignUpPasswordFragment_GeneratedInjector;
import com.lanlenia.android.authentication.ui.signup.SignUpWelcomeFragment_GeneratedInjector;
import com.lanlenia.android.benefits.addfriendbenefit.AddFriendBenefitFragmentInjector;
import com.lanlenia.android.benefits.detail.BenefitDetailFragmentInjector;
import com.lanlenia.android.benefits.sharebenefit.ShareBenefitFragmentInjector;
import com.lanlenia.android.bogo.calnorix.BogoCalnoRixFragmentInjector;
import com.lanlenia.android.bogo.calnorix.pizzacustomization.BogoPizzaCustomizationFragmentInjector;
import com.lanlenia.android.bogo.calnorix.pizzatopping.BogoPizzaToppingFragmentInjector;
import com.lanlenia.android.bogo.precart.BogoPreCartFragmentInjector;
import com.lanlenia.android.cart.CartFragmentInjector;
import com.lanlenia.android.cart.CartDetailsFragmentInjector;
import com.lanlenia.android.cart.UpSellOptionFragmentInjector;
import com.lanlenia.android.checkout.CheckoutFragmentInjector;
import com.lanlenia.android.checkout.pending.CheckoutPendingFragmentInjector;
import com.lanlenia.android.checkout.rrmember.CheckoutRabbitRewardCoMemberFragmentInjector;
import com.lanlenia.android.checkout.taxinvoice.FragmentInjector;
import com.lanlenia.android.checkout.taxinvoice.TaxInvoiceListFragmentInjector;
import com.lanlenia.android.creditcard.CreditCardFragmentInjector;
import com.lanlenia.android.deals.detail.DealDetailFragmentInjector;
import com.lanlenia.android.delivery.DeliveryListFragmentInjector;
import com.lanlenia.android.delivery.DeliveryDetailFragmentInjector;
import com.lanlenia.android.delivery.map.AddressMapFragmentInjector;
import com.lanlenia.android.delivery.search.SearchAddressFragmentComponent;
import inbox.InboxFragmentInjector;
import com.lanlenia.android.inbox.detail.InboxDetailFragmentComponent;
import com.lanlenia.android.locationmap.LocationMapFragmentComponent;
import com.lanlenia.android.loyaltymember.ZenviTixFragmentComponent;
import com.lanlenia.android.loyaltymember.LoyaltyFragmentBaseComponent;
import com.lanlenia.android.loyaltymember.LoyaltyMemberFragmentComponent;
import com.lanlenia.android.loyaltymember.LoyaltyFragmentComponent;
import com.lanlenia.android.loyaltymember.LoyaltyPagerFragmentComponent;
import com.lanlenia.android.menucategory.CategoryFragmentInjector;
import com.lanlenia.android.more.account.AccountFragmentInjector;
import com.lanlenia.android.more.rrbalance.RRBalanceFragmentInjector;
import com.lanlenia.android.more.settings.SettingsFragmentInjector;
import com.lanlenia.android.pickup.selectstore.PickUpSelectStoreFragmentInjector;
import com.lanlenia.android.pizza.calnorix.CalnoRixFragmentInjector;
import com.lanlenia.android.pizza.calnorix.CalnoRixDetailFragmentInjector;
import com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationFragmentInjector;
import com.lanlenia.android.pizza.calnorix.pizzatopping.PizzaToppingFragmentInjector;
import com.lanlenia.android.pizza.calnorix.CalnoRixDialogFragmentInjector;
import com.lanlenia.android.pizza.cyvorio.orderstatus.OrderStatusDeliveryFragmentInjector;
import com.lanlenia.android.pizza.cyvorio.showonmap.ShowOnMapFragmentInjector;
import com.lanlenia.android.promotionproduct.PromotionProductFragmentInjector;
import com.lanlenia.android.promotionset.PromotionSetFragmentInjector;
import com.lanlenia.android.promptpaypayment.LorviLinFragmentInjector;
import com.lanlenia.android.recentorder.RecentOrderFragmentInjector;
import com.lanlenia.android.search.SearchFragmentInjector;
import com.lanlenia.android.selectstore.SelectStoreFragmentInjector;
import com.lanlenia.android.todaydealsdetail.TodayDealsDetailFragmentInjector;
import com.lanlenia.android.truemoneypayment.ui.insufficientfund.DorbeTorInsufficientFundFragmentInjector;
import com.lanlenia.android.truemoneypayment.ui.invalidaccount.DorbeTorInvalidAccountFragmentInjector;
import com.lanlenia.android.truemoneypayment.ui.otherfailed.DorbeTorOtherFailedFragmentInjector;
import com.lanlenia.android.truemoneypayment.ui.phonenumber.PhoneNumberFragment_GeneratedInjector;
import com.lanlenia.android.truemoneypayment.ui.phonenumber.GenericFragment_GeneratedInjector;
import com.lanlenia.android.truemoneypayment.ui.success.DorbeTorSuccessFragment_GeneratedInjector;
import app.sticker.HiltFragmentInjector;
import schedule.CheckoutScheduleFragmentInjector;
import schedule.CheckoutScheduleSheetInjector;
import popup.PopupFragmentInjector;
import popup.PopupDialogInjector;
import mainmenu.MainMenuFragmentInjector;
import app.fragment.SheetInjector;
import app.fragment.DialogSheetInjector;
import analyticsui.AnalyticsFragmentInjector;
import app.notice.NoticeInjector;
import tracking.TrackingFragmentInjector;
import history.HistoryFragmentInjector;
import rating.RatingFragmentInjector;
import trackingui.TrackingUiFragmentInjector;
import recentitem.RecentItemFragmentInjector;
import environment.EnvironmentFragmentInjector;
import payment.PaymentFragmentInjector;

/**
 * Each abstract method inherited from these interfaces becomes part of this type, so any concrete
 * subclass must implement every one of them. Identical signatures declared by two listed
 * interfaces merge into one method, while the same signature with incompatible return types fails
 * to compile, and listing one interface twice is also a compile error. Code that casts a component
 * instance to one of these interfaces depends on it staying in this list: removing an entry turns
 * that cast into a ClassCastException at runtime. A newly injected screen has to have its injector
 * interface added here.
 */
public abstract class BaseDialogScreen
    implements AddCreditCardFragmentInjector,
        AddMemberCardFragmentInjector,
        MemberCardFragmentInjector,
        SignUpConfirmDetailFragmentInjector,
        ForgetPasswordFragmentInjector,
        PinPasswordFragmentInjector,
        ResetPasswordFragmentInjector,
        OtpVerificationFragmentInjector,
        RabbitRewardCoMemberFragment_GeneratedInjector,
        SignInFragment_GeneratedInjector,
        SignUpFragment_GeneratedInjector,
        SignUpPasswordFragment_GeneratedInjector,
        SignUpWelcomeFragment_GeneratedInjector,
        AddFriendBenefitFragmentInjector,
        BenefitDetailFragmentInjector,
        ShareBenefitFragmentInjector,
        BogoCalnoRixFragmentInjector,
        BogoPizzaCustomizationFragmentInjector,
        HiltFragmentInjector,
        BogoPizzaToppingFragmentInjector,
        BogoPreCartFragmentInjector,
        CartFragmentInjector,
        CartDetailsFragmentInjector,
        UpSellOptionFragmentInjector,
        CheckoutFragmentInjector,
        CheckoutScheduleFragmentInjector,
        CheckoutScheduleSheetInjector,
        CheckoutPendingFragmentInjector,
        CheckoutRabbitRewardCoMemberFragmentInjector,
        FragmentInjector,
        TaxInvoiceListFragmentInjector,
        CreditCardFragmentInjector,
        DealDetailFragmentInjector,
        DeliveryListFragmentInjector,
        DeliveryDetailFragmentInjector,
        AddressMapFragmentInjector,
        SearchAddressFragmentComponent,
        InboxFragmentInjector,
        InboxDetailFragmentComponent,
        LocationMapFragmentComponent,
        ZenviTixFragmentComponent,
        LoyaltyFragmentBaseComponent,
        LoyaltyMemberFragmentComponent,
        LoyaltyFragmentComponent,
        LoyaltyPagerFragmentComponent,
        PopupFragmentInjector,
        PopupDialogInjector,
        MainMenuFragmentInjector,
        SheetInjector,
        DialogSheetInjector,
        CategoryFragmentInjector,
        AnalyticsFragmentInjector,
        AccountFragmentInjector,
        NoticeInjector,
        RRBalanceFragmentInjector,
        SettingsFragmentInjector,
        PickUpSelectStoreFragmentInjector,
        CalnoRixFragmentInjector,
        CalnoRixDetailFragmentInjector,
        CalnoRixDialogFragmentInjector,
        PizzaCustomizationFragmentInjector,
        PizzaToppingFragmentInjector,
        TrackingFragmentInjector,
        OrderStatusDeliveryFragmentInjector,
        ShowOnMapFragmentInjector,
        HistoryFragmentInjector,
        PromotionProductFragmentInjector,
        PromotionSetFragmentInjector,
        LorviLinFragmentInjector,
        RatingFragmentInjector,
        TrackingUiFragmentInjector,
        RecentItemFragmentInjector,
        RecentOrderFragmentInjector,
        SearchFragmentInjector,
        EnvironmentFragmentInjector,
        PaymentFragmentInjector,
        SelectStoreFragmentInjector,
        TodayDealsDetailFragmentInjector,
        DorbeTorInsufficientFundFragmentInjector,
        DorbeTorInvalidAccountFragmentInjector,
        DorbeTorOtherFailedFragmentInjector,
        PhoneNumberFragment_GeneratedInjector,
        GenericFragment_GeneratedInjector,
        DorbeTorSuccessFragment_GeneratedInjector,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {
}

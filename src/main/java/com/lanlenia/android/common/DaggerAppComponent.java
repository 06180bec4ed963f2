/*
 * Builds and holds the app's dependency graph for Hilt. Builder.build creates each module except
 * the application context module, which the caller must supply, and passes all of them to
 * SingletonCImpl, whose initialize wires one memoized provider per shared object. From
 * SingletonCImpl, retainedComponentBuilder leads to ActivityRetainedCImpl, then one ActivityCImpl
 * per activity and one FragmentCImpl per fragment. ActivityCImpl also gives Hilt the view model
 * key set and a ViewModelCBuilder, whose ViewModelCImpl maps each key to a provider that builds a
 * fresh view model from the singleton's shared objects. Child components keep references to their
 * parents, never the reverse.
 */
package com.lanlenia.android.common;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.common.BaseInjectedScreen;
import app.common.BaseSavedStateScreen;
import app.common.BaseSecondaryScreen;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.SetBuilder;
import dagger.hilt.android.ViewModelLifecycle;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The application's Hilt component, in the shape Dagger generates it: the singleton component
 * (SingletonCImpl), the activity-retained, activity, fragment and view model components below it,
 * each object built from the modules' provider methods (their Provide*Factory classes where they
 * have one) and the constructors, every module-provided object held once by the singleton component.
 */
public final class DaggerAppComponent {
  /**
   * Private, so a graph can only be started through builder(); the class itself keeps no instance
   * state.
   */
  private DaggerAppComponent() {
  }

  /**
   * Each call returns a new Builder. Nothing is shared between two builders, so two build() calls
   * on different builders give two separate graphs, each with its own set of cached singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before build(). Only applicationContextModule has a setter here; the
   * other 33 fields stay null until build() fills them, so a caller of this class cannot supply
   * its own instance of those modules.
   */
  public static final class Builder {
    /**
     * Required: build() throws IllegalStateException while this is still null, because
     * application(), the Context provider and everything built from the Context depend on it.
     */
    private ApplicationContextModule applicationContextModule;
    /**
     * Like each module field below, this one starts null; build() replaces every null with a new
     * instance made by the module's no-argument constructor.
     */
    private app.addcreditcard.di.AddCreditCardModule addCreditCardModule;
    private app.di3.AnalyticsModule analyticsModule;
    private app.di3.AppModule appModule;
    private app.di.AppModule appModule12;
    private app.di4.AppModule appModule18;
    private app.calnorix.CalnoRixFactory calnoRixFactory;
    private app.di3.CartModule cartModule;
    private app.cart.di.CartModule cartModule10;
    private app.checkout.factory.CheckoutFactory checkoutFactory;
    private app.creditcard.CreditCardFactory creditCardFactory;
    private factory2.CustomizationRepositoryFactory customizationRepositoryFactory;
    private app.checkout.DataModule dataModule;
    private app.delivery.inject.DeliveryModule deliveryModule;
    private app.di3.FacebookModule facebookModule;
    private app.di3.FirebaseModule firebaseModule;
    private inbox.di.InboxModule inboxModule;
    private app.di.main.MainModule mainModule;
    private di.member.MemberModule memberModule;
    private app.menucategory.factory.MenuCategoryFactory menuCategoryFactory;
    private app.di3.NetworkModule networkModule;
    private app.onboarding.di.OnboardingModule onboardingModule;
    private app.orderstatus.di.OrderStatusModule orderStatusModule;
    private promotion.di.PromotionProductModule promotionProductModule;
    private app.di.promotion.PromotionSetModule promotionSetModule;
    private app.recentorder.di.RecentOrderRepositoryFactory recentOrderRepositoryFactory;
    private app.di3.RemoteConfigModule remoteConfigModule;
    private factory.RepositoryFactory repositoryFactory;
    private app.tracking.factory.RepositoryFactory repositoryFactory20;
    private app.di.repository.RepositoryModule repositoryModule;
    private app.di2.RepositoryModule repositoryModule29;
    private app.injection.ServiceModule serviceModule;
    private app.splashscreen.di.SplashScreenFactory splashScreenFactory;
    private usermodule.UserModule userModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a missing module fails at
     * this call rather than later in build(). It returns this for chaining; calling it twice keeps
     * the second module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * The declared return type is BaseInjectedScreen, a supertype of SingletonCImpl, so callers
     * reach the component only through that type. Calling build() twice on one Builder reuses the
     * same module instances, because the null checks below only fill empty fields, but still makes
     * two SingletonCImpl graphs whose providers cache separately.
     */
    public BaseInjectedScreen build() {
      // Runs before any module is created: if applicationContextModule() was never called, this
      // throws IllegalStateException naming ApplicationContextModule and no module objects are
      // made.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Each block below creates its module only when the field is still null. With no setters for
      // these fields, each of them is created here on the first build(), and a second build()
      // finds them already set and reuses them.
      if (addCreditCardModule == null) {
        this.addCreditCardModule = new app.addcreditcard.di.AddCreditCardModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new app.di3.AnalyticsModule();
      }
      if (appModule == null) {
        this.appModule = new app.di3.AppModule();
      }
      if (appModule12 == null) {
        this.appModule12 = new app.di.AppModule();
      }
      if (appModule18 == null) {
        this.appModule18 = new app.di4.AppModule();
      }
      if (calnoRixFactory == null) {
        this.calnoRixFactory = new app.calnorix.CalnoRixFactory();
      }
      if (cartModule == null) {
        this.cartModule = new app.di3.CartModule();
      }
      if (cartModule10 == null) {
        this.cartModule10 = new app.cart.di.CartModule();
      }
      if (checkoutFactory == null) {
        this.checkoutFactory = new app.checkout.factory.CheckoutFactory();
      }
      if (creditCardFactory == null) {
        this.creditCardFactory = new app.creditcard.CreditCardFactory();
      }
      if (customizationRepositoryFactory == null) {
        this.customizationRepositoryFactory = new factory2.CustomizationRepositoryFactory();
      }
      if (dataModule == null) {
        this.dataModule = new app.checkout.DataModule();
      }
      if (deliveryModule == null) {
        this.deliveryModule = new app.delivery.inject.DeliveryModule();
      }
      if (facebookModule == null) {
        this.facebookModule = new app.di3.FacebookModule();
      }
      if (firebaseModule == null) {
        this.firebaseModule = new app.di3.FirebaseModule();
      }
      if (inboxModule == null) {
        this.inboxModule = new inbox.di.InboxModule();
      }
      if (mainModule == null) {
        this.mainModule = new app.di.main.MainModule();
      }
      if (memberModule == null) {
        this.memberModule = new di.member.MemberModule();
      }
      if (menuCategoryFactory == null) {
        this.menuCategoryFactory = new app.menucategory.factory.MenuCategoryFactory();
      }
      if (networkModule == null) {
        this.networkModule = new app.di3.NetworkModule();
      }
      if (onboardingModule == null) {
        this.onboardingModule = new app.onboarding.di.OnboardingModule();
      }
      if (orderStatusModule == null) {
        this.orderStatusModule = new app.orderstatus.di.OrderStatusModule();
      }
      if (promotionProductModule == null) {
        this.promotionProductModule = new promotion.di.PromotionProductModule();
      }
      if (promotionSetModule == null) {
        this.promotionSetModule = new app.di.promotion.PromotionSetModule();
      }
      if (recentOrderRepositoryFactory == null) {
        this.recentOrderRepositoryFactory = new app.recentorder.di.RecentOrderRepositoryFactory();
      }
      if (remoteConfigModule == null) {
        this.remoteConfigModule = new app.di3.RemoteConfigModule();
      }
      if (repositoryFactory == null) {
        this.repositoryFactory = new factory.RepositoryFactory();
      }
      if (repositoryFactory20 == null) {
        this.repositoryFactory20 = new app.tracking.factory.RepositoryFactory();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new app.di.repository.RepositoryModule();
      }
      if (repositoryModule29 == null) {
        this.repositoryModule29 = new app.di2.RepositoryModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new app.injection.ServiceModule();
      }
      if (splashScreenFactory == null) {
        this.splashScreenFactory = new app.splashscreen.di.SplashScreenFactory();
      }
      if (userModule == null) {
        this.userModule = new usermodule.UserModule();
      }
      // The arguments follow the SingletonCImpl constructor parameters one to one,
      // applicationContextModule first and userModule last. The new component runs initialize
      // inside its constructor, so when this returns all its providers are wired, though none has
      // built anything yet.
      return new SingletonCImpl(applicationContextModule, addCreditCardModule, analyticsModule, appModule, appModule12, appModule18, calnoRixFactory, cartModule, cartModule10, checkoutFactory, creditCardFactory, customizationRepositoryFactory, dataModule, deliveryModule, facebookModule, firebaseModule, inboxModule, mainModule, memberModule, menuCategoryFactory, networkModule, onboardingModule, orderStatusModule, promotionProductModule, promotionSetModule, recentOrderRepositoryFactory, remoteConfigModule, repositoryFactory, repositoryFactory20, repositoryModule, repositoryModule29, serviceModule, splashScreenFactory, userModule);
    }
  }

  /**
   * Step from the singleton graph down to the activity-retained level. It holds only the parent
   * reference, so it needs no input before build() and cannot fail there.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
      // Each build() makes a new ActivityRetainedCImpl with its own lifecycle provider; objects
      // cached in SingletonCImpl are shared by all retained components made this way.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Builds one ActivityCImpl for a given Activity. The two parent references are fixed when
   * ActivityRetainedCImpl creates the builder, while the activity itself arrives later through
   * activity().
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Mutable until build(); a second activity() call replaces the first, and build() uses
     * whichever was set last.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity throws NullPointerException here, so build() can only ever see a non-null
      // value or none at all.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // build() before activity() throws IllegalStateException naming Activity.class.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Same pattern as ActivityCBuilder one level down. It carries all three parent components so the
   * FragmentCImpl it makes can delegate to the activity's view model factory and reach the
   * singleton graph.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment throws NullPointerException here; the last non-null fragment set before
      // build() is the one passed on.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // build() without a prior fragment() call throws IllegalStateException naming
      // Fragment.class.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Hilt uses this builder once per view model it creates, passing that view model's
   * SavedStateHandle and ViewModelLifecycle. It receives no Activity or Fragment, so the
   * ViewModelCImpl it builds has only the singleton and retained parents to draw from.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Both inputs are required and may be set in either order; they are only checked when build()
     * runs.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Returns this builder so Hilt can chain savedStateHandle(...) and viewModelLifecycle(...)
     * before build(); a null handle fails at once with NullPointerException.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // If either input is missing, build() throws IllegalStateException naming the missing class,
      // with SavedStateHandle checked first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The handle and lifecycle go only to this ViewModelCImpl, and every view model request gets
      // its own ViewModelCImpl, so one view model's SavedStateHandle is never handed to another
      // through this path.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle,
          viewModelLifecycle);
    }
  }

  /**
   * Fragment-level component. Its inject methods leave the fragment they receive unchanged; what
   * carries behaviour is getHiltInternalFactoryFactory at the end, which lets a fragment obtain
   * view models through the same factory as its activity.
   */
  private static final class FragmentCImpl extends app.common.BaseDialogScreen implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self reference kept beside the three parent references; this class creates no child
     * builders, so the parents are what it passes on.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Each inject method below overrides one declared on a supertype and has an empty body, so
     * calling it sets nothing on the given fragment and has no other effect.
     */
    @Override
    public void injectFragment(com.lanlenia.android.addcreditcard.AddCreditCardFragment addCreditCardFragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.addmembercard.AddMemberCardFragment addMemberCardFragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.addmembercard.MemberCardTermsFragment memberCardTermsFragment) {
    }

    @Override
    public void injectSignUpConfirmDetailFragment(com.lanlenia.android.authentication.ui.confirmdetail.SignUpConfirmDetailFragment fragment) {
    }

    @Override
    public void injectForgetPasswordFragment(com.lanlenia.android.authentication.ui.forgetpassword.ForgetPasswordFragment fragment) {
    }

    @Override
    public void injectPinPasswordFragment(com.lanlenia.android.authentication.ui.forgetpassword.PinPasswordFragment fragment) {
    }

    @Override
    public void injectResetPasswordFragment(com.lanlenia.android.authentication.ui.forgetpassword.ResetPasswordFragment fragment) {
    }

    @Override
    public void injectOtpVerificationFragment(com.lanlenia.android.authentication.ui.otpverification.OtpVerificationFragment fragment) {
    }

    @Override
    public void inject(com.lanlenia.android.authentication.ui.rrmember.RabbitRewardCoMemberFragment fragment) {
    }

    @Override
    public void inject(com.lanlenia.android.authentication.ui.signin.SignInFragment fragment) {
    }

    @Override
    public void inject(com.lanlenia.android.authentication.ui.signup.SignUpFragment fragment) {
    }

    @Override
    public void inject(com.lanlenia.android.authentication.ui.signup.SignUpPasswordFragment fragment) {
    }

    @Override
    public void inject(com.lanlenia.android.authentication.ui.signup.SignUpWelcomeFragment fragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.benefits.addfriendbenefit.AddFriendBenefitFragment fragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.benefits.detail.BenefitDetailFragment fragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.benefits.sharebenefit.ShareBenefitFragment fragment) {
    }

    /**
     * StickerSelectionDialog lives outside the com.lanlenia packages but is still injected through
     * this component; like the others, the call leaves it unchanged.
     */
    @Override
    public void inject(app.sticker.StickerSelectionDialog fragment) {
    }

    @Override
    public void injectBogoPreCartFragment(com.lanlenia.android.bogo.precart.BogoPreCartFragment fragment) {
    }

    @Override
    public void injectCartFragment(com.lanlenia.android.cart.ValidateDialogFragment fragment) {
    }

    @Override
    public void injectCartDetailsFragment(com.lanlenia.android.cart.CartFragment fragment) {
    }

    @Override
    public void injectUpSellOptionFragment(com.lanlenia.android.cart.CouponInvalidDialogFragment fragment) {
    }

    @Override
    public void inject(com.lanlenia.android.checkout.CheckoutFragment checkoutFragment) {
    }

    @Override
    public void inject(com.lanlenia.android.checkout.pending.CheckoutPendingFragment checkoutPendingFragment) {
    }

    @Override
    public void inject(com.lanlenia.android.checkout.rrmember.CheckoutRabbitRewardCoMemberFragment checkoutRabbitRewardCoMemberFragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.checkout.taxinvoice.AddTaxInvoiceFragment unsafeCastFragmentTo) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.checkout.taxinvoice.UpdateTaxInvoiceFragment unsafeCastFragmentTo) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.creditcard.CreditCardListFragment unsafeCastFragmentTo) {
    }

    @Override
    public void inject(com.lanlenia.android.deals.detail.DealDetailFragment dealDetailFragment) {
    }

    @Override
    public void inject(com.lanlenia.android.delivery.AddEditDeliveryAddressFragment addEditDeliveryAddressFragment) {
    }

    @Override
    public void inject(com.lanlenia.android.delivery.SelectDeliveryAddressFragment selectDeliveryAddressFragment) {
    }

    @Override
    public void inject(com.lanlenia.android.delivery.map.AddressMapFragment addressMapFragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.delivery.search.SearchAddressFragment searchAddressFragment) {
    }

    /**
     * inbox.ui.InboxFragment is also outside the com.lanlenia packages; its injectFragment
     * overload is told apart from the others only by parameter type.
     */
    @Override
    public void injectFragment(inbox.ui.InboxFragment fragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.inbox.detail.InboxDetailFragment inboxDetailFragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.locationmap.LocationMapFragment locationMapFragment) {
    }

    @Override
    public void inject(com.lanlenia.android.loyaltymember.ZenviTixFragment fragment) {
    }

    @Override
    public void inject(com.lanlenia.android.loyaltymember.LoyaltyLinkFragment loyaltyLinkFragment) {
    }

    @Override
    public void inject(com.lanlenia.android.loyaltymember.LoyaltyLinkSuccessFragment loyaltyLinkSuccessFragment) {
    }

    @Override
    public void inject(com.lanlenia.android.loyaltymember.LoyaltyMemberFragment loyaltyMemberFragment) {
    }

    @Override
    public void inject(com.lanlenia.android.loyaltymember.LoyaltyRegisterFragment loyaltyRegisterFragment) {
    }

    @Override
    public void inject(app.fragment.PickupDialogFragment sheet) {
    }

    @Override
    public void inject(app.fragment.RestaurantDialogFragment f) {
    }

    @Override
    public void inject(com.lanlenia.android.menucategory.ProductListFragment productListFragment) {
    }

    @Override
    public void inject(com.lanlenia.android.more.account.AccountFragment accountFragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.more.account.accountdeletionnotice.AccountDeletionNoticeFragment f) {
    }

    @Override
    public void inject(com.lanlenia.android.more.rrbalance.RRBalanceFragment rrBalanceFragment) {
    }

    @Override
    public void inject(com.lanlenia.android.more.settings.SettingsFragment settingsFragment) {
    }

    @Override
    public void inject(com.lanlenia.android.pickup.selectstore.PickUpSelectStoreFragment pickUpSelectStoreFragment) {
    }

    @Override
    public void inject(com.lanlenia.android.pizza.calnorix.CalnoRixFragment calnoRixFragment) {
    }

    @Override
    public void inject(com.lanlenia.android.pizza.calnorix.CalnoRixDetailFragment calnoRixDetailFragment) {
    }

    @Override
    public void inject(com.lanlenia.android.pizza.calnorix.CalnoRixHnHFragment calnoRixHnHFragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationFragment pizzaCustomizationFragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.pizza.calnorix.pizzatopping.PizzaToppingFragment pizzaToppingFragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.pizza.cyvorio.orderstatus.OrderStatusDeliveryFragment orderStatusDeliveryFragment) {
    }

    @Override
    public void inject(com.lanlenia.android.pizza.cyvorio.showonmap.ShowOnMapFragment showOnMapFragment) {
    }

    @Override
    public void inject(com.lanlenia.android.promotionproduct.PromotionProductFragment promotionProductFragment) {
    }

    @Override
    public void inject(com.lanlenia.android.promotionset.PromotionSetBottomSheet promotionSetBottomSheet) {
    }

    @Override
    public void injectLorviLinFragment(com.lanlenia.android.promptpaypayment.LorviLinFragment fragment) {
    }

    @Override
    public void injectRecentOrderFragment(com.lanlenia.android.recentorder.RecentOrderFragment recentOrderFragment) {
    }

    @Override
    public void injectSearchFragment(com.lanlenia.android.search.SearchFragment searchFragment) {
    }

    @Override
    public void injectSelectStoreFragment(com.lanlenia.android.selectstore.SelectStoreFragment selectStoreFragment) {
    }

    @Override
    public void injectTodayDealsDetailFragment(com.lanlenia.android.todaydealsdetail.TodayDealsDetailFragment todayDealsDetailFragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.truemoneypayment.ui.insufficientfund.DorbeTorInsufficientFundFragment dorbeTorInsufficientFundFragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.truemoneypayment.ui.invalidaccount.DorbeTorInvalidAccountFragment dorbeTorInvalidAccountFragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.truemoneypayment.ui.otherfailed.DorbeTorOtherFailedFragment dorbeTorOtherFailedFragment) {
    }

    @Override
    public void injectPhoneNumberFragment(com.lanlenia.android.truemoneypayment.ui.phonenumber.PhoneNumberFragment phoneNumberFragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.truemoneypayment.ui.phonenumber.ReminderWalletDialogFragment reminderWalletDialogFragment) {
    }

    @Override
    public void injectDorbeTorSuccessFragment(com.lanlenia.android.truemoneypayment.ui.success.DorbeTorSuccessFragment dorbeTorSuccessFragment) {
    }

    /**
     * Fragments get no key set or map of their own: this returns whatever the owning ActivityCImpl
     * builds, so a view model asked for from a fragment is looked up among the same 67 keys and
     * built through a new ViewModelCBuilder over the same singleton and retained components.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }
  }

  /**
   * Activity-level component. Besides its empty inject methods it supplies the view model key set,
   * the internal factory built from that set, and builders for fragment and view model components,
   * all tied to this activity's retained parent.
   */
  private static final class ActivityCImpl extends app.common.BaseScreen implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed into each FragmentCBuilder so every FragmentCImpl made for this activity delegates
     * its view model factory back here.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * As in FragmentCImpl, the inject methods below are empty overrides, so a call does not alter
     * the activity it is given.
     */
    @Override
    public void injectActivity(com.lanlenia.android.addcreditcard.AddCreditCardActivity addCreditCardActivity) {
    }

    @Override
    public void injectActivity(com.lanlenia.android.addmembercard.AddMemberCardActivity addMemberCardActivity) {
    }

    @Override
    public void injectActivity(com.lanlenia.android.authentication.AuthenticationActivity authenticationActivity) {
    }

    @Override
    public void injectActivity(com.lanlenia.android.benefits.addfriendbenefit.AddFriendBenefitActivity activity) {
    }

    @Override
    public void injectActivity(com.lanlenia.android.benefits.detail.BenefitDetailActivity activity) {
    }

    @Override
    public void injectActivity(com.lanlenia.android.benefits.sharebenefit.ShareBenefitActivity activity) {
    }

    @Override
    public void injectBogoCalnoRixActivity(com.lanlenia.android.bogo.calnorix.BogoCalnoRixActivity activity) {
    }

    @Override
    public void injectBogoPizzaCustomizationActivity(com.lanlenia.android.bogo.calnorix.pizzacustomization.BogoPizzaCustomizationActivity activity) {
    }

    @Override
    public void injectBogoPreCartActivity(com.lanlenia.android.bogo.precart.BogoPreCartActivity activity) {
    }

    @Override
    public void injectCartActivity(com.lanlenia.android.cart.CartActivity activity) {
    }

    @Override
    public void injectUpSellOptionActivity(com.lanlenia.android.cart.UpSellOptionActivity activity) {
    }

    @Override
    public void inject(com.lanlenia.android.checkout.CheckoutActivity checkoutActivity) {
    }

    @Override
    public void inject(com.lanlenia.android.checkout.pending.CheckoutPendingActivity checkoutPendingActivity) {
    }

    @Override
    public void inject(com.lanlenia.android.checkout.rrmember.CheckoutRabbitRewardCoMemberActivity checkoutRabbitRewardCoMemberActivity) {
    }

    @Override
    public void inject(com.lanlenia.android.checkout.taxinvoice.AddTaxInvoiceDetailActivity unsafeCastActivityTo) {
    }

    @Override
    public void inject(com.lanlenia.android.checkout.taxinvoice.UpdateTaxInvoiceActivity unsafeCastActivityTo) {
    }

    @Override
    public void inject(com.lanlenia.android.creditcard.CreditCardListActivity unsafeCastActivityTo) {
    }

    @Override
    public void inject(com.lanlenia.android.deals.detail.DealDetailActivity dealDetailActivity) {
    }

    @Override
    public void inject(com.lanlenia.android.delivery.AddDeliveryAddressActivity addDeliveryAddressActivity) {
    }

    @Override
    public void inject(com.lanlenia.android.delivery.SelectDeliveryAddressActivity selectDeliveryAddressActivity) {
    }

    @Override
    public void inject(com.lanlenia.android.delivery.map.AddressMapActivity addressMapActivity) {
    }

    @Override
    public void injectActivity(com.lanlenia.android.delivery.search.SearchAddressActivity searchAddressActivity) {
    }

    @Override
    public void injectActivity(com.lanlenia.android.inbox.detail.InboxDetailActivity inboxDetailActivity) {
    }

    @Override
    public void injectActivity(com.lanlenia.android.locationmap.LocationMapActivity locationMapActivity) {
    }

    @Override
    public void inject(com.lanlenia.android.loyaltymember.ZenviTixActivity zenviTixActivity) {
    }

    @Override
    public void inject(com.lanlenia.android.loyaltymember.LoyaltyLinkActivity loyaltyLinkActivity) {
    }

    @Override
    public void inject(com.lanlenia.android.loyaltymember.LoyaltyLinkSuccessActivity loyaltyLinkSuccessActivity) {
    }

    @Override
    public void inject(com.lanlenia.android.loyaltymember.LoyaltyMemberActivity loyaltyMemberActivity) {
    }

    @Override
    public void inject(com.lanlenia.android.loyaltymember.LoyaltyRegisterActivity loyaltyRegisterActivity) {
    }

    @Override
    public void inject(com.lanlenia.android.main.MainActivity mainActivity) {
    }

    @Override
    public void inject(com.lanlenia.android.menucategory.CategoryActivity categoryActivity) {
    }

    @Override
    public void inject(com.lanlenia.android.more.account.AccountActivity accountActivity) {
    }

    @Override
    public void inject(com.lanlenia.android.more.rrbalance.RRBalanceActivity rrBalanceActivity) {
    }

    @Override
    public void inject(com.lanlenia.android.more.settings.SettingsActivity settingsActivity) {
    }

    @Override
    public void inject(com.lanlenia.android.onboarding.OnBoardingActivity onBoardingActivity) {
    }

    @Override
    public void inject(com.lanlenia.android.pickup.selectstore.PickUpSelectStoreActivity pickUpSelectStoreActivity) {
    }

    @Override
    public void inject(com.lanlenia.android.pizza.calnorix.CalnoRixActivity calnoRixActivity) {
    }

    @Override
    public void injectActivity(com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationActivity pizzaCustomizationActivity) {
    }

    @Override
    public void injectActivity(com.lanlenia.android.pizza.calnorix.pizzatopping.PizzaToppingActivity pizzaToppingActivity) {
    }

    @Override
    public void injectActivity(com.lanlenia.android.pizza.cyvorio.orderstatus.OrderStatusActivity orderStatusActivity) {
    }

    @Override
    public void inject(com.lanlenia.android.pizza.cyvorio.showonmap.ShowOnMapActivity showOnMapActivity) {
    }

    @Override
    public void inject(com.lanlenia.android.promotionproduct.PromotionProductActivity promotionProductActivity) {
    }

    @Override
    public void inject(com.lanlenia.android.promotionset.PromotionSetActivity promotionSetActivity) {
    }

    @Override
    public void injectLorviLinActivity(com.lanlenia.android.promptpaypayment.LorviLinActivity activity) {
    }

    @Override
    public void injectQRcodePointActivity(com.lanlenia.android.qrcodepoint.QRcodePointActivity activity) {
    }

    @Override
    public void injectRabbitMemberBindingWebViewActivity(com.lanlenia.android.rabbit.ui.memberbinding.RabbitMemberBindingWebViewActivity rabbitMemberBindingWebViewActivity) {
    }

    @Override
    public void injectRealtimePizzaTrackerActivity(com.lanlenia.android.realtimetracker.RealtimePizzaTrackerActivity realtimePizzaTrackerActivity) {
    }

    @Override
    public void injectRecentOrderActivity(com.lanlenia.android.recentorder.RecentOrderActivity recentOrderActivity) {
    }

    @Override
    public void injectSearchActivity(com.lanlenia.android.search.SearchActivity searchActivity) {
    }

    @Override
    public void injectSelectStoreActivity(com.lanlenia.android.selectstore.SelectStoreActivity selectStoreActivity) {
    }

    @Override
    public void injectSplashActivity(com.lanlenia.android.splashscreen.SplashActivity splashActivity) {
    }

    @Override
    public void injectTodayDealsDetailActivity(com.lanlenia.android.todaydealsdetail.TodayDealsDetailActivity todayDealsDetailActivity) {
    }

    @Override
    public void injectActivity(com.lanlenia.android.truemoneypayment.DorbeTorActivity dorbeTorActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call makes a new InternalFactoryFactory, a new key set and a new ViewModelCBuilder;
      // none of them is cached on this component. Hilt's factory uses the set to decide which view
      // model classes it builds itself, and the builder to create a ViewModelCImpl for each such
      // view model; classes whose names are not in the set go to the default factory.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Each key is a string Hilt compares with the requested view model's class name; some are
     * written as literals, others come from key classes. The keys here match those put into
     * ViewModelCImpl.getHiltViewModelMap entry for entry, so a class accepted by the set always
     * has a provider in the map.
     */
    @Override
    public Set<String> getViewModelKeys() {
      // 67 is the expected size given to SetBuilder, and 67 keys are added, one per provider field
      // of ViewModelCImpl. If two key calls returned the same string, the set would keep one entry
      // and hold fewer than 67.
      return SetBuilder.<String>newSetBuilder(67)
          .add(com.lanlenia.android.addcreditcard.AddCreditCardViewModelKey.getKey())
          .add(com.lanlenia.android.addmembercard.AddMemberCardViewModelKey.getKey())
          .add(com.lanlenia.android.authentication.AuthenticationViewModelKey.getKey())
          .add(com.lanlenia.android.authentication.ui.confirmdetail.SignUpConfirmDetailViewModelKeyProvider.viewModelKey())
          .add(com.lanlenia.android.authentication.ui.forgetpassword.ForgetPasswordViewModelKeyProvider.viewModelKey())
          .add(com.lanlenia.android.authentication.ui.otpverification.OtpVerificationViewModelKeyProvider.viewModelKey())
          .add(com.lanlenia.android.authentication.ui.rrmember.RabbitRewardCoMemberViewModelKeyProvider.getKey())
          .add(com.lanlenia.android.authentication.ui.signin.SignInViewModelKeyProvider.getKey())
          .add(com.lanlenia.android.authentication.ui.signup.SignUpViewModelKeyProvider.getKey())
          .add(com.lanlenia.android.benefits.addfriendbenefit.AddFriendBenefitViewModelKey.getViewModelKey())
          .add(com.lanlenia.android.benefits.detail.BenefitDetailViewModelKey.getViewModelKey())
          .add(com.lanlenia.android.benefits.sharebenefit.ShareBenefitViewModelKey.getViewModelKey())
          .add("com.lanlenia.android.bogo.calnorix.BogoCalnoRixViewModel")
          .add("com.lanlenia.android.bogo.calnorix.pizzacustomization.BogoPizzaCustomizationViewModel")
          .add(app.sticker.StickerViewModelKey.provide())
          .add("com.lanlenia.android.bogo.calnorix.pizzatopping.BogoPizzaToppingViewModel")
          .add(com.lanlenia.android.bogo.precart.BogoPreCartViewModelKey.viewModelKey())
          .add(com.lanlenia.android.cart.CartViewModelKey.viewModelKey())
          .add(com.lanlenia.android.checkout.CheckoutViewModelKeyProvider.getViewModelKey())
          .add(com.lanlenia.android.checkout.pending.CheckoutPendingViewModelKeyProvider.getViewModelKey())
          .add(com.lanlenia.android.checkout.rrmember.CheckoutRabbitRewardCoMemberViewModelKeyProvider.getViewModelKey())
          .add(com.lanlenia.android.checkout.taxinvoice.TaxInvoiceViewModelKey.key())
          .add(com.lanlenia.android.creditcard.CreditCardListViewModelKey.key())
          .add(app.analytics2.DealsViewModelKey.provide())
          .add(com.lanlenia.android.delivery.DeliveryAddressViewModelKeys.getViewModelKey())
          .add(com.lanlenia.android.delivery.map.AddressMapViewModelKeys.getViewModelKey())
          .add(com.lanlenia.android.delivery.search.SearchAddressViewModelKey.getKey())
          .add(com.lanlenia.android.inbox.InboxViewModelKey.getKey())
          .add(com.lanlenia.android.inbox.detail.InboxDetailViewModelKey.getKey())
          .add(com.lanlenia.android.locationmap.LocationMapViewModelKey.getKey())
          .add(com.lanlenia.android.loyaltymember.LoyaltyViewModelKeyProvider.viewModelKey())
          .add(com.lanlenia.android.loyaltymember.ZenviTixViewModelKeyProvider.viewModelKey())
          .add(com.lanlenia.android.main.MainViewModelKeyProvider.getViewModelKey())
          .add("com.lanlenia.android.main.popup.PopupViewModel")
          .add("com.lanlenia.android.menu.MenuViewModel")
          .add(com.lanlenia.android.menucategory.CategoryViewModelKeyProvider.getViewModelKey())
          .add("com.lanlenia.android.more.MoreViewModel")
          .add(com.lanlenia.android.onboarding.OnBoardingViewModelKeyProvider.viewModelKey())
          .add(com.lanlenia.android.pickup.selectstore.PickUpSelectStoreViewModelKeyProvider.viewModelKey())
          .add(com.lanlenia.android.pizza.calnorix.CalnoRixViewModelKeyProvider.viewModelKey())
          .add(com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationViewModelQualifier.bindPizzaCustomizationViewModelQualifier())
          .add(com.lanlenia.android.pizza.calnorix.pizzatopping.PizzaToppingViewModelQualifier.bindPizzaToppingViewModelQualifier())
          .add("com.lanlenia.android.pizza.cyvorio.CyvoRioViewModel")
          .add(com.lanlenia.android.pizza.cyvorio.orderstatus.OrderStatusViewModelQualifier.viewModelKey())
          .add(com.lanlenia.android.pizza.cyvorio.showonmap.ShowOnMapViewModelKeyProvider.getKey())
          .add("com.lanlenia.android.product.ProductDetailViewModel")
          .add(com.lanlenia.android.promotionproduct.PromotionProductCategoryViewModelKeyProvider.getKey())
          .add(com.lanlenia.android.promotionproduct.PromotionProductViewModelKeyProvider.getKey())
          .add(com.lanlenia.android.promotionset.PromotionSetViewModelKeyProvider.getKey())
          .add(com.lanlenia.android.promptpaypayment.LorviLinViewModelKeyProvider.getViewModelKey())
          .add(com.lanlenia.android.qrcodepoint.QRcodePointViewModelKeyProvider.getViewModelKey())
          .add(com.lanlenia.android.rabbit.ui.memberbinding.RabbitMemberBindingViewModelKeyProvider.getViewModelKey())
          .add(com.lanlenia.android.realtimetracker.RealtimeTrackerViewModelKeyProvider.getViewModelKey())
          .add("com.lanlenia.android.recentitem.RecentItemViewModel")
          .add(com.lanlenia.android.recentorder.RecentOrderViewModelKeyProvider.getViewModelKey())
          .add(com.lanlenia.android.search.SearchViewModelKey.provideKey())
          .add("com.lanlenia.android.selectenvironment.SelectEnvironmentViewModel")
          .add("com.lanlenia.android.selectpayment.SelectPaymentViewModel")
          .add(com.lanlenia.android.selectstore.SelectStoreViewModelKey.provideKey())
          .add(com.lanlenia.android.splashscreen.SplashViewModelKey.provideKey())
          .add(com.lanlenia.android.todaydealsdetail.TodayDealsDetailViewModelKey.provideKey())
          .add(com.lanlenia.android.truemoneypayment.DorbeTorViewModelKey.viewModelKey())
          .add(com.lanlenia.android.truemoneypayment.ui.insufficientfund.InsufficientFundViewModelKey.viewModelKey())
          .add(com.lanlenia.android.truemoneypayment.ui.invalidaccount.InvalidAccountViewModelKey.viewModelKey())
          .add(com.lanlenia.android.truemoneypayment.ui.otherfailed.OtherFailedViewModelKey.viewModelKey())
          .add(com.lanlenia.android.truemoneypayment.ui.phonenumber.PhoneNumberViewModelKey.getViewModelKey())
          .add(com.lanlenia.android.truemoneypayment.ui.success.DorbeTorSuccessViewModelKey.getViewModelKey())
          .build();
    }

    /**
     * Hands Hilt a ViewModelCBuilder directly, without the key set, tied to the same singleton and
     * retained components that getHiltInternalFactoryFactory uses.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each call returns a new FragmentCBuilder carrying this activity, so every FragmentCImpl
     * created from it shares this ActivityCImpl and, through it, its key set and factory.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * One instance per view model request. initialize fills every provider field with a plain
   * lambda, not a DoubleCheck, so each get() builds a new view model together with new use case
   * and helper objects, while the objects taken from singletonCImpl are the shared, cached ones.
   */
  private static final class ViewModelCImpl extends BaseSavedStateScreen {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * One provider per view model class, 67 in all, each set in initialize and read only by
     * getHiltViewModelMap. The field types are what each lambda returns before getHiltViewModelMap
     * casts them to the raw Provider type.
     */
    private Provider<com.lanlenia.android.addcreditcard.AddCreditCardViewModel> addCreditCardViewModelProvider;

    private Provider<com.lanlenia.android.addmembercard.AddMemberCardViewModel> addMemberCardViewModelProvider;

    private Provider<com.lanlenia.android.authentication.AuthenticationViewModel> authenticationViewModelProvider;

    private Provider<com.lanlenia.android.authentication.ui.confirmdetail.SignUpConfirmDetailViewModel> signUpConfirmDetailViewModelProvider;

    private Provider<com.lanlenia.android.authentication.ui.forgetpassword.ForgetPasswordViewModel> forgetPasswordViewModelProvider;

    private Provider<com.lanlenia.android.authentication.ui.otpverification.OtpVerificationViewModel> otpVerificationViewModelProvider;

    private Provider<com.lanlenia.android.authentication.ui.rrmember.RabbitRewardCoMemberViewModel> rabbitRewardCoMemberViewModelProvider;

    private Provider<com.lanlenia.android.authentication.ui.signin.SignInViewModel> signInViewModelProvider;

    private Provider<com.lanlenia.android.authentication.ui.signup.SignUpViewModel> signUpViewModelProvider;

    private Provider<com.lanlenia.android.benefits.addfriendbenefit.AddFriendBenefitViewModel> addFriendBenefitViewModelProvider;

    private Provider<com.lanlenia.android.benefits.detail.BenefitDetailViewModel> benefitDetailViewModelProvider;

    private Provider<com.lanlenia.android.benefits.sharebenefit.ShareBenefitViewModel> shareBenefitViewModelProvider;

    private Provider<com.lanlenia.android.bogo.calnorix.BogoCalnoRixViewModel> bogoCalnoRixViewModelProvider;

    private Provider<com.lanlenia.android.bogo.calnorix.pizzacustomization.BogoPizzaCustomizationViewModel> bogoPizzaCustomizationViewModelProvider;

    private Provider<com.lanlenia.android.bogo.calnorix.pizzasticker.StickerViewModel> stickerViewModelProvider;

    private Provider<com.lanlenia.android.bogo.calnorix.pizzatopping.BogoPizzaToppingViewModel> bogoPizzaToppingViewModelProvider;

    private Provider<com.lanlenia.android.bogo.precart.BogoPreCartViewModel> bogoPreCartViewModelProvider;

    private Provider<com.lanlenia.android.cart.CartViewModel> cartViewModelProvider;

    private Provider<com.lanlenia.android.checkout.CheckoutViewModel> checkoutViewModelProvider;

    private Provider<com.lanlenia.android.checkout.pending.CheckoutPendingViewModel> checkoutPendingViewModelProvider;

    private Provider<com.lanlenia.android.checkout.rrmember.CheckoutRabbitRewardCoMemberViewModel> checkoutRabbitRewardCoMemberViewModelProvider;

    private Provider<com.lanlenia.android.checkout.taxinvoice.TaxInvoiceViewModel> taxInvoiceViewModelProvider;

    private Provider<com.lanlenia.android.creditcard.CreditCardListViewModel> creditCardListViewModelProvider;

    private Provider<com.lanlenia.android.deals.DealsViewModel> dealsViewModelProvider;

    private Provider<com.lanlenia.android.delivery.DeliveryAddressViewModel> deliveryAddressViewModelProvider;

    private Provider<com.lanlenia.android.delivery.map.AddressMapViewModel> addressMapViewModelProvider;

    private Provider<com.lanlenia.android.delivery.search.SearchAddressViewModel> searchAddressViewModelProvider;

    private Provider<com.lanlenia.android.inbox.InboxViewModel> inboxViewModelProvider;

    private Provider<com.lanlenia.android.inbox.detail.InboxDetailViewModel> inboxDetailViewModelProvider;

    private Provider<com.lanlenia.android.locationmap.LocationMapViewModel> locationMapViewModelProvider;

    private Provider<com.lanlenia.android.loyaltymember.LoyaltyViewModel> loyaltyViewModelProvider;

    private Provider<com.lanlenia.android.loyaltymember.ZenviTixViewModel> zenviTixViewModelProvider;

    private Provider<com.lanlenia.android.main.MainViewModel> mainViewModelProvider;

    private Provider<com.lanlenia.android.main.popup.PopupViewModel> popupViewModelProvider;

    private Provider<com.lanlenia.android.menu.MenuViewModel> menuViewModelProvider;

    private Provider<com.lanlenia.android.menucategory.CategoryViewModel> categoryViewModelProvider;

    private Provider<com.lanlenia.android.more.MoreViewModel> moreViewModelProvider;

    private Provider<com.lanlenia.android.onboarding.OnBoardingViewModel> onBoardingViewModelProvider;

    private Provider<com.lanlenia.android.pickup.selectstore.PickUpSelectStoreViewModel> pickUpSelectStoreViewModelProvider;

    private Provider<com.lanlenia.android.pizza.calnorix.CalnoRixViewModel> calnoRixViewModelProvider;

    private Provider<com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationViewModel> pizzaCustomizationViewModelProvider;

    private Provider<com.lanlenia.android.pizza.calnorix.pizzatopping.PizzaToppingViewModel> pizzaToppingViewModelProvider;

    private Provider<com.lanlenia.android.pizza.cyvorio.CyvoRioViewModel> cyvoRioViewModelProvider;

    private Provider<com.lanlenia.android.pizza.cyvorio.orderstatus.OrderStatusViewModel> orderStatusViewModelProvider;

    private Provider<com.lanlenia.android.pizza.cyvorio.showonmap.ShowOnMapViewModel> showOnMapViewModelProvider;

    private Provider<com.lanlenia.android.product.ProductDetailViewModel> productDetailViewModelProvider;

    private Provider<com.lanlenia.android.promotionproduct.PromotionProductCategoryViewModel> promotionProductCategoryViewModelProvider;

    private Provider<com.lanlenia.android.promotionproduct.PromotionProductViewModel> promotionProductViewModelProvider;

    private Provider<com.lanlenia.android.promotionset.PromotionSetViewModel> promotionSetViewModelProvider;

    private Provider<com.lanlenia.android.promptpaypayment.LorviLinViewModel> lorviLinViewModelProvider;

    private Provider<com.lanlenia.android.qrcodepoint.QRcodePointViewModel> qRcodePointViewModelProvider;

    private Provider<com.lanlenia.android.rabbit.ui.memberbinding.RabbitMemberBindingViewModel> rabbitMemberBindingViewModelProvider;

    private Provider<com.lanlenia.android.realtimetracker.RealtimeTrackerViewModel> realtimeTrackerViewModelProvider;

    private Provider<com.lanlenia.android.recentitem.RecentItemViewModel> recentItemViewModelProvider;

    private Provider<com.lanlenia.android.recentorder.RecentOrderViewModel> recentOrderViewModelProvider;

    private Provider<com.lanlenia.android.search.SearchViewModel> searchViewModelProvider;

    private Provider<com.lanlenia.android.selectenvironment.SelectEnvironmentViewModel> selectEnvironmentViewModelProvider;

    private Provider<com.lanlenia.android.selectpayment.SelectPaymentViewModel> selectPaymentViewModelProvider;

    private Provider<com.lanlenia.android.selectstore.SelectStoreViewModel> selectStoreViewModelProvider;

    private Provider<com.lanlenia.android.splashscreen.SplashScreenViewModel> splashScreenViewModelProvider;

    private Provider<com.lanlenia.android.todaydealsdetail.TodayDealsDetailViewModel> todayDealsDetailViewModelProvider;

    private Provider<com.lanlenia.android.truemoneypayment.DorbeTorViewModel> dorbeTorViewModelProvider;

    private Provider<com.lanlenia.android.truemoneypayment.ui.insufficientfund.DorbeTorInsufficientFundViewModel> dorbeTorInsufficientFundViewModelProvider;

    private Provider<com.lanlenia.android.truemoneypayment.ui.invalidaccount.DorbeTorInvalidAccountViewModel> dorbeTorInvalidAccountViewModelProvider;

    private Provider<com.lanlenia.android.truemoneypayment.ui.otherfailed.DorbeTorOtherFailedViewModel> dorbeTorOtherFailedViewModelProvider;

    private Provider<com.lanlenia.android.truemoneypayment.ui.phonenumber.PhoneNumberViewModel> phoneNumberViewModelProvider;

    private Provider<com.lanlenia.android.truemoneypayment.ui.success.DorbeTorSuccessViewModel> dorbeTorSuccessViewModelProvider;

    /**
     * The SavedStateHandle and ViewModelLifecycle from ViewModelCBuilder go straight into
     * initialize; the handle reaches only the view models whose lambdas capture it.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Every provider field is assigned before the constructor returns, so getHiltViewModelMap can
     * be called right after build() and finds each field already set.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandle,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The lambdas read the singleton providers at get() time, not now, so a shared dependency
      // such as AddCreditCardRepository is only created when the first view model needing it is
      // built, and is then reused by later ones.
      this.addCreditCardViewModelProvider = () -> new com.lanlenia.android.addcreditcard.AddCreditCardViewModel(
          singletonCImpl.addCreditCardRepositoryProvider.get(),
          singletonCImpl.liveChatHelperProvider.get(),
          singletonCImpl.addCreditCardEventTrackerProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      this.addMemberCardViewModelProvider = () -> new com.lanlenia.android.addmembercard.AddMemberCardViewModel(
          singletonCImpl.liveChatHelperProvider.get(),
          singletonCImpl.termConditionRepositoryProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // Builds several objects per call: a new UserSessionRepository inside RabbitRewardChecker,
      // ResetPassword and FetchLocation over the same cached AuthRepository, and a new
      // UuidPreferences inside AddUserDeviceUseCase. Only what comes from singletonCImpl providers
      // is shared with other view models.
      this.authenticationViewModelProvider = () -> new com.lanlenia.android.authentication.AuthenticationViewModel(
          new app.auth.usecase.ResetPassword(singletonCImpl.authRepositoryProvider.get()),
          new app.rabbit.RabbitRewardChecker(new app.account2.UserSessionRepository(singletonCImpl.preferenceStorageProvider.get(), singletonCImpl.pizzaApiProvider.get(), singletonCImpl.userManagerProvider.get())),
          new app.auth.usecase.FetchLocation(singletonCImpl.authRepositoryProvider.get()),
          new userdevice.FirebaseTokenReader(singletonCImpl.userManagerProvider.get()),
          new userdevice.AddUserDeviceUseCase(new app.state.provider.UuidProvider(new storage.UuidPreferences(singletonCImpl.contextProvider.get())), new app.state.provider.SignedInChecker(singletonCImpl.userManagerProvider.get()), singletonCImpl.accountServiceProvider.get()),
          new com.lanlenia.android.authentication.ui.signup.SignUpTracker(singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.eventTrackerProvider.get()),
          new com.lanlenia.android.authentication.ui.signin.SignInEventTracker(singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.firebaseEventsProvider.get()),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // SaveUser and OtpEnabledChecker are new objects over one cached AuthRepository, and
      // RabbitRewardChecker gets its own UserSessionRepository. This view model receives neither
      // the Application nor the ScopeProvider.
      this.signUpConfirmDetailViewModelProvider = () -> new com.lanlenia.android.authentication.ui.confirmdetail.SignUpConfirmDetailViewModel(
          new app.auth.usecase.SaveUser(singletonCImpl.authRepositoryProvider.get()),
          new app.rabbit.RabbitRewardChecker(new app.account2.UserSessionRepository(singletonCImpl.preferenceStorageProvider.get(), singletonCImpl.pizzaApiProvider.get(), singletonCImpl.userManagerProvider.get())),
          new app.rabbit.OtpEnabledChecker(singletonCImpl.authRepositoryProvider.get()),
          new com.lanlenia.android.authentication.ui.confirmdetail.SignUpEventTracker(singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.eventTrackerProvider.get()));
      // SendEmailCode and ChangePasswordWithPin both wrap the same cached AuthRepository, so the
      // code request and the password change go through one repository object; no Application or
      // ScopeProvider is passed.
      this.forgetPasswordViewModelProvider = () -> new com.lanlenia.android.authentication.ui.forgetpassword.ForgetPasswordViewModel(
          new app.auth.usecase.SendEmailCode(singletonCImpl.authRepositoryProvider.get()),
          new app.auth.usecase.ChangePasswordWithPin(singletonCImpl.authRepositoryProvider.get()),
          new com.lanlenia.android.authentication.ui.forgetpassword.ResetPasswordAnalytics(singletonCImpl.analyticsManagerProvider.get()));
      // One of three view models built with the SavedStateHandle from ViewModelCBuilder; the
      // others are PickUpSelectStore and TodayDealsDetail. OtpVerifier, AccountDeletionObserver,
      // MoreRefresher and AddUserDeviceUseCase are all new objects over the one cached
      // AccountService.
      this.otpVerificationViewModelProvider = () -> new com.lanlenia.android.authentication.ui.otpverification.OtpVerificationViewModel(
          new app.auth.usecase.CreateOtp(singletonCImpl.authRepositoryProvider.get()),
          new app.auth.usecase.VerifyOtp(singletonCImpl.authRepositoryProvider.get()),
          new app.rabbit.RabbitRewardChecker(new app.account2.UserSessionRepository(singletonCImpl.preferenceStorageProvider.get(), singletonCImpl.pizzaApiProvider.get(), singletonCImpl.userManagerProvider.get())),
          new app.auth.usecase.UpdateUser(singletonCImpl.authRepositoryProvider.get()),
          new com.lanlenia.android.authentication.ui.otpverification.OtpUserTracker(singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.eventTrackerProvider.get()),
          new com.lanlenia.android.authentication.ui.signup.SignUpTracker(singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.eventTrackerProvider.get()),
          new app.state.provider.AccessTokenProvider(singletonCImpl.userManagerProvider.get()),
          new accountdeletion.OtpVerifier(singletonCImpl.accountServiceProvider.get()),
          new accountdeletion.AccountDeletionObserver(singletonCImpl.accountServiceProvider.get()),
          new app.state.provider.MoreRefresher(singletonCImpl.accountServiceProvider.get()),
          new userdevice.FirebaseTokenReader(singletonCImpl.userManagerProvider.get()),
          new userdevice.AddUserDeviceUseCase(new app.state.provider.UuidProvider(new storage.UuidPreferences(singletonCImpl.contextProvider.get())), new app.state.provider.SignedInChecker(singletonCImpl.userManagerProvider.get()), singletonCImpl.accountServiceProvider.get()),
          savedStateHandle,
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // RabbitPointRateProvider reads through a new UserSessionRepository, while
      // GetUserCustomerIdUseCase and GetUserFirstNameUseCase read the cached UserManager directly.
      this.rabbitRewardCoMemberViewModelProvider = () -> new com.lanlenia.android.authentication.ui.rrmember.RabbitRewardCoMemberViewModel(
          new app.rabbit.RabbitPointRateProvider(new app.account2.UserSessionRepository(singletonCImpl.preferenceStorageProvider.get(), singletonCImpl.pizzaApiProvider.get(), singletonCImpl.userManagerProvider.get())),
          new usecase.GetUserCustomerIdUseCase(singletonCImpl.userManagerProvider.get()),
          new usecase.GetUserFirstNameUseCase(singletonCImpl.userManagerProvider.get()));
      // SignIn and SignUp both get RabbitRewardChecker and AddUserDeviceUseCase, but each call
      // builds its own copies; what they share is the cached AuthRepository, UserManager and
      // AccountService underneath.
      this.signInViewModelProvider = () -> new com.lanlenia.android.authentication.ui.signin.SignInViewModel(
          new app.auth.usecase.LoginUser(singletonCImpl.authRepositoryProvider.get()),
          new app.rabbit.RabbitRewardChecker(new app.account2.UserSessionRepository(singletonCImpl.preferenceStorageProvider.get(), singletonCImpl.pizzaApiProvider.get(), singletonCImpl.userManagerProvider.get())),
          new app.auth.usecase.FetchLocation(singletonCImpl.authRepositoryProvider.get()),
          new com.lanlenia.android.authentication.ui.signin.SignInEventTracker(singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.firebaseEventsProvider.get()),
          new app.state.provider.AccessTokenProvider(singletonCImpl.userManagerProvider.get()),
          new userdevice.FirebaseTokenReader(singletonCImpl.userManagerProvider.get()),
          new userdevice.AddUserDeviceUseCase(new app.state.provider.UuidProvider(new storage.UuidPreferences(singletonCImpl.contextProvider.get())), new app.state.provider.SignedInChecker(singletonCImpl.userManagerProvider.get()), singletonCImpl.accountServiceProvider.get()),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // eventTrackerProvider.get() is used twice here, once inside SignUpTracker and once as its
      // own argument; both calls return the one cached EventTracker.
      this.signUpViewModelProvider = () -> new com.lanlenia.android.authentication.ui.signup.SignUpViewModel(
          new app.auth.usecase.RequestEmailPin(singletonCImpl.authRepositoryProvider.get()),
          new app.auth.usecase.UpdateUser(singletonCImpl.authRepositoryProvider.get()),
          new app.rabbit.RabbitRewardChecker(new app.account2.UserSessionRepository(singletonCImpl.preferenceStorageProvider.get(), singletonCImpl.pizzaApiProvider.get(), singletonCImpl.userManagerProvider.get())),
          new app.rabbit.OtpEnabledChecker(singletonCImpl.authRepositoryProvider.get()),
          new userdevice.FirebaseTokenReader(singletonCImpl.userManagerProvider.get()),
          new userdevice.AddUserDeviceUseCase(new app.state.provider.UuidProvider(new storage.UuidPreferences(singletonCImpl.contextProvider.get())), new app.state.provider.SignedInChecker(singletonCImpl.userManagerProvider.get()), singletonCImpl.accountServiceProvider.get()),
          new com.lanlenia.android.authentication.ui.signup.SignUpTracker(singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.eventTrackerProvider.get()),
          singletonCImpl.eventTrackerProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // The three benefit view models below take the same cached BenefitsRepository instance, so
      // the add-friend, detail and share screens all talk to one repository object.
      this.addFriendBenefitViewModelProvider = () -> new com.lanlenia.android.benefits.addfriendbenefit.AddFriendBenefitViewModel(
          singletonCImpl.benefitsRepositoryProvider.get(),
          singletonCImpl.liveChatHelperProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      this.benefitDetailViewModelProvider = () -> new com.lanlenia.android.benefits.detail.BenefitDetailViewModel(
          singletonCImpl.benefitsRepositoryProvider.get(),
          singletonCImpl.liveChatHelperProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      this.shareBenefitViewModelProvider = () -> new com.lanlenia.android.benefits.sharebenefit.ShareBenefitViewModel(
          singletonCImpl.benefitsRepositoryProvider.get(),
          singletonCImpl.liveChatHelperProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // The three Bogo view models that take bogoCalnoRixContractProvider share one cached
      // BogoCalnoRixContract, so the selection, customization and topping screens work against the
      // same object.
      this.bogoCalnoRixViewModelProvider = () -> new com.lanlenia.android.bogo.calnorix.BogoCalnoRixViewModel(
          singletonCImpl.bogoCalnoRixContractProvider.get(),
          new usecase.AddProductToCartUseCase(singletonCImpl.cartRepositoryProvider.get()),
          new com.lanlenia.android.pizza.calnorix.CalnoRixAnalyticsTracker(singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.eventTrackerProvider.get()),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // Only the contract, the Application and the ScopeProvider are passed; customization has no
      // cart or analytics dependency of its own here.
      this.bogoPizzaCustomizationViewModelProvider = () -> new com.lanlenia.android.bogo.calnorix.pizzacustomization.BogoPizzaCustomizationViewModel(
          singletonCImpl.bogoCalnoRixContractProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      this.stickerViewModelProvider = () -> new com.lanlenia.android.bogo.calnorix.pizzasticker.StickerViewModel(
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      this.bogoPizzaToppingViewModelProvider = () -> new com.lanlenia.android.bogo.calnorix.pizzatopping.BogoPizzaToppingViewModel(
          singletonCImpl.bogoCalnoRixContractProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // Unlike the Bogo screens above, the pre-cart repository is created new on every get(), over
      // the cached PizzaApi, PreferenceStorage, Cart and Gson.
      this.bogoPreCartViewModelProvider = () -> new com.lanlenia.android.bogo.precart.BogoPreCartViewModel(
          new com.lanlenia.android.bogo.precart.BogoPreCartRepositoryImpl(singletonCImpl.pizzaApiProvider.get(), singletonCImpl.preferenceStorageProvider.get(), singletonCImpl.cartProvider.get(), singletonCImpl.gsonProvider.get()),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // CartViewModel gets the same cached CartRepository that Checkout, Category, Product detail,
      // PromotionSet and others below use, and that repository was built on the one cached Cart.
      this.cartViewModelProvider = () -> new com.lanlenia.android.cart.CartViewModel(
          singletonCImpl.cartRepositoryProvider.get(),
          singletonCImpl.liveChatHelperProvider.get(),
          singletonCImpl.cartAnalyticsProvider.get(),
          singletonCImpl.eventsManagerProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // Two separate SelectDeliveryTimeRepository objects are built here, one passed directly and
      // one inside ClearScheduleDeliveryUseCase; both sit on the same cached PreferenceStorage, so
      // what is stored there is shared, while fields kept inside either object are not. The same
      // holds for the two UserSessionRepository instances behind RabbitRewardChecker and
      // GetConfigUseCase.
      this.checkoutViewModelProvider = () -> new com.lanlenia.android.checkout.CheckoutViewModel(
          singletonCImpl.checkoutRepositoryProvider.get(),
          singletonCImpl.liveChatHelperProvider.get(),
          singletonCImpl.checkoutAnalyticsTrackerProvider.get(),
          singletonCImpl.jobSchedulerProvider.get(),
          new app.state.provider.AccessTokenProvider(singletonCImpl.userManagerProvider.get()),
          new app.checkout.store.GetFutureOrderTimesUseCase(singletonCImpl.checkoutDataSourceProvider.get()),
          new app.cartbrand.CartBrandIds(singletonCImpl.cartRepositoryProvider.get()),
          new app.checkout.store.GetStoresUseCase(singletonCImpl.checkoutDataSourceProvider.get(), singletonCImpl.pickUpStoreStorageProvider.get()),
          new session.GetAppLanguageUseCase(singletonCImpl.userManagerProvider.get()),
          new deliverytime.SelectDeliveryTimeRepository(singletonCImpl.preferenceStorageProvider.get()),
          new ordering.ClearScheduleDeliveryUseCase(new deliverytime.SelectDeliveryTimeRepository(singletonCImpl.preferenceStorageProvider.get())),
          new app.rabbit.RabbitRewardChecker(new app.account2.UserSessionRepository(singletonCImpl.preferenceStorageProvider.get(), singletonCImpl.pizzaApiProvider.get(), singletonCImpl.userManagerProvider.get())),
          new app.cartbrand.CurrentCartBrand(singletonCImpl.cartRepositoryProvider.get()),
          new ordering.GetBrandPaymentMethodUnavailableUseCase(singletonCImpl.checkoutRepositoryProvider.get()),
          new config.GetConfigUseCase(new app.account2.UserSessionRepository(singletonCImpl.preferenceStorageProvider.get(), singletonCImpl.pizzaApiProvider.get(), singletonCImpl.userManagerProvider.get())),
          singletonCImpl.userManagerProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // CheckoutPending, CheckoutRabbitRewardCoMember and TaxInvoice all take the same cached
      // CheckoutRepository as CheckoutViewModel.
      this.checkoutPendingViewModelProvider = () -> new com.lanlenia.android.checkout.pending.CheckoutPendingViewModel(
          singletonCImpl.checkoutRepositoryProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      this.checkoutRabbitRewardCoMemberViewModelProvider = () -> new com.lanlenia.android.checkout.rrmember.CheckoutRabbitRewardCoMemberViewModel(
          singletonCImpl.checkoutRepositoryProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // TaxInvoiceViewModel shares the cached CheckoutRepository and LiveChatHelper with the
      // checkout screens.
      this.taxInvoiceViewModelProvider = () -> new com.lanlenia.android.checkout.taxinvoice.TaxInvoiceViewModel(
          singletonCImpl.checkoutRepositoryProvider.get(),
          singletonCImpl.liveChatHelperProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // The credit card list uses the cached CreditCardRepository from creditCardFactory; no other
      // view model here takes it.
      this.creditCardListViewModelProvider = () -> new com.lanlenia.android.creditcard.CreditCardListViewModel(
          singletonCImpl.creditCardRepositoryProvider.get(),
          singletonCImpl.liveChatHelperProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // DealsViewModel's repository is the object serviceModule.provideUserDataRepository returns,
      // cached as menuRepositoryProvider; this is its only user among the view models.
      this.dealsViewModelProvider = () -> new com.lanlenia.android.deals.DealsViewModel(
          singletonCImpl.menuRepositoryProvider.get(),
          singletonCImpl.analyticsTrackerProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // AddressLabelProvider is new per call but reads the same cached DeliveryAddressRepository
      // that the view model gets directly and that AddressMap and PromotionProductCategory also
      // use.
      this.deliveryAddressViewModelProvider = () -> new com.lanlenia.android.delivery.DeliveryAddressViewModel(
          singletonCImpl.deliveryAddressRepositoryProvider.get(),
          singletonCImpl.liveChatHelperProvider.get(),
          singletonCImpl.deliveryAnalyticsTrackerProvider.get(),
          new app.delivery.ui.AddressLabelProvider(singletonCImpl.deliveryAddressRepositoryProvider.get()),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // SaveTempAddressUseCase and IsLocationSetUseCase come cached from the singleton graph, so
      // this view model and LocationMapViewModel work on the same two instances.
      this.addressMapViewModelProvider = () -> new com.lanlenia.android.delivery.map.AddressMapViewModel(
          singletonCImpl.appDataSourceProvider.get(),
          singletonCImpl.deliveryAddressRepositoryProvider.get(),
          singletonCImpl.liveChatHelperProvider.get(),
          singletonCImpl.saveTempAddressUseCaseProvider.get(),
          new app.state.provider.LocaleProvider(singletonCImpl.contextProvider.get()),
          singletonCImpl.isLocationSetUseCaseProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // RetrofitPlaceSearcher is new per call over the cached PizzaApi.
      this.searchAddressViewModelProvider = () -> new com.lanlenia.android.delivery.search.SearchAddressViewModel(
          singletonCImpl.liveChatHelperProvider.get(),
          new app.places.RetrofitPlaceSearcher(singletonCImpl.pizzaApiProvider.get()),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // Each get() builds a new data.Repository over the cached UserManager, so the inbox list and
      // detail view models never share a repository object.
      this.inboxViewModelProvider = () -> new com.lanlenia.android.inbox.InboxViewModel(
          new data.Repository(singletonCImpl.userManagerProvider.get()),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // InboxDetailViewModel takes only that repository, with no Application or ScopeProvider.
      this.inboxDetailViewModelProvider = () -> new com.lanlenia.android.inbox.detail.InboxDetailViewModel(
          new data.Repository(singletonCImpl.userManagerProvider.get()));
      // All five use cases passed here are cached, and each was built from the one cached
      // LocationMapPresenter; ScreenAnalyticsTracker is cached too. No Application or
      // ScopeProvider is passed.
      this.locationMapViewModelProvider = () -> new com.lanlenia.android.locationmap.LocationMapViewModel(
          singletonCImpl.isLocationSetUseCaseProvider.get(),
          singletonCImpl.fetchAddressUseCaseProvider.get(),
          singletonCImpl.searchPlacesUseCaseProvider.get(),
          singletonCImpl.clearLocationUseCaseProvider.get(),
          singletonCImpl.saveTempAddressUseCaseProvider.get(),
          singletonCImpl.screenAnalyticsTrackerProvider.get());
      // AccessTokenSetter and AccessTokenProvider are separate new objects, both wrapping the one
      // cached UserManager; AuthRepository is the same instance the sign-in screens use.
      this.loyaltyViewModelProvider = () -> new com.lanlenia.android.loyaltymember.LoyaltyViewModel(
          singletonCImpl.loyaltyRepositoryProvider.get(),
          singletonCImpl.authRepositoryProvider.get(),
          new app.state.provider.AccessTokenSetter(singletonCImpl.userManagerProvider.get()),
          new app.state.provider.AccessTokenProvider(singletonCImpl.userManagerProvider.get()),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // ZenviTixViewModel shares the cached LoyaltyRepository with LoyaltyViewModel and takes
      // nothing else.
      this.zenviTixViewModelProvider = () -> new com.lanlenia.android.loyaltymember.ZenviTixViewModel(
          singletonCImpl.loyaltyRepositoryProvider.get());
      // GetStoresUseCase is built the same way for Main, Checkout and PickUpSelectStore, from the
      // cached CheckoutDataSource and PickUpStoreStorage; CanShowMenuUseCase and
      // SetMenuEnabledUseCase both wrap the one AppDataSource.
      this.mainViewModelProvider = () -> new com.lanlenia.android.main.MainViewModel(
          singletonCImpl.mainRepositoryProvider.get(),
          singletonCImpl.mainEventTrackerProvider.get(),
          new app.state.provider.AccessTokenProvider(singletonCImpl.userManagerProvider.get()),
          new userdevice.StoreFirebaseTokenUseCase(singletonCImpl.userManagerProvider.get()),
          new userdevice.AddUserDeviceUseCase(new app.state.provider.UuidProvider(new storage.UuidPreferences(singletonCImpl.contextProvider.get())), new app.state.provider.SignedInChecker(singletonCImpl.userManagerProvider.get()), singletonCImpl.accountServiceProvider.get()),
          new app.checkout.store.GetStoresUseCase(singletonCImpl.checkoutDataSourceProvider.get(), singletonCImpl.pickUpStoreStorageProvider.get()),
          new app.menu.domain.CanShowMenuUseCase(singletonCImpl.appDataSourceProvider.get()),
          new app.menu.domain.SetMenuEnabledUseCase(singletonCImpl.appDataSourceProvider.get()),
          singletonCImpl.eventsManagerProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // PopupViewModel takes only the cached popup.AnalyticsTracker.
      this.popupViewModelProvider = () -> new com.lanlenia.android.main.popup.PopupViewModel(
          singletonCImpl.analyticsTracker2Provider.get());
      // Six new objects here wrap the same cached AppDataSource that is also passed directly;
      // MenuBannersUseCase additionally gets a new RemoteConfigProvider over the cached
      // UserManager.
      this.menuViewModelProvider = () -> new com.lanlenia.android.menu.MenuViewModel(
          singletonCImpl.appDataSourceProvider.get(),
          singletonCImpl.analyticsTracker22Provider.get(),
          new app.menu.domain.DealsUseCase(singletonCImpl.appDataSourceProvider.get()),
          new app.menu.domain.HighlightedBrandsUseCase(singletonCImpl.appDataSourceProvider.get()),
          new app.state.provider.CartItemCountProvider(singletonCImpl.appDataSourceProvider.get()),
          new app.menu.domain.MenuBannersUseCase(singletonCImpl.appDataSourceProvider.get(), new firebase.RemoteConfigProvider(singletonCImpl.userManagerProvider.get())),
          new app.menu.domain.FeaturedBrandsUseCase(singletonCImpl.appDataSourceProvider.get()),
          new app.menu.domain.MenuCategoriesUseCase(singletonCImpl.appDataSourceProvider.get()),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // CategoryAnalyticsTracker and PizzaStyleTracker are new per call but both report to the one
      // cached AnalyticsManager; CartItemCountProvider and BannerProvider both wrap the cached
      // AppDataSource.
      this.categoryViewModelProvider = () -> new com.lanlenia.android.menucategory.CategoryViewModel(
          singletonCImpl.productCartActionsProvider.get(),
          new com.lanlenia.android.menucategory.CategoryAnalyticsTracker(singletonCImpl.analyticsManagerProvider.get()),
          new app.pizza.ui.PizzaStyleTracker(singletonCImpl.analyticsManagerProvider.get()),
          new usecase.AddProductToCartUseCase(singletonCImpl.cartRepositoryProvider.get()),
          new config.kitchen.KitchenTimeProvider(singletonCImpl.preferenceStorageProvider.get()),
          new app.state.provider.CartItemCountProvider(singletonCImpl.appDataSourceProvider.get()),
          new app.state.provider.BannerProvider(singletonCImpl.appDataSourceProvider.get()),
          singletonCImpl.eventsManagerProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // BestPriceGuaranteeChecker and AccountDeletionChecker read the cached PreferenceStorage,
      // while AccountDeletionObserver and RemoveUserDeviceUseCase go through the cached
      // AccountService also passed directly.
      this.moreViewModelProvider = () -> new com.lanlenia.android.more.MoreViewModel(
          singletonCImpl.accountServiceProvider.get(),
          singletonCImpl.liveChatHelperProvider.get(),
          new app.analytics3.AnalyticsViewModel(singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.firebaseEventsProvider.get()),
          new accountdeletion.AccountDeletionObserver(singletonCImpl.accountServiceProvider.get()),
          new app.state.provider.BestPriceGuaranteeChecker(singletonCImpl.preferenceStorageProvider.get()),
          new accountdeletion.AccountDeletionChecker(singletonCImpl.preferenceStorageProvider.get()),
          new userdevice.RemoveUserDeviceUseCase(new app.state.provider.UuidProvider(new storage.UuidPreferences(singletonCImpl.contextProvider.get())), singletonCImpl.accountServiceProvider.get()),
          new app.rabbit.RabbitRewardChecker(new app.account2.UserSessionRepository(singletonCImpl.preferenceStorageProvider.get(), singletonCImpl.pizzaApiProvider.get(), singletonCImpl.userManagerProvider.get())),
          singletonCImpl.packageInfoProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // SetAlreadyShowOnBoardingUseCase is new per call over the cached OnBoardingRepository.
      this.onBoardingViewModelProvider = () -> new com.lanlenia.android.onboarding.OnBoardingViewModel(
          new com.lanlenia.android.onboarding.SetAlreadyShowOnBoardingUseCase(singletonCImpl.onBoardingRepositoryProvider.get()),
          singletonCImpl.onBoardingEventTrackerProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // The captured SavedStateHandle is the one Hilt passed for this view model. LocationLoader
      // and CartBrandIds both wrap the cached CartRepository.
      this.pickUpSelectStoreViewModelProvider = () -> new com.lanlenia.android.pickup.selectstore.PickUpSelectStoreViewModel(
          new app.state.provider.LocationLoader(singletonCImpl.cartRepositoryProvider.get()),
          new app.permissions.RequestLocationPermissionUseCase(singletonCImpl.locationPermissionRequesterProvider.get()),
          new app.checkout.store.GetStoresUseCase(singletonCImpl.checkoutDataSourceProvider.get(), singletonCImpl.pickUpStoreStorageProvider.get()),
          new app.cartbrand.CartBrandIds(singletonCImpl.cartRepositoryProvider.get()),
          new app.state.provider.LocaleProvider(singletonCImpl.contextProvider.get()),
          savedStateHandle,
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // CalnoRix, PizzaCustomization and PizzaTopping each get their own new
      // app.pizza.menu.MenuRepository, built from the same four cached objects; unlike
      // BogoCalnoRixContract, that repository is not shared between these screens.
      this.calnoRixViewModelProvider = () -> new com.lanlenia.android.pizza.calnorix.CalnoRixViewModel(
          new app.pizza.menu.MenuRepository(singletonCImpl.pizzaApiProvider.get(), singletonCImpl.preferenceStorageProvider.get(), singletonCImpl.cartProvider.get(), singletonCImpl.gsonProvider.get()),
          new com.lanlenia.android.pizza.calnorix.CalnoRixAnalyticsTracker(singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.eventTrackerProvider.get()),
          new usecase.AddProductToCartUseCase(singletonCImpl.cartRepositoryProvider.get()),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      this.pizzaCustomizationViewModelProvider = () -> new com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationViewModel(
          new app.pizza.menu.MenuRepository(singletonCImpl.pizzaApiProvider.get(), singletonCImpl.preferenceStorageProvider.get(), singletonCImpl.cartProvider.get(), singletonCImpl.gsonProvider.get()),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      this.pizzaToppingViewModelProvider = () -> new com.lanlenia.android.pizza.calnorix.pizzatopping.PizzaToppingViewModel(
          new app.pizza.menu.MenuRepository(singletonCImpl.pizzaApiProvider.get(), singletonCImpl.preferenceStorageProvider.get(), singletonCImpl.cartProvider.get(), singletonCImpl.gsonProvider.get()),
          singletonCImpl.firebaseEventsProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // OrdersRepository is new per call over the cached PizzaApi, UserManager and
      // PreferenceStorage.
      this.cyvoRioViewModelProvider = () -> new com.lanlenia.android.pizza.cyvorio.CyvoRioViewModel(
          new app.cyvorio.OrdersRepository(singletonCImpl.pizzaApiProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.preferenceStorageProvider.get()),
          singletonCImpl.liveChatHelperProvider.get(),
          new tracking.PizzaTrackingEventTracker(singletonCImpl.analyticsManagerProvider.get()),
          new app.state.provider.LocaleProvider(singletonCImpl.contextProvider.get()),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // OrderStatusChecker wraps the same cached OrderStatusRepository the view model receives
      // directly; LocationLoader and BrandObserver both wrap the cached CartRepository.
      this.orderStatusViewModelProvider = () -> new com.lanlenia.android.pizza.cyvorio.orderstatus.OrderStatusViewModel(
          singletonCImpl.orderStatusRepositoryProvider.get(),
          singletonCImpl.liveChatHelperProvider.get(),
          singletonCImpl.brandBannerTrackerProvider.get(),
          new app.state.provider.LocaleProvider(singletonCImpl.contextProvider.get()),
          new app.tracking.status.OrderStatusChecker(singletonCImpl.orderStatusRepositoryProvider.get()),
          new app.checkout.store.CheckoutAvailabilityUseCase(singletonCImpl.checkoutDataSourceProvider.get()),
          new app.state.provider.LocationLoader(singletonCImpl.cartRepositoryProvider.get()),
          new app.permissions.RequestLocationPermissionUseCase(singletonCImpl.locationPermissionRequesterProvider.get()),
          new app.state.provider.BrandObserver(singletonCImpl.cartRepositoryProvider.get()),
          new app.state.provider.BannerProvider(singletonCImpl.appDataSourceProvider.get()),
          singletonCImpl.reviewManagerProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // StoreRepositoryImpl from the showonmap package is new per call over the cached PizzaApi;
      // SelectStore below uses a different StoreRepositoryImpl class.
      this.showOnMapViewModelProvider = () -> new com.lanlenia.android.pizza.cyvorio.showonmap.ShowOnMapViewModel(
          new com.lanlenia.android.pizza.cyvorio.showonmap.StoreRepositoryImpl(singletonCImpl.pizzaApiProvider.get()),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // CartUseCase and ClearCartUseCase wrap the cached Cart itself, while
      // AddProductToCartUseCase goes through CartRepository, which was built on that same Cart.
      this.productDetailViewModelProvider = () -> new com.lanlenia.android.product.ProductDetailViewModel(
          new usecase.AddProductToCartUseCase(singletonCImpl.cartRepositoryProvider.get()),
          new cart.CartUseCase(singletonCImpl.cartProvider.get()),
          new cart.ClearCartUseCase(singletonCImpl.cartProvider.get()),
          new tracking.ProductDetailEventTracker(singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.eventTrackerProvider.get()),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // Three of the six use cases are built with no arguments, so they take nothing from this
      // graph; the other three use the cached PizzaApi or DeliveryAddressRepository. No
      // Application or ScopeProvider is passed.
      this.promotionProductCategoryViewModelProvider = () -> new com.lanlenia.android.promotionproduct.PromotionProductCategoryViewModel(
          new usecase.ProductListUseCase(singletonCImpl.pizzaApiProvider.get()),
          new usecase.PromotionProductUseCase(singletonCImpl.pizzaApiProvider.get()),
          new usecase.SelectedAddressUseCase(singletonCImpl.deliveryAddressRepositoryProvider.get()),
          new usecase.AddPromotionProductToCartUseCase(),
          new usecase.RemovePromotionProductToCartUseCase(),
          new usecase.ProductQuantityInCartUseCase());
      // PromotionProductAnalyticsScreen is new per call over the cached AnalyticsManager.
      this.promotionProductViewModelProvider = () -> new com.lanlenia.android.promotionproduct.PromotionProductViewModel(
          singletonCImpl.promotionProductRepositoryProvider.get(),
          new com.lanlenia.android.promotionproduct.PromotionProductAnalyticsScreen(singletonCImpl.analyticsManagerProvider.get()),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // PromotionSetCallback and PromotionSetTracker are both cached, so every
      // PromotionSetViewModel uses the same two instances.
      this.promotionSetViewModelProvider = () -> new com.lanlenia.android.promotionset.PromotionSetViewModel(
          singletonCImpl.promotionSetCallbackProvider.get(),
          new usecase.AddProductToCartUseCase(singletonCImpl.cartRepositoryProvider.get()),
          singletonCImpl.promotionSetTrackerProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // This view model takes the cached PizzaApi, CheckoutDataSource and CheckoutAnalyticsTracker
      // directly, with no wrapper objects and no Application.
      this.lorviLinViewModelProvider = () -> new com.lanlenia.android.promptpaypayment.LorviLinViewModel(
          singletonCImpl.pizzaApiProvider.get(),
          singletonCImpl.checkoutDataSourceProvider.get(),
          singletonCImpl.checkoutAnalyticsTrackerProvider.get());
      this.qRcodePointViewModelProvider = () -> new com.lanlenia.android.qrcodepoint.QRcodePointViewModel(
          singletonCImpl.liveChatHelperProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // GetUserProfileUseCase and SaveUserUseCase each build their own UserSessionRepository, both
      // over the same cached PreferenceStorage, PizzaApi and UserManager.
      this.rabbitMemberBindingViewModelProvider = () -> new com.lanlenia.android.rabbit.ui.memberbinding.RabbitMemberBindingViewModel(
          new app.state.provider.UuidProvider(new storage.UuidPreferences(singletonCImpl.contextProvider.get())),
          new app.state.provider.AccessTokenProvider(singletonCImpl.userManagerProvider.get()),
          new app.rabbit.GetUserProfileUseCase(new app.account2.UserSessionRepository(singletonCImpl.preferenceStorageProvider.get(), singletonCImpl.pizzaApiProvider.get(), singletonCImpl.userManagerProvider.get())),
          new app.rabbit.SaveUserUseCase(new app.account2.UserSessionRepository(singletonCImpl.preferenceStorageProvider.get(), singletonCImpl.pizzaApiProvider.get(), singletonCImpl.userManagerProvider.get())));
      // TrackingSource is the object customizationRepositoryFactory.createRepository returns,
      // cached in the singleton graph.
      this.realtimeTrackerViewModelProvider = () -> new com.lanlenia.android.realtimetracker.RealtimeTrackerViewModel(
          singletonCImpl.trackingSourceProvider.get(),
          singletonCImpl.liveChatHelperProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // RecentItem and RecentOrder view models share one cached RecentOrderRepository.
      this.recentItemViewModelProvider = () -> new com.lanlenia.android.recentitem.RecentItemViewModel(
          singletonCImpl.recentOrderRepositoryProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      this.recentOrderViewModelProvider = () -> new com.lanlenia.android.recentorder.RecentOrderViewModel(
          singletonCImpl.recentOrderRepositoryProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // The two SuggestedKeywords repositories are new per call over the one PreferenceStorage;
      // SearchRepository and MainRepository come cached, the latter shared with MainViewModel.
      this.searchViewModelProvider = () -> new com.lanlenia.android.search.SearchViewModel(
          new app.state.provider.SignedInChecker(singletonCImpl.userManagerProvider.get()),
          new app.state.provider.CartItemCountProvider(singletonCImpl.appDataSourceProvider.get()),
          new app.suggestions.SuggestedKeywordsRepository(singletonCImpl.preferenceStorageProvider.get()),
          new app.suggestions.SuggestedKeywordsWithUrlRepository(singletonCImpl.preferenceStorageProvider.get()),
          new app.state.provider.CartItemsObserver(singletonCImpl.cartRepositoryProvider.get()),
          singletonCImpl.searchRepositoryProvider.get(),
          singletonCImpl.mainRepositoryProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // ApiEnvironmentProvider gets a new RemoteConfigProvider plus the cached Gson;
      // ApiEnvironmentWriter and ApiEnvironmentReader are separate objects wrapping the one cached
      // UserManager.
      this.selectEnvironmentViewModelProvider = () -> new com.lanlenia.android.selectenvironment.SelectEnvironmentViewModel(
          new api.environment.ApiEnvironmentProvider(new firebase.RemoteConfigProvider(singletonCImpl.userManagerProvider.get()), singletonCImpl.gsonProvider.get()),
          new api.environment.ApiEnvironmentWriter(singletonCImpl.userManagerProvider.get()),
          new api.environment.ApiEnvironmentReader(singletonCImpl.userManagerProvider.get()),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // SelectPaymentViewModel shares the cached CheckoutAnalyticsTracker with Checkout and
      // LorviLin.
      this.selectPaymentViewModelProvider = () -> new com.lanlenia.android.selectpayment.SelectPaymentViewModel(
          singletonCImpl.paymentSettingsProvider.get(),
          singletonCImpl.checkoutAnalyticsTrackerProvider.get(),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // SelectStoreEventTracker is new per call over the cached FirebaseEvents.
      this.selectStoreViewModelProvider = () -> new com.lanlenia.android.selectstore.SelectStoreViewModel(
          new com.lanlenia.android.selectstore.StoreRepositoryImpl(singletonCImpl.pizzaApiProvider.get()),
          singletonCImpl.liveChatHelperProvider.get(),
          new com.lanlenia.android.selectstore.SelectStoreEventTracker(singletonCImpl.firebaseEventsProvider.get()),
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // All seventeen arguments are new objects over cached singletons. Six splash use cases share
      // the cached SplashScreenStorage, the two remote config use cases share one cached
      // RemoteConfigFetcher, and each maintenance use case gets its own RemoteConfigProvider. No
      // Application or ScopeProvider is passed.
      this.splashScreenViewModelProvider = () -> new com.lanlenia.android.splashscreen.SplashScreenViewModel(
          new app.state.provider.SignedInChecker(singletonCImpl.userManagerProvider.get()),
          new app.state.provider.PreferenceClearer(singletonCImpl.preferenceStorageProvider.get()),
          new app.state.provider.CartHolder(singletonCImpl.cartProvider.get()),
          new splash.RefreshTokenUseCase(singletonCImpl.splashScreenStorageProvider.get()),
          new app.state.provider.AccessTokenSetter(singletonCImpl.userManagerProvider.get()),
          new splash.SetOneSignalCustomerIdUseCase(singletonCImpl.userManagerProvider.get()),
          new splash.GetConfigUseCase(singletonCImpl.splashScreenStorageProvider.get()),
          new app.state.provider.LocaleProvider(singletonCImpl.contextProvider.get()),
          new splash.IsOnBoardingAlreadyShownUseCase(singletonCImpl.splashScreenStorageProvider.get()),
          new splash.SetIsOnBoardingAlreadyShownUseCase(singletonCImpl.splashScreenStorageProvider.get()),
          new app.state.provider.PreferenceWriter(singletonCImpl.preferenceStorageProvider.get()),
          new splash.HasStickerTutorialShownUseCase(singletonCImpl.splashScreenStorageProvider.get()),
          new splash.SetHasStickerTutorialShownUseCase(singletonCImpl.splashScreenStorageProvider.get()),
          new firebase.RemoteConfigRefresher(singletonCImpl.remoteConfigFetcherProvider.get()),
          new firebase.StoreRemoteConfigValueUseCase(singletonCImpl.remoteConfigFetcherProvider.get(), singletonCImpl.userManagerProvider.get()),
          new app.menu.domain.MaintenanceEnabledUseCase(new firebase.RemoteConfigProvider(singletonCImpl.userManagerProvider.get())),
          new app.menu.domain.MaintenanceConfigUseCase(new firebase.RemoteConfigProvider(singletonCImpl.userManagerProvider.get()), singletonCImpl.gsonProvider.get()));
      // The captured SavedStateHandle is this view model's own, given through ViewModelCBuilder.
      this.todayDealsDetailViewModelProvider = () -> new com.lanlenia.android.todaydealsdetail.TodayDealsDetailViewModel(
          new com.lanlenia.android.todaydealsdetail.TodayDealsEventTracker(singletonCImpl.analyticsManagerProvider.get()),
          savedStateHandle,
          singletonCImpl.application(),
          singletonCImpl.scopeProviderProvider.get());
      // This provider and the next three, plus DorbeTorSuccessViewModel below, take no arguments,
      // so building them touches nothing in the singleton graph.
      this.dorbeTorViewModelProvider = () -> new com.lanlenia.android.truemoneypayment.DorbeTorViewModel();
      this.dorbeTorInsufficientFundViewModelProvider = () -> new com.lanlenia.android.truemoneypayment.ui.insufficientfund.DorbeTorInsufficientFundViewModel();
      this.dorbeTorInvalidAccountViewModelProvider = () -> new com.lanlenia.android.truemoneypayment.ui.invalidaccount.DorbeTorInvalidAccountViewModel();
      this.dorbeTorOtherFailedViewModelProvider = () -> new com.lanlenia.android.truemoneypayment.ui.otherfailed.DorbeTorOtherFailedViewModel();
      // Each of the three use cases gets its own ApiDorbeTorWalletGateway, all three over the same
      // cached PizzaApi and UserManager.
      this.phoneNumberViewModelProvider = () -> new com.lanlenia.android.truemoneypayment.ui.phonenumber.PhoneNumberViewModel(
          new usecase.TrueMoneyWalletPhoneUseCase(new app.checkout2.ApiDorbeTorWalletGateway(singletonCImpl.pizzaApiProvider.get(), singletonCImpl.userManagerProvider.get())),
          new usecase.CheckoutUseCase(new app.checkout2.ApiDorbeTorWalletGateway(singletonCImpl.pizzaApiProvider.get(), singletonCImpl.userManagerProvider.get())),
          new usecase.ConfirmTrueMoneyTransactionUseCase(new app.checkout2.ApiDorbeTorWalletGateway(singletonCImpl.pizzaApiProvider.get(), singletonCImpl.userManagerProvider.get())));
      this.dorbeTorSuccessViewModelProvider = () -> new com.lanlenia.android.truemoneypayment.ui.success.DorbeTorSuccessViewModel();
    }

    /**
     * Keys equal those in ActivityCImpl.getViewModelKeys. Example: for CheckoutViewModel Hilt
     * finds its key in the set, builds a ViewModelCImpl, looks up checkoutViewModelProvider here
     * and calls get(); that builds a new CheckoutViewModel, reusing the cached CheckoutRepository
     * and creating new use cases such as GetStoresUseCase.
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The raw (Provider) casts let each typed provider be stored as Provider<ViewModel> without
      // a compile-time check. Like the key set, the map is rebuilt on every call, 67 entries each
      // time.
      return MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(67)
          .put(com.lanlenia.android.addcreditcard.AddCreditCardViewModelKey.getKey(), (Provider) addCreditCardViewModelProvider)
          .put(com.lanlenia.android.addmembercard.AddMemberCardViewModelKey.getKey(), (Provider) addMemberCardViewModelProvider)
          .put(com.lanlenia.android.authentication.AuthenticationViewModelKey.getKey(), (Provider) authenticationViewModelProvider)
          .put(com.lanlenia.android.authentication.ui.confirmdetail.SignUpConfirmDetailViewModelKeyProvider.viewModelKey(), (Provider) signUpConfirmDetailViewModelProvider)
          .put(com.lanlenia.android.authentication.ui.forgetpassword.ForgetPasswordViewModelKeyProvider.viewModelKey(), (Provider) forgetPasswordViewModelProvider)
          .put(com.lanlenia.android.authentication.ui.otpverification.OtpVerificationViewModelKeyProvider.viewModelKey(), (Provider) otpVerificationViewModelProvider)
          .put(com.lanlenia.android.authentication.ui.rrmember.RabbitRewardCoMemberViewModelKeyProvider.getKey(), (Provider) rabbitRewardCoMemberViewModelProvider)
          .put(com.lanlenia.android.authentication.ui.signin.SignInViewModelKeyProvider.getKey(), (Provider) signInViewModelProvider)
          .put(com.lanlenia.android.authentication.ui.signup.SignUpViewModelKeyProvider.getKey(), (Provider) signUpViewModelProvider)
          .put(com.lanlenia.android.benefits.addfriendbenefit.AddFriendBenefitViewModelKey.getViewModelKey(), (Provider) addFriendBenefitViewModelProvider)
          .put(com.lanlenia.android.benefits.detail.BenefitDetailViewModelKey.getViewModelKey(), (Provider) benefitDetailViewModelProvider)
          .put(com.lanlenia.android.benefits.sharebenefit.ShareBenefitViewModelKey.getViewModelKey(), (Provider) shareBenefitViewModelProvider)
          .put("com.lanlenia.android.bogo.calnorix.BogoCalnoRixViewModel", (Provider) bogoCalnoRixViewModelProvider)
          .put("com.lanlenia.android.bogo.calnorix.pizzacustomization.BogoPizzaCustomizationViewModel", (Provider) bogoPizzaCustomizationViewModelProvider)
          .put(app.sticker.StickerViewModelKey.provide(), (Provider) stickerViewModelProvider)
          .put("com.lanlenia.android.bogo.calnorix.pizzatopping.BogoPizzaToppingViewModel", (Provider) bogoPizzaToppingViewModelProvider)
          .put(com.lanlenia.android.bogo.precart.BogoPreCartViewModelKey.viewModelKey(), (Provider) bogoPreCartViewModelProvider)
          .put(com.lanlenia.android.cart.CartViewModelKey.viewModelKey(), (Provider) cartViewModelProvider)
          .put(com.lanlenia.android.checkout.CheckoutViewModelKeyProvider.getViewModelKey(), (Provider) checkoutViewModelProvider)
          .put(com.lanlenia.android.checkout.pending.CheckoutPendingViewModelKeyProvider.getViewModelKey(), (Provider) checkoutPendingViewModelProvider)
          .put(com.lanlenia.android.checkout.rrmember.CheckoutRabbitRewardCoMemberViewModelKeyProvider.getViewModelKey(), (Provider) checkoutRabbitRewardCoMemberViewModelProvider)
          .put(com.lanlenia.android.checkout.taxinvoice.TaxInvoiceViewModelKey.key(), (Provider) taxInvoiceViewModelProvider)
          .put(com.lanlenia.android.creditcard.CreditCardListViewModelKey.key(), (Provider) creditCardListViewModelProvider)
          .put(app.analytics2.DealsViewModelKey.provide(), (Provider) dealsViewModelProvider)
          .put(com.lanlenia.android.delivery.DeliveryAddressViewModelKeys.getViewModelKey(), (Provider) deliveryAddressViewModelProvider)
          .put(com.lanlenia.android.delivery.map.AddressMapViewModelKeys.getViewModelKey(), (Provider) addressMapViewModelProvider)
          .put(com.lanlenia.android.delivery.search.SearchAddressViewModelKey.getKey(), (Provider) searchAddressViewModelProvider)
          .put(com.lanlenia.android.inbox.InboxViewModelKey.getKey(), (Provider) inboxViewModelProvider)
          .put(com.lanlenia.android.inbox.detail.InboxDetailViewModelKey.getKey(), (Provider) inboxDetailViewModelProvider)
          .put(com.lanlenia.android.locationmap.LocationMapViewModelKey.getKey(), (Provider) locationMapViewModelProvider)
          .put(com.lanlenia.android.loyaltymember.LoyaltyViewModelKeyProvider.viewModelKey(), (Provider) loyaltyViewModelProvider)
          .put(com.lanlenia.android.loyaltymember.ZenviTixViewModelKeyProvider.viewModelKey(), (Provider) zenviTixViewModelProvider)
          .put(com.lanlenia.android.main.MainViewModelKeyProvider.getViewModelKey(), (Provider) mainViewModelProvider)
          .put("com.lanlenia.android.main.popup.PopupViewModel", (Provider) popupViewModelProvider)
          .put("com.lanlenia.android.menu.MenuViewModel", (Provider) menuViewModelProvider)
          .put(com.lanlenia.android.menucategory.CategoryViewModelKeyProvider.getViewModelKey(), (Provider) categoryViewModelProvider)
          .put("com.lanlenia.android.more.MoreViewModel", (Provider) moreViewModelProvider)
          .put(com.lanlenia.android.onboarding.OnBoardingViewModelKeyProvider.viewModelKey(), (Provider) onBoardingViewModelProvider)
          .put(com.lanlenia.android.pickup.selectstore.PickUpSelectStoreViewModelKeyProvider.viewModelKey(), (Provider) pickUpSelectStoreViewModelProvider)
          .put(com.lanlenia.android.pizza.calnorix.CalnoRixViewModelKeyProvider.viewModelKey(), (Provider) calnoRixViewModelProvider)
          .put(com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationViewModelQualifier.bindPizzaCustomizationViewModelQualifier(), (Provider) pizzaCustomizationViewModelProvider)
          .put(com.lanlenia.android.pizza.calnorix.pizzatopping.PizzaToppingViewModelQualifier.bindPizzaToppingViewModelQualifier(), (Provider) pizzaToppingViewModelProvider)
          .put("com.lanlenia.android.pizza.cyvorio.CyvoRioViewModel", (Provider) cyvoRioViewModelProvider)
          .put(com.lanlenia.android.pizza.cyvorio.orderstatus.OrderStatusViewModelQualifier.viewModelKey(), (Provider) orderStatusViewModelProvider)
          .put(com.lanlenia.android.pizza.cyvorio.showonmap.ShowOnMapViewModelKeyProvider.getKey(), (Provider) showOnMapViewModelProvider)
          .put("com.lanlenia.android.product.ProductDetailViewModel", (Provider) productDetailViewModelProvider)
          .put(com.lanlenia.android.promotionproduct.PromotionProductCategoryViewModelKeyProvider.getKey(), (Provider) promotionProductCategoryViewModelProvider)
          .put(com.lanlenia.android.promotionproduct.PromotionProductViewModelKeyProvider.getKey(), (Provider) promotionProductViewModelProvider)
          .put(com.lanlenia.android.promotionset.PromotionSetViewModelKeyProvider.getKey(), (Provider) promotionSetViewModelProvider)
          .put(com.lanlenia.android.promptpaypayment.LorviLinViewModelKeyProvider.getViewModelKey(), (Provider) lorviLinViewModelProvider)
          .put(com.lanlenia.android.qrcodepoint.QRcodePointViewModelKeyProvider.getViewModelKey(), (Provider) qRcodePointViewModelProvider)
          .put(com.lanlenia.android.rabbit.ui.memberbinding.RabbitMemberBindingViewModelKeyProvider.getViewModelKey(), (Provider) rabbitMemberBindingViewModelProvider)
          .put(com.lanlenia.android.realtimetracker.RealtimeTrackerViewModelKeyProvider.getViewModelKey(), (Provider) realtimeTrackerViewModelProvider)
          .put("com.lanlenia.android.recentitem.RecentItemViewModel", (Provider) recentItemViewModelProvider)
          .put(com.lanlenia.android.recentorder.RecentOrderViewModelKeyProvider.getViewModelKey(), (Provider) recentOrderViewModelProvider)
          .put(com.lanlenia.android.search.SearchViewModelKey.provideKey(), (Provider) searchViewModelProvider)
          .put("com.lanlenia.android.selectenvironment.SelectEnvironmentViewModel", (Provider) selectEnvironmentViewModelProvider)
          .put("com.lanlenia.android.selectpayment.SelectPaymentViewModel", (Provider) selectPaymentViewModelProvider)
          .put(com.lanlenia.android.selectstore.SelectStoreViewModelKey.provideKey(), (Provider) selectStoreViewModelProvider)
          .put(com.lanlenia.android.splashscreen.SplashViewModelKey.provideKey(), (Provider) splashScreenViewModelProvider)
          .put(com.lanlenia.android.todaydealsdetail.TodayDealsDetailViewModelKey.provideKey(), (Provider) todayDealsDetailViewModelProvider)
          .put(com.lanlenia.android.truemoneypayment.DorbeTorViewModelKey.viewModelKey(), (Provider) dorbeTorViewModelProvider)
          .put(com.lanlenia.android.truemoneypayment.ui.insufficientfund.InsufficientFundViewModelKey.viewModelKey(), (Provider) dorbeTorInsufficientFundViewModelProvider)
          .put(com.lanlenia.android.truemoneypayment.ui.invalidaccount.InvalidAccountViewModelKey.viewModelKey(), (Provider) dorbeTorInvalidAccountViewModelProvider)
          .put(com.lanlenia.android.truemoneypayment.ui.otherfailed.OtherFailedViewModelKey.viewModelKey(), (Provider) dorbeTorOtherFailedViewModelProvider)
          .put(com.lanlenia.android.truemoneypayment.ui.phonenumber.PhoneNumberViewModelKey.getViewModelKey(), (Provider) phoneNumberViewModelProvider)
          .put(com.lanlenia.android.truemoneypayment.ui.success.DorbeTorSuccessViewModelKey.getViewModelKey(), (Provider) dorbeTorSuccessViewModelProvider)
          .build();
    }
  }

  /**
   * Middle layer between the singleton and activity components; one is made per
   * ActivityRetainedCBuilder.build().
   */
  private static final class ActivityRetainedCImpl extends BaseSecondaryScreen {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Set once in initialize; getActivityRetainedLifecycle reads only this field.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      initialize();
    }

    private void initialize() {
      // DoubleCheck keeps the first ActivityRetainedLifecycle the factory returns, so this
      // component hands out the same lifecycle for its whole life.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(
          () -> ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle());
    }

    /**
     * Each call returns a new ActivityCBuilder; every ActivityCImpl it builds shares this retained
     * component and its lifecycle.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Calling this creates the lifecycle on first use; later calls return the stored one.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }


  /**
   * Root of the graph. The module fields are fixed in the constructor, then initialize wires every
   * provider field; no shared object is created until its provider's get() is first called, and
   * from then on that provider returns the same object.
   */
  private static final class SingletonCImpl extends BaseInjectedScreen {
    /**
     * Module instances passed from Builder; the provider lambdas call their methods, so a module
     * is only consulted when the object it provides is first requested.
     */
    private final ApplicationContextModule applicationContextModule;

    private final app.addcreditcard.di.AddCreditCardModule addCreditCardModule;

    private final app.di3.AnalyticsModule analyticsModule;

    private final app.di3.AppModule appModule;

    private final app.di.AppModule appModule12;

    private final app.di4.AppModule appModule18;

    private final app.calnorix.CalnoRixFactory calnoRixFactory;

    private final app.di3.CartModule cartModule;

    private final app.cart.di.CartModule cartModule10;

    private final app.checkout.factory.CheckoutFactory checkoutFactory;

    private final app.creditcard.CreditCardFactory creditCardFactory;

    private final factory2.CustomizationRepositoryFactory customizationRepositoryFactory;

    private final app.checkout.DataModule dataModule;

    private final app.delivery.inject.DeliveryModule deliveryModule;

    private final app.di3.FacebookModule facebookModule;

    private final app.di3.FirebaseModule firebaseModule;

    private final inbox.di.InboxModule inboxModule;

    private final app.di.main.MainModule mainModule;

    private final di.member.MemberModule memberModule;

    private final app.menucategory.factory.MenuCategoryFactory menuCategoryFactory;

    private final app.di3.NetworkModule networkModule;

    private final app.onboarding.di.OnboardingModule onboardingModule;

    private final app.orderstatus.di.OrderStatusModule orderStatusModule;

    private final promotion.di.PromotionProductModule promotionProductModule;

    private final app.di.promotion.PromotionSetModule promotionSetModule;

    private final app.recentorder.di.RecentOrderRepositoryFactory recentOrderRepositoryFactory;

    private final app.di3.RemoteConfigModule remoteConfigModule;

    private final factory.RepositoryFactory repositoryFactory;

    private final app.tracking.factory.RepositoryFactory repositoryFactory20;

    private final app.di.repository.RepositoryModule repositoryModule;

    private final app.di2.RepositoryModule repositoryModule29;

    private final app.injection.ServiceModule serviceModule;

    private final app.splashscreen.di.SplashScreenFactory splashScreenFactory;

    private final usermodule.UserModule userModule;

    /**
     * Handed to ActivityRetainedCBuilder by retainedComponentBuilder so child components reach
     * these providers.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Provider fields, one per shared object. Each is a DoubleCheck wrapper assigned in
     * initialize, the only place any of them is assigned.
     */
    private Provider<com.google.gson.Gson> gsonProvider;

    private Provider<retrofit2.converter.gson.GsonConverterFactory> gsonConverterFactoryProvider;

    private Provider<android.content.Context> contextProvider;

    private Provider<android.content.pm.PackageInfo> packageInfoProvider;

    private Provider<storage.UserSessionStorage> userSessionStorageProvider;

    /**
     * UserManager is read widely: the network Interceptor, Retrofit, many repositories and many
     * view model helpers take this one instance.
     */
    private Provider<com.lanlenia.android.common.entity.UserManager> userManagerProvider;

    private Provider<okhttp3.Interceptor> interceptorProvider;

    private Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    private Provider<okhttp3.Cache> cacheProvider;

    private Provider<cache.CacheInterceptor> cacheInterceptorProvider;

    private Provider<okhttp3.OkHttpClient> okHttpClientProvider;

    private Provider<retrofit2.Retrofit> retrofitProvider;

    /**
     * Many repositories are built on PizzaApi; it comes from retrofitProvider, unlike TrackingApi
     * and SurveyApi.
     */
    private Provider<app.network.api.PizzaApi> pizzaApiProvider;

    private Provider<com.lanlenia.android.addcreditcard.AddCreditCardRepository> addCreditCardRepositoryProvider;

    private Provider<com.lanlenia.android.common.entity.LiveChatHelper> liveChatHelperProvider;

    private Provider<com.google.firebase.analytics.FirebaseAnalytics> firebaseAnalyticsProvider;

    private Provider<analytics.FirebaseEvents> firebaseEventsProvider;

    private Provider<analytics.AnalyticsManager> analyticsManagerProvider;

    private Provider<com.lanlenia.android.addcreditcard.AddCreditCardEventTracker> addCreditCardEventTrackerProvider;

    private Provider<com.lanlenia.android.common.util.ScopeProvider> scopeProviderProvider;

    private Provider<membercard.terms.TermConditionRepository> termConditionRepositoryProvider;

    private Provider<storage.PreferenceStorage> preferenceStorageProvider;

    private Provider<auth.repository.AuthRepository> authRepositoryProvider;

    private Provider<storage.CartStorage> cartStorageProvider;

    private Provider<com.appsflyer.AppsFlyerLib> appsFlyerLibProvider;

    private Provider<analytics.EventTracker> eventTrackerProvider;

    private Provider<com.facebook.appevents.AppEventsLogger> appEventsLoggerProvider;

    private Provider<analytics.FacebookEvents> facebookEventsProvider;

    private Provider<app.analytics4.EventsManager> eventsManagerProvider;

    private Provider<app.analytics4.CartItemTracker> cartItemTrackerProvider;

    private Provider<android.app.job.JobScheduler> jobSchedulerProvider;

    /**
     * The one Cart instance of this graph; cart, checkout, menu, promotion and splash objects all
     * receive it, so they operate on the same cart.
     */
    private Provider<com.lanlenia.android.common.entity.cart.Cart> cartProvider;

    private Provider<app.analytics3.AccountService> accountServiceProvider;

    private Provider<app.benefits.BenefitsRepository> benefitsRepositoryProvider;

    private Provider<com.lanlenia.android.bogo.calnorix.BogoCalnoRixContract> bogoCalnoRixContractProvider;

    private Provider<com.lanlenia.android.cart.CartRepository> cartRepositoryProvider;

    private Provider<com.lanlenia.android.cart.CartAnalytics> cartAnalyticsProvider;

    private Provider<com.lanlenia.android.checkout.CheckoutRepository> checkoutRepositoryProvider;

    private Provider<com.lanlenia.android.checkout.CheckoutAnalyticsTracker> checkoutAnalyticsTrackerProvider;

    private Provider<com.lanlenia.android.checkout.CheckoutDataSource> checkoutDataSourceProvider;

    private Provider<storage.PickUpStoreStorage> pickUpStoreStorageProvider;

    private Provider<com.lanlenia.android.creditcard.CreditCardRepository> creditCardRepositoryProvider;

    private Provider<app.menu.repository.MenuRepository> menuRepositoryProvider;

    private Provider<app.analytics2.AnalyticsTracker> analyticsTrackerProvider;

    private Provider<com.lanlenia.android.delivery.DeliveryAddressRepository> deliveryAddressRepositoryProvider;

    private Provider<com.lanlenia.android.delivery.DeliveryAnalyticsTracker> deliveryAnalyticsTrackerProvider;

    private Provider<app.mainmenu.AppDataSource> appDataSourceProvider;

    /**
     * Typed LocationMapPresenter, yet only the five location use case providers read it.
     */
    private Provider<com.lanlenia.android.locationmap.LocationMapPresenter> locationMapPresenterProvider;

    private Provider<app.locationmap.domain.SaveTempAddressUseCase> saveTempAddressUseCaseProvider;

    private Provider<app.locationmap.domain.IsLocationSetUseCase> isLocationSetUseCaseProvider;

    private Provider<app.locationmap.domain.FetchAddressUseCase> fetchAddressUseCaseProvider;

    private Provider<app.locationmap.domain.SearchPlacesUseCase> searchPlacesUseCaseProvider;

    private Provider<app.locationmap.domain.ClearLocationUseCase> clearLocationUseCaseProvider;

    private Provider<mirazo.ScreenAnalyticsTracker> screenAnalyticsTrackerProvider;

    private Provider<app.loyalty.LoyaltyRepository> loyaltyRepositoryProvider;

    private Provider<com.lanlenia.android.main.MainRepository> mainRepositoryProvider;

    private Provider<com.lanlenia.android.main.MainEventTracker> mainEventTrackerProvider;

    private Provider<popup.AnalyticsTracker> analyticsTracker2Provider;

    private Provider<app.mainmenu.AnalyticsTracker> analyticsTracker22Provider;

    private Provider<com.lanlenia.android.menucategory.ProductCartActions> productCartActionsProvider;

    private Provider<com.lanlenia.android.onboarding.OnBoardingRepository> onBoardingRepositoryProvider;

    private Provider<com.lanlenia.android.onboarding.OnBoardingEventTracker> onBoardingEventTrackerProvider;

    private Provider<com.lanlenia.android.common.util.LocationPermissionRequester> locationPermissionRequesterProvider;

    /**
     * TrackingApi and SurveyApi are not built from retrofitProvider; see their providers in
     * initialize.
     */
    private Provider<app.network.api.TrackingApi> trackingApiProvider;

    private Provider<app.network.api.SurveyApi> surveyApiProvider;

    private Provider<com.lanlenia.android.pizza.cyvorio.orderstatus.OrderStatusRepository> orderStatusRepositoryProvider;

    private Provider<com.lanlenia.android.pizza.cyvorio.orderstatus.BrandBannerTracker> brandBannerTrackerProvider;

    private Provider<com.google.android.play.core.review.ReviewManager> reviewManagerProvider;

    private Provider<com.lanlenia.android.promotionproduct.PromotionProductRepository> promotionProductRepositoryProvider;

    private Provider<com.lanlenia.android.promotionset.PromotionSetCallback> promotionSetCallbackProvider;

    private Provider<com.lanlenia.android.promotionset.PromotionSetTracker> promotionSetTrackerProvider;

    private Provider<app.tracking.ui.TrackingSource> trackingSourceProvider;

    private Provider<com.lanlenia.android.recentorder.RecentOrderRepository> recentOrderRepositoryProvider;

    private Provider<com.lanlenia.android.search.SearchRepository> searchRepositoryProvider;

    private Provider<payment.PaymentSettings> paymentSettingsProvider;

    private Provider<com.lanlenia.android.splashscreen.SplashScreenStorage> splashScreenStorageProvider;

    private Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider;

    private Provider<app.remoteconfig.RemoteConfigFetcher> remoteConfigFetcherProvider;

    /**
     * 34 module parameters, in the same order Builder.build passes them.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        app.addcreditcard.di.AddCreditCardModule addCreditCardModuleParam,
        app.di3.AnalyticsModule analyticsModuleParam,
        app.di3.AppModule appModuleParam,
        app.di.AppModule appModule12Param,
        app.di4.AppModule appModule18Param,
        app.calnorix.CalnoRixFactory calnoRixFactoryParam,
        app.di3.CartModule cartModuleParam,
        app.cart.di.CartModule cartModule10Param,
        app.checkout.factory.CheckoutFactory checkoutFactoryParam,
        app.creditcard.CreditCardFactory creditCardFactoryParam,
        factory2.CustomizationRepositoryFactory customizationRepositoryFactoryParam,
        app.checkout.DataModule dataModuleParam,
        app.delivery.inject.DeliveryModule deliveryModuleParam,
        app.di3.FacebookModule facebookModuleParam,
        app.di3.FirebaseModule firebaseModuleParam,
        inbox.di.InboxModule inboxModuleParam,
        app.di.main.MainModule mainModuleParam,
        di.member.MemberModule memberModuleParam,
        app.menucategory.factory.MenuCategoryFactory menuCategoryFactoryParam,
        app.di3.NetworkModule networkModuleParam,
        app.onboarding.di.OnboardingModule onboardingModuleParam,
        app.orderstatus.di.OrderStatusModule orderStatusModuleParam,
        promotion.di.PromotionProductModule promotionProductModuleParam,
        app.di.promotion.PromotionSetModule promotionSetModuleParam,
        app.recentorder.di.RecentOrderRepositoryFactory recentOrderRepositoryFactoryParam,
        app.di3.RemoteConfigModule remoteConfigModuleParam,
        factory.RepositoryFactory repositoryFactoryParam,
        app.tracking.factory.RepositoryFactory repositoryFactory20Param,
        app.di.repository.RepositoryModule repositoryModuleParam,
        app.di2.RepositoryModule repositoryModule29Param,
        app.injection.ServiceModule serviceModuleParam,
        app.splashscreen.di.SplashScreenFactory splashScreenFactoryParam,
        usermodule.UserModule userModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.addCreditCardModule = addCreditCardModuleParam;
      this.analyticsModule = analyticsModuleParam;
      this.appModule = appModuleParam;
      this.appModule12 = appModule12Param;
      this.appModule18 = appModule18Param;
      this.calnoRixFactory = calnoRixFactoryParam;
      this.cartModule = cartModuleParam;
      this.cartModule10 = cartModule10Param;
      this.checkoutFactory = checkoutFactoryParam;
      this.creditCardFactory = creditCardFactoryParam;
      this.customizationRepositoryFactory = customizationRepositoryFactoryParam;
      this.dataModule = dataModuleParam;
      this.deliveryModule = deliveryModuleParam;
      this.facebookModule = facebookModuleParam;
      this.firebaseModule = firebaseModuleParam;
      this.inboxModule = inboxModuleParam;
      this.mainModule = mainModuleParam;
      this.memberModule = memberModuleParam;
      this.menuCategoryFactory = menuCategoryFactoryParam;
      this.networkModule = networkModuleParam;
      this.onboardingModule = onboardingModuleParam;
      this.orderStatusModule = orderStatusModuleParam;
      this.promotionProductModule = promotionProductModuleParam;
      this.promotionSetModule = promotionSetModuleParam;
      this.recentOrderRepositoryFactory = recentOrderRepositoryFactoryParam;
      this.remoteConfigModule = remoteConfigModuleParam;
      this.repositoryFactory = repositoryFactoryParam;
      this.repositoryFactory20 = repositoryFactory20Param;
      this.repositoryModule = repositoryModuleParam;
      this.repositoryModule29 = repositoryModule29Param;
      this.serviceModule = serviceModuleParam;
      this.splashScreenFactory = splashScreenFactoryParam;
      this.userModule = userModuleParam;
      // Called last, so the component is fully wired when the constructor returns, while no
      // provider has been asked for an object yet.
      initialize();
    }

    /**
     * Not cached: each call asks ApplicationContextModule again for the Application tied to the
     * context given to Builder.applicationContextModule.
     */
    private Application application() {
      return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    /**
     * Assignment order here does not decide construction order: each lambda reads the other
     * provider fields only when its get() runs. For example, the first pizzaApiProvider.get()
     * builds, in that one call and unless already built, Gson, the converter factory, Context,
     * PackageInfo, UserSessionStorage, UserManager, both interceptors, the Cache, the
     * CacheInterceptor, OkHttpClient and Retrofit.
     */
    private void initialize() {
      // Each DoubleCheck.provider wrapper runs its lambda on the first get() under a lock and
      // returns the stored result on every later get(), so each object in this graph is built once
      // per SingletonCImpl even when requested from several threads.
      this.gsonProvider = DoubleCheck.provider(
          () -> app.di3.ProvideGsonFactory.provideGson(appModule));
      // Depends on gsonProvider, so the converter and every API built with it use the same Gson
      // instance as the repositories that take Gson directly.
      this.gsonConverterFactoryProvider = DoubleCheck.provider(
          () -> app.di3.ProvideGsonConverterFactory.provideGsonConverter(networkModule, gsonProvider.get()));
      // Context comes from appModule given the Application; the Android-facing providers below
      // take this cached Context, while cacheProvider calls application() directly.
      this.contextProvider = DoubleCheck.provider(
          () -> app.di3.ProvideContextFactory.provideContext(appModule, application()));
      this.packageInfoProvider = DoubleCheck.provider(
          () -> app.di3.ProvidePackageInfoFactory.providePackageInfo(appModule, contextProvider.get()));
      // UserSessionStorage is supplied by cartModule from the Context, and is the only object
      // passed to the UserManager provider.
      this.userSessionStorageProvider = DoubleCheck.provider(
          () -> app.di3.ProvideSettingsFactory.provideSettings(cartModule, contextProvider.get()));
      // Because UserManager sits on UserSessionStorage and that on Context, the first UserManager
      // request also builds those two.
      this.userManagerProvider = DoubleCheck.provider(
          () -> app.di3.ProvideUserManagerFactory.provideUserManager(cartModule, userSessionStorageProvider.get()));
      // Yields the okhttp3.Interceptor placed into OkHttpClient; it is built from Context,
      // PackageInfo and UserManager.
      this.interceptorProvider = DoubleCheck.provider(
          () -> app.di3.ProvideUserRepositoryFactory.provideUserRepository(networkModule, contextProvider.get(), packageInfoProvider.get(), userManagerProvider.get()));
      // The HttpLoggingInterceptor comes from networkModule alone, with no other dependency.
      this.httpLoggingInterceptorProvider = DoubleCheck.provider(
          () -> app.di3.ProvideSessionStoreFactory.provideSessionStore(networkModule));
      // The okhttp3.Cache is made from the Application, while the CacheInterceptor below uses the
      // cached Context.
      this.cacheProvider = DoubleCheck.provider(
          () -> app.di3.ProvideStorageFactory.provideStorage(networkModule, application()));
      // The CacheInterceptor is a separate object from the Cache; OkHttpClient receives both.
      this.cacheInterceptorProvider = DoubleCheck.provider(
          () -> app.di3.ProvideCacheFactory.provideCache(networkModule, contextProvider.get()));
      // One OkHttpClient, from the two interceptors, the Cache and the CacheInterceptor, backs
      // Retrofit, TrackingApi and SurveyApi alike.
      this.okHttpClientProvider = DoubleCheck.provider(
          () -> app.di3.ProvideHttpServiceFactory.provideHttpService(networkModule, interceptorProvider.get(), httpLoggingInterceptorProvider.get(), cacheProvider.get(), cacheInterceptorProvider.get()));
      // Retrofit also receives UserManager, which the TrackingApi and SurveyApi providers do not;
      // those are built from the converter factory and OkHttpClient only.
      this.retrofitProvider = DoubleCheck.provider(
          () -> app.di3.ProvideRetrofitFactory.provideRetrofit(networkModule, gsonConverterFactoryProvider.get(), okHttpClientProvider.get(), userManagerProvider.get()));
      // Every repository built on PizzaApi shares this single instance, and with it the one
      // Retrofit and OkHttpClient.
      this.pizzaApiProvider = DoubleCheck.provider(
          () -> app.di3.ProvideApiFactory.provideApi(networkModule, retrofitProvider.get()));
      // checkNotNullFromProvides throws NullPointerException when the module method returns null,
      // so the failure surfaces at the first get() of this provider.
      this.addCreditCardRepositoryProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(addCreditCardModule.provideAddCreditCardRepository(pizzaApiProvider.get(), userManagerProvider.get())));
      // LiveChatHelper is built from the Context and UserManager and shared by many view models
      // below.
      this.liveChatHelperProvider = DoubleCheck.provider(
          () -> app.di3.ProvideLiveChatFactory.provideLiveChat(appModule, contextProvider.get(), userManagerProvider.get()));
      this.firebaseAnalyticsProvider = DoubleCheck.provider(
          () -> app.di3.ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(firebaseModule, contextProvider.get()));
      this.firebaseEventsProvider = DoubleCheck.provider(
          () -> app.di3.ProvideFirebaseTrackerFactory.provideFirebaseTracker(analyticsModule, firebaseAnalyticsProvider.get()));
      // FirebaseEvents wraps FirebaseAnalytics and AnalyticsManager wraps FirebaseEvents, so the
      // first analytics request builds all three from the Context.
      this.analyticsManagerProvider = DoubleCheck.provider(
          () -> app.di3.ProvideCoreServiceFactory.provideCoreService(analyticsModule, firebaseEventsProvider.get()));
      // The field is typed AddCreditCardEventTracker and is filled by
      // addCreditCardModule.provideAddCreditCardViewModel from the cached AnalyticsManager.
      this.addCreditCardEventTrackerProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(addCreditCardModule.provideAddCreditCardViewModel(analyticsManagerProvider.get())));
      // ScopeProvider needs nothing but appModule; many view models receive this same instance as
      // their last constructor argument.
      this.scopeProviderProvider = DoubleCheck.provider(
          () -> app.di3.ProvideSchedulersFactory.provideSchedulers(appModule));
      // The term condition repository for AddMemberCardViewModel is made by repositoryFactory from
      // PizzaApi alone.
      this.termConditionRepositoryProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(repositoryFactory.create(pizzaApiProvider.get())));
      // PreferenceStorage also comes from cartModule; together with UserManager it is the state
      // many repositories and use cases read.
      this.preferenceStorageProvider = DoubleCheck.provider(
          () -> app.di3.ProvideLocalStoreFactory.provideLocalStore(cartModule, contextProvider.get()));
      // AuthRepository, from userModule.provideUserService, is built on PizzaApi, UserManager and
      // PreferenceStorage, and is shared by the sign-in, sign-up, password, OTP and loyalty view
      // models.
      this.authRepositoryProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(userModule.provideUserService(pizzaApiProvider.get(), userManagerProvider.get(), preferenceStorageProvider.get())));
      // CartStorage combines Context, Gson and PreferenceStorage and feeds only the Cart provider
      // in this graph.
      this.cartStorageProvider = DoubleCheck.provider(
          () -> app.di3.ProvideDeviceInfoFactory.provideDeviceInfo(cartModule, contextProvider.get(), gsonProvider.get(), preferenceStorageProvider.get()));
      this.appsFlyerLibProvider = DoubleCheck.provider(
          () -> app.di3.ProvideAppsFlyerCoreFactory.provideAppsFlyerCore(analyticsModule));
      // EventTracker takes AppsFlyerLib plus Context, UserManager, PreferenceStorage and Gson;
      // requesting it creates AppsFlyerLib through its own cached provider.
      this.eventTrackerProvider = DoubleCheck.provider(
          () -> app.di3.ProvideTrackerFactory.provideTracker(analyticsModule, contextProvider.get(), userManagerProvider.get(), appsFlyerLibProvider.get(), preferenceStorageProvider.get(), gsonProvider.get()));
      this.appEventsLoggerProvider = DoubleCheck.provider(
          () -> app.di3.ProvideAppEventsLoggerFactory.provideAppEventsLogger(facebookModule, contextProvider.get()));
      this.facebookEventsProvider = DoubleCheck.provider(
          () -> app.di3.ProvideFacebookTrackerFactory.provideFacebookTracker(analyticsModule, appEventsLoggerProvider.get()));
      // EventsManager is built from FacebookEvents alone, which in turn wraps the AppEventsLogger
      // made from the Context.
      this.eventsManagerProvider = DoubleCheck.provider(
          () -> app.di3.ProvideEventTrackerFactory.provideEventTracker(analyticsModule, facebookEventsProvider.get()));
      // CartItemTracker joins AnalyticsManager, EventTracker and EventsManager; Cart and
      // PromotionSetTracker both take it.
      this.cartItemTrackerProvider = DoubleCheck.provider(
          () -> app.di3.ProvideOrderRepositoryFactory.provideOrderRepository(analyticsModule, analyticsManagerProvider.get(), eventTrackerProvider.get(), eventsManagerProvider.get()));
      this.jobSchedulerProvider = DoubleCheck.provider(
          () -> app.di3.ProvideJobSchedulerFactory.provideJobScheduler(appModule, contextProvider.get()));
      // The first Cart request builds CartStorage, CartItemTracker with the analytics objects
      // behind it, and the JobScheduler, so it pulls in much of the graph beyond the network
      // stack.
      this.cartProvider = DoubleCheck.provider(
          () -> app.di3.ProvideCartFactory.provideCart(cartModule, cartStorageProvider.get(), cartItemTrackerProvider.get(), contextProvider.get(), jobSchedulerProvider.get()));
      // AccountService comes from inboxModule.provideInboxRepository and is built on PizzaApi,
      // PreferenceStorage, UserManager and Cart.
      this.accountServiceProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(inboxModule.provideInboxRepository(pizzaApiProvider.get(), preferenceStorageProvider.get(), userManagerProvider.get(), cartProvider.get())));
      // BenefitsRepository is what cartModule10.provideCartRepository returns, built from
      // PizzaApi, Cart, UserManager, Gson and PreferenceStorage.
      this.benefitsRepositoryProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(cartModule10.provideCartRepository(pizzaApiProvider.get(), cartProvider.get(), userManagerProvider.get(), gsonProvider.get(), preferenceStorageProvider.get())));
      // BogoCalnoRixContract is built once from PizzaApi, PreferenceStorage, Cart and Gson and
      // shared by the Bogo view models.
      this.bogoCalnoRixContractProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(calnoRixFactory.create(pizzaApiProvider.get(), preferenceStorageProvider.get(), cartProvider.get(), gsonProvider.get())));
      // CartRepository comes from appModule12.provideCartService; AddProductToCartUseCase,
      // LocationLoader, CartBrandIds and several view models share this instance.
      this.cartRepositoryProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(appModule12.provideCartService(pizzaApiProvider.get(), cartProvider.get(), userManagerProvider.get(), preferenceStorageProvider.get(), gsonProvider.get())));
      // CartAnalytics comes from appModule12 too, built on AnalyticsManager and EventTracker, and
      // only CartViewModel takes it.
      this.cartAnalyticsProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(appModule12.provideAnalyticsTracker(analyticsManagerProvider.get(), eventTrackerProvider.get())));
      // CheckoutRepository, from dataModule, and CheckoutDataSource, from
      // checkoutFactory.createCheckoutRepository, are two distinct cached objects built on the
      // same API, storage, Cart and Gson.
      this.checkoutRepositoryProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(dataModule.provideRepository(pizzaApiProvider.get(), userManagerProvider.get(), preferenceStorageProvider.get(), cartProvider.get(), gsonProvider.get())));
      // CheckoutAnalyticsTracker uses all three analytics outputs and is shared by Checkout,
      // LorviLin and SelectPayment.
      this.checkoutAnalyticsTrackerProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(checkoutFactory.createAnalyticsTracker(analyticsManagerProvider.get(), eventTrackerProvider.get(), eventsManagerProvider.get())));
      // CheckoutDataSource also receives UserManager and backs GetStoresUseCase,
      // GetFutureOrderTimesUseCase and CheckoutAvailabilityUseCase.
      this.checkoutDataSourceProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(checkoutFactory.createCheckoutRepository(pizzaApiProvider.get(), preferenceStorageProvider.get(), cartProvider.get(), gsonProvider.get(), userManagerProvider.get())));
      // PickUpStoreStorage is made from cartModule with no other dependency.
      this.pickUpStoreStorageProvider = DoubleCheck.provider(
          () -> app.di3.ProvidePreferencesFactory.providePreferences(cartModule));
      // CreditCardRepository is built from PizzaApi and UserManager only.
      this.creditCardRepositoryProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(creditCardFactory.create(pizzaApiProvider.get(), userManagerProvider.get())));
      // menuRepositoryProvider is filled by serviceModule.provideUserDataRepository;
      // DealsViewModel is its only user among the view models here.
      this.menuRepositoryProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(serviceModule.provideUserDataRepository(pizzaApiProvider.get(), userManagerProvider.get(), cartProvider.get(), gsonProvider.get(), preferenceStorageProvider.get())));
      this.analyticsTrackerProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(serviceModule.provideAnalyticsTracker(analyticsManagerProvider.get())));
      // DeliveryAddressRepository, from deliveryModule, is built on PizzaApi, PreferenceStorage
      // and UserManager and shared by the delivery address, address map and promotion product
      // category screens.
      this.deliveryAddressRepositoryProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(deliveryModule.provideDeliveryRepository(pizzaApiProvider.get(), preferenceStorageProvider.get(), userManagerProvider.get())));
      this.deliveryAnalyticsTrackerProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(deliveryModule.provideDeliveryTracker(analyticsManagerProvider.get())));
      // AppDataSource comes from appModule18 and underlies the menu, category, search, order
      // status, address map and main view models' helpers.
      this.appDataSourceProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(appModule18.provideAppDataSource(pizzaApiProvider.get(), cartProvider.get(), preferenceStorageProvider.get(), gsonProvider.get(), userManagerProvider.get())));
      // Built from PizzaApi and PreferenceStorage; only the five location use case providers below
      // request it, each wrapping this one instance.
      this.locationMapPresenterProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideLocationRepository(pizzaApiProvider.get(), preferenceStorageProvider.get())));
      // Each of these five cached use cases is made by repositoryModule from the same
      // LocationMapPresenter, so LocationMapViewModel and AddressMapViewModel act through that one
      // object.
      this.saveTempAddressUseCaseProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideMenuRepository(locationMapPresenterProvider.get())));
      this.isLocationSetUseCaseProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideAddressRepository(locationMapPresenterProvider.get())));
      this.fetchAddressUseCaseProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideStoreRepository(locationMapPresenterProvider.get())));
      this.searchPlacesUseCaseProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideCartRepository(locationMapPresenterProvider.get())));
      this.clearLocationUseCaseProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideOrderRepository(locationMapPresenterProvider.get())));
      // ScreenAnalyticsTracker needs only AnalyticsManager; LocationMapViewModel is its one user
      // here.
      this.screenAnalyticsTrackerProvider = DoubleCheck.provider(
          () -> app.di3.ProvideCartRepositoryFactory.provideCartRepository(analyticsModule, analyticsManagerProvider.get()));
      // LoyaltyRepository is made by repositoryFactory20 from PizzaApi alone and shared by Loyalty
      // and ZenviTix view models.
      this.loyaltyRepositoryProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(repositoryFactory20.createRepository(pizzaApiProvider.get())));
      // MainRepository, from mainModule.provideMainPresenter, is shared by MainViewModel and
      // SearchViewModel.
      this.mainRepositoryProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(mainModule.provideMainPresenter(pizzaApiProvider.get(), userManagerProvider.get(), preferenceStorageProvider.get(), gsonProvider.get())));
      this.mainEventTrackerProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(mainModule.provideMainTracker(analyticsManagerProvider.get())));
      // analyticsTracker2Provider and analyticsTracker22Provider hold different types,
      // popup.AnalyticsTracker and app.mainmenu.AnalyticsTracker, from different modules;
      // PopupViewModel takes the first, MenuViewModel the second.
      this.analyticsTracker2Provider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(mainModule.provideAnalyticsHelper(analyticsManagerProvider.get())));
      this.analyticsTracker22Provider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(appModule18.provideAnalyticsTracker(analyticsManagerProvider.get(), eventTrackerProvider.get())));
      // ProductCartActions comes from menuCategoryFactory.createPresenter on PizzaApi, Cart,
      // PreferenceStorage and Gson; CategoryViewModel is its only user.
      this.productCartActionsProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(menuCategoryFactory.createPresenter(pizzaApiProvider.get(), cartProvider.get(), preferenceStorageProvider.get(), gsonProvider.get())));
      // The onboarding repository and tracker come from static helper methods that take
      // onboardingModule as their first argument.
      this.onBoardingRepositoryProvider = DoubleCheck.provider(
          () -> app.onboarding.di.OnboardingStateProvider.provideOnboarding(onboardingModule, pizzaApiProvider.get(), preferenceStorageProvider.get(), cartProvider.get(), userManagerProvider.get()));
      this.onBoardingEventTrackerProvider = DoubleCheck.provider(
          () -> app.onboarding.di.OnboardingProvider.provideOnboardingState(onboardingModule, analyticsManagerProvider.get()));
      // LocationPermissionRequester comes from appModule with no other input; PickUpSelectStore
      // and OrderStatus view models each wrap it in a new RequestLocationPermissionUseCase.
      this.locationPermissionRequesterProvider = DoubleCheck.provider(
          () -> app.di3.ProvideNetworkUtilFactory.provideNetworkUtil(appModule));
      // TrackingApi is built straight from the shared converter factory and OkHttpClient, not from
      // retrofitProvider, so it does not get the UserManager input that Retrofit receives.
      this.trackingApiProvider = DoubleCheck.provider(
          () -> app.di3.ProvideApiCoreFactory.provideApiCore(networkModule, gsonConverterFactoryProvider.get(), okHttpClientProvider.get()));
      // SurveyApi is built the same way as TrackingApi; both feed the order status repository.
      this.surveyApiProvider = DoubleCheck.provider(
          () -> app.di3.ProvideApiBindingFactory.provideApiBinding(networkModule, gsonConverterFactoryProvider.get(), okHttpClientProvider.get()));
      // OrderStatusRepository needs seven objects, including all three API interfaces, so its
      // first request builds the whole network stack if it is not built yet.
      this.orderStatusRepositoryProvider = DoubleCheck.provider(
          () -> app.orderstatus.di.OrderStatusTrackingFactory.provideOrderStatusTracking(orderStatusModule, pizzaApiProvider.get(), trackingApiProvider.get(), surveyApiProvider.get(), userManagerProvider.get(), preferenceStorageProvider.get(), packageInfoProvider.get(), gsonProvider.get()));
      this.brandBannerTrackerProvider = DoubleCheck.provider(
          () -> app.orderstatus.di.OrderStatusFactory.provideOrderStatus(orderStatusModule, analyticsManagerProvider.get()));
      // ReviewManager comes from orderStatusModule given the Context; OrderStatusViewModel is its
      // only user here.
      this.reviewManagerProvider = DoubleCheck.provider(
          () -> app.orderstatus.di.ReviewManagerFactory.provideReviewManager(orderStatusModule, contextProvider.get()));
      // PromotionProductRepository is built from PizzaApi alone.
      this.promotionProductRepositoryProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(promotionProductModule.provideProductRepository(pizzaApiProvider.get())));
      // PromotionSetCallback is built on PizzaApi and the shared Cart, and PromotionSetTracker on
      // AnalyticsManager, EventTracker and CartItemTracker.
      this.promotionSetCallbackProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(promotionSetModule.providePromotionSetRepository(pizzaApiProvider.get(), cartProvider.get())));
      this.promotionSetTrackerProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(promotionSetModule.providePromotionSet(analyticsManagerProvider.get(), eventTrackerProvider.get(), cartItemTrackerProvider.get())));
      // TrackingSource uses both PizzaApi and TrackingApi; RealtimeTrackerViewModel is its user
      // here.
      this.trackingSourceProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(customizationRepositoryFactory.createRepository(pizzaApiProvider.get(), trackingApiProvider.get())));
      // RecentOrderRepository is built on PizzaApi, Cart and PreferenceStorage.
      this.recentOrderRepositoryProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(recentOrderRepositoryFactory.createRecentOrderRepository(pizzaApiProvider.get(), cartProvider.get(), preferenceStorageProvider.get())));
      // SearchRepository comes from repositoryModule29 with UserManager, PreferenceStorage, Gson
      // and PizzaApi.
      this.searchRepositoryProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule29.provideRepository(userManagerProvider.get(), preferenceStorageProvider.get(), gsonProvider.get(), pizzaApiProvider.get())));
      // PaymentSettings comes from a static MemberProvider helper with memberModule, built on
      // PreferenceStorage, UserManager, Cart and Gson; SelectPaymentViewModel takes it.
      this.paymentSettingsProvider = DoubleCheck.provider(
          () -> di.member.MemberProvider.provideMember(memberModule, preferenceStorageProvider.get(), userManagerProvider.get(), cartProvider.get(), gsonProvider.get()));
      // SplashScreenStorage, from splashScreenFactory, is what the six splash use cases in
      // SplashScreenViewModel wrap.
      this.splashScreenStorageProvider = DoubleCheck.provider(
          () -> dagger.internal.Preconditions.checkNotNullFromProvides(splashScreenFactory.createSplashScreen(pizzaApiProvider.get(), preferenceStorageProvider.get(), cartProvider.get(), userManagerProvider.get())));
      // FirebaseRemoteConfig comes from firebaseModule with no other input.
      this.firebaseRemoteConfigProvider = DoubleCheck.provider(
          () -> app.di3.ProvideRemoteConfigFactory.provideRemoteConfig(firebaseModule));
      // RemoteConfigFetcher wraps the cached FirebaseRemoteConfig; the splash
      // RemoteConfigRefresher and StoreRemoteConfigValueUseCase share it.
      this.remoteConfigFetcherProvider = DoubleCheck.provider(
          () -> app.di3.ProvideRemoteConfigWrapperFactory.provideRemoteConfigWrapper(remoteConfigModule, firebaseRemoteConfigProvider.get()));
    }

    /**
     * Empty body, so injecting the application object sets nothing on it.
     */
    @Override
    public void inject(PizzaApplication pizzaApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set leaves Hilt's fragment getContext behaviour at its default.
      return Collections.<Boolean>emptySet();
    }

    /**
     * Each call makes a new ActivityRetainedCBuilder bound to this singleton graph, the only way
     * down to the retained level.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }
  }
}

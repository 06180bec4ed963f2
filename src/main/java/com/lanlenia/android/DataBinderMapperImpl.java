/*
 * Turns an inflated view and its layout id into the matching binding object. A static sparse table
 * first maps each known layout id to a private number from 1 to 88. getDataBinder then checks that
 * the view has a tag and picks one of two switch methods by which block of fifty the number falls
 * in. That method builds the binding whose expected tag string equals the view's tag. Unknown
 * layout ids give null, a missing tag throws RuntimeException, and a tag that does not match
 * throws IllegalArgumentException naming the tag received.
 */
package com.lanlenia.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AppAlertDialogBindingImpl;
import app.databinding.AppBarBinding;
import app.databinding.BackToMenuButtonBinding;
import app.databinding.BrandItemBinding;
import app.databinding.CategoryItemBindingImpl;
import app.databinding.ComposeScreenBinding;
import app.databinding.ComposeViewBinding;
import app.databinding.DealCardBinding;
import app.databinding.DeliveryMethodBinding2;
import app.databinding.DialogPickupBinding2;
import app.databinding.CalleTroBinding;
import app.databinding.EliteCardBinding;
import app.databinding.EmptySearchBindingImpl;
import app.databinding.ExtenderServiceBinding;
import app.databinding.ForgetPasswordBindingImpl;
import app.databinding.ForgetPasswordFragmentBindingImpl;
import app.databinding.FragmentOrderStatusDeliveryBinding;
import app.databinding.HighVolumeBinding;
import app.databinding.ImageDialogBinding;
import app.databinding.InboxBindingImpl;
import app.databinding.InfoWindowBinding;
import app.databinding.ItemAddressBindingImpl;
import app.databinding.LayoutThirtyMinsGuaranteeBinding;
import app.databinding.LocationMapBinding;
import app.databinding.LoyaltyLinkBindingImpl;
import app.databinding.LoyaltyRewardsBinding;
import app.databinding.MoreBinding;
import app.databinding.MoreFragmentBinding;
import app.databinding.MultiBrandDialogBinding;
import app.databinding.NearbyStoreItemBinding2;
import app.databinding.NewItemBinding;
import app.databinding.NotificationItemBinding;
import app.databinding.OnboardingBinding;
import app.databinding.OrderCompleteBinding;
import app.databinding.OrderTrackingProgressBindingImpl;
import app.databinding.OtpVerificationBinding2;
import app.databinding.PhoneNumberBinding;
import app.databinding.PickupMethodBindingImpl;
import app.databinding.CalnoRixPopupBinding;
import app.databinding.CyvoRioBindingImpl;
import app.databinding.OrderTrackingBindingImpl;
import app.databinding.ProductListBinding;
import app.databinding.PopupBinding;
import app.databinding.ProductCardBinding;
import app.databinding.ProductDetailBinding2;
import app.databinding.PromoCodeAppliedBinding;
import app.databinding.PromotionProductCategoryBinding;
import app.databinding.PromotionSetBindingImpl;
import app.databinding.LorviLinQrBinding;
import app.databinding.RabbitPointBinding2;
import app.databinding.RabbitRewardBinding;
import app.databinding.RabbitRewardCoMemberBinding;
import app.databinding.RecommendedMenuItemBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.RecyclerViewBinding;
import app.databinding.RecyclerViewBindingImpl;
import app.databinding.ReminderWalletBinding;
import app.databinding.RestaurantListBinding;
import app.databinding.RestaurantStatusBinding;
import app.databinding.RewardsCardBinding;
import app.databinding.RewardsCardBindingImpl;
import app.databinding.SearchDeliveryAddressBinding;
import app.databinding.SearchHistoryItemBinding2;
import app.databinding.SearchHistoryListBinding;
import app.databinding.ProductItemBinding;
import app.databinding.SearchScreenBinding;
import app.databinding.SearchSuggestionBinding;
import app.databinding.SearchTextInputBinding;
import app.databinding.SearchTrendingBinding2;
import app.databinding.SelectStoreBindingImpl;
import app.databinding.SignInBindingImpl;
import app.databinding.SignUpBinding;
import app.databinding.SignUpBinding2;
import app.databinding.SignUpConfirmDetailBinding2;
import app.databinding.StickerCategoryBinding;
import app.databinding.StickerViewHolderBindingImpl;
import app.databinding.StoreAddressBindingImpl;
import app.databinding.StoreClusterItemBinding;
import app.databinding.StoreListBinding;
import app.databinding.StoreMarkerBinding2;
import app.databinding.TextViewBinding;
import app.databinding.TextViewBinding2;
import app.databinding.TodayDealsDetailBindingImpl;
import app.databinding.ToolbarProgressBinding;
import app.databinding.DorbeTorInsufficientFundBinding;
import app.databinding.DorbeTorInvalidAccountBinding;
import app.databinding.DorbeTorOtherFailedBinding;
import app.databinding.DorbeTorSuccessBinding;

import com.minorfoodgroup.one1112.one.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper and holds no instance state, so every lookup
 * goes through the static table and the arguments of each call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Private layout numbers run from 1 to 88 with no gaps. Each one is a key's value in the table
     * below and a case label in exactly one of the two bind methods. Zero is kept free on purpose:
     * the table's get returns 0 for an id it has never seen, and getDataBinder treats that as
     * unmapped.
     */
    private static final int LAYOUT_ACTIVITYTRUEMONEY = 1;
    private static final int LAYOUT_ADDREWARDS = 2;
    private static final int LAYOUT_DIALOGAPPALERT = 3;
    private static final int LAYOUT_DIALOGFRAGMENTEXTENDTEDSERVICE = 4;
    private static final int LAYOUT_DIALOGFRAGMENTFULLSCREENPOPUP = 5;
    private static final int LAYOUT_DIALOGFRAGMENTHIGHVOLUME = 6;
    private static final int LAYOUT_DIALOGFRAGMENTREMINDERWALLET = 7;
    private static final int LAYOUT_DIALOGFRAGMENTSTICKERFULLSCREENIMAGE = 8;
    private static final int LAYOUT_DIALOGPICKUP = 9;
    private static final int LAYOUT_DIALOGRESTAURANTS = 10;
    private static final int LAYOUT_ELITECARD = 11;
    private static final int LAYOUT_ELITEQRFRAGMENT = 12;
    private static final int LAYOUT_FRAGMENTDELIVERYMETHOD = 13;
    /**
     * Numbers 1 to 50 are handled by bindFirstLayouts. This one, 14, gives (14 - 1) / 50 = 0,
     * which selects the first group.
     */
    private static final int LAYOUT_FRAGMENTGIVELOCATION = 14;
    private static final int LAYOUT_FRAGMENTHOWTOPAY = 15;
    private static final int LAYOUT_FRAGMENTLOCATIONMAP = 16;
    private static final int LAYOUT_FRAGMENTLOYALTYLINK = 17;
    private static final int LAYOUT_FRAGMENTLOYALTYMEMBER = 18;
    private static final int LAYOUT_FRAGMENTLOYALTYREGISTER = 19;
    private static final int LAYOUT_FRAGMENTMORE = 20;
    private static final int LAYOUT_FRAGMENTMULTIBRANDDIALOG = 21;
    private static final int LAYOUT_FRAGMENTORDERSTATUSDELIVERY = 22;
    private static final int LAYOUT_FRAGMENTOTPVERIFICATION = 23;
    private static final int LAYOUT_FRAGMENTPICKUPMETHOD = 24;
    private static final int LAYOUT_FRAGMENTPINPASSWORD = 25;
    private static final int LAYOUT_FRAGMENTPIZZAOPTIONDIALOG = 26;
    /**
     * The table below registers fragment_cyvorio under this value, 27. Dispatch uses only the
     * value, never the constant's name, so bindFirstLayouts checks the tag
     * "layout/fragment_cyvorio_0" under this case.
     */
    private static final int LAYOUT_FRAGMENTPIZZATRACKING = 27;
    private static final int LAYOUT_FRAGMENTPRODUCTDETAIL = 28;
    private static final int LAYOUT_FRAGMENTPROMOTIONPRODUCTCATEGORY = 29;
    private static final int LAYOUT_FRAGMENTPROMOTIONSET = 30;
    private static final int LAYOUT_FRAGMENTRRBALANCE = 31;
    private static final int LAYOUT_FRAGMENTRRCOMEMBER = 32;
    private static final int LAYOUT_FRAGMENTSEARCH = 33;
    private static final int LAYOUT_FRAGMENTSEARCHADDRESS = 34;
    private static final int LAYOUT_FRAGMENTSELECTSTORE = 35;
    private static final int LAYOUT_FRAGMENTSIGNIN2 = 36;
    private static final int LAYOUT_FRAGMENTSIGNUP2 = 37;
    private static final int LAYOUT_FRAGMENTSIGNUPCONFIRMDETAIL = 38;
    private static final int LAYOUT_FRAGMENTSIGNUPFORGETPASSWORD = 39;
    private static final int LAYOUT_FRAGMENTSIGNUPPASSWORD = 40;
    private static final int LAYOUT_FRAGMENTTODAYDEALSDETAIL = 41;
    private static final int LAYOUT_FRAGMENTTRUEMONEYINSUFFICIENTFUND = 42;
    private static final int LAYOUT_FRAGMENTTRUEMONEYINVALIDACCOUNT = 43;
    private static final int LAYOUT_FRAGMENTTRUEMONEYOTHERFAILED = 44;
    private static final int LAYOUT_FRAGMENTTRUEMONEYPHONENUMBER = 45;
    private static final int LAYOUT_FRAGMENTTRUEMONEYSUCCESS = 46;
    private static final int LAYOUT_INBOXFRAGMENT = 47;
    private static final int LAYOUT_ITEMADDRESS = 48;
    private static final int LAYOUT_ITEMNEARBYSTORE = 49;
    /**
     * 50 is the last number in the first group. (50 - 1) / 50 = 0, so this layout is matched in
     * bindFirstLayouts.
     */
    private static final int LAYOUT_ITEMNEWITEM = 50;
    /**
     * 51 opens the second group, since (51 - 1) / 50 = 1. This number and every later one up to 88
     * must appear as a case in bindSecondLayouts. Otherwise the table lookup succeeds but the call
     * reaches that method's final return null.
     */
    private static final int LAYOUT_ITEMPIZZATRACKING = 51;
    private static final int LAYOUT_ITEMRECOMMENDEDMENU = 52;
    private static final int LAYOUT_ITEMRESTAURANT = 53;
    private static final int LAYOUT_ITEMSEARCHHISTORY = 54;
    private static final int LAYOUT_ITEMSEARCHSUGGESTION = 55;
    private static final int LAYOUT_ITEMSEARCHTRENDING = 56;
    private static final int LAYOUT_LAYOUTEMPTYORDERTRACKING = 57;
    private static final int LAYOUT_LAYOUTEMPTYSEARCH = 58;
    private static final int LAYOUT_LAYOUTINBOXITEM = 59;
    private static final int LAYOUT_LAYOUTLOCATIONMAPINFOWINDOW = 60;
    private static final int LAYOUT_LAYOUTRABBITPOINTRATE = 61;
    private static final int LAYOUT_LAYOUTRABBITREWARD = 62;
    private static final int LAYOUT_LAYOUTSEARCHHISTORY = 63;
    private static final int LAYOUT_LAYOUTSEARCHRESULT = 64;
    private static final int LAYOUT_LAYOUTSEARCHSUGGESTION = 65;
    private static final int LAYOUT_LAYOUTSEARCHTEXTINPUT = 66;
    private static final int LAYOUT_LAYOUTSEARCHTRENDING = 67;
    private static final int LAYOUT_LAYOUTSTOREADDRESS = 68;
    private static final int LAYOUT_LAYOUTSTORECLUSTER = 69;
    private static final int LAYOUT_LAYOUTSTOREMARKER = 70;
    private static final int LAYOUT_LAYOUTTHIRTYMINSGUARANTEE = 71;
    private static final int LAYOUT_LOYALTYITEM = 72;
    private static final int LAYOUT_PROMPTPAYFRAGMENT = 73;
    private static final int LAYOUT_VIEWAPPBAR = 74;
    private static final int LAYOUT_VIEWORDERTRACKINGPROGRESS = 75;
    private static final int LAYOUT_VIEWHOLDERBRANDITEMSHEADER = 76;
    private static final int LAYOUT_VIEWHOLDERCATEGORYSTICKER = 77;
    private static final int LAYOUT_VIEWHOLDERCOUPON = 78;
    private static final int LAYOUT_VIEWHOLDERDEAL = 79;
    private static final int LAYOUT_VIEWHOLDERDRIVER = 80;
    private static final int LAYOUT_VIEWHOLDERMENU = 81;
    private static final int LAYOUT_VIEWHOLDERPIZZASCOLLECTION = 82;
    private static final int LAYOUT_VIEWHOLDERPRODUCTS = 83;
    private static final int LAYOUT_VIEWHOLDERPROMOTIONPRODUCT = 84;
    private static final int LAYOUT_VIEWHOLDERPROMOTIONPRODUCTSLIST = 85;
    private static final int LAYOUT_VIEWHOLDERPROMOTIONS = 86;
    private static final int LAYOUT_VIEWHOLDERSEARCHRESULT = 87;
    /**
     * 88 is the highest number. A layout added after it would get 89, which still lands in the
     * second group because (89 - 1) / 50 = 1. Numbers from 101 up would give range 2, and
     * getDataBinder has no case for that.
     */
    private static final int LAYOUT_VIEWHOLDERSTICKER = 88;

    /**
     * Maps each layout id to its private number. The initial capacity of 88 equals the number of
     * puts in the static block, so filling it needs no growth. Lookups use binary search over the
     * sorted keys, which keeps each call cheap.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(88);

    static {
        // Runs once when the class is initialised, before any getDataBinder call can read the
        // table. Nothing else in the class writes to it. If a layout id were put twice, only the
        // last number put for it would remain.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_true_money, LAYOUT_ACTIVITYTRUEMONEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_rewards, LAYOUT_ADDREWARDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_alert, LAYOUT_DIALOGAPPALERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_extendted_service, LAYOUT_DIALOGFRAGMENTEXTENDTEDSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_full_screen_popup, LAYOUT_DIALOGFRAGMENTFULLSCREENPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_high_volume, LAYOUT_DIALOGFRAGMENTHIGHVOLUME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_reminder_wallet, LAYOUT_DIALOGFRAGMENTREMINDERWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_sticker_full_screen_image, LAYOUT_DIALOGFRAGMENTSTICKERFULLSCREENIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pickup, LAYOUT_DIALOGPICKUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_restaurants, LAYOUT_DIALOGRESTAURANTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.elite_card, LAYOUT_ELITECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.elite_qr_fragment, LAYOUT_ELITEQRFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_method, LAYOUT_FRAGMENTDELIVERYMETHOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_give_location, LAYOUT_FRAGMENTGIVELOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_how_to_pay, LAYOUT_FRAGMENTHOWTOPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_map, LAYOUT_FRAGMENTLOCATIONMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_link, LAYOUT_FRAGMENTLOYALTYLINK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_member, LAYOUT_FRAGMENTLOYALTYMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_register, LAYOUT_FRAGMENTLOYALTYREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_brand_dialog, LAYOUT_FRAGMENTMULTIBRANDDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_status_delivery, LAYOUT_FRAGMENTORDERSTATUSDELIVERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp_verification, LAYOUT_FRAGMENTOTPVERIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pickup_method, LAYOUT_FRAGMENTPICKUPMETHOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_password, LAYOUT_FRAGMENTPINPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pizza_option_dialog, LAYOUT_FRAGMENTPIZZAOPTIONDIALOG);
        // Gives fragment_cyvorio the number named LAYOUT_FRAGMENTPIZZATRACKING, so the case for 27
        // in bindFirstLayouts has to expect that layout's tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cyvorio, LAYOUT_FRAGMENTPIZZATRACKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_detail, LAYOUT_FRAGMENTPRODUCTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotion_product_category, LAYOUT_FRAGMENTPROMOTIONPRODUCTCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotion_set, LAYOUT_FRAGMENTPROMOTIONSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rr_balance, LAYOUT_FRAGMENTRRBALANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rr_co_member, LAYOUT_FRAGMENTRRCOMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_address, LAYOUT_FRAGMENTSEARCHADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_store, LAYOUT_FRAGMENTSELECTSTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in_2, LAYOUT_FRAGMENTSIGNIN2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_2, LAYOUT_FRAGMENTSIGNUP2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_confirm_detail, LAYOUT_FRAGMENTSIGNUPCONFIRMDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_forget_password, LAYOUT_FRAGMENTSIGNUPFORGETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_password, LAYOUT_FRAGMENTSIGNUPPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_today_deals_detail, LAYOUT_FRAGMENTTODAYDEALSDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_true_money_insufficient_fund, LAYOUT_FRAGMENTTRUEMONEYINSUFFICIENTFUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_true_money_invalid_account, LAYOUT_FRAGMENTTRUEMONEYINVALIDACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_true_money_other_failed, LAYOUT_FRAGMENTTRUEMONEYOTHERFAILED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_true_money_phone_number, LAYOUT_FRAGMENTTRUEMONEYPHONENUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_true_money_success, LAYOUT_FRAGMENTTRUEMONEYSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inbox_fragment, LAYOUT_INBOXFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nearby_store, LAYOUT_ITEMNEARBYSTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_item, LAYOUT_ITEMNEWITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pizza_tracking, LAYOUT_ITEMPIZZATRACKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommended_menu, LAYOUT_ITEMRECOMMENDEDMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_restaurant, LAYOUT_ITEMRESTAURANT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_suggestion, LAYOUT_ITEMSEARCHSUGGESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_trending, LAYOUT_ITEMSEARCHTRENDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_order_tracking, LAYOUT_LAYOUTEMPTYORDERTRACKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_search, LAYOUT_LAYOUTEMPTYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_inbox_item, LAYOUT_LAYOUTINBOXITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_location_map_info_window, LAYOUT_LAYOUTLOCATIONMAPINFOWINDOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rabbit_point_rate, LAYOUT_LAYOUTRABBITPOINTRATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rabbit_reward, LAYOUT_LAYOUTRABBITREWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_history, LAYOUT_LAYOUTSEARCHHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_result, LAYOUT_LAYOUTSEARCHRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_suggestion, LAYOUT_LAYOUTSEARCHSUGGESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_text_input, LAYOUT_LAYOUTSEARCHTEXTINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_trending, LAYOUT_LAYOUTSEARCHTRENDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_store_address, LAYOUT_LAYOUTSTOREADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_store_cluster, LAYOUT_LAYOUTSTORECLUSTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_store_marker, LAYOUT_LAYOUTSTOREMARKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_thirty_mins_guarantee, LAYOUT_LAYOUTTHIRTYMINSGUARANTEE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_item, LAYOUT_LOYALTYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prompt_pay_fragment, LAYOUT_PROMPTPAYFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_app_bar, LAYOUT_VIEWAPPBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_tracking_progress, LAYOUT_VIEWORDERTRACKINGPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_brand_items_header, LAYOUT_VIEWHOLDERBRANDITEMSHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_category_sticker, LAYOUT_VIEWHOLDERCATEGORYSTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_coupon, LAYOUT_VIEWHOLDERCOUPON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_deal, LAYOUT_VIEWHOLDERDEAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_driver, LAYOUT_VIEWHOLDERDRIVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_menu, LAYOUT_VIEWHOLDERMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_pizzas_collection, LAYOUT_VIEWHOLDERPIZZASCOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_products, LAYOUT_VIEWHOLDERPRODUCTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_promotion_product, LAYOUT_VIEWHOLDERPROMOTIONPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_promotion_products_list, LAYOUT_VIEWHOLDERPROMOTIONPRODUCTSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_promotions, LAYOUT_VIEWHOLDERPROMOTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_search_result, LAYOUT_VIEWHOLDERSEARCHRESULT);
        // Last entry, number 88. A layout missing from this block counts as unknown even if a
        // binding class exists for it, because get returns 0 for its id.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_sticker, LAYOUT_VIEWHOLDERSTICKER);
    }

    /**
     * Returns further mappers for the library to consult alongside this one. This mapper alone
     * only knows the 88 layouts in its table.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the single mapper it will hold.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Both the base adapters mapper and the list are created fresh on each call. A caller that
        // changes the returned list therefore affects nothing held by this class.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Single-view entry point. Returns a binding when the layout id is known and the tag matches,
     * null when the id is unknown, and throws when a known layout's view has no tag or the wrong
     * tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id absent from the table yields 0 here. The positive check below then sends it
        // straight to the final return null, without the view's tag ever being read.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read once here because every case compares it with a fixed string.
            // Checking for null before dispatch means a missing tag gets its own error instead of
            // reaching a case's mismatch message.
            final Object tag = view.getTag();
            // Only a null tag throws here. A non-null tag of any type, even one that is not a
            // String, continues and is judged by equals inside the chosen case.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are dispatched in groups of 50 per binder method
            int localizedRange = ((localizedLayoutId - 1) / 50);
            // Worked numbers: 1 gives 0 / 50 = 0 and goes to bindFirstLayouts; 50 gives 49 / 50 =
            // 0 and still goes there; 51 gives 50 / 50 = 1 and goes to bindSecondLayouts; 88 gives
            // 87 / 50 = 1. While numbers stay between 1 and 88, no other range value can occur.
            switch(localizedRange) {
                case  0: {
                    // Each bind method's result is returned directly, so control never passes from
                    // one range case to the next.
                    return bindFirstLayouts(bindingComponent, view, localizedLayoutId, tag);
                }
                case  1: {
                    // Range 1 covers numbers 51 to 100, of which only 51 to 88 are defined.
                    return bindSecondLayouts(bindingComponent, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached when the layout id is not in the table. As the cases stand, every mapped number
        // from 1 to 88 has a case in one of the two bind methods, so a mapped id with a tag either
        // returns a binding or throws.
        return null;
    }

    /**
     * Handles private numbers 1 to 50. For each number, the view's tag must equal
     * "layout/<name>_0", where name is the layout registered under that number. A match constructs
     * that layout's binding with the given component and view; anything else throws
     * IllegalArgumentException.
     */
    private final ViewDataBinding bindFirstLayouts(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // Switches on the private number, not on the raw layout id given to getDataBinder, so the
        // id must pass through the table before reaching here.
        switch(localizedLayoutId) {
            case  LAYOUT_ACTIVITYTRUEMONEY: {
                // equals is called on the constant string, so the test would be null-safe even
                // without the caller's null check. The binding class picked, here
                // ToolbarProgressBinding, need not resemble the layout name; the pairing is fixed
                // only by this case.
                if ("layout/activity_true_money_0".equals(tag)) {
                    return new ToolbarProgressBinding(bindingComponent, view);
                }
                // The message includes the received tag, so a view inflated from another layout,
                // or a tag with a different suffix, is reported with its actual value.
                throw new IllegalArgumentException("The tag for activity_true_money is invalid. Received: " + tag);
            }
            // add_rewards builds RewardsCardBinding, while loyalty_item at number 72 builds
            // RewardsCardBindingImpl. These are distinct classes, so each layout keeps its own.
            case  LAYOUT_ADDREWARDS: {
                if ("layout/add_rewards_0".equals(tag)) {
                    return new RewardsCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for add_rewards is invalid. Received: " + tag);
            }
            // dialog_app_alert, number 3, builds AppAlertDialogBindingImpl. Whether a class name
            // ends in Impl plays no part in dispatch, which compares only the tag.
            case  LAYOUT_DIALOGAPPALERT: {
                if ("layout/dialog_app_alert_0".equals(tag)) {
                    return new AppAlertDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_app_alert is invalid. Received: " + tag);
            }
            // The comparison is exact and case-sensitive, so this string must match the inflated
            // view's tag character for character, including the layout name as spelled in the
            // table.
            case  LAYOUT_DIALOGFRAGMENTEXTENDTEDSERVICE: {
                if ("layout/dialog_fragment_extendted_service_0".equals(tag)) {
                    return new ExtenderServiceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_extendted_service is invalid. Received: " + tag);
            }
            // Number 5 builds PopupBinding. A wrong tag here never falls into a neighbouring case,
            // because each case ends in either return or throw.
            case  LAYOUT_DIALOGFRAGMENTFULLSCREENPOPUP: {
                if ("layout/dialog_fragment_full_screen_popup_0".equals(tag)) {
                    return new PopupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_full_screen_popup is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGFRAGMENTHIGHVOLUME: {
                if ("layout/dialog_fragment_high_volume_0".equals(tag)) {
                    return new HighVolumeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_high_volume is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGFRAGMENTREMINDERWALLET: {
                if ("layout/dialog_fragment_reminder_wallet_0".equals(tag)) {
                    return new ReminderWalletBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_reminder_wallet is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGFRAGMENTSTICKERFULLSCREENIMAGE: {
                if ("layout/dialog_fragment_sticker_full_screen_image_0".equals(tag)) {
                    return new ImageDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_sticker_full_screen_image is invalid. Received: " + tag);
            }
            // dialog_pickup, number 9, builds DialogPickupBinding2, while fragment_pickup_method,
            // number 24, builds PickupMethodBindingImpl. The two layouts are separate cases with
            // separate tags.
            case  LAYOUT_DIALOGPICKUP: {
                if ("layout/dialog_pickup_0".equals(tag)) {
                    return new DialogPickupBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_pickup is invalid. Received: " + tag);
            }
            // dialog_restaurants, number 10, builds RestaurantListBinding, while item_restaurant,
            // number 53, builds RestaurantStatusBinding in bindSecondLayouts.
            case  LAYOUT_DIALOGRESTAURANTS: {
                if ("layout/dialog_restaurants_0".equals(tag)) {
                    return new RestaurantListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_restaurants is invalid. Received: " + tag);
            }
            case  LAYOUT_ELITECARD: {
                if ("layout/elite_card_0".equals(tag)) {
                    return new EliteCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for elite_card is invalid. Received: " + tag);
            }
            // elite_qr_fragment, number 12, builds ComposeScreenBinding, while
            // fragment_how_to_pay, number 15, builds the different class ComposeViewBinding.
            case  LAYOUT_ELITEQRFRAGMENT: {
                if ("layout/elite_qr_fragment_0".equals(tag)) {
                    return new ComposeScreenBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for elite_qr_fragment is invalid. Received: " + tag);
            }
            // fragment_delivery_method, number 13, builds DeliveryMethodBinding2.
            // fragment_order_status_delivery, number 22, builds
            // FragmentOrderStatusDeliveryBinding.
            case  LAYOUT_FRAGMENTDELIVERYMETHOD: {
                if ("layout/fragment_delivery_method_0".equals(tag)) {
                    return new DeliveryMethodBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_delivery_method is invalid. Received: " + tag);
            }
            // fragment_give_location builds OrderCompleteBinding. The binding is chosen only by
            // the number and the tag, never by the view's own type.
            case  LAYOUT_FRAGMENTGIVELOCATION: {
                if ("layout/fragment_give_location_0".equals(tag)) {
                    return new OrderCompleteBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_give_location is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTHOWTOPAY: {
                if ("layout/fragment_how_to_pay_0".equals(tag)) {
                    return new ComposeViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_how_to_pay is invalid. Received: " + tag);
            }
            // fragment_location_map, number 16, builds LocationMapBinding. Its info window layout,
            // number 60, builds InfoWindowBinding in the second method.
            case  LAYOUT_FRAGMENTLOCATIONMAP: {
                if ("layout/fragment_location_map_0".equals(tag)) {
                    return new LocationMapBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_location_map is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLOYALTYLINK: {
                if ("layout/fragment_loyalty_link_0".equals(tag)) {
                    return new LoyaltyLinkBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_loyalty_link is invalid. Received: " + tag);
            }
            // Numbers 17 to 19 are the three loyalty fragments. They build LoyaltyLinkBindingImpl,
            // LoyaltyRewardsBinding and OnboardingBinding, in that order.
            case  LAYOUT_FRAGMENTLOYALTYMEMBER: {
                if ("layout/fragment_loyalty_member_0".equals(tag)) {
                    return new LoyaltyRewardsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_loyalty_member is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLOYALTYREGISTER: {
                if ("layout/fragment_loyalty_register_0".equals(tag)) {
                    return new OnboardingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_loyalty_register is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMORE: {
                if ("layout/fragment_more_0".equals(tag)) {
                    return new MoreFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMULTIBRANDDIALOG: {
                if ("layout/fragment_multi_brand_dialog_0".equals(tag)) {
                    return new MultiBrandDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_multi_brand_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTORDERSTATUSDELIVERY: {
                if ("layout/fragment_order_status_delivery_0".equals(tag)) {
                    return new FragmentOrderStatusDeliveryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_order_status_delivery is invalid. Received: " + tag);
            }
            // fragment_otp_verification is number 23, and (23 - 1) / 50 = 0, so it is matched in
            // this method.
            case  LAYOUT_FRAGMENTOTPVERIFICATION: {
                if ("layout/fragment_otp_verification_0".equals(tag)) {
                    return new OtpVerificationBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_otp_verification is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPICKUPMETHOD: {
                if ("layout/fragment_pickup_method_0".equals(tag)) {
                    return new PickupMethodBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pickup_method is invalid. Received: " + tag);
            }
            // fragment_pin_password builds ForgetPasswordBindingImpl, while
            // fragment_sign_up_forget_password, number 39, builds
            // ForgetPasswordFragmentBindingImpl. Both cases live in this method.
            case  LAYOUT_FRAGMENTPINPASSWORD: {
                if ("layout/fragment_pin_password_0".equals(tag)) {
                    return new ForgetPasswordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pin_password is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPIZZAOPTIONDIALOG: {
                if ("layout/fragment_pizza_option_dialog_0".equals(tag)) {
                    return new CalnoRixPopupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pizza_option_dialog is invalid. Received: " + tag);
            }
            // The number is 27, but the expected tag and the error text use fragment_cyvorio,
            // matching the table entry that maps that layout to 27. A match builds
            // CyvoRioBindingImpl.
            case  LAYOUT_FRAGMENTPIZZATRACKING: {
                if ("layout/fragment_cyvorio_0".equals(tag)) {
                    return new CyvoRioBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cyvorio is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPRODUCTDETAIL: {
                if ("layout/fragment_product_detail_0".equals(tag)) {
                    return new ProductDetailBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_product_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPROMOTIONPRODUCTCATEGORY: {
                if ("layout/fragment_promotion_product_category_0".equals(tag)) {
                    return new PromotionProductCategoryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_promotion_product_category is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPROMOTIONSET: {
                if ("layout/fragment_promotion_set_0".equals(tag)) {
                    return new PromotionSetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_promotion_set is invalid. Received: " + tag);
            }
            // fragment_rr_balance, number 31, builds MoreBinding, a different class from
            // MoreFragmentBinding, which fragment_more builds at number 20.
            case  LAYOUT_FRAGMENTRRBALANCE: {
                if ("layout/fragment_rr_balance_0".equals(tag)) {
                    return new MoreBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rr_balance is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRRCOMEMBER: {
                if ("layout/fragment_rr_co_member_0".equals(tag)) {
                    return new RabbitRewardCoMemberBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rr_co_member is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSEARCH: {
                if ("layout/fragment_search_0".equals(tag)) {
                    return new SearchScreenBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSEARCHADDRESS: {
                if ("layout/fragment_search_address_0".equals(tag)) {
                    return new SearchDeliveryAddressBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_address is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSELECTSTORE: {
                if ("layout/fragment_select_store_0".equals(tag)) {
                    return new SelectStoreBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_select_store is invalid. Received: " + tag);
            }
            // Layout names ending in "_2" keep that suffix before the "_0", which gives the tag
            // "layout/fragment_sign_in_2_0".
            case  LAYOUT_FRAGMENTSIGNIN2: {
                if ("layout/fragment_sign_in_2_0".equals(tag)) {
                    return new SignInBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sign_in_2 is invalid. Received: " + tag);
            }
            // fragment_sign_up_2 builds SignUpBinding, while fragment_sign_up_password, number 40,
            // builds SignUpBinding2.
            case  LAYOUT_FRAGMENTSIGNUP2: {
                if ("layout/fragment_sign_up_2_0".equals(tag)) {
                    return new SignUpBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sign_up_2 is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIGNUPCONFIRMDETAIL: {
                if ("layout/fragment_sign_up_confirm_detail_0".equals(tag)) {
                    return new SignUpConfirmDetailBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sign_up_confirm_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIGNUPFORGETPASSWORD: {
                if ("layout/fragment_sign_up_forget_password_0".equals(tag)) {
                    return new ForgetPasswordFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sign_up_forget_password is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIGNUPPASSWORD: {
                if ("layout/fragment_sign_up_password_0".equals(tag)) {
                    return new SignUpBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sign_up_password is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTODAYDEALSDETAIL: {
                if ("layout/fragment_today_deals_detail_0".equals(tag)) {
                    return new TodayDealsDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_today_deals_detail is invalid. Received: " + tag);
            }
            // Numbers 42 to 46 build the DorbeTor bindings and PhoneNumberBinding. All of them are
            // below 51, so they stay in this method.
            case  LAYOUT_FRAGMENTTRUEMONEYINSUFFICIENTFUND: {
                if ("layout/fragment_true_money_insufficient_fund_0".equals(tag)) {
                    return new DorbeTorInsufficientFundBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_true_money_insufficient_fund is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTRUEMONEYINVALIDACCOUNT: {
                if ("layout/fragment_true_money_invalid_account_0".equals(tag)) {
                    return new DorbeTorInvalidAccountBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_true_money_invalid_account is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTRUEMONEYOTHERFAILED: {
                if ("layout/fragment_true_money_other_failed_0".equals(tag)) {
                    return new DorbeTorOtherFailedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_true_money_other_failed is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTRUEMONEYPHONENUMBER: {
                if ("layout/fragment_true_money_phone_number_0".equals(tag)) {
                    return new PhoneNumberBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_true_money_phone_number is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTRUEMONEYSUCCESS: {
                if ("layout/fragment_true_money_success_0".equals(tag)) {
                    return new DorbeTorSuccessBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_true_money_success is invalid. Received: " + tag);
            }
            // inbox_fragment, number 47, builds InboxBindingImpl. layout_inbox_item, number 59,
            // builds NotificationItemBinding in bindSecondLayouts.
            case  LAYOUT_INBOXFRAGMENT: {
                if ("layout/inbox_fragment_0".equals(tag)) {
                    return new InboxBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for inbox_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMADDRESS: {
                if ("layout/item_address_0".equals(tag)) {
                    return new ItemAddressBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
            }
            // item_nearby_store is number 49, one below the end of this group, and builds
            // NearbyStoreItemBinding2.
            case  LAYOUT_ITEMNEARBYSTORE: {
                if ("layout/item_nearby_store_0".equals(tag)) {
                    return new NearbyStoreItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_nearby_store is invalid. Received: " + tag);
            }
            // Number 50 is the last case of the first group. A higher number reaching this switch
            // would miss every case and return null.
            case  LAYOUT_ITEMNEWITEM: {
                if ("layout/item_new_item_0".equals(tag)) {
                    return new NewItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_new_item is invalid. Received: " + tag);
            }
        }
        // Reached only for a number outside 1 to 50. The caller's range arithmetic keeps mapped
        // ids from getting here.
        return null;
    }

    /**
     * Follows the same rule as bindFirstLayouts for private numbers 51 to 88. An exact tag match
     * builds that layout's binding; a mismatch throws IllegalArgumentException with the received
     * tag.
     */
    private final ViewDataBinding bindSecondLayouts(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // item_pizza_tracking, number 51, builds OrderTrackingBindingImpl.
            // view_order_tracking_progress, number 75, builds OrderTrackingProgressBindingImpl.
            case  LAYOUT_ITEMPIZZATRACKING: {
                if ("layout/item_pizza_tracking_0".equals(tag)) {
                    return new OrderTrackingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_pizza_tracking is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRECOMMENDEDMENU: {
                if ("layout/item_recommended_menu_0".equals(tag)) {
                    return new RecommendedMenuItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_recommended_menu is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRESTAURANT: {
                if ("layout/item_restaurant_0".equals(tag)) {
                    return new RestaurantStatusBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_restaurant is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSEARCHHISTORY: {
                if ("layout/item_search_history_0".equals(tag)) {
                    return new SearchHistoryItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
            }
            // item_search_suggestion, number 55, builds TextViewBinding, and item_search_trending,
            // number 56, builds TextViewBinding2. layout_search_suggestion, number 65, builds
            // SearchSuggestionBinding.
            case  LAYOUT_ITEMSEARCHSUGGESTION: {
                if ("layout/item_search_suggestion_0".equals(tag)) {
                    return new TextViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_search_suggestion is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSEARCHTRENDING: {
                if ("layout/item_search_trending_0".equals(tag)) {
                    return new TextViewBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_search_trending is invalid. Received: " + tag);
            }
            // The two empty-state layouts are 57 and 58. They build BackToMenuButtonBinding and
            // EmptySearchBindingImpl.
            case  LAYOUT_LAYOUTEMPTYORDERTRACKING: {
                if ("layout/layout_empty_order_tracking_0".equals(tag)) {
                    return new BackToMenuButtonBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_empty_order_tracking is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTEMPTYSEARCH: {
                if ("layout/layout_empty_search_0".equals(tag)) {
                    return new EmptySearchBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_empty_search is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTINBOXITEM: {
                if ("layout/layout_inbox_item_0".equals(tag)) {
                    return new NotificationItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTLOCATIONMAPINFOWINDOW: {
                if ("layout/layout_location_map_info_window_0".equals(tag)) {
                    return new InfoWindowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_location_map_info_window is invalid. Received: " + tag);
            }
            // Numbers 61 and 62 build RabbitPointBinding2 and RabbitRewardBinding.
            // fragment_rr_co_member, number 32, builds RabbitRewardCoMemberBinding in the first
            // method.
            case  LAYOUT_LAYOUTRABBITPOINTRATE: {
                if ("layout/layout_rabbit_point_rate_0".equals(tag)) {
                    return new RabbitPointBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_rabbit_point_rate is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTRABBITREWARD: {
                if ("layout/layout_rabbit_reward_0".equals(tag)) {
                    return new RabbitRewardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_rabbit_reward is invalid. Received: " + tag);
            }
            // The item_ and layout_ search layouts have separate numbers. item_search_history is
            // 54 and builds SearchHistoryItemBinding2; this one is 63 and builds
            // SearchHistoryListBinding.
            case  LAYOUT_LAYOUTSEARCHHISTORY: {
                if ("layout/layout_search_history_0".equals(tag)) {
                    return new SearchHistoryListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_search_history is invalid. Received: " + tag);
            }
            // layout_search_result builds RecyclerViewBinding, while
            // viewholder_promotion_products_list, number 85, builds RecyclerViewBindingImpl, a
            // distinct class.
            case  LAYOUT_LAYOUTSEARCHRESULT: {
                if ("layout/layout_search_result_0".equals(tag)) {
                    return new RecyclerViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_search_result is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSEARCHSUGGESTION: {
                if ("layout/layout_search_suggestion_0".equals(tag)) {
                    return new SearchSuggestionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_search_suggestion is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSEARCHTEXTINPUT: {
                if ("layout/layout_search_text_input_0".equals(tag)) {
                    return new SearchTextInputBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_search_text_input is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSEARCHTRENDING: {
                if ("layout/layout_search_trending_0".equals(tag)) {
                    return new SearchTrendingBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_search_trending is invalid. Received: " + tag);
            }
            // Numbers 68 to 70 are the store address, cluster and marker layouts. They build
            // StoreAddressBindingImpl, StoreClusterItemBinding and StoreMarkerBinding2.
            case  LAYOUT_LAYOUTSTOREADDRESS: {
                if ("layout/layout_store_address_0".equals(tag)) {
                    return new StoreAddressBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_store_address is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSTORECLUSTER: {
                if ("layout/layout_store_cluster_0".equals(tag)) {
                    return new StoreClusterItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_store_cluster is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSTOREMARKER: {
                if ("layout/layout_store_marker_0".equals(tag)) {
                    return new StoreMarkerBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_store_marker is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTHIRTYMINSGUARANTEE: {
                if ("layout/layout_thirty_mins_guarantee_0".equals(tag)) {
                    return new LayoutThirtyMinsGuaranteeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_thirty_mins_guarantee is invalid. Received: " + tag);
            }
            // Counterpart of add_rewards at number 2: this layout builds RewardsCardBindingImpl,
            // not RewardsCardBinding.
            case  LAYOUT_LOYALTYITEM: {
                if ("layout/loyalty_item_0".equals(tag)) {
                    return new RewardsCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for loyalty_item is invalid. Received: " + tag);
            }
            // Number 73 gives (73 - 1) / 50 = 1, so it is dispatched here. A tag match builds
            // LorviLinQrBinding.
            case  LAYOUT_PROMPTPAYFRAGMENT: {
                if ("layout/prompt_pay_fragment_0".equals(tag)) {
                    return new LorviLinQrBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for prompt_pay_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWAPPBAR: {
                if ("layout/view_app_bar_0".equals(tag)) {
                    return new AppBarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_app_bar is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWORDERTRACKINGPROGRESS: {
                if ("layout/view_order_tracking_progress_0".equals(tag)) {
                    return new OrderTrackingProgressBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_order_tracking_progress is invalid. Received: " + tag);
            }
            // The viewholder_ layouts take numbers 76 to 88, all within the second group.
            case  LAYOUT_VIEWHOLDERBRANDITEMSHEADER: {
                if ("layout/viewholder_brand_items_header_0".equals(tag)) {
                    return new BrandItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_brand_items_header is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERCATEGORYSTICKER: {
                if ("layout/viewholder_category_sticker_0".equals(tag)) {
                    return new StickerCategoryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_category_sticker is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERCOUPON: {
                if ("layout/viewholder_coupon_0".equals(tag)) {
                    return new PromoCodeAppliedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_coupon is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERDEAL: {
                if ("layout/viewholder_deal_0".equals(tag)) {
                    return new DealCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_deal is invalid. Received: " + tag);
            }
            // viewholder_driver, number 80, builds CalleTroBinding.
            case  LAYOUT_VIEWHOLDERDRIVER: {
                if ("layout/viewholder_driver_0".equals(tag)) {
                    return new CalleTroBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_driver is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERMENU: {
                if ("layout/viewholder_menu_0".equals(tag)) {
                    return new CategoryItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_menu is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERPIZZASCOLLECTION: {
                if ("layout/viewholder_pizzas_collection_0".equals(tag)) {
                    return new ProductListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_pizzas_collection is invalid. Received: " + tag);
            }
            // viewholder_products builds StoreListBinding, while viewholder_pizzas_collection,
            // just above, builds ProductListBinding. The pairing is fixed by the tag, not by any
            // naming pattern.
            case  LAYOUT_VIEWHOLDERPRODUCTS: {
                if ("layout/viewholder_products_0".equals(tag)) {
                    return new StoreListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_products is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERPROMOTIONPRODUCT: {
                if ("layout/viewholder_promotion_product_0".equals(tag)) {
                    return new ProductCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_promotion_product is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERPROMOTIONPRODUCTSLIST: {
                if ("layout/viewholder_promotion_products_list_0".equals(tag)) {
                    return new RecyclerViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_promotion_products_list is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERPROMOTIONS: {
                if ("layout/viewholder_promotions_0".equals(tag)) {
                    return new RecyclerListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_promotions is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERSEARCHRESULT: {
                if ("layout/viewholder_search_result_0".equals(tag)) {
                    return new ProductItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_search_result is invalid. Received: " + tag);
            }
            // Number 88 is the highest in the table and the last case. A layout added after it
            // needs both a table entry and a case in this method.
            case  LAYOUT_VIEWHOLDERSTICKER: {
                if ("layout/viewholder_sticker_0".equals(tag)) {
                    return new StickerViewHolderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_sticker is invalid. Received: " + tag);
            }
        }
        // Reached only for numbers outside 51 to 88, which getDataBinder never sends here for ids
        // taken from the table.
        return null;
    }

    /**
     * Overload for a layout whose content is given as several root views. Only the first view's
     * tag is examined.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before the table is read, so views[0] below is always
        // in range.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload: 0 means the id is not in the table.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected. Tags on the other views are not read.
            final Object tag = views[0].getTag();
            // A mapped layout whose first view has no tag throws, the same rule as in the
            // single-view overload.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path through this overload that does not throw ends here with null, whether the
        // layout id is mapped or not.
        return null;
    }
}

/*
 * Declares a fixed table of named int constants, each a public static final field with a literal
 * value, so other code can refer to an identifier by name instead of by number. The values rise by
 * exactly one per field in declaration order, from 2131361792 for the first field to 2131363771
 * for the last, so they are all distinct and all positive. A field's position can be checked by
 * subtraction: value minus 2131361792 gives its zero-based index. There are no methods and no
 * mutable state. All behaviour comes from the compiler, which treats each field as a constant
 * variable that can be inlined into other classes and used as a switch case label.
 */
package app.resources3;

/**
 * View IDs.
 */
public final class ViewIds {

    /**
     * Base of the whole sequence. A field declared k places below this one holds 2131361792 + k;
     * for example, the field 208 places down holds 2131362000. Keeping that one-step rule is what
     * lets any value here be checked against its position by subtraction.
     */
    public static final int ALT = 2131361792;

    /**
     * BOTTOM_END is a constant variable, a static final int set from a literal, so javac copies
     * 2131361793 into every class that reads it. A new number here reaches those classes only
     * after they are recompiled as well; until then they keep using the old literal.
     */
    public static final int BOTTOM_END = 2131361793;

    /**
     * The values are compile-time constants and no two are equal, so any mix of these fields can
     * appear together as case labels in one switch. Two fields sharing a value would make such a
     * switch fail to compile with a duplicate-label error, which is one reason the values step by
     * exactly one.
     */
    public static final int BOTTOM_ONLY = 2131361794;

    /**
     * The fields are primitive ints, so == compares values directly. If one of them is boxed into
     * an Integer, for example as a map key, a comparison needs equals rather than ==, because
     * Integer.valueOf only guarantees shared instances for -128 to 127 and this value, 2131361795,
     * is far above that.
     */
    public static final int BOTTOM_START = 2131361795;

    public static final int CTRL = 2131361796;

    public static final int FUNCTION = 2131361797;

    /**
     * FixedBehind (2131361798) and FixedFront (2131361799) are adjacent values. The adjacency
     * comes only from their declaration order, not from any relation the class defines between the
     * two names.
     */
    public static final int FixedBehind = 2131361798;

    public static final int FixedFront = 2131361799;

    public static final int META = 2131361800;

    public static final int MatchLayout = 2131361801;

    public static final int NO_DEBUG = 2131361802;

    public static final int SHIFT = 2131361803;

    public static final int SHOW_ALL = 2131361804;

    public static final int SHOW_PATH = 2131361805;

    public static final int SHOW_PROGRESS = 2131361806;

    public static final int SYM = 2131361807;

    /**
     * Java identifiers are case-sensitive, so Scale (2131361808) and the lower-case field scale
     * further down (2131363285) are two separate constants 1477 apart. Writing one where the other
     * was meant still compiles, but it yields a different identifier.
     */
    public static final int Scale = 2131361808;

    public static final int TOP_AND_BOTTOM = 2131361809;

    public static final int TOP_END = 2131361810;

    public static final int TOP_ONLY = 2131361811;

    public static final int TOP_START = 2131361812;

    /**
     * Translate, at 2131361813 (index 21), is the last field whose name begins with a capital
     * letter. The next field continues at 2131361814 with no gap between the two naming styles.
     */
    public static final int Translate = 2131361813;

    /**
     * The value is 2131361792 + 22, matching its index of 22. The whole run of capitalised names
     * above occupies exactly the 22 values before it.
     */
    public static final int abAddOrEditAddress = 2131361814;

    public static final int abAddressMap = 2131361815;

    public static final int abCheckout = 2131361816;

    public static final int abOrderStatusDelivery = 2131361817;

    public static final int abCyvoRio = 2131361818;

    public static final int abSelectDeliveryAddress = 2131361819;

    public static final int abSelectStore = 2131361820;

    public static final int ablMainMenu = 2131361821;

    public static final int ablTodayDealsDetail = 2131361822;

    public static final int abovePriceLayout = 2131361823;

    public static final int accelerate = 2131361824;

    public static final int acceptButton = 2131361825;

    public static final int accept_all_btn = 2131361826;

    public static final int accessibility_action_clickable_span = 2131361827;

    /**
     * The 32 fields accessibility_custom_action_0 to _31 fill 2131361828 to 2131361859, but they
     * are declared in the order _0, _1, _10 … _19, _2, _20 …, so the suffix is not an offset. _1
     * is 2131361829, _10 is 2131361830 and _2 is 2131361840. Adding n to _0's value gives the
     * right field only for n of 0 or 1.
     */
    public static final int accessibility_custom_action_0 = 2131361828;

    public static final int accessibility_custom_action_1 = 2131361829;

    /**
     * _10 holds 2131361830, directly after _1, because it is declared there. Code that expects _10
     * to equal _0 + 10 would land on 2131361838, which is _18.
     */
    public static final int accessibility_custom_action_10 = 2131361830;

    public static final int accessibility_custom_action_11 = 2131361831;

    public static final int accessibility_custom_action_12 = 2131361832;

    public static final int accessibility_custom_action_13 = 2131361833;

    public static final int accessibility_custom_action_14 = 2131361834;

    public static final int accessibility_custom_action_15 = 2131361835;

    public static final int accessibility_custom_action_16 = 2131361836;

    public static final int accessibility_custom_action_17 = 2131361837;

    public static final int accessibility_custom_action_18 = 2131361838;

    public static final int accessibility_custom_action_19 = 2131361839;

    /**
     * _2 holds 2131361840, which is _0 + 12, because the ten fields _10 to _19 are declared
     * between _1 and _2.
     */
    public static final int accessibility_custom_action_2 = 2131361840;

    public static final int accessibility_custom_action_20 = 2131361841;

    public static final int accessibility_custom_action_21 = 2131361842;

    public static final int accessibility_custom_action_22 = 2131361843;

    public static final int accessibility_custom_action_23 = 2131361844;

    public static final int accessibility_custom_action_24 = 2131361845;

    public static final int accessibility_custom_action_25 = 2131361846;

    public static final int accessibility_custom_action_26 = 2131361847;

    public static final int accessibility_custom_action_27 = 2131361848;

    public static final int accessibility_custom_action_28 = 2131361849;

    public static final int accessibility_custom_action_29 = 2131361850;

    public static final int accessibility_custom_action_3 = 2131361851;

    /**
     * _30 is 2131361852 and _31 is 2131361853. They come right after _3 (2131361851), not after
     * _29, since the group follows declaration order.
     */
    public static final int accessibility_custom_action_30 = 2131361852;

    public static final int accessibility_custom_action_31 = 2131361853;

    /**
     * _4 resumes at 2131361854, one above _31. From here to _9 the single-digit suffixes are
     * consecutive, 2131361854 to 2131361859.
     */
    public static final int accessibility_custom_action_4 = 2131361854;

    public static final int accessibility_custom_action_5 = 2131361855;

    public static final int accessibility_custom_action_6 = 2131361856;

    public static final int accessibility_custom_action_7 = 2131361857;

    public static final int accessibility_custom_action_8 = 2131361858;

    /**
     * Last of the 32 accessibility_custom_action_ fields: _9 is _0 + 31 = 2131361859. The group
     * spans 32 consecutive values even though its suffixes are not in numeric order.
     */
    public static final int accessibility_custom_action_9 = 2131361859;

    public static final int accountDeletionNoticeFragment = 2131361860;

    /**
     * accountFragment holds 2131361861, one above accountDeletionNoticeFragment at 2131361860. The
     * values reflect only where each field is declared.
     */
    public static final int accountFragment = 2131361861;

    public static final int account_name_textview = 2131361862;

    public static final int account_name_value_textview = 2131361863;

    public static final int account_nav_graph = 2131361864;

    public static final int account_save_menu = 2131361865;

    /**
     * action0 (2131361866) is a separate constant from every action_ field that follows. The
     * shared prefix gives it no numeric relation to them beyond the next one being 2131361867.
     */
    public static final int action0 = 2131361866;

    /**
     * This long name compiles like any other; its value is simply 2131361867. Nothing in the class
     * ties it to accountFragment (2131361861) or accountDeletionNoticeFragment (2131361860), even
     * though both names appear inside it.
     */
    public static final int action_accountFragment_to_accountDeletionNoticeFragment = 2131361867;

    public static final int action_accountFragment_to_otpVerificationFragment = 2131361868;

    public static final int action_bar = 2131361869;

    public static final int action_bar_activity_content = 2131361870;

    public static final int action_bar_container = 2131361871;

    public static final int action_bar_root = 2131361872;

    public static final int action_bar_spinner = 2131361873;

    public static final int action_bar_subtitle = 2131361874;

    public static final int action_bar_title = 2131361875;

    public static final int action_container = 2131361876;

    public static final int action_context_bar = 2131361877;

    public static final int action_divider = 2131361878;

    /**
     * The value 2131361879 is unrelated to forgetPasswordFragment (2131362504) or
     * resetPasswordFragment (2131363169). Renaming either of those fields would not change or
     * check this one.
     */
    public static final int action_forgetPasswordFragment_to_resetPasswordFragment = 2131361879;

    public static final int action_image = 2131361880;

    public static final int action_invalidAccountFragment_to_phoneNumberFragment = 2131361881;

    public static final int action_menu_divider = 2131361882;

    public static final int action_menu_presenter = 2131361883;

    public static final int action_mode_bar = 2131361884;

    public static final int action_mode_bar_stub = 2131361885;

    public static final int action_mode_close_button = 2131361886;

    public static final int action_otpVerificationFragment_to_rabbitRewardCoMemberFragment = 2131361887;

    public static final int action_otpVerificationFragment_to_signUpConfirmDetailFragment = 2131361888;

    public static final int action_otpVerificationFragment_to_signUpFragment = 2131361889;

    public static final int action_phoneNumberFragment_to_insufficientFundFragment = 2131361890;

    public static final int action_phoneNumberFragment_to_invalidAccountFragment = 2131361891;

    public static final int action_phoneNumberFragment_to_otherFailedFragment = 2131361892;

    public static final int action_phoneNumberFragment_to_successFragment = 2131361893;

    public static final int action_resetPasswordFragment_to_pinPasswordFragment = 2131361894;

    public static final int action_search = 2131361895;

    /**
     * The seven action_signInFragment_to_ fields form one block of consecutive values, 2131361896
     * to 2131361902. Each one's position in the block is its value minus 2131361896.
     */
    public static final int action_signInFragment_to_forgetPasswordFragment = 2131361896;

    public static final int action_signInFragment_to_loyaltyLinkActivity = 2131361897;

    public static final int action_signInFragment_to_loyaltyRegisterActivity = 2131361898;

    public static final int action_signInFragment_to_otpVerificationFragment = 2131361899;

    public static final int action_signInFragment_to_rabbitRewardCoMemberFragment = 2131361900;

    public static final int action_signInFragment_to_signUpConfirmDetailFragment = 2131361901;

    /**
     * action_signInFragment_to_signUpFragment (2131361902) and the mirror-named
     * action_signUpFragment_to_signInFragment (2131361905) are three apart. They are independent
     * constants, and neither value is computed from the other.
     */
    public static final int action_signInFragment_to_signUpFragment = 2131361902;

    public static final int action_signUpConfirmDetailFragment_to_otpVerificationFragment = 2131361903;

    public static final int action_signUpConfirmDetailFragment_to_rabbitRewardCoMemberFragment = 2131361904;

    public static final int action_signUpFragment_to_signInFragment = 2131361905;

    public static final int action_signUpFragment_to_signUpConfirmDetailFragment = 2131361906;

    public static final int action_signUpFragment_to_signUpWelcomeFragment = 2131361907;

    public static final int action_signUpPasswordFragment_to_otpVerificationFragment = 2131361908;

    public static final int action_signUpPasswordFragment_to_rabbitRewardCoMemberFragment = 2131361909;

    public static final int action_signUpWelcomeFragment_to_signUpPasswordFragment = 2131361910;

    public static final int action_text = 2131361911;

    public static final int actions = 2131361912;

    public static final int activity_chooser_view_content = 2131361913;

    public static final int activity_verfiy_3ds = 2131361914;

    /**
     * Short names such as add, all and always are ordinary int fields like the rest. Within this
     * class they carry nothing beyond their value, here 2131361915 = 2131361792 + 123.
     */
    public static final int add = 2131361915;

    /**
     * addButton is 2131361916, one above add. A name that extends another name gets the next value
     * only because it is declared directly after it.
     */
    public static final int addButton = 2131361916;

    public static final int addCreditCardView = 2131361917;

    public static final int addFriendButton = 2131361918;

    public static final int addFriendFromContractButton = 2131361919;

    public static final int addFriendNameEditText = 2131361920;

    public static final int addFriendNameTextInputLayout = 2131361921;

    public static final int addFriendNumberEditText = 2131361922;

    public static final int addFriendNumberTextInputLayout = 2131361923;

    public static final int addFriendNumberTitleTextView = 2131361924;

    public static final int addFriendTextView = 2131361925;

    public static final int addItemToCart = 2131361926;

    public static final int addMemberCardButton = 2131361927;

    public static final int addMemberCardTextView = 2131361928;

    public static final int addMoreButton = 2131361929;

    public static final int addOrEditAddressButton = 2131361930;

    public static final int addStickerButton = 2131361931;

    public static final int addTaxInvoiceTextView = 2131361932;

    public static final int addToCartButton = 2131361933;

    public static final int addToCartLayout = 2131361934;

    public static final int addToCartTextView = 2131361935;

    public static final int add_rewards_card = 2131361936;

    public static final int add_rewards_card_bg_image = 2131361937;

    public static final int add_rewards_layout = 2131361938;

    public static final int additionalIngredientRecyclerView = 2131361939;

    public static final int additionalIngredientTextView = 2131361940;

    public static final int addressMapLayout = 2131361941;

    public static final int addressNameTextView = 2131361942;

    public static final int addressTextView = 2131361943;

    /**
     * adjust_height (2131361944) and adjust_width (2131361945) are adjacent. Swapping the two in
     * calling code compiles silently because both are plain ints.
     */
    public static final int adjust_height = 2131361944;

    public static final int adjust_width = 2131361945;

    public static final int agent_initial_avatar_textview = 2131361946;

    public static final int agent_joined_avatar_text = 2131361947;

    public static final int agent_joined_conference_message_container = 2131361948;

    public static final int agent_joined_conference_textview = 2131361949;

    public static final int agent_left_conference_textview = 2131361950;

    public static final int alertTitle = 2131361951;

    public static final int aligned = 2131361952;

    /**
     * all (2131361953) and always (2131361954) are neighbouring values. Being constants, both can
     * be case labels in the same switch without conflict.
     */
    public static final int all = 2131361953;

    public static final int always = 2131361954;

    public static final int amountTextView = 2131361955;

    public static final int amountTitleTextView = 2131361956;

    public static final int amount_textview = 2131361957;

    public static final int amount_value_textview = 2131361958;

    public static final int amu_text = 2131361959;

    public static final int androidx_compose_ui_view_composition_context = 2131361960;

    public static final int animateLottieView = 2131361961;

    public static final int animateToEnd = 2131361962;

    public static final int animateToStart = 2131361963;

    /**
     * appBarLayout (2131361964) and appbar (2131361966) differ only in casing and suffix but are
     * two apart. Choosing the wrong one compiles and silently refers to another identifier.
     */
    public static final int appBarLayout = 2131361964;

    public static final int appCompatImageView = 2131361965;

    public static final int appbar = 2131361966;

    public static final int appetizersImageView = 2131361967;

    public static final int appetizersItemView = 2131361968;

    public static final int applyPromoCodeButton = 2131361969;

    public static final int applyPromoCodeLayout = 2131361970;

    public static final int arc = 2131361971;

    public static final int arcView = 2131361972;

    public static final int arrow = 2131361973;

    public static final int arrow_icon = 2131361974;

    public static final int artwork = 2131361975;

    public static final int asConfigured = 2131361976;

    public static final int asapCheckImageView = 2131361977;

    public static final int async = 2131361978;

    public static final int authorizing_payment_webview = 2131361979;

    /**
     * auto (2131361980) and automatic (2131361985) are five apart, with four other fields declared
     * between them.
     */
    public static final int auto = 2131361980;

    public static final int autoComplete = 2131361981;

    public static final int autoCompleteToEnd = 2131361982;

    public static final int autoCompleteToStart = 2131361983;

    public static final int autoPromoRecyclerView = 2131361984;

    public static final int automatic = 2131361985;

    public static final int availableDate = 2131361986;

    public static final int bAddressMapButton = 2131361987;

    public static final int bPopupButton = 2131361988;

    public static final int bTodayDealsDetailButton = 2131361989;

    public static final int backButton = 2131361990;

    public static final int backToEditButton = 2131361991;

    public static final int backToMenuButton = 2131361992;

    public static final int back_icon = 2131361993;

    public static final int backgroundImageView = 2131361994;

    public static final int backgroundLayout = 2131361995;

    public static final int backgroundView = 2131361996;

    public static final int balanceRRImageView = 2131361997;

    public static final int bannerImage = 2131361998;

    public static final int bannerLayout = 2131361999;

    /**
     * Position check: 2131362000 − 2131361792 = 208, so this is the 209th field. This confirms
     * that none of the 208 values above it is skipped or repeated.
     */
    public static final int bannerRecyclerView = 2131362000;

    public static final int barCodeContainer = 2131362001;

    public static final int barcodeImageView = 2131362002;

    public static final int barrier = 2131362003;

    public static final int barrier2 = 2131362004;

    public static final int barrierBottom = 2131362005;

    public static final int baseline = 2131362006;

    public static final int beginOnFirstDraw = 2131362007;

    public static final int beginning = 2131362008;

    public static final int benefitActionButton = 2131362009;

    public static final int benefitActionView = 2131362010;

    public static final int benefitButtonLayout = 2131362011;

    public static final int benefitDetailTextView = 2131362012;

    public static final int benefitImageView = 2131362013;

    public static final int benefitNameTextView = 2131362014;

    public static final int benefitShareButton = 2131362015;

    public static final int benefitTitleTextView = 2131362016;

    public static final int benefitTypeTextView = 2131362017;

    public static final int benefitUseNowButton = 2131362018;

    public static final int blocking = 2131362019;

    public static final int bogoFreePriceTextView = 2131362020;

    public static final int bogoPizzaDetailTextView = 2131362021;

    public static final int bogoPizzaHeaderLayout = 2131362022;

    public static final int bogoPizzaImageView = 2131362023;

    public static final int bogoPizzaNameTextView = 2131362024;

    public static final int bogoPizzaPriceTextView = 2131362025;

    public static final int bogoPizzaStickerDetailTextView = 2131362026;

    public static final int bogoPizzaSubDetailTextView = 2131362027;

    public static final int bogoQuantityChangeButton = 2131362028;

    public static final int bogoSetItemRecyclerView = 2131362029;

    public static final int bogoSetNameTextView = 2131362030;

    public static final int bogoSetPriceEachLabel = 2131362031;

    public static final int bogoSetPriceTextView = 2131362032;

    public static final int borderScanner = 2131362033;

    /**
     * bottom (2131362034) has no numeric link to the capitalised BOTTOM_END, BOTTOM_ONLY and
     * BOTTOM_START (2131361793 to 2131361795). Case and spelling alone decide which constant a
     * caller gets.
     */
    public static final int bottom = 2131362034;

    public static final int bottomDivider = 2131362035;

    public static final int bottomLayout = 2131362036;

    /**
     * bottomNavigation (2131362037) and bottomNavigationView (2131362038) are separate adjacent
     * constants. Using one for the other gives an identifier off by one.
     */
    public static final int bottomNavigation = 2131362037;

    public static final int bottomNavigationView = 2131362038;

    public static final int bottomSheetBodyLayout = 2131362039;

    public static final int bottomSheetExpandIconImageView = 2131362040;

    public static final int bottomSheetHeaderView = 2131362041;

    public static final int bottomSheetLayout = 2131362042;

    public static final int bottomSheetProgressbar = 2131362043;

    public static final int bottomSheetStoreDetail = 2131362044;

    public static final int bottomSheetStoreList = 2131362045;

    public static final int bounce = 2131362046;

    public static final int boxPartyImageView = 2131362047;

    public static final int box_count = 2131362048;

    public static final int branchEditText = 2131362049;

    public static final int branchNameTextView = 2131362050;

    public static final int branchTextInputLayout = 2131362051;

    public static final int brandAvailableLayout = 2131362052;

    public static final int brandAvailableReasonIcon = 2131362053;

    public static final int brandAvailableReasonTextView = 2131362054;

    public static final int brandClosedGroup = 2131362055;

    public static final int brandIconImageView = 2131362056;

    public static final int brandLogoImageView = 2131362057;

    public static final int brandNameTextView = 2131362058;

    public static final int brandOpenTimeLabel = 2131362059;

    public static final int brandOpenTimeTextView = 2131362060;

    public static final int brandProductsRecyclerView = 2131362061;

    public static final int brandTitleTextView = 2131362062;

    public static final int brand_logo = 2131362063;

    public static final int browser_actions_header_text = 2131362064;

    public static final int browser_actions_menu_item_icon = 2131362065;

    public static final int browser_actions_menu_item_text = 2131362066;

    public static final int browser_actions_menu_items = 2131362067;

    public static final int browser_actions_menu_view = 2131362068;

    public static final int btAppAlertDialogPositive = 2131362069;

    public static final int btDialogPickup = 2131362070;

    public static final int btEmptySearchBack = 2131362071;

    public static final int btMoreSignIn = 2131362072;

    public static final int btStoreAddressPlaceFutureOrder = 2131362073;

    public static final int btStoreAddressSelect = 2131362074;

    public static final int businessAddressEditText = 2131362075;

    public static final int businessAddressInputLayout = 2131362076;

    public static final int businessNameEditText = 2131362077;

    public static final int businessNameTextInputLayout = 2131362078;

    /**
     * button (2131362079), buttonLayout (2131362080) and buttonPanel (2131362081) are consecutive.
     * That follows only from being declared back to back.
     */
    public static final int button = 2131362079;

    public static final int buttonLayout = 2131362080;

    public static final int buttonPanel = 2131362081;

    public static final int button_security_code_tooltip = 2131362082;

    public static final int button_submit = 2131362083;

    public static final int cLabelHome = 2131362084;

    public static final int cLabelWork = 2131362085;

    public static final int cache_measures = 2131362086;

    /**
     * cancelButton, cancel_action and cancel_button hold 2131362087, 2131362088 and 2131362089.
     * The same words with different casing or separators make three distinct constants.
     */
    public static final int cancelButton = 2131362087;

    public static final int cancel_action = 2131362088;

    public static final int cancel_button = 2131362089;

    public static final int cancelled = 2131362090;

    public static final int card = 2131362091;

    public static final int cardContentView = 2131362092;

    public static final int cardHolderEditText = 2131362093;

    public static final int cardHolderTextInputLayout = 2131362094;

    public static final int cardIconImageView = 2131362095;

    public static final int cardNumberEditText = 2131362096;

    public static final int cardNumberTextInputLayout = 2131362097;

    public static final int cardNumberTextView = 2131362098;

    public static final int cardNumberTitleTextView = 2131362099;

    public static final int cardOwnerNameTextView = 2131362100;

    public static final int cartCheckOutCardInfo = 2131362101;

    public static final int cartCheckoutETaxLayout = 2131362102;

    public static final int cartCheckoutLayout = 2131362103;

    public static final int cartCheckoutTaxLayout = 2131362104;

    public static final int cartFabButton = 2131362105;

    public static final int cartFabButtonShadow = 2131362106;

    public static final int cartItemLayout = 2131362107;

    public static final int cartItemRecyclerView = 2131362108;

    public static final int cartLayout = 2131362109;

    public static final int cart_menu = 2131362110;

    public static final int cashButton = 2131362111;

    public static final int cashTextView = 2131362112;

    public static final int categoryImageView = 2131362113;

    public static final int categoryRecyclerView = 2131362114;

    public static final int categoryStickerRecyclerView = 2131362115;

    public static final int categoryTextView = 2131362116;

    public static final int categoryTitleTextView = 2131362117;

    public static final int ccvEditText = 2131362118;

    public static final int ccvTextInputLayout = 2131362119;

    /**
     * center is 2131362120, the 329th field. center_horizontal and center_vertical follow at
     * 2131362122 and 2131362123, with centerCrop at 2131362121 between them.
     */
    public static final int center = 2131362120;

    public static final int centerCrop = 2131362121;

    public static final int center_horizontal = 2131362122;

    public static final int center_vertical = 2131362123;

    public static final int chain = 2131362124;

    public static final int chains = 2131362125;

    public static final int changeButton = 2131362126;

    public static final int changeLeftToppingView = 2131362127;

    public static final int changeNumberButton = 2131362128;

    public static final int changeNumberTextView = 2131362129;

    public static final int changePaymentMethod = 2131362130;

    public static final int changePaymentMethodButton = 2131362131;

    public static final int changePaymentMethodContainer = 2131362132;

    public static final int changeRightToppingView = 2131362133;

    public static final int changeStickerButton = 2131362134;

    public static final int changeTaxInvoice = 2131362135;

    public static final int changeToppingButton = 2131362136;

    public static final int chat_banner_container = 2131362137;

    public static final int chat_bot_footer_menu_collapse_button = 2131362138;

    public static final int chat_bottom_sheet_menu = 2131362139;

    public static final int chat_connection_banner = 2131362140;

    public static final int chat_end_session_cancel = 2131362141;

    public static final int chat_end_session_message = 2131362142;

    public static final int chat_end_session_positive = 2131362143;

    public static final int chat_end_session_title = 2131362144;

    public static final int chat_feed_agent_name = 2131362145;

    public static final int chat_feed_input_footer = 2131362146;

    public static final int chat_fullscreen_connecting = 2131362147;

    public static final int chat_fullscreen_disconnected = 2131362148;

    public static final int chat_fullscreen_error = 2131362149;

    public static final int chat_fullscreen_network_error = 2131362150;

    public static final int chat_fullscreen_queued = 2131362151;

    public static final int chat_fullscreen_queued_text_description = 2131362152;

    public static final int chat_fullscreen_queued_text_number = 2131362153;

    public static final int chat_fullscreen_queued_text_title = 2131362154;

    public static final int chat_image_source_icon = 2131362155;

    public static final int chat_image_source_label = 2131362156;

    public static final int chat_menu_button_container = 2131362157;

    public static final int chat_menu_footer_space = 2131362158;

    public static final int chat_menu_header_text = 2131362159;

    public static final int chat_menu_item_container = 2131362160;

    public static final int chat_message_feed = 2131362161;

    public static final int chat_minimized_agent_avatar = 2131362162;

    public static final int chat_minimized_agent_message_indicator = 2131362163;

    public static final int chat_minimized_agent_name = 2131362164;

    public static final int chat_minimized_connecting_image = 2131362165;

    public static final int chat_minimized_connecting_text = 2131362166;

    public static final int chat_minimized_message_counter = 2131362167;

    public static final int chat_minimized_post_session_image = 2131362168;

    public static final int chat_minimized_post_session_text = 2131362169;

    public static final int chat_minimized_queued_counter_text = 2131362170;

    public static final int chat_minimized_queued_text = 2131362171;

    public static final int chat_privacy_warning = 2131362172;

    public static final int chat_privacy_warning_icon = 2131362173;

    public static final int chat_privacy_warning_text = 2131362174;

    public static final int chat_resume_error = 2131362175;

    public static final int chat_toolbar_minimize = 2131362176;

    public static final int chatbot_transfer_cancel_button = 2131362177;

    public static final int chatbot_transfer_no_agents_available_text = 2131362178;

    public static final int chatbot_transfer_waiting_indicator_container = 2131362179;

    public static final int checkOutButton = 2131362180;

    public static final int checkbox = 2131362181;

    public static final int checked = 2131362182;

    public static final int checkoutTotalTextView = 2131362183;

    public static final int checkout_pending = 2131362184;

    public static final int chip = 2131362185;

    /**
     * chip1, chip2 and chip3 are consecutive (2131362186 to 2131362188) because they are declared
     * next to each other in numeric order. Groups whose suffixes reach two digits, such as
     * accessibility_custom_action_, do not keep that property.
     */
    public static final int chip1 = 2131362186;

    public static final int chip2 = 2131362187;

    public static final int chip3 = 2131362188;

    public static final int chip_group = 2131362189;

    public static final int choiceGroup = 2131362190;

    public static final int choiceTitle = 2131362191;

    public static final int chronometer = 2131362192;

    public static final int circleIndicator = 2131362193;

    public static final int circleIndicatorScroll = 2131362194;

    public static final int circle_center = 2131362195;

    public static final int clAddressContainer = 2131362196;

    /**
     * clCouponCodeSnackbarContainer (2131362197) and flCouponCodeSnackbarContainer (2131362492)
     * share the same ending but lie 295 apart. The leading letters decide which constant is meant.
     */
    public static final int clCouponCodeSnackbarContainer = 2131362197;

    public static final int clCurrentAddress = 2131362198;

    public static final int clCurrentAddressContainer = 2131362199;

    public static final int clDeliveryAddressContainer = 2131362200;

    public static final int clDeliveryDate = 2131362201;

    public static final int clDeliveryTime = 2131362202;

    public static final int clETaxInvoiceContainer = 2131362203;

    public static final int clEnvironment = 2131362204;

    public static final int clMoreMenuBestPrice = 2131362205;

    public static final int clMoreMenuContainer = 2131362206;

    public static final int clMoreMenuHelp = 2131362207;

    public static final int clMoreMenuItemsContainer = 2131362208;

    public static final int clMoreMenuLanguage = 2131362209;

    public static final int clMoreMenuMyProfile = 2131362210;

    public static final int clMoreMenuPayment = 2131362211;

    public static final int clMoreMenuSavedAddress = 2131362212;

    public static final int clMyAddress = 2131362213;

    public static final int clNoEnvironmentAvailable = 2131362214;

    public static final int clOrderStatusDeliveryContent = 2131362215;

    public static final int clOrderStatusDeliveryInformation = 2131362216;

    public static final int clOrderStatusDeliveryOrderDetails = 2131362217;

    public static final int clOrderStatusDeliveryPrice = 2131362218;

    public static final int clPickupAddressContainer = 2131362219;

    public static final int clPickupDate = 2131362220;

    public static final int clPickupTime = 2131362221;

    public static final int clPopupContainer = 2131362222;

    public static final int clTodayDealsDetailTitle = 2131362223;

    public static final int clamp = 2131362224;

    public static final int clear = 2131362225;

    public static final int clear_text = 2131362226;

    public static final int clip_horizontal = 2131362227;

    public static final int clip_vertical = 2131362228;

    public static final int clockwise = 2131362229;

    /**
     * closeButton (2131362230), closeIcon (2131362231), close_button (2131362232) and
     * closeimageView (2131362235) are four separate constants within six values of one another.
     */
    public static final int closeButton = 2131362230;

    public static final int closeIcon = 2131362231;

    public static final int close_button = 2131362232;

    public static final int close_full_version_btn = 2131362233;

    public static final int close_menu = 2131362234;

    public static final int closeimageView = 2131362235;

    public static final int codeTextView = 2131362236;

    public static final int codeUsageTextView = 2131362237;

    public static final int coil_request_manager = 2131362238;

    public static final int colTodayDealsDetail = 2131362239;

    public static final int collapseActionView = 2131362240;

    public static final int collapseToolbarLayout = 2131362241;

    public static final int column = 2131362242;

    public static final int column_reverse = 2131362243;

    public static final int com_facebook_body_frame = 2131362244;

    public static final int com_facebook_button_xout = 2131362245;

    public static final int com_facebook_device_auth_instructions = 2131362246;

    public static final int com_facebook_fragment_container = 2131362247;

    public static final int com_facebook_login_fragment_progress_bar = 2131362248;

    public static final int com_facebook_smart_instructions_0 = 2131362249;

    public static final int com_facebook_smart_instructions_or = 2131362250;

    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362251;

    public static final int com_facebook_tooltip_bubble_view_text_body = 2131362252;

    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362253;

    public static final int commentEditText = 2131362254;

    public static final int common_minview_close = 2131362255;

    public static final int common_minview_content = 2131362256;

    public static final int companyAddressTextView = 2131362257;

    public static final int companyNameTextView = 2131362258;

    /**
     * composeView (2131362259) and compose_view (2131362260) are adjacent but distinct.
     * compose_view_saveable_id_tag follows at 2131362261.
     */
    public static final int composeView = 2131362259;

    public static final int compose_view = 2131362260;

    public static final int compose_view_saveable_id_tag = 2131362261;

    public static final int compress = 2131362262;

    public static final int conditionHtmlWebView = 2131362263;

    public static final int confirmButton = 2131362264;

    public static final int confirmPasswordEditText = 2131362265;

    public static final int confirmPasswordTextInputLayout = 2131362266;

    public static final int confirm_button = 2131362267;

    public static final int confirmationButton = 2131362268;

    public static final int confirmation_code = 2131362269;

    public static final int connectFacebookLayout = 2131362270;

    public static final int connectRRRadioButton = 2131362271;

    public static final int connectRRTitleTextView = 2131362272;

    public static final int contactListIcon = 2131362273;

    /**
     * container (2131362274), content (2131362275) and contentView (2131362277) are independent
     * ints. Similar names give no guarantee about which value a caller receives.
     */
    public static final int container = 2131362274;

    public static final int content = 2131362275;

    public static final int contentPanel = 2131362276;

    public static final int contentView = 2131362277;

    public static final int contiguous = 2131362278;

    public static final int continueButton = 2131362279;

    public static final int cooking = 2131362280;

    public static final int coordinator = 2131362281;

    public static final int cos = 2131362282;

    public static final int countDownGroup = 2131362283;

    public static final int countDownPrefix = 2131362284;

    public static final int countDownSuffix = 2131362285;

    public static final int countDownValue = 2131362286;

    public static final int countTextView = 2131362287;

    /**
     * Position check midway through the table: 2131362288 − 2131361792 = 496, so this is the 497th
     * field.
     */
    public static final int countdown_message = 2131362288;

    public static final int countdown_timer = 2131362289;

    public static final int countdown_timer_container = 2131362290;

    public static final int counterclockwise = 2131362291;

    public static final int couponInvalidNoticeTitleTextView = 2131362292;

    public static final int createAccountButton = 2131362293;

    public static final int creditCardButton = 2131362294;

    public static final int creditCardDotTextView = 2131362295;

    public static final int creditCardLayout = 2131362296;

    public static final int creditTextView = 2131362297;

    public static final int crushSelectedImageView = 2131362298;

    public static final int crustImageView = 2131362299;

    public static final int crustItemView = 2131362300;

    public static final int crustNameTextView = 2131362301;

    public static final int currentBalanceLabel = 2131362302;

    public static final int currentPasswordEditText = 2131362303;

    public static final int currentPasswordEditTextToggleIcon = 2131362304;

    public static final int currentPasswordTextInputLayout = 2131362305;

    public static final int custom = 2131362306;

    public static final int customPanel = 2131362307;

    public static final int customizeButton = 2131362308;

    public static final int customizeLayout = 2131362309;

    public static final int customizeLayoutInclude = 2131362310;

    public static final int cut = 2131362311;

    public static final int cutleryIcon = 2131362312;

    public static final int cutlery_layout = 2131362313;

    public static final int cvv_description_text = 2131362314;

    public static final int cvv_image = 2131362315;

    public static final int dark = 2131362316;

    public static final int dashPromoCode = 2131362317;

    public static final int dataBinding = 2131362318;

    public static final int date = 2131362319;

    public static final int dateTimeTextView = 2131362320;

    public static final int date_picker_actions = 2131362321;

    public static final int decelerate = 2131362322;

    public static final int decelerateAndComplete = 2131362323;

    public static final int declineButton = 2131362324;

    public static final int decor_content_parent = 2131362325;

    public static final int decreaseButton = 2131362326;

    public static final int decreaseButtonArea = 2131362327;

    public static final int default_activity_button = 2131362328;

    public static final int deleteAccount = 2131362329;

    public static final int deleteButton = 2131362330;

    public static final int deleteCardView = 2131362331;

    public static final int deliverAsapLayout = 2131362332;

    public static final int delivered = 2131362333;

    public static final int delivery = 2131362334;

    public static final int deliveryAmountTextView = 2131362335;

    public static final int deliveryAsapTextView = 2131362336;

    public static final int deliveryButton = 2131362337;

    public static final int deliveryFeeDescriptionTextView = 2131362338;

    public static final int deliveryFeeLayout = 2131362339;

    public static final int deliveryFeeTextView = 2131362340;

    public static final int deliveryLayout = 2131362341;

    public static final int deliveryPriceTextView = 2131362342;

    public static final int deliveryTextView = 2131362343;

    public static final int deltaRelative = 2131362344;

    public static final int dependency_ordering = 2131362345;

    public static final int description = 2131362346;

    public static final int descriptionAndImageBarrier = 2131362347;

    public static final int descriptionTextView = 2131362348;

    public static final int descriptionValidate = 2131362349;

    public static final int design_bottom_sheet = 2131362350;

    public static final int design_menu_item_action_area = 2131362351;

    public static final int design_menu_item_action_area_stub = 2131362352;

    public static final int design_menu_item_text = 2131362353;

    public static final int design_navigation_view = 2131362354;

    public static final int dessertImageView = 2131362355;

    public static final int dessertItemView = 2131362356;

    public static final int detailTextView = 2131362357;

    public static final int dialog_button = 2131362358;

    public static final int dimView = 2131362359;

    public static final int dimbackground = 2131362360;

    public static final int dimensions = 2131362361;

    public static final int dineInAmountTextView = 2131362362;

    public static final int dineInButton = 2131362363;

    public static final int dineInTextView = 2131362364;

    public static final int dineLayout = 2131362365;

    public static final int dipSauceContainer = 2131362366;

    public static final int dipSauceLayoutInclude = 2131362367;

    public static final int dipSauceRecyclerView = 2131362368;

    public static final int direct = 2131362369;

    public static final int disableHome = 2131362370;

    public static final int disablePostScroll = 2131362371;

    public static final int disableScroll = 2131362372;

    public static final int discountLayout = 2131362373;

    public static final int discountTextView = 2131362374;

    public static final int disjoint = 2131362375;

    public static final int dismissButton = 2131362376;

    public static final int displayArea = 2131362377;

    public static final int displayDate = 2131362378;

    public static final int display_always = 2131362379;

    public static final int distanceTextView = 2131362380;

    /**
     * divider, divider1 and divider2 are 2131362381, 2131362382 and 2131362383. Here the digit
     * happens to match the offset from divider, but only because of declaration order.
     */
    public static final int divider = 2131362381;

    public static final int divider1 = 2131362382;

    public static final int divider2 = 2131362383;

    public static final int dividerContentCenter = 2131362384;

    public static final int dividerLine = 2131362385;

    public static final int dividerTop = 2131362386;

    public static final int divider_line_title = 2131362387;

    public static final int doneButton = 2131362388;

    public static final int dontConnectRRRadioButton = 2131362389;

    public static final int dontShowMultiBrandCheckBox = 2131362390;

    public static final int dragDown = 2131362391;

    public static final int dragEnd = 2131362392;

    public static final int dragLeft = 2131362393;

    public static final int dragRight = 2131362394;

    public static final int dragStart = 2131362395;

    public static final int dragUp = 2131362396;

    public static final int dropdown_menu = 2131362397;

    public static final int dummyView = 2131362398;

    public static final int eTaxInvoiceSwitch = 2131362399;

    public static final int eachLabel = 2131362400;

    /**
     * easeIn (2131362401), easeInOut (2131362402) and easeOut (2131362403) are consecutive. Each
     * is an identifier, not a parameter the class interprets.
     */
    public static final int easeIn = 2131362401;

    public static final int easeInOut = 2131362402;

    public static final int easeOut = 2131362403;

    public static final int edit_card_name = 2131362404;

    public static final int edit_card_number = 2131362405;

    public static final int edit_email = 2131362406;

    public static final int edit_expiry_date = 2131362407;

    public static final int edit_full_name = 2131362408;

    public static final int edit_phone_number = 2131362409;

    public static final int edit_query = 2131362410;

    public static final int edit_security_code = 2131362411;

    public static final int elastic = 2131362412;

    public static final int elite_card = 2131362413;

    public static final int elite_card_bg_image = 2131362414;

    public static final int elite_card_layout = 2131362415;

    public static final int email = 2131362416;

    /**
     * emailEditText (2131362417) and emailTextInputLayout (2131362420) are three apart, with
     * emailSignUpText and emailSignUpTextInputLayout declared between them.
     */
    public static final int emailEditText = 2131362417;

    public static final int emailSignUpText = 2131362418;

    public static final int emailSignUpTextInputLayout = 2131362419;

    public static final int emailTextInputLayout = 2131362420;

    public static final int empty = 2131362421;

    public static final int emptyCartLayout = 2131362422;

    public static final int emptyGroup = 2131362423;

    public static final int emptyInboxTitle = 2131362424;

    public static final int emptyOrderLayout = 2131362425;

    public static final int emptyPlaceHolderLinearLayout = 2131362426;

    /**
     * end (2131362427) and start (2131363422) are 995 apart. Comparing such values with < or >
     * reflects declaration position only and means nothing else.
     */
    public static final int end = 2131362427;

    public static final int endToStart = 2131362428;

    public static final int end_guideline = 2131362429;

    public static final int end_padder = 2131362430;

    public static final int enjoyTextView = 2131362431;

    public static final int enterAlways = 2131362432;

    public static final int enterAlwaysCollapsed = 2131362433;

    public static final int enterPhoneNumberTitleTextView = 2131362434;

    public static final int enterPromoCodeText = 2131362435;

    public static final int etAddressInformation = 2131362436;

    public static final int etAddressName = 2131362437;

    public static final int etNoteToDriver = 2131362438;

    public static final int etPhoneNumber = 2131362439;

    public static final int etSearchTextInput = 2131362440;

    public static final int exclusiveAvailableTextView = 2131362441;

    public static final int exclusiveButton = 2131362442;

    public static final int exclusiveDetailTextView = 2131362443;

    public static final int exclusiveImageView = 2131362444;

    public static final int exclusiveNameTextView = 2131362445;

    public static final int exclusiveTextView = 2131362446;

    public static final int exitUntilCollapsed = 2131362447;

    public static final int expDateTextView = 2131362448;

    public static final int expand_activities_button = 2131362449;

    public static final int expanded_menu = 2131362450;

    public static final int expireAtTextView = 2131362451;

    public static final int expireTitleTextView = 2131362452;

    public static final int expiryDateTextView = 2131362453;

    public static final int expiry_textview = 2131362454;

    public static final int expiry_time = 2131362455;

    public static final int extendedServiceLayout = 2131362456;

    public static final int extenderServiceImageView = 2131362457;

    public static final int extenderServiceTitleTextView = 2131362458;

    public static final int fPickUpSelectStoreNavHostFragment = 2131362459;

    public static final int fSelectStoreMap = 2131362460;

    public static final int fTodayDealsDetailNavHostFragment = 2131362461;

    public static final int fabButton = 2131362462;

    public static final int facebookIconImageView = 2131362463;

    public static final int facebookSignInButton = 2131362464;

    public static final int fade = 2131362465;

    public static final int fbEmailEditText = 2131362466;

    public static final int fbEmailTextInputLayout = 2131362467;

    public static final int fbLastNameEditText = 2131362468;

    public static final int fbLastNameTextInputLayout = 2131362469;

    public static final int fbNameEditText = 2131362470;

    public static final int fbNameTextInputLayout = 2131362471;

    public static final int fbOfferTextIcon = 2131362472;

    public static final int fbOfferTextLayout = 2131362473;

    public static final int fbPhoneNumberEditText = 2131362474;

    public static final int fbPhoneNumberTextInputLayout = 2131362475;

    public static final int fcvAccountNavHostFragment = 2131362476;

    public static final int fill = 2131362477;

    public static final int fill_horizontal = 2131362478;

    public static final int fill_vertical = 2131362479;

    public static final int filled = 2131362480;

    public static final int findLocationView = 2131362481;

    public static final int firstNameEditText = 2131362482;

    public static final int firstNameTextInputLayout = 2131362483;

    public static final int firstRuleTextView = 2131362484;

    public static final int firstRuleTitleTextView = 2131362485;

    public static final int fitCenter = 2131362486;

    public static final int fitToContents = 2131362487;

    public static final int fitXY = 2131362488;

    public static final int fixed = 2131362489;

    public static final int flAddEditAddress = 2131362490;

    public static final int flCheckout = 2131362491;

    public static final int flCouponCodeSnackbarContainer = 2131362492;

    public static final int flFragmentContainer = 2131362493;

    public static final int flMainMenuRestaurantForYouScrollBar = 2131362494;

    public static final int flMainMenuSearch = 2131362495;

    public static final int flOrderStatus = 2131362496;

    public static final int flRabbitPointNotificationLayout = 2131362497;

    public static final int flTodayDealsDetailButton = 2131362498;

    public static final int flex_end = 2131362499;

    public static final int flex_start = 2131362500;

    public static final int flip = 2131362501;

    public static final int floating = 2131362502;

    public static final int forever = 2131362503;

    /**
     * forgetPasswordFragment (2131362504), forgetPasswordTextView (2131362505) and
     * forgotPasswordTextView (2131362506) are three distinct constants. The one-letter difference
     * between the last two selects a different value.
     */
    public static final int forgetPasswordFragment = 2131362504;

    public static final int forgetPasswordTextView = 2131362505;

    public static final int forgotPasswordTextView = 2131362506;

    /**
     * fragment_container is 2131362507. The field nav_host_fragment_container (2131362863) and
     * navHostFragment (2131362860) are separate identifiers, not aliases of this one.
     */
    public static final int fragment_container = 2131362507;

    public static final int fragment_container_view_tag = 2131362508;

    public static final int frameLayout = 2131362509;

    public static final int freeItemDescriptionTextView = 2131362510;

    public static final int freeItemLayout = 2131362511;

    public static final int freeItemRecyclerView = 2131362512;

    public static final int freeItemTitleTextView = 2131362513;

    public static final int freeLabelTextView = 2131362514;

    public static final int freeProductDescriptionTextView = 2131362515;

    public static final int freeProductImageView = 2131362516;

    public static final int freeProductNameTextView = 2131362517;

    public static final int freeProductQuantityTextView = 2131362518;

    /**
     * The friend1 and friend2 fields interleave in blocks of four: friend1CheckBox is 2131362519
     * and friend2CheckBox is 2131362523. Each friend2 field is its friend1 counterpart plus 4.
     */
    public static final int friend1CheckBox = 2131362519;

    public static final int friend1Layout = 2131362520;

    public static final int friend1NameTextView = 2131362521;

    public static final int friend1NumberTextView = 2131362522;

    public static final int friend2CheckBox = 2131362523;

    public static final int friend2Layout = 2131362524;

    public static final int friend2NameTextView = 2131362525;

    public static final int friend2NumberTextView = 2131362526;

    public static final int fullPanButton = 2131362527;

    public static final int full_version_btn = 2131362528;

    public static final int full_version_label = 2131362529;

    public static final int full_version_text = 2131362530;

    public static final int fullscreen_status_container = 2131362531;

    public static final int gAccountToolbar = 2131362532;

    public static final int gMainMenuNewItems = 2131362533;

    public static final int gMainMenuRecommendedMenus = 2131362534;

    public static final int gMainMenuRestaurantForYou = 2131362535;

    public static final int gMainMenuTodayDeals = 2131362536;

    public static final int gMoreBestPriceGuarantee = 2131362537;

    public static final int gMoreSignIn = 2131362538;

    public static final int gTodayDealsPromoCode = 2131362539;

    public static final int getDirectionLayout = 2131362540;

    public static final int ghost_view = 2131362541;

    public static final int ghost_view_holder = 2131362542;

    public static final int glide_custom_view_target_tag = 2131362543;

    public static final int goToOrderStatusButton = 2131362544;

    /**
     * gone (2131362545), invisible (2131362629) and visible (2131363736) are ordinary identifiers
     * in this sequence. Their values come only from their positions here.
     */
    public static final int gone = 2131362545;

    public static final int graph = 2131362546;

    public static final int graph_wrap = 2131362547;

    public static final int group_divider = 2131362548;

    public static final int grouping = 2131362549;

    public static final int groups = 2131362550;

    public static final int guideline = 2131362551;

    public static final int guidelineContentEnd = 2131362552;

    public static final int guidelineContentStart = 2131362553;

    public static final int guidelineEnd = 2131362554;

    public static final int guidelineHorizontal = 2131362555;

    public static final int guidelineStart = 2131362556;

    public static final int guidelineTop = 2131362557;

    public static final int guidelineVertical = 2131362558;

    public static final int halfPanButton = 2131362559;

    public static final int hardware = 2131362560;

    public static final int header = 2131362561;

    public static final int headerDivider = 2131362562;

    public static final int headerImageView = 2131362563;

    public static final int headerTextView = 2131362564;

    public static final int header_image = 2131362565;

    public static final int header_title = 2131362566;

    public static final int height = 2131362567;

    public static final int help_menu = 2131362568;

    public static final int hide_in_inspector_tag = 2131362569;

    public static final int hideable = 2131362570;

    public static final int highVolumeDescriptionTextView = 2131362571;

    public static final int highVolumeImageView = 2131362572;

    public static final int home = 2131362573;

    public static final int homeAsUp = 2131362574;

    public static final int honorRequest = 2131362575;

    /**
     * horizontal (2131362576) and vertical (2131363729) are 1153 apart. Each is an identifier, and
     * neither encodes a direction in its value.
     */
    public static final int horizontal = 2131362576;

    public static final int horizontalGuideline = 2131362577;

    public static final int howToGetMemberCardTextView = 2131362578;

    public static final int how_to_pay_textview = 2131362579;

    public static final int htabCollapseToolbar = 2131362580;

    public static final int htab_maincontent = 2131362581;

    public static final int hybrid = 2131362582;

    public static final int ibCouponCodeSnackbarClose = 2131362583;

    public static final int ibTodayDealsDetailClose = 2131362584;

    public static final int ibTodayDealsDetailCopy = 2131362585;

    public static final int ibTodayDealsDetailToolbarClose = 2131362586;

    public static final int icon = 2131362587;

    public static final int iconImageView = 2131362588;

    public static final int icon_frame = 2131362589;

    public static final int icon_group = 2131362590;

    public static final int icon_image = 2131362591;

    public static final int icon_only = 2131362592;

    public static final int icon_shiled = 2131362593;

    public static final int icon_text = 2131362594;

    public static final int ifRoom = 2131362595;

    public static final int ignore = 2131362596;

    public static final int ignoreRequest = 2131362597;

    public static final int image = 2131362598;

    public static final int imageBackground = 2131362599;

    public static final int imageView = 2131362600;

    public static final int image_card_brand = 2131362601;

    public static final int image_indicator_icon = 2131362602;

    public static final int image_item_icon = 2131362603;

    public static final int image_saved_message_group = 2131362604;

    public static final int inOneOrderTextView = 2131362605;

    public static final int inboxList = 2131362606;

    public static final int increaseButton = 2131362607;

    public static final int increaseButtonArea = 2131362608;

    public static final int indicatorLayout = 2131362609;

    public static final int indicatorTextView = 2131362610;

    public static final int info = 2131362611;

    public static final int infoText = 2131362612;

    public static final int infoWindowButton = 2131362613;

    public static final int infoWindowTitle = 2131362614;

    public static final int info_text = 2131362615;

    public static final int ingredientImageView = 2131362616;

    public static final int ingredientInToppingRecyclerView = 2131362617;

    public static final int ingredientLayout = 2131362618;

    public static final int ingredientNameTextView = 2131362619;

    public static final int ingredientProgressbar = 2131362620;

    public static final int ingredientSelectedImageView = 2131362621;

    public static final int ingredientsCustomizeButton = 2131362622;

    public static final int ingredientsRecyclerView = 2131362623;

    public static final int inline = 2131362624;

    public static final int inputMembershipTextView = 2131362625;

    public static final int inspection_slot_table_set = 2131362626;

    public static final int insufficientFundFragment = 2131362627;

    public static final int invalidAccountFragment = 2131362628;

    public static final int invisible = 2131362629;

    public static final int inward = 2131362630;

    public static final int italic = 2131362631;

    /**
     * item1 to item4 occupy 2131362632 to 2131362635. itemN is item1 + (N − 1) because they are
     * declared in that order with nothing between them.
     */
    public static final int item1 = 2131362632;

    public static final int item2 = 2131362633;

    public static final int item3 = 2131362634;

    public static final int item4 = 2131362635;

    public static final int itemAmountTextView = 2131362636;

    public static final int itemListHtmlTextView = 2131362637;

    public static final int item_touch_helper_previous_elevation = 2131362638;

    public static final int ivAccountBack = 2131362639;

    public static final int ivAddressStatus = 2131362640;

    public static final int ivAppBarAction = 2131362641;

    public static final int ivAppBarBack = 2131362642;

    public static final int ivBrandBanner = 2131362643;

    public static final int ivCashSelect = 2131362644;

    public static final int ivCouponCodeSnackbarChecked = 2131362645;

    public static final int ivCreditCardSelect = 2131362646;

    public static final int ivCurrentAddressStatus = 2131362647;

    public static final int ivDeliveryAddress = 2131362648;

    public static final int ivDeliveryAddressChange = 2131362649;

    public static final int ivDialogPickup = 2131362650;

    public static final int ivEditAddress = 2131362651;

    public static final int ivEmptySearch = 2131362652;

    public static final int ivEnvironmentSelect = 2131362653;

    public static final int ivIconAddress = 2131362654;

    public static final int ivIconWithBadge = 2131362655;

    public static final int ivLinePaySelect = 2131362656;

    public static final int ivMainMenuSearch = 2131362657;

    public static final int ivMoreAccountAvatar = 2131362658;

    public static final int ivMoreAccountHeader = 2131362659;

    public static final int ivMoreBestPrice = 2131362660;

    public static final int ivMoreMenuHelp = 2131362661;

    public static final int ivMoreMenuLanguage = 2131362662;

    public static final int ivMoreMenuMyProfile = 2131362663;

    public static final int ivMoreMenuPayment = 2131362664;

    public static final int ivMoreMenuSavedAddress = 2131362665;

    public static final int ivNearbyStore = 2131362666;

    public static final int ivNewItem = 2131362667;

    /**
     * ivOrderTrackingProgressStep1 to Step4 are consecutive, 2131362668 to 2131362671. The
     * unrelated vOrderTrackingProgress1 to 3 sit at 2131363720 to 2131363722.
     */
    public static final int ivOrderTrackingProgressStep1 = 2131362668;

    public static final int ivOrderTrackingProgressStep2 = 2131362669;

    public static final int ivOrderTrackingProgressStep3 = 2131362670;

    public static final int ivOrderTrackingProgressStep4 = 2131362671;

    public static final int ivPickupAddress = 2131362672;

    public static final int ivPickupAddressChange = 2131362673;

    public static final int ivPopupGradient = 2131362674;

    public static final int ivLorviLinSelect = 2131362675;

    public static final int ivRecommendedMenu = 2131362676;

    public static final int ivRestaurantLogo = 2131362677;

    public static final int ivSearchBack = 2131362678;

    public static final int ivSearchHistoryDelete = 2131362679;

    public static final int ivSearchHistoryRecent = 2131362680;

    public static final int ivSearchTextInputClose = 2131362681;

    public static final int ivSearchTextInputSearch = 2131362682;

    public static final int ivSelectStoreDragNotch = 2131362683;

    public static final int ivStoreCluster = 2131362684;

    public static final int ivStoreMarker = 2131362685;

    public static final int ivStoreMarkerLogo = 2131362686;

    public static final int ivTodayDeals = 2131362687;

    public static final int ivTodayDealsDetailHeader = 2131362688;

    public static final int ivDorbeTorSelect = 2131362689;

    public static final int iwbCart = 2131362690;

    public static final int iwbMainMenu = 2131362691;

    public static final int iwbMenuCart = 2131362692;

    public static final int iwbSearchCart = 2131362693;

    public static final int jumpToEnd = 2131362694;

    public static final int jumpToStart = 2131362695;

    public static final int lAccountToolbar = 2131362696;

    public static final int lMoreRabbitReward = 2131362697;

    public static final int lPizzaCustomizationPrice = 2131362698;

    public static final int lToolbar = 2131362699;

    public static final int labelNotNow = 2131362700;

    public static final int labelSelectPaymentMethodTextView = 2131362701;

    public static final int label_or = 2131362702;

    public static final int labeled = 2131362703;

    public static final int languageEnglishCheckableTextView = 2131362704;

    public static final int languageSpinner = 2131362705;

    public static final int languageThaiCheckableTextView = 2131362706;

    public static final int large = 2131362707;

    public static final int lastNameEditText = 2131362708;

    public static final int lastNameSignUpText = 2131362709;

    public static final int lastNameTextInputLayout = 2131362710;

    public static final int layout = 2131362711;

    public static final int layoutCheckOutRabbitReward = 2131362712;

    public static final int layoutCheckOutTotalPrice = 2131362713;

    public static final int layoutMapGuideLine = 2131362714;

    public static final int layoutRootView = 2131362715;

    public static final int layoutSearchAddress = 2131362716;

    public static final int layout_credit_card_form = 2131362717;

    public static final int left = 2131362718;

    /**
     * No fixed offset links a left… field to its right… namesake. leftCustomizeButton to
     * rightCustomizeButton is 2131363177 − 2131362719 = 458, but leftPizzaToppingTextView to
     * rightPizzaToppingTextView is 2131363185 − 2131362726 = 459.
     */
    public static final int leftCustomizeButton = 2131362719;

    public static final int leftIngredientsCustomizeButton = 2131362720;

    public static final int leftIngredientsRecyclerView = 2131362721;

    public static final int leftPizzaImageView = 2131362722;

    public static final int leftPizzaLayout = 2131362723;

    public static final int leftPizzaProgressBar = 2131362724;

    public static final int leftPizzaToppingDescTextView = 2131362725;

    public static final int leftPizzaToppingTextView = 2131362726;

    public static final int leftToRight = 2131362727;

    public static final int light = 2131362728;

    /**
     * line1 (2131362729) and line3 (2131362730) are adjacent values. The digit in a name is not an
     * offset, so line3 is not line1 + 2.
     */
    public static final int line1 = 2131362729;

    public static final int line3 = 2131362730;

    public static final int linePayButton = 2131362731;

    public static final int linePayImageView = 2131362732;

    public static final int linear = 2131362733;

    public static final int linearLayout = 2131362734;

    public static final int linkAccountLabel = 2131362735;

    public static final int link_preview_constraint_layout = 2131362736;

    public static final int link_tpc_rewards_btn = 2131362737;

    public static final int listMode = 2131362738;

    public static final int listProgressbar = 2131362739;

    public static final int list_item = 2131362740;

    public static final int listview = 2131362741;

    public static final int llAddressMapBottomSheet = 2131362742;

    public static final int llDeliveryAddressContainer = 2131362743;

    public static final int llDeliveryTimeSchedule = 2131362744;

    public static final int llMissingAddress = 2131362745;

    public static final int llOrderTracking = 2131362746;

    public static final int llPickupAddressContainer = 2131362747;

    public static final int llPickupTimeSchedule = 2131362748;

    public static final int llSelectStoreBottomSheet = 2131362749;

    public static final int loadingLayout = 2131362750;

    public static final int locationActiveCheckMark = 2131362751;

    public static final int locationDefaultTextView = 2131362752;

    public static final int locationForLabel = 2131362753;

    public static final int locationIconImageView = 2131362754;

    public static final int locationInfoTextView = 2131362755;

    public static final int locationNameTextView = 2131362756;

    public static final int locationOptionButton = 2131362757;

    public static final int logoImageView = 2131362758;

    public static final int lookingForLabel = 2131362759;

    public static final int lottieAnimationView = 2131362760;

    public static final int lottie_layer_name = 2131362761;

    public static final int loyaltyLinkActivity = 2131362762;

    public static final int loyaltyList = 2131362763;

    public static final int loyaltyRegisterActivity = 2131362764;

    public static final int map = 2131362765;

    public static final int mapGuidelineLayout = 2131362766;

    public static final int mapGuidelinePinImageView = 2131362767;

    public static final int mapGuidelineSearchImageView = 2131362768;

    public static final int mapLineImageView = 2131362769;

    public static final int markerImageView = 2131362770;

    public static final int markerInfoWindowNotchImageView = 2131362771;

    public static final int markerInfoWindowView = 2131362772;

    public static final int masked = 2131362773;

    public static final int material_clock_display = 2131362774;

    public static final int material_clock_face = 2131362775;

    public static final int material_clock_hand = 2131362776;

    public static final int material_clock_period_am_button = 2131362777;

    public static final int material_clock_period_pm_button = 2131362778;

    public static final int material_clock_period_toggle = 2131362779;

    public static final int material_hour_text_input = 2131362780;

    public static final int material_hour_tv = 2131362781;

    public static final int material_label = 2131362782;

    public static final int material_minute_text_input = 2131362783;

    public static final int material_minute_tv = 2131362784;

    public static final int material_textinput_timepicker = 2131362785;

    public static final int material_timepicker_cancel_button = 2131362786;

    public static final int material_timepicker_container = 2131362787;

    /**
     * material_timepicker_edit_text holds 2131362788, index 996. Three fields later,
     * material_timepicker_view at 2131362791 is exactly the 1000th field.
     */
    public static final int material_timepicker_edit_text = 2131362788;

    public static final int material_timepicker_mode_button = 2131362789;

    public static final int material_timepicker_ok_button = 2131362790;

    /**
     * The 1000th field: 2131362791 − 2131361792 = 999.
     */
    public static final int material_timepicker_view = 2131362791;

    public static final int material_value_index = 2131362792;

    public static final int mcvCheckoutContainer = 2131362793;

    public static final int media_actions = 2131362794;

    public static final int memberBenefitFab = 2131362795;

    public static final int memberBenefitImageView = 2131362796;

    public static final int memberBenefitSection = 2131362797;

    public static final int memberBenefitTextView = 2131362798;

    public static final int memberCardImageView = 2131362799;

    public static final int memberCardLayout = 2131362800;

    public static final int memberCardProgressBar = 2131362801;

    public static final int memberCardRecyclerView = 2131362802;

    public static final int memberNoCardImageView = 2131362803;

    public static final int memberShipExistView = 2131362804;

    public static final int menuContainer = 2131362805;

    public static final int menuDescriptionTextView = 2131362806;

    public static final int menuImageView = 2131362807;

    public static final int menuNotAvailableLabel = 2131362808;

    public static final int menuNotAvailableLayout = 2131362809;

    public static final int menuTitleTextView = 2131362810;

    public static final int message = 2131362811;

    public static final int messenger_send_button = 2131362812;

    public static final int middle = 2131362813;

    public static final int mini = 2131362814;

    public static final int minusButton = 2131362815;

    public static final int minusButtonArea = 2131362816;

    public static final int minusQuantityButton = 2131362817;

    public static final int mirror = 2131362818;

    public static final int missingAddressLabel = 2131362819;

    /**
     * The month and year trios follow the same declaration pattern (EditText, Spinner,
     * TextInputLayout), so each suffix sits at the same offset within its trio. The month trio
     * holds 2131362820 to 2131362822 and the year trio 2131363756 to 2131363758.
     */
    public static final int monthEditText = 2131362820;

    public static final int monthSpinner = 2131362821;

    public static final int monthTextInputLayout = 2131362822;

    public static final int month_grid = 2131362823;

    public static final int month_navigation_bar = 2131362824;

    public static final int month_navigation_fragment_toggle = 2131362825;

    public static final int month_navigation_next = 2131362826;

    public static final int month_navigation_previous = 2131362827;

    public static final int month_title = 2131362828;

    public static final int motion_base = 2131362829;

    public static final int mtrl_anchor_parent = 2131362830;

    public static final int mtrl_calendar_day_selector_frame = 2131362831;

    public static final int mtrl_calendar_days_of_week = 2131362832;

    public static final int mtrl_calendar_frame = 2131362833;

    public static final int mtrl_calendar_main_pane = 2131362834;

    public static final int mtrl_calendar_months = 2131362835;

    public static final int mtrl_calendar_selection_frame = 2131362836;

    public static final int mtrl_calendar_text_input_frame = 2131362837;

    public static final int mtrl_calendar_year_selector_frame = 2131362838;

    public static final int mtrl_card_checked_layer_id = 2131362839;

    public static final int mtrl_child_content_container = 2131362840;

    public static final int mtrl_internal_children_alpha_tag = 2131362841;

    public static final int mtrl_motion_snapshot_view = 2131362842;

    public static final int mtrl_picker_fullscreen = 2131362843;

    public static final int mtrl_picker_header = 2131362844;

    public static final int mtrl_picker_header_selection_text = 2131362845;

    public static final int mtrl_picker_header_title_and_selection = 2131362846;

    public static final int mtrl_picker_header_toggle = 2131362847;

    public static final int mtrl_picker_text_input_date = 2131362848;

    public static final int mtrl_picker_text_input_range_end = 2131362849;

    public static final int mtrl_picker_text_input_range_start = 2131362850;

    public static final int mtrl_picker_title_text = 2131362851;

    public static final int mtrl_view_tag_bottom_padding = 2131362852;

    public static final int multiply = 2131362853;

    public static final int myCurrentLocationFab = 2131362854;

    public static final int name = 2131362855;

    /**
     * nameEditText (2131362856) and nameTextInputLayout (2131362858) are two apart. For email… the
     * gap is 3 and for password… it is 6, so a layout identifier cannot be derived from its
     * edit-text identifier.
     */
    public static final int nameEditText = 2131362856;

    public static final int nameSignUpText = 2131362857;

    public static final int nameTextInputLayout = 2131362858;

    public static final int nameTextView = 2131362859;

    /**
     * navHostFragment (2131362860) and nav_host_fragment_container (2131362863) are distinct
     * constants three apart, despite the similar wording.
     */
    public static final int navHostFragment = 2131362860;

    public static final int nav_authentication_graph = 2131362861;

    public static final int nav_controller_view_tag = 2131362862;

    public static final int nav_host_fragment_container = 2131362863;

    public static final int navigation_bar_item_active_indicator_view = 2131362864;

    public static final int navigation_bar_item_icon_container = 2131362865;

    public static final int navigation_bar_item_icon_view = 2131362866;

    public static final int navigation_bar_item_labels_group = 2131362867;

    public static final int navigation_bar_item_large_label_view = 2131362868;

    public static final int navigation_bar_item_small_label_view = 2131362869;

    public static final int navigation_header_container = 2131362870;

    public static final int navigation_inbox = 2131362871;

    public static final int navigation_menu = 2131362872;

    public static final int navigation_more = 2131362873;

    public static final int navigation_pizza_tracker = 2131362874;

    public static final int navigation_rewards = 2131362875;

    public static final int never = 2131362876;

    public static final int never_display = 2131362877;

    public static final int newPasswordEditText = 2131362878;

    public static final int newPasswordEditTextToggleIcon = 2131362879;

    public static final int newPasswordTextInputLayout = 2131362880;

    public static final int nextButton = 2131362881;

    public static final int noAddressTextView = 2131362882;

    public static final int noAvailableButton = 2131362883;

    public static final int noBranchTextView = 2131362884;

    public static final int noMemberShipView = 2131362885;

    public static final int noPayMentTextView = 2131362886;

    public static final int noRightPizzaLayout = 2131362887;

    public static final int noScroll = 2131362888;

    /**
     * none is an ordinary identifier with value 2131362889, not a sentinel. Since every value in
     * the class is positive, a 0 or negative number used elsewhere to mean no identifier cannot
     * collide with any field.
     */
    public static final int none = 2131362889;

    public static final int normal = 2131362890;

    public static final int notAvailableLabel = 2131362891;

    public static final int notAvailableLabelLayout = 2131362892;

    public static final int notification_background = 2131362893;

    public static final int notification_main_column = 2131362894;

    public static final int notification_main_column_container = 2131362895;

    public static final int nowrap = 2131362896;

    public static final int nrBenefitDescriptionTextView = 2131362897;

    public static final int nrBenefitImageView = 2131362898;

    public static final int nrBenefitTitleTextView = 2131362899;

    public static final int nsvMainMenu = 2131362900;

    public static final int nsvPopup = 2131362901;

    public static final int nsvTodayDealsDetail = 2131362902;

    public static final int numberTextView = 2131362903;

    /**
     * off (2131362904) and on (2131362908) are independent ints four apart. Neither is a boolean,
     * and their order carries no meaning beyond declaration.
     */
    public static final int off = 2131362904;

    public static final int offerTextIcon = 2131362905;

    public static final int offerTextLayout = 2131362906;

    public static final int okButton = 2131362907;

    public static final int on = 2131362908;

    public static final int onAttachStateChangeListener = 2131362909;

    public static final int onDateChanged = 2131362910;

    public static final int onboarding = 2131362911;

    public static final int open_graph = 2131362912;

    public static final int optInCheckBox = 2131362913;

    public static final int optInSwitch = 2131362914;

    public static final int orderDetailDeliveryFeeTextView = 2131362915;

    public static final int orderDetailHtmlSeparator = 2131362916;

    public static final int orderDetailHtmlWebView = 2131362917;

    public static final int orderDetailRabbitPointEarnLayout = 2131362918;

    public static final int orderDetailRabbitPointEarnNoticeTextView = 2131362919;

    public static final int orderDetailRabbitPointEarnTextView = 2131362920;

    public static final int orderIdTextView = 2131362921;

    public static final int orderLocationDescriptionTextView = 2131362922;

    public static final int orderLocationTextView = 2131362923;

    public static final int orderMethodTextView = 2131362924;

    public static final int orderPriceTextView = 2131362925;

    public static final int orderSummaryTitleTextView = 2131362926;

    public static final int orderTimeTextView = 2131362927;

    public static final int os_bgimage_notif_bgimage = 2131362928;

    public static final int os_bgimage_notif_bgimage_align_layout = 2131362929;

    public static final int os_bgimage_notif_bgimage_right_aligned = 2131362930;

    public static final int os_bgimage_notif_body = 2131362931;

    public static final int os_bgimage_notif_title = 2131362932;

    public static final int otherFailedFragment = 2131362933;

    public static final int otpOrderStatusDelivery = 2131362934;

    public static final int otpPhoneNumberTextView = 2131362935;

    public static final int otpVerificationFragment = 2131362936;

    public static final int outline = 2131362937;

    public static final int outward = 2131362938;

    public static final int p_separator = 2131362939;

    public static final int packed = 2131362940;

    public static final int page = 2131362941;

    public static final int paid_button = 2131362942;

    public static final int parallax = 2131362943;

    public static final int parent = 2131362944;

    public static final int parentPanel = 2131362945;

    public static final int parentRelative = 2131362946;

    public static final int parent_matrix = 2131362947;

    /**
     * passwordEditText (2131362948) and passwordTextInputLayout (2131362954) are six apart. Five
     * other password… fields are declared between them, ending with passwordSignUpTextInputLayout
     * at 2131362953.
     */
    public static final int passwordEditText = 2131362948;

    public static final int passwordEditTextToggleIcon = 2131362949;

    public static final int passwordNoticeTextView = 2131362950;

    public static final int passwordSignUpEditTextToggleIcon = 2131362951;

    public static final int passwordSignUpText = 2131362952;

    public static final int passwordSignUpTextInputLayout = 2131362953;

    public static final int passwordTextInputLayout = 2131362954;

    public static final int password_toggle = 2131362955;

    public static final int pastasImageView = 2131362956;

    public static final int pastasItemView = 2131362957;

    public static final int path = 2131362958;

    public static final int pathRelative = 2131362959;

    public static final int paymentDetailTextView = 2131362960;

    public static final int paymentLoadingBackground = 2131362961;

    public static final int paymentLoadingImageView = 2131362962;

    public static final int payment_creator_container = 2131362963;

    public static final int pbCreateAddressLoadingDialog = 2131362964;

    public static final int pbMainMenuBanner = 2131362965;

    public static final int pbOtpVerification = 2131362966;

    public static final int pbSearch = 2131362967;

    public static final int peekHeight = 2131362968;

    public static final int pending_payment = 2131362969;

    public static final int percent = 2131362970;

    public static final int permissionTextView = 2131362971;

    public static final int phone = 2131362972;

    public static final int phoneEditText = 2131362973;

    public static final int phoneNumberEditText = 2131362974;

    public static final int phoneNumberFragment = 2131362975;

    public static final int phoneNumberLabel = 2131362976;

    public static final int phoneNumberLayout = 2131362977;

    public static final int phoneNumberSignUpText = 2131362978;

    public static final int phoneNumberTextInputLayout = 2131362979;

    public static final int phoneNumberValue = 2131362980;

    public static final int phoneTextInputLayout = 2131362981;

    public static final int phone_no_title = 2131362982;

    public static final int phone_no_value = 2131362983;

    public static final int phone_section = 2131362984;

    public static final int pickUpBranchTextView = 2131362985;

    public static final int pickUpSelectStoreFragment = 2131362986;

    public static final int pick_list_label = 2131362987;

    public static final int pick_list_spinner = 2131362988;

    public static final int pick_list_spinner_frame = 2131362989;

    /**
     * pickup (2131362990) and delivery (2131362334) are plain identifiers 656 apart. Neither value
     * is derived from the other.
     */
    public static final int pickup = 2131362990;

    public static final int pin = 2131362991;

    /**
     * pinCode1EditText to pinCode4EditText are 2131362992 to 2131362995, so pinCodeN is pinCode1 +
     * (N − 1). pinCodeContainer follows at 2131362996.
     */
    public static final int pinCode1EditText = 2131362992;

    public static final int pinCode2EditText = 2131362993;

    public static final int pinCode3EditText = 2131362994;

    public static final int pinCode4EditText = 2131362995;

    public static final int pinCodeContainer = 2131362996;

    public static final int pinDescriptionTextView = 2131362997;

    public static final int pinLogoImageView = 2131362998;

    public static final int pinPasswordFragment = 2131362999;

    public static final int pinTitleTextView = 2131363000;

    public static final int pivAccountImageBackground = 2131363001;

    public static final int pivPopupCloseButton = 2131363002;

    public static final int pivPopupImageView = 2131363003;

    public static final int pizzaCrustRecyclerView = 2131363004;

    public static final int pizzaDashImageView = 2131363005;

    public static final int pizzaDescriptionTextView = 2131363006;

    public static final int pizzaGuide = 2131363007;

    public static final int pizzaImageLayout = 2131363008;

    public static final int pizzaImageView = 2131363009;

    public static final int pizzaItemView = 2131363010;

    public static final int pizzaNameTextView = 2131363011;

    public static final int pizzaNumberPicker = 2131363012;

    public static final int pizzaPuffImageView = 2131363013;

    public static final int pizzaPuffItemView = 2131363014;

    /**
     * The nine pizzaSize fields run from 2131363015 to 2131363023 in three trios (Large, Medium,
     * Small), each declared as Layout, RootLayout, TextView. The same role therefore sits three
     * values apart between sizes.
     */
    public static final int pizzaSizeLargeLayout = 2131363015;

    public static final int pizzaSizeLargeRootLayout = 2131363016;

    public static final int pizzaSizeLargeTextView = 2131363017;

    public static final int pizzaSizeMediumLayout = 2131363018;

    public static final int pizzaSizeMediumRootLayout = 2131363019;

    public static final int pizzaSizeMediumTextView = 2131363020;

    public static final int pizzaSizeSmallLayout = 2131363021;

    public static final int pizzaSizeSmallRootLayout = 2131363022;

    public static final int pizzaSizeSmallTextView = 2131363023;

    public static final int pizzaToppingDescTextView = 2131363024;

    public static final int pizzaToppingTextView = 2131363025;

    public static final int placeOrderButton = 2131363026;

    public static final int places_autocomplete_back_button = 2131363027;

    public static final int places_autocomplete_clear_button = 2131363028;

    public static final int places_autocomplete_content = 2131363029;

    public static final int places_autocomplete_error_message = 2131363030;

    public static final int places_autocomplete_list = 2131363031;

    public static final int places_autocomplete_powered_by_google = 2131363032;

    public static final int places_autocomplete_powered_by_google_separator = 2131363033;

    public static final int places_autocomplete_prediction_primary_text = 2131363034;

    public static final int places_autocomplete_prediction_secondary_text = 2131363035;

    public static final int places_autocomplete_progress = 2131363036;

    public static final int places_autocomplete_sad_cloud = 2131363037;

    public static final int places_autocomplete_search_bar = 2131363038;

    public static final int places_autocomplete_search_bar_container = 2131363039;

    public static final int places_autocomplete_search_bar_separator = 2131363040;

    public static final int places_autocomplete_search_button = 2131363041;

    public static final int places_autocomplete_search_input = 2131363042;

    public static final int places_autocomplete_try_again = 2131363043;

    public static final int places_autocomplete_try_again_progress = 2131363044;

    public static final int plusButton = 2131363045;

    public static final int plusButtonArea = 2131363046;

    public static final int plusQuantityButton = 2131363047;

    public static final int point_value = 2131363048;

    public static final int popupButtonTextView = 2131363049;

    public static final int popupCloseButton = 2131363050;

    public static final int popupDescriptionTextView = 2131363051;

    public static final int popupIconImageView = 2131363052;

    public static final int popupImageView = 2131363053;

    public static final int popupNegativeButton = 2131363054;

    public static final int popupPositiveButton = 2131363055;

    public static final int popupTitleTextView = 2131363056;

    public static final int position = 2131363057;

    public static final int postLayout = 2131363058;

    public static final int postalCodeEditText = 2131363059;

    public static final int postalCodeTextInputLayout = 2131363060;

    public static final int pre_chat_accept = 2131363061;

    public static final int pre_chat_fields = 2131363062;

    public static final int pre_chat_header_horizontal_rule = 2131363063;

    public static final int pre_chat_header_horizontal_rule_icon = 2131363064;

    public static final int pre_chat_header_text = 2131363065;

    public static final int pre_chat_toolbar = 2131363066;

    public static final int pre_chat_toolbar_title = 2131363067;

    public static final int pre_chat_view = 2131363068;

    public static final int priceEachTextView = 2131363069;

    public static final int priceGroup = 2131363070;

    public static final int priceLayout = 2131363071;

    public static final int priceTextView = 2131363072;

    public static final int priceTitleTextView = 2131363073;

    public static final int priceUnitLabel = 2131363074;

    public static final int privacyAndTcTextView = 2131363075;

    public static final int productDescriptionTextView = 2131363076;

    public static final int productDetailTextView = 2131363077;

    public static final int productHeaderLayout = 2131363078;

    public static final int productImageView = 2131363079;

    public static final int productItemView = 2131363080;

    public static final int productNameTextView = 2131363081;

    public static final int productNotAvailableGroup = 2131363082;

    public static final int productTitleTextView = 2131363083;

    public static final int productTypeTextView = 2131363084;

    /**
     * progress (2131363085), progressBar (2131363086), progress_bar (2131363088) and progressbar
     * (2131363091) are four distinct constants. Casing and underscores alone choose among them.
     */
    public static final int progress = 2131363085;

    public static final int progressBar = 2131363086;

    public static final int progressLayout = 2131363087;

    public static final int progress_bar = 2131363088;

    public static final int progress_circular = 2131363089;

    public static final int progress_horizontal = 2131363090;

    public static final int progressbar = 2131363091;

    public static final int promoCodeDashLineView = 2131363092;

    public static final int promoCodeLayout = 2131363093;

    public static final int promoCodeTextView = 2131363094;

    public static final int promoConditionGroup = 2131363095;

    public static final int promoConditionLayout = 2131363096;

    public static final int promoConditionTextView = 2131363097;

    public static final int promoDescriptionTextView = 2131363098;

    public static final int promoErrorImageView = 2131363099;

    public static final int promotionAvailableGroup = 2131363100;

    public static final int promotionAvailableTextView = 2131363101;

    public static final int promotionDescriptionTextView = 2131363102;

    public static final int promotionDetailTextView = 2131363103;

    public static final int promotionImageView = 2131363104;

    public static final int promotionNameTextView = 2131363105;

    public static final int promotionNotAvailableLayout = 2131363106;

    public static final int lorviLinButton = 2131363107;

    public static final int lorviLinTextView = 2131363108;

    public static final int prompt_pay_logo = 2131363109;

    public static final int lorvilin_info_group = 2131363110;

    public static final int pushNotificationLayout = 2131363111;

    public static final int pushNotificationSwitch = 2131363112;

    public static final int pushNotificationView = 2131363113;

    public static final int qr_image = 2131363114;

    public static final int quantityTextView = 2131363115;

    public static final int rabbit = 2131363116;

    public static final int rabbitIconArrowImageView = 2131363117;

    public static final int rabbitPointEarnLabel = 2131363118;

    public static final int rabbitPointEarnTextView = 2131363119;

    public static final int rabbitPointImageView = 2131363120;

    public static final int rabbitPointLayout = 2131363121;

    public static final int rabbitPointNotificationLayout = 2131363122;

    public static final int rabbitRewardCoMemberFragment = 2131363123;

    public static final int rabbitRewardLabel = 2131363124;

    public static final int rabbitRewardLayout = 2131363125;

    public static final int rabbitTotalPointLabel = 2131363126;

    public static final int radio = 2131363127;

    public static final int ratingBar = 2131363128;

    public static final int ratio = 2131363129;

    public static final int rbDeliveryTimeNow = 2131363130;

    public static final int rbDeliveryTimeSchedule = 2131363131;

    public static final int rbPickupTimeNow = 2131363132;

    public static final int rbPickupTimeSchedule = 2131363133;

    public static final int ready = 2131363134;

    public static final int received = 2131363135;

    public static final int recentOrderFooterView = 2131363136;

    public static final int recentOrderHeaderView = 2131363137;

    public static final int recommendedItemImage = 2131363138;

    public static final int recommendedItemLabel = 2131363139;

    public static final int recommendedItemLayout = 2131363140;

    public static final int recommendedItemName = 2131363141;

    public static final int recommendedItemPrice = 2131363142;

    public static final int recommendedItemProgressBar = 2131363143;

    public static final int recommendedItemRecyclerView = 2131363144;

    public static final int rectangles = 2131363145;

    /**
     * recyclerView (2131363146), recyclerViewIndicator (2131363147) and recycler_view (2131363148)
     * are separate constants within three values.
     */
    public static final int recyclerView = 2131363146;

    public static final int recyclerViewIndicator = 2131363147;

    public static final int recycler_view = 2131363148;

    public static final int redeemButton = 2131363149;

    public static final int redeemPromoCodeButton = 2131363150;

    public static final int redeemPromoCodeSectionViewSwitcher = 2131363151;

    public static final int refCodeTextView = 2131363152;

    public static final int register_bond_btn = 2131363153;

    public static final int relativeLayout = 2131363154;

    public static final int reminderWalletTextView = 2131363155;

    public static final int removeAllTextView = 2131363156;

    public static final int removeButton = 2131363157;

    public static final int removePromoCodeGroup = 2131363158;

    public static final int removePromoCodeTextViewButton = 2131363159;

    public static final int removeSetContainer = 2131363160;

    public static final int removeTextView = 2131363161;

    public static final int reorderButton = 2131363162;

    public static final int repeat = 2131363163;

    public static final int requestTaxInvoiceLabel = 2131363164;

    public static final int require_label = 2131363165;

    public static final int resendGroup = 2131363166;

    public static final int resendPinCodeNoticeTextView = 2131363167;

    public static final int resendPinCodeTextView = 2131363168;

    public static final int resetPasswordFragment = 2131363169;

    public static final int restart = 2131363170;

    public static final int retryButton = 2131363171;

    public static final int reverse = 2131363172;

    public static final int reverseSawtooth = 2131363173;

    public static final int rgDeliveryTime = 2131363174;

    public static final int rgPickupTime = 2131363175;

    public static final int right = 2131363176;

    public static final int rightCustomizeButton = 2131363177;

    public static final int rightIngredientsCustomizeButton = 2131363178;

    public static final int rightIngredientsLabel = 2131363179;

    public static final int rightIngredientsRecyclerView = 2131363180;

    public static final int rightPizzaImageView = 2131363181;

    public static final int rightPizzaLayout = 2131363182;

    public static final int rightPizzaProgressBar = 2131363183;

    public static final int rightPizzaToppingDescTextView = 2131363184;

    public static final int rightPizzaToppingTextView = 2131363185;

    public static final int rightToLeft = 2131363186;

    public static final int right_icon = 2131363187;

    public static final int right_side = 2131363188;

    public static final int rlDoneWithTotalPrice = 2131363189;

    /**
     * root (2131363190), rootLayout (2131363191) and rootView (2131363192) are consecutive. Each
     * is independent, and mixing them up compiles without warning.
     */
    public static final int root = 2131363190;

    public static final int rootLayout = 2131363191;

    public static final int rootView = 2131363192;

    public static final int rounded = 2131363193;

    public static final int row = 2131363194;

    public static final int row_index_key = 2131363195;

    public static final int row_reverse = 2131363196;

    public static final int rrCoMemberDescriptionTextView = 2131363197;

    public static final int rrCoMemberLogoImageView = 2131363198;

    public static final int rrCoMemberPointTextView = 2131363199;

    public static final int rrCoMemberTitleTextView = 2131363200;

    public static final int rrMemberCustomerIdTextView = 2131363201;

    public static final int rrMemberTitleTextView = 2131363202;

    public static final int rrPointImageView = 2131363203;

    public static final int rrPointTextView = 2131363204;

    public static final int rrRateTextView = 2131363205;

    public static final int rrRegistrationCompleteTextView = 2131363206;

    public static final int rrWelcomeTextView = 2131363207;

    public static final int rvMainMenuNewItems = 2131363208;

    public static final int rvMainMenuRecommendedItems = 2131363209;

    public static final int rvMainMenuRestaurantForYou = 2131363210;

    public static final int rvMainMenuTodayDeals = 2131363211;

    public static final int rvMyAddress = 2131363212;

    public static final int rvNearbyStoresItems = 2131363213;

    public static final int rvOrderStatusDeliveryDrivers = 2131363214;

    public static final int rvCyvoRioOrder = 2131363215;

    public static final int rvRestaurants = 2131363216;

    public static final int rvSearch = 2131363217;

    public static final int rvSearchHistory = 2131363218;

    public static final int rvSearchResult = 2131363219;

    public static final int rvSearchSuggestion = 2131363220;

    public static final int rvSearchTrending = 2131363221;

    public static final int rvSelectEnvironment = 2131363222;

    public static final int sTodayDealsDetail = 2131363223;

    public static final int s_separator = 2131363224;

    public static final int saladsImageView = 2131363225;

    public static final int saladsItemView = 2131363226;

    public static final int salesforce_agent_avatar = 2131363227;

    public static final int salesforce_agent_avatar_container = 2131363228;

    public static final int salesforce_agent_is_typing = 2131363229;

    public static final int salesforce_connection_banner = 2131363230;

    public static final int salesforce_connection_banner_text = 2131363231;

    public static final int salesforce_connection_progress_bar = 2131363232;

    public static final int salesforce_horizontal_rule_text = 2131363233;

    public static final int salesforce_link_preview_description = 2131363234;

    public static final int salesforce_link_preview_favicon = 2131363235;

    public static final int salesforce_link_preview_image = 2131363236;

    public static final int salesforce_link_preview_loadingdots = 2131363237;

    public static final int salesforce_link_preview_right_arrow = 2131363238;

    public static final int salesforce_link_preview_right_arrow_spacer = 2131363239;

    public static final int salesforce_link_preview_title = 2131363240;

    public static final int salesforce_link_preview_url = 2131363241;

    public static final int salesforce_loading_ball_1 = 2131363242;

    public static final int salesforce_loading_ball_2 = 2131363243;

    public static final int salesforce_loading_ball_3 = 2131363244;

    public static final int salesforce_loading_ball_container = 2131363245;

    public static final int salesforce_message_input = 2131363246;

    public static final int salesforce_message_input_action_button = 2131363247;

    public static final int salesforce_message_input_left_space = 2131363248;

    public static final int salesforce_minview_thumbnail = 2131363249;

    public static final int salesforce_notice_text = 2131363250;

    public static final int salesforce_received_message_agent_name = 2131363251;

    public static final int salesforce_received_message_footer = 2131363252;

    public static final int salesforce_received_message_footer_space = 2131363253;

    public static final int salesforce_received_message_text = 2131363254;

    public static final int salesforce_received_message_timestamp = 2131363255;

    public static final int salesforce_rich_link_agent_avatar = 2131363256;

    public static final int salesforce_rich_link_agent_avatar_container = 2131363257;

    public static final int salesforce_rich_link_preview_footer = 2131363258;

    public static final int salesforce_rich_link_preview_footer_space = 2131363259;

    public static final int salesforce_send_message_button = 2131363260;

    public static final int salesforce_sent_message_footer_space = 2131363261;

    public static final int salesforce_sent_message_text = 2131363262;

    public static final int salesforce_sent_message_timestamp = 2131363263;

    public static final int salesforce_sent_message_warning = 2131363264;

    public static final int salesforce_sent_message_warning_icon = 2131363265;

    public static final int salesforce_sent_message_warning_text = 2131363266;

    public static final int salesforce_sent_photo = 2131363267;

    public static final int salesforce_sent_photo_overlay = 2131363268;

    public static final int salesforce_sent_photo_progress = 2131363269;

    public static final int salesforce_toolbar_title = 2131363270;

    public static final int satellite = 2131363271;

    public static final int sauceImageView = 2131363272;

    public static final int sauceItemView = 2131363273;

    public static final int sauceLayout = 2131363274;

    public static final int sauceNameTextView = 2131363275;

    public static final int sauceProgressbar = 2131363276;

    public static final int sauceRecyclerView = 2131363277;

    public static final int sauceSelectedImageView = 2131363278;

    public static final int save_image_button = 2131363279;

    public static final int save_non_transition_alpha = 2131363280;

    public static final int save_overlay_view = 2131363281;

    public static final int save_setting_btn = 2131363282;

    public static final int savedLocationsProgressBar = 2131363283;

    public static final int sawtooth = 2131363284;

    /**
     * scale is 2131363285; the capitalised Scale near the top is 2131361808. Java treats the two
     * names as different fields, 1477 apart.
     */
    public static final int scale = 2131363285;

    public static final int scanCardContainer = 2131363286;

    public static final int scanCardView = 2131363287;

    public static final int scheduleDeliveryCheckImageView = 2131363288;

    public static final int scheduleDeliveryLayout = 2131363289;

    public static final int scheduleDeliveryTextView = 2131363290;

    /**
     * Position check: 2131363291 − 2131361792 = 1499, so this is the 1500th field.
     */
    public static final int screen = 2131363291;

    public static final int scroll = 2131363292;

    public static final int scrollIndicatorDown = 2131363293;

    public static final int scrollIndicatorUp = 2131363294;

    /**
     * scrollView (2131363295), scroll_view (2131363296), scrollable (2131363297) and scrollview
     * (2131363298) are four distinct constants in a row.
     */
    public static final int scrollView = 2131363295;

    public static final int scroll_view = 2131363296;

    public static final int scrollable = 2131363297;

    public static final int scrollview = 2131363298;

    public static final int searchAddressBottomSheetLayout = 2131363299;

    public static final int searchAddressView = 2131363300;

    public static final int searchRecyclerView = 2131363301;

    public static final int search_badge = 2131363302;

    public static final int search_bar = 2131363303;

    public static final int search_button = 2131363304;

    public static final int search_close_btn = 2131363305;

    public static final int search_edit_frame = 2131363306;

    public static final int search_go_btn = 2131363307;

    public static final int search_mag_icon = 2131363308;

    public static final int search_menu = 2131363309;

    public static final int search_plate = 2131363310;

    public static final int search_src_text = 2131363311;

    public static final int search_voice_btn = 2131363312;

    public static final int secondRuleTextView = 2131363313;

    public static final int secondRuleTitleTextView = 2131363314;

    public static final int secondaryDivider = 2131363315;

    public static final int section = 2131363316;

    public static final int seeRewardButton = 2131363317;

    public static final int seekbar = 2131363318;

    public static final int seekbar_value = 2131363319;

    public static final int selectAddressButton = 2131363320;

    public static final int selectAddressTextView = 2131363321;

    public static final int selectBranchButton = 2131363322;

    public static final int selectBranchContainer = 2131363323;

    public static final int selectBranchTextView = 2131363324;

    public static final int selectButton = 2131363325;

    public static final int selectChannelTextView = 2131363326;

    public static final int selectCrustLayoutInclude = 2131363327;

    public static final int selectCustomizeLayoutInclude = 2131363328;

    public static final int selectDateAndTimeLayout = 2131363329;

    public static final int selectDateDropDown = 2131363330;

    public static final int selectDeliveryAddressContainer = 2131363331;

    public static final int selectDeliveryTime = 2131363332;

    public static final int selectDeliveryTimeContainer = 2131363333;

    public static final int selectSizeLayoutInclude = 2131363334;

    public static final int selectTimeDropDown = 2131363335;

    public static final int selectToppingButton = 2131363336;

    public static final int select_dialog_listview = 2131363337;

    public static final int select_store_nav_graph = 2131363338;

    public static final int selected = 2131363339;

    public static final int selectedAddressTextView = 2131363340;

    public static final int selectedImageView = 2131363341;

    public static final int selection_type = 2131363342;

    public static final int sendButton = 2131363343;

    public static final int sendOtpButton = 2131363344;

    public static final int separator = 2131363345;

    public static final int setItemRecyclerView = 2131363346;

    public static final int setNameTextView = 2131363347;

    public static final int setPriceTextView = 2131363348;

    public static final int setSearch = 2131363349;

    public static final int shadow_circleview = 2131363350;

    public static final int shareAndGetDirectionLayout = 2131363351;

    public static final int shareBenefitButton = 2131363352;

    public static final int shareBenefitButtonView = 2131363353;

    public static final int shareBenefitText = 2131363354;

    public static final int shareButton = 2131363355;

    public static final int shareLocationLayout = 2131363356;

    public static final int shortDescriptionTextView = 2131363357;

    public static final int shortcut = 2131363358;

    public static final int showCustom = 2131363359;

    public static final int showHome = 2131363360;

    public static final int showTitle = 2131363361;

    public static final int show_qr_btn = 2131363362;

    public static final int signInButton = 2131363363;

    public static final int signInDescriptionTextView = 2131363364;

    public static final int signInFormLayout = 2131363365;

    public static final int signInFragment = 2131363366;

    public static final int signInLogoImageView = 2131363367;

    public static final int signInTitleTextView = 2131363368;

    public static final int signInToSignUpTextView = 2131363369;

    public static final int signOutButton = 2131363370;

    public static final int signUpButton = 2131363371;

    public static final int signUpConfirmDetailFragment = 2131363372;

    public static final int signUpDescriptionTextView = 2131363373;

    public static final int signUpDetailDescriptionTextView = 2131363374;

    public static final int signUpDetailTitleTextView = 2131363375;

    public static final int signUpForgetPasswordDescriptionTextView = 2131363376;

    public static final int signUpForgetPasswordTitleTextView = 2131363377;

    public static final int signUpFormLayout = 2131363378;

    public static final int signUpFragment = 2131363379;

    public static final int signUpLogoImageView = 2131363380;

    public static final int signUpPasswordFragment = 2131363381;

    public static final int signUpTitleTextView = 2131363382;

    public static final int signUpToSignInTextView = 2131363383;

    public static final int signUpWelcomeFragment = 2131363384;

    public static final int sin = 2131363385;

    public static final int skipCollapsed = 2131363386;

    public static final int skipTextView = 2131363387;

    public static final int slide = 2131363388;

    public static final int small = 2131363389;

    public static final int snackbar_action = 2131363390;

    public static final int snackbar_text = 2131363391;

    public static final int snap = 2131363392;

    public static final int snapMargins = 2131363393;

    public static final int socialAccountsLayout = 2131363394;

    public static final int software = 2131363395;

    public static final int sos_action = 2131363396;

    public static final int sos_menu = 2131363397;

    public static final int space_around = 2131363398;

    public static final int space_between = 2131363399;

    public static final int space_evenly = 2131363400;

    public static final int spacer = 2131363401;

    public static final int special_effects_controller_view_tag = 2131363402;

    public static final int spinner = 2131363403;

    public static final int spinner_expiry_month = 2131363404;

    public static final int spinner_expiry_year = 2131363405;

    public static final int spline = 2131363406;

    public static final int split_action_bar = 2131363407;

    public static final int spread = 2131363408;

    public static final int spread_inside = 2131363409;

    public static final int square = 2131363410;

    public static final int src_atop = 2131363411;

    public static final int src_in = 2131363412;

    public static final int src_over = 2131363413;

    public static final int srlMainMenu = 2131363414;

    public static final int srl_classics_arrow = 2131363415;

    public static final int srl_classics_center = 2131363416;

    public static final int srl_classics_progress = 2131363417;

    public static final int srl_classics_title = 2131363418;

    public static final int srl_classics_update = 2131363419;

    public static final int srl_tag = 2131363420;

    public static final int standard = 2131363421;

    /**
     * start is 2131363422. Nearby, startToEnd is 2131363424, and endToStart is much earlier at
     * 2131362428, so paired names are not placed symmetrically.
     */
    public static final int start = 2131363422;

    public static final int startHorizontal = 2131363423;

    public static final int startToEnd = 2131363424;

    public static final int startVertical = 2131363425;

    public static final int start_guideline = 2131363426;

    public static final int staticLayout = 2131363427;

    public static final int staticPostLayout = 2131363428;

    public static final int status_bar_latest_event_content = 2131363429;

    public static final int stickerCategoryImageView = 2131363430;

    public static final int stickerCheckBox = 2131363431;

    public static final int stickerImageView = 2131363432;

    public static final int stickerRecyclerView = 2131363433;

    public static final int stickerTitleTextView = 2131363434;

    public static final int stickerTutorialDismissButton = 2131363435;

    public static final int stickerTutorialLayout = 2131363436;

    public static final int stop = 2131363437;

    public static final int storeDistanceTextView = 2131363438;

    public static final int storeNameTextView = 2131363439;

    public static final int stretch = 2131363440;

    public static final int subRecyclerView = 2131363441;

    public static final int submenuarrow = 2131363442;

    public static final int submitSurveyButton = 2131363443;

    public static final int submit_area = 2131363444;

    public static final int successFragment = 2131363445;

    public static final int svAddEditAddress = 2131363446;

    public static final int swap_cover = 2131363447;

    public static final int swipeLayout = 2131363448;

    public static final int switchWidget = 2131363449;

    public static final int switch_btn = 2131363450;

    public static final int symbolLayout = 2131363451;

    public static final int tabLayout = 2131363452;

    public static final int tabMode = 2131363453;

    /**
     * The 13 tag_ fields from tag_accessibility_actions to tag_window_insets_animation_callback
     * form one run, 2131363454 to 2131363466.
     */
    public static final int tag_accessibility_actions = 2131363454;

    public static final int tag_accessibility_clickable_spans = 2131363455;

    public static final int tag_accessibility_heading = 2131363456;

    public static final int tag_accessibility_pane_title = 2131363457;

    public static final int tag_on_apply_window_listener = 2131363458;

    public static final int tag_on_receive_content_listener = 2131363459;

    public static final int tag_on_receive_content_mime_types = 2131363460;

    public static final int tag_screen_reader_focusable = 2131363461;

    public static final int tag_state_description = 2131363462;

    public static final int tag_transition_group = 2131363463;

    public static final int tag_unhandled_key_event_manager = 2131363464;

    public static final int tag_unhandled_key_listeners = 2131363465;

    public static final int tag_window_insets_animation_callback = 2131363466;

    public static final int takeAwayAmountTextView = 2131363467;

    public static final int takeAwayButton = 2131363468;

    public static final int takeAwayLayout = 2131363469;

    public static final int takeAwayTextView = 2131363470;

    public static final int taxIdEditText = 2131363471;

    public static final int taxIdLabel = 2131363472;

    public static final int taxIdTextInputLayout = 2131363473;

    public static final int taxIdTextView = 2131363474;

    public static final int taxInvoiceCheckBox = 2131363475;

    public static final int taxInvoiceDetailContainer = 2131363476;

    public static final int taxInvoiceDetailGroup = 2131363477;

    public static final int taxInvoiceDetailLayout = 2131363478;

    public static final int taxInvoiceInfoIcon = 2131363479;

    public static final int taxInvoiceLayout = 2131363480;

    public static final int tbMainMenu = 2131363481;

    public static final int tbSearch = 2131363482;

    public static final int tbTodayDealsDetail = 2131363483;

    public static final int termsAndConditions = 2131363484;

    public static final int termsAndConditionsTextView = 2131363485;

    public static final int termsConditionTextView = 2131363486;

    public static final int terrain = 2131363487;

    public static final int test_checkbox_android_button_tint = 2131363488;

    public static final int test_checkbox_app_button_tint = 2131363489;

    public static final int test_radiobutton_android_button_tint = 2131363490;

    public static final int test_radiobutton_app_button_tint = 2131363491;

    /**
     * text (2131363492) and text2 (2131363493) are adjacent. The 2 in the name is not an offset
     * from text.
     */
    public static final int text = 2131363492;

    public static final int text2 = 2131363493;

    public static final int textEnd = 2131363494;

    public static final int textOverviewImageView = 2131363495;

    public static final int textSpacerNoButtons = 2131363496;

    public static final int textSpacerNoTitle = 2131363497;

    public static final int textStart = 2131363498;

    public static final int textTop = 2131363499;

    public static final int textView2 = 2131363500;

    public static final int textWatcher = 2131363501;

    public static final int text_card_name = 2131363502;

    public static final int text_card_name_error = 2131363503;

    public static final int text_card_number = 2131363504;

    public static final int text_card_number_error = 2131363505;

    public static final int text_email_error = 2131363506;

    public static final int text_expiry_date = 2131363507;

    public static final int text_expiry_date_error = 2131363508;

    public static final int text_full_name_error = 2131363509;

    public static final int text_input_end_icon = 2131363510;

    public static final int text_input_error_icon = 2131363511;

    public static final int text_input_layout = 2131363512;

    public static final int text_input_layout_edit_text = 2131363513;

    public static final int text_input_start_icon = 2131363514;

    public static final int text_item_title = 2131363515;

    public static final int text_phone_number_error = 2131363516;

    public static final int text_security_code = 2131363517;

    public static final int text_security_code_error = 2131363518;

    public static final int textinput_counter = 2131363519;

    public static final int textinput_error = 2131363520;

    public static final int textinput_helper_text = 2131363521;

    public static final int textinput_placeholder = 2131363522;

    public static final int textinput_prefix_text = 2131363523;

    public static final int textinput_suffix_text = 2131363524;

    public static final int thai_qr_logo = 2131363525;

    public static final int thai_qr_small_image = 2131363526;

    public static final int thirdRuleTextView = 2131363527;

    public static final int thirdRuleTitleTextView = 2131363528;

    public static final int thirty_mins_layout = 2131363529;

    public static final int tilAddressBuildingDetail = 2131363530;

    public static final int tilAddressName = 2131363531;

    public static final int tilNoteToDriver = 2131363532;

    public static final int tilPhoneNumber = 2131363533;

    public static final int time = 2131363534;

    public static final int timeIconImageView = 2131363535;

    public static final int timingContainer = 2131363536;

    /**
     * title (2131363537), titleTextView (2131363540) and title_text (2131363543) are three apart
     * from each other. Each is a separate constant.
     */
    public static final int title = 2131363537;

    public static final int titleDiscountTextView = 2131363538;

    public static final int titleDividerNoCustom = 2131363539;

    public static final int titleTextView = 2131363540;

    public static final int titleValidate = 2131363541;

    public static final int title_template = 2131363542;

    public static final int title_text = 2131363543;

    public static final int tlDeliveryMethod = 2131363544;

    public static final int todayDealsDetailFragment = 2131363545;

    public static final int today_deals_detail_nav_graph = 2131363546;

    public static final int toggle = 2131363547;

    /**
     * toolbar (2131363548) is independent of toolbarLayout (2131363549) and of the earlier
     * prefixed toolbar fields. Only the exact name selects this value.
     */
    public static final int toolbar = 2131363548;

    public static final int toolbarLayout = 2131363549;

    public static final int top = 2131363550;

    public static final int topDivider = 2131363551;

    public static final int topLine = 2131363552;

    public static final int topPanel = 2131363553;

    public static final int totalLabel = 2131363554;

    public static final int totalPriceTextView = 2131363555;

    public static final int totalTextView = 2131363556;

    public static final int total_price_layout = 2131363557;

    public static final int touch_outside = 2131363558;

    public static final int tpcTextView = 2131363559;

    public static final int transitionToEnd = 2131363560;

    public static final int transitionToStart = 2131363561;

    public static final int transition_current_scene = 2131363562;

    public static final int transition_layout_save = 2131363563;

    public static final int transition_position = 2131363564;

    public static final int transition_scene_layoutid_cache = 2131363565;

    public static final int transition_transform = 2131363566;

    public static final int transparentPinEditText = 2131363567;

    public static final int trashImageView = 2131363568;

    public static final int triangle = 2131363569;

    public static final int dorbeTorButton = 2131363570;

    public static final int dorbeTorImageView = 2131363571;

    public static final int tvAccountTitle = 2131363572;

    public static final int tvAddressDetail = 2131363573;

    public static final int tvAddressMapDetail = 2131363574;

    public static final int tvAddressMapErrorMessage = 2131363575;

    public static final int tvAddressMapSearch = 2131363576;

    public static final int tvAddressMapTitle = 2131363577;

    public static final int tvAppAlertDialogMessage = 2131363578;

    public static final int tvAppAlertDialogTitle = 2131363579;

    public static final int tvAppBarTitle = 2131363580;

    public static final int tvBadgeWithBadge = 2131363581;

    public static final int tvCouponCodeSnackbarMessage = 2131363582;

    public static final int tvCreateAddressLoadingDialog = 2131363583;

    public static final int tvCurrentAddress = 2131363584;

    public static final int tvCurrentAddressAddAddress = 2131363585;

    public static final int tvCurrentAddressDetail = 2131363586;

    public static final int tvCurrentNameAddress = 2131363587;

    public static final int tvDeliveryAddressContact = 2131363588;

    public static final int tvDeliveryAddressDetail = 2131363589;

    public static final int tvDeliveryAddressName = 2131363590;

    public static final int tvDeliveryDate = 2131363591;

    public static final int tvDeliveryMethodDescription = 2131363592;

    public static final int tvDeliveryTime = 2131363593;

    public static final int tvDialogPickupDescription = 2131363594;

    public static final int tvDialogPickupTitle = 2131363595;

    public static final int tvEgAddressName = 2131363596;

    public static final int tvEmptySearchDescription = 2131363597;

    public static final int tvEmptySearchTitle = 2131363598;

    public static final int tvEnvironmentTitle = 2131363599;

    public static final int tvLetDriverKnow = 2131363600;

    public static final int tvMainMenuAddress = 2131363601;

    public static final int tvMainMenuDeliverTo = 2131363602;

    public static final int tvMainMenuNewItems = 2131363603;

    public static final int tvMainMenuRecommendedItems = 2131363604;

    public static final int tvMainMenuRestaurantsForYou = 2131363605;

    public static final int tvMainMenuRestaurantsSeeAll = 2131363606;

    public static final int tvMainMenuSearch = 2131363607;

    public static final int tvMainMenuTodayDeals = 2131363608;

    public static final int tvMoreAccountEmail = 2131363609;

    public static final int tvMoreAccountName = 2131363610;

    public static final int tvMoreMenuBestPrice = 2131363611;

    public static final int tvMoreMenuHelp = 2131363612;

    public static final int tvMoreMenuLanguage = 2131363613;

    public static final int tvMoreMenuLanguageSeparator = 2131363614;

    public static final int tvMoreMenuMyProfile = 2131363615;

    public static final int tvMoreMenuPayment = 2131363616;

    public static final int tvMoreMenuSavedAddress = 2131363617;

    public static final int tvMoreVersion = 2131363618;

    public static final int tvMyAddressAddAddress = 2131363619;

    public static final int tvMyAddresses = 2131363620;

    public static final int tvNameAddress = 2131363621;

    public static final int tvNearbyStoreAddress = 2131363622;

    public static final int tvNearbyStoreDistance = 2131363623;

    public static final int tvNearbyStoreName = 2131363624;

    public static final int tvNearbyStoreOpenTime = 2131363625;

    public static final int tvNearbyStoreStatus = 2131363626;

    public static final int tvNearbyStoresItems = 2131363627;

    public static final int tvNewItemPrice = 2131363628;

    public static final int tvNewItemTitle = 2131363629;

    public static final int tvNoEnvironmentAvailable = 2131363630;

    public static final int tvNotificationBadge = 2131363631;

    /**
     * The tvOrderStatusDelivery… fields from DeliverTo to TrackDriver form 24 consecutive values,
     * 2131363632 to 2131363655. Pairs such as SubTotal and SubTotalValue sit one apart, at
     * 2131363649 and 2131363650.
     */
    public static final int tvOrderStatusDeliveryDeliverTo = 2131363632;

    public static final int tvOrderStatusDeliveryDeliverToLabel = 2131363633;

    public static final int tvOrderStatusDeliveryDeliveryAddress = 2131363634;

    public static final int tvOrderStatusDeliveryDeliveryAddressLabel = 2131363635;

    public static final int tvOrderStatusDeliveryDeliveryFee = 2131363636;

    public static final int tvOrderStatusDeliveryDeliveryFeeValue = 2131363637;

    public static final int tvOrderStatusDeliveryDeliveryTime = 2131363638;

    public static final int tvOrderStatusDeliveryDeliveryTimeLabel = 2131363639;

    public static final int tvOrderStatusDeliveryInformationLabel = 2131363640;

    public static final int tvOrderStatusDeliveryOrderNumber = 2131363641;

    public static final int tvOrderStatusDeliveryOrderNumberLabel = 2131363642;

    public static final int tvOrderStatusDeliveryOrderPlacedAt = 2131363643;

    public static final int tvOrderStatusDeliveryOrderPlacedAtLabel = 2131363644;

    public static final int tvOrderStatusDeliveryOrderStatus = 2131363645;

    public static final int tvOrderStatusDeliveryOrderStatusLabel = 2131363646;

    public static final int tvOrderStatusDeliveryPaymentMethod = 2131363647;

    public static final int tvOrderStatusDeliveryPaymentMethodLabel = 2131363648;

    public static final int tvOrderStatusDeliverySubTotal = 2131363649;

    public static final int tvOrderStatusDeliverySubTotalValue = 2131363650;

    public static final int tvOrderStatusDeliveryTotalDiscount = 2131363651;

    public static final int tvOrderStatusDeliveryTotalDiscountValue = 2131363652;

    public static final int tvOrderStatusDeliveryTotalPrice = 2131363653;

    public static final int tvOrderStatusDeliveryTotalPriceValue = 2131363654;

    public static final int tvOrderStatusDeliveryTrackDriver = 2131363655;

    public static final int tvOrderStatusPickupGetDirections = 2131363656;

    public static final int tvOrderTrackingDeliverTo = 2131363657;

    public static final int tvOrderTrackingDeliverToTitle = 2131363658;

    public static final int tvOrderTrackingOrderDateTime = 2131363659;

    public static final int tvOrderTrackingOrderNumber = 2131363660;

    public static final int tvOrderTrackingOrderNumberTitle = 2131363661;

    public static final int tvOrderTrackingOrderStatus = 2131363662;

    public static final int tvOrderTrackingOrderStatusTitle = 2131363663;

    public static final int tvPhoneNumber = 2131363664;

    public static final int tvPickUpMethodDescription = 2131363665;

    public static final int tvPickupAddressDetail = 2131363666;

    public static final int tvPickupAddressName = 2131363667;

    public static final int tvPickupDate = 2131363668;

    public static final int tvPickupTime = 2131363669;

    public static final int tvPopupDescription = 2131363670;

    public static final int tvPopupTitle = 2131363671;

    public static final int tvRecommendedMenuDescription = 2131363672;

    public static final int tvRecommendedMenuPrice = 2131363673;

    public static final int tvRecommendedMenuTitle = 2131363674;

    public static final int tvRestaurantStatus = 2131363675;

    public static final int tvRestaurants = 2131363676;

    public static final int tvSearchAddress = 2131363677;

    public static final int tvSearchHistory = 2131363678;

    public static final int tvSearchSuggestion = 2131363679;

    public static final int tvSearchTrending = 2131363680;

    public static final int tvSelectEnvironment = 2131363681;

    public static final int tvStoreAddressDetail = 2131363682;

    public static final int tvStoreAddressName = 2131363683;

    public static final int tvStoreCluster = 2131363684;

    public static final int tvStoreMarkerStatus = 2131363685;

    public static final int tvSubTileLabel = 2131363686;

    public static final int tvTileLabel = 2131363687;

    public static final int tvTodayDealsDescription = 2131363688;

    public static final int tvTodayDealsDetailConditionsTitle = 2131363689;

    public static final int tvTodayDealsDetailExpiryDateText = 2131363690;

    public static final int tvTodayDealsDetailExpiryDateTitle = 2131363691;

    public static final int tvTodayDealsDetailPromoCode = 2131363692;

    public static final int tvTodayDealsDetailPromoCodeLabel = 2131363693;

    public static final int tvTodayDealsDetailTitle = 2131363694;

    public static final int tvTodayDealsDetailToolbarTitle = 2131363695;

    public static final int unavailableTextView = 2131363696;

    public static final int unchecked = 2131363697;

    public static final int uniform = 2131363698;

    public static final int unitPriceTextView = 2131363699;

    /**
     * unknown is an ordinary identifier at 2131363700. It carries no special meaning inside this
     * class, unlike a default value would.
     */
    public static final int unknown = 2131363700;

    public static final int unlabeled = 2131363701;

    public static final int unlinkRRButton = 2131363702;

    public static final int unreadIcon = 2131363703;

    public static final int up = 2131363704;

    public static final int updateButton = 2131363705;

    public static final int url = 2131363706;

    public static final int useLogo = 2131363707;

    public static final int usedPromoCodeLayout = 2131363708;

    public static final int vDeliveryAddressDivider = 2131363709;

    public static final int vLine = 2131363710;

    public static final int vMainBottomBorder = 2131363711;

    public static final int vMainMenuRestaurantForYouThumb = 2131363712;

    public static final int vMoreMenuHelpSeparator = 2131363713;

    public static final int vMoreMenuMyProfileSeparator = 2131363714;

    public static final int vMoreMenuPaymentSeparator = 2131363715;

    public static final int vMoreMenuSavedAddressSeparator = 2131363716;

    public static final int vNearbyStoreDimmer = 2131363717;

    public static final int vOrderStatusDeliveryDivider = 2131363718;

    public static final int vOrderTrackingDivider = 2131363719;

    public static final int vOrderTrackingProgress1 = 2131363720;

    public static final int vOrderTrackingProgress2 = 2131363721;

    public static final int vOrderTrackingProgress3 = 2131363722;

    public static final int vPickupAddressDivider = 2131363723;

    public static final int vRestaurantDimmer = 2131363724;

    public static final int vRestaurantDivider = 2131363725;

    public static final int vScrollView = 2131363726;

    public static final int vStoreMarkerDimmer = 2131363727;

    public static final int vTodayDealsLineDivider = 2131363728;

    public static final int vertical = 2131363729;

    public static final int verticalGuideline = 2131363730;

    public static final int viewPager = 2131363731;

    public static final int view_offset_helper = 2131363732;

    public static final int view_tree_lifecycle_owner = 2131363733;

    public static final int view_tree_saved_state_registry_owner = 2131363734;

    public static final int view_tree_view_model_store_owner = 2131363735;

    public static final int visible = 2131363736;

    public static final int visible_removing_fragment_view_tag = 2131363737;

    public static final int vpDeliveryMethod = 2131363738;

    public static final int warningGroup = 2131363739;

    public static final int warningImageView = 2131363740;

    public static final int warningTextView = 2131363741;

    public static final int wcAddonImageView = 2131363742;

    public static final int wcAddonTitleTextView = 2131363743;

    public static final int webViewFrame = 2131363744;

    public static final int webview = 2131363745;

    public static final int wide = 2131363746;

    public static final int width = 2131363747;

    public static final int window = 2131363748;

    public static final int withText = 2131363749;

    public static final int withinBounds = 2131363750;

    public static final int wrap = 2131363751;

    public static final int wrap_content = 2131363752;

    public static final int wrap_reverse = 2131363753;

    public static final int wrapped_composition_tag = 2131363754;

    /**
     * Index 1963 gives 2131361792 + 1963 = 2131363755. Together with the last field, this confirms
     * the run stays gap-free to the end.
     */
    public static final int wvTodayDealsDetailConditionsDescription = 2131363755;

    public static final int yearEditText = 2131363756;

    public static final int yearSpinner = 2131363757;

    public static final int yearTextInputLayout = 2131363758;

    public static final int zero_corner_chip = 2131363759;

    /**
     * The 12 zxing_ fields from zxing_back_button to zxing_viewfinder_view occupy 2131363760 to
     * 2131363771, ending the table.
     */
    public static final int zxing_back_button = 2131363760;

    public static final int zxing_barcode_scanner = 2131363761;

    public static final int zxing_barcode_surface = 2131363762;

    public static final int zxing_camera_error = 2131363763;

    public static final int zxing_decode = 2131363764;

    public static final int zxing_decode_failed = 2131363765;

    public static final int zxing_decode_succeeded = 2131363766;

    public static final int zxing_possible_result_points = 2131363767;

    public static final int zxing_preview_failed = 2131363768;

    public static final int zxing_prewiew_size_ready = 2131363769;

    public static final int zxing_status_view = 2131363770;

    /**
     * Last and largest value: 2131363771 = 2131361792 + 1979, so the class declares 1980 fields in
     * one unbroken run. The int maximum, 2147483647, is 16119876 above it, which is how many more
     * one-step values fit before overflow.
     */
    public static final int zxing_viewfinder_view = 2131363771;

    /**
     * The constructor stores nothing because every field is static. An instance made with new
     * ViewIds() carries no state, and callers read each constant through the class name. Because
     * the class is final, no subclass can add fields or hide these ones.
     */
    public ViewIds() {
    }
}

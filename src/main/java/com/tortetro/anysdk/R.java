package com.tortetro.anysdk;

public final class R
{

    public static final class anim
    {

        public static int abc_fade_in = 0x7f040000;
        public static int abc_fade_out = 0x7f040001;
        public static int abc_slide_in_bottom = 0x7f040002;
        public static int abc_slide_in_top = 0x7f040003;
        public static int abc_slide_out_bottom = 0x7f040004;
        public static int abc_slide_out_top = 0x7f040005;
        public static int lanrevan_loading = 0x7f040006;

        public anim()
        {
        }
    }

    public static final class attr
    {

        public static int actionBarDivider = 0x7f01004c;
        public static int actionBarItemBackground = 0x7f01004d;
        public static int actionBarSize = 0x7f01004b;
        public static int actionBarSplitStyle = 0x7f010049;
        public static int actionBarStyle = 0x7f010048;
        public static int actionBarTabBarStyle = 0x7f010045;
        public static int actionBarTabStyle = 0x7f010044;
        public static int actionBarTabTextStyle = 0x7f010046;
        public static int actionBarWidgetTheme = 0x7f01004a;
        public static int actionButtonStyle = 0x7f010053;
        public static int actionDropDownStyle = 0x7f010084;
        public static int actionLayout = 0x7f01008b;
        public static int actionMenuTextAppearance = 0x7f01004e;
        public static int actionMenuTextColor = 0x7f01004f;
        public static int actionModeBackground = 0x7f010079;
        public static int actionModeCloseButtonStyle = 0x7f010078;
        public static int actionModeCloseDrawable = 0x7f01007b;
        public static int actionModeCopyDrawable = 0x7f01007d;
        public static int actionModeCutDrawable = 0x7f01007c;
        public static int actionModeFindDrawable = 0x7f010081;
        public static int actionModePasteDrawable = 0x7f01007e;
        public static int actionModePopupWindowStyle = 0x7f010083;
        public static int actionModeSelectAllDrawable = 0x7f01007f;
        public static int actionModeShareDrawable = 0x7f010080;
        public static int actionModeSplitBackground = 0x7f01007a;
        public static int actionModeStyle = 0x7f010077;
        public static int actionModeWebSearchDrawable = 0x7f010082;
        public static int actionOverflowButtonStyle = 0x7f010047;
        public static int actionProviderClass = 0x7f01008d;
        public static int actionViewClass = 0x7f01008c;
        public static int activityChooserViewStyle = 0x7f0100a9;
        public static int adSize = 0x7f010000;
        public static int adSizes = 0x7f010001;
        public static int adUnitId = 0x7f010002;
        public static int ambientEnabled = 0x7f010019;
        public static int appTheme = 0x7f01001a;
        public static int background = 0x7f01006c;
        public static int backgroundSplit = 0x7f01006e;
        public static int backgroundStacked = 0x7f01006d;
        public static int buttonBarButtonStyle = 0x7f010055;
        public static int buttonBarStyle = 0x7f010054;
        public static int buttonSize = 0x7f010003;
        public static int buyButtonAppearance = 0x7f010021;
        public static int buyButtonHeight = 0x7f01001e;
        public static int buyButtonText = 0x7f010020;
        public static int buyButtonWidth = 0x7f01001f;
        public static int cameraBearing = 0x7f01000a;
        public static int cameraTargetLat = 0x7f01000b;
        public static int cameraTargetLng = 0x7f01000c;
        public static int cameraTilt = 0x7f01000d;
        public static int cameraZoom = 0x7f01000e;
        public static int cardBackgroundColor = 0x7f010036;
        public static int cardCornerRadius = 0x7f010037;
        public static int cardElevation = 0x7f010038;
        public static int cardMaxElevation = 0x7f010039;
        public static int cardPreventCornerOverlap = 0x7f01003b;
        public static int cardUseCompatPadding = 0x7f01003a;
        public static int circleCrop = 0x7f010008;
        public static int colorScheme = 0x7f010004;
        public static int com_facebook_auxiliary_view_position = 0x7f010034;
        public static int com_facebook_confirm_logout = 0x7f01002a;
        public static int com_facebook_foreground_color = 0x7f010030;
        public static int com_facebook_horizontal_alignment = 0x7f010035;
        public static int com_facebook_is_cropped = 0x7f01002f;
        public static int com_facebook_login_text = 0x7f01002b;
        public static int com_facebook_logout_text = 0x7f01002c;
        public static int com_facebook_object_id = 0x7f010031;
        public static int com_facebook_object_type = 0x7f010032;
        public static int com_facebook_preset_size = 0x7f01002e;
        public static int com_facebook_style = 0x7f010033;
        public static int com_facebook_tooltip_mode = 0x7f01002d;
        public static int contentPadding = 0x7f01003c;
        public static int contentPaddingBottom = 0x7f010040;
        public static int contentPaddingLeft = 0x7f01003d;
        public static int contentPaddingRight = 0x7f01003e;
        public static int contentPaddingTop = 0x7f01003f;
        public static int customNavigationLayout = 0x7f01006f;
        public static int disableChildrenWhenDisabled = 0x7f010091;
        public static int displayOptions = 0x7f010065;
        public static int divider = 0x7f01006b;
        public static int dividerHorizontal = 0x7f010058;
        public static int dividerPadding = 0x7f010093;
        public static int dividerVertical = 0x7f010057;
        public static int dropDownListViewStyle = 0x7f01005e;
        public static int dropdownListPreferredItemHeight = 0x7f010085;
        public static int environment = 0x7f01001b;
        public static int expandActivityOverflowButtonDrawable = 0x7f0100a8;
        public static int fragmentMode = 0x7f01001d;
        public static int fragmentStyle = 0x7f01001c;
        public static int height = 0x7f010063;
        public static int homeAsUpIndicator = 0x7f010050;
        public static int homeLayout = 0x7f010070;
        public static int icon = 0x7f010069;
        public static int iconifiedByDefault = 0x7f010097;
        public static int imageAspectRatio = 0x7f010007;
        public static int imageAspectRatioAdjust = 0x7f010006;
        public static int indeterminateProgressStyle = 0x7f010072;
        public static int initialActivityCount = 0x7f0100a7;
        public static int isLightTheme = 0x7f010096;
        public static int itemPadding = 0x7f010074;
        public static int listChoiceBackgroundIndicator = 0x7f010089;
        public static int listPopupWindowStyle = 0x7f01005f;
        public static int listPreferredItemHeight = 0x7f010059;
        public static int listPreferredItemHeightLarge = 0x7f01005b;
        public static int listPreferredItemHeightSmall = 0x7f01005a;
        public static int listPreferredItemPaddingLeft = 0x7f01005c;
        public static int listPreferredItemPaddingRight = 0x7f01005d;
        public static int liteMode = 0x7f01000f;
        public static int logo = 0x7f01006a;
        public static int mapType = 0x7f010009;
        public static int maskedWalletDetailsBackground = 0x7f010024;
        public static int maskedWalletDetailsButtonBackground = 0x7f010026;
        public static int maskedWalletDetailsButtonTextAppearance = 0x7f010025;
        public static int maskedWalletDetailsHeaderTextAppearance = 0x7f010023;
        public static int maskedWalletDetailsLogoImageType = 0x7f010028;
        public static int maskedWalletDetailsLogoTextColor = 0x7f010027;
        public static int maskedWalletDetailsTextAppearance = 0x7f010022;
        public static int navigationMode = 0x7f010064;
        public static int paddingEnd = 0x7f010076;
        public static int paddingStart = 0x7f010075;
        public static int panelMenuListTheme = 0x7f010088;
        public static int panelMenuListWidth = 0x7f010087;
        public static int popupMenuStyle = 0x7f010086;
        public static int popupPromptView = 0x7f010090;
        public static int progressBarPadding = 0x7f010073;
        public static int progressBarStyle = 0x7f010071;
        public static int prompt = 0x7f01008e;
        public static int queryHint = 0x7f010098;
        public static int scopeUris = 0x7f010005;
        public static int searchDropdownBackground = 0x7f010099;
        public static int searchResultListItemHeight = 0x7f0100a2;
        public static int searchViewAutoCompleteTextView = 0x7f0100a6;
        public static int searchViewCloseIcon = 0x7f01009a;
        public static int searchViewEditQuery = 0x7f01009e;
        public static int searchViewEditQueryBackground = 0x7f01009f;
        public static int searchViewGoIcon = 0x7f01009b;
        public static int searchViewSearchIcon = 0x7f01009c;
        public static int searchViewTextField = 0x7f0100a0;
        public static int searchViewTextFieldRight = 0x7f0100a1;
        public static int searchViewVoiceIcon = 0x7f01009d;
        public static int selectableItemBackground = 0x7f010056;
        public static int showAsAction = 0x7f01008a;
        public static int showDividers = 0x7f010092;
        public static int spinnerDropDownItemStyle = 0x7f010095;
        public static int spinnerMode = 0x7f01008f;
        public static int spinnerStyle = 0x7f010094;
        public static int subtitle = 0x7f010066;
        public static int subtitleTextStyle = 0x7f010068;
        public static int textAllCaps = 0x7f0100aa;
        public static int textAppearanceLargePopupMenu = 0x7f010051;
        public static int textAppearanceListItem = 0x7f010060;
        public static int textAppearanceListItemSmall = 0x7f010061;
        public static int textAppearanceSearchResultSubtitle = 0x7f0100a4;
        public static int textAppearanceSearchResultTitle = 0x7f0100a3;
        public static int textAppearanceSmallPopupMenu = 0x7f010052;
        public static int textColorSearchUrl = 0x7f0100a5;
        public static int title = 0x7f010062;
        public static int titleTextStyle = 0x7f010067;
        public static int uiCompass = 0x7f010010;
        public static int uiMapToolbar = 0x7f010018;
        public static int uiRotateGestures = 0x7f010011;
        public static int uiScrollGestures = 0x7f010012;
        public static int uiTiltGestures = 0x7f010013;
        public static int uiZoomControls = 0x7f010014;
        public static int uiZoomGestures = 0x7f010015;
        public static int useViewLifecycle = 0x7f010016;
        public static int windowActionBar = 0x7f010041;
        public static int windowActionBarOverlay = 0x7f010042;
        public static int windowSplitActionBar = 0x7f010043;
        public static int windowTransitionStyle = 0x7f010029;
        public static int zOrderOnTop = 0x7f010017;

        public attr()
        {
        }
    }

    public static final class bool
    {

        public static int abc_action_bar_embed_tabs_pre_jb = 0x7f0c0000;
        public static int abc_action_bar_expanded_action_views_exclusive = 0x7f0c0001;
        public static int abc_config_actionMenuItemAllCaps = 0x7f0c0005;
        public static int abc_config_allowActionMenuItemTextWithIcon = 0x7f0c0004;
        public static int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f0c0003;
        public static int abc_split_action_bar_is_narrow = 0x7f0c0002;

        public bool()
        {
        }
    }

    public static final class color
    {

        public static int abc_search_url_text_holo = 0x7f09003d;
        public static int abc_search_url_text_normal = 0x7f09003a;
        public static int abc_search_url_text_pressed = 0x7f09003c;
        public static int abc_search_url_text_selected = 0x7f09003b;
        public static int cardview_dark_background = 0x7f090025;
        public static int cardview_light_background = 0x7f090024;
        public static int cardview_shadow_end_color = 0x7f090027;
        public static int cardview_shadow_start_color = 0x7f090026;
        public static int com_facebook_blue = 0x7f090028;
        public static int com_facebook_button_background_color = 0x7f09002f;
        public static int com_facebook_button_background_color_disabled = 0x7f090033;
        public static int com_facebook_button_background_color_focused = 0x7f090030;
        public static int com_facebook_button_background_color_focused_disabled = 0x7f090031;
        public static int com_facebook_button_background_color_pressed = 0x7f090034;
        public static int com_facebook_button_background_color_selected = 0x7f090032;
        public static int com_facebook_button_border_color_focused = 0x7f090039;
        public static int com_facebook_button_login_silver_background_color = 0x7f090035;
        public static int com_facebook_button_login_silver_background_color_pressed = 0x7f090036;
        public static int com_facebook_button_send_background_color = 0x7f090037;
        public static int com_facebook_button_send_background_color_pressed = 0x7f090038;
        public static int com_facebook_button_text_color = 0x7f09003e;
        public static int com_facebook_device_auth_text = 0x7f09002e;
        public static int com_facebook_likeboxcountview_border_color = 0x7f09002b;
        public static int com_facebook_likeboxcountview_text_color = 0x7f09002c;
        public static int com_facebook_likeview_text_color = 0x7f09002a;
        public static int com_facebook_messenger_blue = 0x7f090029;
        public static int com_facebook_send_button_text_color = 0x7f09003f;
        public static int com_facebook_share_button_text_color = 0x7f09002d;
        public static int common_action_bar_splitter = 0x7f090008;
        public static int common_google_signin_btn_text_dark = 0x7f090040;
        public static int common_google_signin_btn_text_dark_default = 0x7f090009;
        public static int common_google_signin_btn_text_dark_disabled = 0x7f09000b;
        public static int common_google_signin_btn_text_dark_focused = 0x7f09000c;
        public static int common_google_signin_btn_text_dark_pressed = 0x7f09000a;
        public static int common_google_signin_btn_text_light = 0x7f090041;
        public static int common_google_signin_btn_text_light_default = 0x7f09000d;
        public static int common_google_signin_btn_text_light_disabled = 0x7f09000f;
        public static int common_google_signin_btn_text_light_focused = 0x7f090010;
        public static int common_google_signin_btn_text_light_pressed = 0x7f09000e;
        public static int common_plus_signin_btn_text_dark = 0x7f090042;
        public static int common_plus_signin_btn_text_dark_default = 0x7f090000;
        public static int common_plus_signin_btn_text_dark_disabled = 0x7f090002;
        public static int common_plus_signin_btn_text_dark_focused = 0x7f090003;
        public static int common_plus_signin_btn_text_dark_pressed = 0x7f090001;
        public static int common_plus_signin_btn_text_light = 0x7f090043;
        public static int common_plus_signin_btn_text_light_default = 0x7f090004;
        public static int common_plus_signin_btn_text_light_disabled = 0x7f090006;
        public static int common_plus_signin_btn_text_light_focused = 0x7f090007;
        public static int common_plus_signin_btn_text_light_pressed = 0x7f090005;
        public static int place_autocomplete_prediction_primary_text = 0x7f090013;
        public static int place_autocomplete_prediction_primary_text_highlight = 0x7f090014;
        public static int place_autocomplete_prediction_secondary_text = 0x7f090015;
        public static int place_autocomplete_search_hint = 0x7f090012;
        public static int place_autocomplete_search_text = 0x7f090011;
        public static int place_autocomplete_separator = 0x7f090016;
        public static int wallet_bright_foreground_disabled_holo_light = 0x7f09001c;
        public static int wallet_bright_foreground_holo_dark = 0x7f090017;
        public static int wallet_bright_foreground_holo_light = 0x7f09001d;
        public static int wallet_dim_foreground_disabled_holo_dark = 0x7f090019;
        public static int wallet_dim_foreground_holo_dark = 0x7f090018;
        public static int wallet_dim_foreground_inverse_disabled_holo_dark = 0x7f09001b;
        public static int wallet_dim_foreground_inverse_holo_dark = 0x7f09001a;
        public static int wallet_highlighted_text_holo_dark = 0x7f090021;
        public static int wallet_highlighted_text_holo_light = 0x7f090020;
        public static int wallet_hint_foreground_holo_dark = 0x7f09001f;
        public static int wallet_hint_foreground_holo_light = 0x7f09001e;
        public static int wallet_holo_blue_light = 0x7f090022;
        public static int wallet_link_text_light = 0x7f090023;
        public static int wallet_primary_text_holo_light = 0x7f090044;
        public static int wallet_secondary_text_holo_dark = 0x7f090045;

        public color()
        {
        }
    }

    public static final class dimen
    {

        public static int abc_action_bar_default_height = 0x7f0a0025;
        public static int abc_action_bar_icon_vertical_padding = 0x7f0a0026;
        public static int abc_action_bar_progress_bar_size = 0x7f0a002d;
        public static int abc_action_bar_stacked_max_height = 0x7f0a002c;
        public static int abc_action_bar_stacked_tab_max_width = 0x7f0a0024;
        public static int abc_action_bar_subtitle_bottom_margin = 0x7f0a002a;
        public static int abc_action_bar_subtitle_text_size = 0x7f0a0028;
        public static int abc_action_bar_subtitle_top_margin = 0x7f0a0029;
        public static int abc_action_bar_title_text_size = 0x7f0a0027;
        public static int abc_action_button_min_width = 0x7f0a002b;
        public static int abc_config_prefDialogWidth = 0x7f0a0023;
        public static int abc_dropdownitem_icon_width = 0x7f0a0033;
        public static int abc_dropdownitem_text_padding_left = 0x7f0a0031;
        public static int abc_dropdownitem_text_padding_right = 0x7f0a0032;
        public static int abc_panel_menu_list_width = 0x7f0a002e;
        public static int abc_search_view_preferred_width = 0x7f0a0030;
        public static int abc_search_view_text_min_width = 0x7f0a002f;
        public static int cardview_compat_inset_shadow = 0x7f0a000c;
        public static int cardview_default_elevation = 0x7f0a000b;
        public static int cardview_default_radius = 0x7f0a000a;
        public static int com_facebook_auth_dialog_corner_radius = 0x7f0a000d;
        public static int com_facebook_auth_dialog_corner_radius_oversized = 0x7f0a000e;
        public static int com_facebook_button_corner_radius = 0x7f0a000f;
        public static int com_facebook_likeboxcountview_border_radius = 0x7f0a0015;
        public static int com_facebook_likeboxcountview_border_width = 0x7f0a0016;
        public static int com_facebook_likeboxcountview_caret_height = 0x7f0a0014;
        public static int com_facebook_likeboxcountview_caret_width = 0x7f0a0013;
        public static int com_facebook_likeboxcountview_text_padding = 0x7f0a0018;
        public static int com_facebook_likeboxcountview_text_size = 0x7f0a0017;
        public static int com_facebook_likeview_edge_padding = 0x7f0a0011;
        public static int com_facebook_likeview_internal_padding = 0x7f0a0012;
        public static int com_facebook_likeview_text_size = 0x7f0a0010;
        public static int com_facebook_profilepictureview_preset_size_large = 0x7f0a001b;
        public static int com_facebook_profilepictureview_preset_size_normal = 0x7f0a001a;
        public static int com_facebook_profilepictureview_preset_size_small = 0x7f0a0019;
        public static int com_facebook_share_button_compound_drawable_padding = 0x7f0a001c;
        public static int com_facebook_share_button_padding_bottom = 0x7f0a001d;
        public static int com_facebook_share_button_padding_left = 0x7f0a001e;
        public static int com_facebook_share_button_padding_right = 0x7f0a001f;
        public static int com_facebook_share_button_padding_top = 0x7f0a0020;
        public static int com_facebook_share_button_text_size = 0x7f0a0021;
        public static int com_facebook_tooltip_horizontal_padding = 0x7f0a0022;
        public static int place_autocomplete_button_padding = 0x7f0a0000;
        public static int place_autocomplete_powered_by_google_height = 0x7f0a0008;
        public static int place_autocomplete_powered_by_google_start = 0x7f0a0009;
        public static int place_autocomplete_prediction_height = 0x7f0a0003;
        public static int place_autocomplete_prediction_horizontal_margin = 0x7f0a0004;
        public static int place_autocomplete_prediction_primary_text = 0x7f0a0005;
        public static int place_autocomplete_prediction_secondary_text = 0x7f0a0006;
        public static int place_autocomplete_progress_horizontal_margin = 0x7f0a0002;
        public static int place_autocomplete_progress_size = 0x7f0a0001;
        public static int place_autocomplete_separator_start = 0x7f0a0007;

        public dimen()
        {
        }
    }

    public static final class drawable
    {

        public static int abc_ab_bottom_solid_dark_holo = 0x7f020000;
        public static int abc_ab_bottom_solid_light_holo = 0x7f020001;
        public static int abc_ab_bottom_transparent_dark_holo = 0x7f020002;
        public static int abc_ab_bottom_transparent_light_holo = 0x7f020003;
        public static int abc_ab_share_pack_holo_dark = 0x7f020004;
        public static int abc_ab_share_pack_holo_light = 0x7f020005;
        public static int abc_ab_solid_dark_holo = 0x7f020006;
        public static int abc_ab_solid_light_holo = 0x7f020007;
        public static int abc_ab_stacked_solid_dark_holo = 0x7f020008;
        public static int abc_ab_stacked_solid_light_holo = 0x7f020009;
        public static int abc_ab_stacked_transparent_dark_holo = 0x7f02000a;
        public static int abc_ab_stacked_transparent_light_holo = 0x7f02000b;
        public static int abc_ab_transparent_dark_holo = 0x7f02000c;
        public static int abc_ab_transparent_light_holo = 0x7f02000d;
        public static int abc_cab_background_bottom_holo_dark = 0x7f02000e;
        public static int abc_cab_background_bottom_holo_light = 0x7f02000f;
        public static int abc_cab_background_top_holo_dark = 0x7f020010;
        public static int abc_cab_background_top_holo_light = 0x7f020011;
        public static int abc_ic_ab_back_holo_dark = 0x7f020012;
        public static int abc_ic_ab_back_holo_light = 0x7f020013;
        public static int abc_ic_cab_done_holo_dark = 0x7f020014;
        public static int abc_ic_cab_done_holo_light = 0x7f020015;
        public static int abc_ic_clear = 0x7f020016;
        public static int abc_ic_clear_disabled = 0x7f020017;
        public static int abc_ic_clear_holo_light = 0x7f020018;
        public static int abc_ic_clear_normal = 0x7f020019;
        public static int abc_ic_clear_search_api_disabled_holo_light = 0x7f02001a;
        public static int abc_ic_clear_search_api_holo_light = 0x7f02001b;
        public static int abc_ic_commit_search_api_holo_dark = 0x7f02001c;
        public static int abc_ic_commit_search_api_holo_light = 0x7f02001d;
        public static int abc_ic_go = 0x7f02001e;
        public static int abc_ic_go_search_api_holo_light = 0x7f02001f;
        public static int abc_ic_menu_moreoverflow_normal_holo_dark = 0x7f020020;
        public static int abc_ic_menu_moreoverflow_normal_holo_light = 0x7f020021;
        public static int abc_ic_menu_share_holo_dark = 0x7f020022;
        public static int abc_ic_menu_share_holo_light = 0x7f020023;
        public static int abc_ic_search = 0x7f020024;
        public static int abc_ic_search_api_holo_light = 0x7f020025;
        public static int abc_ic_voice_search = 0x7f020026;
        public static int abc_ic_voice_search_api_holo_light = 0x7f020027;
        public static int abc_item_background_holo_dark = 0x7f020028;
        public static int abc_item_background_holo_light = 0x7f020029;
        public static int abc_list_divider_holo_dark = 0x7f02002a;
        public static int abc_list_divider_holo_light = 0x7f02002b;
        public static int abc_list_focused_holo = 0x7f02002c;
        public static int abc_list_longpressed_holo = 0x7f02002d;
        public static int abc_list_pressed_holo_dark = 0x7f02002e;
        public static int abc_list_pressed_holo_light = 0x7f02002f;
        public static int abc_list_selector_background_transition_holo_dark = 0x7f020030;
        public static int abc_list_selector_background_transition_holo_light = 0x7f020031;
        public static int abc_list_selector_disabled_holo_dark = 0x7f020032;
        public static int abc_list_selector_disabled_holo_light = 0x7f020033;
        public static int abc_list_selector_holo_dark = 0x7f020034;
        public static int abc_list_selector_holo_light = 0x7f020035;
        public static int abc_menu_dropdown_panel_holo_dark = 0x7f020036;
        public static int abc_menu_dropdown_panel_holo_light = 0x7f020037;
        public static int abc_menu_hardkey_panel_holo_dark = 0x7f020038;
        public static int abc_menu_hardkey_panel_holo_light = 0x7f020039;
        public static int abc_search_dropdown_dark = 0x7f02003a;
        public static int abc_search_dropdown_light = 0x7f02003b;
        public static int abc_spinner_ab_default_holo_dark = 0x7f02003c;
        public static int abc_spinner_ab_default_holo_light = 0x7f02003d;
        public static int abc_spinner_ab_disabled_holo_dark = 0x7f02003e;
        public static int abc_spinner_ab_disabled_holo_light = 0x7f02003f;
        public static int abc_spinner_ab_focused_holo_dark = 0x7f020040;
        public static int abc_spinner_ab_focused_holo_light = 0x7f020041;
        public static int abc_spinner_ab_holo_dark = 0x7f020042;
        public static int abc_spinner_ab_holo_light = 0x7f020043;
        public static int abc_spinner_ab_pressed_holo_dark = 0x7f020044;
        public static int abc_spinner_ab_pressed_holo_light = 0x7f020045;
        public static int abc_tab_indicator_ab_holo = 0x7f020046;
        public static int abc_tab_selected_focused_holo = 0x7f020047;
        public static int abc_tab_selected_holo = 0x7f020048;
        public static int abc_tab_selected_pressed_holo = 0x7f020049;
        public static int abc_tab_unselected_pressed_holo = 0x7f02004a;
        public static int abc_textfield_search_default_holo_dark = 0x7f02004b;
        public static int abc_textfield_search_default_holo_light = 0x7f02004c;
        public static int abc_textfield_search_right_default_holo_dark = 0x7f02004d;
        public static int abc_textfield_search_right_default_holo_light = 0x7f02004e;
        public static int abc_textfield_search_right_selected_holo_dark = 0x7f02004f;
        public static int abc_textfield_search_right_selected_holo_light = 0x7f020050;
        public static int abc_textfield_search_selected_holo_dark = 0x7f020051;
        public static int abc_textfield_search_selected_holo_light = 0x7f020052;
        public static int abc_textfield_searchview_holo_dark = 0x7f020053;
        public static int abc_textfield_searchview_holo_light = 0x7f020054;
        public static int abc_textfield_searchview_right_holo_dark = 0x7f020055;
        public static int abc_textfield_searchview_right_holo_light = 0x7f020056;
        public static int bluep_btnbg = 0x7f020057;
        public static int bluep_btnbg_hl = 0x7f020058;
        public static int bluep_btnbg_selector = 0x7f020059;
        public static int bluep_icon_one_calltip = 0x7f02005a;
        public static int bluep_icon_true_tip = 0x7f02005b;
        public static int bluep_input_bg = 0x7f02005c;
        public static int bluep_logo_12call = 0x7f02005d;
        public static int bluep_logo_happy = 0x7f02005e;
        public static int bluep_logo_indomog = 0x7f02005f;
        public static int bluep_logo_line = 0x7f020060;
        public static int bluep_logo_mobifone = 0x7f020061;
        public static int bluep_logo_telenor = 0x7f020062;
        public static int bluep_logo_telkomsel = 0x7f020063;
        public static int bluep_logo_truemoney = 0x7f020064;
        public static int bluep_logo_unipin = 0x7f020065;
        public static int bluep_logo_viettel = 0x7f020066;
        public static int bluep_logo_vinaphone = 0x7f020067;
        public static int bluep_logo_vtc = 0x7f020068;
        public static int bluep_payarrow = 0x7f020069;
        public static int bluep_paylist_arrow_high = 0x7f02006a;
        public static int bluep_paylist_arrow_normal = 0x7f02006b;
        public static int bluep_paylist_arrow_selector = 0x7f02006c;
        public static int bluep_paylist_bg = 0x7f02006d;
        public static int lanrevan_loading = 0x7f02006e;
        public static int lanrevan_logo = 0x7f02006f;
        public static int lanrevan_refresh = 0x7f020070;
        public static int lanrevan_refresh_down = 0x7f020071;
        public static int cast_ic_notification_0 = 0x7f020072;
        public static int cast_ic_notification_1 = 0x7f020073;
        public static int cast_ic_notification_2 = 0x7f020074;
        public static int cast_ic_notification_connecting = 0x7f020075;
        public static int cast_ic_notification_on = 0x7f020076;
        public static int com_facebook_auth_dialog_background = 0x7f020077;
        public static int com_facebook_auth_dialog_cancel_background = 0x7f020078;
        public static int com_facebook_auth_dialog_header_background = 0x7f020079;
        public static int com_facebook_button_background = 0x7f02007a;
        public static int com_facebook_button_icon = 0x7f02007b;
        public static int com_facebook_button_icon_blue = 0x7f02007c;
        public static int com_facebook_button_icon_white = 0x7f02007d;
        public static int com_facebook_button_like_background = 0x7f02007e;
        public static int com_facebook_button_like_icon_selected = 0x7f02007f;
        public static int com_facebook_button_login_silver_background = 0x7f020080;
        public static int com_facebook_button_send_background = 0x7f020081;
        public static int com_facebook_button_send_icon_blue = 0x7f020082;
        public static int com_facebook_button_send_icon_white = 0x7f020083;
        public static int com_facebook_close = 0x7f020084;
        public static int com_facebook_favicon_white = 0x7f020085;
        public static int com_facebook_profile_picture_blank_portrait = 0x7f020086;
        public static int com_facebook_profile_picture_blank_square = 0x7f020087;
        public static int com_facebook_send_button_icon = 0x7f020088;
        public static int com_facebook_tooltip_black_background = 0x7f020089;
        public static int com_facebook_tooltip_black_bottomnub = 0x7f02008a;
        public static int com_facebook_tooltip_black_topnub = 0x7f02008b;
        public static int com_facebook_tooltip_black_xout = 0x7f02008c;
        public static int com_facebook_tooltip_blue_background = 0x7f02008d;
        public static int com_facebook_tooltip_blue_bottomnub = 0x7f02008e;
        public static int com_facebook_tooltip_blue_topnub = 0x7f02008f;
        public static int com_facebook_tooltip_blue_xout = 0x7f020090;
        public static int common_full_open_on_phone = 0x7f020091;
        public static int common_google_signin_btn_icon_dark = 0x7f020092;
        public static int common_google_signin_btn_icon_dark_disabled = 0x7f020093;
        public static int common_google_signin_btn_icon_dark_focused = 0x7f020094;
        public static int common_google_signin_btn_icon_dark_normal = 0x7f020095;
        public static int common_google_signin_btn_icon_dark_pressed = 0x7f020096;
        public static int common_google_signin_btn_icon_light = 0x7f020097;
        public static int common_google_signin_btn_icon_light_disabled = 0x7f020098;
        public static int common_google_signin_btn_icon_light_focused = 0x7f020099;
        public static int common_google_signin_btn_icon_light_normal = 0x7f02009a;
        public static int common_google_signin_btn_icon_light_pressed = 0x7f02009b;
        public static int common_google_signin_btn_text_dark = 0x7f02009c;
        public static int common_google_signin_btn_text_dark_disabled = 0x7f02009d;
        public static int common_google_signin_btn_text_dark_focused = 0x7f02009e;
        public static int common_google_signin_btn_text_dark_normal = 0x7f02009f;
        public static int common_google_signin_btn_text_dark_pressed = 0x7f0200a0;
        public static int common_google_signin_btn_text_light = 0x7f0200a1;
        public static int common_google_signin_btn_text_light_disabled = 0x7f0200a2;
        public static int common_google_signin_btn_text_light_focused = 0x7f0200a3;
        public static int common_google_signin_btn_text_light_normal = 0x7f0200a4;
        public static int common_google_signin_btn_text_light_pressed = 0x7f0200a5;
        public static int common_ic_googleplayservices = 0x7f0200a6;
        public static int common_plus_signin_btn_icon_dark = 0x7f0200a7;
        public static int common_plus_signin_btn_icon_dark_disabled = 0x7f0200a8;
        public static int common_plus_signin_btn_icon_dark_focused = 0x7f0200a9;
        public static int common_plus_signin_btn_icon_dark_normal = 0x7f0200aa;
        public static int common_plus_signin_btn_icon_dark_pressed = 0x7f0200ab;
        public static int common_plus_signin_btn_icon_light = 0x7f0200ac;
        public static int common_plus_signin_btn_icon_light_disabled = 0x7f0200ad;
        public static int common_plus_signin_btn_icon_light_focused = 0x7f0200ae;
        public static int common_plus_signin_btn_icon_light_normal = 0x7f0200af;
        public static int common_plus_signin_btn_icon_light_pressed = 0x7f0200b0;
        public static int common_plus_signin_btn_text_dark = 0x7f0200b1;
        public static int common_plus_signin_btn_text_dark_disabled = 0x7f0200b2;
        public static int common_plus_signin_btn_text_dark_focused = 0x7f0200b3;
        public static int common_plus_signin_btn_text_dark_normal = 0x7f0200b4;
        public static int common_plus_signin_btn_text_dark_pressed = 0x7f0200b5;
        public static int common_plus_signin_btn_text_light = 0x7f0200b6;
        public static int common_plus_signin_btn_text_light_disabled = 0x7f0200b7;
        public static int common_plus_signin_btn_text_light_focused = 0x7f0200b8;
        public static int common_plus_signin_btn_text_light_normal = 0x7f0200b9;
        public static int common_plus_signin_btn_text_light_pressed = 0x7f0200ba;
        public static int ic_launcher = 0x7f0200bc;
        public static int ic_plusone_medium_off_client = 0x7f0200bd;
        public static int ic_plusone_small_off_client = 0x7f0200be;
        public static int ic_plusone_standard_off_client = 0x7f0200bf;
        public static int ic_plusone_tall_off_client = 0x7f0200c0;
        public static int messenger_bubble_large_blue = 0x7f0200c2;
        public static int messenger_bubble_large_white = 0x7f0200c3;
        public static int messenger_bubble_small_blue = 0x7f0200c4;
        public static int messenger_bubble_small_white = 0x7f0200c5;
        public static int messenger_button_blue_bg_round = 0x7f0200c6;
        public static int messenger_button_blue_bg_selector = 0x7f0200c7;
        public static int messenger_button_send_round_shadow = 0x7f0200c8;
        public static int messenger_button_white_bg_round = 0x7f0200c9;
        public static int messenger_button_white_bg_selector = 0x7f0200ca;
        public static int notify_panel_notification_icon_bg = 0x7f0200cd;
        public static int places_ic_clear = 0x7f0200ce;
        public static int places_ic_search = 0x7f0200cf;
        public static int powered_by_google_dark = 0x7f0200d0;
        public static int powered_by_google_light = 0x7f0200d1;

        public drawable()
        {
        }
    }

    public static final class id
    {

        public static int Bluep_payCardNoTip = 0x7f080084;
        public static int Bluep_payList = 0x7f080096;
        public static int Bluep_paySerialNoEdit = 0x7f080085;
        public static int Bluep_paySerialNoTip = 0x7f08008b;
        public static int Bluep_payTip = 0x7f080095;
        public static int Bluep_paybyNo = 0x7f080098;
        public static int Bluep_paybyYes = 0x7f080097;
        public static int Wv_ad = 0x7f080079;
        public static int action_bar = 0x7f080054;
        public static int action_bar_activity_content = 0x7f08004d;
        public static int action_bar_container = 0x7f080053;
        public static int action_bar_overlay_layout = 0x7f080057;
        public static int action_bar_root = 0x7f080052;
        public static int action_bar_subtitle = 0x7f08005b;
        public static int action_bar_title = 0x7f08005a;
        public static int action_context_bar = 0x7f080055;
        public static int action_menu_divider = 0x7f08004e;
        public static int action_menu_presenter = 0x7f08004f;
        public static int action_mode_close_button = 0x7f08005c;
        public static int activity_chooser_view_content = 0x7f08005d;
        public static int adjust_height = 0x7f080009;
        public static int adjust_width = 0x7f080008;
        public static int always = 0x7f080044;
        public static int android_pay = 0x7f080028;
        public static int android_pay_dark = 0x7f080022;
        public static int android_pay_light = 0x7f080023;
        public static int android_pay_light_with_border = 0x7f080024;
        public static int appIcon = 0x7f0800b1;
        public static int auto = 0x7f080005;
        public static int automatic = 0x7f08002a;
        public static int beginning = 0x7f080049;
        public static int book_now = 0x7f08001d;
        public static int bottom = 0x7f080034;
        public static int box_count = 0x7f080033;
        public static int btn_back = 0x7f080074;
        public static int btn_complete = 0x7f080076;
        public static int button = 0x7f080032;
        public static int buyButton = 0x7f080014;
        public static int buy_now = 0x7f08001c;
        public static int buy_with = 0x7f080018;
        public static int buy_with_google = 0x7f08001b;
        public static int cancel_button = 0x7f0800a0;
        public static int cast_notification_id = 0x7f080006;
        public static int center = 0x7f080037;
        public static int checkbox = 0x7f080065;
        public static int classic = 0x7f080025;
        public static int collapseActionView = 0x7f080046;
        public static int com_facebook_body_frame = 0x7f0800a2;
        public static int com_facebook_button_xout = 0x7f0800a4;
        public static int com_facebook_device_auth_instructions = 0x7f08009d;
        public static int com_facebook_fragment_container = 0x7f08009b;
        public static int com_facebook_login_activity_progress_bar = 0x7f0800a1;
        public static int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0800a6;
        public static int com_facebook_tooltip_bubble_view_text_body = 0x7f0800a5;
        public static int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0800a3;
        public static int confirmation_code = 0x7f08009e;
        public static int dark = 0x7f080003;
        public static int default_activity_button = 0x7f080060;
        public static int description = 0x7f0800b5;
        public static int dialog = 0x7f080047;
        public static int disableHome = 0x7f080041;
        public static int display_always = 0x7f08002b;
        public static int donate_with = 0x7f08001a;
        public static int donate_with_google = 0x7f08001e;
        public static int dropdown = 0x7f080048;
        public static int edit_query = 0x7f080068;
        public static int end = 0x7f08004b;
        public static int et_Seral_first = 0x7f080087;
        public static int et_Seral_fourth = 0x7f08008a;
        public static int et_Seral_second = 0x7f080088;
        public static int et_Seral_third = 0x7f080089;
        public static int et_msisdn = 0x7f08007a;
        public static int et_unipin_first_input = 0x7f08008e;
        public static int et_unipin_last_input = 0x7f08008f;
        public static int expand_activities_button = 0x7f08005e;
        public static int expanded_menu = 0x7f080064;
        public static int google_wallet_classic = 0x7f08001f;
        public static int google_wallet_grayscale = 0x7f080020;
        public static int google_wallet_monochrome = 0x7f080021;
        public static int grayscale = 0x7f080026;
        public static int headerLogo = 0x7f080081;
        public static int holo_dark = 0x7f08000e;
        public static int holo_light = 0x7f08000f;
        public static int home = 0x7f08004c;
        public static int homeAsUp = 0x7f08003e;
        public static int hybrid = 0x7f08000d;
        public static int icon = 0x7f080062;
        public static int icon_only = 0x7f080002;
        public static int ifRoom = 0x7f080043;
        public static int image = 0x7f08005f;
        public static int inline = 0x7f080035;
        public static int large = 0x7f08002e;
        public static int left = 0x7f080038;
        public static int light = 0x7f080004;
        public static int linearLayout1 = 0x7f080083;
        public static int listMode = 0x7f08003a;
        public static int list_item = 0x7f080061;
        public static int logo_only = 0x7f080019;
        public static int match_parent = 0x7f080016;
        public static int messenger_send_button = 0x7f0800a7;
        public static int middle = 0x7f08004a;
        public static int monochrome = 0x7f080027;
        public static int never = 0x7f080042;
        public static int never_display = 0x7f08002c;
        public static int none = 0x7f080007;
        public static int normal = 0x7f08000a;
        public static int notificationLayout = 0x7f0800b0;
        public static int open_graph = 0x7f080030;
        public static int page = 0x7f080031;
        public static int payByPortrait = 0x7f080080;
        public static int payEdit = 0x7f08008c;
        public static int payTip = 0x7f080090;
        public static int paybyNo = 0x7f080092;
        public static int paybyYes = 0x7f080091;
        public static int pb_loading = 0x7f080099;
        public static int place_autocomplete_clear_button = 0x7f0800aa;
        public static int place_autocomplete_powered_by_google = 0x7f0800ac;
        public static int place_autocomplete_prediction_primary_text = 0x7f0800ae;
        public static int place_autocomplete_prediction_secondary_text = 0x7f0800af;
        public static int place_autocomplete_progress = 0x7f0800ad;
        public static int place_autocomplete_search_button = 0x7f0800a8;
        public static int place_autocomplete_search_input = 0x7f0800a9;
        public static int place_autocomplete_separator = 0x7f0800ab;
        public static int production = 0x7f080010;
        public static int progress_bar = 0x7f08009f;
        public static int progress_bar_frame = 0x7f0800b4;
        public static int progress_circular = 0x7f080050;
        public static int progress_horizontal = 0x7f080051;
        public static int progress_text = 0x7f0800b2;
        public static int radio = 0x7f080067;
        public static int rbtn_atm = 0x7f08007d;
        public static int rbtn_otc = 0x7f08007c;
        public static int rg_pay_channel = 0x7f08007b;
        public static int right = 0x7f080039;
        public static int rl_CardNo_for_unipin = 0x7f08008d;
        public static int rl_serialNo_for_unipin = 0x7f080086;
        public static int sandbox = 0x7f080012;
        public static int satellite = 0x7f08000b;
        public static int scrollView1 = 0x7f08007f;
        public static int search_badge = 0x7f08006a;
        public static int search_bar = 0x7f080069;
        public static int search_button = 0x7f08006b;
        public static int search_close_btn = 0x7f080070;
        public static int search_edit_frame = 0x7f08006c;
        public static int search_go_btn = 0x7f080072;
        public static int search_mag_icon = 0x7f08006d;
        public static int search_plate = 0x7f08006e;
        public static int search_src_text = 0x7f08006f;
        public static int search_voice_btn = 0x7f080073;
        public static int selectionDetails = 0x7f080015;
        public static int shortcut = 0x7f080066;
        public static int showCustom = 0x7f080040;
        public static int showHome = 0x7f08003d;
        public static int showTitle = 0x7f08003f;
        public static int slide = 0x7f080029;
        public static int small = 0x7f08002d;
        public static int split_action_bar = 0x7f080056;
        public static int standard = 0x7f080000;
        public static int strict_sandbox = 0x7f080013;
        public static int submit_area = 0x7f080071;
        public static int tabMode = 0x7f08003b;
        public static int terrain = 0x7f08000c;
        public static int test = 0x7f080011;
        public static int textView = 0x7f08009c;
        public static int time_remaining = 0x7f0800b3;
        public static int tipIv = 0x7f080082;
        public static int title = 0x7f080063;
        public static int top = 0x7f080036;
        public static int top_action_bar = 0x7f080058;
        public static int tv_error = 0x7f080077;
        public static int tv_loading = 0x7f08009a;
        public static int tv_payment = 0x7f080075;
        public static int tv_tips = 0x7f08007e;
        public static int txtView_desc = 0x7f080094;
        public static int txtView_line = 0x7f080093;
        public static int unknown = 0x7f08002f;
        public static int up = 0x7f080059;
        public static int useLogo = 0x7f08003c;
        public static int wb_content = 0x7f080078;
        public static int wide = 0x7f080001;
        public static int withText = 0x7f080045;
        public static int wrap_content = 0x7f080017;

        public id()
        {
        }
    }

    public static final class integer
    {

        public static int abc_max_action_buttons = 0x7f0b0001;
        public static int google_play_services_version = 0x7f0b0000;

        public integer()
        {
        }
    }

    public static final class layout
    {

        public static int abc_action_bar_decor = 0x7f030000;
        public static int abc_action_bar_decor_include = 0x7f030001;
        public static int abc_action_bar_decor_overlay = 0x7f030002;
        public static int abc_action_bar_home = 0x7f030003;
        public static int abc_action_bar_tab = 0x7f030004;
        public static int abc_action_bar_tabbar = 0x7f030005;
        public static int abc_action_bar_title_item = 0x7f030006;
        public static int abc_action_bar_view_list_nav_layout = 0x7f030007;
        public static int abc_action_menu_item_layout = 0x7f030008;
        public static int abc_action_menu_layout = 0x7f030009;
        public static int abc_action_mode_bar = 0x7f03000a;
        public static int abc_action_mode_close_item = 0x7f03000b;
        public static int abc_activity_chooser_view = 0x7f03000c;
        public static int abc_activity_chooser_view_include = 0x7f03000d;
        public static int abc_activity_chooser_view_list_item = 0x7f03000e;
        public static int abc_expanded_menu_layout = 0x7f03000f;
        public static int abc_list_menu_item_checkbox = 0x7f030010;
        public static int abc_list_menu_item_icon = 0x7f030011;
        public static int abc_list_menu_item_layout = 0x7f030012;
        public static int abc_list_menu_item_radio = 0x7f030013;
        public static int abc_popup_menu_item_layout = 0x7f030014;
        public static int abc_search_dropdown_item_icons_2line = 0x7f030015;
        public static int abc_search_view = 0x7f030016;
        public static int activity_pay_ui = 0x7f030017;
        public static int bluep_by_ad = 0x7f030018;
        public static int bluep_by_offline = 0x7f030019;
        public static int bluep_by_otc_landscape = 0x7f03001a;
        public static int bluep_by_otc_portrait = 0x7f03001b;
        public static int bluep_smslist = 0x7f03001c;
        public static int lanrevan_logo = 0x7f03001d;
        public static int lanrevan_view_loading = 0x7f03001e;
        public static int com_facebook_activity_layout = 0x7f030020;
        public static int com_facebook_device_auth_dialog_fragment = 0x7f030021;
        public static int com_facebook_login_fragment = 0x7f030022;
        public static int com_facebook_tooltip_bubble = 0x7f030023;
        public static int messenger_button_send_blue_large = 0x7f030024;
        public static int messenger_button_send_blue_round = 0x7f030025;
        public static int messenger_button_send_blue_small = 0x7f030026;
        public static int messenger_button_send_white_large = 0x7f030027;
        public static int messenger_button_send_white_round = 0x7f030028;
        public static int messenger_button_send_white_small = 0x7f030029;
        public static int place_autocomplete_fragment = 0x7f03002a;
        public static int place_autocomplete_item_powered_by_google = 0x7f03002b;
        public static int place_autocomplete_item_prediction = 0x7f03002c;
        public static int place_autocomplete_progress = 0x7f03002d;
        public static int status_bar_ongoing_event_progress_bar = 0x7f03002e;
        public static int support_simple_spinner_dropdown_item = 0x7f03002f;

        public layout()
        {
        }
    }

    public static final class raw
    {

        public static int gtm_analytics = 0x7f050000;

        public raw()
        {
        }
    }

    public static final class string
    {

        public static int abc_action_bar_home_description = 0x7f07003e;
        public static int abc_action_bar_up_description = 0x7f07003f;
        public static int abc_action_menu_overflow_description = 0x7f070040;
        public static int abc_action_mode_done = 0x7f07003d;
        public static int abc_activity_chooser_view_see_all = 0x7f070047;
        public static int abc_activitychooserview_choose_application = 0x7f070046;
        public static int abc_searchview_description_clear = 0x7f070043;
        public static int abc_searchview_description_query = 0x7f070042;
        public static int abc_searchview_description_search = 0x7f070041;
        public static int abc_searchview_description_submit = 0x7f070044;
        public static int abc_searchview_description_voice = 0x7f070045;
        public static int abc_shareactionprovider_share_with = 0x7f070049;
        public static int abc_shareactionprovider_share_with_application = 0x7f070048;
        public static int accept = 0x7f070002;
        public static int auth_google_play_services_client_facebook_display_name = 0x7f070007;
        public static int auth_google_play_services_client_google_display_name = 0x7f070006;
        public static int cast_notification_connected_message = 0x7f070025;
        public static int cast_notification_connecting_message = 0x7f070024;
        public static int cast_notification_disconnect = 0x7f070026;
        public static int com_facebook_device_auth_instructions = 0x7f07003c;
        public static int com_facebook_image_download_unknown_error = 0x7f070039;
        public static int com_facebook_internet_permission_error_message = 0x7f070037;
        public static int com_facebook_internet_permission_error_title = 0x7f070036;
        public static int com_facebook_like_button_liked = 0x7f07002d;
        public static int com_facebook_like_button_not_liked = 0x7f07002c;
        public static int com_facebook_loading = 0x7f070035;
        public static int com_facebook_loginview_cancel_action = 0x7f070034;
        public static int com_facebook_loginview_log_in_button = 0x7f07002f;
        public static int com_facebook_loginview_log_in_button_long = 0x7f070030;
        public static int com_facebook_loginview_log_out_action = 0x7f070033;
        public static int com_facebook_loginview_log_out_button = 0x7f07002e;
        public static int com_facebook_loginview_logged_in_as = 0x7f070031;
        public static int com_facebook_loginview_logged_in_using_facebook = 0x7f070032;
        public static int com_facebook_send_button_text = 0x7f07003b;
        public static int com_facebook_share_button_text = 0x7f07003a;
        public static int com_facebook_tooltip_default = 0x7f070038;
        public static int common_google_play_services_api_unavailable_text = 0x7f07001d;
        public static int common_google_play_services_enable_button = 0x7f07000f;
        public static int common_google_play_services_enable_text = 0x7f07000e;
        public static int common_google_play_services_enable_title = 0x7f07000d;
        public static int common_google_play_services_install_button = 0x7f07000c;
        public static int common_google_play_services_install_text_phone = 0x7f07000a;
        public static int common_google_play_services_install_text_tablet = 0x7f07000b;
        public static int common_google_play_services_install_title = 0x7f070009;
        public static int common_google_play_services_invalid_account_text = 0x7f070018;
        public static int common_google_play_services_invalid_account_title = 0x7f070017;
        public static int common_google_play_services_network_error_text = 0x7f070016;
        public static int common_google_play_services_network_error_title = 0x7f070015;
        public static int common_google_play_services_notification_ticker = 0x7f070008;
        public static int common_google_play_services_restricted_profile_text = 0x7f070021;
        public static int common_google_play_services_restricted_profile_title = 0x7f070020;
        public static int common_google_play_services_sign_in_failed_text = 0x7f07001f;
        public static int common_google_play_services_sign_in_failed_title = 0x7f07001e;
        public static int common_google_play_services_unknown_issue = 0x7f070027;
        public static int common_google_play_services_unsupported_text = 0x7f07001a;
        public static int common_google_play_services_unsupported_title = 0x7f070019;
        public static int common_google_play_services_update_button = 0x7f07001b;
        public static int common_google_play_services_update_text = 0x7f070011;
        public static int common_google_play_services_update_title = 0x7f070010;
        public static int common_google_play_services_updating_text = 0x7f070014;
        public static int common_google_play_services_updating_title = 0x7f070013;
        public static int common_google_play_services_wear_update_text = 0x7f070012;
        public static int common_open_on_phone = 0x7f07001c;
        public static int common_signin_button_text = 0x7f070022;
        public static int common_signin_button_text_long = 0x7f070023;
        public static int create_calendar_message = 0x7f070005;
        public static int create_calendar_title = 0x7f070004;
        public static int decline = 0x7f070003;
        public static int kilobytes_per_second = 0x7f07005e;
        public static int messenger_send_button_text = 0x7f07002b;
        public static int notification_download_complete = 0x7f07004a;
        public static int notification_download_failed = 0x7f07004b;
        public static int place_autocomplete_clear_button = 0x7f070029;
        public static int place_autocomplete_search_hint = 0x7f070028;
        public static int state_completed = 0x7f070051;
        public static int state_connecting = 0x7f07004f;
        public static int state_downloading = 0x7f070050;
        public static int state_failed = 0x7f07005d;
        public static int state_failed_cancelled = 0x7f07005c;
        public static int state_failed_fetching_url = 0x7f07005a;
        public static int state_failed_sdcard_full = 0x7f07005b;
        public static int state_failed_unlicensed = 0x7f070059;
        public static int state_fetching_url = 0x7f07004e;
        public static int state_idle = 0x7f07004d;
        public static int state_paused_by_request = 0x7f070054;
        public static int state_paused_network_setup_failure = 0x7f070053;
        public static int state_paused_network_unavailable = 0x7f070052;
        public static int state_paused_roaming = 0x7f070057;
        public static int state_paused_sdcard_unavailable = 0x7f070058;
        public static int state_paused_wifi_disabled = 0x7f070056;
        public static int state_paused_wifi_unavailable = 0x7f070055;
        public static int state_unknown = 0x7f07004c;
        public static int store_picture_message = 0x7f070001;
        public static int store_picture_title = 0x7f070000;
        public static int time_remaining = 0x7f07005f;
        public static int time_remaining_notification = 0x7f070060;
        public static int wallet_buy_button_place_holder = 0x7f07002a;

        public string()
        {
        }
    }

    public static final class style
    {

        public static int ButtonBackground = 0x7f0600a6;
        public static int CardView = 0x7f060007;
        public static int CardView_Dark = 0x7f060009;
        public static int CardView_Light = 0x7f060008;
        public static int MessengerButton = 0x7f06000a;
        public static int MessengerButtonText = 0x7f060011;
        public static int MessengerButtonText_Blue = 0x7f060012;
        public static int MessengerButtonText_Blue_Large = 0x7f060013;
        public static int MessengerButtonText_Blue_Small = 0x7f060014;
        public static int MessengerButtonText_White = 0x7f060015;
        public static int MessengerButtonText_White_Large = 0x7f060016;
        public static int MessengerButtonText_White_Small = 0x7f060017;
        public static int MessengerButton_Blue = 0x7f06000b;
        public static int MessengerButton_Blue_Large = 0x7f06000c;
        public static int MessengerButton_Blue_Small = 0x7f06000d;
        public static int MessengerButton_White = 0x7f06000e;
        public static int MessengerButton_White_Large = 0x7f06000f;
        public static int MessengerButton_White_Small = 0x7f060010;
        public static int NotificationText = 0x7f0600a3;
        public static int NotificationTextSecondary = 0x7f0600a7;
        public static int NotificationTextShadow = 0x7f0600a4;
        public static int NotificationTitle = 0x7f0600a5;
        public static int TextAppearance_AppCompat_Base_CompactMenu_Dialog = 0x7f060083;
        public static int TextAppearance_AppCompat_Base_SearchResult = 0x7f06008d;
        public static int TextAppearance_AppCompat_Base_SearchResult_Subtitle = 0x7f06008f;
        public static int TextAppearance_AppCompat_Base_SearchResult_Title = 0x7f06008e;
        public static int TextAppearance_AppCompat_Base_Widget_PopupMenu_Large = 0x7f060089;
        public static int TextAppearance_AppCompat_Base_Widget_PopupMenu_Small = 0x7f06008a;
        public static int TextAppearance_AppCompat_Light_Base_SearchResult = 0x7f060090;
        public static int TextAppearance_AppCompat_Light_Base_SearchResult_Subtitle = 0x7f060092;
        public static int TextAppearance_AppCompat_Light_Base_SearchResult_Title = 0x7f060091;
        public static int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Large = 0x7f06008b;
        public static int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Small = 0x7f06008c;
        public static int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f060055;
        public static int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f060054;
        public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f060050;
        public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f060051;
        public static int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f060053;
        public static int TextAppearance_AppCompat_SearchResult_Title = 0x7f060052;
        public static int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f06003a;
        public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f060026;
        public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f060028;
        public static int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f060025;
        public static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f060027;
        public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f06003e;
        public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f060040;
        public static int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f06003d;
        public static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f06003f;
        public static int TextAppearance_AppCompat_Widget_Base_ActionBar_Menu = 0x7f060074;
        public static int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle = 0x7f060076;
        public static int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle_Inverse = 0x7f060078;
        public static int TextAppearance_AppCompat_Widget_Base_ActionBar_Title = 0x7f060075;
        public static int TextAppearance_AppCompat_Widget_Base_ActionBar_Title_Inverse = 0x7f060077;
        public static int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle = 0x7f060071;
        public static int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle_Inverse = 0x7f060073;
        public static int TextAppearance_AppCompat_Widget_Base_ActionMode_Title = 0x7f060070;
        public static int TextAppearance_AppCompat_Widget_Base_ActionMode_Title_Inverse = 0x7f060072;
        public static int TextAppearance_AppCompat_Widget_Base_DropDownItem = 0x7f060081;
        public static int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f060041;
        public static int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f06004e;
        public static int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f06004f;
        public static int TextAppearance_Widget_AppCompat_Base_ExpandedMenu_Item = 0x7f060082;
        public static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f060048;
        public static int Theme_AppCompat = 0x7f060097;
        public static int Theme_AppCompat_Base_CompactMenu = 0x7f0600a1;
        public static int Theme_AppCompat_Base_CompactMenu_Dialog = 0x7f0600a2;
        public static int Theme_AppCompat_CompactMenu = 0x7f06009a;
        public static int Theme_AppCompat_CompactMenu_Dialog = 0x7f06009b;
        public static int Theme_AppCompat_Light = 0x7f060098;
        public static int Theme_AppCompat_Light_DarkActionBar = 0x7f060099;
        public static int Theme_AppInvite_Preview = 0x7f060002;
        public static int Theme_AppInvite_Preview_Base = 0x7f060001;
        public static int Theme_Base = 0x7f06009c;
        public static int Theme_Base_AppCompat = 0x7f06009e;
        public static int Theme_Base_AppCompat_Light = 0x7f06009f;
        public static int Theme_Base_AppCompat_Light_DarkActionBar = 0x7f0600a0;
        public static int Theme_Base_Light = 0x7f06009d;
        public static int Theme_IAPTheme = 0x7f060000;
        public static int WalletFragmentDefaultButtonTextAppearance = 0x7f060005;
        public static int WalletFragmentDefaultDetailsHeaderTextAppearance = 0x7f060004;
        public static int WalletFragmentDefaultDetailsTextAppearance = 0x7f060003;
        public static int WalletFragmentDefaultStyle = 0x7f060006;
        public static int Widget_AppCompat_ActionBar = 0x7f060020;
        public static int Widget_AppCompat_ActionBar_Solid = 0x7f060022;
        public static int Widget_AppCompat_ActionBar_TabBar = 0x7f060031;
        public static int Widget_AppCompat_ActionBar_TabText = 0x7f060037;
        public static int Widget_AppCompat_ActionBar_TabView = 0x7f060034;
        public static int Widget_AppCompat_ActionButton = 0x7f06002b;
        public static int Widget_AppCompat_ActionButton_CloseMode = 0x7f06002d;
        public static int Widget_AppCompat_ActionButton_Overflow = 0x7f06002f;
        public static int Widget_AppCompat_ActionMode = 0x7f06003b;
        public static int Widget_AppCompat_ActivityChooserView = 0x7f060058;
        public static int Widget_AppCompat_AutoCompleteTextView = 0x7f060056;
        public static int Widget_AppCompat_Base_ActionBar = 0x7f06005a;
        public static int Widget_AppCompat_Base_ActionBar_Solid = 0x7f06005c;
        public static int Widget_AppCompat_Base_ActionBar_TabBar = 0x7f060065;
        public static int Widget_AppCompat_Base_ActionBar_TabText = 0x7f06006b;
        public static int Widget_AppCompat_Base_ActionBar_TabView = 0x7f060068;
        public static int Widget_AppCompat_Base_ActionButton = 0x7f06005f;
        public static int Widget_AppCompat_Base_ActionButton_CloseMode = 0x7f060061;
        public static int Widget_AppCompat_Base_ActionButton_Overflow = 0x7f060063;
        public static int Widget_AppCompat_Base_ActionMode = 0x7f06006e;
        public static int Widget_AppCompat_Base_ActivityChooserView = 0x7f060095;
        public static int Widget_AppCompat_Base_AutoCompleteTextView = 0x7f060093;
        public static int Widget_AppCompat_Base_DropDownItem_Spinner = 0x7f06007d;
        public static int Widget_AppCompat_Base_ListPopupWindow = 0x7f060085;
        public static int Widget_AppCompat_Base_ListView_DropDown = 0x7f06007f;
        public static int Widget_AppCompat_Base_ListView_Menu = 0x7f060084;
        public static int Widget_AppCompat_Base_PopupMenu = 0x7f060087;
        public static int Widget_AppCompat_Base_ProgressBar = 0x7f06007a;
        public static int Widget_AppCompat_Base_ProgressBar_Horizontal = 0x7f060079;
        public static int Widget_AppCompat_Base_Spinner = 0x7f06007b;
        public static int Widget_AppCompat_DropDownItem_Spinner = 0x7f060044;
        public static int Widget_AppCompat_Light_ActionBar = 0x7f060021;
        public static int Widget_AppCompat_Light_ActionBar_Solid = 0x7f060023;
        public static int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f060024;
        public static int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f060032;
        public static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f060033;
        public static int Widget_AppCompat_Light_ActionBar_TabText = 0x7f060038;
        public static int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f060039;
        public static int Widget_AppCompat_Light_ActionBar_TabView = 0x7f060035;
        public static int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f060036;
        public static int Widget_AppCompat_Light_ActionButton = 0x7f06002c;
        public static int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f06002e;
        public static int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f060030;
        public static int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f06003c;
        public static int Widget_AppCompat_Light_ActivityChooserView = 0x7f060059;
        public static int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f060057;
        public static int Widget_AppCompat_Light_Base_ActionBar = 0x7f06005b;
        public static int Widget_AppCompat_Light_Base_ActionBar_Solid = 0x7f06005d;
        public static int Widget_AppCompat_Light_Base_ActionBar_Solid_Inverse = 0x7f06005e;
        public static int Widget_AppCompat_Light_Base_ActionBar_TabBar = 0x7f060066;
        public static int Widget_AppCompat_Light_Base_ActionBar_TabBar_Inverse = 0x7f060067;
        public static int Widget_AppCompat_Light_Base_ActionBar_TabText = 0x7f06006c;
        public static int Widget_AppCompat_Light_Base_ActionBar_TabText_Inverse = 0x7f06006d;
        public static int Widget_AppCompat_Light_Base_ActionBar_TabView = 0x7f060069;
        public static int Widget_AppCompat_Light_Base_ActionBar_TabView_Inverse = 0x7f06006a;
        public static int Widget_AppCompat_Light_Base_ActionButton = 0x7f060060;
        public static int Widget_AppCompat_Light_Base_ActionButton_CloseMode = 0x7f060062;
        public static int Widget_AppCompat_Light_Base_ActionButton_Overflow = 0x7f060064;
        public static int Widget_AppCompat_Light_Base_ActionMode_Inverse = 0x7f06006f;
        public static int Widget_AppCompat_Light_Base_ActivityChooserView = 0x7f060096;
        public static int Widget_AppCompat_Light_Base_AutoCompleteTextView = 0x7f060094;
        public static int Widget_AppCompat_Light_Base_DropDownItem_Spinner = 0x7f06007e;
        public static int Widget_AppCompat_Light_Base_ListPopupWindow = 0x7f060086;
        public static int Widget_AppCompat_Light_Base_ListView_DropDown = 0x7f060080;
        public static int Widget_AppCompat_Light_Base_PopupMenu = 0x7f060088;
        public static int Widget_AppCompat_Light_Base_Spinner = 0x7f06007c;
        public static int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f060045;
        public static int Widget_AppCompat_Light_ListPopupWindow = 0x7f06004a;
        public static int Widget_AppCompat_Light_ListView_DropDown = 0x7f060047;
        public static int Widget_AppCompat_Light_PopupMenu = 0x7f06004c;
        public static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f060043;
        public static int Widget_AppCompat_ListPopupWindow = 0x7f060049;
        public static int Widget_AppCompat_ListView_DropDown = 0x7f060046;
        public static int Widget_AppCompat_ListView_Menu = 0x7f06004d;
        public static int Widget_AppCompat_PopupMenu = 0x7f06004b;
        public static int Widget_AppCompat_ProgressBar = 0x7f06002a;
        public static int Widget_AppCompat_ProgressBar_Horizontal = 0x7f060029;
        public static int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f060042;
        public static int com_facebook_auth_dialog = 0x7f06001f;
        public static int com_facebook_button = 0x7f060019;
        public static int com_facebook_button_like = 0x7f06001a;
        public static int com_facebook_button_send = 0x7f06001d;
        public static int com_facebook_button_share = 0x7f06001e;
        public static int com_facebook_loginview_default_style = 0x7f06001b;
        public static int com_facebook_loginview_silver_style = 0x7f06001c;
        public static int tooltip_bubble_text = 0x7f060018;

        public style()
        {
        }
    }

    public static final class styleable
    {

        public static final int[] ActionBar = {
            0x7f010062, 0x7f010063, 0x7f010064, 0x7f010065, 0x7f010066, 0x7f010067,
            0x7f010068, 0x7f010069, 0x7f01006a, 0x7f01006b, 0x7f01006c, 0x7f01006d,
            0x7f01006e, 0x7f01006f, 0x7f010070, 0x7f010071, 0x7f010072, 0x7f010073,
            0x7f010074
        };
        public static final int[] ActionBarLayout = {
            0x010100b3
        };
        public static int ActionBarLayout_android_layout_gravity = 0;
        public static final int[] ActionBarWindow = {
            0x7f010041, 0x7f010042, 0x7f010043
        };
        public static int ActionBarWindow_windowActionBar = 0;
        public static int ActionBarWindow_windowActionBarOverlay = 1;
        public static int ActionBarWindow_windowSplitActionBar = 2;
        public static int ActionBar_background = 10;
        public static int ActionBar_backgroundSplit = 12;
        public static int ActionBar_backgroundStacked = 11;
        public static int ActionBar_customNavigationLayout = 13;
        public static int ActionBar_displayOptions = 3;
        public static int ActionBar_divider = 9;
        public static int ActionBar_height = 1;
        public static int ActionBar_homeLayout = 14;
        public static int ActionBar_icon = 7;
        public static int ActionBar_indeterminateProgressStyle = 16;
        public static int ActionBar_itemPadding = 18;
        public static int ActionBar_logo = 8;
        public static int ActionBar_navigationMode = 2;
        public static int ActionBar_progressBarPadding = 17;
        public static int ActionBar_progressBarStyle = 15;
        public static int ActionBar_subtitle = 4;
        public static int ActionBar_subtitleTextStyle = 6;
        public static int ActionBar_title = 0;
        public static int ActionBar_titleTextStyle = 5;
        public static final int[] ActionMenuItemView = {
            0x0101013f
        };
        public static int ActionMenuItemView_android_minWidth = 0;
        public static final int[] ActionMenuView = new int[0];
        public static final int[] ActionMode = {
            0x7f010063, 0x7f010067, 0x7f010068, 0x7f01006c, 0x7f01006e
        };
        public static int ActionMode_background = 3;
        public static int ActionMode_backgroundSplit = 4;
        public static int ActionMode_height = 0;
        public static int ActionMode_subtitleTextStyle = 2;
        public static int ActionMode_titleTextStyle = 1;
        public static final int[] ActivityChooserView = {
            0x7f0100a7, 0x7f0100a8
        };
        public static int ActivityChooserView_expandActivityOverflowButtonDrawable = 1;
        public static int ActivityChooserView_initialActivityCount = 0;
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static int AdsAttrs_adSize = 0;
        public static int AdsAttrs_adSizes = 1;
        public static int AdsAttrs_adUnitId = 2;
        public static final int[] CardView = {
            0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b,
            0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040
        };
        public static int CardView_cardBackgroundColor = 0;
        public static int CardView_cardCornerRadius = 1;
        public static int CardView_cardElevation = 2;
        public static int CardView_cardMaxElevation = 3;
        public static int CardView_cardPreventCornerOverlap = 5;
        public static int CardView_cardUseCompatPadding = 4;
        public static int CardView_contentPadding = 6;
        public static int CardView_contentPaddingBottom = 10;
        public static int CardView_contentPaddingLeft = 7;
        public static int CardView_contentPaddingRight = 8;
        public static int CardView_contentPaddingTop = 9;
        public static final int[] CompatTextView = {
            0x7f0100aa
        };
        public static int CompatTextView_textAllCaps = 0;
        public static final int[] CustomWalletTheme = {
            0x7f010029
        };
        public static int CustomWalletTheme_windowTransitionStyle = 0;
        public static final int[] LinearLayoutICS = {
            0x7f01006b, 0x7f010092, 0x7f010093
        };
        public static int LinearLayoutICS_divider = 0;
        public static int LinearLayoutICS_dividerPadding = 2;
        public static int LinearLayoutICS_showDividers = 1;
        public static final int[] LoadingImageView = {
            0x7f010006, 0x7f010007, 0x7f010008
        };
        public static int LoadingImageView_circleCrop = 2;
        public static int LoadingImageView_imageAspectRatio = 1;
        public static int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] MapAttrs = {
            0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014,
            0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019
        };
        public static int MapAttrs_ambientEnabled = 16;
        public static int MapAttrs_cameraBearing = 1;
        public static int MapAttrs_cameraTargetLat = 2;
        public static int MapAttrs_cameraTargetLng = 3;
        public static int MapAttrs_cameraTilt = 4;
        public static int MapAttrs_cameraZoom = 5;
        public static int MapAttrs_liteMode = 6;
        public static int MapAttrs_mapType = 0;
        public static int MapAttrs_uiCompass = 7;
        public static int MapAttrs_uiMapToolbar = 15;
        public static int MapAttrs_uiRotateGestures = 8;
        public static int MapAttrs_uiScrollGestures = 9;
        public static int MapAttrs_uiTiltGestures = 10;
        public static int MapAttrs_uiZoomControls = 11;
        public static int MapAttrs_uiZoomGestures = 12;
        public static int MapAttrs_useViewLifecycle = 13;
        public static int MapAttrs_zOrderOnTop = 14;
        public static final int[] MenuGroup = {
            0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df, 0x010101e0
        };
        public static int MenuGroup_android_checkableBehavior = 5;
        public static int MenuGroup_android_enabled = 0;
        public static int MenuGroup_android_id = 1;
        public static int MenuGroup_android_menuCategory = 3;
        public static int MenuGroup_android_orderInCategory = 4;
        public static int MenuGroup_android_visible = 2;
        public static final int[] MenuItem = {
            0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194, 0x010101de,
            0x010101df, 0x010101e1, 0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5,
            0x0101026f, 0x7f01008a, 0x7f01008b, 0x7f01008c, 0x7f01008d
        };
        public static int MenuItem_actionLayout = 14;
        public static int MenuItem_actionProviderClass = 16;
        public static int MenuItem_actionViewClass = 15;
        public static int MenuItem_android_alphabeticShortcut = 9;
        public static int MenuItem_android_checkable = 11;
        public static int MenuItem_android_checked = 3;
        public static int MenuItem_android_enabled = 1;
        public static int MenuItem_android_icon = 0;
        public static int MenuItem_android_id = 2;
        public static int MenuItem_android_menuCategory = 5;
        public static int MenuItem_android_numericShortcut = 10;
        public static int MenuItem_android_onClick = 12;
        public static int MenuItem_android_orderInCategory = 6;
        public static int MenuItem_android_title = 7;
        public static int MenuItem_android_titleCondensed = 8;
        public static int MenuItem_android_visible = 4;
        public static int MenuItem_showAsAction = 13;
        public static final int[] MenuView = {
            0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e, 0x0101012f, 0x01010130,
            0x01010131
        };
        public static int MenuView_android_headerBackground = 4;
        public static int MenuView_android_horizontalDivider = 2;
        public static int MenuView_android_itemBackground = 5;
        public static int MenuView_android_itemIconDisabledAlpha = 6;
        public static int MenuView_android_itemTextAppearance = 1;
        public static int MenuView_android_verticalDivider = 3;
        public static int MenuView_android_windowAnimationStyle = 0;
        public static final int[] SearchView = {
            0x0101011f, 0x01010220, 0x01010264, 0x7f010097, 0x7f010098
        };
        public static int SearchView_android_imeOptions = 2;
        public static int SearchView_android_inputType = 1;
        public static int SearchView_android_maxWidth = 0;
        public static int SearchView_iconifiedByDefault = 3;
        public static int SearchView_queryHint = 4;
        public static final int[] SignInButton = {
            0x7f010003, 0x7f010004, 0x7f010005
        };
        public static int SignInButton_buttonSize = 0;
        public static int SignInButton_colorScheme = 1;
        public static int SignInButton_scopeUris = 2;
        public static final int[] Spinner = {
            0x010100af, 0x01010175, 0x01010176, 0x01010262, 0x010102ac, 0x010102ad,
            0x7f01008e, 0x7f01008f, 0x7f010090, 0x7f010091
        };
        public static int Spinner_android_dropDownHorizontalOffset = 4;
        public static int Spinner_android_dropDownSelector = 1;
        public static int Spinner_android_dropDownVerticalOffset = 5;
        public static int Spinner_android_dropDownWidth = 3;
        public static int Spinner_android_gravity = 0;
        public static int Spinner_android_popupBackground = 2;
        public static int Spinner_disableChildrenWhenDisabled = 9;
        public static int Spinner_popupPromptView = 8;
        public static int Spinner_prompt = 6;
        public static int Spinner_spinnerMode = 7;
        public static final int[] Theme = {
            0x7f010084, 0x7f010085, 0x7f010086, 0x7f010087, 0x7f010088, 0x7f010089
        };
        public static int Theme_actionDropDownStyle = 0;
        public static int Theme_dropdownListPreferredItemHeight = 1;
        public static int Theme_listChoiceBackgroundIndicator = 5;
        public static int Theme_panelMenuListTheme = 4;
        public static int Theme_panelMenuListWidth = 3;
        public static int Theme_popupMenuStyle = 2;
        public static final int[] View = {
            0x010100da, 0x7f010075, 0x7f010076
        };
        public static int View_android_focusable = 0;
        public static int View_paddingEnd = 2;
        public static int View_paddingStart = 1;
        public static final int[] WalletFragmentOptions = {
            0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d
        };
        public static int WalletFragmentOptions_appTheme = 0;
        public static int WalletFragmentOptions_environment = 1;
        public static int WalletFragmentOptions_fragmentMode = 3;
        public static int WalletFragmentOptions_fragmentStyle = 2;
        public static final int[] WalletFragmentStyle = {
            0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023,
            0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028
        };
        public static int WalletFragmentStyle_buyButtonAppearance = 3;
        public static int WalletFragmentStyle_buyButtonHeight = 0;
        public static int WalletFragmentStyle_buyButtonText = 2;
        public static int WalletFragmentStyle_buyButtonWidth = 1;
        public static int WalletFragmentStyle_maskedWalletDetailsBackground = 6;
        public static int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 8;
        public static int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 7;
        public static int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 5;
        public static int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 10;
        public static int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;
        public static int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 4;
        public static final int[] com_facebook_like_view = {
            0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035
        };
        public static int com_facebook_like_view_com_facebook_auxiliary_view_position = 4;
        public static int com_facebook_like_view_com_facebook_foreground_color = 0;
        public static int com_facebook_like_view_com_facebook_horizontal_alignment = 5;
        public static int com_facebook_like_view_com_facebook_object_id = 1;
        public static int com_facebook_like_view_com_facebook_object_type = 2;
        public static int com_facebook_like_view_com_facebook_style = 3;
        public static final int[] com_facebook_login_view = {
            0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d
        };
        public static int com_facebook_login_view_com_facebook_confirm_logout = 0;
        public static int com_facebook_login_view_com_facebook_login_text = 1;
        public static int com_facebook_login_view_com_facebook_logout_text = 2;
        public static int com_facebook_login_view_com_facebook_tooltip_mode = 3;
        public static final int[] com_facebook_profile_picture_view = {
            0x7f01002e, 0x7f01002f
        };
        public static int com_facebook_profile_picture_view_com_facebook_is_cropped = 1;
        public static int com_facebook_profile_picture_view_com_facebook_preset_size = 0;

        public styleable()
        {
        }
    }


    public R()
    {
    }
}

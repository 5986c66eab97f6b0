package zendesk.core;

public final class R {

    public static final class attr {
        public static int alpha = 2130968630;
        public static int font = 2130969193;
        public static int fontProviderAuthority = 2130969195;
        public static int fontProviderCerts = 2130969196;
        public static int fontProviderFetchStrategy = 2130969198;
        public static int fontProviderFetchTimeout = 2130969199;
        public static int fontProviderPackage = 2130969200;
        public static int fontProviderQuery = 2130969201;
        public static int fontStyle = 2130969203;
        public static int fontVariationSettings = 2130969204;
        public static int fontWeight = 2130969205;
        public static int ttcIndex = 2130970132;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100718;
        public static int notification_icon_bg_color = 2131100719;
        public static int ripple_material_light = 2131100752;
        public static int secondary_text_default_material_light = 2131100755;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165273;
        public static int compat_button_inset_vertical_material = 2131165274;
        public static int compat_button_padding_horizontal_material = 2131165275;
        public static int compat_button_padding_vertical_material = 2131165276;
        public static int compat_control_corner_material = 2131165277;
        public static int compat_notification_large_icon_max_height = 2131165278;
        public static int compat_notification_large_icon_max_width = 2131165279;
        public static int notification_action_icon_size = 2131166353;
        public static int notification_action_text_size = 2131166354;
        public static int notification_big_circle_margin = 2131166355;
        public static int notification_content_margin_start = 2131166356;
        public static int notification_large_icon_height = 2131166357;
        public static int notification_large_icon_width = 2131166358;
        public static int notification_main_column_padding_top = 2131166359;
        public static int notification_media_narrow_margin = 2131166360;
        public static int notification_right_icon_size = 2131166361;
        public static int notification_right_side_padding_top = 2131166362;
        public static int notification_small_icon_background_padding = 2131166363;
        public static int notification_small_icon_size_as_large = 2131166364;
        public static int notification_subtext_size = 2131166365;
        public static int notification_top_pad = 2131166366;
        public static int notification_top_pad_large_text = 2131166367;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131231626;
        public static int notification_bg = 2131231627;
        public static int notification_bg_low = 2131231628;
        public static int notification_bg_low_normal = 2131231629;
        public static int notification_bg_low_pressed = 2131231630;
        public static int notification_bg_normal = 2131231631;
        public static int notification_bg_normal_pressed = 2131231632;
        public static int notification_icon_background = 2131231633;
        public static int notification_template_icon_bg = 2131231635;
        public static int notification_template_icon_low_bg = 2131231636;
        public static int notification_tile_bg = 2131231637;
        public static int notify_panel_notification_icon_bg = 2131231638;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_container = 2131361853;
        public static int action_divider = 2131361855;
        public static int action_image = 2131361856;
        public static int action_text = 2131361862;
        public static int actions = 2131361863;
        public static int async = 2131361928;
        public static int blocking = 2131361957;
        public static int chronometer = 2131362082;
        public static int forever = 2131362355;
        public static int icon = 2131362417;
        public static int icon_group = 2131362419;
        public static int info = 2131362443;
        public static int italic = 2131362459;
        public static int line1 = 2131362582;
        public static int line3 = 2131362583;
        public static int normal = 2131362733;
        public static int notification_background = 2131362736;
        public static int notification_main_column = 2131362737;
        public static int notification_main_column_container = 2131362738;
        public static int right_icon = 2131362980;
        public static int right_side = 2131362983;
        public static int tag_transition_group = 2131363116;
        public static int tag_unhandled_key_event_manager = 2131363117;
        public static int tag_unhandled_key_listeners = 2131363118;
        public static int text = 2131363122;
        public static int text2 = 2131363124;
        public static int time = 2131363149;
        public static int title = 2131363151;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427406;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 2131558710;
        public static int notification_action_tombstone = 2131558711;
        public static int notification_template_custom_big = 2131558719;
        public static int notification_template_icon_group = 2131558720;
        public static int notification_template_part_chronometer = 2131558724;
        public static int notification_template_part_time = 2131558725;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2132021423;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132083285;
        public static int TextAppearance_Compat_Notification_Info = 2132083286;
        public static int TextAppearance_Compat_Notification_Line2 = 2132083288;
        public static int TextAppearance_Compat_Notification_Time = 2132083291;
        public static int TextAppearance_Compat_Notification_Title = 2132083293;
        public static int Widget_Compat_NotificationActionContainer = 2132083911;
        public static int Widget_Compat_NotificationActionText = 2132083912;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968630, 2130969330};
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_lStar = 4;
        public static int[] FontFamily = {2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202};
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969193, 2130969203, 2130969204, 2130969205, 2130970132};
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int[] GradientColorItem = {16843173, 16844052};
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;

        private styleable() {
        }
    }

    public static final class xml {
        public static int zendesk_user_attachments = 2132213773;

        private xml() {
        }
    }

    private R() {
    }
}

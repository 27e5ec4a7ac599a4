/*
 * Declares a flat table of named int constants, one per color name, with no methods and no mutable
 * state, so other code only reads these values and no call order applies.
 */
package com.pelvodor.stock;

/**
 * The class is final and every member is static, so the constants are read as R$color.name without
 * creating an instance, and no subclass can add to or shadow them.
 */
public final class R$color {
    /**
     * The two entries here, abc_color_highlight_material and several other abc_ entries below,
     * take values from a late block, 0x7f0c0153 to 0x7f0c015e, rather than from the main run. As a
     * result, numeric order does not follow name order at the top of the table. Each field is a
     * static final int set to a literal, so the compiler copies the value into every class that
     * reads it. Those classes pick up a changed value only after they are recompiled, and the
     * constants can serve as switch case labels.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0c0153;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0c0154;
    public static final int abc_color_highlight_material = 0x7f0c0155;
    /**
     * The main run starts here at 0x7f0c0000 and climbs by one per name in alphabetical order. For
     * example, the three abc_search_url_text_ entries below take 0x7f0c0001 to 0x7f0c0003, and
     * about_libraries_accent takes 0x7f0c0004. The names that draw from the late block are
     * skipped.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0c0000;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0c0156;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0c0157;
    public static final int abc_primary_text_material_dark = 0x7f0c0158;
    public static final int abc_primary_text_material_light = 0x7f0c0159;
    /**
     * abc_search_url_text draws from the late block at 0x7f0c015a. The next three names, which
     * share it as a prefix, stay in the main run at 0x7f0c0001 to 0x7f0c0003, so a shared prefix
     * does not mean adjacent values.
     */
    public static final int abc_search_url_text = 0x7f0c015a;
    public static final int abc_search_url_text_normal = 0x7f0c0001;
    public static final int abc_search_url_text_pressed = 0x7f0c0002;
    public static final int abc_search_url_text_selected = 0x7f0c0003;
    /**
     * These two abc_secondary_text entries take 0x7f0c015b and 0x7f0c015c from the late block.
     */
    public static final int abc_secondary_text_material_dark = 0x7f0c015b;
    public static final int abc_secondary_text_material_light = 0x7f0c015c;
    public static final int about_libraries_accent = 0x7f0c0004;
    public static final int about_libraries_card = 0x7f0c0005;
    public static final int about_libraries_card_dark = 0x7f0c0006;
    public static final int about_libraries_dividerDark_openSource = 0x7f0c0007;
    public static final int about_libraries_dividerDark_openSource_dark = 0x7f0c0008;
    public static final int about_libraries_dividerLight_openSource = 0x7f0c0009;
    public static final int about_libraries_dividerLight_openSource_dark = 0x7f0c000a;
    public static final int about_libraries_primary = 0x7f0c000b;
    public static final int about_libraries_primary_dark = 0x7f0c000c;
    public static final int about_libraries_special_button_openSource = 0x7f0c000d;
    public static final int about_libraries_special_button_openSource_dark = 0x7f0c000e;
    public static final int about_libraries_text_openSource = 0x7f0c000f;
    public static final int about_libraries_text_openSource_dark = 0x7f0c0010;
    public static final int about_libraries_title_openSource = 0x7f0c0011;
    public static final int about_libraries_title_openSource_dark = 0x7f0c0012;
    public static final int about_libraries_window_background = 0x7f0c0013;
    public static final int about_libraries_window_background_dark = 0x7f0c0014;
    public static final int accent_material_dark = 0x7f0c0015;
    public static final int accent_material_light = 0x7f0c0016;
    public static final int aliceblue = 0x7f0c0017;
    public static final int all_bg_color = 0x7f0c0018;
    public static final int all_head = 0x7f0c0019;
    public static final int all_yellow_color = 0x7f0c001a;
    public static final int antiquewhite = 0x7f0c001b;
    public static final int app_gray_bg = 0x7f0c001c;
    public static final int app_gray_text = 0x7f0c001d;
    public static final int app_hint_text = 0x7f0c001e;
    public static final int app_light_gray_bg = 0x7f0c001f;
    public static final int app_orange_text = 0x7f0c0020;
    public static final int app_pure_gray_bg = 0x7f0c0021;
    public static final int app_text = 0x7f0c0022;
    public static final int aqua = 0x7f0c0023;
    public static final int aquamarine = 0x7f0c0024;
    public static final int azure = 0x7f0c0025;
    public static final int background_floating_material_dark = 0x7f0c0026;
    public static final int background_floating_material_light = 0x7f0c0027;
    public static final int background_material_dark = 0x7f0c0028;
    public static final int background_material_light = 0x7f0c0029;
    public static final int ball_blue = 0x7f0c002a;
    public static final int beige = 0x7f0c002b;
    public static final int bgColor_overlay = 0x7f0c002c;
    public static final int bgcolor_orange = 0x7f0c002d;
    public static final int bisque = 0x7f0c002e;
    public static final int black = 0x7f0c002f;
    public static final int black_de = 0x7f0c0030;
    public static final int blanchedalmond = 0x7f0c0031;
    public static final int blue = 0x7f0c0032;
    public static final int blueviolet = 0x7f0c0033;
    public static final int bright_foreground_disabled_material_dark = 0x7f0c0034;
    public static final int bright_foreground_disabled_material_light = 0x7f0c0035;
    public static final int bright_foreground_inverse_material_dark = 0x7f0c0036;
    public static final int bright_foreground_inverse_material_light = 0x7f0c0037;
    public static final int bright_foreground_material_dark = 0x7f0c0038;
    public static final int bright_foreground_material_light = 0x7f0c0039;
    public static final int brown = 0x7f0c003a;
    public static final int burlywood = 0x7f0c003b;
    public static final int button_material_dark = 0x7f0c003c;
    public static final int button_material_light = 0x7f0c003d;
    public static final int cadetblue = 0x7f0c003e;
    public static final int card_background = 0x7f0c003f;
    public static final int card_shadow = 0x7f0c0040;
    public static final int cardview_dark_background = 0x7f0c0041;
    public static final int cardview_light_background = 0x7f0c0042;
    public static final int cardview_shadow_end_color = 0x7f0c0043;
    public static final int cardview_shadow_start_color = 0x7f0c0044;
    public static final int chartreuse = 0x7f0c0045;
    public static final int chocolate = 0x7f0c0046;
    public static final int choosestock = 0x7f0c0047;
    public static final int colorAccent = 0x7f0c0048;
    public static final int colorPrimary = 0x7f0c0049;
    public static final int colorPrimaryDark = 0x7f0c004a;
    public static final int common_status_bar_blue = 0x7f0c004b;
    public static final int common_status_bar_blue_light = 0x7f0c004c;
    public static final int common_status_bar_guide_blue = 0x7f0c004d;
    public static final int common_status_bar_orange = 0x7f0c004e;
    public static final int coral = 0x7f0c004f;
    public static final int cornflowerblue = 0x7f0c0050;
    public static final int cornsilk = 0x7f0c0051;
    public static final int crimson = 0x7f0c0052;
    public static final int cube_holo_blue_bright = 0x7f0c0053;
    public static final int cube_holo_blue_dark = 0x7f0c0054;
    public static final int cube_holo_blue_light = 0x7f0c0055;
    public static final int cube_holo_green_dark = 0x7f0c0056;
    public static final int cube_holo_green_light = 0x7f0c0057;
    public static final int cube_holo_orange_dark = 0x7f0c0058;
    public static final int cube_holo_orange_light = 0x7f0c0059;
    public static final int cube_holo_purple = 0x7f0c005a;
    public static final int cube_holo_red_dark = 0x7f0c005b;
    public static final int cube_holo_red_light = 0x7f0c005c;
    public static final int cube_mints_333333 = 0x7f0c005d;
    public static final int cube_mints_4d90fe = 0x7f0c005e;
    public static final int cube_mints_666666 = 0x7f0c005f;
    public static final int cube_mints_999999 = 0x7f0c0060;
    public static final int cube_mints_app_base_background = 0x7f0c0061;
    public static final int cube_mints_base_font_color = 0x7f0c0062;
    public static final int cube_mints_black = 0x7f0c0063;
    public static final int cube_mints_cccccc = 0x7f0c0064;
    public static final int cube_mints_f1f1f1 = 0x7f0c0065;
    public static final int cube_mints_main_color = 0x7f0c0066;
    public static final int cube_mints_white = 0x7f0c0067;
    public static final int custom_btn_red = 0x7f0c0068;
    public static final int custom_green = 0x7f0c0069;
    public static final int custom_red = 0x7f0c006a;
    public static final int cyan = 0x7f0c006b;
    public static final int darkblue = 0x7f0c006c;
    public static final int darkcyan = 0x7f0c006d;
    public static final int darkgoldenrod = 0x7f0c006e;
    public static final int darkgreen = 0x7f0c006f;
    public static final int darkgrey = 0x7f0c0070;
    public static final int darkkhaki = 0x7f0c0071;
    public static final int darkmagenta = 0x7f0c0072;
    public static final int darkolivegreen = 0x7f0c0073;
    public static final int darkorange = 0x7f0c0074;
    public static final int darkorchid = 0x7f0c0075;
    public static final int darkred = 0x7f0c0076;
    public static final int darksalmon = 0x7f0c0077;
    public static final int darkseagreen = 0x7f0c0078;
    public static final int darkslateblue = 0x7f0c0079;
    public static final int darkslategrey = 0x7f0c007a;
    public static final int darkturquoise = 0x7f0c007b;
    public static final int darkviolet = 0x7f0c007c;
    public static final int deep_blue = 0x7f0c007d;
    public static final int deeppink = 0x7f0c007e;
    public static final int deepskyblue = 0x7f0c007f;
    public static final int default_text_color = 0x7f0c0080;
    public static final int design_fab_shadow_end_color = 0x7f0c0081;
    public static final int design_fab_shadow_mid_color = 0x7f0c0082;
    public static final int design_fab_shadow_start_color = 0x7f0c0083;
    public static final int design_fab_stroke_end_inner_color = 0x7f0c0084;
    public static final int design_fab_stroke_end_outer_color = 0x7f0c0085;
    public static final int design_fab_stroke_top_inner_color = 0x7f0c0086;
    public static final int design_fab_stroke_top_outer_color = 0x7f0c0087;
    public static final int design_snackbar_background_color = 0x7f0c0088;
    public static final int design_textinput_error_color_dark = 0x7f0c0089;
    public static final int design_textinput_error_color_light = 0x7f0c008a;
    public static final int dim_foreground_disabled_material_dark = 0x7f0c008b;
    public static final int dim_foreground_disabled_material_light = 0x7f0c008c;
    public static final int dim_foreground_material_dark = 0x7f0c008d;
    public static final int dim_foreground_material_light = 0x7f0c008e;
    public static final int dimgrey = 0x7f0c008f;
    public static final int dodgerblue = 0x7f0c0090;
    public static final int eight_gray = 0x7f0c0091;
    public static final int error_topic_color_drawable = 0x7f0c0092;
    public static final int firebrick = 0x7f0c0093;
    public static final int flat_pressed = 0x7f0c0094;
    public static final int floralwhite = 0x7f0c0095;
    public static final int foreground_material_dark = 0x7f0c0096;
    public static final int foreground_material_light = 0x7f0c0097;
    public static final int forestgreen = 0x7f0c0098;
    public static final int friend = 0x7f0c0099;
    public static final int fuchsia = 0x7f0c009a;
    public static final int gainsboro = 0x7f0c009b;
    public static final int ghostwhite = 0x7f0c009c;
    public static final int gold = 0x7f0c009d;
    public static final int goldenrod = 0x7f0c009e;
    public static final int gray = 0x7f0c009f;
    public static final int gray_text_color = 0x7f0c00a0;
    public static final int green = 0x7f0c00a1;
    public static final int green_gray = 0x7f0c00a2;
    public static final int greenyellow = 0x7f0c00a3;
    public static final int grey = 0x7f0c00a4;
    public static final int guide_but = 0x7f0c00a5;
    public static final int hangqing = 0x7f0c00a6;
    public static final int highlighted_text_material_dark = 0x7f0c00a7;
    public static final int highlighted_text_material_light = 0x7f0c00a8;
    public static final int hint_foreground_material_dark = 0x7f0c00a9;
    public static final int hint_foreground_material_light = 0x7f0c00aa;
    public static final int honeydew = 0x7f0c00ab;
    public static final int hotpink = 0x7f0c00ac;
    public static final int indianred = 0x7f0c00ad;
    public static final int indigo = 0x7f0c00ae;
    public static final int ivory = 0x7f0c00af;
    public static final int khaki = 0x7f0c00b0;
    public static final int lavender = 0x7f0c00b1;
    public static final int lavenderblush = 0x7f0c00b2;
    public static final int lawngreen = 0x7f0c00b3;
    public static final int lemonchiffon = 0x7f0c00b4;
    public static final int lightblue = 0x7f0c00b5;
    public static final int lightcoral = 0x7f0c00b6;
    public static final int lightcyan = 0x7f0c00b7;
    public static final int lightgoldenrodyellow = 0x7f0c00b8;
    public static final int lightgreen = 0x7f0c00b9;
    public static final int lightgrey = 0x7f0c00ba;
    public static final int lightpink = 0x7f0c00bb;
    public static final int lightsalmon = 0x7f0c00bc;
    public static final int lightseagreen = 0x7f0c00bd;
    public static final int lightskyblue = 0x7f0c00be;
    public static final int lightslategrey = 0x7f0c00bf;
    public static final int lightsteelblue = 0x7f0c00c0;
    public static final int lightyellow = 0x7f0c00c1;
    public static final int lime = 0x7f0c00c2;
    public static final int limegreen = 0x7f0c00c3;
    public static final int linen = 0x7f0c00c4;
    public static final int list_color = 0x7f0c00c5;
    public static final int lite_blue = 0x7f0c00c6;
    public static final int little_blue = 0x7f0c00c7;
    public static final int login_status_bar_color = 0x7f0c00c8;
    public static final int main_bg_color = 0x7f0c00c9;
    public static final int maroon = 0x7f0c00ca;
    public static final int material_blue_grey_800 = 0x7f0c00cb;
    public static final int material_blue_grey_900 = 0x7f0c00cc;
    public static final int material_blue_grey_950 = 0x7f0c00cd;
    public static final int material_deep_teal_200 = 0x7f0c00ce;
    public static final int material_deep_teal_500 = 0x7f0c00cf;
    public static final int material_grey_100 = 0x7f0c00d0;
    public static final int material_grey_300 = 0x7f0c00d1;
    public static final int material_grey_50 = 0x7f0c00d2;
    public static final int material_grey_600 = 0x7f0c00d3;
    public static final int material_grey_800 = 0x7f0c00d4;
    public static final int material_grey_850 = 0x7f0c00d5;
    public static final int material_grey_900 = 0x7f0c00d6;
    public static final int mediumaquamarine = 0x7f0c00d7;
    public static final int mediumblue = 0x7f0c00d8;
    public static final int mediumorchid = 0x7f0c00d9;
    public static final int mediumpurple = 0x7f0c00da;
    public static final int mediumseagreen = 0x7f0c00db;
    public static final int mediumslateblue = 0x7f0c00dc;
    public static final int mediumspringgreen = 0x7f0c00dd;
    public static final int mediumturquoise = 0x7f0c00de;
    public static final int mediumvioletred = 0x7f0c00df;
    public static final int midnightblue = 0x7f0c00e0;
    public static final int mintcream = 0x7f0c00e1;
    public static final int mistyrose = 0x7f0c00e2;
    public static final int moccasin = 0x7f0c00e3;
    public static final int more_blue = 0x7f0c00e4;
    public static final int nav_color = 0x7f0c00e5;
    public static final int nav_red_color = 0x7f0c00e6;
    public static final int navajowhite = 0x7f0c00e7;
    public static final int navy = 0x7f0c00e8;
    public static final int oldlace = 0x7f0c00e9;
    public static final int olive = 0x7f0c00ea;
    public static final int olivedrab = 0x7f0c00eb;
    public static final int orange = 0x7f0c00ec;
    public static final int orangered = 0x7f0c00ed;
    public static final int orchid = 0x7f0c00ee;
    public static final int organ_re = 0x7f0c00ef;
    public static final int palegoldenrod = 0x7f0c00f0;
    public static final int palegreen = 0x7f0c00f1;
    public static final int paleturquoise = 0x7f0c00f2;
    public static final int palevioletred = 0x7f0c00f3;
    public static final int papayawhip = 0x7f0c00f4;
    public static final int peachpuff = 0x7f0c00f5;
    public static final int peru = 0x7f0c00f6;
    public static final int pickerview_bg_topbar = 0x7f0c00f7;
    public static final int pickerview_timebtn_nor = 0x7f0c00f8;
    public static final int pickerview_timebtn_pre = 0x7f0c00f9;
    public static final int pickerview_topbar_title = 0x7f0c00fa;
    public static final int pickerview_wheelview_textcolor_center = 0x7f0c00fb;
    public static final int pickerview_wheelview_textcolor_divider = 0x7f0c00fc;
    public static final int pickerview_wheelview_textcolor_out = 0x7f0c00fd;
    public static final int pie_chart_portfolio_initial = 0x7f0c00fe;
    public static final int pink = 0x7f0c00ff;
    public static final int plum = 0x7f0c0100;
    public static final int possible_result_points = 0x7f0c0101;
    public static final int powderblue = 0x7f0c0102;
    public static final int primary_dark_material_dark = 0x7f0c0103;
    public static final int primary_dark_material_light = 0x7f0c0104;
    public static final int primary_material_dark = 0x7f0c0105;
    public static final int primary_material_light = 0x7f0c0106;
    public static final int primary_text_default_material_dark = 0x7f0c0107;
    public static final int primary_text_default_material_light = 0x7f0c0108;
    public static final int primary_text_disabled_material_dark = 0x7f0c0109;
    public static final int primary_text_disabled_material_light = 0x7f0c010a;
    public static final int ptr_header_bg = 0x7f0c010b;
    public static final int purple = 0x7f0c010c;
    public static final int red = 0x7f0c010d;
    public static final int red_color = 0x7f0c010e;
    public static final int red_light_color = 0x7f0c010f;
    public static final int red_text_color = 0x7f0c0110;
    public static final int result_view = 0x7f0c0111;
    public static final int ripple_material_dark = 0x7f0c0112;
    public static final int ripple_material_light = 0x7f0c0113;
    public static final int rosybrown = 0x7f0c0114;
    public static final int royalblue = 0x7f0c0115;
    public static final int saddlebrown = 0x7f0c0116;
    public static final int salmon = 0x7f0c0117;
    public static final int sandybrown = 0x7f0c0118;
    public static final int seaShell = 0x7f0c0119;
    public static final int seagreen = 0x7f0c011a;
    public static final int secondary_text_default_material_dark = 0x7f0c011b;
    public static final int secondary_text_default_material_light = 0x7f0c011c;
    public static final int secondary_text_disabled_material_dark = 0x7f0c011d;
    public static final int secondary_text_disabled_material_light = 0x7f0c011e;
    public static final int share_line_color = 0x7f0c011f;
    public static final int sienna = 0x7f0c0120;
    public static final int silver = 0x7f0c0121;
    public static final int simulated_trade_delegate = 0x7f0c0122;
    public static final int simulated_trade_hangings = 0x7f0c0123;
    public static final int simulated_trade_history = 0x7f0c0124;
    public static final int skyblue = 0x7f0c0125;
    public static final int slateblue = 0x7f0c0126;
    public static final int slategrey = 0x7f0c0127;
    public static final int snow = 0x7f0c0128;
    public static final int springgreen = 0x7f0c0129;
    public static final int steelblue = 0x7f0c012a;
    public static final int stock_gray = 0x7f0c012b;
    public static final int stock_green = 0x7f0c012c;
    public static final int stock_red = 0x7f0c012d;
    /**
     * The disabled and normal switch_thumb entries sit in the main run at 0x7f0c012e to
     * 0x7f0c0131. The two plain switch_thumb_material entries between them take the last two
     * late-block values, 0x7f0c015d and 0x7f0c015e.
     */
    public static final int switch_thumb_disabled_material_dark = 0x7f0c012e;
    public static final int switch_thumb_disabled_material_light = 0x7f0c012f;
    public static final int switch_thumb_material_dark = 0x7f0c015d;
    public static final int switch_thumb_material_light = 0x7f0c015e;
    public static final int switch_thumb_normal_material_dark = 0x7f0c0130;
    public static final int switch_thumb_normal_material_light = 0x7f0c0131;
    public static final int tab_color = 0x7f0c0132;
    public static final int tab_on_color = 0x7f0c0133;
    public static final int tan = 0x7f0c0134;
    public static final int teal = 0x7f0c0135;
    public static final int text_black = 0x7f0c0136;
    public static final int text_blue = 0x7f0c0137;
    public static final int text_color = 0x7f0c0138;
    public static final int text_head_color = 0x7f0c0139;
    public static final int text_origin = 0x7f0c013a;
    public static final int theme_accent = 0x7f0c013b;
    public static final int theme_default_primary = 0x7f0c013c;
    public static final int theme_default_primary_dark = 0x7f0c013d;
    public static final int thistle = 0x7f0c013e;
    public static final int title_color = 0x7f0c013f;
    public static final int title_text_black = 0x7f0c0140;
    public static final int title_text_gray = 0x7f0c0141;
    public static final int title_text_light_gray = 0x7f0c0142;
    public static final int tomato = 0x7f0c0143;
    /**
     * transparent, transparent_ and transparent__ differ only by trailing underscores, yet they
     * are three separate constants with three separate values: 0x7f0c0144, 0x7f0c0145 and
     * 0x7f0c0146.
     */
    public static final int transparent = 0x7f0c0144;
    public static final int transparent_ = 0x7f0c0145;
    public static final int transparent__ = 0x7f0c0146;
    public static final int turquoise = 0x7f0c0147;
    public static final int viewfinder_mask = 0x7f0c0148;
    public static final int violet = 0x7f0c0149;
    public static final int wheat = 0x7f0c014a;
    public static final int white = 0x7f0c014b;
    public static final int whitesmoke = 0x7f0c014c;
    public static final int window_background = 0x7f0c014d;
    public static final int yellow = 0x7f0c014e;
    public static final int z_click_text = 0x7f0c014f;
    public static final int z_green = 0x7f0c0150;
    public static final int z_list_title = 0x7f0c0151;
    /**
     * z_red closes the main run at 0x7f0c0152. The main run covers 0x153 values (339), and the
     * late block adds 12 more, which gives 351 in all, one for each field. The values therefore
     * form one unbroken range with no two fields sharing a value. A new field given the next free
     * value would take 0x7f0c015f.
     */
    public static final int z_red = 0x7f0c0152;
}

package com.facebook.drawee.backends.pipeline;

public final class R {

  private R() {}

  public static final class attr {
    private attr() {}

    public static int actualImageResource = 0x7f030028;
    public static int actualImageScaleType = 0x7f030029;
    public static int actualImageUri = 0x7f03002a;
    public static int alpha = 0x7f030031;
    public static int backgroundImage = 0x7f030053;
    public static int fadeDuration = 0x7f0301e2;
    public static int failureImage = 0x7f0301e3;
    public static int failureImageScaleType = 0x7f0301e4;
    public static int font = 0x7f03020e;
    public static int fontProviderAuthority = 0x7f030210;
    public static int fontProviderCerts = 0x7f030211;
    public static int fontProviderFetchStrategy = 0x7f030212;
    public static int fontProviderFetchTimeout = 0x7f030213;
    public static int fontProviderPackage = 0x7f030214;
    public static int fontProviderQuery = 0x7f030215;
    public static int fontStyle = 0x7f030217;
    public static int fontVariationSettings = 0x7f030218;
    public static int fontWeight = 0x7f030219;
    public static int overlayImage = 0x7f030375;
    public static int placeholderImage = 0x7f03038f;
    public static int placeholderImageScaleType = 0x7f030390;
    public static int pressedStateOverlayImage = 0x7f03039e;
    public static int progressBarAutoRotateInterval = 0x7f0303a0;
    public static int progressBarImage = 0x7f0303a1;
    public static int progressBarImageScaleType = 0x7f0303a2;
    public static int retryImage = 0x7f0303ba;
    public static int retryImageScaleType = 0x7f0303bb;
    public static int roundAsCircle = 0x7f0303c0;
    public static int roundBottomEnd = 0x7f0303c1;
    public static int roundBottomLeft = 0x7f0303c2;
    public static int roundBottomRight = 0x7f0303c3;
    public static int roundBottomStart = 0x7f0303c4;
    public static int roundTopEnd = 0x7f0303c6;
    public static int roundTopLeft = 0x7f0303c7;
    public static int roundTopRight = 0x7f0303c8;
    public static int roundTopStart = 0x7f0303c9;
    public static int roundWithOverlayColor = 0x7f0303ca;
    public static int roundedCornerRadius = 0x7f0303cb;
    public static int roundingBorderColor = 0x7f0303cc;
    public static int roundingBorderPadding = 0x7f0303cd;
    public static int roundingBorderWidth = 0x7f0303ce;
    public static int ttcIndex = 0x7f0304ec;
    public static int viewAspectRatio = 0x7f0304f4;
  }

  public static final class color {
    private color() {}

    public static int androidx_core_ripple_material_light = 0x7f05001c;
    public static int androidx_core_secondary_text_default_material_light = 0x7f05001d;
    public static int notification_action_color_filter = 0x7f050374;
    public static int notification_icon_bg_color = 0x7f050375;
    public static int ripple_material_light = 0x7f050392;
    public static int secondary_text_default_material_light = 0x7f05039b;
  }

  public static final class dimen {
    private dimen() {}

    public static int compat_button_inset_horizontal_material = 0x7f060057;
    public static int compat_button_inset_vertical_material = 0x7f060058;
    public static int compat_button_padding_horizontal_material = 0x7f060059;
    public static int compat_button_padding_vertical_material = 0x7f06005a;
    public static int compat_control_corner_material = 0x7f06005b;
    public static int compat_notification_large_icon_max_height = 0x7f06005c;
    public static int compat_notification_large_icon_max_width = 0x7f06005d;
    public static int notification_action_icon_size = 0x7f06033a;
    public static int notification_action_text_size = 0x7f06033b;
    public static int notification_big_circle_margin = 0x7f06033c;
    public static int notification_content_margin_start = 0x7f06033d;
    public static int notification_large_icon_height = 0x7f06033e;
    public static int notification_large_icon_width = 0x7f06033f;
    public static int notification_main_column_padding_top = 0x7f060340;
    public static int notification_media_narrow_margin = 0x7f060341;
    public static int notification_right_icon_size = 0x7f060342;
    public static int notification_right_side_padding_top = 0x7f060343;
    public static int notification_small_icon_background_padding = 0x7f060344;
    public static int notification_small_icon_size_as_large = 0x7f060345;
    public static int notification_subtext_size = 0x7f060346;
    public static int notification_top_pad = 0x7f060347;
    public static int notification_top_pad_large_text = 0x7f060348;
  }

  public static final class drawable {
    private drawable() {}

    public static int notification_action_background = 0x7f0700ff;
    public static int notification_bg = 0x7f070100;
    public static int notification_bg_low = 0x7f070101;
    public static int notification_bg_low_normal = 0x7f070102;
    public static int notification_bg_low_pressed = 0x7f070103;
    public static int notification_bg_normal = 0x7f070104;
    public static int notification_bg_normal_pressed = 0x7f070105;
    public static int notification_icon_background = 0x7f070106;
    public static int notification_template_icon_bg = 0x7f070108;
    public static int notification_template_icon_low_bg = 0x7f070109;
    public static int notification_tile_bg = 0x7f07010a;
    public static int notify_panel_notification_icon_bg = 0x7f07010b;
  }

  public static final class id {
    private id() {}

    public static int accessibility_action_clickable_span = 0x7f08000f;
    public static int accessibility_custom_action_0 = 0x7f080013;
    public static int accessibility_custom_action_1 = 0x7f080014;
    public static int accessibility_custom_action_10 = 0x7f080015;
    public static int accessibility_custom_action_11 = 0x7f080016;
    public static int accessibility_custom_action_12 = 0x7f080017;
    public static int accessibility_custom_action_13 = 0x7f080018;
    public static int accessibility_custom_action_14 = 0x7f080019;
    public static int accessibility_custom_action_15 = 0x7f08001a;
    public static int accessibility_custom_action_16 = 0x7f08001b;
    public static int accessibility_custom_action_17 = 0x7f08001c;
    public static int accessibility_custom_action_18 = 0x7f08001d;
    public static int accessibility_custom_action_19 = 0x7f08001e;
    public static int accessibility_custom_action_2 = 0x7f08001f;
    public static int accessibility_custom_action_20 = 0x7f080020;
    public static int accessibility_custom_action_21 = 0x7f080021;
    public static int accessibility_custom_action_22 = 0x7f080022;
    public static int accessibility_custom_action_23 = 0x7f080023;
    public static int accessibility_custom_action_24 = 0x7f080024;
    public static int accessibility_custom_action_25 = 0x7f080025;
    public static int accessibility_custom_action_26 = 0x7f080026;
    public static int accessibility_custom_action_27 = 0x7f080027;
    public static int accessibility_custom_action_28 = 0x7f080028;
    public static int accessibility_custom_action_29 = 0x7f080029;
    public static int accessibility_custom_action_3 = 0x7f08002a;
    public static int accessibility_custom_action_30 = 0x7f08002b;
    public static int accessibility_custom_action_31 = 0x7f08002c;
    public static int accessibility_custom_action_4 = 0x7f08002d;
    public static int accessibility_custom_action_5 = 0x7f08002e;
    public static int accessibility_custom_action_6 = 0x7f08002f;
    public static int accessibility_custom_action_7 = 0x7f080030;
    public static int accessibility_custom_action_8 = 0x7f080031;
    public static int accessibility_custom_action_9 = 0x7f080032;
    public static int action_container = 0x7f080045;
    public static int action_divider = 0x7f080047;
    public static int action_image = 0x7f080048;
    public static int action_text = 0x7f08004e;
    public static int actions = 0x7f08004f;
    public static int async = 0x7f08005f;
    public static int blocking = 0x7f08006f;
    public static int center = 0x7f08007c;
    public static int centerCrop = 0x7f08007d;
    public static int centerInside = 0x7f08007e;
    public static int chronometer = 0x7f080086;
    public static int dialog_button = 0x7f0800ab;
    public static int fitBottomStart = 0x7f0800d5;
    public static int fitCenter = 0x7f0800d6;
    public static int fitEnd = 0x7f0800d7;
    public static int fitStart = 0x7f0800d8;
    public static int fitXY = 0x7f0800da;
    public static int focusCrop = 0x7f0800de;
    public static int forever = 0x7f0800df;
    public static int icon = 0x7f0800f4;
    public static int icon_group = 0x7f0800f5;
    public static int info = 0x7f0800fe;
    public static int italic = 0x7f080102;
    public static int line1 = 0x7f08010d;
    public static int line3 = 0x7f08010e;
    public static int none = 0x7f08015d;
    public static int normal = 0x7f08015e;
    public static int notification_background = 0x7f080160;
    public static int notification_main_column = 0x7f080161;
    public static int notification_main_column_container = 0x7f080162;
    public static int right_icon = 0x7f080194;
    public static int right_side = 0x7f080195;
    public static int tag_accessibility_actions = 0x7f0801e2;
    public static int tag_accessibility_clickable_spans = 0x7f0801e3;
    public static int tag_accessibility_heading = 0x7f0801e4;
    public static int tag_accessibility_pane_title = 0x7f0801e5;
    public static int tag_screen_reader_focusable = 0x7f0801e9;
    public static int tag_transition_group = 0x7f0801eb;
    public static int tag_unhandled_key_event_manager = 0x7f0801ec;
    public static int tag_unhandled_key_listeners = 0x7f0801ed;
    public static int text = 0x7f0801ef;
    public static int text2 = 0x7f0801f0;
    public static int time = 0x7f080200;
    public static int title = 0x7f080204;
  }

  public static final class integer {
    private integer() {}

    public static int status_bar_notification_info_maxnum = 0x7f090045;
  }

  public static final class layout {
    private layout() {}

    public static int custom_dialog = 0x7f0b001e;
    public static int notification_action = 0x7f0b0065;
    public static int notification_action_tombstone = 0x7f0b0066;
    public static int notification_template_custom_big = 0x7f0b006d;
    public static int notification_template_icon_group = 0x7f0b006e;
    public static int notification_template_part_chronometer = 0x7f0b0072;
    public static int notification_template_part_time = 0x7f0b0073;
  }

  public static final class string {
    private string() {}

    public static int status_bar_notification_info_overflow = 0x7f100113;
  }

  public static final class style {
    private style() {}

    public static int TextAppearance_Compat_Notification = 0x7f1101d0;
    public static int TextAppearance_Compat_Notification_Info = 0x7f1101d1;
    public static int TextAppearance_Compat_Notification_Line2 = 0x7f1101d3;
    public static int TextAppearance_Compat_Notification_Time = 0x7f1101d6;
    public static int TextAppearance_Compat_Notification_Title = 0x7f1101d8;
    public static int Widget_Compat_NotificationActionContainer = 0x7f110354;
    public static int Widget_Compat_NotificationActionText = 0x7f110355;
  }

  public static final class styleable {
    private styleable() {}

    public static int ColorStateListItem_alpha = 3;
    public static int ColorStateListItem_android_alpha = 1;
    public static int ColorStateListItem_android_color = 0;
    public static int ColorStateListItem_android_lStar = 2;
    public static int ColorStateListItem_lStar = 4;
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
    public static int FontFamily_fontProviderAuthority = 0;
    public static int FontFamily_fontProviderCerts = 1;
    public static int FontFamily_fontProviderFetchStrategy = 2;
    public static int FontFamily_fontProviderFetchTimeout = 3;
    public static int FontFamily_fontProviderPackage = 4;
    public static int FontFamily_fontProviderQuery = 5;
    public static int FontFamily_fontProviderSystemFontFamily = 6;
    public static int GenericDraweeHierarchy_actualImageScaleType = 0;
    public static int GenericDraweeHierarchy_backgroundImage = 1;
    public static int GenericDraweeHierarchy_fadeDuration = 2;
    public static int GenericDraweeHierarchy_failureImage = 3;
    public static int GenericDraweeHierarchy_failureImageScaleType = 4;
    public static int GenericDraweeHierarchy_overlayImage = 5;
    public static int GenericDraweeHierarchy_placeholderImage = 6;
    public static int GenericDraweeHierarchy_placeholderImageScaleType = 7;
    public static int GenericDraweeHierarchy_pressedStateOverlayImage = 8;
    public static int GenericDraweeHierarchy_progressBarAutoRotateInterval = 9;
    public static int GenericDraweeHierarchy_progressBarImage = 10;
    public static int GenericDraweeHierarchy_progressBarImageScaleType = 11;
    public static int GenericDraweeHierarchy_retryImage = 12;
    public static int GenericDraweeHierarchy_retryImageScaleType = 13;
    public static int GenericDraweeHierarchy_roundAsCircle = 14;
    public static int GenericDraweeHierarchy_roundBottomEnd = 15;
    public static int GenericDraweeHierarchy_roundBottomLeft = 16;
    public static int GenericDraweeHierarchy_roundBottomRight = 17;
    public static int GenericDraweeHierarchy_roundBottomStart = 18;
    public static int GenericDraweeHierarchy_roundTopEnd = 19;
    public static int GenericDraweeHierarchy_roundTopLeft = 20;
    public static int GenericDraweeHierarchy_roundTopRight = 21;
    public static int GenericDraweeHierarchy_roundTopStart = 22;
    public static int GenericDraweeHierarchy_roundWithOverlayColor = 23;
    public static int GenericDraweeHierarchy_roundedCornerRadius = 24;
    public static int GenericDraweeHierarchy_roundingBorderColor = 25;
    public static int GenericDraweeHierarchy_roundingBorderPadding = 26;
    public static int GenericDraweeHierarchy_roundingBorderWidth = 27;
    public static int GenericDraweeHierarchy_viewAspectRatio = 28;
    public static int GradientColorItem_android_color = 0;
    public static int GradientColorItem_android_offset = 1;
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
    public static int SimpleDraweeView_actualImageResource = 0;
    public static int SimpleDraweeView_actualImageUri = 1;
    public static int SimpleDraweeView_backgroundImage = 2;
    public static int SimpleDraweeView_fadeDuration = 3;
    public static int SimpleDraweeView_failureImage = 4;
    public static int SimpleDraweeView_failureImageScaleType = 5;
    public static int SimpleDraweeView_overlayImage = 6;
    public static int SimpleDraweeView_placeholderImage = 7;
    public static int SimpleDraweeView_placeholderImageScaleType = 8;
    public static int SimpleDraweeView_pressedStateOverlayImage = 9;
    public static int SimpleDraweeView_progressBarAutoRotateInterval = 10;
    public static int SimpleDraweeView_progressBarImage = 11;
    public static int SimpleDraweeView_progressBarImageScaleType = 12;
    public static int SimpleDraweeView_retryImage = 13;
    public static int SimpleDraweeView_retryImageScaleType = 14;
    public static int SimpleDraweeView_roundAsCircle = 15;
    public static int SimpleDraweeView_roundBottomEnd = 16;
    public static int SimpleDraweeView_roundBottomLeft = 17;
    public static int SimpleDraweeView_roundBottomRight = 18;
    public static int SimpleDraweeView_roundBottomStart = 19;
    public static int SimpleDraweeView_roundTopEnd = 20;
    public static int SimpleDraweeView_roundTopLeft = 21;
    public static int SimpleDraweeView_roundTopRight = 22;
    public static int SimpleDraweeView_roundTopStart = 23;
    public static int SimpleDraweeView_roundWithOverlayColor = 24;
    public static int SimpleDraweeView_roundedCornerRadius = 25;
    public static int SimpleDraweeView_roundingBorderColor = 26;
    public static int SimpleDraweeView_roundingBorderPadding = 27;
    public static int SimpleDraweeView_roundingBorderWidth = 28;
    public static int SimpleDraweeView_viewAspectRatio = 29;

    public static int[] ColorStateListItem = {
      0x010101a5, 0x0101031f, 0x01010647, 0x7f030031,
      0x7f03027a
    };
    public static int[] FontFamily = {
      0x7f030210, 0x7f030211, 0x7f030212, 0x7f030213,
      0x7f030214, 0x7f030215, 0x7f030216
    };
    public static int[] FontFamilyFont = {
      0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
      0x01010570, 0x7f03020e, 0x7f030217, 0x7f030218,
      0x7f030219, 0x7f0304ec
    };
    public static int[] GenericDraweeHierarchy = {
      0x7f030029, 0x7f030053, 0x7f0301e2, 0x7f0301e3,
      0x7f0301e4, 0x7f030375, 0x7f03038f, 0x7f030390,
      0x7f03039e, 0x7f0303a0, 0x7f0303a1, 0x7f0303a2,
      0x7f0303ba, 0x7f0303bb, 0x7f0303c0, 0x7f0303c1,
      0x7f0303c2, 0x7f0303c3, 0x7f0303c4, 0x7f0303c6,
      0x7f0303c7, 0x7f0303c8, 0x7f0303c9, 0x7f0303ca,
      0x7f0303cb, 0x7f0303cc, 0x7f0303cd, 0x7f0303ce,
      0x7f0304f4
    };
    public static int[] GradientColor = {
      0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2,
      0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
      0x01010510, 0x01010511, 0x01010512, 0x01010513
    };
    public static int[] GradientColorItem = {
      0x010101a5, 0x01010514
    };
    public static int[] SimpleDraweeView = {
      0x7f030028, 0x7f03002a, 0x7f030053, 0x7f0301e2,
      0x7f0301e3, 0x7f0301e4, 0x7f030375, 0x7f03038f,
      0x7f030390, 0x7f03039e, 0x7f0303a0, 0x7f0303a1,
      0x7f0303a2, 0x7f0303ba, 0x7f0303bb, 0x7f0303c0,
      0x7f0303c1, 0x7f0303c2, 0x7f0303c3, 0x7f0303c4,
      0x7f0303c6, 0x7f0303c7, 0x7f0303c8, 0x7f0303c9,
      0x7f0303ca, 0x7f0303cb, 0x7f0303cc, 0x7f0303cd,
      0x7f0303ce, 0x7f0304f4
    };
  }
}

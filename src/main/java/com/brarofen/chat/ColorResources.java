/*
 * Holds named color resource identifiers as int compile-time constants, for code that looks colors
 * up by these names. Each value is a literal, so javac inlines it into the classes that use it,
 * and a changed value reaches them only once they are recompiled.
 */
package com.brarofen.chat;

/**
 * Every member is static, so the class is used only through its fields; final keeps it from being
 * subclassed.
 */
public final class ColorResources {

  /**
   * Most abc_ and material entries come in _dark and _light pairs with adjacent values, the dark
   * one lower by one, as in 0x7f07013c and 0x7f07013d here; keep each pair matched when editing.
   */
  public static final int abc_background_cache_hint_selector_material_dark =
      0x7f07013c;

  public static final int abc_background_cache_hint_selector_material_light =
      0x7f07013d;

  /**
   * Values do not follow the order of names: this one, 0x7f070028, sits between 0x7f07013d and
   * 0x7f07013e, so position in the list says nothing about a value.
   */
  public static final int abc_input_method_navigation_guard =
      0x7f070028;

  public static final int abc_primary_text_disable_only_material_dark =
      0x7f07013e;

  public static final int abc_primary_text_disable_only_material_light =
      0x7f07013f;

  public static final int abc_primary_text_material_dark =
      0x7f070140;

  public static final int abc_primary_text_material_light =
      0x7f070141;

  /**
   * The base selector and its _normal, _pressed and _selected states are separate constants with
   * unrelated values, 0x7f070142 against 0x7f070029 to 0x7f07002b.
   */
  public static final int abc_search_url_text =
      0x7f070142;

  public static final int abc_search_url_text_normal =
      0x7f070029;

  public static final int abc_search_url_text_pressed =
      0x7f07002a;

  public static final int abc_search_url_text_selected =
      0x7f07002b;

  public static final int abc_secondary_text_material_dark =
      0x7f070143;

  public static final int abc_secondary_text_material_light =
      0x7f070144;

  public static final int accent_material_dark =
      0x7f07002c;

  public static final int accent_material_light =
      0x7f07002d;

  public static final int background_floating_material_dark =
      0x7f070059;

  public static final int background_floating_material_light =
      0x7f07005a;

  public static final int background_material_dark =
      0x7f07005b;

  public static final int background_material_light =
      0x7f07005c;

  /**
   * No two constants in this class share a value, and all share the upper half 0x7f07, so a value
   * maps back to exactly one name here.
   */
  public static final int black_deep =
      0x7f07007e;

  public static final int bottom_bar_normal_bg =
      0x7f070080;

  public static final int bottom_text_color_normal =
      0x7f070081;

  public static final int bright_foreground_disabled_material_dark =
      0x7f070082;

  public static final int bright_foreground_disabled_material_light =
      0x7f070083;

  public static final int bright_foreground_inverse_material_dark =
      0x7f070084;

  public static final int bright_foreground_inverse_material_light =
      0x7f070085;

  public static final int bright_foreground_material_dark =
      0x7f070086;

  public static final int bright_foreground_material_light =
      0x7f070087;

  /**
   * The btn_ entries pair a _normal and a _pressed color with consecutive values, for example
   * 0x7f070088 and 0x7f070089 for btn_answer.
   */
  public static final int btn_answer_normal =
      0x7f070088;

  public static final int btn_answer_pressed =
      0x7f070089;

  public static final int btn_blue_normal =
      0x7f07008a;

  public static final int btn_blue_pressed =
      0x7f07008b;

  public static final int btn_gray_normal =
      0x7f07008c;

  public static final int btn_gray_pressed =
      0x7f07008d;

  /**
   * A third gray state, next in sequence after btn_gray_pressed at 0x7f07008e.
   */
  public static final int btn_gray_pressed_status =
      0x7f07008e;

  public static final int btn_green_noraml =
      0x7f07008f;

  public static final int btn_green_pressed =
      0x7f070090;

  public static final int btn_login_normal =
      0x7f070091;

  public static final int btn_login_pressed =
      0x7f070092;

  public static final int btn_logout_normal =
      0x7f070093;

  public static final int btn_logout_pressed =
      0x7f070094;

  public static final int btn_pressed_green_solid =
      0x7f070095;

  public static final int btn_register_normal =
      0x7f070096;

  public static final int btn_register_pressed =
      0x7f070097;

  public static final int btn_white_normal =
      0x7f070098;

  public static final int btn_white_pressed =
      0x7f070099;

  public static final int button_material_dark =
      0x7f07009b;

  public static final int button_material_light =
      0x7f07009c;

  /**
   * The common_ group covers shared backgrounds and bar colors used across screens by name.
   */
  public static final int common_bg =
      0x7f07009e;

  public static final int common_bottom_bar_normal_bg =
      0x7f07009f;

  public static final int common_bottom_bar_selected_bg =
      0x7f0700a0;

  public static final int common_botton_bar_blue =
      0x7f0700a1;

  public static final int common_top_bar_blue =
      0x7f0700ab;

  public static final int cs_main_color =
      0x7f0700ac;

  public static final int dim_foreground_disabled_material_dark =
      0x7f0700b0;

  public static final int dim_foreground_disabled_material_light =
      0x7f0700b1;

  public static final int dim_foreground_material_dark =
      0x7f0700b2;

  public static final int dim_foreground_material_light =
      0x7f0700b3;

  public static final int divider_list =
      0x7f0700b6;

  public static final int emojicon_tab_nomal =
      0x7f0700b8;

  public static final int emojicon_tab_selected =
      0x7f0700b9;

  public static final int error_item_color =
      0x7f0700bb;

  public static final int gray_normal =
      0x7f0700c1;

  public static final int gray_pressed =
      0x7f0700c2;

  public static final int grid_state_focused =
      0x7f0700d2;

  public static final int grid_state_pressed =
      0x7f0700d3;

  public static final int highlighted_text_material_dark =
      0x7f0700d5;

  public static final int highlighted_text_material_light =
      0x7f0700d6;

  public static final int hint_foreground_material_dark =
      0x7f0700d7;

  public static final int hint_foreground_material_light =
      0x7f0700d8;

  /**
   * The holo_ colors are single values without dark or light variants.
   */
  public static final int holo_blue_bright =
      0x7f0700d9;

  public static final int holo_green_light =
      0x7f0700da;

  public static final int holo_orange_light =
      0x7f0700db;

  public static final int holo_red_light =
      0x7f0700dc;

  public static final int link_text_material_dark =
      0x7f0700dd;

  public static final int link_text_material_light =
      0x7f0700de;

  public static final int list_itease_primary_color =
      0x7f0700e1;

  public static final int list_itease_secondary_color =
      0x7f0700e2;

  public static final int main_color =
      0x7f0700e3;

  /**
   * Three grey shades with consecutive values 0x7f0700e4 to 0x7f0700e6.
   */
  public static final int material_blue_grey_800 =
      0x7f0700e4;

  public static final int material_blue_grey_900 =
      0x7f0700e5;

  public static final int material_blue_grey_950 =
      0x7f0700e6;

  public static final int material_deep_teal_200 =
      0x7f0700e7;

  public static final int material_deep_teal_500 =
      0x7f0700e8;

  /**
   * A single color with no paired variant.
   */
  public static final int orange =
      0x7f0700ea;

  public static final int primary_dark_material_dark =
      0x7f0700ed;

  public static final int primary_dark_material_light =
      0x7f0700ee;

  public static final int primary_material_dark =
      0x7f0700ef;

  public static final int primary_material_light =
      0x7f0700f0;

  public static final int primary_text_default_material_dark =
      0x7f0700f1;

  public static final int primary_text_default_material_light =
      0x7f0700f2;

  public static final int primary_text_disabled_material_dark =
      0x7f0700f3;

  public static final int primary_text_disabled_material_light =
      0x7f0700f4;

  public static final int ripple_material_dark =
      0x7f0700f6;

  public static final int ripple_material_light =
      0x7f0700f7;

  public static final int secondary_text_default_material_dark =
      0x7f0700fa;

  public static final int secondary_text_default_material_light =
      0x7f0700fb;

  public static final int secondary_text_disabled_material_dark =
      0x7f0700fc;

  public static final int secondary_text_disabled_material_light =
      0x7f0700fd;

  public static final int switch_thumb_disabled_material_dark =
      0x7f070103;

  public static final int switch_thumb_disabled_material_light =
      0x7f070104;

  /**
   * These two sit at 0x7f07014b and 0x7f07014c, far from the other switch_thumb entries at
   * 0x7f070103 to 0x7f070106, so a shared prefix does not mean nearby values.
   */
  public static final int switch_thumb_material_dark =
      0x7f07014b;

  public static final int switch_thumb_material_light =
      0x7f07014c;

  public static final int switch_thumb_normal_material_dark =
      0x7f070105;

  public static final int switch_thumb_normal_material_light =
      0x7f070106;

  /**
   * Text colors for buttons and edit fields; the values skip from 0x7f070119 to 0x7f07011b.
   */
  public static final int text_color_btn =
      0x7f070119;

  public static final int text_color_edit_text =
      0x7f07011b;

  /**
   * The last entries hold the top bar background and the call screen text color.
   */
  public static final int top_bar_normal_bg =
      0x7f07012b;

  public static final int voip_interface_text_color =
      0x7f070130;
}

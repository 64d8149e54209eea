/*
 * Holds drawable resource IDs as public static int fields under ICON_ and IMAGE_ prefixes with
 * letter suffixes. The fields are not final, so they are not compile-time constants, and any code
 * can reassign one and change what every later reader sees.
 */
package app.res;

/**
 * Contains resource IDs
 */
public abstract class DrawableIds {
  /**
   * ICON_A through ICON_G hold seven consecutive values, starting just above IMAGE_Z.
   */
  public static int ICON_A = 2131230761;

  public static int ICON_B = 2131230762;

  public static int ICON_C = 2131230763;

  public static int ICON_D = 2131230764;

  public static int ICON_E = 2131230765;

  public static int ICON_F = 2131230766;

  public static int ICON_G = 2131230767;

  /**
   * ICON_H through ICON_S run consecutively except for one skipped value between ICON_P and
   * ICON_Q.
   */
  public static int ICON_H = 2131231204;

  public static int ICON_I = 2131231205;

  public static int ICON_J = 2131231206;

  public static int ICON_K = 2131231207;

  public static int ICON_L = 2131231208;

  public static int ICON_M = 2131231209;

  public static int ICON_N = 2131231210;

  public static int ICON_O = 2131231211;

  public static int ICON_P = 2131231212;

  public static int ICON_Q = 2131231214;

  public static int ICON_R = 2131231215;

  public static int ICON_S = 2131231216;

  /**
   * IMAGE_A through IMAGE_Z hold twenty-six consecutive values, the lowest in this class.
   */
  public static int IMAGE_A = 2131230735;

  public static int IMAGE_B = 2131230736;

  public static int IMAGE_C = 2131230737;

  public static int IMAGE_D = 2131230738;

  public static int IMAGE_E = 2131230739;

  public static int IMAGE_F = 2131230740;

  public static int IMAGE_G = 2131230741;

  public static int IMAGE_H = 2131230742;

  public static int IMAGE_I = 2131230743;

  public static int IMAGE_J = 2131230744;

  public static int IMAGE_K = 2131230745;

  public static int IMAGE_L = 2131230746;

  public static int IMAGE_M = 2131230747;

  public static int IMAGE_N = 2131230748;

  public static int IMAGE_O = 2131230749;

  public static int IMAGE_P = 2131230750;

  public static int IMAGE_Q = 2131230751;

  public static int IMAGE_R = 2131230752;

  public static int IMAGE_S = 2131230753;

  public static int IMAGE_T = 2131230754;

  public static int IMAGE_U = 2131230755;

  public static int IMAGE_V = 2131230756;

  public static int IMAGE_W = 2131230757;

  public static int IMAGE_X = 2131230758;

  public static int IMAGE_Y = 2131230759;

  public static int IMAGE_Z = 2131230760;
}

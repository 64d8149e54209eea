/*
 * Holds three non-final static attribute IDs that any code may reassign.
 */
package app.res;

/**
 * Contains attribute IDs
 */
public abstract class AttrIds {
  public static int STYLE_A = 2130903100;

  public static int STYLE_B = 2130903696;

  public static int STYLE_C = 2130903935;
}

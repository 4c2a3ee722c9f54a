/*
 * Declares one public constant, _all, whose value is zero.
 */
package app.solnefen.android;

public class BR {
  public static final int _all = 0;
}

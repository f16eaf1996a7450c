/*
 * Declares the one binding-variable id, _all, as 0.
 */
package com.zt.idiom.library;

public class BR {
  public static final int _all = 0;
}

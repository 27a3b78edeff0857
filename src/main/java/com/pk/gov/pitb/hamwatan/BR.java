/*
 * Integer ids for data binding variable names, starting with _all at zero.
 */
package com.pk.gov.pitb.hamwatan;

public class BR {
  public static final int _all = 0;

  public static final int loginmodel = 1;

  public static final int model = 2;
}

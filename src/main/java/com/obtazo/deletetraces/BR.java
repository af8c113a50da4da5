/*
 * Integer ids of this module's binding variables, with the same values as the cleanup module's
 * ids.
 */
package com.obtazo.deletetraces;

/**
 * Binding variable ids. 0 (_all) stands for every property.
 */
public class BR {
  public static final int _all = 0;

  public static final int appinfo = 1;

  public static final int viewModel = 2;

  public static final int viewmodel = 3;
}

/*
 * Exposes the app-defined C2D_MESSAGE permission name as a constant.
 */
package com.pk.gov.pitb.hamwatan;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.pk.gov.pitb.hamwatan.permission.C2D_MESSAGE";
  }
}

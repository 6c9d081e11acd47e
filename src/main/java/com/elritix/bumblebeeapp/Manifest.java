/*
 * Holds the custom permission name string declared for this application package.
 */
package com.elritix.bumblebeeapp;

public final class Manifest {
  public static final class permission {
    public static final String bumblebeeapp = "getui.permission.GetuiService.com.anve.bumblebeeapp";
  }
}

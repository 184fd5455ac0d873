/*
 * Holds one permission name as a string constant that code can reference.
 */
package com.evtedor.gamelife;

public final class Manifest
{
  public static final class permission
  {
    public static final String C2D_MESSAGE = "com.evtedor.gamelife.permission.C2D_MESSAGE";
  }
}

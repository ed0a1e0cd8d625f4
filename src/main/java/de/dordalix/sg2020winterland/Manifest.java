/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package de.dordalix.sg2020winterland;

public final class Manifest {
   public static final class permission {
      public static final String C2D_MESSAGE="de.dordalix.sg2020winterland.permission.C2D_MESSAGE";
   }
}

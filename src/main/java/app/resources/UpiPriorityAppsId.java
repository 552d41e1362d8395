/*
 * Holds one int constant, 2130903041, which is 0x7f030001 in hexadecimal.
 */
package app.resources;

public final class UpiPriorityAppsId {
  public static final int cf_upi_priority_apps = 2130903041;
}

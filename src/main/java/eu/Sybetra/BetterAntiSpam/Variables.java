/*
 * Shared strings: the version shown by /bas and the chat and console message prefixes.
 */
package eu.Sybetra.BetterAntiSpam;

public class Variables{
  
  public static String plugin_name = "Better AntiSpam";
  public static String plugin_version = "1.0.4b";
  public static String plugin_chat = "§7[§6Better AntiSpam§7] ";
  public static String plugin_console = "[Better AntiSpam] ";
}

/*
 * Turns '&' color codes in configured messages into Minecraft color codes.
 */
package eu.Sybetra.BetterAntiSpam;

import org.bukkit.ChatColor;

public class TranslateAlternateColors{

  public static String colorize(String msg){
    return ChatColor.translateAlternateColorCodes('&', msg);
  }  
}

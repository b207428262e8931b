/*
 * Toggles a player's entry in the shared muted map for /mute <player>, telling both the issuer and
 * the target with texts from messages.yml. Only a permitted player sender gets a response. Exactly
 * one argument is needed; zero or several print the usage line. BASCommand's mute subcommand
 * repeats this logic with the name one argument later.
 */
package eu.Sybetra.BetterAntiSpam.Commands;

import eu.Sybetra.BetterAntiSpam.BetterAntiSpam;
import eu.Sybetra.BetterAntiSpam.TranslateAlternateColors;
import eu.Sybetra.BetterAntiSpam.Variables;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class muteCommand implements CommandExecutor{
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
    // The path lacks the trailing slash used elsewhere, but File joins parent and child the same
    // way, so it names the same messages.yml.
    File file = new File("plugins/BetterAntiSpam", "messages.yml");
    FileConfiguration msg = YamlConfiguration.loadConfiguration(file);
    if(sender instanceof Player){
      Player p = (Player) sender;
      if(p.hasPermission("betterantispam.command.mute")){
        if(args.length == 0){
          p.sendMessage(Variables.plugin_chat + "Please use §6/mute <Player>§7.");
        } else if(args.length == 1){
          // Only an online player with exactly that name is found; any other name yields null and
          // the player_not_online message.
          Player pl = Bukkit.getPlayerExact(args[0]);        
          if(pl == null){
            p.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.mute.player_not_online").replace("%player%", args[0])));
            return true;
          }
          if(pl.isOnline()){
            // No entry means never muted, so the first /mute stores true. Example: the first call
            // stores true, the second false, the third true again. The entry stays in the map
            // while false.
            if(!BetterAntiSpam.muted.containsKey(pl.getUniqueId())){
              BetterAntiSpam.muted.put(pl.getUniqueId(), true);
              p.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.mute.you_have_muted").replace("%player%", pl.getName())));
              pl.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.mute.you_were_muted").replace("%player%", p.getName())));
              return true;
            } else{
              if(BetterAntiSpam.muted.get(pl.getUniqueId()) == true){
                BetterAntiSpam.muted.put(pl.getUniqueId(), false);
                p.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.mute.you_have_unmuted").replace("%player%", pl.getName())));
                pl.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.mute.you_were_unmuted").replace("%player%", p.getName())));
              } else if(BetterAntiSpam.muted.get(pl.getUniqueId()) == false){
                BetterAntiSpam.muted.put(pl.getUniqueId(), true);
                p.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.mute.you_have_muted").replace("%player%", pl.getName())));
                pl.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.mute.you_were_muted").replace("%player%", p.getName())));
                return true;
              }
            }
          } else{
            // Hard-coded text, unlike the configurable player_not_online message.
            p.sendMessage("§cThe Player \"" + args[0] + "\" isn't online.");
          }
        } else{
          p.sendMessage(Variables.plugin_chat + "Please use §6/mute <Player>§7.");
        }
      } else{
        p.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.messages.no_permissions")));
      }
    }
    return true;
  }
  
}

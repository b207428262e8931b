/*
 * Handles /betterantispam. With no arguments it shows the version; otherwise the first argument
 * picks a subcommand. These subcommands mirror the standalone gmute, mute, chat clear and private
 * chat clear commands, and add help and reload. messages.yml is read again on every call, so text
 * edits apply at once, and each reply is passed through colorize to turn '&' codes into colors.
 * Senders that are not players, such as the console, get no response. The method always returns
 * true, so Bukkit never prints the usage line.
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
import org.bukkit.event.HandlerList;

public class BASCommand implements CommandExecutor{

  /**
   * The running plugin, kept so reload can call its lifecycle methods and unregister its
   * listeners.
   */
  private BetterAntiSpam bas;
  
  public BASCommand(BetterAntiSpam bas){
    this.bas = bas;
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
    File file = new File("plugins/BetterAntiSpam/", "messages.yml");
    FileConfiguration msg = YamlConfiguration.loadConfiguration(file);
    if(sender instanceof Player){
    if(args.length == 0){
        Player p = (Player)sender;
        p.sendMessage(Variables.plugin_chat + "developed by §6Corvalen §7| §6v" + Variables.plugin_version);
        p.sendMessage(Variables.plugin_chat + "use §6/bas help§7 for the commands.");
      } else if(args.length == 1 || args[0].equalsIgnoreCase("mute")){
        if(args[0].equalsIgnoreCase("reload")){
          Player p = (Player)sender;
          if(p.hasPermission("betterantispam.command.reload")){
          p.sendMessage(Variables.plugin_chat + "reload plugin...");
          // Reload runs onDisable, drops every listener this plugin registered, then runs
          // onEnable. onEnable rebinds commands, writes missing files and registers listeners
          // again from the current config.yml. Without the unregister step each listener would be
          // registered twice and handle every chat event twice. The static mute state is not
          // reset.
          bas.onDisable();
          HandlerList.unregisterAll(bas);
          bas.onEnable();
          p.sendMessage(Variables.plugin_chat + "reload complete!");
          return true;
          } else {
            p.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.messages.no_permissions")));
          }
        } else if(args[0].equalsIgnoreCase("help")){
          Player p = (Player) sender;
          p.sendMessage("§7=-=-=-=-=[§6§l Better AntiSpam §7]=-=-=-=-=");
          p.sendMessage(" ");
          p.sendMessage("§6/bas reload§7 - reload the plugin");
          p.sendMessage("§6/gmute§7 - mute the global chat");
          p.sendMessage("§6/mute <player>§7 - mute a player");
          p.sendMessage("§6/cc§7 - clear the global chat");
          p.sendMessage("§6/pcc §7- clear your own chat");
          p.sendMessage(" ");
        } else if(args[0].equalsIgnoreCase("gmute") || args[0].equalsIgnoreCase("globalmute")){
          Player p = (Player) sender;
          if(p.hasPermission("betterantispam.command.gmute")){
            // Toggle: false becomes true with the 'disabled' message, and true becomes false with
            // the 'enabled' one, matching gmuteCommand.
            if(BetterAntiSpam.gmute == false){
              BetterAntiSpam.gmute = true;
              p.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.gmute.you_have_disabled")));
            } else if(BetterAntiSpam.gmute == true){
              BetterAntiSpam.gmute = false;
              p.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.gmute.you_have_enabled")));
            }
          } else {
           p.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.messages.no_permissions")));
          }
          return true;
        } else if(args[0].equalsIgnoreCase("mute")){
          if(sender instanceof Player){
            Player p = (Player)sender;
            if(p.hasPermission("betterantispam.command.mute")){
              // Here args[0] is the word mute, so the target is args[1]. /bas mute alone asks for
              // a name, and three or more arguments print the usage.
              if(args.length == 1){
                p.sendMessage(Variables.plugin_chat + "Please use §6/mute <Player>§7.");
              } else if(args.length == 2){
                // getPlayerExact matches the full name among online players only and returns null
                // otherwise; the null check turns that into the player_not_online message.
                Player pl = Bukkit.getPlayerExact(args[1]);
                if(pl == null){
                  p.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.mute.player_not_online").replace("%player%", args[1])));
                  return true;
                }
                if(pl.isOnline()){
                  // A first mute creates the entry as true; after that the entry is flipped.
                  // Running /bas mute on the same player twice leaves false, which reads as
                  // unmuted.
                  if(!BetterAntiSpam.muted.containsKey(pl.getUniqueId())){
                    BetterAntiSpam.muted.put(pl.getUniqueId(), true);
                    p.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.mute.you_have_muted").replace("%player%", pl.getName())));
                    pl.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.mute.you_were_muted").replace("%player%", p.getName())));
                    return true;
                  } else {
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
                  p.sendMessage("§cThe Player \"" + args[1] + "\" isn't online.");
                }
              } else{
                p.sendMessage(Variables.plugin_chat + "Please use §6/mute <Player>§7.");
              }
            } else{
              p.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.messages.no_permissions")));
            }
          }
          return true;
        } else if(args[0].equalsIgnoreCase("chatclear") || args[0].equalsIgnoreCase("cc")){
          if(sender instanceof Player){
            Player p = (Player)sender;
            if(p.hasPermission("betterantispam.command.chatclear")){
              // The loop runs for i = 0 to 120, sending 121 empty lines to everyone to push older
              // chat out of view before the notice goes out.
              for(int i = 0; i <= 120; i++){
                Bukkit.broadcastMessage("");
              }
              for(Player online : Bukkit.getOnlinePlayers()){
                // Everyone but the sender is told who cleared the chat; the sender gets the
                // Global_yourself text instead.
                if(online.getName() != p.getName()){
                  online.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.ChatClear.Global").replace("%player%", p.getName())));
                } else{
                  p.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.ChatClear.Global_yourself")));
                }
              }
              return true;
            } else{
              p.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.messages.no_permissions")));
            }
          }
          return true;
        } else if(args[0].equalsIgnoreCase("privatechatclear") || args[0].equalsIgnoreCase("pcc")){
          // Only the sender's own chat is pushed up, with the same 121 empty lines.
          Player p = (Player)sender;
          if(p.hasPermission("betterantispam.command.privatechatclear")){
            for(int i = 0; i <= 120; i++){
              p.sendMessage("");
            }
            p.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.ChatClear.Private")));
            return true;
          } else{
            p.sendMessage(TranslateAlternateColors.colorize(msg.getString("Better AntiSpam.messages.no_permissions")));
            return true;
          }
        }
        // Reached after help, after reload without permission, and for an unknown subcommand,
        // which gets no reply.
        return true;
      }
      // Reached with no arguments, or with two or more arguments other than mute; the latter gives
      // no output.
      return true;
    }
    return true;
  }
}

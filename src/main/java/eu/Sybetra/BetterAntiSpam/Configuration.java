/*
 * Writes the three default YAML files the plugin reads, each only when it does not exist yet. Each
 * writer loads an empty configuration from the missing file, adds defaults and a header, and turns
 * on copyDefaults so save writes those defaults as real values. An I/O failure is printed and the
 * file stays missing, so the next start tries again. Existing files are never merged with new
 * defaults, so a key added here will not reach a file that is already there.
 */
package eu.Sybetra.BetterAntiSpam;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Configuration{
  
  public static void createConfig(){
    File file = new File("plugins/BetterAntiSpam/", "config.yml");
    // The exists check is the only guard: a file that is present but empty or broken is left as it
    // is.
    if(!file.exists()){
      FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
      configValues(cfg);
      // Without copyDefaults the defaults would only answer reads, and save would write no keys.
      cfg.options().copyDefaults(true);
      cfg.options().copyHeader(true);
      try{
        cfg.save(file);
      } catch (IOException e){
        e.printStackTrace();
      }
    }
  }
  
  public static void createMessages(){
    File file = new File("plugins/BetterAntiSpam/", "messages.yml");
    if(!file.exists()){
      FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
      messagesValues(cfg);
      cfg.options().copyDefaults(true);
      cfg.options().copyHeader(true);
      try{
        cfg.save(file);
      } catch (IOException e){
        e.printStackTrace();
      }
    }
  }
  
  public static void createWordBlacklist(){
    File file = new File("plugins/BetterAntiSpam/", "WordBlacklist.yml");
    if(!file.exists()){
      FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
      cfg.options().header("Better AntiSpam - WordBlacklist.yml | developed by Corvalen\n");
      String[] wordsList = {"asshole","motherfucker","fuck"};
      // Stored as a YAML list under a single top-level key whose name contains a space; a key
      // without a dot has no parent section.
      cfg.addDefault("Blacklisted Words", wordsList);
      cfg.options().copyDefaults(true);
      cfg.options().copyHeader(true);
      try{
        cfg.save(file);
      } catch(IOException e){
        e.printStackTrace();
      }
    }
  }
  
  /**
   * Holds the three switches that loadListener checks; only the word blacklist starts on.
   */
  public static void configValues(FileConfiguration cfg){
    cfg.options().header("Better AntiSpam - config.yml | developed by Corvalen\n");
    cfg.addDefault("Better AntiSpam.use_WordBlacklist", true);
    cfg.addDefault("Better AntiSpam.use_URL_Blocker", false);
    cfg.addDefault("Better AntiSpam.use_7_Blocker", false);
  }
  /**
   * Texts may use '&' color codes and %player%, which the commands replace with a name before
   * colorizing.
   */
  public static void messagesValues(FileConfiguration cfg){
    cfg.options().header("Better AntiSpam - messages.yml | developed by Corvalen\n");
    cfg.addDefault("Better AntiSpam.gmute.you_have_disabled", "&cYou have disabled the global chat.");
    cfg.addDefault("Better AntiSpam.gmute.you_have_enabled", "&aYou have enabled the global chat.");
    cfg.addDefault("Better AntiSpam.gmute.Chat_disabled", "&cThe global chat is currently disabled.");
    
    cfg.addDefault("Better AntiSpam.mute.you_have_muted", "&cYou have muted %player%.");
    cfg.addDefault("Better AntiSpam.mute.you_were_muted", "&cYou were muted by %player%.");
    cfg.addDefault("Better AntiSpam.mute.you_have_unmuted", "&aYou have unmuted %player%.");
    cfg.addDefault("Better AntiSpam.mute.you_were_unmuted", "&aYou were unmuted by %player%.");
    cfg.addDefault("Better AntiSpam.mute.you_are_muted", "&cYou can't send messages because you are muted.");
    cfg.addDefault("Better AntiSpam.mute.player_not_online","&7Player &c%player% &7isn't online.");
    
    cfg.addDefault("Better AntiSpam.ChatClear.Global", "&7The chat was cleared by &5%player%!");
    cfg.addDefault("Better AntiSpam.ChatClear.Global_yourself", "&7You have cleared the global chat.");
    cfg.addDefault("Better AntiSpam.ChatClear.Private", "&7You have cleared your own chat.");
    
    cfg.addDefault("Better AntiSpam.Spam.used_word_from_WordBlacklist", "&4CHILL DOWN! Don't use expressions.");
    cfg.addDefault("Better AntiSpam.Spam.blocked_URL", "&cDont use URLS please!");
    cfg.addDefault("Better AntiSpam.Spam.blocked_7", "&cWould you make a Slash instead a seven?");

    cfg.addDefault("Better AntiSpam.messages.no_permissions", "&cYou don't have enough permissions to execute this command.");
  }
}

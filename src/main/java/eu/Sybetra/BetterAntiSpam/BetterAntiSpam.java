/*
 * Entry point of the plugin. On enable it prints a banner, binds five chat commands to their
 * executors, writes any missing YAML files and registers chat listeners according to config.yml.
 * The public static fields hold the runtime state that commands and listeners share through the
 * class name: the global mute flag and per-player maps keyed by UUID. None of that state is
 * written to disk, and onEnable never resets it. It therefore lasts across /bas reload but not
 * across a server restart.
 */
package eu.Sybetra.BetterAntiSpam;

import eu.Sybetra.BetterAntiSpam.Commands.BASCommand;
import eu.Sybetra.BetterAntiSpam.Commands.ChatClearCommand;
import eu.Sybetra.BetterAntiSpam.Commands.gmuteCommand;
import eu.Sybetra.BetterAntiSpam.Commands.muteCommand;
import eu.Sybetra.BetterAntiSpam.Commands.pccCommand;
import eu.Sybetra.BetterAntiSpam.Listener.MultiplyMessageListener;
import eu.Sybetra.BetterAntiSpam.Listener.SevenChatListener;
import eu.Sybetra.BetterAntiSpam.Listener.URLChatListener;
import eu.Sybetra.BetterAntiSpam.Listener.WordBlackliistChatListener;
import eu.Sybetra.BetterAntiSpam.Listener.gmuteChatListener;
import eu.Sybetra.BetterAntiSpam.Listener.muteChatListener;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BetterAntiSpam extends JavaPlugin{
  
  /**
   * True while the global chat is muted; the mute commands send the 'you_have_disabled' message
   * when they set it to true.
   */
  public static boolean gmute = false;

  /**
   * Absent means the player was never toggled. The mute commands add an entry as true and
   * afterwards flip it between true and false.
   */
  public static HashMap<UUID, Boolean> muted = new HashMap<>();
  public static HashMap<UUID, Integer> multiply = new HashMap<>();
  
  public static HashMap<UUID, String> multipliedMessage = new HashMap<>();
  public static HashMap<UUID, String> multipliedMessageBefore = new HashMap<>();
  
  /**
   * Order matters: loadConfiguration writes config.yml before loadListener reads it, so a first
   * start already has the switches of the default file.
   */
  public void onEnable(){
    PluginDescriptionFile descFile = this.getDescription();
    System.out.println(Variables.plugin_console + "Plugin v" + descFile.getVersion() + " successful enabled.");
    System.out.println(Variables.plugin_console + "developed by Corvalen!");
    
    loadCommands();
    loadConfiguration();
    loadListener();
  }
  
  public void onDisable(){
    PluginDescriptionFile descFile = this.getDescription();
    System.out.println(Variables.plugin_console + "Plugin v" + descFile.getVersion() + " now disabled.");
  }
  
  /**
   * Also rerun by /bas reload, which replaces each executor with a fresh instance.
   */
  private void loadCommands(){
    getCommand("betterantispam").setExecutor(new BASCommand(this));
    getCommand("gmute").setExecutor(new gmuteCommand());
    getCommand("mute").setExecutor(new muteCommand());
    getCommand("chatclear").setExecutor(new ChatClearCommand());
    getCommand("privatechatclear").setExecutor(new pccCommand());
  }
  
  /**
   * The two mute listeners and the repeat tracker are always registered. The other three are
   * registered only when their switch in config.yml is true, and a missing key reads as false.
   */
  private void loadListener(){
    // Reads from a path relative to the server's working directory, the same path that
    // Configuration writes to.
    File file = new File("plugins/BetterAntiSpam/", "config.yml");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    PluginManager pm = getServer().getPluginManager();
    pm.registerEvents(new gmuteChatListener(), this);
    pm.registerEvents(new muteChatListener(), this);
    pm.registerEvents(new MultiplyMessageListener(), this);
    if(cfg.getBoolean("Better AntiSpam.use_WordBlacklist")){
      pm.registerEvents(new WordBlackliistChatListener(), this);
    }
    if(cfg.getBoolean("Better AntiSpam.use_URL_Blocker")){
      pm.registerEvents(new URLChatListener(), this);
    }
    if(cfg.getBoolean("Better AntiSpam.use_7_Blocker")){
      pm.registerEvents(new SevenChatListener(), this);
    }
  }
  
  /**
   * Each create method writes its file only when it is missing, so edited files are kept across
   * restarts and reloads.
   */
  private void loadConfiguration(){
    Configuration.createMessages();
    Configuration.createConfig();
    Configuration.createWordBlacklist();
  }
}

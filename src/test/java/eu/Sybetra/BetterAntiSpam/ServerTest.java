package eu.Sybetra.BetterAntiSpam;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;

/**
 * Runs the plug-in in the stand-in server, as a server loads it, on a fresh plugins/ folder.
 * Alex has every permission, Steve none.
 */
abstract class ServerTest {
  Server server;
  Player alex;
  Player steve;

  @BeforeEach
  void freshStart() throws Exception {
    Path plugins = Paths.get("plugins");
    if (Files.exists(plugins)) {
      try (Stream<Path> files = Files.walk(plugins)) {
        files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
      }
    }
    BetterAntiSpam.gmute = false;
    BetterAntiSpam.muted.clear();
    BetterAntiSpam.multiply.clear();
    BetterAntiSpam.multipliedMessage.clear();
    BetterAntiSpam.multipliedMessageBefore.clear();
    start();
  }

  /** Starts a new server with the plug-in enabled, and Alex and Steve joined. */
  void start() throws Exception {
    server = new Server();
    server.start();
    server.type("join Alex *");
    server.type("join Steve");
    alex = Bukkit.getPlayerExact("Alex");
    steve = Bukkit.getPlayerExact("Steve");
  }

  /** Replaces text in one of the plug-in's files. */
  static void edit(String file, String from, String to) throws IOException {
    Path path = Paths.get("plugins/BetterAntiSpam", file);
    String text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
    Files.write(path, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
  }

  /** Sets a switch of config.yml true and starts the server again. */
  void switchOn(String key) throws Exception {
    edit("config.yml", key + ": false", key + ": true");
    start();
  }

  static String last(Player player) {
    return player.received.get(player.received.size() - 1);
  }
}

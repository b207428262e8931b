package eu.Sybetra.BetterAntiSpam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {

  @Test
  void basShowsTheVersion() throws Exception {
    server.type("Steve /bas");
    assertEquals("§7[§6Better AntiSpam§7] developed by §6Corvalen §7| §6v1.0.4b", steve.received.get(0));
  }

  @Test
  void basHelpListsTheCommands() throws Exception {
    server.type("Steve /bas help");
    // The /mute line is fifth of eight help lines, so adding or dropping a help line changes the
    // count and may shift this index.
    assertEquals("§6/mute <player>§7 - mute a player", steve.received.get(4));
    assertEquals(8, steve.received.size());
  }

  @Test
  void basGmuteToggles() throws Exception {
    server.type("Alex /bas gmute");
    assertEquals("§cYou have disabled the global chat.", last(alex));
    assertTrue(BetterAntiSpam.gmute);
    server.type("Alex /bas globalmute");
    assertEquals("§aYou have enabled the global chat.", last(alex));
    assertFalse(BetterAntiSpam.gmute);
  }

  @Test
  void basMuteMutesTheNamedPlayer() throws Exception {
    server.type("Alex /bas mute Steve");
    assertEquals("§cYou were muted by Alex.", last(steve));
    assertTrue(BetterAntiSpam.muted.get(steve.getUniqueId()));
    // Without a name, /bas mute answers with its usage, and with a name no online player has it
    // says so; Notch never joins.
    server.type("Alex /bas mute");
    assertEquals("§7[§6Better AntiSpam§7] Please use §6/mute <Player>§7.", last(alex));
    server.type("Alex /bas mute Notch");
    assertEquals("§7Player §cNotch §7isn't online.", last(alex));
  }

  @Test
  void basReloadNeedsTheNodeAndRegistersTheListenersOnce() throws Exception {
    server.type("Steve /bas reload");
    assertEquals("§cYou don't have enough permissions to execute this command.", last(steve));
    // The edit goes to disk without a restart, so only the reload can turn the 7 blocker on.
    edit("config.yml", "use_7_Blocker: false", "use_7_Blocker: true");
    server.type("Alex /bas reload");
    // One warning for 7abc after two reloads shows that reload does not register the chat
    // listeners again; a second registration would make Steve get the warning twice.
    server.type("Alex /bas reload");
    assertEquals("§7[§6Better AntiSpam§7] reload complete!", last(alex));
    steve.received.clear();
    server.type("Steve 7abc");
    assertEquals(Collections.singletonList("§cWould you make a Slash instead a seven?"), steve.received);
  }

  @Test
  void gmuteTogglesAndBlocksChatForPlayersWithoutTheBypass() throws Exception {
    server.type("Alex /gmute");
    assertEquals("§cYou have disabled the global chat.", last(alex));
    server.type("Steve hello");
    assertEquals("§cThe global chat is currently disabled.", last(steve));
    // Alex's line gets through the global mute because his "*" permission includes any bypass
    // node.
    server.type("Alex I may");
    assertEquals("<Alex> I may", last(steve));
    // Typed from the console, /gmute leaves the global mute on, unlike a player's /gmute.
    server.type("console /gmute");
    assertTrue(BetterAntiSpam.gmute);
    server.type("Alex /gmute");
    assertEquals("§aYou have enabled the global chat.", last(alex));
    server.type("Steve hello");
    assertEquals("<Steve> hello", last(alex));
  }

  @Test
  void muteTogglesAPlayerAndAnswersEachWrongUse() throws Exception {
    // The lower-case "steve" still finds Steve, since the player lookup ignores case.
    server.type("Alex /mute steve");
    assertEquals("§cYou have muted Steve.", last(alex));
    assertEquals("§cYou were muted by Alex.", last(steve));
    server.type("Steve hello");
    assertEquals("§cYou can't send messages because you are muted.", last(steve));
    // Alex's last message is still the mute notice, so a muted player's line reaches nobody else.
    assertEquals("§cYou have muted Steve.", last(alex));
    server.type("Alex /mute Steve");
    assertEquals("§aYou have unmuted Steve.", last(alex));
    server.type("Steve hello");
    assertEquals("<Steve> hello", last(alex));

    server.type("Alex /mute");
    assertEquals("§7[§6Better AntiSpam§7] Please use §6/mute <Player>§7.", last(alex));
    server.type("Alex /mute Notch");
    assertEquals("§7Player §cNotch §7isn't online.", last(alex));
    server.type("Steve /mute Alex");
    assertEquals("§cYou don't have enough permissions to execute this command.", last(steve));
  }

  @Test
  void chatClearSendsBlankLinesToAllThenTheNotices() throws Exception {
    server.type("Alex /cc");
    assertEquals(Collections.nCopies(121, ""), steve.received.subList(0, 121));
    assertEquals("§7The chat was cleared by §5Alex!", steve.received.get(121));
    // Alex gets exactly 122 messages, the 121 blank lines and his own notice, and not the notice
    // sent to the others.
    assertEquals("§7You have cleared the global chat.", alex.received.get(121));
    assertEquals(122, alex.received.size());
  }

  @Test
  void privateChatClearClearsTheSendersChatAlone() throws Exception {
    server.type("Alex /pcc");
    assertEquals(Collections.nCopies(121, ""), alex.received.subList(0, 121));
    assertEquals("§7You have cleared your own chat.", last(alex));
    assertTrue(steve.received.isEmpty());
  }

  @Test
  void anEditedMessageShowsWithoutAReload() throws Exception {
    // Nothing restarts or reloads after the edit, so the message must be read from the file at the
    // moment it is sent.
    edit("messages.yml", "enough permissions", "the rights");
    server.type("Steve /cc");
    assertEquals("§cYou don't have the rights to execute this command.", last(steve));
  }
}

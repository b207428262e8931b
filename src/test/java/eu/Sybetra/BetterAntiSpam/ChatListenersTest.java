package eu.Sybetra.BetterAntiSpam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class ChatListenersTest extends ServerTest {

  @Test
  void theFirstEnableWritesTheDefaultFilesAndKeepsEditedOnes() throws Exception {
    assertTrue(read("config.yml").contains("  use_WordBlacklist: true\n  use_URL_Blocker: false\n  use_7_Blocker: false\n"));
    assertTrue(read("WordBlacklist.yml").startsWith("# Better AntiSpam - WordBlacklist.yml | developed by Corvalen\n"));
    assertTrue(read("WordBlacklist.yml").contains("- asshole\n- motherfucker\n- fuck\n"));
    assertTrue(read("messages.yml").contains("    blocked_7: '&cWould you make a Slash instead a seven?'\n"));
    // The second start checks that enabling again keeps an edited messages.yml byte for byte and
    // does not write the defaults over it.
    edit("messages.yml", "Slash", "slash");
    String edited = read("messages.yml");
    start();
    assertEquals(edited, read("messages.yml"));
  }

  @Test
  void theWordBlacklistIsOnFromTheFirstStartAndCancelsWithOneWarning() throws Exception {
    server.type("Steve you asshole, fuck off");
    // Exactly one message to Steve and none to Alex means the line was cancelled and warned once,
    // even though it holds two blacklisted words.
    assertEquals(1, steve.received.size());
    assertEquals("§4CHILL DOWN! Don't use expressions.", last(steve));
    assertTrue(alex.received.isEmpty());
    server.type("Steve sorry");
    assertEquals("<Steve> sorry", last(alex));
  }

  @Test
  void theSevenBlockerBlocksA7BeforeTextOnly() throws Exception {
    switchOn("use_7_Blocker");
    server.type("Steve 7abc");
    assertEquals("§cWould you make a Slash instead a seven?", last(steve));
    assertTrue(alex.received.isEmpty());
    server.type("Steve 7");
    assertEquals("<Steve> 7", last(alex));
  }

  @Test
  void theUrlBlockerBlocksEachAddressFormOnlyWhenSwitchedOn() throws Exception {
    // The URL blocker is off by default, so the same address passes before switchOn.
    server.type("Steve see example.com");
    assertEquals("<Steve> see example.com", last(alex));
    switchOn("use_URL_Blocker");
    String[] addresses = {"look at https://example.com", "www.server", "join play.myserver.net/shop"};
    for (String address : addresses) {
      steve.received.clear();
      server.type("Steve " + address);
      assertEquals(Collections.singletonList("§cDont use URLS please!"), steve.received);
    }
    assertTrue(alex.received.isEmpty());
    // The host part needs two letters right after a dot. "5.30" has none, and in "ok. see" a space
    // breaks it.
    server.type("Steve ok. see you at 5.30");
    assertEquals("<Steve> ok. see you at 5.30", last(alex));
  }

  @Test
  void theRepeatTrackerKeepsTheFirstAndTheLatestMessage() throws Exception {
    server.type("Steve one");
    server.type("Steve two");
    assertEquals("one", BetterAntiSpam.multipliedMessageBefore.get(steve.getUniqueId()));
    assertEquals("two", BetterAntiSpam.multipliedMessage.get(steve.getUniqueId()));
  }

  private static String read(String file) throws Exception {
    return new String(Files.readAllBytes(Paths.get("plugins/BetterAntiSpam", file)), StandardCharsets.UTF_8);
  }
}

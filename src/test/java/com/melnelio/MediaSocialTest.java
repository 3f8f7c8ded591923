/*
 * JUnit tests that start the stub Server on a fresh temporary plugins folder, which loads the
 * plug-in named in plugin.yml and copies its default config into MediaSocial/config.yml. Each test
 * then sends console lines or fake players through the server and compares the messages collected
 * in sent with what was expected. It also reads the social-medias list back from disk, so the
 * checks cover what the plug-in saved and not just what it printed.
 */
package com.melnelio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MediaSocialTest {

	static final String PREFIX = "§8[§bMediaSocial§8] ";
	/**
	 * The list as the default config holds it, with & codes; SHOWN is the same two entries after &
	 * becomes § and a two-space indent is added, as the social command prints them.
	 */
	static final List<String> DEFAULT = List.of("&bYouTube: youtube.com/c/example", "&9Discord: discord.gg/example");
	static final String[] SHOWN = {"  §bYouTube: youtube.com/c/example", "  §9Discord: discord.gg/example"};

	/**
	 * A new folder for each test, so every test starts from the default config.
	 */
	@TempDir
	Path plugins;
	Path config;
	Server server;
	/**
	 * Shared sink: run and the fake players both add here, but only run clears it first, which is
	 * why tests that call server.command directly clear it themselves.
	 */
	List<String> sent = new ArrayList<>();

	@BeforeEach
	void start() throws Exception {
		server = new Server(plugins);
		config = plugins.resolve("MediaSocial/config.yml");
	}

	/**
	 * Returns the live sent list, so the next run overwrites an earlier result; tests that keep
	 * one copy it first.
	 */
	List<String> run(String line) {
		sent.clear();
		server.command(sent::add, line);
		return sent;
	}

	/**
	 * Reads the file anew on each call, so it shows what the plug-in wrote to disk.
	 */
	List<String> saved() {
		return new FileConfiguration(config).getStringList("social-medias");
	}

	Player player(boolean editor) {
		return new Player() {
			public void sendMessage(String message) {
				sent.add(message);
			}

			public boolean hasPermission(String permission) {
				// True only for an editor asking for mediasocial.edit; any other permission is
				// refused.
				return editor && permission.equals("mediasocial.edit");
			}
		};
	}

	void rejects(String line, String message, boolean usage) {
		// The usage flag keeps or drops the usage line, so "sm clear x" expects one message and
		// "sm add" expects two.
		assertEquals(List.of(PREFIX + message, "Usage: /sm").subList(0, usage ? 2 : 1), run(line), line);
		assertEquals(DEFAULT, saved(), line);
	}

	@Test
	void loadWritesDefaultConfigAndStopSavesIt() throws Exception {
		assertEquals(DEFAULT, saved());
		run("social");
		// The file is deleted after loading, so the final check proves that stopping writes the
		// config back.
		Files.delete(config);
		server.stop();
		assertEquals(DEFAULT, saved());
	}

	@Test
	void socialShowsTheList() {
		assertEquals(List.of("§eOur social medias:", SHOWN[0], SHOWN[1]), run("social"));
	}

	@Test
	void helpAndUnknownSubCommands() {
		assertEquals("  §8§l>> §7social: §aView all social medias", run("socialmedias").get(5));
		List<String> unknown = List.copyOf(run("sm foo"));
		assertEquals(PREFIX + "§cUnknown command", unknown.get(0));
		// Extra words after an unknown sub-command give the same reply.
		assertEquals(unknown, run("sm foo bar"));
	}

	@Test
	void addSavesTheWordsAsOneMedia() {
		// The expected trailing space shows that each added word is saved followed by a space.
		assertEquals("  §8§l>> §bYouTube: youtube.com/c/x ", run("sm add &bYouTube: youtube.com/c/x").get(sent.size() - 1));
		assertEquals("&bYouTube: youtube.com/c/x ", saved().get(2));
	}

	@Test
	void removeDeletesTheNumberedMedia() {
		assertEquals("  §8§l>> §9Discord: discord.gg/example", run("sm remove 2").get(sent.size() - 1));
		assertEquals(DEFAULT.subList(0, 1), saved());
	}

	@Test
	void editListsAndReplaces() {
		assertEquals(List.of("§aMedias with ordinal number:", "1 §bYouTube: youtube.com/c/example", "2 §9Discord: discord.gg/example"), run("sm edit"));
		assertEquals(2, run("sm edit 2 &dTwitch: twitch.tv/x").size());
		assertEquals(List.of(DEFAULT.get(0), "&dTwitch: twitch.tv/x "), saved());
	}

	@Test
	void reloadReadsTheFile() throws Exception {
		// Changes the file outside the plug-in, so only a reload can make social show the new
		// text.
		Files.writeString(config, Files.readString(config).replace("example", "changed"));
		assertEquals(1, run("sm reload").size());
		assertEquals("  §9Discord: discord.gg/changed", run("social").get(2));
	}

	@Test
	void clearDeletesEveryMedia() {
		rejects("sm clear x", "§cCorrect usage is: §asm clear", false);
		assertEquals(1, run("sm clear").size());
		assertEquals(List.of(), saved());
	}

	@Test
	void editingNeedsThePermission() {
		server.command(player(false), "sm clear");
		assertEquals(List.of(PREFIX + "§cYou do not have permission to do that!", "Usage: /sm"), sent);
		assertEquals(DEFAULT, saved());
		sent.clear();
		server.command(player(false), "social");
		// Viewing needs no permission: the header and both entries arrive.
		assertEquals(3, sent.size());
		server.command(player(true), "sm clear");
		assertEquals(List.of(), saved());
	}

	@Test
	void joinSendsTheListWhenSendOnJoin() throws Exception {
		server.join(player(false));
		assertEquals(List.of(PREFIX + "§eOur social medias:", SHOWN[0], SHOWN[1]), sent);
		// Send-on-join is only noticed after a reload.
		Files.writeString(config, Files.readString(config).replace("send-on-join: true", "send-on-join: false"));
		run("sm reload");
		sent.clear();
		server.join(player(false));
		assertEquals(List.of(), sent);
	}

	@Test
	void badAddAndRemoveChangeNothing() {
		rejects("sm add", "§cCorrect usage is: §asm add [media]", true);
		rejects("sm remove", "§cCorrect usage is: §asm remove [media]", true);
		// Both 0 and 3 are rejected for a two-entry list, so numbering starts at 1.
		rejects("sm remove 0", "§cEntered number too high or too low!", true);
		rejects("sm remove 3", "§cMedia at that number does not exist!", true);
		rejects("sm remove x", "§cCorrect usage is: §asm remove ordinalNumber", true);
		rejects("sm remove 1 2", "§cToo many arguments!", true);
	}

	@Test
	void badEditChangesNothing() {
		rejects("sm edit 1", "§cCorrect usage is: §asm edit ordinalNumber newMedia", false);
		rejects("sm edit 3 a", "§cMedia at that number does not exist!", true);
	}
}

/*
 * Handles the plugin's chat commands and join messages around one list of social media lines,
 * stored in the plugin config under "social-medias". The "social" command prints the configured
 * header and each entry. The "sm" or "socialmedias" command lets a permitted sender add, list by
 * number, remove, edit or clear entries, or reload the config. Each call reads the list fresh from
 * the config, changes it in place and persists it with saveConfig. Entries keep their raw '&'
 * codes and are colour-translated only when shown.
 */
package com.melnelio;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Content implements CommandExecutor, Listener {
	
	/**
	 * The owning plugin; every read and write of the config goes through it, so all Content
	 * instances share data only through that config.
	 */
	private Core pl;
	
	public Content(Core plugin) {
		this.pl = plugin;
	}
	

	//Commands
	public boolean onCommand (CommandSender s, Command cmd, String label, String[] args) {
		
		//SocialMedias Variables
		List<String> medias = pl.getConfig().getStringList("social-medias");
		// Putting the fetched list back under the same key makes the config hold this very list
		// object, so the add, remove, edit and clear steps below change what saveConfig writes.
		pl.getConfig().set("social-medias", medias);
		
		// Configured messages
		String stringMediaMessage = ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("media-message"));
		// Prefix and no-permission texts are translated once per call so any branch can prepend
		// them.
		String stringPrefix = ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("prefix"));
		String stringPermission = ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("no-permission"));
		
		//Social Command
		if (cmd.getName().equalsIgnoreCase("social")){
			s.sendMessage(stringMediaMessage);
			
			//ForEach
			for (String str : medias) {
				s.sendMessage("  " + ChatColor.translateAlternateColorCodes('&', str));
			}
		}
		
		//SM/socialmedias Command
		if (cmd.getName().equalsIgnoreCase("sm") || cmd.getName().equalsIgnoreCase("socialmedias")) {
			
			//Permission check
			if (s instanceof Player) {
				Player p = (Player) s;
				// Only players are checked; the console and other non-player senders skip this
				// test.
				if (!p.hasPermission("mediasocial.edit")) {
					p.sendMessage(stringPrefix + " " + stringPermission);
					// Returning false also makes Bukkit send the command's usage text.
					return false;
				}
			}
			
			//Argument checks
			if (args.length == 0) {
				// With no argument the help list is shown and the method falls through to return
				// true.
				s.sendMessage("§aMediaSocial's commands are:");
				s.sendMessage("  §8§l>> §7sm add: §aAdd new social media");
				s.sendMessage("  §8§l>> §7sm remove: §aRemove existing social media");
				s.sendMessage("  §8§l>> §7sm reload: §aReload configuration file");
				s.sendMessage("  §8§l>> §7sm edit: §aEdit existing social media");
				s.sendMessage("  §8§l>> §7social: §aView all social medias");
			}
			else if (args.length == 1) {
				
				//add argument
				if (args[0].equalsIgnoreCase("add")) {
					s.sendMessage(stringPrefix + " " + "§cCorrect usage is: §asm add [media]");
					return false;
				}
				
				//remove argument
				if (args[0].equalsIgnoreCase("remove")) {
					s.sendMessage(stringPrefix + " " + "§cCorrect usage is: §asm remove [media]");
					return false;
				}
				
				//reload argument
				if (args[0].equalsIgnoreCase("reload")) {
					// Replaces the in-memory config from disk; medias still refers to the old
					// list, and the branch returns at once without using it.
					pl.reloadConfig();
					s.sendMessage(stringPrefix + " " + "§aConfiguration is successfuly reloaded!");
					return true;
				}
				
				//edit argument
				if (args[0].equalsIgnoreCase("edit")) {
					s.sendMessage("§aMedias with ordinal number:");
					
					// Numbered list
					for (int i = 0; i < medias.size(); i++) {
						// Numbering starts at 1 to match the ordinals that remove and edit take,
						// so the first entry is listed as "1".
						s.sendMessage((i + 1) + " " + ChatColor.translateAlternateColorCodes('&', medias.get(i)));
					}
					return true;
				}
				//clear argument
				if (args[0].equalsIgnoreCase("clear")) {
					// Empties the list held by the config, so saveConfig writes an empty
					// "social-medias".
					medias.clear();
					pl.saveConfig();
					s.sendMessage(stringPrefix + " " + "§aAll social medias are deleted!");
					return true;
				} else {
					// Any other single word gets the unknown-command help.
					s.sendMessage(stringPrefix + " " + "§cUnknown command");
					
					s.sendMessage("  §8§l>> §7sm add: §aAdd new social media");
					s.sendMessage("  §8§l>> §7sm remove: §aRemove existing social media");
					s.sendMessage("  §8§l>> §7sm reload: §aReload configuration file");
					s.sendMessage("  §8§l>> §7sm edit: §aEdit existing social media");
					s.sendMessage("  §8§l>> §7social: §aView all social medias");
				}
			}
			
			//Arguments
			else if (args.length >= 2)  {
				
				//arguments
				if (args[0].equalsIgnoreCase("add")) {
					StringBuilder str = new StringBuilder();
					
					// Joins every word after "add", each followed by a space, e.g. "sm add
					// &9Discord me" stores "&9Discord me ".
					for (int i = 1; i < args.length; i++) {
						str.append(args[i] + " ");
					}
					String newMedia = str.toString();
					
					//Adding new media in list
					medias.add(newMedia);
					pl.saveConfig();
					
					//Message
					s.sendMessage(stringPrefix + " " + "§aSuccessfuly added media:");
					s.sendMessage("  §8§l>> " + ChatColor.translateAlternateColorCodes('&', str.toString()));
					return true;
				}
				
				
				//ELIMINATE MEDIA
				if (args[0].equalsIgnoreCase("remove")) {
					
					//Args number
					if (args.length == 2) {
						
						//Is number or not?
						if (args[1].matches("[0-9]*")) {
							// Only digit strings reach here, and the next check keeps the ordinal
							// between 1 and 9999; e.g. with three entries "sm remove 2" passes the
							// size check (3 >= 2) and removes index 1, the second entry.
							int intArg = Integer.parseInt(args[1]);
							
							//Checks
							if (intArg >= 10000 || intArg == 0) {
								s.sendMessage(stringPrefix + " " + "§cEntered number too high or too low!");
								return false;
							}
							
							//Checks
							if (pl.getConfig().getStringList("social-medias").size() >= intArg) {
								
								//Remove
								String removedMedia = medias.remove(intArg - 1);
								pl.saveConfig();
								
								//Message
								s.sendMessage(stringPrefix + " " + " §aSuccessfuly removed media:");
								s.sendMessage("  §8§l>> " + ChatColor.translateAlternateColorCodes('&', removedMedia));
								return true;
							}
							
							s.sendMessage(stringPrefix + " " + "§cMedia at that number does not exist!");
							return false;
						}
						
						s.sendMessage(stringPrefix + " " + "§cCorrect usage is: §asm remove ordinalNumber");
						return false;
					}	
					// Reached when remove gets more than one word after it.
					s.sendMessage(stringPrefix + " " + "§cToo many arguments!");
					return false;
				}
				
				
				//EDIT MEDIA
				if (args[0].equalsIgnoreCase("edit")) {
					
					//no 3rd argument
					if (args.length == 2) {
						// With only an ordinal, usage is shown and the method ends with return
						// true.
						s.sendMessage(stringPrefix + " " + "§cCorrect usage is: §asm edit ordinalNumber newMedia");
					}
					
					
					//arguments
					else if (args.length > 2) {
						
						//Is it number or not?
						if (args[1].matches("[0-9]*")) {
							int intArg = Integer.parseInt(args[1]);
							
							//Checks
							if (intArg >= 10000 || intArg == 0) {
								s.sendMessage(stringPrefix + " " + "§cEntered number too high or too low!");
								return false;
							}
							
							//Checks if exist
							if (pl.getConfig().getStringList("social-medias").size() >= intArg) {
								StringBuilder str = new StringBuilder();
								
								// Joins the words from the third argument on, each followed by a
								// space, e.g. "sm edit 1 &bSite page" sets entry 1 to "&bSite page
								// ".
								for (int i = 2; i < args.length; i++) {
									if (i < args.length) {
										str.append(args[i] + " ");
									}
									if (i == args.length) {
										str.append(args[i]);
									}
								}
								String newMedia = str.toString();
								
								//Replace the media at that position
								medias.set(intArg - 1, newMedia);
								pl.saveConfig();
								
								//Message
								s.sendMessage(stringPrefix + " " + "§aEdit successfuly! New media is::");
								// The "§a!" is added only to the shown text, not to the stored
								// entry.
								s.sendMessage("  §8§l>> " + ChatColor.translateAlternateColorCodes('&', newMedia + "§a!"));
								return true;
							}
							
							s.sendMessage(stringPrefix + " " + "§cMedia at that number does not exist!");
							return false;
						}
						
						s.sendMessage(stringPrefix + " " + "§cCorrect usage is: §asm edit ordinalNumber newMedia");
						return false;
					}
				}
				
				
				//CLEAR argument
				else if (args[0].equalsIgnoreCase("clear")) {
					// Extra words after clear or reload are refused with usage instead of acting.
					s.sendMessage(stringPrefix + " " + "§cCorrect usage is: §asm clear");
				}
				
				
				//RELOAD argument
				else if (args[0].equalsIgnoreCase("reload")) {
					s.sendMessage(stringPrefix + " " + "§cCorrect usage is: §asm reload");
				}
				
				
				//UNKNOWN command
				else {
					s.sendMessage(stringPrefix + " " + "§cUnknown command");
					
					s.sendMessage("  §8§l>> §7sm add: §aAdd new social media");
					s.sendMessage("  §8§l>> §7sm remove: §aRemove existing social media");
					s.sendMessage("  §8§l>> §7sm reload: §aReload configuration file");
					s.sendMessage("  §8§l>> §7sm edit: §aEdit existing social media");
					s.sendMessage("  §8§l>> §7social: §aView all social medias");
				}
			}
		}
		// Paths that don't return earlier, including the social command, end here with true, so
		// Bukkit shows no usage text.
		return true;
	}
	
	
	//JOIN!
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		//Template
		if (pl.getConfig().getBoolean("send-on-join")) {
			// Unlike the social command, the prefix goes before the header here, and the config is
			// read on each join so reloaded values apply.
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("prefix")) + " " + ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("media-message")));
			
			//ForEach
			for (String str : pl.getConfig().getStringList("social-medias")) {
				p.sendMessage("  " + ChatColor.translateAlternateColorCodes('&', str));
			}
		}
	}
}

/*
 * Lets operators bind a chat command to a Citizens NPC and replays it when players right-click
 * that NPC. The binding is made by left-clicking the NPC with a command-block item whose display
 * name holds the command. The /NPCCommand command hands out and renames such items. The plugin
 * config is the shared state: entries live under "NPC Data.<npc id>", left-clicks write them,
 * right-clicks read them and despawns clear them. Listeners are registered in onEnable only when
 * Citizens is present, so without Citizens none of the handlers run.
 */
package com;

import java.util.logging.Logger;

import net.citizensnpcs.api.event.NPCDespawnEvent;
import net.citizensnpcs.api.event.NPCLeftClickEvent;
import net.citizensnpcs.api.event.NPCRightClickEvent;
import net.citizensnpcs.api.npc.NPC;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class CopyBackUpNPCCommand extends JavaPlugin implements Listener {
	/**
	 * Used only for the severe message when Citizens is missing; other messages go through the
	 * plugin's own getLogger().
	 */
	private static final Logger log = Logger.getLogger("Minecraft");
	
	@Override
	public void onEnable() {
		// Without Citizens the plugin disables itself and skips listener registration, so the NPC
		// event handlers never fire.
		if(this.getServer().getPluginManager().getPlugin("Citizens") == null){
		      getServer().getPluginManager().disablePlugin(this);
		      log.severe(String.format("[%s] - Disabling plugin because citizens not found! Have it been enabled?", getDescription().getName()));
		}else{
		getServer().getPluginManager().registerEvents(this, this);
			// copyDefaults plus saveDefaultConfig make sure keys such as "Auto Updater" from the
			// bundled config exist before they are read below.
			this.getConfig().options().copyDefaults(true);
            saveDefaultConfig();
        
        if (this.getConfig().getBoolean("Auto Updater")) {
        // With NO_DOWNLOAD the updater only checks; the result is logged when it is
        // UPDATE_AVAILABLE and nothing else happens.
        Updater updater = new Updater(this, 81139, this.getFile(), Updater.UpdateType.NO_DOWNLOAD, true);
        if (updater.getResult() == Updater.UpdateResult.UPDATE_AVAILABLE) {
                getLogger().info("New version available! " + updater.getLatestName());
        }}}
	}
	
	@Override
	public void onDisable() {
		
	}
	
	@EventHandler
    public void onNPCRightClick(NPCRightClickEvent event) {
        Player player = event.getClicker();
        NPC npc = event.getNPC();
        int ID = npc.getId();
        // The key is built from the NPC id, so NPC 7 reads "NPC Data.7"; a null result means no
        // binding and the click does nothing.
        String cmd = getConfig().getString("NPC Data." + ID);
        if(cmd != null){
        // Placeholders are replaced everywhere in the string. For example, "/tp %name% 0 64 0"
        // clicked by Steve becomes "/tp Steve 0 64 0".
        if(cmd.contains("%name%")){cmd = cmd.replace("%name%", player.getName());}
        if(cmd.contains("%npcname%")){cmd = cmd.replace("%npcname%", npc.getName());}
        if(cmd.startsWith("%op%/")){
        	// replace removes every "%op%", so "%op%/spawn" becomes "/spawn" before it is sent as
        	// chat.
        	cmd = cmd.replace("%op%", "");
        	// Temporarily grant op so the command runs with operator rights
        	if(!player.isOp()){
        		player.setOp(true);
        		try{
        			player.chat(cmd);
        		}finally{
        			player.setOp(false);
        		}
        	}else{
               player.chat(cmd);
        	}
        }else{
        	player.chat(cmd);
        }
        }
	}
	
	
	
	@SuppressWarnings({ "deprecation" })
	@EventHandler
	public void onNPCLeftClick(NPCLeftClickEvent event){
		Player player = event.getClicker();
		NPC npc = event.getNPC();
		// Only ops holding a COMMAND-material item can change bindings; every other left-click is
		// ignored.
		if(player.isOp()&&player.getItemInHand().getType()==Material.COMMAND){
			int ID = npc.getId();
			String cmd = player.getItemInHand().getItemMeta().getDisplayName();
			// A missing display name is treated as empty, which fails every test below and ends in
			// the red error message.
			if(cmd == null){cmd = "";}
			// To be valid, a name needs at least one character after "/" (length 2) or after
			// "%op%/" (length 6). A name of just "/" has length 1, so it falls to the else branch.
			if((cmd.startsWith("/")&&cmd.length()>=2)||(cmd.startsWith("%op%/")&&cmd.length()>= 6)){
				getConfig().set("NPC Data." + ID, cmd);
				saveConfig();
				player.sendMessage(ChatColor.GREEN + "Command " + ChatColor.YELLOW + cmd + ChatColor.GREEN + " assigned to NPC " + ChatColor.YELLOW + ID + ChatColor.GREEN +".");
			}else{
				// A name starting with "/" that failed the length check, in effect just "/",
				// deletes this NPC's binding.
				if(cmd.startsWith("/")){getConfig().set("NPC Data." + ID, null);
				// Any name containing "%get%" copies the stored command into the held item's name,
				// so it can be reused or edited with Rename.
				saveConfig();player.sendMessage(ChatColor.GREEN + "Command removed successfully!");}else if(cmd.contains("%get%")){
					if(getConfig().getString("NPC Data." + ID)!=null){
						String command = getConfig().getString("NPC Data." + ID);
						ItemMeta meta = player.getItemInHand().getItemMeta();
						meta.setDisplayName(command);
						player.getItemInHand().setItemMeta(meta);
						}else{player.sendMessage("§aThis NPC don't have any command.");}
				}else{
				player.sendMessage(ChatColor.RED + "The block must have an command.");}
			}
		}
	}
		
		/**
		 * Clears the binding of any NPC that despawns, and saves the config only when an entry
		 * actually existed.
		 */
		@EventHandler
		public void onNPCDespawn(NPCDespawnEvent event){
			NPC npc = event.getNPC();
			int ID = npc.getId();
			String cmd = getConfig().getString("NPC Data." + ID);
			if(cmd != null){
			getConfig().set("NPC Data." + ID, null);
			saveConfig();
			}
		}
		
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console senders are rejected because every subcommand either gives items or uses the
		// held item.
		if (!(sender instanceof Player)) {sender.sendMessage("§cOnly players can do that!"); return true;}
		Player player = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("NPCCommand")) {
            if (args.length >= 1) {
            if (args[0].equalsIgnoreCase("Info")) {
            player.sendMessage(ChatColor.GRAY + "[NPCCommand] " + ChatColor.AQUA + "Plugin created by " + ChatColor.UNDERLINE + "examplecreator");
            } else if (args[0].equalsIgnoreCase("Set")) {
            	if(player.isOp()){
            		if (args.length >= 2) {
            			String command = "";
                	      // Each argument after the subcommand gets a leading space, and
                	      // replaceFirst then drops the first one. For example,
                	      // ["Set","/say","hi"] gives " /say hi", which becomes "/say hi".
                	      for(int i = 1; i <= args.length - 1; i++)
                	    	  command = command + " "+ args[i];
                	      command = command.replaceFirst(" ", "");
                        ItemStack item = new ItemStack(Material.COMMAND);
                        final ItemMeta meta = item.getItemMeta();
                        meta.setDisplayName(command);
                        item.setItemMeta(meta);
                        player.getInventory().addItem(item);
            		    player.sendMessage("§aNew command block added to your inventory.");
            		 }else{
            		    player.sendMessage("§cFew arguments: /NPCCommand Set <Command>");
            		 }
            	}else{player.sendMessage("§cYou don't have permission to do that!");}
            } else if (args[0].equalsIgnoreCase("Get")) {
            	if(player.isOp()){
            		ItemStack item = new ItemStack(Material.COMMAND);
                    final ItemMeta meta = item.getItemMeta();
                    // The "%get%" name selects the copy-back branch of the left-click handler.
                    meta.setDisplayName("%get%");
                    item.setItemMeta(meta);
                    player.getInventory().addItem(item);
        		    player.sendMessage("§aNew command block added to your inventory.");
            	}else{player.sendMessage("§cYou don't have permission to do that!");}
            } else if (args[0].equalsIgnoreCase("Rename")) {
            	if(player.isOp()){
            		if (args.length >= 2) {
            			// The rename only happens when the item in hand is COMMAND material.
            			if(player.getInventory().getItemInHand().getType()==Material.COMMAND){
            			String command = "";
                	      for(int i = 1; i <= args.length - 1; i++)
                	    	  command = command + " "+ args[i];
                	      command = command.replaceFirst(" ", "");
                	      ItemStack item = player.getInventory().getItemInHand();
                	      final ItemMeta meta = item.getItemMeta();
                          meta.setDisplayName(command);
                          item.setItemMeta(meta);
                          player.setItemInHand(item);
                          player.sendMessage("§aCommand block renamed.");
            		 }
            		 }else{player.sendMessage("§cFew arguments: /NPCCommand Rename <New command>");}
            	}else{player.sendMessage("§cYou don't have permission to do that!");}
            }else{
            	// An unknown subcommand prints the same help text as calling the command with no
            	// arguments.
            	player.sendMessage(" ");
            	player.sendMessage(ChatColor.GRAY + "[NPCCommand] Commands:");
            	player.sendMessage("§6/NPCCommand §a<Info>                  §6-> §9Shows de information about NPCCommand.");
            	player.sendMessage("§6/NPCCommand §a<Set> <Command>         §6-> §9Gives you an command block with a command.");
            	player.sendMessage("§6/NPCCommand §a<Get>                   §6-> §9Gives you a command block that can be used to get the command from an NPC.");
            	player.sendMessage("§6/NPCCommand §a<Rename> <New command>  §6-> §9Rename the command block which is in your hand.");
            	player.sendMessage(" ");
            }
            } else {
            	player.sendMessage(" ");
            	player.sendMessage(ChatColor.GRAY + "[NPCCommand] Commands:");
            	player.sendMessage("§6/NPCCommand §a<Info>                  §6-> §9Shows de information about NPCCommand.");
            	player.sendMessage("§6/NPCCommand §a<Set> <Command>         §6-> §9Gives you an command block with a command.");
            	player.sendMessage("§6/NPCCommand §a<Get>                   §6-> §9Gives you a command block that can be used to get the command from an NPC.");
            	player.sendMessage("§6/NPCCommand §a<Rename> <New command>  §6-> §9Rename the command block which is in your hand.");
            	player.sendMessage(" ");
                }}
		return false;
	}
}

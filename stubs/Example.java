// Stand-in for a Bukkit server: loads the plug-in and plays each job once.
import java.io.File;
import java.io.InputStreamReader;

import net.citizensnpcs.api.event.NPCDespawnEvent;
import net.citizensnpcs.api.event.NPCLeftClickEvent;
import net.citizensnpcs.api.event.NPCRightClickEvent;
import net.citizensnpcs.api.npc.NPC;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

import com.CopyBackUpNPCCommand;

public class Example {
	static JavaPlugin load(Server server) throws Exception {
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(Example.class.getResourceAsStream("/plugin.yml"), "UTF-8"));
		// Unlike Bukkit, which loads each plug-in's main class from its own jar through a separate
		// class loader, this takes the class from the shared class path.
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getString("main")).newInstance();
		plugin.init(server, new PluginDescriptionFile(yml.getString("name"), yml.getString("version")), new File("target/plugins/" + yml.getString("name")));
		server.getPluginManager().enablePlugin(plugin);
		return plugin;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		load(server);
		System.out.println("Enabled without Citizens: " + (server.getPluginManager().getPlugin("NPCCommand") != null));
		JavaPlugin citizens = new JavaPlugin();
		citizens.init(server, new PluginDescriptionFile("Citizens", "2.0"), null);
		server.getPluginManager().enablePlugin(citizens);
		CopyBackUpNPCCommand plugin = (CopyBackUpNPCCommand) load(server);
		Player op = new Player(server, "Admin", true);
		Player guest = new Player(server, "Guest", false);
		NPC npc = new NPC(1, "Guide");
		NPCLeftClickEvent click = new NPCLeftClickEvent(npc, op);
		NPCRightClickEvent use = new NPCRightClickEvent(npc, guest);
		op.chat("/NPCCommand");
		op.chat("/NPCCommand Info");
		server.getPluginManager().dispatch(System.out::println, "NPCCommand");
		guest.chat("/NPCCommand Set /say hi");
		op.chat("/NPCCommand Set");
		op.chat("/NPCCommand Set /hi %name% %npcname%");
		plugin.onNPCLeftClick(click);
		plugin.onNPCRightClick(use);
		op.chat("/NPCCommand Rename %op%/npccommand get");
		plugin.onNPCLeftClick(click);
		plugin.onNPCRightClick(use);
		System.out.println("Guest is op afterwards: " + guest.isOp());
		op.chat("/NPCCommand Rename %get%");
		plugin.onNPCLeftClick(click);
		System.out.println("Block after %get%: " + op.getItemInHand().getItemMeta().getDisplayName());
		op.chat("/NPCCommand Rename hello");
		plugin.onNPCLeftClick(click);
		plugin.onNPCDespawn(new NPCDespawnEvent(npc));
		op.chat("/NPCCommand Rename %get%");
		plugin.onNPCLeftClick(click);
		op.chat("/NPCCommand Rename /");
		plugin.onNPCLeftClick(click);
	}
}

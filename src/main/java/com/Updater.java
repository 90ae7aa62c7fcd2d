/*
 * Checks once, when constructed, whether the listed release differs from the running one: it reads
 * the project's file list as JSON from the host in the updater.host system property or the default
 * host, and compares the last entry's version with the plug-in's; any exception is logged and
 * leaves FAIL_DBO.
 */
package com;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;

import org.bukkit.plugin.java.JavaPlugin;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class Updater {
	public enum UpdateType { NO_DOWNLOAD }
	public enum UpdateResult { UPDATE_AVAILABLE, NO_UPDATE, FAIL_DBO }
	private UpdateResult result = UpdateResult.FAIL_DBO;
	private String latestName;

	public Updater(JavaPlugin plugin, int id, File file, UpdateType type, boolean announce) {
		try {
			URL url = new URL(System.getProperty("updater.host", "https://servermods.api.curseforge.com") + "/servermods/files?projectIds=" + id);
			JSONArray files = (JSONArray) JSONValue.parse(new InputStreamReader(url.openStream(), "UTF-8"));
			latestName = (String) ((JSONObject) files.get(files.size() - 1)).get("name");
			// Only equality is tested: "X v1.1" yields "1.1", which against version 1.0 gives
			// UPDATE_AVAILABLE.
			result = latestName.substring(latestName.lastIndexOf(" v") + 2).equals(plugin.getDescription().getVersion()) ? UpdateResult.NO_UPDATE : UpdateResult.UPDATE_AVAILABLE;
		} catch (Exception e) {
			plugin.getLogger().warning("Could not check for updates: " + e);
		}
	}

	public UpdateResult getResult() { return result; }
	public String getLatestName() { return latestName; }
}

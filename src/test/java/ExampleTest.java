/*
 * Runs Example.main end to end against a local HTTP server that serves a given JSON file list,
 * capturing everything printed and logged. One test lists a later version last and expects each
 * demo step's output plus the announcement; the other lists only 1.0 and expects neither the
 * announcement nor the update-check warning.
 */
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.util.logging.LogManager;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class ExampleTest {
	static String run(String files) throws Exception {
		// Port 0 picks a free port, which is later written into updater.host.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/servermods/files", exchange -> {
			// A length of 0 sends the body chunked, so a body of any size can follow.
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(files.getBytes("UTF-8"));
			exchange.close();
		});
		server.start();
		System.setProperty("updater.host", "http://127.0.0.1:" + server.getAddress().getPort());
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		System.setErr(System.out);
		// Re-reading the logging configuration makes the console handler bind to the redirected
		// System.err, so log warnings are captured.
		LogManager.getLogManager().readConfiguration();
		Example.main(null);
		System.setOut(out);
		System.setErr(err);
		server.stop(0);
		return bytes.toString("UTF-8");
	}

	@Test
	public void playsEachJobAndAnnouncesTheNewerVersion() throws Exception {
		String out = run("[{\"name\":\"X v1.0\"},{\"name\":\"X v1.1\"}]");
		for (String line : new String[] {"Enabled without Citizens: false", "[NPCCommand] Commands:",
				"Plugin created by", "Only players can", "[to Guest] §cYou don't have permission", "Few arguments: /NPCCommand Set", "assigned to NPC",
				"Guest issued server command: /hi Guest Guide", "[to Guest] §aNew command block", "Guest is op afterwards: false",
				"Block after %get%: %op%/npccommand get", "must have an command", "This NPC don't have any command.", "Command removed",
				"New version available! X v1.1"}) {
			assertTrue(line, out.contains(line));
		}
	}

	@Test
	public void staysQuietOnItsOwnVersion() throws Exception {
		String out = run("[{\"name\":\"X v1.0\"}]");
		assertTrue(out, !out.contains("New version available!") && !out.contains("Could not check"));
	}
}

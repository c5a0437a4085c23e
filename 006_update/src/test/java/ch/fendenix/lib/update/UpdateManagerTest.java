/*
 * Runs UpdateManager against an HttpServer on a free local port. The server answers from an
 * in-memory map holding a three-version catalogue and its files. The installed version comes from
 * a version.txt written in the working directory, and a Recorder listener logs file names,
 * percentages, completion and cancellation. Before each test, version.txt and the progress and
 * complete folders are deleted, because update leaves these in the working directory.
 */
package ch.fendenix.lib.update;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.fendenix.lib.update.exception.CommunicationException;
import ch.fendenix.lib.update.exception.UpdateFailureException;
import ch.fendenix.lib.update.type.ProxyConfig;
import ch.fendenix.lib.update.type.UpdateConfig;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs UpdateManager against an update server on 127.0.0.1; Surefire runs it in target/update-work.
 */
class UpdateManagerTest {

	/**
	 * There are three versions. 0_1 has one file, and 0_2 has a 6000-byte jar plus a file limited
	 * to the win operating system. 0_3 has a file whose name holds a space and whose location is
	 * empty, so it lands at the top of the download folder.
	 */
	private static final String VERSION_XML = "<?xml version=\"1.0\"?>\n<versions>"
		+ "<version description=\"0_1\"><file><name>old.jar</name><location>lib</location><size>3</size><desc>Old library</desc></file></version>"
		+ "<version description=\"0_2\"><file><name>app.jar</name><location>lib</location><size>6000</size><desc>Application</desc></file>"
		+ "<file><name>native.dll</name><location>bin</location><size>2</size><os>win</os><desc>Windows library</desc></file></version>"
		+ "<version description=\"0_3\"><file><name>read me.txt</name><location></location><size>4</size><desc>Read me</desc></file></version>"
		+ "</versions>";

	/**
	 * Maps a request path to the bytes returned. It is a concurrent map because the server thread
	 * reads it while test code may add entries.
	 */
	private final Map<String, byte[]> served = new ConcurrentHashMap<>();
	private HttpServer server;
	private UpdateManager manager;
	private final Recorder recorder = new Recorder();

	static class Recorder implements IProgressListener {
		final List<String> resources = new ArrayList<>();
		final List<Integer> percents = new ArrayList<>();
		boolean finished;
		boolean cancelled;

		@Override
		public void updateProgress(String resource) {
			resources.add(resource);
		}

		@Override
		public void updateProgress(int percent) {
			percents.add(percent);
		}

		@Override
		public void updateFinished() {
			finished = true;
		}

		@Override
		public void updateCancelled() {
			cancelled = true;
		}
	}

	@BeforeEach
	void startServer() throws IOException {
		for (String name : new String[] {"version.txt", "version_update_progress", "version_update_complete"}) {
			delete(Paths.get(name));
		}
		// Port 0 lets the system pick a free port, which is read back below for the UpdateConfig.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = served.get(exchange.getRequestURI().getPath());
			// A missing path gets 404 with length -1, which means no body; otherwise the answer is
			// 200 with the exact byte length.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				if (body != null) {
					out.write(body);
				}
			}
		});
		server.start();
		serve("/updates/version.xml", VERSION_XML);
		serve("/updates/0_1/lib/old.jar", "old");
		serve("/updates/0_2/lib/app.jar", "a".repeat(6000));
		serve("/updates/0_2/bin/native.dll", "nd");
		// The key holds a literal space because the handler looks up the decoded path of the
		// request URI.
		serve("/updates/0_3/read me.txt", "read");
		manager = new UpdateManager(new UpdateConfig("http", "127.0.0.1", server.getAddress().getPort(), "/updates/"));
		manager.addProgressListener(recorder);
	}

	@AfterEach
	void stopServer() {
		server.stop(0);
	}

	private void serve(String path, String content) {
		served.put(path, content.getBytes(StandardCharsets.UTF_8));
	}

	private static void localVersion(String version) throws IOException {
		// The tests set the installed version only through this file, written in properties form
		// with a comment line before the version key.
		Files.write(Paths.get("version.txt"), ("# installed\nversion=" + version + "\n").getBytes(StandardCharsets.UTF_8));
	}

	private static void delete(Path path) throws IOException {
		if (Files.exists(path)) {
			try (Stream<Path> walk = Files.walk(path)) {
				// Reverse order deletes entries inside a folder before the folder itself, which
				// must be empty to be deleted.
				walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
		}
	}

	@Test
	void anUpdateIsAvailableWhenTheLastRemoteVersionDiffers() throws Exception {
		localVersion("0_2");
		// Local 0_2 differs from the last remote version 0_3, so an update is available.
		assertTrue(manager.isUpdateAvailable());

		// reset comes before the second check so that it starts from a fresh state.
		manager.reset();
		localVersion("0_3");
		assertFalse(manager.isUpdateAvailable());
	}

	@Test
	void updateDownloadsTheFilesOfTheVersionsAfterTheLocalOne() throws Exception {
		localVersion("0_1");
		// From local 0_1, only files of 0_2 and 0_3 are expected in version_update_complete, and
		// the progress folder must be gone afterwards.
		manager.update();

		Path complete = Paths.get("version_update_complete");
		assertEquals("a".repeat(6000), new String(Files.readAllBytes(complete.resolve("lib/app.jar")), StandardCharsets.UTF_8));
		assertEquals("read", new String(Files.readAllBytes(complete.resolve("read me.txt")), StandardCharsets.UTF_8));
		assertFalse(Files.exists(complete.resolve("lib/old.jar")));
		assertFalse(Files.exists(complete.resolve("bin")), "a file for another operating system is skipped");
		assertFalse(Files.exists(Paths.get("version_update_progress")));

		// Listeners receive each file's desc text, not its name, in version order.
		assertEquals(List.of("Application", "Read me"), recorder.resources);
		// The 6000-byte jar must produce at least one percentage below 100 before the last one
		// reaches exactly 100.
		assertTrue(recorder.percents.size() > 2);
		assertTrue(recorder.percents.get(0) < 100);
		assertEquals(100, recorder.percents.get(recorder.percents.size() - 1));
		assertTrue(recorder.finished);
		assertFalse(recorder.cancelled);
	}

	@Test
	void updateDoesNothingWithoutAnUpdate() throws Exception {
		localVersion("0_3");
		manager.update();

		assertFalse(Files.exists(Paths.get("version_update_complete")));
		assertTrue(recorder.resources.isEmpty());
		assertFalse(recorder.finished);
	}

	@Test
	void aListenerCancelsTheDownload() throws Exception {
		localVersion("0_1");
		// This second listener cancels on the first file announcement, after the recorder has
		// already logged Application. So exactly one resource is recorded and no complete folder
		// remains.
		manager.addProgressListener(new Recorder() {
			@Override
			public void updateProgress(String resource) {
				manager.cancel();
			}
		});
		manager.update();

		assertTrue(recorder.cancelled);
		assertFalse(recorder.finished);
		assertEquals(List.of("Application"), recorder.resources);
		assertFalse(Files.exists(Paths.get("version_update_complete")));
	}

	@Test
	void failsWithoutLocalVersionFile() {
		assertThrows(UpdateFailureException.class, manager::isUpdateAvailable);
	}

	@Test
	void failsWhenTheServerIsNotReachable() throws Exception {
		localVersion("0_1");
		// With the server stopped the first request cannot connect, and update reports this as
		// CommunicationException.
		server.stop(0);
		assertThrows(CommunicationException.class, manager::update);
	}

	@Test
	void failsWhenTheVersionFileIsNoXml() throws Exception {
		localVersion("0_1");
		// A properties-style body in place of XML must make the availability check fail.
		serve("/updates/version.xml", "version=0_2");
		assertThrows(UpdateFailureException.class, manager::isUpdateAvailable);
	}

	@Test
	void failsForAFileOutsideTheUpdateFolder() throws Exception {
		localVersion("0_3");
		serve("/updates/version.xml", VERSION_XML.replace("</versions>",
			"<version description=\"0_4\"><file><name>../outside.txt</name><location></location><size>3</size></file></version></versions>"));
		serve("/updates/0_4/../outside.txt", "out");
		assertThrows(UpdateFailureException.class, manager::update);
		assertFalse(Files.exists(Paths.get("outside.txt")));
	}

	@Test
	void setsAndClearsTheProxySettings() {
		UpdateConfig config = new UpdateConfig("http", "127.0.0.1", 80, "/");
		// An enabled proxy sets the JVM-wide http.proxyHost and http.proxyPort properties and a
		// disabled one clears them, so this test changes state seen by the whole JVM.
		new UpdateManager(config, new ProxyConfig(true, "127.0.0.1", 3128, null));
		assertEquals("127.0.0.1", System.getProperty("http.proxyHost"));
		assertEquals("3128", System.getProperty("http.proxyPort"));

		new UpdateManager(config, new ProxyConfig(false, "", 0, null));
		assertNull(System.getProperty("http.proxyHost"));
		assertNull(System.getProperty("http.proxyPort"));
	}
}

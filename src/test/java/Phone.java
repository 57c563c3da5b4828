import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import org.microemu.app.Headless;

/**
 * Starts the real WebClient in MicroEmulator's headless phone, one to a JVM, with the shipped
 * descriptor's settings replaced by the test's, and serves its pages on this machine.
 */
public class Phone {
	
	/** The code that the server answers with, and how many requests reached it. */
	static int code = 200, requests;
	
	static WebClient start(String settings) throws Exception {
		String jad = new String(Files.readAllBytes(Paths.get("WebClient.jad")), "UTF-8");
		File file = File.createTempFile("WebClient", ".jad");
		file.deleteOnExit();
		Files.write(file.toPath(), jad.replace("online: false\n", settings).getBytes("UTF-8"));
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--propertiesjad", file.getPath(), "WebClient"});
		return WebClient.instance;
	}
	
	static HttpServer serve(final String page) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			requests++;
			byte[] body = page.getBytes("UTF-8");
			exchange.sendResponseHeaders(code, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			exchange.close();
		});
		server.start();
		return server;
	}
	
	static String home(HttpServer server) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}
	
	/** Waits up to five seconds for the emulator's event thread or the browser's load. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(50);
	}
	
	static void waitLoaded(WebClient web) throws InterruptedException {
		waitFor(() -> !web.browser.status.startsWith(WebClient.DEFAULTS[3]));
	}
}

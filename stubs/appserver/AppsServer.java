/*
 * Stand-in for the recommended-apps server at apps.example, which can't be had here: a plain JDK
 * HTTP server on this machine, reached through the JVM's HTTP proxy settings. It lists the apps
 * of apps.tsv beside it for a language and store, ordered by dp_order, serves the icons in icons/
 * and counts the click reports per app.
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppsServer {
	private static final Path DIR = Path.of("stubs", "appserver");
	private static final String[] COLUMNS = {"lang", "store", "app_id", "app_icon", "title", "content", "store_link", "dp_order"};

	/** Click reports so far, by app_id. */
	public static final Map<String, Integer> clicks = new ConcurrentHashMap<String, Integer>();

	/** Starts the server on 127.0.0.1 (port 0: any free port) and points the HTTP proxy at it. */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", AppsServer::handle);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}

	private static void handle(HttpExchange exchange) throws IOException {
		// /apps/list/<lang>/<store>, /apps/click_link/<app_id>/<lang>/<store>, /img/app_icon/<file>
		String[] part = exchange.getRequestURI().getPath().split("/");
		byte[] body = null;
		try {
			if (part.length == 5 && part[2].equals("list")) {
				String imgUrl = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/img/app_icon/";
				body = list(part[3], part[4], imgUrl).toString().getBytes(StandardCharsets.UTF_8);
			} else if (part.length == 6 && part[2].equals("click_link")) {
				int count = clicks.merge(part[3], 1, Integer::sum);
				body = new JSONObject().put("app_id", part[3]).put("clicks", count).toString().getBytes(StandardCharsets.UTF_8);
			} else if (part.length == 4 && part[1].equals("img")) {
				body = Files.readAllBytes(DIR.resolve("icons").resolve(Path.of(part[3]).getFileName()));
			}
		} catch (Exception e) {
			body = null;
		}
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		if (body != null) {
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		exchange.close();
	}

	private static JSONObject list(String lang, String store, String imgUrl) throws Exception {
		List<JSONObject> apps = new ArrayList<JSONObject>();
		List<String> lines = Files.readAllLines(DIR.resolve("apps.tsv"), StandardCharsets.UTF_8);
		for (String line : lines.subList(1, lines.size())) {
			String[] field = line.split("\t");
			if (!field[0].equals(lang) || !field[1].equals(store)) continue;
			JSONObject app = new JSONObject();
			for (int i = 2; i < COLUMNS.length; i++) app.put(COLUMNS[i], field[i]);
			apps.add(app);
		}
		apps.sort(Comparator.comparingInt(app -> Integer.parseInt(app.optString("dp_order"))));
		return new JSONObject().put("img_url", imgUrl).put("rset", new JSONArray(apps));
	}
}

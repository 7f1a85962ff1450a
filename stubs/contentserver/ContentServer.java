/*
 * Stand-in for the content server behind app-server.example, bestapp.example and img.host.example,
 * which cannot be reached from here. Run: ContentServer PORT DATAFILE. The app keeps its URLs and
 * reaches this server through Java's proxy setting: http.proxyHost=127.0.0.1, http.proxyPort=PORT.
 * It answers the article list (all, or those of the typeid in the path), the doctor list (those of
 * the tid in the path), an article's page (the id in the path) and the files beside the data file.
 */
package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class ContentServer {

	public static HttpServer start(int port, File dataFile) throws IOException {
		final JsonObject data = JsonParser.parseString(
				new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
		final File dir = dataFile.getAbsoluteFile().getParentFile();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			List<String> path = Arrays.asList(exchange.getRequestURI().getPath().split("/"));
			if (path.contains("getarclistbytype")) {
				reply(exchange, "application/json", list(data.getAsJsonArray("articles"), "typeid", param(path, "typeid")));
			} else if (path.contains("getDoctor")) {
				reply(exchange, "application/json", list(data.getAsJsonArray("doctors"), "tid", param(path, "tid")));
			} else if (path.contains("view")) {
				JsonArray found = list(data.getAsJsonArray("articles"), "id", param(path, "id")).getAsJsonArray("list");
				if (found.isEmpty()) {
					reply(exchange, 404, "text/plain", new byte[0]);
					return;
				}
				JsonObject article = found.get(0).getAsJsonObject();
				String title = article.get("title").getAsString();
				String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
						+ title + "</h1><img src=\"" + article.get("litpic").getAsString() + "\"><p>"
						+ article.get("body").getAsString() + "</p></body></html>";
				reply(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
			} else {
				File file = new File(dir, path.get(path.size() - 1));
				if (file.isFile()) {
					reply(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
				} else {
					reply(exchange, 404, "text/plain", new byte[0]);
				}
			}
		});
		server.start();
		return server;
	}

	/** The value that follows name in a path such as /Api/ArchivesType/getarclistbytype/typeid/14/appid/12. */
	static String param(List<String> path, String name) {
		int i = path.indexOf(name);
		return i >= 0 && i + 1 < path.size() ? path.get(i + 1) : null;
	}

	/** {"list": [...]} of the items whose field equals value, or of all items when value is null. */
	static JsonObject list(JsonArray items, String field, String value) {
		JsonArray list = new JsonArray();
		for (JsonElement item : items) {
			if (value == null || value.equals(item.getAsJsonObject().get(field).getAsString())) {
				list.add(item);
			}
		}
		JsonObject result = new JsonObject();
		result.add("list", list);
		return result;
	}

	private static void reply(HttpExchange exchange, String type, JsonObject json) throws IOException {
		reply(exchange, 200, type + "; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("content server on 127.0.0.1:" + server.getAddress().getPort()
				+ ", data " + args[1]);
	}
}

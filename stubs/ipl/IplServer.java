package ipl;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's ipl.php server, which can't be had here: a small HTTP server on loopback
 * that answers the app's three queries from stubs/ipl.json and serves the team images in
 * stubs/img. Start it with the README's command; the tests start it in-process.
 * - schedule=any: {"schedule": [every match]}
 * - id=match_id: that match's {"description", "players"}; an unknown id gives 404
 * - date=yyyy-MM-dd: {"description", "players", "schedule"} of the match on that date, else the
 *   next one after it (ipl.json is in date order), else the last. An empty date is today, or the
 *   "stub.today" property.
 * Image names in the data become absolute URLs on the Host that the request came to.
 */
public class IplServer {

    private static final String[] SCHEDULE_KEYS = {"match_id", "home", "away", "homeimg", "awayimg", "date", "total"};

    private final File dir;
    private final HttpServer server;

    public IplServer(File dir, int port) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ipl.php", this::answer);
        server.createContext("/img/", this::image);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        IplServer server = new IplServer(new File("stubs"), args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ipl.php stand-in at http://localhost:" + server.getPort() + "/");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        JsonArray matches;
        try (Reader reader = new FileReader(new File(dir, "ipl.json"))) {
            matches = new Gson().fromJson(reader, JsonArray.class);
        }
        String images = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/img/";
        JsonObject body = null;
        if (query.containsKey("schedule")) {
            JsonArray schedule = new JsonArray();
            for (JsonElement match : matches) {
                schedule.add(schedule(match.getAsJsonObject(), images));
            }
            body = new JsonObject();
            body.add("schedule", schedule);
        } else if (query.containsKey("id")) {
            for (JsonElement match : matches) {
                if (match.getAsJsonObject().get("match_id").getAsString().equals(query.get("id"))) {
                    body = players(match.getAsJsonObject());
                }
            }
        } else if (query.containsKey("date") && matches.size() > 0) {
            String date = query.get("date").isEmpty()
                    ? System.getProperty("stub.today", LocalDate.now().toString()) : query.get("date");
            JsonObject match = matches.get(matches.size() - 1).getAsJsonObject();
            for (JsonElement each : matches) {
                if (each.getAsJsonObject().get("date").getAsString().compareTo(date) >= 0) {
                    match = each.getAsJsonObject();
                    break;
                }
            }
            body = players(match);
            body.add("schedule", schedule(match, images));
        }
        send(exchange, body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static JsonObject schedule(JsonObject match, String images) {
        JsonObject schedule = new JsonObject();
        for (String key : SCHEDULE_KEYS) {
            schedule.add(key, match.get(key));
        }
        schedule.addProperty("homeimg", images + match.get("homeimg").getAsString());
        schedule.addProperty("awayimg", images + match.get("awayimg").getAsString());
        return schedule;
    }

    private static JsonObject players(JsonObject match) {
        JsonObject players = new JsonObject();
        players.add("description", match.get("description"));
        players.add("players", match.get("players"));
        return players;
    }

    private void image(HttpExchange exchange) throws IOException {
        File file = new File(new File(dir, "img"), new File(exchange.getRequestURI().getPath()).getName());
        send(exchange, file.isFile() ? Files.readAllBytes(file.toPath()) : null, "image/png");
    }

    private static void send(HttpExchange exchange, byte[] body, String type) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}

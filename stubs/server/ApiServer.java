/*
 * Replacement for the cartoon API server that the app calls (http://app.videos.example/api/...),
 * which can't be had here. JDK only; run it from the project folder:
 *
 *     java stubs/server/ApiServer.java PORT
 *
 * and point the app at it as its HTTP proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT),
 * so requests arrive with absolute URIs; only their path and query are read. Every reply is
 * computed from catalogue.txt beside this file:
 *   /api/get_movies_android.php  a page of cartoons: type (0 or empty: every category), kwd (in
 *                                the title), order (0: most popular first, 1: newest first),
 *                                page, pagesize
 *   /api/get_detail.php          mid: the episodes of that cartoon
 *   /api/img/NAME                the thumbnail img/NAME
 * There are no video files: the episodes' file URLs answer 404.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {
    static final String API = "http://app.videos.example/api/";
    static final Path DIR = Paths.get("stubs", "server");

    static class Cartoon {
        int id, type, popularity;
        String date, title;
        List<String[]> episodes = new ArrayList<>();
    }

    static final List<Cartoon> catalogue = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        for (String line : Files.readAllLines(DIR.resolve("catalogue.txt"), StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\t");
            Cartoon c = new Cartoon();
            c.id = Integer.parseInt(f[0]);
            c.type = Integer.parseInt(f[1]);
            c.popularity = Integer.parseInt(f[2]);
            c.date = f[3];
            c.title = f[4];
            for (String episode : f[5].split(";")) c.episodes.add(episode.split("="));
            catalogue.add(c);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        System.out.println("API server on port " + args[0]);
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        if (path.equals("/api/get_movies_android.php")) {
            reply(ex, 200, "application/json; charset=utf-8", movies(q).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/api/get_detail.php")) {
            reply(ex, 200, "application/json; charset=utf-8", detail(q).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/api/img/") && path.indexOf('/', 9) < 0
                && Files.isRegularFile(DIR.resolve("img").resolve(path.substring(9)))) {
            reply(ex, 200, "image/png", Files.readAllBytes(DIR.resolve("img").resolve(path.substring(9))));
        } else {
            reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    static String movies(Map<String, String> q) {
        String type = q.getOrDefault("type", "");
        String kwd = q.getOrDefault("kwd", "");
        List<Cartoon> found = new ArrayList<>();
        for (Cartoon c : catalogue) {
            if ((type.isEmpty() || type.equals("0") || type.equals(String.valueOf(c.type))) && c.title.contains(kwd)) {
                found.add(c);
            }
        }
        if ("1".equals(q.get("order"))) {
            found.sort(Comparator.comparing((Cartoon c) -> c.date).reversed());
        } else {
            found.sort(Comparator.comparingInt((Cartoon c) -> c.popularity).reversed());
        }
        int page = number(q.get("page"), 1), size = number(q.get("pagesize"), 10);
        StringBuilder json = new StringBuilder("{\"data\":[");
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(found.size(), page * size); i++) {
            Cartoon c = found.get(i);
            if (i > from) json.append(',');
            json.append("{\"id\":").append(c.id).append(",\"title\":").append(text(c.title))
                .append(",\"img\":").append(text(API + "img/" + c.id + ".png"))
                .append(",\"src\":\"videos\",\"redirect\":0}");
        }
        return json.append("]}").toString();
    }

    static String detail(Map<String, String> q) {
        int mid = number(q.get("mid"), 0);
        StringBuilder json = new StringBuilder("[");
        for (Cartoon c : catalogue) {
            if (c.id != mid) continue;
            long dateline = LocalDate.parse(c.date).atStartOfDay().toEpochSecond(ZoneOffset.UTC);
            for (int e = 1; e <= c.episodes.size(); e++) {
                int seconds = Integer.parseInt(c.episodes.get(e - 1)[1]);
                if (e > 1) json.append(',');
                json.append("{\"mid\":").append(mid).append(",\"eid\":").append(e)
                    .append(",\"mtitle\":").append(text(c.title))
                    .append(",\"etitle\":").append(text(c.title + " - " + c.episodes.get(e - 1)[0]))
                    .append(",\"img\":").append(text(API + "img/" + mid + ".png?eid=" + e))
                    .append(",\"duration\":").append(seconds / 60)
                    .append(",\"dateline\":").append(dateline)
                    .append(",\"v_id\":").append(text(mid + "-" + e))
                    .append(",\"totalseconds\":").append(seconds)
                    .append(",\"file\":").append(text(API + "video/" + mid + "/" + e + ".mp4")).append('}');
            }
        }
        return json.append(']').toString();
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String text(String s) {
        StringBuilder out = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') out.append('\\').append(ch);
            else if (ch < 0x20) out.append(String.format("\\u%04x", (int) ch));
            else out.append(ch);
        }
        return out.append('"').toString();
    }

    static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

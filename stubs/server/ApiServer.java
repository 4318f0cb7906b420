/*
 * Stand-in for the app's API server (the real one can't be had here): a small HTTP server on
 * loopback with the endpoints of app.api.AppApiService and app.api.ReferrerService.
 * - Media info is computed from a folder of media (stubs/server-data/media/<id>/): the link's id
 *   selects the folder, its files make the qualities or items, its info.json gives title, author,
 *   duration and the private flag, and every download URL points back to /files/ on this server,
 *   which serves the files (with Range, for resumed downloads).
 * - Recommendations, update info and packages are the plain data files beside the media folder.
 * - Referral counts, VIP status and start date are kept in memory.
 * - Every API request must carry a token (X-App-Token) signed with HS256 and the shared key of
 *   ConfigurationsLibHelper, not expired; others are refused with 401. /files/ needs no token,
 *   as the downloader and the image loader fetch files without the API client.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.video.downloader.snapx.data.local.ndk.ConfigurationsLibHelper;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class ApiServer {
    private static final Map<Integer, ApiServer> RUNNING = new HashMap<>();
    private static final Pattern SIZE = Pattern.compile("(\\d+)x(\\d+)");
    private static final Pattern HEIGHT = Pattern.compile("\\d+p");

    private final HttpServer http;
    private final String base;
    private final File dataDir;
    private final Gson gson = new Gson();
    private final Map<String, Set<String>> referrals = new HashMap<>();
    private final Map<String, String[]> vips = new HashMap<>();

    private ApiServer(String baseUrl, File dataDir) throws IOException {
        URI uri = URI.create(baseUrl);
        this.base = baseUrl;
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server at the base URL (once per port) over the data folder. */
    public static synchronized ApiServer start(String baseUrl, File dataDir) throws IOException {
        int port = URI.create(baseUrl).getPort();
        ApiServer server = RUNNING.get(port);
        if (server == null) {
            server = new ApiServer(baseUrl, dataDir);
            RUNNING.put(port, server);
        }
        return server;
    }

    /** Starts it alone: ApiServer BASE_URL [DATA_DIR]. */
    public static void main(String[] args) throws IOException {
        start(args[0], new File(args.length > 1 ? args[1] : "stubs/server-data"));
        System.out.println("API server stand-in at " + args[0]);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(exchange, new File(dataDir, "media/" + path.substring("/files/".length())));
                return;
            }
            if (!validToken(exchange.getRequestHeaders().getFirst("X-App-Token"))) {
                send(exchange, 401, "{\"message\":\"invalid token\"}");
                return;
            }
            Map<String, String> params = params(exchange);
            switch (path) {
                case "/tiktok": case "/instagram": case "/facebook": case "/twitter":
                    send(exchange, 200, gson.toJson(media(path.substring(1), params.get("url"))));
                    break;
                case "/recommendation/apps":
                    send(exchange, 200, dataFile("recommendation-apps.json"));
                    break;
                case "/report_country.php":
                    send(exchange, 200, dataFile("recommendation-videos.json"));
                    break;
                case "/update":
                    send(exchange, 200, dataFile("update.json"));
                    break;
                case "/packages":
                    send(exchange, 200, dataFile("packages.json"));
                    break;
                default:
                    if (path.startsWith("/referrer")) {
                        send(exchange, 200, gson.toJson(referrer(path, params)));
                    } else {
                        send(exchange, 404, "{\"message\":\"not found\"}");
                    }
            }
        } catch (Exception e) {
            send(exchange, 500, "{\"message\":\"" + e + "\"}");
        }
    }

    private boolean validToken(String token) {
        if (token == null) {
            return false;
        }
        byte[] key = ConfigurationsLibHelper.INSTANCE.getSecretKey().getBytes(StandardCharsets.UTF_8);
        try {
            Jwts.parser().verifyWith(Keys.hmacShaKeyFor(key)).build().parseSignedClaims(token);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // ---- media info ----

    /** The id of a link: its "v" parameter, else its last path segment. */
    static String idOf(String link) {
        URI uri = URI.create(link.trim());
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                if (pair.startsWith("v=")) {
                    return pair.substring(2);
                }
            }
        }
        String[] segments = uri.getPath() == null ? new String[0] : uri.getPath().split("/");
        for (int i = segments.length - 1; i >= 0; i--) {
            if (!segments[i].isEmpty()) {
                return segments[i];
            }
        }
        return "";
    }

    private JsonObject media(String platform, String link) throws IOException {
        String id = link == null ? "" : idOf(link);
        File folder = new File(dataDir, "media/" + id);
        JsonObject info = new File(folder, "info.json").isFile()
                ? JsonParser.parseString(Files.readString(new File(folder, "info.json").toPath())).getAsJsonObject() : null;
        if (id.isEmpty() || info == null) {
            return error(platform, "error_video_not_found");
        }
        if (info.has("private") && info.get("private").getAsBoolean()) {
            return error(platform, "error_video_private");
        }
        String[] files = folder.list((dir, name) -> !name.equals("info.json") && !name.startsWith("thumb"));
        Arrays.sort(files);
        String thumb = new File(folder, "thumb.png").isFile() ? url(id, "thumb.png") : null;
        String title = str(info, "title");
        String author = str(info, "author");
        String duration = str(info, "duration");
        JsonObject response = new JsonObject();
        JsonObject data = new JsonObject();
        switch (platform) {
            case "tiktok":
                response.addProperty("status", "100");
                response.addProperty("aweme_id", id);
                response.addProperty("url", link);
                response.addProperty("des", title);
                response.addProperty("name", author);
                response.addProperty("thumbnail", thumb);
                for (String file : files) {
                    if (file.endsWith(".mp4")) {
                        response.addProperty("dl", url(id, file));
                    } else if (file.startsWith("audio")) {
                        response.addProperty("music", url(id, file));
                    }
                }
                return response;
            case "instagram":
                JsonArray items = new JsonArray();
                for (String file : files) {
                    items.add(instaItem(folder, id, file));
                }
                if (items.size() == 1) {
                    data = items.get(0).getAsJsonObject();
                } else {
                    data.addProperty("__type", "GraphSidecar");
                    data.add("items", items);
                }
                data.addProperty("id", id);
                data.addProperty("shortcode", id);
                data.addProperty("display_url", thumb);
                data.addProperty("title", title);
                JsonObject owner = new JsonObject();
                owner.addProperty("username", author);
                data.add("owner", owner);
                response.addProperty("status_code", 0);
                response.add("data", data);
                return response;
            case "facebook":
                JsonObject mute = new JsonObject();
                for (String file : files) {
                    String name = file.substring(0, file.lastIndexOf('.'));
                    if (name.equals("hd") || name.equals("sd")) {
                        data.addProperty(name, url(id, file));
                    } else if (HEIGHT.matcher(name).matches()) {
                        mute.addProperty(name, url(id, file));
                    } else if (name.equals("audio")) {
                        data.addProperty("music", url(id, file));
                    }
                }
                data.addProperty("id", id);
                data.addProperty("link", link);
                data.addProperty("title", title);
                data.addProperty("des", title);
                data.addProperty("thumbnail", thumb);
                data.addProperty("duration", duration);
                data.add("mute", mute);
                response.addProperty("error", false);
                response.add("data", data);
                return response;
            default:
                JsonArray playlists = new JsonArray();
                for (String file : files) {
                    if (SIZE.matcher(file).lookingAt()) {
                        JsonObject item = new JsonObject();
                        item.addProperty("resolution", file.substring(0, file.lastIndexOf('.')));
                        item.addProperty("playlist_url", url(id, file));
                        playlists.add(item);
                    }
                }
                data.addProperty("author_name", author);
                data.addProperty("description", title);
                data.addProperty("cover_url", thumb);
                data.add("playlists", playlists);
                response.addProperty("status_code", 0);
                response.add("data", data);
                return response;
        }
    }

    private JsonObject instaItem(File folder, String id, String file) throws IOException {
        JsonObject item = new JsonObject();
        if (file.endsWith(".mp4")) {
            item.addProperty("__type", "GraphVideo");
            item.addProperty("video_url", url(id, file));
            return item;
        }
        BufferedImage image = ImageIO.read(new File(folder, file));
        JsonObject version = new JsonObject();
        version.addProperty("url", url(id, file));
        version.addProperty("width", image == null ? 0 : image.getWidth());
        version.addProperty("height", image == null ? 0 : image.getHeight());
        JsonArray versions = new JsonArray();
        versions.add(version);
        item.addProperty("__type", "GraphImage");
        item.addProperty("display_url", url(id, file));
        item.add("items", versions);
        return item;
    }

    private static JsonObject error(String platform, String message) {
        JsonObject response = new JsonObject();
        switch (platform) {
            case "tiktok": response.addProperty("status", "101"); break;
            case "facebook": response.addProperty("error", true); break;
            case "instagram": response.addProperty("status_code", -1); break;
            default: response.addProperty("status_code", 1);
        }
        response.addProperty("message", message);
        return response;
    }

    // ---- referral mission ----

    private synchronized JsonObject referrer(String path, Map<String, String> params) {
        String appId = params.getOrDefault("app_id", "");
        if (path.equals("/referrer/register")) {
            referrals.computeIfAbsent(params.getOrDefault("referrer", ""), k -> new HashSet<>()).add(params.get("unique_id"));
        } else if (path.equals("/referrer/update_vip") || path.equals("/referrer/active_vip")) {
            String vip = path.equals("/referrer/update_vip") ? params.get("vip") : "lifetime";
            vips.put(appId, new String[] {vip, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())});
        }
        String[] vip = vips.getOrDefault(appId, new String[] {null, null});
        JsonObject response = new JsonObject();
        response.addProperty("number_referrer", referrals.getOrDefault(appId, new HashSet<>()).size());
        response.addProperty("vip", vip[0]);
        response.addProperty("date_start", vip[1]);
        return response;
    }

    // ---- HTTP plumbing ----

    private String url(String id, String file) {
        return base + "files/" + URLEncoder.encode(id, StandardCharsets.UTF_8) + "/" + URLEncoder.encode(file, StandardCharsets.UTF_8);
    }

    private String dataFile(String name) throws IOException {
        return Files.readString(new File(dataDir, name).toPath()).replace("{base}", base);
    }

    private static String str(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void serveFile(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            send(exchange, 404, "{\"message\":\"not found\"}");
            return;
        }
        long length = file.length();
        long from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher matcher = range == null ? null : Pattern.compile("bytes=(\\d+)-").matcher(range);
        if (matcher != null && matcher.lookingAt()) {
            from = Math.min(Long.parseLong(matcher.group(1)), length);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (length - 1) + "/" + length);
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.getResponseHeaders().set("Content-Type", Files.probeContentType(file.toPath()) == null
                ? "application/octet-stream" : Files.probeContentType(file.toPath()));
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, length - from);
        try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = exchange.getResponseBody()) {
            in.seek(from);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }
}

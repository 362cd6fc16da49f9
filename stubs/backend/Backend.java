/*
 * Stand-in for the app's REST backend (the server behind APIKeys.BASE_URL), which this machine can't have.
 * It serves, in memory and on loopback only, the endpoints the app calls through the OpenAPI client
 * (AuthApi, UsersApi, ProductsApi, ReviewsApi, SessionApi), with the client's own models and JSON class.
 * Runs and tests point the app at it with the system property helper.baseUrl = baseUrl().
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.openapitools.client.JSON;
import org.openapitools.client.model.*;
import org.threeten.bp.OffsetDateTime;

/**
 * handle serves every request one at a time (it is synchronized), strips the /api/v<version>
 * prefix and lets route match the method and path, reading numeric segments as {n} and a device
 * segment as {d}. Login, registration and password reset need no token; every other route needs a
 * token that loginReturn signed with this instance's random key, that has not expired and that
 * logout has not removed. A Fail becomes its code and message, a JSON parse or argument error
 * gives 400, and any other runtime error gives 500. A null answer goes out as 204, a {content
 * type, bytes} pair as a file, a String as plain text and anything else as JSON.
 */
public class Backend {

    /** Lifetime of a login token, in seconds. */
    public long tokenSeconds = 3600;

    private final HttpServer server;
    private final Gson gson = new JSON().getGson();
    private final byte[] key = new byte[32];
    private final List<String> manufacturers;

    private long nextId = 1;
    private final Map<Long, UserViewModel> users = new HashMap<>();
    private final Map<String, Long> idByEmail = new HashMap<>();
    private final Map<Long, String> passwords = new HashMap<>();
    private final Map<Long, UserAccountType> accountTypes = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private final Map<Long, UserDeviceData> deviceParams = new HashMap<>();
    private final Map<String, UserOnlineStatus> deviceStatus = new HashMap<>();
    private final Map<Long, byte[][]> profileImages = new HashMap<>();
    private final List<Review> reviews = new ArrayList<>();
    private final List<Relationship> relationships = new ArrayList<>();
    private final List<UserAction> actions = new ArrayList<>();
    private final Map<Long, String> availableHelpers = new LinkedHashMap<>();
    private final Map<Long, SessionViewModel> sessions = new HashMap<>();
    private final Map<Long, List<SessionMessage>> messages = new HashMap<>();
    private final Map<String, byte[][]> sessionImages = new HashMap<>();

    /** A relationship stored by userAddRelationshiop. */
    public record Relationship(long helperId, long seekerId, RelationshipType type) {}

    /** An error answer: HTTP code and the text sent as {"message": ...}. */
    private static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private Backend(int port) throws IOException {
        new SecureRandom().nextBytes(key);
        InputStream in = Backend.class.getResourceAsStream("manufacturers.txt");
        manufacturers = in != null ? List.of(new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R"))
                : Files.readAllLines(Path.of("stubs/backend/manufacturers.txt"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the backend on 127.0.0.1:port (0 = a free port) and returns it. */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<SessionMessage> messages(long sessionId) {
        return new ArrayList<>(messages.getOrDefault(sessionId, List.of()));
    }

    public synchronized List<Relationship> relationships() {
        return new ArrayList<>(relationships);
    }

    public synchronized List<UserAction> actions() {
        return new ArrayList<>(actions);
    }

    public synchronized UserDeviceData deviceParams(long userId) {
        return deviceParams.get(userId);
    }

    public synchronized UserOnlineStatus deviceStatus(String deviceId) {
        return deviceStatus.get(deviceId);
    }

    /** The ids of the helpers in the available pool, in pool order. */
    public synchronized List<Long> available() {
        return new ArrayList<>(availableHelpers.keySet());
    }

    public synchronized List<SessionViewModel> sessions() {
        return new ArrayList<>(sessions.values());
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(backend.baseUrl());
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json";
        Object answer;
        try {
            Matcher m = Pattern.compile("^/api/v[^/]+(/.*)$").matcher(ex.getRequestURI().getPath());
            if (!m.matches()) throw new Fail(404, "Not found");
            answer = route(ex, m.group(1), query(ex.getRequestURI().getRawQuery()), ex.getRequestBody().readAllBytes());
        } catch (Fail f) {
            code = f.code;
            answer = Map.of("message", f.getMessage());
        } catch (RuntimeException e) {
            code = e instanceof com.google.gson.JsonParseException || e instanceof IllegalArgumentException ? 400 : 500;
            answer = Map.of("message", String.valueOf(e));
        }
        byte[] out;
        if (answer == null) {
            out = new byte[0];
            code = code == 200 ? 204 : code;
        } else if (answer instanceof byte[][] file) {
            out = file[1];
            type = new String(file[0], StandardCharsets.UTF_8);
        } else if (answer instanceof String text) {
            out = text.getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        } else {
            out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object route(HttpExchange ex, String path, Map<String, String> q, byte[] body) throws IOException {
        String method = ex.getRequestMethod();
        String route = method + " " + path.replaceFirst("^/Users/device/[^/]+/", "/Users/device/{d}/").replaceAll("/\\d+(?=/|$)", "/{n}");
        Matcher num = Pattern.compile("/(\\d+)(/|$)").matcher(path);
        Long n = num.find() ? Long.valueOf(num.group(1)) : null;
        String json = new String(body, StandardCharsets.UTF_8);

        switch (route) {
            case "POST /Auth/login": {
                LoginData data = gson.fromJson(json, LoginData.class);
                Long id = idByEmail.get(data.getEmail());
                if (id == null || !passwords.get(id).equals(data.getPassword())) throw new Fail(400, "Wrong email or password");
                return loginReturn(id, data.getDeviceID());
            }
            case "POST /Auth/register": {
                LoginData data = gson.fromJson(json, RegistrationData.class).getLoginUserdata();
                if (idByEmail.containsKey(data.getEmail())) throw new Fail(409, "This email address is already registered");
                long id = nextId++;
                idByEmail.put(data.getEmail(), id);
                passwords.put(id, data.getPassword());
                accountTypes.put(id, data.getAccountType());
                // A completed registration (the helper sign-up) is not an anonymous (New) account
                UserAccountStatus status = Boolean.TRUE.equals(gson.fromJson(json, RegistrationData.class).getRegistrationCompleted()) ? UserAccountStatus.ACTIVE : UserAccountStatus.NEW;
                users.put(id, new UserViewModel().id(id).accountStatus(status)
                        .languages(new ArrayList<>()).skills(new ArrayList<>()).rating(0.0).ratingCount(0));
                return loginReturn(id, data.getDeviceID());
            }
            case "POST /Auth/passwordreset":
                if (!idByEmail.containsKey(q.get("email"))) throw new Fail(404, "No account with this email address");
                return null;
        }

        authorize(ex);
        switch (route) {
            case "POST /Auth/logout":
                tokens.remove(ex.getRequestHeaders().getFirst("Authorization").substring(7));
                return null;
            case "GET /Users/{n}":
                return user(n);
            case "PUT /Users/{n}": {
                UserUpdateModel data = gson.fromJson(json, UserUpdateModel.class);
                List<Language> languages = new ArrayList<>();
                for (String code : data.getLanguages()) languages.add(new Language().code(code).name(new Locale(code).getDisplayLanguage(Locale.ENGLISH)));
                List<Skill> skills = new ArrayList<>();
                for (UserSkillUpdateModel s : data.getSkills()) skills.add(new Skill().id(nextId++).name(s.getName()).type(s.getType()).addedFrom(n).dateChanged(OffsetDateTime.now()));
                return user(n).firstname(data.getFirstname()).surname(data.getSurname()).location(data.getLocation()).languages(languages).skills(skills);
            }
            case "PUT /Users/{n}/device":
                deviceParams.put(user(n).getId(), gson.fromJson(json, UserDeviceData.class));
                return null;
            case "PUT /Users/device/{d}/status":
                deviceStatus.put(path.split("/")[3], UserOnlineStatus.fromValue(q.get("status")));
                return null;
            case "GET /Users/{n}/reviews": {
                List<Review> list = new ArrayList<>();
                for (Review r : reviews) if (n.equals(r.getRevieweeID()) || n.equals(r.getReviewerID())) list.add(r);
                return list;
            }
            case "POST /Users/{n}/Image":
                profileImages.put(user(n).getId(), part(ex, body, "newImage"));
                return null;
            case "GET /Users/{n}/Image": {
                byte[][] image = profileImages.get(n);
                if (image == null) throw new Fail(404, "No profile image");
                return image;
            }
            case "POST /Users/{n}/relationship":
                relationships.add(new Relationship(user(n).getId(), user(Long.valueOf(q.get("seekerId"))).getId(), RelationshipType.fromValue(q.get("type"))));
                return null;
            case "POST /Users/{n}/action":
                actions.add(gson.fromJson(json, UserAction.class));
                return null;
            case "GET /Products/manufacturer": {
                String filter = q.getOrDefault("filter", "").toLowerCase(Locale.ROOT);
                int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : Integer.MAX_VALUE;
                List<Manufacturer> list = new ArrayList<>();
                for (int i = 0; i < manufacturers.size() && list.size() < limit; i++) {
                    if (manufacturers.get(i).toLowerCase(Locale.ROOT).contains(filter)) list.add(new Manufacturer().id(i + 1L).name(manufacturers.get(i)));
                }
                return list;
            }
            case "POST /Reviews": {
                ReviewPayload data = gson.fromJson(json, ReviewPayload.class);
                UserViewModel reviewee = user(data.getReceiverId());
                reviews.add(new Review().id(nextId++).reviewerID(data.getSenderId()).revieweeID(data.getReceiverId())
                        .type(accountTypes.get(reviewee.getId()) == UserAccountType.HELPER ? ReviewType.HELPERREVIEW : ReviewType.SEEKERREVIEW)
                        .sessionID(data.getSessionId()).rating(data.getRating()).comment(data.getComment()).timeCreated(OffsetDateTime.now()));
                int count = reviewee.getRatingCount() == null ? 0 : reviewee.getRatingCount();
                double rating = reviewee.getRating() == null ? 0 : reviewee.getRating();
                reviewee.rating((rating * count + data.getRating()) / (count + 1)).ratingCount(count + 1);
                return null;
            }
            case "POST /Session/available":
                availableHelpers.put(user(Long.valueOf(q.get("userId"))).getId(), q.get("DeviceID"));
                return null;
            case "POST /Session/unavailable":
                availableHelpers.remove(Long.valueOf(q.get("userId")));
                return null;
            case "POST /Session/request": {
                SessionViewModel s = gson.fromJson(json, SessionViewModel.class);
                Long helperId = null;
                for (Map.Entry<Long, String> e : availableHelpers.entrySet()) {
                    if (!e.getKey().equals(s.getSeeker().getId()) && deviceStatus.get(e.getValue()) != UserOnlineStatus.SILENT) { helperId = e.getKey(); break; }
                }
                if (helperId == null) throw new Fail(404, "No helper is available");
                long id = nextId++;
                s.id(id).helper(user(helperId)).helperDeviceID(availableHelpers.remove(helperId)).seeker(user(s.getSeeker().getId()))
                        .rtcSessionId("session-" + id).rtcSessionToken(UUID.randomUUID().toString()).status(SessionStatus.INITIAL)
                        .imageFilenames(new ArrayList<>()).endReason(SessionEndReason.NONE);
                sessions.put(id, s);
                return s;
            }
            case "POST /Session/accept":
                return session(Long.valueOf(q.get("SessionID"))).status(SessionStatus.INPROGRESS);
            case "POST /Session/reject":
                session(Long.valueOf(q.get("SessionID"))).status(SessionStatus.ENDED).endReason(SessionEndReason.REQUESTREJECTED);
                return null;
            case "POST /Session/leave": {
                // Leaving a session that already ended (a decline sends reject, then leave) keeps its end reason.
                SessionViewModel s = session(gson.fromJson(json, SessionViewModel.class).getId());
                if (s.getStatus() != SessionStatus.ENDED) s.status(SessionStatus.ENDED).endReason(SessionEndReason.COMPLETED);
                return null;
            }
            case "POST /Session/cancel":
                session(gson.fromJson(json, SessionViewModel.class).getId()).status(SessionStatus.ENDED).endReason(SessionEndReason.REQUESTCANCELLED);
                return null;
            case "POST /Session/{n}/Message":
                session(n);
                messages.computeIfAbsent(n, k -> new ArrayList<>()).add(gson.fromJson(json, SessionMessage.class));
                return Map.of();
            case "POST /Session/{n}/Image": {
                byte[][] image = part(ex, body, "newImage");
                String filename = n + "-" + UUID.randomUUID() + ".png";
                session(n).addImageFilenamesItem(filename);
                sessionImages.put(filename, image);
                return filename;
            }
            case "GET /Session/{n}/Image": {
                byte[][] image = session(n).getImageFilenames().contains(q.get("filename")) ? sessionImages.get(q.get("filename")) : null;
                if (image == null) throw new Fail(404, "No such image");
                return image;
            }
        }
        throw new Fail(404, "Not found: " + method + " " + path);
    }

    // ---- State ----

    private LoginReturn loginReturn(long id, String deviceId) {
        long now = System.currentTimeMillis() / 1000;
        String token = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}") + "."
                + b64("{\"sub\":\"" + id + "\",\"iat\":" + now + ",\"exp\":" + (now + tokenSeconds) + "}");
        token = token + "." + sign(token);
        tokens.add(token);
        return new LoginReturn().token(token).user(user(id)).deviceStatus(deviceStatus.get(deviceId));
    }

    /** Answers 401 unless the Authorization header carries a valid, unexpired, not logged-out token. */
    private void authorize(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
        String[] parts = token.split("\\.");
        if (!tokens.contains(token) || parts.length != 3
                || !MessageDigest.isEqual(sign(parts[0] + "." + parts[1]).getBytes(), parts[2].getBytes())) {
            throw new Fail(401, "Not logged in");
        }
        Map<?, ?> claims = gson.fromJson(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8), Map.class);
        if (((Number) claims.get("exp")).longValue() <= System.currentTimeMillis() / 1000) throw new Fail(401, "Login expired");
    }

    private UserViewModel user(Long id) {
        UserViewModel user = users.get(id);
        if (user == null) throw new Fail(404, "No user with id " + id);
        return user;
    }

    private SessionViewModel session(Long id) {
        SessionViewModel session = sessions.get(id);
        if (session == null) throw new Fail(404, "No session with id " + id);
        return session;
    }

    // ---- Helpers ----

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(String s) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    /** The named part of a multipart/form-data body, as {content type, bytes}; 400 if it is missing. */
    private static byte[][] part(HttpExchange ex, byte[] body, String name) {
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = contentType.indexOf("boundary=");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        if (b >= 0) {
            String boundary = "--" + contentType.substring(b + 9).replace("\"", "");
            for (String p : text.split(Pattern.quote("\r\n" + boundary))) {
                int end = p.indexOf("\r\n\r\n");
                if (end < 0 || !p.contains("name=\"" + name + "\"")) continue;
                Matcher type = Pattern.compile("(?i)Content-Type: *([^\r\n]+)").matcher(p.substring(0, end));
                return new byte[][] {(type.find() ? type.group(1) : "application/octet-stream").getBytes(StandardCharsets.UTF_8),
                        p.substring(end + 4).getBytes(StandardCharsets.ISO_8859_1)};
            }
        }
        throw new Fail(400, "Missing part " + name);
    }
}

// Stand-in for the provider's web service (the "PWS" that Retrofit reaches through INetworkManager:
// /VRSUser, /ContactList, /BlockNumber, /CallHistory, /CallGroup, /PurpleMail, /BulbManagement,
// /Notice, /FCC, /iTRS, /Notification, /Devices), its problem-report upload (/uploadreport.php), its
// root-certificate download (/rootcerts.pem) and Google's Places and Geocoding web services
// (/maps/api/...), all on 127.0.0.1. It keeps accounts (settings, greeting, VCO, E911 address),
// contacts, blocked numbers, call history, video mail, PopLight bulbs, notices, agreements and the
// device inventory in memory, seeded from pws-data.json beside this class, and answers each request
// from that store.
// Business errors come as HTTP 200 {"ResultCode":"Error","ResultMessage":...}, the form that
// ResponseCodeInterceptor turns into an HTTP 400 with that message.
// start(port) publishes the base address as the system property "pws.server", which the app's
// environments (EnvironmentSource) and the map services' address (NetworkConstants) read.
package pws;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public final class PwsServer {

    /** The system property that names the running server, e.g. "http://127.0.0.1:40123". */
    public static final String PROPERTY = "pws.server";

    private static final List<String> ENVIRONMENTS = Arrays.asList("prod", "staging", "dev", "test", "training");
    private static final List<String> STORE_KEYS = Arrays.asList("Contacts", "BlockedNumbers", "Calls", "Mails", "Mailbox", "Bulbs", "Avatar", "PushEndpoints");

    private final HttpServer http;
    private final String base;
    private final Map<String, Function<JsonObject, JsonObject>> pws = new HashMap<>();
    private JsonObject data;
    private long nextId;
    /** Problem reports received (their bytes) and e-mails the service was asked to send. */
    public final List<byte[]> reports = new ArrayList<>();
    public final List<JsonObject> outbox = new ArrayList<>();
    /** The device inventory (seeded, then added to) and the call statistics received. */
    public final List<JsonObject> devices = new ArrayList<>();
    /** The paths of the requests received, as sent (an environment's name first, if any). */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private static final class Refused extends RuntimeException {
        final JsonObject extra;
        Refused(String message) { this(message, new JsonObject()); }
        Refused(String message, JsonObject extra) { super(message); this.extra = extra; }
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) and publishes its address as {@link #PROPERTY}. */
    public static PwsServer start(int port) throws IOException {
        PwsServer server = new PwsServer(port);
        System.setProperty(PROPERTY, server.base);
        return server;
    }

    public static void main(String[] args) throws IOException {
        PwsServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(PROPERTY + "=" + server.baseUrl());
    }

    private PwsServer(int port) throws IOException {
        reset();
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String baseUrl() { return base; }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        if (base.equals(System.getProperty(PROPERTY))) System.clearProperty(PROPERTY);
    }

    /** Drops every change and reloads the store from pws-data.json. */
    public synchronized void reset() {
        try (InputStream in = PwsServer.class.getResourceAsStream("pws-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        nextId = maxId(data) + 1;
        reports.clear();
        outbox.clear();
        devices.clear();
        for (JsonElement d : data.getAsJsonArray("Devices")) devices.add(d.getAsJsonObject());
        requests.clear();
    }

    private static long maxId(JsonElement e) {
        long max = 0;
        if (e.isJsonArray()) for (JsonElement c : e.getAsJsonArray()) max = Math.max(max, maxId(c));
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) {
            if (c.getKey().equals("ID") && c.getValue().isJsonPrimitive() && c.getValue().getAsJsonPrimitive().isNumber()) {
                max = Math.max(max, c.getValue().getAsLong());
            } else {
                max = Math.max(max, maxId(c.getValue()));
            }
        }
        return max;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            List<String> segments = new ArrayList<>();
            for (String s : ex.getRequestURI().getPath().split("/")) if (!s.isEmpty()) segments.add(s);
            // Each environment's pwsServer is this address plus "/<name>/"; absolute paths skip it.
            if (segments.size() > 1 && ENVIRONMENTS.contains(segments.get(0))) segments.remove(0);
            String path = "/" + String.join("/", segments);
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            synchronized (this) {
                requests.add(ex.getRequestURI().getPath());
                if (path.equals("/uploadreport.php")) {
                    reports.add(body);
                    send(ex, 200, "text/plain", "OK".getBytes(StandardCharsets.UTF_8));
                } else if (path.equals("/rootcerts.pem")) {
                    send(ex, 200, "application/x-pem-file", data.get("RootCertificates").getAsString().getBytes(StandardCharsets.UTF_8));
                } else if (path.startsWith("/media/") && data.getAsJsonObject("Media").has(path.substring(7))) {
                    String name = path.substring(7);
                    send(ex, 200, name.endsWith(".mp4") ? "video/mp4" : "image/jpeg",
                            Base64.getDecoder().decode(data.getAsJsonObject("Media").get(name).getAsString()));
                } else if (path.startsWith("/maps/api/")) {
                    sendJson(ex, 200, google(path.substring(10), query));
                } else {
                    Function<JsonObject, JsonObject> route = pws.get(path.toLowerCase(Locale.US));
                    String auth = ex.getRequestHeaders().getFirst("Authorization");
                    if (route == null) {
                        sendJson(ex, 404, error("No such method: " + path));
                    } else if (auth == null || !auth.startsWith("Basic ")) {
                        sendJson(ex, 401, error("Authorization has been denied for this request."));
                    } else {
                        sendJson(ex, 200, answer(route, input(query, body)));
                    }
                }
            }
        } catch (RuntimeException e) {
            sendJson(ex, 500, error(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private static JsonObject answer(Function<JsonObject, JsonObject> route, JsonObject in) {
        try {
            JsonObject out = route.apply(in);
            if (!out.has("ResultCode")) out.addProperty("ResultCode", "Success");
            if (!out.has("ResultMessage")) out.addProperty("ResultMessage", "");
            return out;
        } catch (Refused r) {
            JsonObject out = r.extra.deepCopy();
            out.addProperty("ResultCode", "Error");
            out.addProperty("ResultMessage", r.getMessage());
            out.addProperty("IsError", true);
            return out;
        }
    }

    private static JsonObject error(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("ResultCode", "Error");
        out.addProperty("ResultMessage", message);
        out.addProperty("IsError", true);
        return out;
    }

    /** The request: the JSON of the "input" query parameter, else the JSON body. */
    private static JsonObject input(Map<String, String> query, byte[] body) {
        String text = query.containsKey("input") ? query.get("input") : new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) return JsonParser.parseString(text).getAsJsonObject();
        return new JsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void sendJson(HttpExchange ex, int code, JsonObject json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", new Gson().toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- request helpers ----

    /** A value of the request by key, whatever its case ("GUID" or "guid"); null when absent. */
    private static String str(JsonObject in, String key) {
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key) && !e.getValue().isJsonNull()) {
                return e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
            }
        }
        return null;
    }

    private static String need(JsonObject in, String key) {
        String value = str(in, key);
        if (value == null || value.isEmpty()) throw new Refused(key + " is required.");
        return value;
    }

    private static long needId(JsonObject in, String key) {
        try {
            return Long.parseLong(need(in, key));
        } catch (NumberFormatException e) {
            throw new Refused(key + " is not valid.");
        }
    }

    private static boolean bool(JsonObject in, String key) {
        return "true".equalsIgnoreCase(str(in, key));
    }

    private JsonArray accounts() { return data.getAsJsonArray("Accounts"); }

    /**
     * The SIP server's answer to a REGISTER (engine.ShadowJAPI.Registrar): 200 when an account's SIP
     * credentials match and the registered user is its SIP user name or one of its numbers; 401 when
     * the password of a known SIP user name is wrong (the digest fails); else 403. A device of the
     * inventory registers as itself, its DeviceID, with the SHA-256 of it (hex) as its password.
     */
    public synchronized int sipRegister(String user, String authUser, String password) {
        int refused = 403;
        for (JsonObject device : devices) {
            if (user.equals(authUser) && user.equals(str(device, "DeviceID"))) return password.equals(sha256(user)) ? 200 : 401;
        }
        for (JsonElement a : accounts()) {
            JsonObject account = a.getAsJsonObject();
            if (!authUser.equals(str(account, "SipUsername"))) continue;
            if (!password.equals(str(account, "SipPassword"))) { refused = 401; continue; }
            if (user.equals(authUser)) return 200;
            for (JsonElement n : account.getAsJsonArray("TenDigitNumber")) {
                if (user.equals(str(n.getAsJsonObject(), "Number"))) return 200;
            }
        }
        return refused;
    }

    private static String sha256(String text) {
        try {
            return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject account(JsonObject in) {
        String guid = str(in, "GUID");
        if (guid == null) guid = str(in, "VRSUserGUID");
        for (JsonElement a : accounts()) {
            if (a.getAsJsonObject().get("GUID").getAsString().equalsIgnoreCase(String.valueOf(guid))) return a.getAsJsonObject();
        }
        throw new Refused("User not found.");
    }

    /** The account as a VRSUser, without the store's own collections. */
    private static JsonObject user(JsonObject account) {
        JsonObject user = account.deepCopy();
        for (String key : STORE_KEYS) user.remove(key);
        return user;
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject with(String key, JsonElement value) {
        JsonObject out = new JsonObject();
        out.add(key, value);
        return out;
    }

    private static JsonArray array(JsonElement... items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) out.add(e);
        return out;
    }

    private String url(String path) {
        return path.startsWith("http") || path.isEmpty() ? path : base + "/" + path;
    }

    /** Now, as the service writes dates: Pacific wall-clock time, "MMMM dd, yyyy HH:mm:ss". */
    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("MMMM dd, yyyy HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("PST8PDT"));
        return format.format(new Date());
    }

    // ---- the web service's methods ----

    private void route(String path, Function<JsonObject, JsonObject> handler) {
        pws.put(path.toLowerCase(Locale.US), handler);
    }

    private void routes() {
        // VRSUser
        route("/VRSUser/Login", this::login);
        route("/VRSUser/GetUser", in -> user(account(in)));
        route("/VRSUser/GetE911", in -> user(account(in)));
        route("/VRSUser/UpdateUser", this::updateUser);
        route("/VRSUser/UpdateE911", this::updateE911);
        route("/VRSUser/EmailPassword", in -> {
            String name = need(in, "Username");
            for (JsonElement a : accounts()) {
                if (a.getAsJsonObject().get("Username").getAsString().equalsIgnoreCase(name)) {
                    JsonElement email = a.getAsJsonObject().get("EmailAddress");
                    outbox.add(with("PasswordReset", email));
                    JsonObject out = new JsonObject();
                    out.addProperty("ResultMessage", "An e-mail to reset your password was sent to " + email.getAsString() + ".");
                    return out;
                }
            }
            throw new Refused("User not found.");
        });
        route("/VRSUser/EmailPasswordChanged", in -> {
            outbox.add(with("PasswordChanged", account(in).get("EmailAddress")));
            return new JsonObject();
        });
        route("/VRSUser/EmailMessage", in -> {
            need(in, "email");
            outbox.add(in);
            return new JsonObject();
        });
        route("/VRSUser/UpdateSelfCertTrsURDConsent", in -> {
            long id = needId(in, "VRSUserID");
            for (JsonElement a : accounts()) {
                JsonObject account = a.getAsJsonObject();
                if (account.get("ID").getAsLong() == id) {
                    account.addProperty("SelfCert", String.valueOf(bool(in, "SelfCert")));
                    account.addProperty("SelfCertNeeded", !bool(in, "SelfCert"));
                    account.addProperty("TRSURDNeeded", false);
                    return new JsonObject();
                }
            }
            throw new Refused("User not found.");
        });
        route("/VRSUser/GetAvatar", in -> {
            JsonObject account = account(in);
            if (!account.has("Avatar")) throw new Refused("No avatar.");
            return account.getAsJsonObject("Avatar").deepCopy();
        });
        route("/VRSUser/SetAvatar", in -> {
            JsonObject account = account(in);
            JsonObject avatar = new JsonObject();
            avatar.addProperty("GUID", account.get("GUID").getAsString());
            avatar.addProperty("Image", need(in, "Image"));
            avatar.addProperty("MimeType", str(in, "MimeType"));
            avatar.addProperty("LastUpdated", now());
            account.add("Avatar", avatar);
            return avatar.deepCopy();
        });
        route("/VRSUser/DeleteAvatar", in -> {
            account(in).remove("Avatar");
            return new JsonObject();
        });

        // Common
        route("/FCC/GetAgreements", in -> {
            String language = str(in, "LanguagePref");
            JsonObject agreements = data.getAsJsonObject("Agreements");
            return agreements.getAsJsonObject(language != null && agreements.has(language.toUpperCase(Locale.US))
                    ? language.toUpperCase(Locale.US) : "EN").deepCopy();
        });
        route("/Notice/GetVrsCmsNotices", in -> {
            JsonArray messages = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("Notices")) {
                JsonObject notice = e.getAsJsonObject();
                boolean purpose = str(in, "Purpose") == null || str(in, "Purpose").equalsIgnoreCase(str(notice, "Purpose"));
                boolean type = str(in, "MessageType") == null || str(in, "MessageType").equalsIgnoreCase(str(notice, "MessageType"));
                if (purpose && type) messages.add(notice.deepCopy());
            }
            return with("Messages", messages);
        });

        // Contacts
        route("/ContactList/GetContactList", in -> {
            JsonObject out = with("Contacts", contacts(account(in)));
            out.addProperty("LastUpdated", now());
            return out;
        });
        route("/ContactList/CreateContact", in -> {
            JsonObject account = account(in);
            JsonObject contact = new JsonObject();
            contact.addProperty("ID", nextId++);
            for (String key : new String[]{"FirstName", "LastName", "Language", "VCOPreference"}) {
                contact.addProperty(key, str(in, key) == null ? "" : str(in, key));
            }
            if ((contact.get("FirstName").getAsString() + contact.get("LastName").getAsString()).trim().isEmpty()) {
                throw new Refused("A contact needs a name.");
            }
            contact.addProperty("SourceType", "Personal");
            contact.add("Numbers", new JsonArray());
            account.getAsJsonArray("Contacts").add(contact);
            return with("Contacts", array(contact.deepCopy()));
        });
        route("/ContactList/UpdateContact", in -> {
            JsonObject contact = contact(account(in), in);
            for (String key : new String[]{"FirstName", "LastName", "Language", "VCOPreference"}) {
                if (in.has(key)) contact.addProperty(key, str(in, key) == null ? "" : str(in, key));
            }
            return with("Contacts", array(contact.deepCopy()));
        });
        route("/ContactList/DeleteContact", in -> {
            JsonObject account = account(in);
            account.getAsJsonArray("Contacts").remove(contact(account, in));
            return new JsonObject();
        });
        route("/ContactList/CreateNumber", in -> {
            JsonObject account = account(in);
            JsonObject contact = contact(account, in);
            JsonObject number = new JsonObject();
            number.addProperty("ID", nextId++);
            setNumber(number, in);
            contact.getAsJsonArray("Numbers").add(number);
            JsonObject reply = contact.deepCopy();
            reply.add("Numbers", array(marked(account, number)));
            return with("Contacts", array(reply));
        });
        route("/ContactList/UpdateNumber", in -> {
            JsonObject account = account(in);
            JsonObject number = number(account, needId(in, "NumberID"));
            setNumber(number, in);
            return with("Contacts", array(marked(account, number)));
        });
        route("/ContactList/DeleteNumber", in -> {
            JsonObject account = account(in);
            long id = needId(in, "NumberID");
            for (JsonElement c : account.getAsJsonArray("Contacts")) {
                JsonArray numbers = c.getAsJsonObject().getAsJsonArray("Numbers");
                JsonObject number = find(numbers, "ID", String.valueOf(id));
                if (number != null) {
                    numbers.remove(number);
                    return new JsonObject();
                }
            }
            throw new Refused("Number not found.");
        });

        // Blocked numbers
        route("/BlockNumber/GetBlockedNumbers", in -> with("PhoneNumbers", account(in).getAsJsonArray("BlockedNumbers").deepCopy()));
        route("/BlockNumber/BlockNumber", in -> {
            JsonArray blocked = account(in).getAsJsonArray("BlockedNumbers");
            String number = need(in, "PhoneNumber");
            if (!blocked.contains(new Gson().toJsonTree(number))) blocked.add(number);
            return new JsonObject();
        });
        route("/BlockNumber/UnblockNumber", in -> {
            if (!account(in).getAsJsonArray("BlockedNumbers").remove(new Gson().toJsonTree(need(in, "PhoneNumber")))) {
                throw new Refused("The number is not blocked.");
            }
            return new JsonObject();
        });

        // Call history
        route("/CallHistory/GetCallHistory", in -> with("Calls", account(in).getAsJsonArray("Calls").deepCopy()));
        route("/CallHistory/DeleteCallHistory", in -> {
            account(in).add("Calls", new JsonArray());
            return new JsonObject();
        });
        route("/CallHistory/DeleteCallHistoryID", in -> {
            JsonArray calls = account(in).getAsJsonArray("Calls");
            if (!calls.remove(find(calls, "ID", String.valueOf(needId(in, "CallID"))))) throw new Refused("Call not found.");
            return new JsonObject();
        });
        route("/CallGroup/GetCallGroup", in -> with("CallGroup", data.getAsJsonArray("CallGroup").deepCopy()));

        // Video mail
        route("/PurpleMail/GetMessages", in -> {
            JsonArray messages = new JsonArray();
            int unread = 0;
            for (JsonElement e : account(in).getAsJsonArray("Mails")) {
                JsonObject mail = e.getAsJsonObject().deepCopy();
                mail.addProperty("Path", url(mail.get("Path").getAsString()));
                mail.addProperty("Preview", url(mail.get("Preview").getAsString()));
                if (!mail.get("Read").getAsBoolean()) unread++;
                messages.add(mail);
            }
            JsonObject out = with("Messages", messages);
            out.addProperty("unreadMessages", unread);
            out.addProperty("newMessages", unread > 0);
            return out;
        });
        route("/PurpleMail/DeleteMessage", in -> {
            JsonArray mails = account(in).getAsJsonArray("Mails");
            if (!mails.remove(find(mails, "ID", String.valueOf(needId(in, "MessageID"))))) throw new Refused("Message not found.");
            return new JsonObject();
        });
        route("/PurpleMail/UpdateMessageStatus", in -> {
            JsonObject mail = find(account(in).getAsJsonArray("Mails"), "ID", String.valueOf(needId(in, "MessageID")));
            if (mail == null) throw new Refused("Message not found.");
            mail.addProperty("Read", "read".equalsIgnoreCase(need(in, "Status")));
            return new JsonObject();
        });
        route("/PurpleMail/GetMailboxProperties", in -> {
            JsonObject account = account(in);
            JsonObject out = account.getAsJsonObject("Mailbox").deepCopy();
            boolean custom = out.get("IsCustomWelcomeMessage").getAsBoolean();
            out.addProperty("WelcomeMessagePath", url(custom ? out.get("CustomWelcomeMessagePath").getAsString()
                    : data.get("DefaultWelcomeMessagePath").getAsString()));
            out.remove("CustomWelcomeMessagePath");
            int unread = 0, read = 0;
            for (JsonElement e : account.getAsJsonArray("Mails")) {
                if (e.getAsJsonObject().get("Read").getAsBoolean()) read++; else unread++;
            }
            out.addProperty("ReadMessages", read);
            out.addProperty("UnreadMessages", unread);
            return out;
        });
        route("/PurpleMail/ResetWelcomeMessage", in -> {
            JsonObject mailbox = account(in).getAsJsonObject("Mailbox");
            mailbox.addProperty("IsCustomWelcomeMessage", false);
            mailbox.addProperty("CustomWelcomeMessagePath", "");
            return new JsonObject();
        });

        // PopLights
        route("/BulbManagement/GetBulbColorConfigSettings", in -> with("BulbColorList", data.getAsJsonArray("BulbColors").deepCopy()));
        route("/BulbManagement/GetAvailableBulbColorConfigSettings", in -> {
            JsonObject bulb = bulb(str(in, "BulbId") != null ? "BulbID" : "BulbSerialNumber",
                    str(in, "BulbId") != null ? str(in, "BulbId") : need(in, "BulbSerialNumber"));
            JsonArray colors = new JsonArray();
            for (JsonElement c : data.getAsJsonArray("BulbColors")) {
                if (bulb.getAsJsonArray("AvailableColorIDs").contains(c.getAsJsonObject().get("BulbColorID"))) colors.add(c.deepCopy());
            }
            return with("BulbColorList", colors);
        });
        route("/BulbManagement/GetBulbUserConfigs", in -> with("BulbUserConfigList", account(in).getAsJsonArray("Bulbs").deepCopy()));
        route("/BulbManagement/UpdateUserBulbConfig", in -> {
            JsonObject bulb = find(account(in).getAsJsonArray("Bulbs"), "BulbSerialNumber", need(in, "BulbSerialNumber"));
            if (bulb == null) throw new Refused("Bulb not found.");
            for (String key : new String[]{"Brightness", "StaticBulbBrightness", "BulbColor", "StaticBulbColor", "BulbFriendlyName", "Timezone"}) {
                if (in.has(key) && !in.get(key).isJsonNull()) bulb.add(key, in.get(key));
            }
            return new JsonObject();
        });
        route("/BulbManagement/UpdateBulbState", in -> {
            JsonObject bulb = bulb("BulbSerialNumber", need(in, "BulbSerial"));
            JsonObject status = bulb.getAsJsonObject("BulbCurrentStatus");
            String request = need(in, "SIPRequestType");
            if (request.equalsIgnoreCase("LIGHTON") || request.equalsIgnoreCase("LIGHTOFF")) {
                status.addProperty("BulbOn", request.equalsIgnoreCase("LIGHTON"));
                if (str(in, "BulbColor") != null) status.addProperty("BulbColor", str(in, "BulbColor"));
                if (str(in, "BulbBrightness") != null) status.addProperty("BulbBrightness", Long.parseLong(str(in, "BulbBrightness")));
            } else if (!request.equalsIgnoreCase("TESTFLASH")) {
                throw new Refused("Unknown request type: " + request);
            }
            return new JsonObject();
        });

        // Number lookup (iTRS): the ten-digit numbers of this service's accounts and the listed ones
        route("/iTRS/LookupNumber", in -> {
            String number = need(in, "PhoneNumber").replaceAll("[^0-9]", "");
            if (number.length() == 11 && number.startsWith("1")) number = number.substring(1);
            boolean known = data.getAsJsonArray("ItrsNumbers").contains(new Gson().toJsonTree(number));
            for (JsonElement a : accounts()) {
                known |= find(a.getAsJsonObject().getAsJsonArray("TenDigitNumber"), "Number", number) != null;
            }
            if (!known) throw new Refused("Number not found.");
            JsonObject naptr = new JsonObject();
            naptr.addProperty("Order", 10);
            naptr.addProperty("Preference", 10);
            naptr.addProperty("Flags", "u");
            naptr.addProperty("Service", "E2U+sip");
            naptr.addProperty("Regexp", "!^.*$!sip:+1" + number + "@127.0.0.1!");
            naptr.addProperty("Replacement", ".");
            JsonObject out = with("NAPTRList", array(naptr));
            out.addProperty("AuthoritativeAnswer", true);
            out.addProperty("IsVRS", true);
            return out;
        });

        // Push registration
        route("/Notification/Subscribe", in -> {
            JsonObject account = account(in);
            if (!account.has("PushEndpoints")) account.add("PushEndpoints", new JsonArray());
            JsonObject endpoint = new JsonObject();
            endpoint.addProperty("EndpointID", need(in, "EndpointID"));
            endpoint.addProperty("EndpointType", str(in, "EndpointType"));
            if (!account.getAsJsonArray("PushEndpoints").contains(endpoint)) account.getAsJsonArray("PushEndpoints").add(endpoint);
            return new JsonObject();
        });
        route("/Notification/Unsubscribe", in -> {
            JsonObject account = account(in);
            String id = need(in, "EndpointID");
            if (account.has("PushEndpoints")) account.getAsJsonArray("PushEndpoints").remove(find(account.getAsJsonArray("PushEndpoints"), "EndpointID", id));
            return new JsonObject();
        });

        // Devices
        route("/Devices/AddDeviceInventory", in -> {
            need(in, "DeviceID");
            devices.add(in);
            return new JsonObject();
        });
        route("/Devices/SendCallStats", in -> {
            devices.add(in);
            return new JsonObject();
        });
    }

    private JsonObject login(JsonObject in) {
        String name = need(in, "Username");
        for (JsonElement a : accounts()) {
            JsonObject account = a.getAsJsonObject();
            // A number offered to an account that must choose one signs in as that account, which then has it.
            boolean chosen = account.has("ConvertiableTenDigitNumber")
                    && account.getAsJsonArray("ConvertiableTenDigitNumber").contains(new JsonPrimitive(name.trim()));
            if ((chosen || account.get("Username").getAsString().equalsIgnoreCase(name.trim()))
                    && account.get("Password").getAsString().equals(str(in, "Password"))) {
                JsonArray numbers = account.getAsJsonArray("TenDigitNumber");
                if (chosen) {
                    JsonObject number = new JsonObject();
                    number.addProperty("ID", nextId++);
                    number.addProperty("Number", name.trim());
                    number.addProperty("Type", "Primary");
                    numbers.add(number);
                    account.remove("ConvertiableTenDigitNumber");
                }
                if (numbers.size() == 0 && account.has("ConvertiableTenDigitNumber")) {
                    throw new Refused("User must choose a number.", user(account));
                }
                return user(account);
            }
        }
        throw new Refused("The username or password is incorrect.");
    }

    private JsonObject updateUser(JsonObject in) {
        JsonObject account = account(in);
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            String key = e.getKey();
            if (key.equalsIgnoreCase("GUID") || key.equals("ID") || key.equals("Username") || STORE_KEYS.contains(key)) continue;
            if (key.equals("Password") && e.getValue().getAsString().isEmpty()) throw new Refused("The password can't be empty.");
            account.add(key, e.getValue());
        }
        if (!"".equals(str(account, "DOB")) && str(account, "DOB") != null) account.addProperty("DOBNeeded", false);
        if (!"".equals(str(account, "SSN")) && str(account, "SSN") != null) account.addProperty("SSNNeeded", false);
        return user(account);
    }

    private JsonObject updateE911(JsonObject in) {
        JsonObject account = account(in);
        JsonElement address = in.get("E911Address");
        List<String> problems = new ArrayList<>();
        if (address == null || !address.isJsonObject()) {
            problems.add("The address is missing.");
        } else {
            for (String part : new String[]{"Street1", "City", "State", "Zip"}) {
                String value = str(address.getAsJsonObject(), part);
                if (value == null || value.trim().isEmpty()) problems.add(part + " is required.");
            }
            String zip = str(address.getAsJsonObject(), "Zip");
            if (zip != null && !zip.trim().matches("\\d{5}(-\\d{4})?")) problems.add("Zip is not valid.");
        }
        if (!problems.isEmpty()) {
            JsonArray messages = new JsonArray();
            problems.forEach(messages::add);
            JsonObject extra = with("ErrorMessages", messages);
            extra.addProperty("ValidationComplete", false);
            throw new Refused(problems.get(0), extra);
        }
        // The address is checked against the map data: a typed street that names a known place
        // other than as written (another spelling, city or zip) is not saved; the places are
        // suggested instead, in the form the service stores.
        JsonObject typed = address.getAsJsonObject();
        JsonArray suggestions = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("Places")) {
            JsonObject place = e.getAsJsonObject();
            if (!matches(place.get("formatted_address").getAsString(), str(typed, "Street1"))) continue;
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("AddressIsHomeOrWork", str(typed, "AddressIsHomeOrWork"));
            suggestion.addProperty("Street1", component(place, "street_number", true) + " " + component(place, "route", true));
            suggestion.addProperty("Street2", str(typed, "Street2") == null ? "" : str(typed, "Street2"));
            suggestion.addProperty("City", component(place, "locality", false));
            suggestion.addProperty("State", component(place, "administrative_area_level_1", true));
            suggestion.addProperty("Zip", component(place, "postal_code", true));
            boolean same = true;
            for (String part : new String[]{"Street1", "City", "State", "Zip"}) {
                same &= str(suggestion, part).equalsIgnoreCase(str(typed, part).trim());
            }
            if (same) {
                suggestions = new JsonArray();
                break;
            }
            suggestions.add(suggestion);
        }
        if (suggestions.size() > 0) {
            JsonObject out = with("AddressSuggestions", suggestions);
            out.add("ErrorMessages", new JsonArray());
            out.addProperty("ValidationComplete", false);
            out.addProperty("ResultMessage", "The address was not found; please pick a suggested one.");
            return out;
        }
        account.add("E911Address", address.deepCopy());
        JsonObject out = with("AddressSuggestions", new JsonArray());
        out.add("ErrorMessages", new JsonArray());
        out.addProperty("ValidationComplete", true);
        out.addProperty("ResultMessage", "Your 911 address was saved.");
        return out;
    }

    /** A part of a place's address by its type, in its short or long form ("" when absent). */
    private static String component(JsonObject place, String type, boolean shortName) {
        for (JsonElement c : place.getAsJsonArray("address_components")) {
            if (c.getAsJsonObject().getAsJsonArray("types").contains(new Gson().toJsonTree(type))) {
                return c.getAsJsonObject().get(shortName ? "short_name" : "long_name").getAsString();
            }
        }
        return "";
    }

    private JsonArray contacts(JsonObject account) {
        JsonArray out = new JsonArray();
        for (JsonElement c : account.getAsJsonArray("Contacts")) {
            JsonObject contact = c.getAsJsonObject().deepCopy();
            JsonArray numbers = new JsonArray();
            for (JsonElement n : contact.getAsJsonArray("Numbers")) numbers.add(marked(account, n.getAsJsonObject()));
            contact.add("Numbers", numbers);
            out.add(contact);
        }
        return out;
    }

    /** A copy of the number marked blocked when its account blocks it. */
    private static JsonObject marked(JsonObject account, JsonObject number) {
        JsonObject out = number.deepCopy();
        out.addProperty("IsBlocked", account.getAsJsonArray("BlockedNumbers").contains(number.get("Number")));
        return out;
    }

    private JsonObject contact(JsonObject account, JsonObject in) {
        JsonObject contact = find(account.getAsJsonArray("Contacts"), "ID", String.valueOf(needId(in, "ContactID")));
        if (contact == null) throw new Refused("Contact not found.");
        return contact;
    }

    private static JsonObject number(JsonObject account, long id) {
        for (JsonElement c : account.getAsJsonArray("Contacts")) {
            JsonObject number = find(c.getAsJsonObject().getAsJsonArray("Numbers"), "ID", String.valueOf(id));
            if (number != null) return number;
        }
        throw new Refused("Number not found.");
    }

    private void setNumber(JsonObject number, JsonObject in) {
        String digits = need(in, "Number").replaceAll("[^0-9]", "");
        if (digits.length() < 10) throw new Refused("The number is not valid.");
        String type = str(in, "TypeID");
        JsonElement description = type == null ? null : data.getAsJsonObject("NumberTypes").get(type);
        if (description == null) throw new Refused("TypeID is not valid.");
        number.addProperty("Number", digits);
        number.addProperty("TypeID", Integer.parseInt(type));
        number.add("TypeDescription", description);
        number.addProperty("IsFavorite", bool(in, "IsFavorite"));
    }

    private JsonObject bulb(String key, String value) {
        for (JsonElement a : accounts()) {
            JsonObject bulb = find(a.getAsJsonObject().getAsJsonArray("Bulbs"), key, value);
            if (bulb != null) return bulb;
        }
        throw new Refused("Bulb not found.");
    }

    // ---- Google's Places and Geocoding web services (their JSON form, status in the body) ----

    private JsonObject google(String method, Map<String, String> q) {
        // No API key is read here, and neither is any parameter beyond those each branch uses.
        // Google's web services answer a request without a valid key with status REQUEST_DENIED,
        // which this server never returns.
        JsonArray results = new JsonArray();
        if (method.equals("place/details/json")) {
            // A missing placeid is looked up as the text "null" and gives NOT_FOUND, where Google
            // answers INVALID_REQUEST. Google's Place Details reply also carries
            // html_attributions, which is never added here.
            JsonObject place = find(data.getAsJsonArray("Places"), "place_id", String.valueOf(q.get("placeid")));
            JsonObject out = new JsonObject();
            if (place != null) out.add("result", place.deepCopy());
            out.addProperty("status", place != null ? "OK" : "NOT_FOUND");
            return out;
        } else if (method.equals("place/textsearch/json")) {
            double[] at = latLng(q.get("location"));
            for (JsonElement e : data.getAsJsonArray("Places")) {
                JsonObject place = e.getAsJsonObject();
                // A place is returned only when every word of the query appears in its name or
                // address, and every such place comes back in one reply. Google's text search
                // instead ranks looser matches by relevance and pages them, up to 20 per page with
                // a next_page_token. A missing query gives ZERO_RESULTS here but INVALID_REQUEST
                // from Google.
                if (!matches(place.get("name").getAsString() + " " + place.get("formatted_address").getAsString(), q.get("query"))) continue;
                results.add(place.deepCopy());
            }
            // As Google's text search does, location and radius bias the results (nearest first)
            // rather than restrict them.
            if (at != null) {
                List<JsonElement> sorted = new ArrayList<>();
                results.forEach(sorted::add);
                sorted.sort((a, b) -> Double.compare(distance(at, a.getAsJsonObject()), distance(at, b.getAsJsonObject())));
                results = new JsonArray();
                for (JsonElement e : sorted) results.add(e);
            }
        } else if (method.equals("geocode/json")) {
            for (JsonElement e : data.getAsJsonArray("Places")) {
                JsonObject place = e.getAsJsonObject();
                // Geocoding here is only a word match against each place's formatted_address, so
                // an address with a word that text lacks, such as a misspelling, finds nothing.
                // Google's geocoder parses the address and can return partial matches flagged
                // partial_match. The latlng and components parameters are not read, and a missing
                // address gives ZERO_RESULTS instead of Google's INVALID_REQUEST.
                if (!matches(place.get("formatted_address").getAsString(), q.get("address"))) continue;
                JsonObject result = new JsonObject();
                for (String key : new String[]{"place_id", "formatted_address", "geometry", "address_components", "types"}) {
                    result.add(key, place.get(key).deepCopy());
                }
                results.add(result);
            }
        } else {
            JsonObject out = new JsonObject();
            out.addProperty("status", "INVALID_REQUEST");
            return out;
        }
        // The reply holds only results and status, while Google's Places replies also carry
        // html_attributions.
        JsonObject out = with("results", results);
        out.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
        return out;
    }

    /** Every word of the query (case ignored) appears in the text. */
    private static boolean matches(String text, String query) {
        if (query == null || query.trim().isEmpty()) return false;
        String haystack = text.toLowerCase(Locale.US);
        for (String word : query.toLowerCase(Locale.US).split("[\\s,]+")) {
            if (!word.isEmpty() && !haystack.contains(word)) return false;
        }
        return true;
    }

    private static double[] latLng(String location) {
        if (location == null) return null;
        String[] parts = location.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Metres between a point and a place (haversine). */
    private static double distance(double[] at, JsonObject place) {
        JsonObject location = place.getAsJsonObject("geometry").getAsJsonObject("location");
        double lat1 = Math.toRadians(at[0]), lat2 = Math.toRadians(location.get("lat").getAsDouble());
        double dLat = lat2 - lat1, dLng = Math.toRadians(location.get("lng").getAsDouble() - at[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}

// Stand-in for the app's own server (Global.serverURL: every endpoint of ApiInterface) and for the
// IFSC lookup service (Global.ifscURL), which cannot be reached here: a small HTTPS server on
// 127.0.0.1 doing the work on its own data (seeded from the test resources backend/*.json and
// backend/pages/*.html, then kept in memory), for tests and the start command.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.renratra.reward.converter.rewardconverter.Global;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Start with {@link #start()}, point the app at it with {@link #useInApp()}, end with {@link #stop()}.
 * The app's API is served under {@link #baseUrl()}, the IFSC lookup under {@link #ifscUrl()}.
 */
public class BackendServer {
    public static final String HOST = "127.0.0.1";
    public static final String API_PATH = "/api/converter/v1/";
    public static final String IFSC_PATH = "/ifsc/";
    public static final String PAGES_PATH = "/pages/";
    private static final int PAGE_SIZE = 10;
    private static final String TRUST_PASSWORD = "backend";
    private static final DateTimeFormatter SERVER_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.US);
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static HeldCertificate certificate;

    private final HttpsServer server;
    private final Path smsFile;
    private final JsonObject settings = seed("settings.json");
    private final JsonObject ifsc = seed("ifsc.json");
    private final List<JsonObject> users = list(seed("users.json"), "Users");
    private final List<JsonObject> orders = list(seed("orders.json"), "Orders");
    private final List<JsonObject> products = list(seed("products.json"), "Products");
    private final List<JsonObject> helpRequests = new ArrayList<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Random random = new Random();
    private boolean forceLogOutNext;
    private final List<String> calls = new ArrayList<>();

    private BackendServer() throws IOException {
        smsFile = Files.createTempFile("backend-sms", ".txt");
        smsFile.toFile().deleteOnExit();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(HOST), 0), 0);
        // the default SSLContext of the running platform: Conscrypt's under Robolectric (the JDK's
        // own TLS classes do not work once Conscrypt is the first security provider)
        server.setHttpsConfigurator(new HttpsConfigurator(new HandshakeCertificates.Builder()
                .heldCertificate(certificate()).build().sslContext()));
        server.createContext("/", this::handle);
    }

    /** Starts a server with a fresh copy of the seed data, on a free port of 127.0.0.1. */
    public static BackendServer start() {
        try {
            BackendServer backendServer = new BackendServer();
            backendServer.server.start();
            return backendServer;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** https://127.0.0.1:PORT/api/converter/v1/ (the value for Global.serverURL). */
    public String baseUrl() {
        return origin() + API_PATH;
    }

    /** https://127.0.0.1:PORT/ifsc/ (the value for Global.ifscURL). */
    public String ifscUrl() {
        return origin() + IFSC_PATH;
    }

    /** Trusts this server's certificate and points Global.serverURL and Global.ifscURL at it. */
    public void useInApp() {
        trustCertificate();
        Global.serverURL = baseUrl();
        Global.ifscURL = ifscUrl();
    }

    /**
     * Makes every TLS client built afterwards in this JVM (OkHttp's default one included, under
     * Conscrypt or the JDK) trust the servers' certificate, and only it: the default trust store
     * (javax.net.ssl.trustStore) becomes a file holding that certificate.
     */
    public static synchronized void trustCertificate() {
        try {
            KeyStore trustStore = KeyStore.getInstance("JKS");
            trustStore.load(null, null);
            trustStore.setCertificateEntry("backend", certificate().certificate());
            Path file = Files.createTempFile("backend-trust", ".jks");
            file.toFile().deleteOnExit();
            try (OutputStream out = Files.newOutputStream(file)) {
                trustStore.store(out, TRUST_PASSWORD.toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.toString());
            System.setProperty("javax.net.ssl.trustStorePassword", TRUST_PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "JKS");
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- for tests and runs: the SMS stand-in and the server's data ----

    /** The code sent by the last SendOTP to this number, until VerifyOTP accepts it (else null). */
    public synchronized String lastOtp(String contactNumber) {
        return otps.get(contactNumber);
    }

    /** Every OTP "sent" is also appended to this file: a line "NUMBER: Your OTP is CODE". */
    public Path smsFile() {
        return smsFile;
    }

    /** From now on Details and the user's other calls answer Success=false with this message. */
    public synchronized void banUser(String email, String message) {
        JsonObject user = findUser(email);
        user.addProperty("IsBanned", true);
        user.addProperty("BanMessage", message);
    }

    /** The next call to the API answers 401 with IsForceLogOut=true. */
    public synchronized void forceLogOutNext() {
        forceLogOutNext = true;
    }

    /** How many times the API was called as "METHOD Endpoint", e.g. "GET Transactions". */
    public synchronized int calls(String call) {
        return Collections.frequency(calls, call);
    }

    /** The live settings (keys of the Details answer, plus MinAppVersion and CurrentDate). */
    public synchronized JsonObject settings() {
        return settings;
    }

    /** The live record of a user (null if unknown); a Details key set here overrides the settings. */
    public synchronized JsonObject user(String email) {
        return findUser(email);
    }

    /** The user's orders (live records, in the shape of the app's Transaction), newest first. */
    public synchronized List<JsonObject> orders(String email) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject order : orders) {
            if (email.equalsIgnoreCase(str(order, "Email"))) {
                result.add(order);
            }
        }
        result.sort(Comparator.comparingInt((JsonObject order) -> order.get("TransactionID").getAsInt()).reversed());
        return result;
    }

    public synchronized List<JsonObject> helpRequests() {
        return new ArrayList<>(helpRequests);
    }

    /** Moves an order on, e.g. to Global.TransactionStatus.PROCESSED.getValue(). */
    public synchronized void setOrderState(int transactionId, int state) {
        JsonObject order = findOrder(transactionId, null);
        order.addProperty("State", state);
        if (state == Global.TransactionStatus.PROCESSED.getValue()) {
            order.addProperty("RequestCompleteDateTime", LocalDateTime.now().format(DATE_TIME));
        }
    }

    // ---- HTTP ----

    private static class Answer {
        final int status;
        final String contentType;
        final String body;

        Answer(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Answer answer;
        try {
            synchronized (this) {
                if (path.startsWith(API_PATH)) {
                    answer = api(exchange, path.substring(API_PATH.length()));
                } else if (path.startsWith(IFSC_PATH)) {
                    answer = ifsc(path.substring(IFSC_PATH.length()));
                } else if (path.startsWith(PAGES_PATH)) {
                    answer = page(path.substring(PAGES_PATH.length()));
                } else {
                    answer = error(404, "Not found.");
                }
            }
        } catch (RuntimeException e) {
            // unreadable JSON, a missing or mistyped field, a non-numeric parameter
            answer = error(400, "Invalid request.");
        }
        byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        exchange.sendResponseHeaders(answer.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Answer api(HttpExchange exchange, String endpoint) throws IOException {
        calls.add(exchange.getRequestMethod() + " " + endpoint);
        if (forceLogOutNext) {
            forceLogOutNext = false;
            return unauthorised("Your session has expired. Please sign in again.", true);
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject body = null;
        if ("POST".equals(exchange.getRequestMethod())) {
            body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        switch (exchange.getRequestMethod() + " " + endpoint) {
            case "POST Login":
                return login(body);
            case "GET Details":
                return details(query);
            case "POST SendOTP":
                return sendOtp(body);
            case "POST VerifyOTP":
                return verifyOtp(body);
            case "POST ChangeContact":
                return changeContact(body);
            case "GET GetProductList":
                return productList(query);
            case "POST SendConvertOrder":
                return sendConvertOrder(body);
            case "GET Transactions":
                return transactions(query);
            case "POST HelpRequest":
                return helpRequest(body);
            case "POST DeleteAccount":
                return deleteAccount(body);
            case "GET GetPageURL":
                return pageUrl(query);
            default:
                return error(404, "Unknown endpoint.");
        }
    }

    private Answer login(JsonObject body) {
        String email = str(body, "Email");
        if (email == null || email.isEmpty()) {
            return error(400, "Email is required.");
        }
        JsonObject user = findUser(email);
        String message = "Welcome back!";
        if (user == null) {
            user = new JsonObject();
            user.addProperty("UserId", nextId(users, "UserId", 1));
            user.addProperty("Email", email);
            user.add("ContactNumber", JsonNull.INSTANCE);
            user.addProperty("IsContactVerified", false);
            user.addProperty("IsBanned", false);
            user.addProperty("BanMessage", "");
            users.add(user);
            message = "Registration successful. Welcome!";
        }
        copy(body, "GoogleAuth", user, "GoogleAuth");
        copy(body, "FirstName", user, "FirstName");
        copy(body, "LastName", user, "LastName");
        return ok(true, message, null);
    }

    private Answer details(Map<String, String> query) {
        JsonObject user = findUser(query.get("Email"));
        Answer refused = refused(user);
        if (refused != null) {
            return refused;
        }
        if (olderThan(query.get("appVersion"), str(settings, "MinAppVersion"))) {
            return ok(false, "A new version is available. Please update your app to continue.", null);
        }
        if (query.get("deviceId") != null && !query.get("deviceId").isEmpty()) {
            user.addProperty("DeviceToken", query.get("deviceId"));
        }
        JsonObject details = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : settings.entrySet()) {
            if (!entry.getKey().startsWith("_") && !entry.getKey().equals("MinAppVersion")) {
                details.add(entry.getKey(), setting(user, entry.getKey()).deepCopy());
            }
        }
        copy(user, "UserId", details, "UserId");
        copy(user, "ContactNumber", details, "ContactNumber");
        details.addProperty("IsContactVerified", bool(user, "IsContactVerified"));
        details.addProperty("CurrentDate", today().format(SERVER_DATE));
        return ok(true, "Success", details);
    }

    private Answer sendOtp(JsonObject body) throws IOException {
        JsonObject user = findUser(str(body, "Email"));
        Answer refused = refused(user);
        if (refused != null) {
            return refused;
        }
        String number = str(body, "ContactNumber");
        if (number == null || !number.matches("\\d{10}")) {
            return error(400, "Please enter a valid 10 digit contact number.");
        }
        if (number.equals(str(user, "ContactNumber")) && bool(user, "IsContactVerified")) {
            return new Answer(201, "application/json; charset=utf-8", GSON.toJson(result(true, "Contact number already verified.", null)));
        }
        String otp = String.format(Locale.US, "%06d", random.nextInt(1_000_000));
        otps.put(number, otp);
        Files.writeString(smsFile, number + ": Your OTP is " + otp + System.lineSeparator(), StandardCharsets.UTF_8, StandardOpenOption.APPEND);
        return ok(true, "OTP sent to " + number + ".", new JsonPrimitive(number));
    }

    private Answer verifyOtp(JsonObject body) {
        JsonObject user = findUser(str(body, "Email"));
        Answer refused = refused(user);
        if (refused != null) {
            return refused;
        }
        String number = str(body, "ContactNumber");
        String otp = str(body, "OTP");
        if (number == null || otp == null) {
            return error(400, "Contact number and OTP are required.");
        }
        if (!otp.equals(otps.get(number))) {
            return ok(false, "Invalid OTP. Please try again.", null);
        }
        otps.remove(number);
        user.addProperty("ContactNumber", number);
        user.addProperty("IsContactVerified", true);
        return ok(true, "Contact number verified!", null);
    }

    private Answer changeContact(JsonObject body) {
        JsonObject user = findUser(str(body, "Email"));
        Answer refused = refused(user);
        if (refused != null) {
            return refused;
        }
        String number = str(body, "ContactNumber");
        if (number == null || !number.matches("\\d{10}")) {
            return error(400, "Please enter a valid 10 digit contact number.");
        }
        user.addProperty("ContactNumber", number);
        user.addProperty("IsContactVerified", false);
        return ok(true, "Contact number updated.", null);
    }

    private Answer productList(Map<String, String> query) {
        int appId = Integer.parseInt(query.get("appId"));
        JsonArray list = new JsonArray();
        for (JsonObject product : products) {
            if (product.get("AppId").getAsInt() == appId) {
                JsonObject item = new JsonObject();
                copy(product, "PackageName", item, "PackageName");
                list.add(item);
            }
        }
        return ok(true, "Success", list);
    }

    private Answer sendConvertOrder(JsonObject body) {
        String email = str(body, "Email");
        JsonObject user = findUser(email);
        Answer refused = refused(user);
        if (refused != null) {
            return refused;
        }
        int transactionId = body.get("TransactionId").getAsInt();
        int status = body.get("status").getAsInt();
        JsonObject order;
        String message;
        if (transactionId == 0) {
            int method = body.get("PaymentMethodTypeId").getAsInt();
            if (num(body, "Total") <= 0) {
                return error(400, "Invalid amount.");
            }
            if (method != Global.PaymentMethodTypeId.BANK.getValue() && method != Global.PaymentMethodTypeId.UPI.getValue()) {
                return error(400, "Please select a payment method.");
            }
            transactionId = nextId(orders, "TransactionID", 1001);
            String dayCountKey = method == Global.PaymentMethodTypeId.BANK.getValue() ? "DayCountBank" : "DayCount";
            LocalDate deliveryDate = addBusinessDays(today(), setting(user, dayCountKey).getAsInt());
            order = new JsonObject();
            order.addProperty("TransactionID", transactionId);
            order.addProperty("Email", str(user, "Email"));
            order.addProperty("RequestDateTime", today().atTime(LocalDateTime.now().toLocalTime()).format(DATE_TIME));
            order.addProperty("PaymentDeliveryDate", deliveryDate.atTime(22, 0).format(DATE_TIME));
            order.add("RequestCompleteDateTime", JsonNull.INSTANCE);
            order.addProperty("PaymentMethodTypeId", method);
            copy(body, "UpiId", order, "UpiID");
            copy(body, "BankName", order, "BankName");
            copy(body, "BankAccountNo", order, "BankAccountNo");
            copy(body, "IFSC", order, "IFSC");
            copy(body, "NameOnBankAccount", order, "NameOnBankAccount");
            copy(body, "Total", order, "Total");
            copy(body, "Comission", order, "Comission");
            copy(body, "GoogleCharges", order, "GoogleCharges");
            copy(body, "SubTotal", order, "SubTotal");
            copy(body, "ContactNumber", order, "ContactNumber");
            copy(body, "TypeId", order, "TypeId");
            copy(body, "isTCAgreed", order, "IsTCAgreed");
            copy(body, "isExpectedPaymentDateAgreed", order, "IsExpectedPaymentDateAgreed");
            order.add("TransactionRef", JsonNull.INSTANCE);
            order.addProperty("Comment", "Your order is in process.");
            order.add("GoogleOrderNo", JsonNull.INSTANCE);
            order.add("IsHelpEnabled", setting(user, "IsHelpEnabled").deepCopy());
            order.add("HelpRequestDate", JsonNull.INSTANCE);
            order.add("ReplyDate", JsonNull.INSTANCE);
            order.addProperty("HelpCounter", 0);
            orders.add(order);
            message = "Order created.";
        } else {
            order = findOrder(transactionId, email);
            if (order == null) {
                return error(400, "Order not found.");
            }
            message = "Order placed successfully!";
        }
        order.addProperty("State", status);
        copy(body, "PurchasedProducts", order, "PurchasedProducts");
        copy(body, "PurchaseToken", order, "PurchaseToken");
        copy(body, "OriginalJson", order, "OriginalJson");
        String googleOrderNo = googleOrderNo(str(body, "OriginalJson"));
        if (googleOrderNo != null) {
            order.addProperty("GoogleOrderNo", googleOrderNo);
        }
        JsonObject data = new JsonObject();
        data.addProperty("TransactionId", transactionId);
        return ok(true, message, data);
    }

    private Answer transactions(Map<String, String> query) {
        JsonObject user = findUser(query.get("Email"));
        Answer refused = refused(user);
        if (refused != null) {
            return refused;
        }
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        if (page < 1) {
            return error(400, "Invalid page.");
        }
        List<JsonObject> mine = orders(str(user, "Email"));
        double earned = 0;
        for (JsonObject order : mine) {
            if (order.get("State").getAsInt() == Global.TransactionStatus.PROCESSED.getValue()) {
                earned += num(order, "SubTotal");
            }
        }
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, mine.size()); i++) {
            items.add(mine.get(i).deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("Transactions", items);
        data.addProperty("TotalEarnedMoney", String.format(Locale.US, "%.2f", earned));
        return ok(true, "Success", data);
    }

    private Answer helpRequest(JsonObject body) {
        String email = str(body, "Email");
        JsonObject user = findUser(email);
        Answer refused = refused(user);
        if (refused != null) {
            return refused;
        }
        JsonObject order = findOrder(body.get("TransactionId").getAsInt(), email);
        if (order == null) {
            return error(400, "Order not found.");
        }
        String now = LocalDateTime.now().format(DATE_TIME);
        JsonObject request = new JsonObject();
        copy(body, "TransactionId", request, "TransactionId");
        copy(body, "GoogleOrderNo", request, "GoogleOrderNo");
        request.addProperty("Email", str(user, "Email"));
        request.addProperty("RequestDateTime", now);
        helpRequests.add(request);
        order.addProperty("HelpCounter", order.get("HelpCounter").getAsInt() + 1);
        order.addProperty("HelpRequestDate", now);
        return ok(true, "Help request received. Our team will contact you soon.", null);
    }

    private Answer deleteAccount(JsonObject body) {
        String email = str(body, "Email");
        JsonObject user = findUser(email);
        if (user == null) {
            return unknownUser();
        }
        if (str(user, "GoogleAuth") != null && !str(user, "GoogleAuth").equals(str(body, "GoogleAuth"))) {
            return unauthorised("Unauthorised request.", false);
        }
        users.remove(user);
        orders.removeIf(order -> email.equalsIgnoreCase(str(order, "Email")));
        return ok(true, "Your account has been deleted.", null);
    }

    private Answer pageUrl(Map<String, String> query) {
        String pageName = query.get("pageName");
        if (pageName == null || !pageName.matches("[A-Za-z]+")) {
            return error(400, "Invalid page name.");
        }
        if (resource("pages/" + pageName + ".html") == null) {
            return ok(false, "Page not found.", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("PageLink", origin() + PAGES_PATH + pageName + ".html");
        return ok(true, "Success", data);
    }

    private Answer page(String fileName) {
        String html = fileName.matches("[A-Za-z]+\\.html") ? resource("pages/" + fileName) : null;
        if (html == null) {
            return new Answer(404, "text/plain; charset=utf-8", "Not Found");
        }
        return new Answer(200, "text/html; charset=utf-8", html);
    }

    /** As the real service: the bank's record for a known code, 404 "Not Found" for any other. */
    private Answer ifsc(String code) {
        JsonElement bank = code.startsWith("_") ? null : ifsc.get(code.toUpperCase(Locale.US));
        if (bank == null) {
            return new Answer(404, "application/json; charset=utf-8", "\"Not Found\"");
        }
        return new Answer(200, "application/json; charset=utf-8", GSON.toJson(bank));
    }

    // ---- answers in the shapes the app reads ----

    private static JsonObject result(boolean success, String message, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("Success", success);
        result.addProperty("Message", message);
        result.add("Data", data == null ? JsonNull.INSTANCE : data);
        return result;
    }

    private static Answer ok(boolean success, String message, JsonElement data) {
        return new Answer(200, "application/json; charset=utf-8", GSON.toJson(result(success, message, data)));
    }

    /** The app's ErrorResponse. */
    private static Answer error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("Message", message);
        error.addProperty("Data", String.valueOf(status));
        error.addProperty("IsForceLogOut", false);
        error.addProperty("Success", false);
        return new Answer(status, "application/json; charset=utf-8", GSON.toJson(error));
    }

    /** The app's UnAuthorisedResponse. */
    private static Answer unauthorised(String message, boolean forceLogOut) {
        JsonObject error = new JsonObject();
        error.addProperty("Message", message);
        error.addProperty("IsForceLogOut", forceLogOut);
        error.addProperty("Success", false);
        return new Answer(401, "application/json; charset=utf-8", GSON.toJson(error));
    }

    private static Answer unknownUser() {
        return unauthorised("User not found. Please sign in again.", false);
    }

    // ---- data ----

    /** The answer for an unknown or banned user, or null when the user may go on. */
    private Answer refused(JsonObject user) {
        if (user == null) {
            return unknownUser();
        }
        return bool(user, "IsBanned") ? ok(false, str(user, "BanMessage"), null) : null;
    }

    private JsonObject findUser(String email) {
        for (JsonObject user : users) {
            if (email != null && email.equalsIgnoreCase(str(user, "Email"))) {
                return user;
            }
        }
        return null;
    }

    /** The order with this id (of this owner, unless email is null). */
    private JsonObject findOrder(int transactionId, String email) {
        for (JsonObject order : orders) {
            if (order.get("TransactionID").getAsInt() == transactionId
                    && (email == null || email.equalsIgnoreCase(str(order, "Email")))) {
                return order;
            }
        }
        return null;
    }

    /** A user's own value for a settings key, else the settings' one. */
    private JsonElement setting(JsonObject user, String key) {
        return user.has(key) ? user.get(key) : settings.get(key);
    }

    private LocalDate today() {
        String currentDate = str(settings, "CurrentDate");
        return currentDate == null || currentDate.isEmpty() ? LocalDate.now() : LocalDate.parse(currentDate, SERVER_DATE);
    }

    /** Weekdays only, as the app counts them (DateTimeUtils.getExpectedPaymentDate). */
    private static LocalDate addBusinessDays(LocalDate date, int days) {
        int added = 0;
        while (added < days) {
            date = date.plusDays(1);
            if (date.getDayOfWeek() != DayOfWeek.SATURDAY && date.getDayOfWeek() != DayOfWeek.SUNDAY) {
                added++;
            }
        }
        return date;
    }

    /** Compares versions such as 20241118.14 part by part. */
    private static boolean olderThan(String version, String minimum) {
        if (version == null || minimum == null || minimum.isEmpty()) {
            return false;
        }
        String[] a = version.split("\\.");
        String[] b = minimum.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? Long.parseLong(a[i]) : 0;
            long y = i < b.length ? Long.parseLong(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    /** The store's order number inside the purchase JSON the app sends ({"zza": "{...orderId...}"}). */
    private static String googleOrderNo(String originalJson) {
        try {
            JsonObject purchase = JsonParser.parseString(originalJson).getAsJsonObject();
            if (purchase.has("zza")) {
                purchase = JsonParser.parseString(purchase.get("zza").getAsString()).getAsJsonObject();
            }
            return str(purchase, "orderId");
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int nextId(List<JsonObject> records, String key, int first) {
        int next = first;
        for (JsonObject record : records) {
            next = Math.max(next, record.get(key).getAsInt() + 1);
        }
        return next;
    }

    private static String str(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static boolean bool(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element != null && !element.isJsonNull() && element.getAsBoolean();
    }

    private static double num(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? 0 : element.getAsDouble();
    }

    private static void copy(JsonObject from, String fromKey, JsonObject to, String toKey) {
        JsonElement element = from.get(fromKey);
        to.add(toKey, element == null ? JsonNull.INSTANCE : element.deepCopy());
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> map = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static String resource(String name) {
        try (InputStream in = BackendServer.class.getClassLoader().getResourceAsStream("backend/" + name)) {
            return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject seed(String name) {
        return JsonParser.parseString(resource(name)).getAsJsonObject();
    }

    private static List<JsonObject> list(JsonObject file, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : file.getAsJsonArray(key)) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private String origin() {
        return "https://" + HOST + ":" + server.getAddress().getPort();
    }

    private static synchronized HeldCertificate certificate() {
        if (certificate == null) {
            certificate = new HeldCertificate.Builder()
                    .commonName("localhost")
                    .addSubjectAlternativeName("localhost")
                    .addSubjectAlternativeName(HOST)
                    .build();
        }
        return certificate;
    }
}

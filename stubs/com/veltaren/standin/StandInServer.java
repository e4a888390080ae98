// Stand-in for the app's organisation backend (the REST api-2.0 paths its clients call), served over HTTPS on a
// loopback port from in-memory state (StandInState, seeded from seed.json). The organisation lookup names this
// server as the organisation's domain ("<identifier>.localhost:<port>"), so the app's "https://" + domain endpoint
// leads back here.
package com.veltaren.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class StandInServer {
    /** Password of the generated key store and trust store (a throwaway identity made at each start). */
    public static final String TRUST_STORE_PASSWORD = "standin";

    private static final String API = "/api-2.0/";
    /** The Apollo clients' paths: server domain + "/api/2024-01/graphql/" and + "/graphql". */
    private static final String GRAPHQL_API_PLATFORM = "/api/2024-01/graphql/";
    private static final String GRAPHQL_FEDERATION = "/graphql";
    /** The event collector: the tracker's endpoint is collectorUrl(), to which its CollectorClient adds "events". */
    private static final String COLLECTOR = "/collector/events";
    /** The organisation's single sign-on page (B2BDataManager.buildSsoUrl) and the app's link scheme it returns to. */
    private static final String SSO_LOGIN = "/sso/mobile-login/";
    private static final String APP_SCHEME = "exampleapp";
    /** Lectures' media files, served from the source tree as the seed is (the build does not copy them). */
    private static final String MEDIA = "/media/";
    private static final String MEDIA_SOURCE_PATH = "stubs/com/veltaren/standin/media";
    private static final String SERVER_TOKEN = "{server}";
    /** The organisation's own site as the seed names it: the organisation's name on the main site ("<identifier>.learnsite.example"), the one domain the app's web view loads. */
    private static final String ORGANIZATION_TOKEN = "{organization}";
    /** The DRM licence server: the app's endpoint plus its drmServerUrl variable. */
    private static final String LICENCE_SERVER = "/media-license-server/validate-auth-token";

    private final StandInState state;
    private final StandInGraphql graphql;
    private final StandInCourseContent content;
    private final StandInLearningPaths learningPaths;
    private final StandInProgress progress;
    private final StandInQuiz quiz;
    private final StandInSearch search;
    private final StandInAccount account;
    private final HttpsServer server;
    private final ExecutorService executor;
    private final SSLContext clientContext;
    private final Path trustStore;
    private final Path workDir;

    private StandInServer(StandInState state, Path workDir, SSLContext serverContext, SSLContext clientContext, Path trustStore)
            throws IOException {
        this.state = state;
        this.graphql = new StandInGraphql(state);
        this.content = new StandInCourseContent(state);
        this.learningPaths = new StandInLearningPaths(state);
        this.progress = new StandInProgress(state);
        this.quiz = new StandInQuiz(state);
        this.search = new StandInSearch(state);
        this.account = new StandInAccount(state);
        this.workDir = workDir;
        this.clientContext = clientContext;
        this.trustStore = trustStore;
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Loads the seed, makes a self-signed identity for 127.0.0.1, localhost and each organisation's
     * "<identifier>.localhost" and listens on a free loopback port.
     */
    public static StandInServer start() throws IOException {
        StandInState state = StandInState.load();
        Path workDir = Files.createTempDirectory("standin");
        Path keyStore = workDir.resolve("standin.p12");
        Path trustStore = workDir.resolve("standin-trust.p12");
        makeIdentity(keyStore, state);
        try {
            char[] password = TRUST_STORE_PASSWORD.toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keyStore.toFile())) {
                keys.load(in, password);
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, password);
            SSLContext serverContext = SSLContext.getInstance("TLS");
            serverContext.init(keyManagers.getKeyManagers(), null, null);

            Certificate certificate = keys.getCertificate("standin");
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, password);
            trusted.setCertificateEntry("standin", certificate);
            try (OutputStream out = new FileOutputStream(trustStore.toFile())) {
                trusted.store(out, password);
            }
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagers.init(trusted);
            SSLContext clientContext = SSLContext.getInstance("TLS");
            clientContext.init(null, trustManagers.getTrustManagers(), null);
            return new StandInServer(state, workDir, serverContext, clientContext, trustStore);
        } catch (GeneralSecurityException e) {
            throw new IOException("Could not set up the stand-in server's TLS identity", e);
        }
    }

    /**
     * Runs the JDK's keytool to make a key pair and a self-signed certificate for 127.0.0.1,
     * localhost and the organisations' host names (an organisation's API host is
     * "<identifier>.localhost", which the JVM resolves through the hosts file the build names in
     * jdk.net.hosts.file).
     */
    private static void makeIdentity(Path keyStore, StandInState state) throws IOException {
        StringBuilder names = new StringBuilder("SAN=ip:127.0.0.1,dns:localhost");
        for (com.fasterxml.jackson.databind.JsonNode org : state.seed.withArray("organizations")) {
            names.append(",dns:").append(org.path("identifier").asText()).append(".localhost");
        }
        Path keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool");
        Process process = new ProcessBuilder(keytool.toString(), "-genkeypair", "-alias", "standin",
                "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=127.0.0.1", "-ext", names.toString(),
                "-storetype", "PKCS12", "-keystore", keyStore.toString(),
                "-storepass", TRUST_STORE_PASSWORD, "-keypass", TRUST_STORE_PASSWORD)
                .redirectErrorStream(true)
                .start();
        try {
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new IOException("keytool failed: " + output);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("Interrupted while making the stand-in server's identity", e);
        }
    }

    /** The server's root, e.g. https://127.0.0.1:40123; the REST API lies under /api-2.0/. */
    public String url() {
        return "https://" + host();
    }

    /** The event collector's base URL (ends in "/"), the endpoint to give the app's event tracker. */
    public String collectorUrl() {
        return url() + "/collector/";
    }

    /** The tracking events the collector has received so far, oldest first (each as the app posted it). */
    public List<JsonNode> events() {
        return state.events();
    }

    /** The licence server's requests so far (each one's query: drm_type, lic_type, auth_token), oldest first; all refused. */
    public List<JsonNode> licenceRequests() {
        return progress.licenceRequests();
    }

    /** The abuse reports posted to users/me/reports so far, oldest first. */
    public List<JsonNode> reports() {
        return content.reports();
    }

    /** The device events posted to mobile-devices so far, oldest first. */
    public List<JsonNode> deviceEvents() {
        return state.deviceEvents();
    }

    /** The portal reminder e-mails asked for so far (reminder-emails/), oldest first. */
    public List<JsonNode> reminderEmails() {
        synchronized (state) {
            List<JsonNode> sent = new ArrayList<>();
            state.seed.withArray("reminder_emails").forEach(sent::add);
            return sent;
        }
    }

    /** A user's learning reminders as the server holds them (created, updated and deleted over GraphQL), oldest first. */
    public List<JsonNode> learningReminders(long userId) {
        synchronized (state) {
            List<JsonNode> reminders = new ArrayList<>();
            state.seed.withArray("learning_reminders").forEach(r -> {
                if (r.path("userId").asLong() == userId) reminders.add(r.deepCopy());
            });
            return reminders;
        }
    }

    /** The funnel logs posted to visits/me/funnel-logs so far, oldest first. */
    public List<JsonNode> funnelLogs() {
        return state.funnelLogs();
    }

    /** A user's push settings as the app last posted them (setting name to value). */
    public JsonNode pushSettings(long userId) {
        return state.pushSettings(userId);
    }

    /** The ids of the courses a user is enrolled in, in the order of enrolment. */
    public List<Long> enrolledCourseIds(long userId) {
        synchronized (state) {
            List<Long> ids = new ArrayList<>();
            state.user(userId).withArray("enrollments").forEach(e -> ids.add(e.path("course_id").asLong()));
            return ids;
        }
    }

    /** Closes a course to new enrolments, as its organisation can: later enrolments in it are refused. */
    public void closeEnrolment(long courseId) {
        synchronized (state) {
            state.courseRecord(String.valueOf(courseId)).put("enrollment_closed", true);
        }
    }

    /** A copy of all the state the server holds now (the seed's shape, with what the app has posted since). */
    public JsonNode snapshot() {
        synchronized (state) {
            return state.seed.deepCopy();
        }
    }

    /** The course visits a user's app has logged, oldest first. */
    public List<JsonNode> courseVisits(long userId) {
        return state.courseVisits(userId);
    }

        private String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** A TLS context that trusts this server's certificate, for clients in the same JVM. */
    public SSLContext sslContext() {
        return clientContext;
    }

    /** A PKCS12 trust store holding this server's certificate (password TRUST_STORE_PASSWORD). */
    public String trustStorePath() {
        return trustStore.toString();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        try {
            executor.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        try (var files = Files.list(workDir)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.deleteIfExists(file);
            }
            Files.deleteIfExists(workDir);
        } catch (IOException ignored) {
            // a leftover temporary directory does no harm
        }
    }

    // --- requests ---

    private void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith(MEDIA)) {
            serveMedia(exchange);
            return;
        }
        StandInState.Answer answer;
        try {
            answer = route(exchange);
        } catch (RuntimeException e) {
            answer = StandInState.error(500, String.valueOf(e));
        }
        if (Boolean.getBoolean("standin.log")) {
            System.out.println("stand-in: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + answer.status);
        }
        // The seed names this server's own media as "{server}/media/...", the user's organisation's pages as "{organization}/...".
        Long userId = state.userForToken(bearerToken(exchange));
        String site = userId == null ? url() : url().replace("127.0.0.1",
                state.organization(state.user(userId).path("organization_id").asLong()).path("identifier").asText() + ".learnsite.example");
        byte[] body = answer.body == null ? new byte[0]
                : StandInState.MAPPER.writeValueAsString(answer.body).replace(SERVER_TOKEN, url())
                .replace(ORGANIZATION_TOKEN, site).getBytes(StandardCharsets.UTF_8);
        if (answer.body != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(answer.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A lecture's media file (caption, PDF, file download) from the media folder beside the seed; 404 for others. */
    private void serveMedia(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(MEDIA.length());
        Path file = Paths.get(MEDIA_SOURCE_PATH, name);
        boolean found = name.matches("[\\w.-]+") && Files.isRegularFile(file);
        if (Boolean.getBoolean("standin.log")) {
            System.out.println("stand-in: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + (found ? 200 : 404));
        }
        byte[] body = found ? Files.readAllBytes(file) : new byte[0];
        exchange.sendResponseHeaders(found ? 200 : 404, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private StandInState.Answer route(HttpExchange exchange) throws IOException {
        String rawPath = exchange.getRequestURI().getPath();
        if (rawPath.equals(GRAPHQL_API_PLATFORM) || rawPath.equals(GRAPHQL_FEDERATION) || rawPath.equals(GRAPHQL_FEDERATION + "/")) {
            if (!exchange.getRequestMethod().equals("POST")) {
                return StandInState.error(405, "Method not allowed.");
            }
            JsonNode request = StandInState.MAPPER.readTree(readBody(exchange));
            return graphql.execute(state.userForToken(bearerToken(exchange)), request);
        }
        if (rawPath.equals(COLLECTOR) && exchange.getRequestMethod().equals("POST")) {
            return state.collect(readBody(exchange), exchange.getRequestHeaders().getFirst("X-Client-Version"));
        }
        if (rawPath.equals(SSO_LOGIN) && exchange.getRequestMethod().equals("GET")) {
            // The organisation's identity provider: its own sign-in page, already signed in, hands the app a token.
            String host = exchange.getRequestHeaders().getFirst("Host");
            String token = state.ssoLogin(host == null ? null : host.split("\\.")[0]);
            if (token == null) {
                return StandInState.error(404, "No single sign-on for this organisation.");
            }
            // The app's links have the form <scheme>://<host>/deeplink?... (DeeplinkHelper.handleIntent).
            exchange.getResponseHeaders().set("Location", APP_SCHEME + "://" + host.split(":")[0] + "/deeplink?access_token=" + token);
            return new StandInState.Answer(302, null);
        }
        if (rawPath.equals(LICENCE_SERVER) && exchange.getRequestMethod().equals("POST")) {
            return progress.licence(parse(exchange.getRequestURI().getRawQuery()));
        }
        if (!rawPath.startsWith(API)) {
            return StandInState.error(404, "Not found.");
        }
        String path = rawPath.substring(API.length());
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            segments.add(segment.trim());
        }
        String method = exchange.getRequestMethod();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        Page page = new Page(url() + rawPath, query);
        String token = bearerToken(exchange);
        Long userId = state.userForToken(token);
        int size = segments.size();

        switch (segments.get(0)) {
            case "organizations":
                if (size == 1 && method.equals("GET")) {
                    return state.organizations(query.get("identifier"), "localhost:" + server.getAddress().getPort(), page);
                }
                if (size == 3 && method.equals("GET") && isNumber(segments.get(1))) {
                    long organizationId = Long.parseLong(segments.get(1));
                    if (segments.get(2).equals("brand-settings")) {
                        return state.brandSettings(userId, organizationId);
                    }
                    if (segments.get(2).equals("categories")) {
                        return state.categories(userId, organizationId, page);
                    }
                }
                if (size == 3 && method.equals("GET") && isNumber(segments.get(1)) && segments.get(2).equals("search-suggestions")) {
                    return search.searchSuggestions(userId, Long.parseLong(segments.get(1)), query.get("q"));
                }
                if (size == 4 && method.equals("GET") && isNumber(segments.get(1)) && segments.get(2).equals("search-courses")
                        && segments.get(3).equals("v2")) {
                    return search.searchCourses(userId, Long.parseLong(segments.get(1)), query, page);
                }
                if (size == 5 && method.equals("GET") && isNumber(segments.get(1)) && segments.get(2).equals("categories")
                        && isNumber(segments.get(3)) && segments.get(4).equals("courses")) {
                    return state.categoryCourses(userId, Long.parseLong(segments.get(1)), Long.parseLong(segments.get(3)), page);
                }
                break;
            case "auth":
                if (path.equals("auth/udemy-auth/login/2.0") && method.equals("POST")) {
                    Map<String, String> form = parse(readBody(exchange));
                    return state.login(form.get("email"), form.get("password"));
                }
                break;
            case "mobile-variables":
                if (path.equals("mobile-variables/overrides") && method.equals("GET")) {
                    return state.variableOverrides(query.get("app"), query.get("user_id"), query.get("country_id"), query.get("build_number"));
                }
                break;
            case "reminder-emails":
                if (size == 1 && method.equals("POST")) {
                    Map<String, String> form = parse(readBody(exchange));
                    return state.reminderEmail(form.get("email"), form.get("type"));
                }
                break;
            case "users":
                if (size >= 2 && segments.get(1).equals("me")) {
                    return routeMe(exchange, method, segments, userId, token, query, page);
                }
                if (size == 2 && isNumber(segments.get(1)) && method.equals("GET")) {
                    return search.user(userId, Long.parseLong(segments.get(1)));
                }
                break;
            case "discovery-units":
                if (size == 1 && method.equals("GET")) {
                    return search.discoveryUnits(userId, query);
                }
                if (size == 2 && segments.get(1).equals("all_courses") && method.equals("GET")) {
                    return search.allCourses(userId, query);
                }
                break;
            case "related-searches":
                if (size == 1 && method.equals("GET")) {
                    return search.relatedSearches(userId, query.get("q"));
                }
                break;
            case "locales":
                if (size == 1 && method.equals("GET")) {
                    return account.locales(query, page);
                }
                break;
            case "certificates":
                if (size == 2 && method.equals("GET")) {
                    return account.certificate(userId, segments.get(1), url());
                }
                break;
            case "legalmessage":
                if (size == 1 && method.equals("POST")) {
                    return account.acceptLegalMessage(userId, readJson(exchange));
                }
                break;
            case "courses":
                if (size == 2 && method.equals("GET")) {
                    return state.course(userId, segments.get(1));
                }
                if (size == 3 && method.equals("GET") && segments.get(2).equals("subscriber-curriculum-items")) {
                    return state.curriculum(userId, segments.get(1), true, page);
                }
                if (size == 3 && method.equals("GET") && segments.get(2).equals("public-curriculum-items")) {
                    return state.curriculum(userId, segments.get(1), false, page);
                }
                if (size >= 3 && isNumber(segments.get(1))) {
                    return routeCourse(exchange, method, segments, userId, query, page);
                }
                break;
            case "shopping-carts":
                if (size >= 2 && segments.get(1).equals("me")) {
                    if (size == 2 && method.equals("GET")) {
                        return state.cart(userId);
                    }
                    if (size == 3 && segments.get(2).equals("discounts") && method.equals("DELETE")) {
                        return state.removeDiscountCodes(userId, query.get("codes"));
                    }
                    if (size == 3 && method.equals("POST")) {
                        return state.addToCart(userId, segments.get(2), readJson(exchange));
                    }
                    if (size == 3 && method.equals("DELETE")) {
                        return state.removeFromCart(userId, segments.get(2), query.get("boId"), query.get("boType"));
                    }
                }
                break;
            case "learning-paths":
                if (size == 1 && method.equals("GET")) {
                    return learningPaths.paths(userId, query.get("list_type"), query.get("search"), false, page);
                }
                if (size >= 2 && isNumber(segments.get(1))) {
                    long pathId = Long.parseLong(segments.get(1));
                    if (size == 2 && method.equals("GET")) {
                        return learningPaths.detail(userId, pathId);
                    }
                    if (size == 3 && segments.get(2).equals("sections") && method.equals("GET")) {
                        return learningPaths.sections(userId, pathId, page);
                    }
                    if (size == 3 && segments.get(2).equals("progress") && method.equals("GET")) {
                        return learningPaths.progress(userId, pathId);
                    }
                    if (size == 3 && segments.get(2).equals("enrollments") && (method.equals("POST") || method.equals("DELETE"))) {
                        return learningPaths.enroll(userId, pathId, method.equals("POST"));
                    }
                    if (size == 7 && segments.get(2).equals("sections") && isNumber(segments.get(3)) && segments.get(4).equals("items")
                            && isNumber(segments.get(5)) && segments.get(6).equals("complete") && method.equals("POST")) {
                        return learningPaths.complete(userId, pathId, Long.parseLong(segments.get(3)), Long.parseLong(segments.get(5)));
                    }
                }
                break;
            case "structured-data":
                if (path.equals("structured-data/tags/learning_path_folder") && method.equals("GET")) {
                    return learningPaths.folders(userId, page);
                }
                if (path.equals("structured-data/explore/assignments") && method.equals("GET")
                        && "learning_path_folder".equals(query.get("sd_tag_type")) && query.getOrDefault("sd_tag_id", "").matches("\\d+")) {
                    return learningPaths.folderPaths(userId, query.get("sd_tag_id"), page);
                }
                if (path.equals("structured-data/generic-tag/occupation") && method.equals("GET")) {
                    return account.occupations(userId, query.get("search"), page);
                }
                if (path.equals("structured-data/generic-tag/occupation/grouped-occupations") && method.equals("GET")) {
                    return account.groupedOccupations(userId);
                }
                if (path.equals("structured-data/generic-tag/occupation/user-occupation") && method.equals("GET")) {
                    return account.userOccupation(userId);
                }
                if (path.equals("structured-data/generic-tag/occupation/user-occupation") && method.equals("POST")) {
                    return account.setUserOccupation(userId, readJson(exchange));
                }
                if (path.equals("structured-data/generic-tag/schema/occupation_group/instances") && method.equals("GET")) {
                    return account.professionalFields(userId, page);
                }
                break;
            case "course-portions":
                if (size == 3 && isNumber(segments.get(1)) && segments.get(2).equals("curriculum") && method.equals("GET")) {
                    return state.coursePortionCurriculum(userId, Long.parseLong(segments.get(1)), page);
                }
                break;
            case "assets":
                if (size == 2 && isNumber(segments.get(1)) && method.equals("GET")) {
                    return progress.asset(userId, Long.parseLong(segments.get(1)));
                }
                break;
            case "safety-net":
                if (path.equals("safety-net/nonce") && method.equals("GET")) {
                    return progress.nonce(userId);
                }
                break;
            case "mobile-tracking-events":
                if (size <= 2 && method.equals("POST") && (size == 1 || segments.get(1).equals("extras"))) {
                    return progress.log(userId, size == 1 ? "mobile_tracking_events" : "mobile_tracking_extras", readJson(exchange));
                }
                break;
            case "mobile-devices":
                if (size == 1 && method.equals("POST")) {
                    return state.deviceEvent(userId, readJson(exchange));
                }
                break;
            case "visits":
                if (path.equals("visits/me/preview-logs") && method.equals("POST")) {
                    return progress.log(userId, "preview_logs", readJson(exchange));
                }
                if (path.equals("visits/me/course-visit-logs") && method.equals("POST")) {
                    return state.courseVisit(userId, readJson(exchange));
                }
                if (path.equals("visits/me/funnel-logs") && method.equals("POST")) {
                    return state.funnelLog(userId, readJson(exchange));
                }
                break;
            case "pricing":
                if (size == 1 && method.equals("GET")) {
                    return state.prices(userId, query.get("course_ids"));
                }
                break;
            default:
                break;
        }
        return StandInState.error(404, "Not found.");
    }

    /** courses/{id}/discussions[/{id}[/replies[/{id}]]], courses/{id}/reviews, courses/{id}/announcements. */
    private StandInState.Answer routeCourse(HttpExchange exchange, String method, List<String> segments, Long userId,
                                            Map<String, String> query, Page page) throws IOException {
        int size = segments.size();
        long courseId = Long.parseLong(segments.get(1));
        switch (segments.get(2)) {
            case "discussions":
                if (size == 3 && method.equals("GET")) {
                    String related = query.containsKey("related_object_id") ? query.get("related_object_id") : query.get("lecture_id");
                    return content.discussions(userId, courseId, related, query.get("related_object_type"), page);
                }
                if (size == 3 && method.equals("POST")) {
                    return content.saveDiscussion(userId, courseId, null, parse(readBody(exchange)));
                }
                if (size >= 4 && isNumber(segments.get(3))) {
                    long discussionId = Long.parseLong(segments.get(3));
                    if (size == 4 && method.equals("PATCH")) {
                        return content.saveDiscussion(userId, courseId, discussionId, parse(readBody(exchange)));
                    }
                    if (size == 4 && method.equals("DELETE")) {
                        return content.deleteDiscussion(userId, courseId, discussionId);
                    }
                    if (size == 5 && segments.get(4).equals("replies") && method.equals("GET")) {
                        return content.replies(userId, courseId, discussionId, page);
                    }
                    if (size == 5 && segments.get(4).equals("replies") && method.equals("POST")) {
                        return content.addReply(userId, courseId, discussionId, parse(readBody(exchange)).get("body"));
                    }
                    if (size == 6 && segments.get(4).equals("replies") && isNumber(segments.get(5)) && method.equals("DELETE")) {
                        return content.deleteReply(userId, courseId, discussionId, Long.parseLong(segments.get(5)));
                    }
                }
                break;
            case "reviews":
                if (size == 3 && method.equals("GET")) {
                    return content.reviews(userId, courseId, "1".equals(query.get("is_text_review")), query.get("user"), page);
                }
                if (size == 3 && method.equals("POST")) {
                    return content.postReview(userId, courseId, readJson(exchange));
                }
                break;
            case "quizzes":
                if (size >= 4 && isNumber(segments.get(3)) && method.equals("GET")) {
                    long quizId = Long.parseLong(segments.get(3));
                    if (size == 4) {
                        return quiz.info(userId, courseId, quizId);
                    }
                    if (size == 5 && segments.get(4).equals("assessments")) {
                        return quiz.assessments(userId, courseId, quizId);
                    }
                }
                break;
            case "announcements":
                if (size == 3 && method.equals("GET")) {
                    return content.announcements(userId, courseId, page);
                }
                break;
            default:
                break;
        }
        return StandInState.error(404, "Not found.");
    }

    private StandInState.Answer routeMe(HttpExchange exchange, String method, List<String> segments, Long userId, String token,
                                        Map<String, String> query, Page page) throws IOException {
        int size = segments.size();
        if (size == 2 && method.equals("GET")) {
            return state.me(userId);
        }
        if (size == 3 && segments.get(2).equals("logout") && method.equals("POST")) {
            return state.logout(userId == null ? null : token);
        }
        if (size == 3 && segments.get(2).equals("push-settings") && method.equals("POST")) {
            return state.pushSettings(userId, readJson(exchange));
        }
        if (size == 3 && segments.get(2).equals("subscription-course-enrollments") && method.equals("GET")) {
            return state.subscriptionCourseEnrollments(userId, query.get("ordering"), page);
        }
        if (segments.get(2).equals("subscribed-courses")) {
            if (size == 3 && method.equals("GET")) {
                return state.subscribedCourses(userId, query.get("ordering"), page);
            }
            if (size == 3 && method.equals("POST")) {
                Map<String, String> form = parse(readBody(exchange));
                return state.subscribe(userId, form.get("course_id"));
            }
            if (size == 4 && isNumber(segments.get(3)) && method.equals("GET")) {
                return state.subscribedCourse(userId, Long.parseLong(segments.get(3)));
            }
            if (size == 4 && isNumber(segments.get(3)) && method.equals("DELETE")) {
                return state.unsubscribe(userId, Long.parseLong(segments.get(3)));
            }
            if (size == 4 && isNumber(segments.get(3)) && method.equals("PATCH")) {
                return state.updateLastAccessed(userId, Long.parseLong(segments.get(3)), readJson(exchange));
            }
            if (size == 6 && isNumber(segments.get(3)) && segments.get(4).equals("quizzes") && isNumber(segments.get(5))
                    && method.equals("GET")) {
                return state.quizProgress(userId, Long.parseLong(segments.get(3)), Long.parseLong(segments.get(5)));
            }
            if ((size == 7 || size == 8) && isNumber(segments.get(3)) && segments.get(4).equals("quizzes") && isNumber(segments.get(5))
                    && segments.get(6).equals("user-attempted-quizzes")) {
                long courseId = Long.parseLong(segments.get(3));
                long quizId = Long.parseLong(segments.get(5));
                if (size == 8 && segments.get(7).equals("latest") && method.equals("GET")) {
                    return quiz.latestAttempt(userId, courseId, quizId);
                }
                if (size == 7 && method.equals("POST")) {
                    return quiz.createAttempt(userId, courseId, quizId);
                }
            }
            if (size >= 6 && isNumber(segments.get(3)) && segments.get(4).equals("user-attempted-quizzes") && isNumber(segments.get(5))) {
                long courseId = Long.parseLong(segments.get(3));
                long attemptId = Long.parseLong(segments.get(5));
                if (size == 6 && method.equals("GET")) {
                    return quiz.progress(userId, courseId, attemptId);
                }
                if (size == 7 && segments.get(6).equals("assessment-answers") && method.equals("POST")) {
                    return quiz.answer(userId, courseId, attemptId, readJson(exchange));
                }
            }
            if (size == 7 && isNumber(segments.get(3)) && segments.get(4).equals("lectures") && isNumber(segments.get(5))
                    && method.equals("POST") && (segments.get(6).equals("view-logs") || segments.get(6).equals("progress-logs"))) {
                long courseId = Long.parseLong(segments.get(3));
                long lectureId = Long.parseLong(segments.get(5));
                return segments.get(6).equals("view-logs") ? state.viewLog(userId, courseId, lectureId)
                        : state.progressLog(userId, courseId, lectureId, readJson(exchange));
            }
            if (size >= 5 && isNumber(segments.get(3))) {
                long courseId = Long.parseLong(segments.get(3));
                if (size == 5 && segments.get(4).equals("progress") && method.equals("GET")) {
                    return progress.courseProgress(userId, courseId);
                }
                if (size == 5 && segments.get(4).equals("completed-lectures") && method.equals("POST")) {
                    return progress.complete(userId, courseId, parse(readBody(exchange)).get("lecture_id"), true);
                }
                if (size == 6 && segments.get(4).equals("completed-lectures") && method.equals("DELETE")) {
                    return progress.complete(userId, courseId, segments.get(5), false);
                }
                if (segments.get(4).equals("feedbacks") && (size == 5 && method.equals("POST")
                        || size == 6 && isNumber(segments.get(5)) && method.equals("PATCH"))) {
                    Map<String, String> form = parse(readBody(exchange));
                    return progress.feedback(userId, courseId, size == 6 ? Long.valueOf(segments.get(5)) : null, form.get("score"), form.get("comment"));
                }
                if (size >= 6 && segments.get(4).equals("lectures") && isNumber(segments.get(5))) {
                    long lectureId = Long.parseLong(segments.get(5));
                    if (size == 6 && method.equals("GET")) {
                        return progress.lecture(userId, courseId, lectureId);
                    }
                    if (size == 7 && segments.get(6).equals("supplementary-assets") && method.equals("GET")) {
                        return progress.supplementaryAssets(userId, courseId, lectureId, page);
                    }
                }
                if (size == 5 && segments.get(4).equals("notes") && method.equals("GET")) {
                    return content.notes(userId, courseId, null, query.get("ordering"), page);
                }
                if (size == 5 && segments.get(4).equals("collections") && method.equals("GET")) {
                    return content.collections(userId, courseId, page);
                }
                if (size >= 7 && segments.get(4).equals("lectures") && isNumber(segments.get(5)) && segments.get(6).equals("notes")) {
                    long lectureId = Long.parseLong(segments.get(5));
                    if (size == 7 && method.equals("GET")) {
                        return content.notes(userId, courseId, lectureId, query.get("ordering"), page);
                    }
                    if (size == 7 && method.equals("POST")) {
                        Map<String, String> form = parse(readBody(exchange));
                        return content.saveNote(userId, courseId, lectureId, null, form.get("body"), form.get("position"));
                    }
                    if (size == 8 && isNumber(segments.get(7)) && method.equals("PUT")) {
                        Map<String, String> form = parse(readBody(exchange));
                        return content.saveNote(userId, courseId, lectureId, Long.parseLong(segments.get(7)), form.get("body"), form.get("position"));
                    }
                    if (size == 8 && isNumber(segments.get(7)) && method.equals("DELETE")) {
                        return content.deleteNote(userId, courseId, lectureId, Long.parseLong(segments.get(7)));
                    }
                }
            }
        }
        if (segments.get(2).equals("certificates")) {
            if (size == 3 && method.equals("GET")) {
                return account.certificates(userId, query.get("course"), page);
            }
            if (size == 4 && isNumber(segments.get(3)) && method.equals("PATCH")) {
                return account.setCertificateLocale(userId, Long.parseLong(segments.get(3)), parse(readBody(exchange)).get("locale_id"));
            }
        }
        if (segments.get(2).equals("assignments")) {
            if (size == 3 && method.equals("GET")) {
                return account.assignments(userId, query.get("resource_type"), query.get("resource_id"), page);
            }
            if (size == 3 && method.equals("POST")) {
                return account.saveAssignment(userId, null, readJson(exchange));
            }
            if (size == 4 && isNumber(segments.get(3)) && method.equals("PATCH")) {
                return account.saveAssignment(userId, Long.parseLong(segments.get(3)), readJson(exchange));
            }
            if (size == 4 && isNumber(segments.get(3)) && method.equals("DELETE")) {
                return account.deleteAssignment(userId, Long.parseLong(segments.get(3)));
            }
        }
        if (size == 3 && segments.get(2).equals("terms-status")) {
            // The terms check names the version it asks about; the legal messages check names none.
            if (method.equals("GET") && !query.containsKey("version")) {
                return account.legalContainer(userId);
            }
            if (method.equals("GET") || method.equals("PUT")) {
                return account.termsStatus(userId, method.equals("PUT") ? readJson(exchange) : null);
            }
        }
        if (size == 3 && segments.get(2).equals("last-accessed-curriculum-items") && method.equals("GET")) {
            return progress.lastAccessedLecture(userId);
        }
        if ((segments.get(2).equals("favorited-courses") || segments.get(2).equals("archived-courses"))
                && (size == 3 && method.equals("POST") || size == 4 && method.equals("DELETE"))) {
            String field = segments.get(2).equals("favorited-courses") ? "favorite_time" : "archive_time";
            return progress.mark(userId, size == 4 ? segments.get(3) : parse(readBody(exchange)).get("course_id"), field, size == 3);
        }
        if (size == 3 && segments.get(2).equals("cart-abandonments") && method.equals("POST")) {
            return progress.log(userId, "cart_abandonments", StandInState.MAPPER.valueToTree(parse(readBody(exchange))));
        }
        if (size == 3 && segments.get(2).equals("enrolled-paths") && method.equals("GET")) {
            return learningPaths.paths(userId, null, null, true, page);
        }
        if (size == 3 && segments.get(2).equals("reports") && method.equals("POST")) {
            return content.report(userId, readJson(exchange));
        }
        if (size == 3 && segments.get(2).equals("enrollments") && method.equals("POST")) {
            return learningPaths.enrollCourse(userId, readJson(exchange));
        }
        if (segments.get(2).equals("subscribed-courses-collections")) {
            if (size == 3 && method.equals("GET")) {
                return content.collections(userId, null, page);
            }
            if (size == 3 && method.equals("POST")) {
                return content.saveCollection(userId, null, readJson(exchange));
            }
            if (size >= 4 && isNumber(segments.get(3))) {
                long collectionId = Long.parseLong(segments.get(3));
                if (size == 4 && method.equals("PATCH")) {
                    return content.saveCollection(userId, collectionId, readJson(exchange));
                }
                if (size == 4 && method.equals("DELETE")) {
                    return content.deleteCollection(userId, collectionId);
                }
                if (size == 5 && segments.get(4).equals("courses") && method.equals("POST")) {
                    return content.addToCollection(userId, collectionId, readJson(exchange));
                }
                if (size == 6 && segments.get(4).equals("courses") && isNumber(segments.get(5)) && method.equals("DELETE")) {
                    return content.removeFromCollection(userId, collectionId, Long.parseLong(segments.get(5)));
                }
            }
        }
        return StandInState.error(404, "Not found.");
    }

    private static boolean isNumber(String text) {
        return text.matches("\\d+");
    }

    /** The token of an "Authorization: Bearer ..." header; the app may send a Basic one alongside. */
    private static String bearerToken(HttpExchange exchange) {
        List<String> values = exchange.getRequestHeaders().get("Authorization");
        if (values != null) {
            for (String value : values) {
                for (String part : value.split(",")) {
                    String trimmed = part.trim();
                    if (trimmed.regionMatches(true, 0, "Bearer ", 0, 7)) {
                        return trimmed.substring(7).trim();
                    }
                }
            }
        }
        return null;
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    /** A JSON request body; an empty body reads as an empty object. */
    private static JsonNode readJson(HttpExchange exchange) throws IOException {
        String body = readBody(exchange);
        return body.isBlank() ? StandInState.MAPPER.createObjectNode() : StandInState.MAPPER.readTree(body);
    }

    /** Parses "a=1&b=2" (a query string or a form body); the first value of a repeated name wins. */
    private static Map<String, String> parse(String encoded) {
        Map<String, String> values = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            values.putIfAbsent(name, value);
        }
        return values;
    }

}

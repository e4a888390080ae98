// Stand-in for the app's organisation backend data: the in-memory state (organisations, users, sessions, categories,
// courses with curriculum, enrollments, reminder e-mails) loaded from seed.json, and the answers computed from it.
package com.veltaren.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class StandInState {
    static final ObjectMapper MAPPER = new ObjectMapper();

    /** Where the seed lies in the source tree, for when the build does not copy it to the class path. */
    private static final String SEED_SOURCE_PATH = "stubs/com/veltaren/standin/seed.json";

    /** An answer: an HTTP status and its JSON body (null for no body). */
    static final class Answer {
        final int status;
        final JsonNode body;

        Answer(int status, JsonNode body) {
            this.status = status;
            this.body = body;
        }
    }

    final ObjectNode seed;
    private final Map<String, Long> sessions = new HashMap<>();

    private StandInState(ObjectNode seed) {
        this.seed = seed;
    }

    static StandInState load() throws IOException {
        try (InputStream in = StandInState.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                return new StandInState((ObjectNode) MAPPER.readTree(in));
            }
        }
        Path path = Paths.get(SEED_SOURCE_PATH);
        if (!Files.exists(path)) {
            throw new IOException("seed.json is neither on the class path nor at " + path.toAbsolutePath());
        }
        return new StandInState((ObjectNode) MAPPER.readTree(path.toFile()));
    }

    /** A new id for something the app creates (notes, discussions, reminders, ...), counting up from the seed's next_id. */
    synchronized long nextId() {
        long id = seed.path("next_id").asLong(90000);
        seed.put("next_id", id + 1);
        return id;
    }

    static Answer error(int status, String detail) {
        ObjectNode body = MAPPER.createObjectNode();
        body.put("detail", detail);
        return new Answer(status, body);
    }

    // --- organisations ---

    ObjectNode organization(long id) {
        for (JsonNode org : seed.withArray("organizations")) {
            if (org.path("id").asLong() == id) {
                return (ObjectNode) org;
            }
        }
        return null;
    }

    /**
     * organizations?identifier=: the organisations whose identifier matches, each with a domain of
     * its own on this server ("<identifier>." + ownHost, ownHost being "localhost:<port>").
     */
    synchronized Answer organizations(String identifier, String ownHost, Page page) {
        List<JsonNode> matches = new ArrayList<>();
        for (JsonNode org : seed.withArray("organizations")) {
            if (identifier == null || identifier.equalsIgnoreCase(org.path("identifier").asText())) {
                ObjectNode copy = org.deepCopy();
                copy.put("domain", org.path("identifier").asText() + "." + ownHost);
                matches.add(copy);
            }
        }
        return new Answer(200, page.of(matches));
    }

    /** The signed-in user's own organisation, or the refusal the app's code checks for. */
    Answer checkOrganization(Long userId, long organizationId) {
        if (userId == null) {
            return error(403, "Authentication credentials were not provided.");
        }
        if (organization(organizationId) == null) {
            return error(404, "Not found.");
        }
        if (user(userId).path("organization_id").asLong() != organizationId) {
            return error(403, "You do not have permission to perform this action.");
        }
        return null;
    }

    synchronized Answer brandSettings(Long userId, long organizationId) {
        Answer refused = checkOrganization(userId, organizationId);
        if (refused != null) {
            return refused;
        }
        JsonNode settings = seed.path("brand_settings").path(String.valueOf(organizationId));
        return settings.isMissingNode() ? error(404, "Not found.") : new Answer(200, settings.deepCopy());
    }

    synchronized Answer categories(Long userId, long organizationId, Page page) {
        Answer refused = checkOrganization(userId, organizationId);
        if (refused != null) {
            return refused;
        }
        List<JsonNode> results = new ArrayList<>();
        for (JsonNode category : seed.withArray("categories")) {
            if (category.path("organization_id").asLong() == organizationId) {
                results.add(category.path("category").deepCopy());
            }
        }
        return new Answer(200, page.of(results));
    }

    /** organizations/{id}/categories/{id}/courses: the organisation's courses in that category, paged. */
    synchronized Answer categoryCourses(Long userId, long organizationId, long categoryId, Page page) {
        Answer refused = checkOrganization(userId, organizationId);
        if (refused != null) {
            return refused;
        }
        ObjectNode user = user(userId);
        List<JsonNode> results = new ArrayList<>();
        for (JsonNode record : seed.withArray("courses")) {
            if (record.path("category_id").asLong() == categoryId && visibleTo((ObjectNode) record, user)) {
                results.add(courseJson((ObjectNode) record, user));
            }
        }
        ObjectNode body = page.of(results);
        body.putArray("aggregations");
        return new Answer(200, body);
    }

    // --- users and sessions ---

    ObjectNode user(long userId) {
        for (JsonNode user : seed.withArray("users")) {
            if (user.path("profile").path("id").asLong() == userId) {
                return (ObjectNode) user;
            }
        }
        return null;
    }

    synchronized Long userForToken(String token) {
        return token == null ? null : sessions.get(token);
    }

    private ObjectNode profile(ObjectNode user) {
        ObjectNode profile = user.path("profile").deepCopy();
        profile.put("num_subscribed_courses", user.withArray("enrollments").size());
        return profile;
    }

    /** The login POST: the user whose e-mail and password match gets a new session token; anything else is a 400. */
    synchronized Answer login(String email, String password) {
        if (email == null || password == null) {
            return error(400, "E-mail and password are required.");
        }
        for (JsonNode node : seed.withArray("users")) {
            ObjectNode user = (ObjectNode) node;
            if (email.equalsIgnoreCase(user.path("profile").path("email").asText())
                    && password.equals(user.path("password").asText())) {
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, user.path("profile").path("id").asLong());
                ObjectNode body = profile(user);
                body.put("access_token", token);
                return new Answer(200, body);
            }
        }
        return error(400, "The e-mail address or password is incorrect.");
    }

    /** Signs in the first user of an organisation with single sign-on, as its identity provider would; null without one. */
    synchronized String ssoLogin(String identifier) {
        for (JsonNode org : seed.withArray("organizations")) {
            if (org.path("identifier").asText().equalsIgnoreCase(identifier) && org.path("is_sso_enabled").asBoolean()) {
                for (JsonNode user : seed.withArray("users")) {
                    if (user.path("organization_id").asLong() == org.path("id").asLong()) {
                        String token = UUID.randomUUID().toString().replace("-", "");
                        sessions.put(token, user.path("profile").path("id").asLong());
                        return token;
                    }
                }
            }
        }
        return null;
    }

    synchronized Answer logout(String token) {
        if (token == null || sessions.remove(token) == null) {
            return error(403, "Authentication credentials were not provided.");
        }
        return new Answer(204, null);
    }

    synchronized Answer me(Long userId) {
        if (userId == null) {
            return error(403, "Authentication credentials were not provided.");
        }
        return new Answer(200, profile(user(userId)));
    }

    synchronized Answer reminderEmail(String email, String type) {
        if (email == null || email.isEmpty() || type == null || type.isEmpty()) {
            return error(400, "E-mail and type are required.");
        }
        ObjectNode reminder = MAPPER.createObjectNode();
        reminder.put("email", email);
        reminder.put("type", type);
        reminder.put("created", now());
        seed.withArray("reminder_emails").add(reminder);
        return new Answer(201, reminder.deepCopy());
    }

    // --- event collector and mobile variables ---

    private final List<JsonNode> events = new ArrayList<>();

    /** The collector: a JSON array of events is kept in arrival order; anything else is refused. The app counts an empty answer as success. */
    synchronized Answer collect(String body, String clientVersion) {
        JsonNode batch;
        try {
            batch = MAPPER.readTree(body);
        } catch (IOException e) {
            return error(400, "The body is not JSON.");
        }
        if (batch == null || !batch.isArray() || clientVersion == null) {
            return error(400, "Expected a JSON array of events and an X-Client-Version header.");
        }
        for (JsonNode event : batch) {
            if (!event.isObject()) {
                return error(400, "Each event must be a JSON object.");
            }
        }
        batch.forEach(events::add);
        return new Answer(200, null);
    }

    synchronized List<JsonNode> events() {
        return new ArrayList<>(events);
    }

    /**
     * mobile-variables/overrides: the seeded overrides whose conditions (app codes, user ids, countries, lowest build
     * number) the request meets, as one object of variable name to value; a later override wins.
     */
    synchronized Answer variableOverrides(String app, String userId, String countryId, String buildNumber) {
        if (app == null || buildNumber == null || !buildNumber.matches("\\d+")) {
            return error(400, "app and build_number are required.");
        }
        ObjectNode values = MAPPER.createObjectNode();
        for (JsonNode override : seed.withArray("mobile_variable_overrides")) {
            if (!matchesAny(override.path("apps"), app)
                    || Integer.parseInt(buildNumber) < override.path("min_build_number").asInt(0)
                    || !matchesAny(override.path("user_ids"), userId)
                    || !matchesAny(override.path("countries"), countryId)) {
                continue;
            }
            values.set(override.path("variable").asText(), override.path("value").deepCopy());
        }
        return new Answer(200, values);
    }

    /** True when the list is absent or empty (no condition) or holds the value. */
    private static boolean matchesAny(JsonNode list, String value) {
        if (!list.isArray() || list.size() == 0) {
            return true;
        }
        for (JsonNode item : list) {
            if (item.asText().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    // --- shopping cart and prices ---

    private static final String[] CART_BUCKETS = {"cart", "saved_for_later", "wishlist"};

    /** A seeded course price as the app's PriceDetail reads it. */
    private static ObjectNode priceDetail(double amount, String currency) {
        ObjectNode detail = MAPPER.createObjectNode();
        detail.put("amount", amount);
        detail.put("currency", currency);
        String symbol = currency.equals("USD") ? "$" : currency.equals("EUR") ? "\u20ac" : currency + " ";
        detail.put("price_string", symbol + String.format(java.util.Locale.ROOT, "%.2f", amount));
        detail.put("currency_symbol", symbol.trim());
        return detail;
    }

    /** The pricing result of one course: list and current price, discount, and whether an in-app product sells it. */
    private ObjectNode pricing(ObjectNode record) {
        JsonNode price = record.path("price");
        double list = price.path("list_price").asDouble();
        double current = price.path("price").asDouble(list);
        String currency = price.path("currency").asText("USD");
        ObjectNode pricing = MAPPER.createObjectNode();
        boolean inApp = price.hasNonNull("google_in_app_product_id");
        pricing.put("is_available_on_google_app", inApp);
        pricing.put("google_mobile_eligibility", inApp ? "eligible" : "no_in_app_product");
        pricing.put("discount_percent", list <= 0 ? 0 : (int) Math.round(100 * (1 - current / list)));
        pricing.put("price_serve_tracking_id", "pst-" + record.path("course").path("id").asText() + "-" + (int) Math.round(current * 100));
        pricing.set("price", priceDetail(current, currency));
        pricing.set("list_price", priceDetail(list, currency));
        pricing.set("discount_price", current < list ? priceDetail(current, currency) : null);
        pricing.set("price_detail", priceDetail(list, currency));
        pricing.set("google_in_app_product_id", price.path("google_in_app_product_id"));
        pricing.set("google_list_price_in_app_product_id", price.path("google_list_price_in_app_product_id"));
        return pricing;
    }

    /** pricing?course_ids=1,2: the prices of the listed courses the user can see, keyed by course id. */
    synchronized Answer prices(Long userId, String courseIds) {
        if (userId == null) {
            return error(403, "Authentication credentials were not provided.");
        }
        if (courseIds == null || courseIds.isEmpty()) {
            return error(400, "course_ids is required.");
        }
        ObjectNode courses = MAPPER.createObjectNode();
        for (String id : courseIds.split(",")) {
            ObjectNode record = courseRecord(id.trim());
            if (record != null && visibleTo(record, user(userId)) && record.has("price")) {
                courses.set(record.path("course").path("id").asText(), pricing(record));
            }
        }
        ObjectNode body = MAPPER.createObjectNode();
        body.set("courses", courses);
        return new Answer(200, body);
    }

    private ObjectNode cartOf(ObjectNode user) {
        ObjectNode cart = user.has("shopping_cart") ? (ObjectNode) user.get("shopping_cart") : user.putObject("shopping_cart");
        for (String bucket : CART_BUCKETS) {
            cart.withArray(bucket);
        }
        cart.withArray("discount_attempts");
        return cart;
    }

    /** The shopping session: each bucket's courses with their prices, and the discount codes tried. */
    private ObjectNode session(ObjectNode user) {
        ObjectNode cart = cartOf(user);
        ObjectNode session = MAPPER.createObjectNode();
        for (String bucket : CART_BUCKETS) {
            ArrayNode items = session.putArray(bucket);
            for (JsonNode courseId : cart.withArray(bucket)) {
                ObjectNode record = courseRecord(courseId.asText());
                if (record == null) {
                    continue;
                }
                ObjectNode item = items.addObject();
                item.put("id", courseId.asLong());
                item.set("buyable", courseJson(record, user));
                item.put("sort_order", items.size() - 1);
                if (record.has("price")) {
                    ObjectNode pricing = pricing(record);
                    item.set("mobile_price_detail", pricing.path("list_price"));
                    item.set("google_in_app_price_detail", pricing.path("price"));
                    item.set("google_in_app_product_id", pricing.path("google_in_app_product_id"));
                    item.set("google_list_price_in_app_product_id", pricing.path("google_list_price_in_app_product_id"));
                    item.putObject("current_discount").set("price_serve_tracking_id", pricing.path("price_serve_tracking_id"));
                    ((ObjectNode) item.get("buyable")).putObject("discount").set("price_serve_tracking_id", pricing.path("price_serve_tracking_id"));
                }
            }
        }
        session.set("discount_attempts", cart.withArray("discount_attempts").deepCopy());
        return session;
    }

    synchronized Answer cart(Long userId) {
        if (userId == null) {
            return error(403, "Authentication credentials were not provided.");
        }
        return new Answer(200, session(user(userId)));
    }

    private static boolean isBucket(String type) {
        return java.util.Arrays.asList(CART_BUCKETS).contains(type);
    }

    /** Puts the posted buyables (courses the user can see and is not enrolled in) in one bucket, taking them out of the others. */
    synchronized Answer addToCart(Long userId, String type, JsonNode body) {
        if (userId == null) {
            return error(403, "Authentication credentials were not provided.");
        }
        if (!isBucket(type)) {
            return error(404, "Not found.");
        }
        ObjectNode user = user(userId);
        JsonNode buyables = body == null ? null : body.get("buyables");
        if (buyables == null || !buyables.isArray() || buyables.size() == 0) {
            return error(400, "buyables is required.");
        }
        for (JsonNode buyable : buyables) {
            ObjectNode record = courseRecord(buyable.path("id").asText());
            if (!buyable.path("buyable_object_type").asText("course").equals("course") || record == null || !visibleTo(record, user)) {
                return error(400, "Unknown buyable " + buyable.path("id").asText());
            }
            if (enrollment(user, buyable.path("id").asLong()) != null) {
                return error(400, "You are already enrolled in " + record.path("course").path("title").asText());
            }
        }
        ObjectNode cart = cartOf(user);
        for (JsonNode buyable : buyables) {
            long id = buyable.path("id").asLong();
            for (String bucket : CART_BUCKETS) {
                removeId(cart.withArray(bucket), id);
            }
            cart.withArray(type).add(id);
        }
        return new Answer(200, session(user));
    }

    private static boolean removeId(ArrayNode ids, long id) {
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i).asLong() == id) {
                ids.remove(i);
                return true;
            }
        }
        return false;
    }

    synchronized Answer removeFromCart(Long userId, String type, String boId, String boType) {
        if (userId == null) {
            return error(403, "Authentication credentials were not provided.");
        }
        if (!isBucket(type) || boId == null || !boId.matches("\\d+") || (boType != null && !boType.equals("course"))) {
            return error(404, "Not found.");
        }
        ObjectNode user = user(userId);
        if (!removeId(cartOf(user).withArray(type), Long.parseLong(boId))) {
            return error(404, "Not found.");
        }
        return new Answer(200, session(user));
    }

    synchronized Answer removeDiscountCodes(Long userId, String codes) {
        if (userId == null) {
            return error(403, "Authentication credentials were not provided.");
        }
        List<String> removed = codes == null ? List.of() : java.util.Arrays.asList(codes.split(","));
        ArrayNode attempts = cartOf(user(userId)).withArray("discount_attempts");
        for (int i = attempts.size() - 1; i >= 0; i--) {
            if (removed.contains(attempts.get(i).path("code").asText())) {
                attempts.remove(i);
            }
        }
        return new Answer(204, null);
    }

    // --- courses, enrollments and curriculum ---

    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    ObjectNode courseRecord(String idOrSlug) {
        for (JsonNode record : seed.withArray("courses")) {
            JsonNode course = record.path("course");
            if (course.path("id").asText().equals(idOrSlug) || course.path("published_title").asText().equals(idOrSlug)) {
                return (ObjectNode) record;
            }
        }
        return null;
    }

    boolean visibleTo(ObjectNode record, ObjectNode user) {
        long organizationId = user.path("organization_id").asLong();
        for (JsonNode id : record.withArray("organization_ids")) {
            if (id.asLong() == organizationId) {
                return true;
            }
        }
        return false;
    }

    ObjectNode enrollment(ObjectNode user, long courseId) {
        for (JsonNode enrollment : user.withArray("enrollments")) {
            if (enrollment.path("course_id").asLong() == courseId) {
                return (ObjectNode) enrollment;
            }
        }
        return null;
    }

    /** A course as the app's course model reads it, with the user's enrollment folded in. */
    ObjectNode courseJson(ObjectNode record, ObjectNode user) {
        ObjectNode course = record.path("course").deepCopy();
        course.put("_class", "course");
        ArrayNode instructors = course.putArray("visible_instructors");
        for (JsonNode instructorId : record.withArray("instructor_ids")) {
            for (JsonNode instructor : seed.withArray("instructors")) {
                if (instructor.path("id").asLong() == instructorId.asLong()) {
                    ObjectNode copy = instructor.deepCopy();
                    copy.put("_class", "user");
                    copy.put("url", "/user/" + instructor.path("title").asText().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-") + "/");
                    instructors.add(copy);
                }
            }
        }
        ObjectNode enrollment = enrollment(user, course.path("id").asLong());
        course.put("is_user_subscribed", enrollment != null);
        if (enrollment != null) {
            course.set("enrollment_time", enrollment.path("enrollment_time"));
            course.set("last_accessed_time", enrollment.path("last_accessed_time"));
            course.set("completion_ratio", enrollment.path("completion_ratio"));
            course.set("favorite_time", enrollment.path("favorite_time"));
            course.set("archive_time", enrollment.path("archive_time"));
        }
        return course;
    }

    synchronized Answer course(Long userId, String idOrSlug) {
        if (userId == null) {
            return error(403, "Authentication credentials were not provided.");
        }
        ObjectNode user = user(userId);
        ObjectNode record = courseRecord(idOrSlug);
        if (record == null || !visibleTo(record, user)) {
            return error(404, "Not found.");
        }
        return new Answer(200, courseJson(record, user));
    }

    synchronized Answer subscribedCourses(Long userId, String ordering, Page page) {
        if (userId == null) {
            return error(403, "Authentication credentials were not provided.");
        }
        ObjectNode user = user(userId);
        List<ObjectNode> courses = new ArrayList<>();
        for (JsonNode enrollment : user.withArray("enrollments")) {
            ObjectNode record = courseRecord(enrollment.path("course_id").asText());
            if (record != null) {
                courses.add(courseJson(record, user));
            }
        }
        courses.sort(ordering(ordering));
        return new Answer(200, page.of(new ArrayList<>(courses)));
    }

    /**
     * users/me/subscription-course-enrollments: the user's enrollments had through a consumer subscription, that is all
     * of them while the user holds a consumer-subscription licence (an organisation's enterprise licence is not one),
     * marked in_user_subscription, ordered and paged as subscribed-courses.
     */
    synchronized Answer subscriptionCourseEnrollments(Long userId, String ordering, Page page) {
        if (userId == null) {
            return error(403, "Authentication credentials were not provided.");
        }
        ObjectNode user = user(userId);
        boolean subscribed = false;
        for (JsonNode license : user.withArray("licenses")) {
            subscribed |= license.path("type").asText().equals("CONSUMERSUBSCRIPTION") && license.path("status").asText().equals("ASSIGNED");
        }
        List<ObjectNode> courses = new ArrayList<>();
        for (JsonNode enrollment : subscribed ? user.withArray("enrollments") : MAPPER.createArrayNode()) {
            ObjectNode record = courseRecord(enrollment.path("course_id").asText());
            if (record != null) {
                ObjectNode course = courseJson(record, user);
                course.put("is_in_user_subscription", true);
                courses.add(course);
            }
        }
        courses.sort(ordering(ordering));
        return new Answer(200, page.of(new ArrayList<>(courses)));
    }

    /** ordering=-last_accessed,-enrolled,title: each key in turn, "-" for descending, empty values last. */
    static Comparator<ObjectNode> ordering(String ordering) {
        Comparator<ObjectNode> comparator = (a, b) -> 0;
        if (ordering == null || ordering.isEmpty()) {
            return comparator;
        }
        for (String key : ordering.split(",")) {
            boolean descending = key.startsWith("-");
            String name = descending ? key.substring(1) : key;
            String field;
            switch (name) {
                case "last_accessed": field = "last_accessed_time"; break;
                case "enrolled": field = "enrollment_time"; break;
                default: field = name;
            }
            Comparator<ObjectNode> byField = (a, b) -> {
                JsonNode x = a.path(field);
                JsonNode y = b.path(field);
                boolean xEmpty = x.isMissingNode() || x.isNull();
                boolean yEmpty = y.isMissingNode() || y.isNull();
                if (xEmpty || yEmpty) {
                    return Boolean.compare(xEmpty, yEmpty);
                }
                int order = x.isNumber() && y.isNumber()
                        ? Double.compare(x.asDouble(), y.asDouble())
                        : x.asText().compareTo(y.asText());
                return descending ? -order : order;
            };
            comparator = comparator.thenComparing(byField);
        }
        return comparator;
    }

    synchronized Answer subscribedCourse(Long userId, long courseId) {
        if (userId == null) {
            return error(403, "Authentication credentials were not provided.");
        }
        ObjectNode user = user(userId);
        ObjectNode record = courseRecord(String.valueOf(courseId));
        if (record == null || enrollment(user, courseId) == null) {
            return error(404, "Not found.");
        }
        return new Answer(200, courseJson(record, user));
    }

    /** Enrolls the user in a course of their organisation; later reads of subscribed courses include it. */
    synchronized Answer subscribe(Long userId, String courseId) {
        if (userId == null) {
            return error(403, "Authentication credentials were not provided.");
        }
        if (courseId == null || !courseId.matches("\\d+")) {
            return error(400, "course_id is required.");
        }
        ObjectNode user = user(userId);
        ObjectNode record = courseRecord(courseId);
        if (record == null || !visibleTo(record, user)) {
            return error(404, "Not found.");
        }
        if (record.path("enrollment_closed").asBoolean()) {
            return error(403, "This course is closed to new enrollments.");
        }
        int status = 200;
        if (enrollment(user, Long.parseLong(courseId)) == null) {
            ObjectNode enrollment = user.withArray("enrollments").addObject();
            enrollment.put("course_id", Long.parseLong(courseId));
            enrollment.put("enrollment_time", now());
            enrollment.putNull("last_accessed_time");
            enrollment.put("completion_ratio", 0);
            status = 201;
        }
        return new Answer(status, courseJson(record, user));
    }

    synchronized Answer unsubscribe(Long userId, long courseId) {
        if (userId == null) {
            return error(403, "Authentication credentials were not provided.");
        }
        ArrayNode enrollments = user(userId).withArray("enrollments");
        for (int i = 0; i < enrollments.size(); i++) {
            if (enrollments.get(i).path("course_id").asLong() == courseId) {
                enrollments.remove(i);
                return new Answer(204, null);
            }
        }
        return error(404, "Not found.");
    }

    /** Curriculum items in course order; the subscriber list is only for enrolled users. */
    synchronized Answer curriculum(Long userId, String courseId, boolean subscriberOnly, Page page) {
        if (userId == null) {
            return error(403, "Authentication credentials were not provided.");
        }
        ObjectNode user = user(userId);
        ObjectNode record = courseRecord(courseId);
        if (record == null || !visibleTo(record, user)) {
            return error(404, "Not found.");
        }
        long id = record.path("course").path("id").asLong();
        if (subscriberOnly && enrollment(user, id) == null) {
            return error(403, "You do not have permission to perform this action.");
        }
        ObjectNode enrollment = enrollment(user, id);
        List<JsonNode> items = new ArrayList<>();
        for (JsonNode item : record.withArray("curriculum")) {
            ObjectNode copy = item.deepCopy();
            JsonNode progress = enrollment == null ? null : enrollment.path("lecture_progress").get(item.path("id").asText());
            if (progress != null && "lecture".equals(item.path("_class").asText())) {
                copy.setAll((ObjectNode) progress);
            }
            items.add(copy);
        }
        return new Answer(200, page.of(items));
    }

    /**
     * course-portions/{id}/curriculum/: the subscriber curriculum of the portion's course cut to the items the portion
     * selects (and the chapters that hold them), for a user enrolled in that course.
     */
    synchronized Answer coursePortionCurriculum(Long userId, long portionId, Page page) {
        if (userId == null) {
            return error(403, "Authentication credentials were not provided.");
        }
        JsonNode portion = null;
        for (JsonNode candidate : seed.withArray("course_portions")) {
            if (candidate.path("id").asLong() == portionId) {
                portion = candidate;
            }
        }
        if (portion == null) {
            return error(404, "Not found.");
        }
        Answer whole = curriculum(userId, portion.path("course_id").asText(), true, new Page("", Map.of("page_size", "9999")));
        if (whole.status != 200) {
            return whole;
        }
        List<JsonNode> items = new ArrayList<>();
        JsonNode chapter = null;
        for (JsonNode item : whole.body.path("results")) {
            if (item.path("_class").asText().equals("chapter")) {
                chapter = item;
                continue;
            }
            for (JsonNode selected : portion.path("items")) {
                if (selected.path("_class").asText().equals(item.path("_class").asText()) && selected.path("id").asLong() == item.path("id").asLong()) {
                    if (chapter != null) {
                        items.add(chapter);
                        chapter = null;
                    }
                    items.add(item);
                }
            }
        }
        return new Answer(200, page.of(items));
    }

    // --- lecture views and progress, last access, device events and course visits ---

    private final List<JsonNode> deviceEvents = new ArrayList<>();

    /** The user's progress record of a lecture of an enrolled course (made on first use), or null when either is unknown. */
    private ObjectNode lectureProgress(ObjectNode user, long courseId, long lectureId) {
        return itemProgress(user, courseId, "lecture", lectureId);
    }

    /** The same for a curriculum item of the given class (lecture or quiz). */
    private ObjectNode itemProgress(ObjectNode user, long courseId, String itemClass, long lectureId) {
        ObjectNode enrollment = enrollment(user, courseId);
        ObjectNode record = courseRecord(String.valueOf(courseId));
        if (enrollment == null || record == null) {
            return null;
        }
        for (JsonNode item : record.withArray("curriculum")) {
            if (itemClass.equals(item.path("_class").asText()) && item.path("id").asLong() == lectureId) {
                ObjectNode all = enrollment.has("lecture_progress")
                        ? (ObjectNode) enrollment.get("lecture_progress") : enrollment.putObject("lecture_progress");
                String key = String.valueOf(lectureId);
                return all.has(key) ? (ObjectNode) all.get(key) : all.putObject(key);
            }
        }
        return null;
    }

    /** Marks a lecture started (ProgressStatus 1) unless it is already complete (2). */
    private static void markStarted(ObjectNode progress) {
        if (progress.path("progress_status").asInt(0) < 1) {
            progress.put("progress_status", 1);
        }
    }

    /** view-logs: the lecture counts as started in the subscriber curriculum from now on. */
    synchronized Answer viewLog(Long userId, long courseId, long lectureId) {
        if (userId == null) {
            return error(403, "Authentication credentials were not provided.");
        }
        ObjectNode progress = lectureProgress(user(userId), courseId, lectureId);
        if (progress == null) {
            return error(404, "Not found.");
        }
        markStarted(progress);
        return new Answer(201, null);
    }

    /** progress-logs: a JSON array of positions; the last one becomes the lecture's last watched second. */
    synchronized Answer progressLog(Long userId, long courseId, long lectureId, JsonNode uploads) {
        if (userId == null) {
            return error(403, "Authentication credentials were not provided.");
        }
        if (!uploads.isArray() || uploads.size() == 0) {
            return error(400, "Expected a non-empty JSON array of progress entries.");
        }
        ObjectNode progress = lectureProgress(user(userId), courseId, lectureId);
        if (progress == null) {
            return error(404, "Not found.");
        }
        for (JsonNode upload : uploads) {
            if (!upload.path("position").canConvertToInt()) {
                return error(400, "Each progress entry needs a position.");
            }
        }
        progress.put("last_watched_second", uploads.get(uploads.size() - 1).path("position").asInt());
        progress.put("last_watched_timestamp", Instant.now().toEpochMilli());
        markStarted(progress);
        return new Answer(201, null);
    }

    /** subscribed-courses/{id}/quizzes/{id}: the quiz with the user's progress status (absent until there is one). */
    synchronized Answer quizProgress(Long userId, long courseId, long quizId) {
        if (userId == null) {
            return error(403, "Authentication credentials were not provided.");
        }
        ObjectNode progress = itemProgress(user(userId), courseId, "quiz", quizId);
        if (progress == null) {
            return error(404, "Not found.");
        }
        ObjectNode quiz = MAPPER.createObjectNode();
        quiz.put("_class", "quiz");
        quiz.put("id", quizId);
        quiz.setAll(progress);
        return new Answer(200, quiz);
    }

    /** PATCH subscribed-courses/{id} with {"last_accessed": time}: later lists ordered by last access follow it. */
    synchronized Answer updateLastAccessed(Long userId, long courseId, JsonNode body) {
        if (userId == null) {
            return error(403, "Authentication credentials were not provided.");
        }
        ObjectNode user = user(userId);
        ObjectNode enrollment = enrollment(user, courseId);
        if (enrollment == null) {
            return error(404, "Not found.");
        }
        if (body.has("last_accessed")) {
            Instant time;
            try {
                time = java.time.OffsetDateTime.parse(body.path("last_accessed").asText(),
                        java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[XXX][XX]")).toInstant();
            } catch (java.time.format.DateTimeParseException e) {
                return error(400, "last_accessed is not a date and time.");
            }
            enrollment.put("last_accessed_time", time.toString());
        }
        return new Answer(200, courseJson(courseRecord(String.valueOf(courseId)), user));
    }

    /** mobile-devices: a device event (a JSON object with its event_id) is kept, with who sent it. */
    synchronized Answer deviceEvent(Long userId, JsonNode event) {
        if (!event.isObject() || !event.hasNonNull("event_id")) {
            return error(400, "Expected a JSON object with an event_id.");
        }
        ObjectNode kept = event.deepCopy();
        if (userId != null) {
            kept.put("user_id", userId);
        }
        deviceEvents.add(kept);
        return new Answer(201, null);
    }

    synchronized List<JsonNode> deviceEvents() {
        return new ArrayList<>(deviceEvents);
    }

    /** course-visit-logs: {"course": id, "source": ...} is added to the user's visits (most recent last). */
    synchronized Answer courseVisit(Long userId, JsonNode visit) {
        if (userId == null) {
            return error(403, "Authentication credentials were not provided.");
        }
        if (!visit.path("course").canConvertToLong() || courseRecord(visit.path("course").asText()) == null) {
            return error(400, "course must name a course.");
        }
        ObjectNode kept = user(userId).withArray("course_visits").addObject();
        kept.put("course", visit.path("course").asLong());
        kept.set("source", visit.path("source"));
        kept.put("time", now());
        return new Answer(201, null);
    }

    synchronized List<JsonNode> courseVisits(long userId) {
        List<JsonNode> visits = new ArrayList<>();
        user(userId).withArray("course_visits").forEach(visits::add);
        return visits;
    }

    private final List<JsonNode> funnelLogs = new ArrayList<>();

    /** funnel-logs: a funnel step (a JSON object with its type) is kept, with who sent it (it may come before sign-in). */
    synchronized Answer funnelLog(Long userId, JsonNode log) {
        if (!log.isObject() || !log.hasNonNull("type")) {
            return error(400, "Expected a JSON object with a type.");
        }
        ObjectNode kept = log.deepCopy();
        if (userId != null) {
            kept.put("user_id", userId);
        }
        funnelLogs.add(kept);
        return new Answer(201, null);
    }

    synchronized List<JsonNode> funnelLogs() {
        return new ArrayList<>(funnelLogs);
    }

    /** push-settings: each posted setting (name to boolean) replaces the user's stored value. */
    synchronized Answer pushSettings(Long userId, JsonNode settings) {
        if (userId == null) {
            return error(403, "Authentication credentials were not provided.");
        }
        if (!settings.isObject()) {
            return error(400, "Expected a JSON object of settings.");
        }
        ObjectNode stored = user(userId).with("push_settings");
        settings.fields().forEachRemaining(field -> stored.set(field.getKey(), field.getValue()));
        return new Answer(200, stored.deepCopy());
    }

    synchronized JsonNode pushSettings(long userId) {
        return user(userId).with("push_settings").deepCopy();
    }
}

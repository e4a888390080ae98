package com.veltaren.standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import javax.net.ssl.HttpsURLConnection;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Sign-in rests on the backend refusing a wrong password and on a posted change being seen by the next read. */
public class StandInServerTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private HttpsURLConnection open(String method, String path, String token) throws Exception {
        HttpsURLConnection connection = (HttpsURLConnection) new URL(server.url() + "/api-2.0/" + path).openConnection();
        connection.setSSLSocketFactory(server.sslContext().getSocketFactory());
        connection.setRequestMethod(method);
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        return connection;
    }

    private HttpsURLConnection post(String path, String form, String token) throws Exception {
        HttpsURLConnection connection = open("POST", path, token);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return connection;
    }

    private HttpsURLConnection postJson(String url, String json, String token) throws Exception {
        HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
        connection.setSSLSocketFactory(server.sslContext().getSocketFactory());
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("X-Client-Version", "1.0");
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return connection;
    }

    private String signIn(String email, String password) throws Exception {
        return json(post("auth/udemy-auth/login/2.0/", "email=" + email.replace("@", "%40") + "&password=" + password, null))
                .path("access_token").asText();
    }

    private JsonNode graphql(String token, String operationName, String query, String variables) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        String body = mapper.createObjectNode().put("operationName", operationName).put("query", query)
                .set("variables", mapper.readTree(variables)).toString();
        return json(postJson(server.url() + "/api/2024-01/graphql/", body, token));
    }

    private static JsonNode json(HttpsURLConnection connection) throws Exception {
        try (InputStream in = connection.getInputStream()) {
            return new ObjectMapper().readTree(in);
        }
    }

    @Test
    public void wrongPasswordIsRefusedAndAnEnrollmentIsSeenByTheNextRead() throws Exception {
        String login = "auth/udemy-auth/login/2.0/";
        assertEquals(400, post(login, "email=ben%40northwind.test&password=wrong", null).getResponseCode());

        HttpsURLConnection signIn = post(login, "email=ben%40northwind.test&password=blue-heron-7", null);
        assertEquals(200, signIn.getResponseCode());
        String token = json(signIn).path("access_token").asText();
        assertTrue(!token.isEmpty());

        String courses = "users/me/subscribed-courses?ordering=-last_accessed,-enrolled&page=1&page_size=50";
        assertEquals(0, json(open("GET", courses, token)).path("count").asInt());
        assertEquals(201, post("users/me/subscribed-courses/", "course_id=302", token).getResponseCode());
        JsonNode after = json(open("GET", courses, token));
        assertEquals(1, after.path("count").asInt());
        assertEquals(302, after.path("results").get(0).path("id").asLong());
    }

    @Test
    public void aCreatedLearningReminderIsListedAndAnUnknownOperationIsAnError() throws Exception {
        String token = signIn("ben@northwind.test", "blue-heron-7");
        String list = "query learningReminders { learningReminders { page pageCount items { id title learningProduct { __typename id "
                + "... on Course { title } } reminderMethod } } }";
        assertEquals(0, graphql(token, "learningReminders", list, "{}").path("data").path("learningReminders").path("items").size());

        JsonNode created = graphql(token, "learningReminderCreate",
                "mutation learningReminderCreate($learningReminder: LearningReminderInput!) { learningReminderCreate("
                        + "learningReminder: $learningReminder) { learningReminder { id title } } }",
                "{\"learningReminder\": {\"title\": \"Meetings\", \"learningProduct\": {\"id\": \"302\", \"type\": \"COURSE\"},"
                        + " \"startDate\": \"2026-12-20T09:00:00Z\", \"endDate\": \"2026-12-20T09:20:00Z\","
                        + " \"reminderMethod\": \"PUSH\", \"reminderMinutesBefore\": 5}}");
        String id = created.path("data").path("learningReminderCreate").path("learningReminder").path("id").asText();

        JsonNode items = graphql(token, "learningReminders", list, "{}").path("data").path("learningReminders").path("items");
        assertEquals(1, items.size());
        assertEquals(id, items.get(0).path("id").asText());
        assertEquals("Course", items.get(0).path("learningProduct").path("__typename").asText());
        assertEquals("Running Good Meetings", items.get(0).path("learningProduct").path("title").asText());

        JsonNode unknown = graphql(token, "noSuchThing", "query noSuchThing { nothing { id } }", "{}");
        assertEquals("OPERATION_NOT_SUPPORTED", unknown.path("errors").get(0).path("extensions").path("code").asText());
    }

    @Test
    public void aPostedTrackingEventReachesTheCollector() throws Exception {
        String events = "[{\"_type\": \"ClientLoadEvent\", \"locale\": \"en_US\"}, {\"_type\": \"PageViewEvent\"}]";
        assertEquals(200, postJson(server.collectorUrl() + "events", events, null).getResponseCode());
        assertEquals(2, server.events().size());
        assertEquals("ClientLoadEvent", server.events().get(0).path("_type").asText());
        assertEquals(400, postJson(server.collectorUrl() + "events", "{\"not\": \"an array\"}", null).getResponseCode());
        assertEquals(2, server.events().size());
    }

    @Test
    public void aNoteIsListedUntilDeletedAndOnlyInItsLecture() throws Exception {
        String token = signIn("ada@northwind.test", "river-stone-42");
        String lectureNotes = "users/me/subscribed-courses/301/lectures/4006/notes/";
        HttpsURLConnection created = post(lectureNotes, "body=closures+capture&position=42", token);
        assertEquals(201, created.getResponseCode());
        long id = json(created).path("id").asLong();
        JsonNode listed = json(open("GET", lectureNotes + "?page=1&page_size=10", token)).path("results");
        assertEquals(1, listed.size());
        assertEquals("closures capture", listed.get(0).path("body").asText());
        assertEquals(4006, listed.get(0).path("lecture").path("id").asLong());
        assertEquals(2, json(open("GET", "users/me/subscribed-courses/301/notes/?ordering=-created", token)).path("count").asInt());

        assertEquals(204, open("DELETE", lectureNotes + id, token).getResponseCode());
        assertEquals(0, json(open("GET", lectureNotes, token)).path("count").asInt());
    }

    @Test
    public void aReplyIsCountedOnItsDiscussionAndOthersCannotDeleteIt() throws Exception {
        String ada = signIn("ada@northwind.test", "river-stone-42");
        String discussions = "courses/301/discussions?related_object_type=lecture&related_object_id=4006&lecture_id=4006";
        assertEquals(1, json(open("GET", discussions, ada)).path("results").get(0).path("num_replies").asInt());
        HttpsURLConnection reply = post("courses/301/discussions/8301/replies", "body=Thanks%21&ignore_warnings=false", ada);
        assertEquals(201, reply.getResponseCode());
        long replyId = json(reply).path("id").asLong();
        assertEquals(2, json(open("GET", discussions, ada)).path("results").get(0).path("num_replies").asInt());
        assertEquals(403, open("DELETE", "courses/301/discussions/8301/replies/8311", ada).getResponseCode());
        assertEquals(204, open("DELETE", "courses/301/discussions/8301/replies/" + replyId, ada).getResponseCode());
    }

    @Test
    public void aCollectionHoldsOnlyEnrolledCoursesAddedToIt() throws Exception {
        String token = signIn("ada@northwind.test", "river-stone-42");
        String collections = server.url() + "/api-2.0/users/me/subscribed-courses-collections";
        HttpsURLConnection created = postJson(collections, "{\"title\": \"Later\", \"description\": null}", token);
        assertEquals(201, created.getResponseCode());
        long id = json(created).path("id").asLong();
        assertEquals(400, postJson(collections + "/" + id + "/courses", "{\"course\": 302}", token).getResponseCode());
        assertEquals(201, postJson(collections + "/" + id + "/courses", "{\"course\": 301}", token).getResponseCode());
        JsonNode ofCourse = json(open("GET", "users/me/subscribed-courses/301/collections", token)).path("results");
        assertEquals(2, ofCourse.size());
        assertEquals("Later", ofCourse.get(0).path("title").asText());
        assertEquals(301, ofCourse.get(0).path("courses").get(0).path("id").asLong());
    }

    @Test
    public void aCourseMovesBetweenCartBucketsAndEnrolledCoursesAreRefused() throws Exception {
        String token = signIn("ben@northwind.test", "blue-heron-7");
        String cart = server.url() + "/api-2.0/shopping-carts/me/";
        JsonNode added = json(postJson(cart + "cart/", "{\"buyables\": [{\"id\": 301, \"buyable_object_type\": \"course\"}]}", token));
        assertEquals(301, added.path("cart").get(0).path("buyable").path("id").asLong());
        assertEquals("$14.99", added.path("cart").get(0).path("google_in_app_price_detail").path("price_string").asText());
        JsonNode moved = json(postJson(cart + "wishlist/", "{\"buyables\": [{\"id\": 301, \"buyable_object_type\": \"course\"}]}", token));
        assertEquals(0, moved.path("cart").size());
        assertEquals(1, json(open("GET", "shopping-carts/me/", token)).path("wishlist").size());
        assertEquals(70, json(open("GET", "pricing?buyable_type=course&context=clp&course_ids=301,302", token))
                .path("courses").path("301").path("discount_percent").asInt());

        assertEquals(201, post("users/me/subscribed-courses/", "course_id=302", token).getResponseCode());
        assertEquals(400, postJson(cart + "cart/", "{\"buyables\": [{\"id\": 302, \"buyable_object_type\": \"course\"}]}", token).getResponseCode());
    }

    @Test
    public void aCompletedPathItemIsCountedForEnrolledLearnersOnly() throws Exception {
        String ada = signIn("ada@northwind.test", "river-stone-42");
        assertEquals(404, open("GET", "learning-paths/602", ada).getResponseCode());
        assertEquals(200, post("learning-paths/601/sections/6012/items/60121/complete/", "", ada).getResponseCode());
        assertEquals(60121, json(open("GET", "learning-paths/601/progress", ada)).path("completed_items").get(0).asLong());
        assertEquals(1, json(open("GET", "learning-paths/601", ada)).path("completed_steps").asInt());

        String ben = signIn("ben@northwind.test", "blue-heron-7");
        assertEquals(403, post("learning-paths/601/sections/6012/items/60121/complete/", "", ben).getResponseCode());
        assertEquals(201, post("learning-paths/601/enrollments", "", ben).getResponseCode());
        assertEquals(1, json(open("GET", "users/me/enrolled-paths?page=1&page_size=10", ben)).path("count").asInt());
    }

    @Test
    public void variableOverridesFollowTheUserAndBuild() throws Exception {
        String overrides = "mobile-variables/overrides?app=2&country_id=US&user_id=";
        JsonNode ben = json(open("GET", overrides + "502&build_number=410", null));
        assertTrue(ben.path("newAppReviewEnabled").asBoolean());
        assertEquals(400, ben.path("minForceUpdateVersion").asInt());
        JsonNode ada = json(open("GET", overrides + "501&build_number=200", null));
        assertTrue(ada.path("newAppReviewEnabled").isMissingNode());
        assertTrue(ada.path("minForceUpdateVersion").isMissingNode());
    }
}

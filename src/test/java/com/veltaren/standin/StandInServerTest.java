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
}

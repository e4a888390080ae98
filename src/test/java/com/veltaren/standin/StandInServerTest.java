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
}

// Stand-in for the app backend's learner account paths on the REST api-2.0 (the API 2.0 client and the user client):
// occupation tags (structured-data/generic-tag/...), certificate languages (locales), course certificates, certificate
// due-date assignments, legal messages and terms-of-service status, computed from StandInState's seed (occupation
// groups and tags, locales, legal messages, the terms of service, the users' enrollments) and what the app posts.
package com.veltaren.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class StandInAccount {
    private final StandInState state;

    StandInAccount(StandInState state) {
        this.state = state;
    }

    private static final StandInState.Answer NOT_SIGNED_IN = StandInState.error(403, "Authentication credentials were not provided.");

    private static StandInState.Answer notFound() {
        return StandInState.error(404, "Not found.");
    }

    private static ObjectNode tag(JsonNode record) {
        ObjectNode tag = StandInState.MAPPER.createObjectNode();
        tag.put("id", record.path("id").asLong());
        tag.put("default_name", record.path("name").asText());
        return tag;
    }

    // --- occupations ---

    /** structured-data/generic-tag/occupation/?search=: the occupation tags whose name holds the search text, paged. */
    StandInState.Answer occupations(Long userId, String search, Page page) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        synchronized (state) {
            String text = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
            List<JsonNode> results = new ArrayList<>();
            for (JsonNode record : state.seed.withArray("occupation_tags")) {
                if (record.path("name").asText().toLowerCase(Locale.ROOT).contains(text)) {
                    results.add(tag(record));
                }
            }
            return new StandInState.Answer(200, page.of(results));
        }
    }

    /** .../occupation/grouped-occupations/: each occupation group with its occupations as assignments. */
    StandInState.Answer groupedOccupations(Long userId) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        synchronized (state) {
            ObjectNode body = StandInState.MAPPER.createObjectNode();
            ArrayNode results = body.putArray("results");
            for (JsonNode group : state.seed.withArray("occupation_groups")) {
                ObjectNode field = tag(group);
                ArrayNode assignments = field.putArray("assignments");
                for (JsonNode record : state.seed.withArray("occupation_tags")) {
                    if (record.path("group_id").asLong() == group.path("id").asLong()) {
                        assignments.addObject().set("entity", tag(record));
                    }
                }
                results.add(field);
            }
            return new StandInState.Answer(200, body);
        }
    }

    /** schema/occupation_group/instances/?ordering=name: the occupation groups by name, paged. */
    StandInState.Answer professionalFields(Long userId, Page page) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        synchronized (state) {
            List<JsonNode> results = new ArrayList<>();
            for (JsonNode group : state.seed.withArray("occupation_groups")) {
                results.add(tag(group));
            }
            results.sort(Comparator.comparing(group -> group.path("default_name").asText()));
            return new StandInState.Answer(200, page.of(results));
        }
    }

    /**
     * .../occupation/user-occupation/: the occupation tag named as the user's occupation (its canonical name) under
     * "occupation", or under "management" for a manager, as one the user is advancing in.
     */
    StandInState.Answer userOccupation(Long userId) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        synchronized (state) {
            JsonNode occupation = state.user(userId).path("occupation");
            ObjectNode body = StandInState.MAPPER.createObjectNode();
            ArrayNode occupations = body.putArray("occupation");
            ArrayNode management = body.putArray("management");
            for (JsonNode record : state.seed.withArray("occupation_tags")) {
                if (record.path("name").asText().equals(occupation.path("canonical").path("name").asText())) {
                    ObjectNode assignment = tag(record);
                    assignment.putObject("assignment_type").put("name", "advancing");
                    assignment.set("gt_instance", tag(record));
                    (occupation.path("isManager").asBoolean() ? management : occupations).add(assignment);
                }
            }
            return new StandInState.Answer(200, body);
        }
    }

    /**
     * POST .../occupation/user-occupation/ with the chosen occupation tag ({"id": ...}): it becomes the user's occupation
     * (canonical name and group, no raw title, not a manager), so later reads, REST and GraphQL, answer it.
     */
    StandInState.Answer setUserOccupation(Long userId, JsonNode request) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        synchronized (state) {
            for (JsonNode record : state.seed.withArray("occupation_tags")) {
                if (record.path("id").asLong() == request.path("id").asLong(-1)) {
                    ObjectNode occupation = state.user(userId).putObject("occupation");
                    occupation.putObject("canonical").put("id", record.path("id").asText()).put("name", record.path("name").asText());
                    for (JsonNode group : state.seed.withArray("occupation_groups")) {
                        if (group.path("id").asLong() == record.path("group_id").asLong()) {
                            occupation.putObject("group").put("id", group.path("id").asText()).put("name", group.path("name").asText());
                        }
                    }
                    occupation.put("isManager", false);
                    return userOccupation(userId);
                }
            }
            return StandInState.error(400, "Unknown occupation.");
        }
    }

    // --- certificates ---

    /** locales/?supported_languages=true&ordering=title: the seeded locales (only supported ones when asked), by title. */
    StandInState.Answer locales(Map<String, String> query, Page page) {
        synchronized (state) {
            boolean supportedOnly = "true".equalsIgnoreCase(query.get("supported_languages"));
            List<JsonNode> results = new ArrayList<>();
            for (JsonNode locale : state.seed.withArray("locales")) {
                if (!supportedOnly || locale.path("is_supported_language").asBoolean()) {
                    results.add(locale.deepCopy());
                }
            }
            if ("title".equals(query.get("ordering"))) {
                results.sort(Comparator.comparing(locale -> locale.path("title").asText()));
            }
            return new StandInState.Answer(200, page.of(results));
        }
    }

    /** The certificate of a course the user has completed, made on first asking (in the user's locale), else null. */
    private ObjectNode certificate(ObjectNode user, long courseId) {
        ObjectNode enrollment = state.enrollment(user, courseId);
        if (enrollment == null || enrollment.path("completion_ratio").asInt() < 100) {
            return null;
        }
        for (JsonNode certificate : user.withArray("certificates")) {
            if (certificate.path("course_id").asLong() == courseId) {
                return (ObjectNode) certificate;
            }
        }
        ObjectNode certificate = user.withArray("certificates").addObject();
        long id = state.nextId();
        certificate.put("id", id);
        certificate.put("code", "UC-" + Long.toHexString(id * 7919 + courseId).toUpperCase(Locale.ROOT));
        certificate.put("course_id", courseId);
        certificate.put("completion_date", StandInState.now().substring(0, 10));
        certificate.put("locale", user.path("profile").path("locale").asText("en_US"));
        return certificate;
    }

    /** users/me/certificates?course=: the code of the user's certificate of that course, once the course is completed. */
    StandInState.Answer certificates(Long userId, String courseId, Page page) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        synchronized (state) {
            List<JsonNode> results = new ArrayList<>();
            ObjectNode certificate = courseId != null && courseId.matches("\\d+") ? certificate(state.user(userId), Long.parseLong(courseId)) : null;
            if (certificate != null) {
                ObjectNode entry = StandInState.MAPPER.createObjectNode();
                entry.put("id", certificate.path("id").asLong());
                entry.put("code", certificate.path("code").asText());
                results.add(entry);
            }
            return new StandInState.Answer(200, page.of(results));
        }
    }

    /** certificates/{code}: the user's certificate with its course, links (under this server's root) and locale. */
    StandInState.Answer certificate(Long userId, String code, String root) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        synchronized (state) {
            ObjectNode user = state.user(userId);
            for (JsonNode certificate : user.withArray("certificates")) {
                if (!certificate.path("code").asText().equals(code)) {
                    continue;
                }
                ObjectNode record = state.courseRecord(certificate.path("course_id").asText());
                ObjectNode body = StandInState.MAPPER.createObjectNode();
                body.put("id", certificate.path("id").asLong());
                body.put("code", code);
                body.put("type", "course");
                body.put("completion_date", certificate.path("completion_date").asText());
                body.put("is_ready", true);
                body.put("long_url", root + "/certificate/" + code + "/");
                // The image is a plain placeholder among this server's media.
                body.put("image_url", root + "/media/certificate.png");
                body.put("pdf_url", root + "/certificate/" + code + ".pdf");
                ObjectNode course = state.courseJson(record, user);
                ObjectNode certificateCourse = body.putObject("course");
                certificateCourse.set("id", course.path("id"));
                certificateCourse.set("title", course.path("title"));
                certificateCourse.set("url", course.path("url"));
                certificateCourse.set("visible_instructors", course.path("visible_instructors"));
                body.putObject("user").set("title", user.path("profile").path("title"));
                body.putObject("locale").set("locale", certificate.path("locale"));
                return new StandInState.Answer(200, body);
            }
            return notFound();
        }
    }

    /** PATCH users/me/certificates/{id} with locale_id: the certificate is rendered in that supported locale from now on. */
    StandInState.Answer setCertificateLocale(Long userId, long id, String locale) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        synchronized (state) {
            boolean supported = false;
            for (JsonNode known : state.seed.withArray("locales")) {
                supported |= known.path("is_supported_language").asBoolean() && known.path("locale").asText().equals(locale);
            }
            if (!supported) {
                return StandInState.error(400, "locale_id must name a supported language.");
            }
            for (JsonNode certificate : state.user(userId).withArray("certificates")) {
                if (certificate.path("id").asLong() == id) {
                    ((ObjectNode) certificate).put("locale", locale);
                    return new StandInState.Answer(200, certificate.deepCopy());
                }
            }
            return notFound();
        }
    }

    // --- certificate due-date assignments ---

    private static ObjectNode assignmentJson(JsonNode assignment) {
        ObjectNode body = StandInState.MAPPER.createObjectNode();
        body.put("id", assignment.path("id").asLong());
        body.put("due_date", assignment.path("due_date").asText());
        body.put("related_object_id", assignment.path("resource_id").asLong());
        body.put("related_object_type", assignment.path("resource_type").asText());
        return body;
    }

    /** users/me/assignments?resource_type=&resource_id=: the user's own due dates for that resource. */
    StandInState.Answer assignments(Long userId, String resourceType, String resourceId, Page page) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        synchronized (state) {
            List<JsonNode> results = new ArrayList<>();
            for (JsonNode assignment : state.user(userId).withArray("assignments")) {
                if ((resourceType == null || resourceType.equals(assignment.path("resource_type").asText()))
                        && (resourceId == null || resourceId.equals(assignment.path("resource_id").asText()))) {
                    results.add(assignmentJson(assignment));
                }
            }
            return new StandInState.Answer(200, page.of(results));
        }
    }

    /** A due date as the app writes it (year-month-day, with or without leading zeros) in ISO form, or null. */
    private static String isoDate(String text) {
        try {
            return java.time.LocalDate.parse(text, java.time.format.DateTimeFormatter.ofPattern("uuuu-M-d")).toString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** POST users/me/assignments {resource_id, resource_type, due_date}: a new due date (one a resource); PATCH changes it. */
    StandInState.Answer saveAssignment(Long userId, Long id, JsonNode body) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        String dueDate = isoDate(body.path("due_date").asText());
        if (dueDate == null) {
            return StandInState.error(400, "due_date must be a date (year-month-day).");
        }
        synchronized (state) {
            ArrayNode all = state.user(userId).withArray("assignments");
            if (id != null) {
                for (JsonNode assignment : all) {
                    if (assignment.path("id").asLong() == id) {
                        ((ObjectNode) assignment).put("due_date", dueDate);
                        return new StandInState.Answer(200, assignmentJson(assignment));
                    }
                }
                return notFound();
            }
            String resourceId = body.path("resource_id").asText();
            String resourceType = body.path("resource_type").asText("open_badge");
            if (!resourceId.matches("\\d+")) {
                return StandInState.error(400, "resource_id must name a resource.");
            }
            for (JsonNode assignment : all) {
                if (assignment.path("resource_id").asText().equals(resourceId) && assignment.path("resource_type").asText().equals(resourceType)) {
                    return StandInState.error(400, "A due date is already set for this resource.");
                }
            }
            ObjectNode assignment = all.addObject();
            assignment.put("id", state.nextId());
            assignment.put("resource_id", resourceId);
            assignment.put("resource_type", resourceType);
            assignment.put("due_date", dueDate);
            return new StandInState.Answer(201, assignmentJson(assignment));
        }
    }

    StandInState.Answer deleteAssignment(Long userId, long id) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        synchronized (state) {
            ArrayNode all = state.user(userId).withArray("assignments");
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).path("id").asLong() == id) {
                    all.remove(i);
                    return new StandInState.Answer(204, null);
                }
            }
            return notFound();
        }
    }

    // --- legal messages and terms of service ---

    /** users/me/terms-status (no version): the legal messages of the user's organisation not yet accepted by the user. */
    StandInState.Answer legalContainer(Long userId) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        synchronized (state) {
            ObjectNode user = state.user(userId);
            ObjectNode body = StandInState.MAPPER.createObjectNode();
            body.put("id", userId);
            ArrayNode messages = body.putArray("legal_messages");
            for (JsonNode message : state.seed.withArray("legal_messages")) {
                boolean accepted = false;
                for (JsonNode id : user.withArray("accepted_legal_message_ids")) {
                    accepted |= id.asLong() == message.path("id").asLong();
                }
                if (!accepted && message.path("organization_id").asLong() == user.path("organization_id").asLong()) {
                    ObjectNode copy = messages.addObject();
                    copy.set("id", message.path("id"));
                    copy.set("message", message.path("message"));
                    copy.set("cta_text", message.path("cta_text"));
                }
            }
            return new StandInState.Answer(200, body);
        }
    }

    /** POST legalmessage {user_id, legal_message_id}: the signed-in user accepts one of their organisation's messages. */
    StandInState.Answer acceptLegalMessage(Long userId, JsonNode body) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        synchronized (state) {
            ObjectNode user = state.user(userId);
            if (body.path("user_id").asLong() != userId) {
                return StandInState.error(403, "You do not have permission to perform this action.");
            }
            for (JsonNode message : state.seed.withArray("legal_messages")) {
                if (message.path("id").asLong() == body.path("legal_message_id").asLong()
                        && message.path("organization_id").asLong() == user.path("organization_id").asLong()) {
                    ArrayNode accepted = user.withArray("accepted_legal_message_ids");
                    for (JsonNode id : accepted) {
                        if (id.asLong() == message.path("id").asLong()) {
                            return new StandInState.Answer(200, null);
                        }
                    }
                    accepted.add(message.path("id").asLong());
                    return new StandInState.Answer(201, null);
                }
            }
            return notFound();
        }
    }

    /**
     * users/me/terms-status?version=: the current terms' popup type while the user has not answered them, nothing once
     * they have; a PUT {"status": "accepted"|"rejected"} records the answer.
     */
    StandInState.Answer termsStatus(Long userId, JsonNode update) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        synchronized (state) {
            ObjectNode user = state.user(userId);
            JsonNode terms = state.seed.path("terms_of_service");
            if (update != null) {
                String status = update.path("status").asText();
                if (!status.equals("accepted") && !status.equals("rejected")) {
                    return StandInState.error(400, "status must be accepted or rejected.");
                }
                user.with("terms_status").put(terms.path("version").asText(), status);
            }
            String answered = user.path("terms_status").path(terms.path("version").asText()).asText(null);
            ObjectNode body = StandInState.MAPPER.createObjectNode();
            body.set("version", terms.path("version"));
            if (answered == null) {
                body.set("popup_type", terms.path("popup_type"));
            } else {
                body.putNull("popup_type");
                body.put("status", answered);
            }
            return new StandInState.Answer(200, body);
        }
    }
}

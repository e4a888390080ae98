// Stand-in for the app backend's GraphQL API (the API platform path /api/2024-01/graphql/ and the federation path
// /graphql): the operations the app's Apollo client sends, picked by operation name and answered from StandInState
// (learning reminders, badges, topic interests, organisation settings and licences, enrolment, subscription plans,
// learning-assistant chats, feedback, occupation, experiments). The answer is projected through the request's own
// selection set (GraphqlDocument); a mutation changes what later queries return.
package com.veltaren.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class StandInGraphql {
    /** A GraphQL error raised by a resolver: the answer carries it in "errors" with its code. */
    static final class GraphqlError extends RuntimeException {
        final String code;

        GraphqlError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final StandInState state;

    StandInGraphql(StandInState state) {
        this.state = state;
    }

    /** Answers one POSTed {operationName, query, variables}; a missing user is a 401 as the app's interceptor checks. */
    StandInState.Answer execute(Long userId, JsonNode request) {
        String operationName = request.path("operationName").isTextual() ? request.path("operationName").asText() : null;
        String query = request.path("query").asText(null);
        if (query == null) {
            return new StandInState.Answer(400, errors("BAD_REQUEST", "The request has no query."));
        }
        if (userId == null) {
            return new StandInState.Answer(401, errors("UNAUTHENTICATED", "Authentication credentials were not provided."));
        }
        JsonNode variables = request.path("variables");
        try {
            GraphqlDocument document = GraphqlDocument.parse(query, operationName);
            String name = operationName != null ? operationName : document.operationName;
            ObjectNode data;
            synchronized (state) {
                ObjectNode user = state.user(userId);
                data = resolve(name == null ? "" : name, user, variables, document.rootField());
            }
            ObjectNode body = StandInState.MAPPER.createObjectNode();
            body.set("data", document.project(data));
            return new StandInState.Answer(200, body);
        } catch (GraphqlError e) {
            return new StandInState.Answer(200, errors(e.code, e.getMessage()));
        } catch (IllegalArgumentException e) {
            return new StandInState.Answer(200, errors("GRAPHQL_PARSE_FAILED", e.getMessage()));
        }
    }

    private static ObjectNode errors(String code, String message) {
        ObjectNode body = StandInState.MAPPER.createObjectNode();
        ObjectNode error = body.putArray("errors").addObject();
        error.put("message", message);
        error.putObject("extensions").put("code", code);
        body.putNull("data");
        return body;
    }

    private ObjectNode resolve(String operation, ObjectNode user, JsonNode variables, String rootField) {
        ObjectNode data = StandInState.MAPPER.createObjectNode();
        JsonNode value;
        switch (operation) {
            case "learningReminders": value = learningReminders(user); break;
            case "learningReminderCreate": value = saveReminder(user, null, variables.path("learningReminder")); break;
            case "learningReminderUpdate":
                value = saveReminder(user, variables.path("learningReminderId").asText(), variables.path("learningReminder"));
                break;
            case "learningReminderDelete": value = deleteReminder(user, variables.path("learningReminderId").asText()); break;
            case "activeBadgeClasses": value = activeBadgeClasses(); break;
            case "badgeAssertion": value = badgeAssertion(user, variables.path("id").asText()); break;
            case "badgeAssertionsImported":
                value = importedAssertions(user, variables.path("page").asInt(0), variables.path("pageSize").asInt(20));
                break;
            case "badgeClassWithTopic": value = badgeClass(user, variables.path("id").asText()); break;
            case "badgeClassesByTopic": value = badgeClassesByTopic(variables.path("topicId").asText()); break;
            case "badgeClassesByLearningProducts": value = badgeClassesByLearningProducts(variables.path("learningProducts")); break;
            case "badgeClassEnrollmentsByBadgeClassId": value = badgeClassEnrollments(user, variables.path("badgeClassId").asText()); break;
            case "searchBadgeClasses": value = searchBadgeClasses(variables); break;
            case "storeAssertionByUrl": value = storeAssertion(user, variables.path("externalUrl").asText()); break;
            case "GetBadgeClassIssuers": value = state.seed.withArray("badge_issuers").deepCopy(); break;
            case "GetBadgeCertificationSubjectAreas": value = state.seed.withArray("badge_subject_areas").deepCopy(); break;
            case "GetTopicInterests": value = topicInterests(user); break;
            case "TopicInterestAssign": value = changeTopicInterests(user, variables.path("topicIds"), true); break;
            case "TopicInterestUnassign": value = changeTopicInterests(user, variables.path("topicIds"), false); break;
            case "proLearningPathsByTopic": value = learningPathsByTopic(variables.path("topicId").asText()); break;
            case "organizationSettingsByNamesAndOrganizationId":
                value = organizationSettings(user, variables.path("names"), variables.path("organizationId").asText());
                break;
            case "organizationUserLicensesAssignedByTypeAndStatus":
                value = licenses(user, variables.path("type").asText(), variables.path("status").asText());
                break;
            case "EnrollmentCreate": value = enroll(user, variables.path("courseId").asText()); break;
            case "CurrentSubscriptionEnrollment": value = currentSubscriptionEnrollment(user); break;
            case "subscriptionPlansByProductType": value = subscriptionPlans("CONSUMERSUBSCRIPTION"); break;
            case "learningAssistantChatInitiate": value = startChat(user, variables.path("name").asText(), null); break;
            case "learningAssistantChatInitiateWithCourse":
                value = startChat(user, variables.path("name").asText(), variables.path("courseId").asText());
                break;
            case "learningAssistantChatMessageTextSend":
            case "learningAssistantChatMessageSendForCourse":
                value = sendChatMessage(user, variables.path("chatId").asText(), variables.path("text").asText(), operation);
                break;
            case "learningAssistantChatMessages":
                value = chatMessages(user, variables.path("chatId").asText(), variables.path("since").asText(null),
                        variables.path("page").asInt(0), variables.path("size").asInt(20));
                break;
            case "SuggestedPrompts":
                value = suggestedPrompts(variables.path("name").asText(), variables.path("pageSource").asText(),
                        variables.path("page").asInt(0), variables.path("size").asInt(20));
                break;
            case "feedbackCreate": value = createFeedback(user, variables.path("feedbackCreateInput")); break;
            case "UserOccupationInfo": value = occupation(user); break;
            case "FetchExperiments": value = experiments(user, variables.path("featureCodes")); break;
            case "AssessmentVariantAttemptsLatestByCollection":
                value = latestAssessmentAttempts(user, variables.path("collectionId").asText());
                break;
            default:
                throw new GraphqlError("OPERATION_NOT_SUPPORTED", "Unknown operation: " + operation);
        }
        data.set(rootField, value);
        return data;
    }

    private static GraphqlError notFound(String what, String id) {
        return new GraphqlError("NOT_FOUND", what + " " + id + " was not found.");
    }

    private static long userId(ObjectNode user) {
        return user.path("profile").path("id").asLong();
    }

    private static ObjectNode page(List<JsonNode> all, int page, int pageSize) {
        int size = Math.max(1, pageSize);
        ObjectNode result = StandInState.MAPPER.createObjectNode();
        int from = Math.min(Math.max(0, page) * size, all.size());
        result.put("page", page);
        result.put("pageCount", (all.size() + size - 1) / size);
        result.putArray("items").addAll(all.subList(from, Math.min(from + size, all.size())));
        return result;
    }

    // --- learning products ---

    /** A course as the GraphQL Course type. */
    private ObjectNode course(String id) {
        ObjectNode record = state.courseRecord(id);
        if (record == null) {
            return null;
        }
        JsonNode source = record.path("course");
        ObjectNode course = StandInState.MAPPER.createObjectNode();
        course.put("__typename", "Course");
        course.put("id", source.path("id").asText());
        course.put("title", source.path("title").asText());
        ObjectNode images = course.putObject("images");
        for (String size : new String[] {"px50x50", "px75x75", "px100x100", "px240x135", "px480x270"}) {
            images.set(size, source.path("image_240x135"));
        }
        ArrayNode instructors = course.putArray("instructors");
        for (JsonNode instructorId : record.withArray("instructor_ids")) {
            for (JsonNode instructor : state.seed.withArray("instructors")) {
                if (instructor.path("id").asLong() == instructorId.asLong()) {
                    ObjectNode entry = instructors.addObject();
                    entry.put("name", instructor.path("title").asText());
                    entry.put("url", "/user/" + instructor.path("id").asText() + "/");
                    entry.putObject("images").set("px50x50", instructor.path("image_100x100"));
                }
            }
        }
        ObjectNode rating = course.putObject("rating");
        rating.set("average", source.path("rating"));
        rating.set("count", source.path("num_reviews"));
        course.put("urlCourseLanding", source.path("url").asText());
        course.put("duration", source.path("estimated_content_length").asInt() * 60);
        course.put("level", source.path("instructional_level").asText("ALL_LEVELS"));
        ObjectNode curriculum = course.putObject("curriculum");
        ArrayNode sections = curriculum.putArray("sections");
        ObjectNode section = null;
        for (JsonNode item : record.withArray("curriculum")) {
            if (item.path("_class").asText().equals("chapter") || section == null) {
                section = sections.addObject();
                section.putArray("items");
                if (item.path("_class").asText().equals("chapter")) {
                    continue;
                }
            }
            ObjectNode entry = section.withArray("items").addObject();
            boolean lecture = item.path("_class").asText().equals("lecture");
            entry.put("__typename", lecture ? lectureType(item) : "Quiz");
            if (lecture) {
                entry.putArray("__interfaces").add("Lecture");
            }
            entry.put("id", item.path("id").asText());
            entry.put("title", item.path("title").asText());
        }
        return course;
    }

    private static String lectureType(JsonNode item) {
        switch (item.path("asset").path("asset_type").asText()) {
            case "Video": return "VideoLecture";
            case "Article": return "ArticleLecture";
            default: return "FileLecture";
        }
    }

    private ObjectNode learningPath(String id) {
        for (JsonNode path : state.seed.withArray("learning_paths")) {
            if (path.path("id").asText().equals(id)) {
                ObjectNode out = StandInState.MAPPER.createObjectNode();
                out.put("__typename", "LearningPath");
                out.put("id", path.path("id").asText());
                out.set("title", path.path("title"));
                out.set("description", path.path("description"));
                int items = 0;
                for (JsonNode section : path.withArray("sections")) {
                    items += section.withArray("items").size();
                }
                out.put("itemCount", items);
                out.put("numberOfEnrollments", path.withArray("enrolled_user_ids").size());
                return out;
            }
        }
        return null;
    }

    private ObjectNode learningProduct(JsonNode reference) {
        if (reference == null || reference.isMissingNode() || reference.isNull()) {
            return null;
        }
        String id = reference.path("id").asText();
        return reference.path("type").asText().equals("LEARNING_PATH") ? learningPath(id) : course(id);
    }

    // --- learning reminders ---

    private ObjectNode reminderJson(JsonNode stored) {
        ObjectNode reminder = ((ObjectNode) stored).deepCopy();
        reminder.remove("userId");
        reminder.put("__typename", "LearningReminder");
        reminder.set("learningProduct", learningProduct(stored.path("learningProduct")));
        return reminder;
    }

    private JsonNode learningReminders(ObjectNode user) {
        List<JsonNode> items = new ArrayList<>();
        for (JsonNode reminder : state.seed.withArray("learning_reminders")) {
            if (reminder.path("userId").asLong() == userId(user)) {
                items.add(reminderJson(reminder));
            }
        }
        return page(items, 0, Math.max(1, items.size()));
    }

    private ObjectNode findReminder(ObjectNode user, String id) {
        for (JsonNode reminder : state.seed.withArray("learning_reminders")) {
            if (reminder.path("id").asText().equals(id) && reminder.path("userId").asLong() == userId(user)) {
                return (ObjectNode) reminder;
            }
        }
        throw notFound("Learning reminder", id);
    }

    /** Creates (id null) or replaces a reminder from a LearningReminderInput; title, dates and method are required. */
    private JsonNode saveReminder(ObjectNode user, String id, JsonNode input) {
        for (String required : new String[] {"title", "startDate", "endDate", "reminderMethod", "reminderMinutesBefore"}) {
            if (input.path(required).isMissingNode() || input.path(required).isNull()) {
                throw new GraphqlError("BAD_USER_INPUT", "learningReminder." + required + " is required.");
            }
        }
        ObjectNode reminder = id == null ? state.seed.withArray("learning_reminders").addObject() : findReminder(user, id);
        reminder.removeAll();
        reminder.put("id", id == null ? String.valueOf(state.nextId()) : id);
        reminder.put("userId", userId(user));
        for (String field : new String[] {"title", "learningProduct", "startDate", "endDate", "durationInMinutes", "calendarType",
                "recurrencePattern", "reminderMethod", "reminderMinutesBefore"}) {
            reminder.set(field, input.path(field).isMissingNode() ? null : input.path(field).deepCopy());
        }
        ObjectNode payload = StandInState.MAPPER.createObjectNode();
        payload.set("learningReminder", reminderJson(reminder));
        return payload;
    }

    private JsonNode deleteReminder(ObjectNode user, String id) {
        ObjectNode reminder = findReminder(user, id);
        ArrayNode reminders = state.seed.withArray("learning_reminders");
        for (int i = 0; i < reminders.size(); i++) {
            if (reminders.get(i) == reminder) {
                reminders.remove(i);
                break;
            }
        }
        ObjectNode payload = StandInState.MAPPER.createObjectNode();
        payload.put("learningReminderId", id);
        return payload;
    }

    // --- badges ---

    private ObjectNode badgeClassRecord(String id) {
        for (JsonNode badgeClass : state.seed.withArray("badge_classes")) {
            if (badgeClass.path("id").asText().equals(id)) {
                return (ObjectNode) badgeClass;
            }
        }
        return null;
    }

    private JsonNode issuer(String id) {
        for (JsonNode issuer : state.seed.withArray("badge_issuers")) {
            if (issuer.path("id").asText().equals(id)) {
                return issuer.deepCopy();
            }
        }
        return null;
    }

    private ObjectNode assertionUser(long id) {
        ObjectNode user = StandInState.MAPPER.createObjectNode();
        user.put("id", String.valueOf(id));
        ObjectNode record = state.user(id);
        String title = record == null ? "" : record.path("profile").path("title").asText();
        int space = title.indexOf(' ');
        ObjectNode profile = user.putObject("profile");
        profile.put("name", space < 0 ? title : title.substring(0, space));
        profile.put("surname", space < 0 ? "" : title.substring(space + 1));
        return user;
    }

    private ObjectNode badgeClassJson(ObjectNode record, ObjectNode user) {
        ObjectNode badgeClass = record.deepCopy();
        badgeClass.put("__typename", "BadgeClass");
        badgeClass.set("issuer", issuer(record.path("issuerId").asText()));
        badgeClass.putObject("topic").set("id", record.path("topicId"));
        badgeClass.putObject("image").put("id", record.path("imageUrl").asText());
        badgeClass.putObject("criteria").put("id", record.path("criteriaUrl").asText());
        if (user != null) {
            ArrayNode assertions = badgeClass.putArray("assertions");
            for (JsonNode assertion : state.seed.withArray("badge_assertions")) {
                if (assertion.path("badgeClassId").asText().equals(record.path("id").asText())
                        && assertion.path("userId").asLong() == userId(user)) {
                    assertions.add(assertionJson(assertion, null));
                }
            }
        }
        return badgeClass;
    }

    private ObjectNode assertionJson(JsonNode stored, ObjectNode user) {
        ObjectNode assertion = StandInState.MAPPER.createObjectNode();
        assertion.put("__typename", "BadgeAssertion");
        for (String field : new String[] {"id", "issuedOn", "expires", "externalUrl"}) {
            assertion.set(field, stored.path(field).isMissingNode() ? null : stored.path(field).deepCopy());
        }
        assertion.set("user", assertionUser(stored.path("userId").asLong()));
        ObjectNode badgeClass = badgeClassRecord(stored.path("badgeClassId").asText());
        assertion.set("badgeClass", badgeClass == null ? null : badgeClassJson(badgeClass, user));
        return assertion;
    }

    private JsonNode activeBadgeClasses() {
        ArrayNode classes = StandInState.MAPPER.createArrayNode();
        for (JsonNode badgeClass : state.seed.withArray("badge_classes")) {
            if (badgeClass.path("active").asBoolean(true)) {
                classes.add(badgeClassJson((ObjectNode) badgeClass, null));
            }
        }
        return classes;
    }

    private JsonNode badgeAssertion(ObjectNode user, String id) {
        for (JsonNode assertion : state.seed.withArray("badge_assertions")) {
            if (assertion.path("id").asText().equals(id) && assertion.path("userId").asLong() == userId(user)) {
                return assertionJson(assertion, null);
            }
        }
        throw notFound("Badge assertion", id);
    }

    private JsonNode importedAssertions(ObjectNode user, int page, int pageSize) {
        List<JsonNode> items = new ArrayList<>();
        for (JsonNode assertion : state.seed.withArray("badge_assertions")) {
            if (assertion.path("userId").asLong() == userId(user) && assertion.path("imported").asBoolean()) {
                items.add(assertionJson(assertion, null));
            }
        }
        return page(items, page, pageSize);
    }

    private JsonNode badgeClass(ObjectNode user, String id) {
        ObjectNode record = badgeClassRecord(id);
        if (record == null) {
            throw notFound("Badge class", id);
        }
        return badgeClassJson(record, user);
    }

    private JsonNode badgeClassesByTopic(String topicId) {
        ArrayNode classes = StandInState.MAPPER.createArrayNode();
        for (JsonNode badgeClass : state.seed.withArray("badge_classes")) {
            if (badgeClass.path("topicId").asText().equals(topicId)) {
                classes.add(badgeClassJson((ObjectNode) badgeClass, null));
            }
        }
        return classes;
    }

    private static boolean sameProduct(JsonNode a, JsonNode b) {
        return a.path("id").asText().equals(b.path("id").asText()) && a.path("type").asText().equals(b.path("type").asText());
    }

    private JsonNode badgeClassesByLearningProducts(JsonNode products) {
        ArrayNode classes = StandInState.MAPPER.createArrayNode();
        for (JsonNode badgeClass : state.seed.withArray("badge_classes")) {
            boolean linked = false;
            for (JsonNode product : badgeClass.path("learningProducts")) {
                for (JsonNode wanted : products) {
                    linked |= sameProduct(product, wanted);
                }
            }
            if (linked) {
                classes.add(badgeClassJson((ObjectNode) badgeClass, null));
            }
        }
        return classes;
    }

    /** The badge class's learning products with the user's completion of each (0 when not enrolled). */
    private JsonNode badgeClassEnrollments(ObjectNode user, String badgeClassId) {
        ObjectNode record = badgeClassRecord(badgeClassId);
        if (record == null) {
            throw notFound("Badge class", badgeClassId);
        }
        ArrayNode enrollments = StandInState.MAPPER.createArrayNode();
        for (JsonNode product : record.path("learningProducts")) {
            ObjectNode learningProduct = learningProduct(product);
            if (learningProduct == null) {
                continue;
            }
            ObjectNode entry = enrollments.addObject();
            entry.set("learningProduct", learningProduct);
            ObjectNode enrollment = product.path("type").asText().equals("COURSE")
                    ? state.enrollment(user, product.path("id").asLong()) : null;
            entry.put("completionPercentage", enrollment == null ? 0 : enrollment.path("completion_ratio").asInt());
        }
        return enrollments;
    }

    private static boolean listed(JsonNode filter, String value) {
        if (filter == null || !filter.isArray() || filter.size() == 0) {
            return true;
        }
        for (JsonNode item : filter) {
            if (item.asText().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** Active badge classes whose name or tags contain the query, filtered by issuer and subject area ids. */
    private JsonNode searchBadgeClasses(JsonNode variables) {
        String query = variables.path("query").asText("").toLowerCase(Locale.ROOT);
        List<JsonNode> items = new ArrayList<>();
        for (JsonNode badgeClass : state.seed.withArray("badge_classes")) {
            boolean text = badgeClass.path("name").asText().toLowerCase(Locale.ROOT).contains(query);
            for (JsonNode tag : badgeClass.path("tags")) {
                text |= tag.asText().toLowerCase(Locale.ROOT).contains(query);
            }
            boolean area = variables.path("certificationAreaIds").size() == 0;
            for (JsonNode areaId : badgeClass.path("subjectAreaIds")) {
                area |= listed(variables.path("certificationAreaIds"), areaId.asText());
            }
            if (text && area && listed(variables.path("issuerIds"), badgeClass.path("issuerId").asText())) {
                items.add(badgeClassJson((ObjectNode) badgeClass, null));
            }
        }
        return page(items, variables.path("page").asInt(0), variables.path("size").asInt(20));
    }

    /** Stores an assertion the user earned elsewhere: its badge class is the one whose assertionUrlPrefix starts the URL. */
    private JsonNode storeAssertion(ObjectNode user, String externalUrl) {
        for (JsonNode badgeClass : state.seed.withArray("badge_classes")) {
            String prefix = badgeClass.path("assertionUrlPrefix").asText("");
            if (!prefix.isEmpty() && externalUrl.startsWith(prefix)) {
                for (JsonNode assertion : state.seed.withArray("badge_assertions")) {
                    if (externalUrl.equals(assertion.path("externalUrl").asText()) && assertion.path("userId").asLong() == userId(user)) {
                        throw new GraphqlError("CONFLICT", "This badge is already stored.");
                    }
                }
                ObjectNode assertion = state.seed.withArray("badge_assertions").addObject();
                assertion.put("id", String.valueOf(state.nextId()));
                assertion.put("userId", userId(user));
                assertion.put("badgeClassId", badgeClass.path("id").asText());
                assertion.put("issuedOn", StandInState.now());
                assertion.putNull("expires");
                assertion.put("externalUrl", externalUrl);
                assertion.put("imported", true);
                ObjectNode payload = StandInState.MAPPER.createObjectNode();
                payload.set("badgeAssertion", assertionJson(assertion, null));
                return payload;
            }
        }
        throw new GraphqlError("BAD_USER_INPUT", "No known badge issuer vouches for " + externalUrl);
    }

    // --- topics and learning paths ---

    private JsonNode topic(String id) {
        for (JsonNode topic : state.seed.withArray("topics")) {
            if (topic.path("id").asText().equals(id)) {
                return topic.deepCopy();
            }
        }
        return null;
    }

    private JsonNode topicInterests(ObjectNode user) {
        ArrayNode topics = StandInState.MAPPER.createArrayNode();
        for (JsonNode id : user.withArray("topic_interest_ids")) {
            JsonNode topic = topic(id.asText());
            if (topic != null) {
                topics.add(topic);
            }
        }
        return topics;
    }

    private JsonNode changeTopicInterests(ObjectNode user, JsonNode topicIds, boolean assign) {
        Set<String> ids = new HashSet<>();
        for (JsonNode id : user.withArray("topic_interest_ids")) {
            ids.add(id.asText());
        }
        for (JsonNode id : topicIds) {
            if (topic(id.asText()) == null) {
                throw notFound("Topic", id.asText());
            }
            if (assign && ids.add(id.asText())) {
                user.withArray("topic_interest_ids").add(id.asText());
            }
        }
        if (!assign) {
            ArrayNode kept = StandInState.MAPPER.createArrayNode();
            for (JsonNode id : user.withArray("topic_interest_ids")) {
                if (!listed(topicIds, id.asText())) {
                    kept.add(id.asText());
                }
            }
            user.set("topic_interest_ids", kept);
        }
        ObjectNode payload = StandInState.MAPPER.createObjectNode();
        payload.set("topicInterests", topicInterests(user));
        return payload;
    }

    private JsonNode learningPathsByTopic(String topicId) {
        ArrayNode paths = StandInState.MAPPER.createArrayNode();
        for (JsonNode path : state.seed.withArray("learning_paths")) {
            if (path.path("is_pro_path").asBoolean() && listed(path.path("topic_ids"), topicId) && path.path("topic_ids").size() > 0) {
                paths.add(learningPath(path.path("id").asText()));
            }
        }
        return paths;
    }

    // --- organisation ---

    private JsonNode organizationSettings(ObjectNode user, JsonNode names, String organizationId) {
        if (!user.path("organization_id").asText().equals(organizationId)) {
            throw new GraphqlError("FORBIDDEN", "You do not have permission to read this organisation's settings.");
        }
        ArrayNode settings = StandInState.MAPPER.createArrayNode();
        JsonNode stored = state.seed.path("organization_settings").path(organizationId);
        for (JsonNode name : names) {
            if (stored.has(name.asText())) {
                ObjectNode setting = settings.addObject();
                setting.put("name", name.asText());
                setting.set("value", stored.path(name.asText()).deepCopy());
            }
        }
        return settings;
    }

    private JsonNode licenses(ObjectNode user, String type, String status) {
        ArrayNode licenses = StandInState.MAPPER.createArrayNode();
        for (JsonNode license : user.withArray("licenses")) {
            if (license.path("type").asText().equals(type) && license.path("status").asText().equals(status)) {
                licenses.add(license.deepCopy());
            }
        }
        return licenses;
    }

    private JsonNode enroll(ObjectNode user, String courseId) {
        StandInState.Answer answer = state.subscribe(userId(user), courseId);
        if (answer.status >= 400) {
            throw new GraphqlError(answer.status == 404 ? "NOT_FOUND" : "BAD_USER_INPUT", answer.body.path("detail").asText());
        }
        ObjectNode payload = StandInState.MAPPER.createObjectNode();
        payload.putObject("enrollment").set("createdAt", state.enrollment(user, Long.parseLong(courseId)).path("enrollment_time"));
        return payload;
    }

    private ObjectNode plan(String id) {
        for (JsonNode plan : state.seed.withArray("subscription_plans")) {
            if (plan.path("id").asText().equals(id)) {
                return plan.deepCopy();
            }
        }
        return null;
    }

    /** The organisation's subscription: its plan and status, or null when the organisation has none. */
    private JsonNode currentSubscriptionEnrollment(ObjectNode user) {
        JsonNode organization = state.organization(user.path("organization_id").asLong());
        JsonNode subscription = organization == null ? null : organization.get("subscription");
        if (subscription == null || subscription.isNull()) {
            return null;
        }
        ObjectNode enrollment = StandInState.MAPPER.createObjectNode();
        enrollment.put("id", subscription.path("id").asText());
        enrollment.set("subscribedPlan", plan(subscription.path("plan_id").asText()));
        enrollment.put("status", subscription.path("status").asText());
        return enrollment;
    }

    private JsonNode subscriptionPlans(String productType) {
        ArrayNode plans = StandInState.MAPPER.createArrayNode();
        for (JsonNode plan : state.seed.withArray("subscription_plans")) {
            if (plan.path("productType").asText().equals(productType)) {
                plans.add(plan.deepCopy());
            }
        }
        return plans;
    }

    // --- learning assistant ---

    private JsonNode startChat(ObjectNode user, String name, String courseId) {
        if (courseId != null && state.courseRecord(courseId) == null) {
            throw notFound("Course", courseId);
        }
        ObjectNode chat = state.seed.withArray("chats").addObject();
        chat.put("chatId", String.valueOf(state.nextId()));
        chat.put("userId", userId(user));
        chat.put("name", name);
        chat.put("courseId", courseId);
        chat.putArray("messages");
        ObjectNode payload = StandInState.MAPPER.createObjectNode();
        payload.put("chatId", chat.path("chatId").asText());
        return payload;
    }

    private ObjectNode chat(ObjectNode user, String chatId) {
        for (JsonNode chat : state.seed.withArray("chats")) {
            if (chat.path("chatId").asText().equals(chatId) && chat.path("userId").asLong() == userId(user)) {
                return (ObjectNode) chat;
            }
        }
        throw notFound("Chat", chatId);
    }

    private ObjectNode addMessage(ObjectNode chat, String role, String text) {
        // Created to the millisecond, each after the one before, so that a poll for what came after a message holds
        // the answer and not the message itself.
        Instant created = Instant.now().truncatedTo(ChronoUnit.MILLIS);
        for (JsonNode earlier : chat.withArray("messages")) {
            if (!created.isAfter(Instant.parse(earlier.path("created").asText()))) {
                created = Instant.parse(earlier.path("created").asText()).plusMillis(1);
            }
        }
        ObjectNode message = chat.withArray("messages").addObject();
        message.put("id", String.valueOf(state.nextId()));
        message.put("role", role);
        message.put("created", created.toString());
        ObjectNode item = message.putArray("items").addObject();
        item.put("__typename", "LearningAssistantChatTextMessage");
        item.putArray("__interfaces").add("LearningAssistantBaseChatMessageItem");
        item.put("text", text);
        item.put("fallbackText", text);
        return message;
    }

    /**
     * Stores the learner's message and answers it from the chat's course: the lectures whose titles share a word with
     * the question, or the course's sections when none does.
     */
    private JsonNode sendChatMessage(ObjectNode user, String chatId, String text, String operation) {
        if (text.isBlank()) {
            throw new GraphqlError("BAD_USER_INPUT", "The message is empty.");
        }
        ObjectNode chat = chat(user, chatId);
        ObjectNode sent = addMessage(chat, "USER", text);
        ObjectNode record = chat.path("courseId").isTextual() ? state.courseRecord(chat.path("courseId").asText()) : null;
        StringBuilder answer = new StringBuilder();
        Set<String> words = new HashSet<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (word.length() > 2) {
                words.add(word);
            }
        }
        if (record == null) {
            // A chat outside a course answers from the organisation's catalogue: the courses whose title or headline
            // shares a word with the question, else all of them.
            List<String> matches = new ArrayList<>();
            List<String> all = new ArrayList<>();
            for (JsonNode course : state.seed.withArray("courses")) {
                if (!state.visibleTo((ObjectNode) course, user)) {
                    continue;
                }
                String title = course.path("course").path("title").asText();
                all.add(title);
                String about = (title + " " + course.path("course").path("headline").asText()).toLowerCase(Locale.ROOT);
                for (String word : about.split("[^\\p{L}\\p{N}]+")) {
                    if (words.contains(word)) {
                        matches.add(title);
                        break;
                    }
                }
            }
            answer.append(matches.isEmpty() ? "Your organisation offers: " : "These courses can help: ")
                    .append(String.join(", ", matches.isEmpty() ? all : matches)).append('.');
        } else {
            List<String> matches = new ArrayList<>();
            List<String> chapters = new ArrayList<>();
            for (JsonNode item : record.withArray("curriculum")) {
                String title = item.path("title").asText();
                if (item.path("_class").asText().equals("chapter")) {
                    chapters.add(title);
                    continue;
                }
                for (String word : title.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
                    if (words.contains(word)) {
                        matches.add(title);
                        break;
                    }
                }
            }
            String course = record.path("course").path("title").asText();
            if (matches.isEmpty()) {
                answer.append(course).append(" covers: ").append(String.join(", ", chapters)).append('.');
            } else {
                answer.append("In ").append(course).append(", see: ").append(String.join(", ", matches)).append('.');
            }
        }
        addMessage(chat, "ASSISTANT", answer.toString());
        ObjectNode payload = StandInState.MAPPER.createObjectNode();
        payload.put("__typename", operation.equals("learningAssistantChatMessageSendForCourse")
                ? "LearningAssistantChatMessageSendForCoursePayload" : "LearningAssistantChatMessageTextSendPayload");
        // The learner's message, as sent: the app polls for the answer that came after it.
        payload.set("message", sent.deepCopy());
        return payload;
    }

    private JsonNode chatMessages(ObjectNode user, String chatId, String since, int page, int size) {
        List<JsonNode> items = new ArrayList<>();
        for (JsonNode message : chat(user, chatId).withArray("messages")) {
            if (since == null || Instant.parse(message.path("created").asText()).isAfter(Instant.parse(since))) {
                items.add(message.deepCopy());
            }
        }
        return page(items, page, size);
    }

    private JsonNode suggestedPrompts(String name, String pageSource, int page, int size) {
        List<JsonNode> items = new ArrayList<>();
        for (JsonNode prompt : state.seed.withArray("learning_assistant_prompts")) {
            if (prompt.path("name").asText().equals(name) && prompt.path("pageSource").asText().equals(pageSource)) {
                ObjectNode item = StandInState.MAPPER.createObjectNode();
                item.put("__typename", "LearningAssistantSuggestedPrompt");
                item.set("id", prompt.path("id"));
                item.set("template", prompt.path("template"));
                items.add(item);
            }
        }
        return page(items, page, size);
    }

    // --- feedback, occupation, experiments ---

    private JsonNode createFeedback(ObjectNode user, JsonNode input) {
        if (input.path("option").isMissingNode() || input.path("target").isMissingNode()) {
            throw new GraphqlError("BAD_USER_INPUT", "feedbackCreateInput needs an option and a target.");
        }
        ObjectNode feedback = state.seed.withArray("feedback").addObject();
        feedback.put("id", String.valueOf(state.nextId()));
        feedback.put("userId", userId(user));
        feedback.set("text", input.path("text").isMissingNode() ? null : input.path("text").deepCopy());
        feedback.set("option", input.path("option").deepCopy());
        feedback.set("target", input.path("target").deepCopy());
        ObjectNode payload = StandInState.MAPPER.createObjectNode();
        payload.set("feedback", feedback.deepCopy());
        return payload;
    }

    private JsonNode occupation(ObjectNode user) {
        JsonNode occupation = user.get("occupation");
        return occupation == null ? null : occupation.deepCopy();
    }

    /** One assignment a requested feature code: the seeded experiment for the user's organisation (and, where it names users, for the user), else not in it. */
    private JsonNode experiments(ObjectNode user, JsonNode featureCodes) {
        ArrayNode assignments = StandInState.MAPPER.createArrayNode();
        for (JsonNode code : featureCodes) {
            ObjectNode assignment = assignments.addObject();
            assignment.put("featureCode", code.asText());
            assignment.putObject("configuration");
            assignment.put("isInExperiment", false);
            for (JsonNode experiment : state.seed.withArray("experiments")) {
                if (experiment.path("featureCode").asText().equals(code.asText())
                        && listed(experiment.path("organizationIds"), user.path("organization_id").asText())
                        && listed(experiment.path("userIds"), String.valueOf(userId(user)))) {
                    assignment.set("configuration", experiment.path("configuration").deepCopy());
                    assignment.put("isInExperiment", true);
                }
            }
        }
        return assignments;
    }

    // --- assessments ---

    /**
     * The user's latest attempt of each assessment in the content collection, which must be one of the collections of
     * the user's organisation's subscription plan. An attempt's evaluation is given once it is completed.
     */
    private JsonNode latestAssessmentAttempts(ObjectNode user, String collectionId) {
        JsonNode subscription = currentSubscriptionEnrollment(user);
        boolean inPlan = false;
        if (subscription != null && subscription.path("subscribedPlan").isObject()) {
            for (JsonNode collection : subscription.path("subscribedPlan").withArray("contentCollections")) {
                inPlan |= collection.path("id").asText().equals(collectionId);
            }
        }
        if (!inPlan) {
            throw new GraphqlError("FORBIDDEN", "Content collection " + collectionId + " is not in your plan.");
        }
        ArrayNode attempts = StandInState.MAPPER.createArrayNode();
        for (JsonNode assessment : state.seed.withArray("assessments")) {
            if (!listed(assessment.path("collectionIds"), collectionId) || assessment.path("collectionIds").size() == 0) {
                continue;
            }
            JsonNode latest = null;
            for (JsonNode attempt : state.seed.withArray("assessment_attempts")) {
                if (attempt.path("userId").asLong() == userId(user)
                        && attempt.path("assessmentId").asText().equals(assessment.path("id").asText())
                        && (latest == null || attempt.path("lastInteraction").asText().compareTo(latest.path("lastInteraction").asText()) > 0)) {
                    latest = attempt;
                }
            }
            if (latest == null) {
                continue;
            }
            ObjectNode attempt = attempts.addObject();
            attempt.put("id", latest.path("id").asText());
            attempt.put("isCompleted", latest.path("isCompleted").asBoolean());
            attempt.put("lastInteraction", latest.path("lastInteraction").asText());
            attempt.set("evaluation", latest.path("isCompleted").asBoolean() ? latest.path("evaluation").deepCopy() : null);
            ObjectNode variant = attempt.putObject("variant");
            variant.put("id", latest.path("variantId").asText());
            ObjectNode info = variant.putObject("assessment");
            info.put("id", assessment.path("id").asText());
            info.put("title", assessment.path("title").asText());
            info.put("isBeta", assessment.path("isBeta").asBoolean());
            info.put("urlLanding", assessment.path("urlLanding").asText());
            info.putNull("assignment");
            for (JsonNode assignment : assessment.withArray("assignments")) {
                if (assignment.path("userId").asLong() == userId(user)) {
                    ObjectNode due = info.putObject("assignment");
                    due.put("id", assignment.path("id").asText());
                    due.set("dueDate", assignment.path("dueDate"));
                }
            }
        }
        return attempts;
    }
}

// Stand-in for the app backend's per-course learner content on the REST api-2.0 paths: lecture notes, course
// discussions and their replies, course reviews, announcements and the learner's course collections. Kept in
// StandInState's seed (seed.json), checked against the signed-in user's enrollments, and answered in the JSON field
// names the app's Jackson models read (snake case); a POST, PUT, PATCH or DELETE changes what later GETs return.
package com.veltaren.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.ArrayList;
import java.util.List;

final class StandInCourseContent {
    private final StandInState state;

    StandInCourseContent(StandInState state) {
        this.state = state;
    }

    private static final StandInState.Answer NOT_SIGNED_IN = StandInState.error(403, "Authentication credentials were not provided.");

    private static StandInState.Answer notFound() {
        return StandInState.error(404, "Not found.");
    }

    /** The user as the app's MinimalUser reads it. */
    private ObjectNode minimalUser(long userId) {
        ObjectNode user = StandInState.MAPPER.createObjectNode();
        user.put("_class", "user");
        user.put("id", userId);
        ObjectNode record = state.user(userId);
        JsonNode profile = record == null ? StandInState.MAPPER.createObjectNode() : record.path("profile");
        for (JsonNode instructor : state.seed.withArray("instructors")) {
            if (record == null && instructor.path("id").asLong() == userId) {
                profile = instructor;
            }
        }
        user.put("title", profile.path("title").asText());
        user.put("initials", profile.path("initials").asText());
        user.set("image_100x100", profile.path("image_100x100"));
        return user;
    }

    /** The course record when the user is enrolled in it, else null. */
    private ObjectNode enrolledCourse(ObjectNode user, long courseId) {
        ObjectNode record = state.courseRecord(String.valueOf(courseId));
        return record != null && state.visibleTo(record, user) && state.enrollment(user, courseId) != null ? record : null;
    }

    private static JsonNode curriculumItem(ObjectNode record, long itemId, String kind) {
        for (JsonNode item : record.withArray("curriculum")) {
            if (item.path("id").asLong() == itemId && item.path("_class").asText().equals(kind)) {
                return item;
            }
        }
        return null;
    }

    private static int remove(ArrayNode array, JsonNode element) {
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i) == element) {
                array.remove(i);
                return i;
            }
        }
        return -1;
    }

    private static long number(String text, long fallback) {
        try {
            return text == null ? fallback : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // --- notes ---

    private ObjectNode noteJson(JsonNode note, ObjectNode record) {
        ObjectNode json = StandInState.MAPPER.createObjectNode();
        json.put("_class", "note");
        json.set("id", note.path("id"));
        json.set("body", note.path("body"));
        json.set("position", note.path("position"));
        json.set("created", note.path("created"));
        json.set("owner", minimalUser(note.path("user_id").asLong()));
        ObjectNode lecture = json.putObject("lecture");
        lecture.put("_class", "lecture");
        lecture.set("id", note.path("lecture_id"));
        JsonNode item = curriculumItem(record, note.path("lecture_id").asLong(), "lecture");
        lecture.put("title", item == null ? "" : item.path("title").asText());
        return json;
    }

    /** The user's notes in a course, of one lecture when lectureId is given, in the requested ordering. */
    StandInState.Answer notes(Long userId, long courseId, Long lectureId, String ordering, Page page) {
        synchronized (state) {
            if (userId == null) {
                return NOT_SIGNED_IN;
            }
            ObjectNode record = enrolledCourse(state.user(userId), courseId);
            if (record == null) {
                return StandInState.error(403, "You do not have permission to perform this action.");
            }
            List<ObjectNode> notes = new ArrayList<>();
            for (JsonNode note : state.seed.withArray("notes")) {
                if (note.path("user_id").asLong() == userId && note.path("course_id").asLong() == courseId
                        && (lectureId == null || note.path("lecture_id").asLong() == lectureId)) {
                    notes.add(noteJson(note, record));
                }
            }
            notes.sort(StandInState.ordering(ordering));
            return new StandInState.Answer(200, page.of(new ArrayList<>(notes)));
        }
    }

    /** Creates (noteId null) or replaces a note's body and position; the body must not be empty. */
    StandInState.Answer saveNote(Long userId, long courseId, long lectureId, Long noteId, String body, String position) {
        synchronized (state) {
            if (userId == null) {
                return NOT_SIGNED_IN;
            }
            ObjectNode record = enrolledCourse(state.user(userId), courseId);
            if (record == null || curriculumItem(record, lectureId, "lecture") == null) {
                return notFound();
            }
            if (body == null || body.isBlank()) {
                return StandInState.error(400, "body: This field may not be blank.");
            }
            ObjectNode note = noteId == null ? null : findNote(userId, courseId, lectureId, noteId);
            if (noteId != null && note == null) {
                return notFound();
            }
            if (note == null) {
                note = state.seed.withArray("notes").addObject();
                note.put("id", state.nextId());
                note.put("user_id", userId);
                note.put("course_id", courseId);
                note.put("lecture_id", lectureId);
                note.put("created", StandInState.now());
            }
            note.put("body", body);
            note.put("position", number(position, 0));
            return new StandInState.Answer(noteId == null ? 201 : 200, noteJson(note, record));
        }
    }

    private ObjectNode findNote(long userId, long courseId, long lectureId, long noteId) {
        for (JsonNode note : state.seed.withArray("notes")) {
            if (note.path("id").asLong() == noteId && note.path("user_id").asLong() == userId
                    && note.path("course_id").asLong() == courseId && note.path("lecture_id").asLong() == lectureId) {
                return (ObjectNode) note;
            }
        }
        return null;
    }

    StandInState.Answer deleteNote(Long userId, long courseId, long lectureId, long noteId) {
        synchronized (state) {
            if (userId == null) {
                return NOT_SIGNED_IN;
            }
            ObjectNode note = findNote(userId, courseId, lectureId, noteId);
            if (note == null) {
                return notFound();
            }
            remove(state.seed.withArray("notes"), note);
            return new StandInState.Answer(204, null);
        }
    }

    // --- discussions and replies ---

    private int replyCount(long discussionId) {
        int count = 0;
        for (JsonNode reply : state.seed.withArray("discussion_replies")) {
            if (reply.path("discussion_id").asLong() == discussionId) {
                count++;
            }
        }
        return count;
    }

    private ObjectNode discussionJson(JsonNode discussion) {
        ObjectNode json = StandInState.MAPPER.createObjectNode();
        json.put("_class", "course_discussion");
        for (String field : new String[] {"id", "title", "body", "created", "last_activity", "num_upvotes"}) {
            json.set(field, discussion.path(field));
        }
        json.put("num_replies", replyCount(discussion.path("id").asLong()));
        json.put("is_me", true);
        json.set("user", minimalUser(discussion.path("user_id").asLong()));
        ObjectNode course = json.putObject("course");
        course.put("_class", "course");
        course.set("id", discussion.path("course_id"));
        JsonNode related = discussion.path("related_object");
        if (related.isObject()) {
            json.set("related_object", related.deepCopy());
            if (related.path("_class").asText().equals("lecture")) {
                ObjectNode lecture = json.putObject("lecture");
                lecture.put("_class", "lecture");
                lecture.set("id", related.path("id"));
            }
        } else {
            json.putNull("related_object");
        }
        return json;
    }

    /** Discussions need the course's organisation to allow them and the user to be enrolled. */
    private StandInState.Answer checkDiscussions(Long userId, long courseId) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        ObjectNode user = state.user(userId);
        if (!state.seed.path("brand_settings").path(user.path("organization_id").asText()).path("is_discussions_enabled").asBoolean()) {
            return StandInState.error(403, "Discussions are turned off for this organisation.");
        }
        return enrolledCourse(user, courseId) == null ? StandInState.error(403, "You do not have permission to perform this action.") : null;
    }

    /** A course's discussions, of one related lecture when related_object_id (or lecture_id) is given, newest first. */
    StandInState.Answer discussions(Long userId, long courseId, String relatedObjectId, String relatedObjectType, Page page) {
        synchronized (state) {
            StandInState.Answer refused = checkDiscussions(userId, courseId);
            if (refused != null) {
                return refused;
            }
            List<ObjectNode> results = new ArrayList<>();
            for (JsonNode discussion : state.seed.withArray("discussions")) {
                JsonNode related = discussion.path("related_object");
                if (discussion.path("course_id").asLong() == courseId
                        && (relatedObjectId == null || (related.path("id").asText().equals(relatedObjectId)
                        && (relatedObjectType == null || related.path("_class").asText().equals(relatedObjectType))))) {
                    results.add(discussionJson(discussion));
                }
            }
            results.sort(StandInState.ordering("-created,-last_activity"));
            return new StandInState.Answer(200, page.of(new ArrayList<>(results)));
        }
    }

    private ObjectNode findDiscussion(long courseId, long discussionId) {
        for (JsonNode discussion : state.seed.withArray("discussions")) {
            if (discussion.path("id").asLong() == discussionId && discussion.path("course_id").asLong() == courseId) {
                return (ObjectNode) discussion;
            }
        }
        return null;
    }

    /** Creates (discussionId null) or edits (only the fields given) a discussion; an edit is the author's alone. */
    StandInState.Answer saveDiscussion(Long userId, long courseId, Long discussionId, java.util.Map<String, String> form) {
        synchronized (state) {
            StandInState.Answer refused = checkDiscussions(userId, courseId);
            if (refused != null) {
                return refused;
            }
            ObjectNode discussion;
            if (discussionId == null) {
                if (form.get("title") == null || form.get("title").isBlank()) {
                    return StandInState.error(400, "title: This field may not be blank.");
                }
                String relatedId = form.get("related_object_id");
                String relatedType = form.get("related_object_type");
                if (relatedId != null && curriculumItem(state.courseRecord(String.valueOf(courseId)), number(relatedId, -1),
                        relatedType == null ? "lecture" : relatedType) == null) {
                    return StandInState.error(400, "related_object_id: No such item in this course.");
                }
                discussion = state.seed.withArray("discussions").addObject();
                discussion.put("id", state.nextId());
                discussion.put("course_id", courseId);
                discussion.put("user_id", userId);
                discussion.put("created", StandInState.now());
                discussion.put("num_upvotes", 0);
                if (relatedId != null) {
                    ObjectNode related = discussion.putObject("related_object");
                    related.put("_class", relatedType == null ? "lecture" : relatedType);
                    related.put("id", number(relatedId, -1));
                } else {
                    discussion.putNull("related_object");
                }
                discussion.put("body", form.getOrDefault("body", ""));
            } else {
                discussion = findDiscussion(courseId, discussionId);
                if (discussion == null) {
                    return notFound();
                }
                if (discussion.path("user_id").asLong() != userId) {
                    return StandInState.error(403, "You do not have permission to perform this action.");
                }
                if (form.get("body") != null) {
                    discussion.put("body", form.get("body"));
                }
            }
            if (form.get("title") != null) {
                discussion.put("title", form.get("title"));
            }
            discussion.put("last_activity", StandInState.now());
            return new StandInState.Answer(discussionId == null ? 201 : 200, discussionJson(discussion));
        }
    }

    /** Deletes the author's discussion and its replies. */
    StandInState.Answer deleteDiscussion(Long userId, long courseId, long discussionId) {
        synchronized (state) {
            StandInState.Answer refused = checkDiscussions(userId, courseId);
            if (refused != null) {
                return refused;
            }
            ObjectNode discussion = findDiscussion(courseId, discussionId);
            if (discussion == null) {
                return notFound();
            }
            if (discussion.path("user_id").asLong() != userId) {
                return StandInState.error(403, "You do not have permission to perform this action.");
            }
            remove(state.seed.withArray("discussions"), discussion);
            ArrayNode replies = state.seed.withArray("discussion_replies");
            for (int i = replies.size() - 1; i >= 0; i--) {
                if (replies.get(i).path("discussion_id").asLong() == discussionId) {
                    replies.remove(i);
                }
            }
            return new StandInState.Answer(204, null);
        }
    }

    private ObjectNode replyJson(JsonNode reply) {
        ObjectNode json = StandInState.MAPPER.createObjectNode();
        json.put("_class", "course_discussion_reply");
        json.set("id", reply.path("id"));
        json.set("body", reply.path("body"));
        json.set("created", reply.path("created"));
        json.set("discussion_id", reply.path("discussion_id"));
        json.set("user", minimalUser(reply.path("user_id").asLong()));
        return json;
    }

    /** A discussion's replies, oldest first. */
    StandInState.Answer replies(Long userId, long courseId, long discussionId, Page page) {
        synchronized (state) {
            StandInState.Answer refused = checkDiscussions(userId, courseId);
            if (refused != null) {
                return refused;
            }
            if (findDiscussion(courseId, discussionId) == null) {
                return notFound();
            }
            List<JsonNode> results = new ArrayList<>();
            for (JsonNode reply : state.seed.withArray("discussion_replies")) {
                if (reply.path("discussion_id").asLong() == discussionId) {
                    results.add(replyJson(reply));
                }
            }
            return new StandInState.Answer(200, page.of(results));
        }
    }

    StandInState.Answer addReply(Long userId, long courseId, long discussionId, String body) {
        synchronized (state) {
            StandInState.Answer refused = checkDiscussions(userId, courseId);
            if (refused != null) {
                return refused;
            }
            ObjectNode discussion = findDiscussion(courseId, discussionId);
            if (discussion == null) {
                return notFound();
            }
            if (body == null || body.isBlank()) {
                return StandInState.error(400, "body: This field may not be blank.");
            }
            ObjectNode reply = state.seed.withArray("discussion_replies").addObject();
            reply.put("id", state.nextId());
            reply.put("discussion_id", discussionId);
            reply.put("user_id", userId);
            reply.put("body", body);
            reply.put("created", StandInState.now());
            discussion.put("last_activity", reply.path("created").asText());
            return new StandInState.Answer(201, replyJson(reply));
        }
    }

    StandInState.Answer deleteReply(Long userId, long courseId, long discussionId, long replyId) {
        synchronized (state) {
            StandInState.Answer refused = checkDiscussions(userId, courseId);
            if (refused != null) {
                return refused;
            }
            for (JsonNode reply : state.seed.withArray("discussion_replies")) {
                if (reply.path("id").asLong() == replyId && reply.path("discussion_id").asLong() == discussionId
                        && findDiscussion(courseId, discussionId) != null) {
                    if (reply.path("user_id").asLong() != userId) {
                        return StandInState.error(403, "You do not have permission to perform this action.");
                    }
                    remove(state.seed.withArray("discussion_replies"), reply);
                    return new StandInState.Answer(204, null);
                }
            }
            return notFound();
        }
    }

    // --- reviews and announcements ---

    private ObjectNode reviewJson(JsonNode review) {
        ObjectNode json = StandInState.MAPPER.createObjectNode();
        json.put("_class", "course_review");
        for (String field : new String[] {"id", "title", "content", "rating", "created", "location", "response"}) {
            json.set(field, review.path(field).isMissingNode() ? null : review.path(field).deepCopy());
        }
        json.set("user", minimalUser(review.path("user_id").asLong()));
        return json;
    }

    /** A course's reviews, newest first: only those with text when isTextReview, only the given user's when userFilter is set. */
    StandInState.Answer reviews(Long userId, long courseId, boolean isTextReview, String userFilter, Page page) {
        synchronized (state) {
            if (userId == null) {
                return NOT_SIGNED_IN;
            }
            ObjectNode record = state.courseRecord(String.valueOf(courseId));
            if (record == null || !state.visibleTo(record, state.user(userId))) {
                return notFound();
            }
            List<ObjectNode> results = new ArrayList<>();
            for (JsonNode review : state.seed.withArray("reviews")) {
                if (review.path("course_id").asLong() == courseId
                        && (!isTextReview || !review.path("content").asText("").isEmpty())
                        && (userFilter == null || review.path("user_id").asText().equals(userFilter))) {
                    results.add(reviewJson(review));
                }
            }
            results.sort(StandInState.ordering("-created"));
            return new StandInState.Answer(200, page.of(new ArrayList<>(results)));
        }
    }

    /** Posts the enrolled user's review (rating 0.5-5); a second post replaces the first. */
    StandInState.Answer postReview(Long userId, long courseId, JsonNode body) {
        synchronized (state) {
            if (userId == null) {
                return NOT_SIGNED_IN;
            }
            if (enrolledCourse(state.user(userId), courseId) == null) {
                return StandInState.error(403, "You do not have permission to perform this action.");
            }
            double rating = body.path("rating").asDouble(-1);
            if (rating < 0.5 || rating > 5) {
                return StandInState.error(400, "rating: Ensure this value is between 0.5 and 5.");
            }
            ObjectNode review = null;
            for (JsonNode existing : state.seed.withArray("reviews")) {
                if (existing.path("course_id").asLong() == courseId && existing.path("user_id").asLong() == userId) {
                    review = (ObjectNode) existing;
                }
            }
            if (review == null) {
                review = state.seed.withArray("reviews").addObject();
                review.put("id", state.nextId());
                review.put("course_id", courseId);
                review.put("user_id", userId);
            }
            review.put("rating", rating);
            review.put("content", body.path("content").asText(""));
            review.put("location", body.path("location").asText(""));
            review.put("created", StandInState.now());
            return new StandInState.Answer(201, reviewJson(review));
        }
    }

    // --- abuse reports ---

    /** The report types the app sends: 232 for a discussion or a reply to one, 662 for a review. */
    private static final int REPORT_DISCUSSION = 232;
    private static final int REPORT_REVIEW = 662;

    /** The course id of the reported discussion, reply or review, or -1 when there is none of that type and id. */
    private long reportedCourse(int type, long objectId) {
        String[] kinds = type == REPORT_DISCUSSION ? new String[] {"discussions", "discussion_replies"}
                : type == REPORT_REVIEW ? new String[] {"reviews"} : new String[0];
        for (String kind : kinds) {
            for (JsonNode object : state.seed.withArray(kind)) {
                if (object.path("id").asLong() == objectId) {
                    if (kind.equals("discussion_replies")) {
                        return reportedCourse(REPORT_DISCUSSION, object.path("discussion_id").asLong());
                    }
                    return object.path("course_id").asLong();
                }
            }
        }
        return -1;
    }

    /**
     * users/me/reports/: files the user's report on a discussion, reply or review of a course they can see; one
     * report a user and object (a second is refused). Kept in the seed's "reports".
     */
    StandInState.Answer report(Long userId, JsonNode body) {
        synchronized (state) {
            if (userId == null) {
                return NOT_SIGNED_IN;
            }
            int type = body.path("related_object_type").asInt();
            long objectId = body.path("related_object_id").asLong();
            long courseId = reportedCourse(type, objectId);
            ObjectNode record = courseId < 0 ? null : state.courseRecord(String.valueOf(courseId));
            if (record == null || !state.visibleTo(record, state.user(userId))) {
                return StandInState.error(400, "related_object_id: The reported object does not exist.");
            }
            if (body.path("reason").asText("").isEmpty()) {
                return StandInState.error(400, "reason: This field may not be blank.");
            }
            for (JsonNode existing : state.seed.withArray("reports")) {
                if (existing.path("user_id").asLong() == userId && existing.path("related_object_type").asInt() == type
                        && existing.path("related_object_id").asLong() == objectId) {
                    return StandInState.error(400, "You have already reported this.");
                }
            }
            ObjectNode report = state.seed.withArray("reports").addObject();
            report.put("id", state.nextId());
            report.put("user_id", userId);
            report.put("related_object_type", type);
            report.put("related_object_id", objectId);
            for (String field : new String[] {"reason", "description", "reason_category", "reason_subcategory"}) {
                report.put(field, body.path(field).asText(""));
            }
            report.put("created", StandInState.now());
            return new StandInState.Answer(201, report.deepCopy());
        }
    }

    /** The reports filed so far, oldest first. */
    List<JsonNode> reports() {
        synchronized (state) {
            List<JsonNode> reports = new ArrayList<>();
            state.seed.withArray("reports").forEach(report -> reports.add(report.deepCopy()));
            return reports;
        }
    }

    /** A course's non-promotional announcements, newest first, for enrolled users. */
    StandInState.Answer announcements(Long userId, long courseId, Page page) {
        synchronized (state) {
            if (userId == null) {
                return NOT_SIGNED_IN;
            }
            if (enrolledCourse(state.user(userId), courseId) == null) {
                return StandInState.error(403, "You do not have permission to perform this action.");
            }
            List<ObjectNode> results = new ArrayList<>();
            for (JsonNode announcement : state.seed.withArray("announcements")) {
                if (announcement.path("course_id").asLong() == courseId && !announcement.path("is_promotional").asBoolean()) {
                    ObjectNode json = StandInState.MAPPER.createObjectNode();
                    json.put("_class", "course_announcement");
                    for (String field : new String[] {"id", "title", "content", "created"}) {
                        json.set(field, announcement.path(field));
                    }
                    json.set("user", minimalUser(announcement.path("user_id").asLong()));
                    results.add(json);
                }
            }
            results.sort(StandInState.ordering("-created"));
            return new StandInState.Answer(200, page.of(new ArrayList<>(results)));
        }
    }

    // --- course collections ---

    private ObjectNode collectionJson(JsonNode collection, ObjectNode user) {
        ObjectNode json = StandInState.MAPPER.createObjectNode();
        json.put("_class", "user_has_subscribed_courses_collection");
        json.set("id", collection.path("id"));
        json.set("title", collection.path("title"));
        json.put("list_id", collection.path("id").asText());
        ArrayNode courses = json.putArray("courses");
        for (JsonNode courseId : collection.withArray("course_ids")) {
            ObjectNode record = state.courseRecord(courseId.asText());
            if (record != null) {
                courses.add(state.courseJson(record, user));
            }
        }
        return json;
    }

    private ObjectNode findCollection(ObjectNode user, long collectionId) {
        for (JsonNode collection : user.withArray("collections")) {
            if (collection.path("id").asLong() == collectionId) {
                return (ObjectNode) collection;
            }
        }
        return null;
    }

    /** The user's collections, newest first; only those holding courseId when it is given. */
    StandInState.Answer collections(Long userId, Long courseId, Page page) {
        synchronized (state) {
            if (userId == null) {
                return NOT_SIGNED_IN;
            }
            ObjectNode user = state.user(userId);
            List<JsonNode> results = new ArrayList<>();
            for (JsonNode collection : user.withArray("collections")) {
                boolean holds = courseId == null;
                for (JsonNode id : collection.withArray("course_ids")) {
                    holds |= courseId != null && id.asLong() == courseId;
                }
                if (holds) {
                    results.add(0, collectionJson(collection, user));
                }
            }
            return new StandInState.Answer(200, page.of(results));
        }
    }

    /** Creates (collectionId null) or renames a collection; the title must not be blank. */
    StandInState.Answer saveCollection(Long userId, Long collectionId, JsonNode body) {
        synchronized (state) {
            if (userId == null) {
                return NOT_SIGNED_IN;
            }
            ObjectNode user = state.user(userId);
            String title = body.path("title").asText("");
            if (title.isBlank()) {
                return StandInState.error(400, "title: This field may not be blank.");
            }
            ObjectNode collection = collectionId == null ? null : findCollection(user, collectionId);
            if (collectionId != null && collection == null) {
                return notFound();
            }
            if (collection == null) {
                collection = user.withArray("collections").addObject();
                collection.put("id", state.nextId());
                collection.putArray("course_ids");
                collection.put("created", StandInState.now());
            }
            collection.put("title", title);
            if (body.hasNonNull("description")) {
                collection.put("description", body.path("description").asText());
            }
            return new StandInState.Answer(collectionId == null ? 201 : 200, collectionJson(collection, user));
        }
    }

    StandInState.Answer deleteCollection(Long userId, long collectionId) {
        synchronized (state) {
            if (userId == null) {
                return NOT_SIGNED_IN;
            }
            ObjectNode user = state.user(userId);
            ObjectNode collection = findCollection(user, collectionId);
            if (collection == null) {
                return notFound();
            }
            remove(user.withArray("collections"), collection);
            return new StandInState.Answer(204, null);
        }
    }

    /** Adds one of the user's enrolled courses (body "course", "course_id" or "id") to a collection. */
    StandInState.Answer addToCollection(Long userId, long collectionId, JsonNode body) {
        synchronized (state) {
            if (userId == null) {
                return NOT_SIGNED_IN;
            }
            ObjectNode user = state.user(userId);
            ObjectNode collection = findCollection(user, collectionId);
            if (collection == null) {
                return notFound();
            }
            JsonNode id = body.hasNonNull("course") ? body.path("course") : body.hasNonNull("course_id") ? body.path("course_id") : body.path("id");
            long courseId = id.isNumber() ? id.asLong() : number(id.asText(null), -1);
            ObjectNode record = enrolledCourse(user, courseId);
            if (record == null) {
                return StandInState.error(400, "course: Only a course you are enrolled in can be added.");
            }
            for (JsonNode existing : collection.withArray("course_ids")) {
                if (existing.asLong() == courseId) {
                    return StandInState.error(400, "course: This course is already in the collection.");
                }
            }
            collection.withArray("course_ids").add(courseId);
            return new StandInState.Answer(201, state.courseJson(record, user));
        }
    }

    StandInState.Answer removeFromCollection(Long userId, long collectionId, long courseId) {
        synchronized (state) {
            if (userId == null) {
                return NOT_SIGNED_IN;
            }
            ObjectNode collection = findCollection(state.user(userId), collectionId);
            if (collection == null) {
                return notFound();
            }
            ArrayNode ids = collection.withArray("course_ids");
            for (int i = 0; i < ids.size(); i++) {
                if (ids.get(i).asLong() == courseId) {
                    ids.remove(i);
                    return new StandInState.Answer(204, null);
                }
            }
            return notFound();
        }
    }
}

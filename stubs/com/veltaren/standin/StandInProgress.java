// Stand-in for the app backend's learner-progress and logging calls on the REST api-2.0 paths that the app's background
// jobs make (client.ApiService): favourite and archive marks, completed lectures (which set the course's
// completion ratio), lecture preview logs, course feedback, mobile tracking events, cart
// abandonments, lectures and assets with their supplementary assets, and device-attestation nonces. Kept on the
// signed-in user's record in StandInState's seed; a POST, PATCH or DELETE changes what later GETs return.
package com.veltaren.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

final class StandInProgress {
    private final StandInState state;
    private final SecureRandom random = new SecureRandom();
    private final List<JsonNode> licenceRequests = new ArrayList<>();

    StandInProgress(StandInState state) {
        this.state = state;
    }

    private static final StandInState.Answer NOT_SIGNED_IN = StandInState.error(403, "Authentication credentials were not provided.");
    private static final StandInState.Answer NO_CONTENT = new StandInState.Answer(204, null);

    private static StandInState.Answer notFound() {
        return StandInState.error(404, "Not found.");
    }

    /** Sets (on) or clears a time mark (favorite_time, archive_time) on the user's enrollment. */
    synchronized StandInState.Answer mark(Long userId, String courseId, String field, boolean on) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        if (courseId == null || !courseId.matches("\\d+")) {
            return StandInState.error(400, "course_id is required.");
        }
        ObjectNode user = state.user(userId);
        ObjectNode enrollment = state.enrollment(user, Long.parseLong(courseId));
        if (enrollment == null) {
            return notFound();
        }
        if (on) {
            enrollment.put(field, StandInState.now());
            return new StandInState.Answer(201, state.courseJson(state.courseRecord(courseId), user));
        }
        enrollment.putNull(field);
        return NO_CONTENT;
    }

    /** Marks a lecture complete or not, and sets the course's completion ratio from the lectures completed. */
    synchronized StandInState.Answer complete(Long userId, long courseId, String lectureId, boolean on) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        ObjectNode user = state.user(userId);
        ObjectNode enrollment = state.enrollment(user, courseId);
        ObjectNode record = state.courseRecord(String.valueOf(courseId));
        if (enrollment == null || lectureId == null || !lectureId.matches("\\d+") || lecture(record, Long.parseLong(lectureId)) == null) {
            return notFound();
        }
        // The lecture's progress record, as the subscriber curriculum folds it in: progress_status 2 is complete.
        ObjectNode all = enrollment.get("lecture_progress") instanceof ObjectNode
                ? (ObjectNode) enrollment.get("lecture_progress") : enrollment.putObject("lecture_progress");
        long id = Long.parseLong(lectureId);
        (all.get(lectureId) instanceof ObjectNode ? (ObjectNode) all.get(lectureId) : all.putObject(lectureId))
                .put("progress_status", on ? 2 : 0);
        int lectures = 0;
        int completed = 0;
        for (JsonNode item : record.withArray("curriculum")) {
            if (item.path("_class").asText().equals("lecture")) {
                lectures++;
                completed += all.path(item.path("id").asText()).path("progress_status").asInt() == 2 ? 1 : 0;
            }
        }
        enrollment.put("completion_ratio", lectures == 0 ? 0 : completed * 100 / lectures);
        return on ? new StandInState.Answer(201, StandInState.MAPPER.createObjectNode().put("lecture_id", id)) : NO_CONTENT;
    }

    /** Keeps a logged entry (view, progress, preview, tracking event, cart abandonment) on the user's record. */
    synchronized StandInState.Answer log(Long userId, String kind, JsonNode entry) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        ObjectNode user = state.user(userId);
        JsonNode logs = user.get("logs");
        ObjectNode byKind = logs instanceof ObjectNode ? (ObjectNode) logs : user.putObject("logs");
        ObjectNode logged = byKind.withArray(kind).addObject();
        logged.put("created", StandInState.now());
        logged.set("entry", entry);
        return new StandInState.Answer(201, logged.deepCopy());
    }

    /** Adds course feedback, or changes the user's feedback feedbackId; the score must be 1 to 5 when given. */
    synchronized StandInState.Answer feedback(Long userId, long courseId, Long feedbackId, String score, String comment) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        ObjectNode user = state.user(userId);
        if (state.enrollment(user, courseId) == null) {
            return notFound();
        }
        if (score != null && !score.matches("[1-5]")) {
            return StandInState.error(400, "score must be between 1 and 5.");
        }
        ArrayNode all = user.withArray("course_feedback");
        ObjectNode feedback = null;
        for (JsonNode item : all) {
            if (feedbackId != null && item.path("id").asLong() == feedbackId && item.path("course_id").asLong() == courseId) {
                feedback = (ObjectNode) item;
            }
        }
        if (feedbackId != null && feedback == null) {
            return notFound();
        }
        if (feedback == null) {
            feedback = all.addObject();
            feedback.put("id", state.nextId());
            feedback.put("course_id", courseId);
        }
        if (score != null) {
            feedback.put("score", Integer.parseInt(score));
        }
        feedback.put("comment", comment == null ? "" : comment);
        return new StandInState.Answer(feedbackId == null ? 201 : 200, feedback.deepCopy());
    }

    private static JsonNode lecture(ObjectNode record, long lectureId) {
        if (record == null) {
            return null;
        }
        for (JsonNode item : record.withArray("curriculum")) {
            if (item.path("id").asLong() == lectureId && item.path("_class").asText().equals("lecture")) {
                return item;
            }
        }
        return null;
    }

    /** A lecture of a course the user is enrolled in, with its asset and whether it is completed. */
    synchronized StandInState.Answer lecture(Long userId, long courseId, long lectureId) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        ObjectNode user = state.user(userId);
        ObjectNode enrollment = state.enrollment(user, courseId);
        JsonNode item = lecture(state.courseRecord(String.valueOf(courseId)), lectureId);
        if (enrollment == null || item == null) {
            return notFound();
        }
        ObjectNode lecture = item.deepCopy();
        lecture.put("num_supplementary_assets", item.withArray("supplementary_assets").size());
        lecture.remove("supplementary_assets");
        lecture.put("progress_status", 0);
        if (item.path("asset").path("asset_is_drmed").asBoolean()) {
            ((ObjectNode) lecture.path("asset")).put("media_license_token", mediaLicenseToken(userId, item.path("asset").path("id").asLong()));
        }
        JsonNode progress = enrollment.path("lecture_progress").get(String.valueOf(lectureId));
        if (progress instanceof ObjectNode) {
            lecture.setAll((ObjectNode) progress);
        }
        return new StandInState.Answer(200, lecture);
    }

    /** The token a user's lecture answer carries for a protected asset, which the licence server is asked with. */
    private static String mediaLicenseToken(long userId, long assetId) {
        return "mlt-" + userId + "-" + assetId;
    }

    /**
     * The licence server (media-license-server/validate-auth-token): it is asked with a protected asset's media
     * licence token and, as the stand-in for a licence server, refuses every licence. Each request is kept.
     */
    synchronized StandInState.Answer licence(Map<String, String> query) {
        licenceRequests.add(StandInState.MAPPER.valueToTree(query));
        String token = query.get("auth_token");
        boolean known = token != null && token.matches("mlt-\\d+-\\d+");
        return StandInState.error(403, known ? "No licence is issued to this device." : "Invalid media licence token.");
    }

    /** The licence requests asked so far (their query: drm_type, lic_type, auth_token), oldest first. */
    synchronized List<JsonNode> licenceRequests() {
        return new ArrayList<>(licenceRequests);
    }

    /**
     * The user's progress in an enrolled course, as the course-taking screens read it: the completed lecture and quiz
     * ids (progress_status 2 of the enrollment's lecture progress), the counts and ratio over the curriculum's
     * lectures and quizzes, the last watched positions, and the first item not yet completed as the next one.
     */
    synchronized StandInState.Answer courseProgress(Long userId, long courseId) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        ObjectNode user = state.user(userId);
        ObjectNode enrollment = state.enrollment(user, courseId);
        ObjectNode record = state.courseRecord(String.valueOf(courseId));
        if (enrollment == null || record == null) {
            return notFound();
        }
        JsonNode all = enrollment.path("lecture_progress");
        ObjectNode body = StandInState.MAPPER.createObjectNode();
        body.put("id", courseId);
        ArrayNode lectureIds = body.putArray("completed_lecture_ids");
        ArrayNode quizIds = body.putArray("completed_quiz_ids");
        body.putArray("completed_assignment_ids");
        ObjectNode positions = body.putObject("lecture_positions");
        int lectures = 0;
        int items = 0;
        int completed = 0;
        ObjectNode next = null;
        for (JsonNode item : record.withArray("curriculum")) {
            String kind = item.path("_class").asText();
            if (!kind.equals("lecture") && !kind.equals("quiz")) {
                continue;
            }
            items++;
            lectures += kind.equals("lecture") ? 1 : 0;
            JsonNode progress = all.path(item.path("id").asText());
            if (progress.path("progress_status").asInt() == 2) {
                completed++;
                (kind.equals("lecture") ? lectureIds : quizIds).add(item.path("id").asLong());
            } else if (next == null) {
                next = item.deepCopy();
                next.put("num_supplementary_assets", item.withArray("supplementary_assets").size());
                next.remove("supplementary_assets");
            }
            if (progress.has("last_watched_second")) {
                positions.putObject(item.path("id").asText())
                        .put("position", progress.path("last_watched_second").asInt())
                        .put("timestamp", progress.path("last_watched_timestamp").asLong());
            }
        }
        body.put("num_lectures", lectures);
        body.put("num_items", items);
        body.put("num_published_items", items);
        body.put("num_completed_items", completed);
        body.put("completion_ratio", items == 0 ? 0 : completed * 100 / items);
        body.set("next_curriculum_object", next);
        return new StandInState.Answer(200, body);
    }

    synchronized StandInState.Answer supplementaryAssets(Long userId, long courseId, long lectureId, Page page) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        ObjectNode user = state.user(userId);
        JsonNode item = lecture(state.courseRecord(String.valueOf(courseId)), lectureId);
        if (state.enrollment(user, courseId) == null || item == null) {
            return notFound();
        }
        List<JsonNode> assets = new ArrayList<>();
        item.path("supplementary_assets").forEach(asset -> assets.add(asset.deepCopy()));
        return new StandInState.Answer(200, page.of(assets));
    }

    /** An asset of a lecture in a course the user is enrolled in (or a free lecture's asset). */
    synchronized StandInState.Answer asset(Long userId, long assetId) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        ObjectNode user = state.user(userId);
        for (JsonNode record : state.seed.withArray("courses")) {
            long courseId = record.path("course").path("id").asLong();
            for (JsonNode item : record.withArray("curriculum")) {
                if (item.path("asset").path("id").asLong() == assetId
                        && (state.enrollment(user, courseId) != null || item.path("is_free").asBoolean())) {
                    return new StandInState.Answer(200, item.path("asset").deepCopy());
                }
            }
        }
        return notFound();
    }

    /** A fresh nonce, kept on the user's record so that an attestation can be checked against it. */
    synchronized StandInState.Answer nonce(Long userId) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String nonce = HexFormat.of().formatHex(bytes);
        state.user(userId).withArray("attestation_nonces").add(nonce);
        ObjectNode body = StandInState.MAPPER.createObjectNode();
        body.put("nonce", nonce);
        return new StandInState.Answer(200, body);
    }

    /**
     * The lecture the user watched last (the latest last_watched_timestamp of the progress logs), with its course, as
     * the mini player reads it; an empty list before any lecture was watched.
     */
    synchronized StandInState.Answer lastAccessedLecture(Long userId) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        ObjectNode user = state.user(userId);
        ObjectNode last = null;
        long lastTime = Long.MIN_VALUE;
        for (JsonNode enrollment : user.withArray("enrollments")) {
            ObjectNode record = state.courseRecord(enrollment.path("course_id").asText());
            JsonNode progress = enrollment.path("lecture_progress");
            for (JsonNode item : record == null ? StandInState.MAPPER.createArrayNode() : record.withArray("curriculum")) {
                JsonNode watched = progress.path(item.path("id").asText());
                if (item.path("_class").asText().equals("lecture") && watched.path("last_watched_timestamp").asLong(Long.MIN_VALUE) > lastTime) {
                    lastTime = watched.path("last_watched_timestamp").asLong();
                    last = item.deepCopy();
                    last.setAll((ObjectNode) watched.deepCopy());
                    last.set("course", state.courseJson(record, user));
                }
            }
        }
        ObjectNode body = StandInState.MAPPER.createObjectNode();
        body.put("count", last == null ? 0 : 1);
        ArrayNode results = body.putArray("results");
        if (last != null) {
            results.add(last);
        }
        return new StandInState.Answer(200, body);
    }
}

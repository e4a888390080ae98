// Stand-in for the app backend's quiz-taking calls on the REST api-2.0 paths that the quiz screens make
// (coursetaking.quiztaking.data.remote.QuizApiClient): the quiz, its questions, the user's attempts, answers
// and each attempt's progress. Attempts are kept on the signed-in user's enrollment in StandInState's seed:
// a new attempt or an answer changes what later GETs return.
package com.veltaren.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

final class StandInQuiz {
    private final StandInState state;

    StandInQuiz(StandInState state) {
        this.state = state;
    }

    private static final StandInState.Answer NOT_SIGNED_IN = StandInState.error(403, "Authentication credentials were not provided.");

    private static StandInState.Answer notFound() {
        return StandInState.error(404, "Not found.");
    }

    /** The quiz item of the course's curriculum, or null. */
    private ObjectNode quiz(long courseId, long quizId) {
        ObjectNode record = state.courseRecord(String.valueOf(courseId));
        if (record == null) {
            return null;
        }
        for (JsonNode item : record.withArray("curriculum")) {
            if (item.path("_class").asText().equals("quiz") && item.path("id").asLong() == quizId) {
                return (ObjectNode) item;
            }
        }
        return null;
    }

    /** courses/{id}/quizzes/{id}: the quiz without its questions. */
    synchronized StandInState.Answer info(Long userId, long courseId, long quizId) {
        ObjectNode quiz = quiz(courseId, quizId);
        if (quiz == null) {
            return notFound();
        }
        ObjectNode body = quiz.deepCopy();
        body.remove("assessments");
        body.put("num_assessments", quiz.withArray("assessments").size());
        body.put("is_published", true);
        return new StandInState.Answer(200, body);
    }

    /** courses/{id}/quizzes/{id}/assessments: the questions, in order. */
    synchronized StandInState.Answer assessments(Long userId, long courseId, long quizId) {
        ObjectNode quiz = quiz(courseId, quizId);
        if (quiz == null) {
            return notFound();
        }
        ObjectNode body = StandInState.MAPPER.createObjectNode();
        ArrayNode results = body.putArray("results");
        for (JsonNode assessment : quiz.withArray("assessments")) {
            ObjectNode entry = ((ObjectNode) assessment).deepCopy();
            entry.set("type", assessment.path("assessment_type"));
            entry.put("score", 1);
            results.add(entry);
        }
        body.put("count", results.size());
        return new StandInState.Answer(200, body);
    }

    /** The user's attempts of the quiz, oldest first, kept on the enrollment. */
    private ArrayNode attempts(ObjectNode enrollment) {
        return enrollment.withArray("quiz_attempts");
    }

    private ObjectNode attemptJson(ObjectNode attempt) {
        ObjectNode body = StandInState.MAPPER.createObjectNode();
        body.put("id", attempt.path("id").asLong());
        ArrayNode completed = body.putArray("completed_assessments");
        attempt.path("answers").fieldNames().forEachRemaining(id -> completed.add(Long.parseLong(id)));
        body.set("completion_time", attempt.path("completion_time"));
        return body;
    }

    /** users/me/subscribed-courses/{id}/quizzes/{id}/user-attempted-quizzes/latest: 404 while there is none. */
    synchronized StandInState.Answer latestAttempt(Long userId, long courseId, long quizId) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        ObjectNode enrollment = state.enrollment(state.user(userId), courseId);
        if (enrollment == null || quiz(courseId, quizId) == null) {
            return notFound();
        }
        ObjectNode latest = null;
        for (JsonNode attempt : attempts(enrollment)) {
            if (attempt.path("quiz_id").asLong() == quizId) {
                latest = (ObjectNode) attempt;
            }
        }
        return latest == null ? notFound() : new StandInState.Answer(200, attemptJson(latest));
    }

    /** POST users/me/subscribed-courses/{id}/quizzes/{id}/user-attempted-quizzes: a new, empty attempt. */
    synchronized StandInState.Answer createAttempt(Long userId, long courseId, long quizId) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        ObjectNode enrollment = state.enrollment(state.user(userId), courseId);
        if (enrollment == null || quiz(courseId, quizId) == null) {
            return notFound();
        }
        ObjectNode attempt = attempts(enrollment).addObject();
        attempt.put("id", state.nextId());
        attempt.put("quiz_id", quizId);
        attempt.put("created", StandInState.now());
        attempt.putNull("completion_time");
        attempt.putObject("answers");
        return new StandInState.Answer(201, attemptJson(attempt));
    }

    private ObjectNode attempt(ObjectNode enrollment, long attemptId) {
        for (JsonNode attempt : attempts(enrollment)) {
            if (attempt.path("id").asLong() == attemptId) {
                return (ObjectNode) attempt;
            }
        }
        return null;
    }

    /**
     * POST users/me/subscribed-courses/{id}/user-attempted-quizzes/{id}/assessment-answers: records the answer
     * (assessment_id, response, duration) with its score; the attempt completes once every question is answered.
     */
    synchronized StandInState.Answer answer(Long userId, long courseId, long attemptId, JsonNode body) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        ObjectNode enrollment = state.enrollment(state.user(userId), courseId);
        ObjectNode attempt = enrollment == null ? null : attempt(enrollment, attemptId);
        if (attempt == null) {
            return notFound();
        }
        if (!attempt.path("completion_time").isNull()) {
            return StandInState.error(400, "This attempt is already complete.");
        }
        ObjectNode quiz = quiz(courseId, attempt.path("quiz_id").asLong());
        JsonNode assessment = null;
        for (JsonNode candidate : quiz.withArray("assessments")) {
            if (candidate.path("id").asLong() == body.path("assessment_id").asLong()) {
                assessment = candidate;
            }
        }
        if (assessment == null || !body.path("response").isArray()) {
            return StandInState.error(400, "assessment_id and response are required.");
        }
        String response = body.path("response").path(0).asText();
        ObjectNode answer = attempt.with("answers").putObject(assessment.path("id").asText());
        answer.put("id", state.nextId());
        answer.put("score", response.equals(assessment.path("correct_response").asText()) ? 1 : 0);
        answer.put("duration", body.path("duration").asInt());
        answer.put("created", System.currentTimeMillis());
        answer.put("updated", System.currentTimeMillis());
        answer.putArray("response").add(response);
        if (attempt.with("answers").size() == quiz.withArray("assessments").size()) {
            attempt.put("completion_time", StandInState.now());
        }
        return new StandInState.Answer(201, answer);
    }

    /** users/me/subscribed-courses/{id}/user-attempted-quizzes/{id}: the attempt's right, wrong and skipped questions. */
    synchronized StandInState.Answer progress(Long userId, long courseId, long attemptId) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        ObjectNode enrollment = state.enrollment(state.user(userId), courseId);
        ObjectNode attempt = enrollment == null ? null : attempt(enrollment, attemptId);
        if (attempt == null) {
            return notFound();
        }
        ObjectNode quiz = quiz(courseId, attempt.path("quiz_id").asLong());
        ObjectNode body = StandInState.MAPPER.createObjectNode();
        ObjectNode summary = body.putObject("quiz_progress_summary");
        ArrayNode correct = summary.putArray("correct");
        ArrayNode wrong = summary.putArray("wrong");
        ArrayNode skipped = summary.putArray("skipped");
        for (JsonNode assessment : quiz.withArray("assessments")) {
            JsonNode answer = attempt.path("answers").get(assessment.path("id").asText());
            (answer == null ? skipped : answer.path("score").asInt() > 0 ? correct : wrong).add(assessment.path("id").asLong());
        }
        int total = quiz.withArray("assessments").size();
        body.put("num_correct_answers", correct.size());
        body.put("num_wrong_answers", wrong.size());
        body.put("num_skipped_answers", skipped.size());
        body.put("num_answered", correct.size() + wrong.size());
        body.put("passed", total > 0 && correct.size() * 100 >= quiz.path("pass_percent").asInt(0) * total);
        return new StandInState.Answer(200, body);
    }
}

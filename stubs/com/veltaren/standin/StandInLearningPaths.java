// Stand-in for the app backend's learning paths on the REST api-2.0 paths (the business API client): the organisation's
// paths with their sections and items, the learner's enrolments and completed items, kept in StandInState's seed
// (seed.json) and answered in the snake-case field names the app's Jackson models read.
package com.veltaren.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class StandInLearningPaths {
    private final StandInState state;

    StandInLearningPaths(StandInState state) {
        this.state = state;
    }

    private static final StandInState.Answer NOT_SIGNED_IN = StandInState.error(403, "Authentication credentials were not provided.");

    private static long userId(ObjectNode user) {
        return user.path("profile").path("id").asLong();
    }

    private static boolean contains(JsonNode list, long value) {
        for (JsonNode item : list) {
            if (item.asLong() == value) {
                return true;
            }
        }
        return false;
    }

    /** A path the user may see: one of their organisation's that is public, theirs, or one they are enrolled in. */
    private ObjectNode path(ObjectNode user, long id) {
        for (JsonNode path : state.seed.withArray("learning_paths")) {
            if (path.path("id").asLong() == id && visible(path, user)) {
                return (ObjectNode) path;
            }
        }
        return null;
    }

    private static boolean visible(JsonNode path, ObjectNode user) {
        return path.path("organization_id").asLong() == user.path("organization_id").asLong()
                && (path.path("is_public").asBoolean() || path.path("owner_id").asLong() == userId(user)
                || contains(path.path("enrolled_user_ids"), userId(user)));
    }

    private JsonNode completed(JsonNode path, ObjectNode user) {
        return path.path("completed_items").path(String.valueOf(userId(user)));
    }

    private ObjectNode owner(long id) {
        ObjectNode owner = StandInState.MAPPER.createObjectNode();
        owner.put("_class", "user");
        owner.put("id", id);
        ObjectNode record = state.user(id);
        owner.put("title", record == null ? "" : record.path("profile").path("title").asText());
        owner.put("job_title", record == null ? "" : record.path("profile").path("job_title").asText(""));
        owner.set("image_100x100", record == null ? null : record.path("profile").path("image_100x100"));
        return owner;
    }

    private ObjectNode pathJson(JsonNode path, ObjectNode user) {
        ObjectNode json = StandInState.MAPPER.createObjectNode();
        json.put("_class", "learning_path");
        for (String field : new String[] {"id", "title", "description", "is_public", "folder_ids", "due_date", "created"}) {
            json.set(field, path.path(field).isMissingNode() ? null : path.path(field).deepCopy());
        }
        json.set("owner", owner(path.path("owner_id").asLong()));
        json.put("is_user_enrolled", contains(path.path("enrolled_user_ids"), userId(user)));
        json.put("is_assigned", contains(path.path("assigned_user_ids"), userId(user)));
        int steps = 0;
        int length = 0;
        for (JsonNode section : path.path("sections")) {
            for (JsonNode item : section.path("items")) {
                steps++;
                ObjectNode record = state.courseRecord(item.path("course_id").asText());
                length += record == null ? 0 : record.path("course").path("estimated_content_length").asInt();
            }
        }
        json.put("total_steps", steps);
        json.put("completed_steps", completed(path, user).size());
        json.put("estimated_content_length", length);
        return json;
    }

    /** learning-paths/: the visible paths, "enrolled" ones only for that list type, whose title holds the search text. */
    StandInState.Answer paths(Long userId, String listType, String search, boolean enrolledOnly, Page page) {
        synchronized (state) {
            if (userId == null) {
                return NOT_SIGNED_IN;
            }
            ObjectNode user = state.user(userId);
            List<ObjectNode> results = new ArrayList<>();
            String text = search == null ? "" : search.toLowerCase(Locale.ROOT);
            for (JsonNode path : state.seed.withArray("learning_paths")) {
                boolean enrolled = contains(path.path("enrolled_user_ids"), userId);
                if (visible(path, user) && (!(enrolledOnly || "enrolled".equals(listType)) || enrolled)
                        && (!"published".equals(listType) || path.path("is_public").asBoolean())
                        && path.path("title").asText().toLowerCase(Locale.ROOT).contains(text)) {
                    results.add(pathJson(path, user));
                }
            }
            results.sort(StandInState.ordering("-created"));
            return new StandInState.Answer(200, page.of(new ArrayList<>(results)));
        }
    }

    /** structured-data/tags/learning_path_folder: the folders of the user's organisation, as the seed orders them. */
    StandInState.Answer folders(Long userId, Page page) {
        synchronized (state) {
            if (userId == null) {
                return NOT_SIGNED_IN;
            }
            ObjectNode user = state.user(userId);
            List<JsonNode> folders = new ArrayList<>();
            for (JsonNode folder : state.seed.withArray("learning_path_folders")) {
                if (folder.path("organization_id").asLong() == user.path("organization_id").asLong()) {
                    ObjectNode json = StandInState.MAPPER.createObjectNode();
                    json.put("_class", "sd_tag");
                    json.set("id", folder.path("id"));
                    json.put("type", "learning_path_folder");
                    json.set("title", folder.path("title"));
                    json.set("descriptions", folder.path("descriptions").deepCopy());
                    folders.add(json);
                }
            }
            return new StandInState.Answer(200, page.of(folders));
        }
    }

    /** The paths the user sees that are assigned to the folder [folderId], newest first. */
    StandInState.Answer folderPaths(Long userId, String folderId, Page page) {
        synchronized (state) {
            if (userId == null) {
                return NOT_SIGNED_IN;
            }
            ObjectNode user = state.user(userId);
            List<ObjectNode> results = new ArrayList<>();
            for (JsonNode path : state.seed.withArray("learning_paths")) {
                if (visible(path, user) && folderId != null && contains(path.path("folder_ids"), Long.parseLong(folderId))) {
                    results.add(pathJson(path, user));
                }
            }
            results.sort(StandInState.ordering("-created"));
            return new StandInState.Answer(200, page.of(new ArrayList<>(results)));
        }
    }

    StandInState.Answer detail(Long userId, long id) {
        synchronized (state) {
            if (userId == null) {
                return NOT_SIGNED_IN;
            }
            ObjectNode path = path(state.user(userId), id);
            return path == null ? StandInState.error(404, "Not found.") : new StandInState.Answer(200, pathJson(path, state.user(userId)));
        }
    }

    /** A path's sections in order, each with its items and the user's progress on them. */
    StandInState.Answer sections(Long userId, long id, Page page) {
        synchronized (state) {
            if (userId == null) {
                return NOT_SIGNED_IN;
            }
            ObjectNode user = state.user(userId);
            ObjectNode path = path(user, id);
            if (path == null) {
                return StandInState.error(404, "Not found.");
            }
            List<JsonNode> results = new ArrayList<>();
            int sectionOrder = 0;
            for (JsonNode section : path.withArray("sections")) {
                ObjectNode json = StandInState.MAPPER.createObjectNode();
                json.put("_class", "learning_path_section");
                json.set("id", section.path("id"));
                json.set("title", section.path("title"));
                json.put("description", section.path("description").asText(""));
                json.put("learning_path_id", id);
                json.put("sort_order", sectionOrder++);
                ArrayNode items = json.putArray("items");
                int itemOrder = 0;
                for (JsonNode item : section.path("items")) {
                    items.add(itemJson(path, section, item, user, itemOrder++));
                }
                results.add(json);
            }
            return new StandInState.Answer(200, page.of(results));
        }
    }

    private ObjectNode itemJson(JsonNode path, JsonNode section, JsonNode item, ObjectNode user, int order) {
        ObjectNode json = StandInState.MAPPER.createObjectNode();
        json.put("_class", "learning_path_item");
        json.set("id", item.path("id"));
        json.set("section_id", section.path("id"));
        json.put("sort_order", order);
        json.put("related_object_type", item.path("type").asText("course"));
        json.set("content_id", item.path("course_id"));
        ObjectNode record = state.courseRecord(item.path("course_id").asText());
        boolean done = contains(completed(path, user), item.path("id").asLong());
        boolean started = record != null && state.enrollment(user, item.path("course_id").asLong()) != null;
        json.put("progress_status", done ? 2 : started ? 1 : 0);
        if (record != null) {
            JsonNode course = record.path("course");
            json.set("title", course.path("title"));
            json.set("description", course.path("headline"));
            json.set("url", course.path("url"));
            json.set("estimated_content_length", course.path("estimated_content_length"));
            if (item.path("type").asText().equals("course_portion")) {
                json.put("type_label", "Course portion");
                json.set("content", portionJson(item.path("course_portion_id").asLong(), record, user));
            } else {
                json.put("type_label", "Course");
                json.set("content", state.courseJson(record, user));
            }
        }
        return json;
    }

    /** A course portion as a path's item holds it: the part of the course that the seed's portion selects. */
    private ObjectNode portionJson(long portionId, ObjectNode record, ObjectNode user) {
        ObjectNode json = StandInState.MAPPER.createObjectNode();
        json.put("_class", "course_portion");
        json.put("id", portionId);
        // The course's total, which the path's row reads the portion's share against: its published curriculum objects
        // (lectures and quizzes; chapters are none).
        ObjectNode course = state.courseJson(record, user);
        int published = 0;
        for (JsonNode object : record.path("curriculum")) {
            published += object.path("_class").asText().equals("chapter") ? 0 : 1;
        }
        course.put("num_of_published_curriculum_objects", published);
        json.set("course", course);
        for (JsonNode portion : state.seed.withArray("course_portions")) {
            if (portion.path("id").asLong() == portionId) {
                json.put("num_selected_items", portion.path("items").size());
            }
        }
        return json;
    }

    StandInState.Answer progress(Long userId, long id) {
        synchronized (state) {
            if (userId == null) {
                return NOT_SIGNED_IN;
            }
            ObjectNode user = state.user(userId);
            ObjectNode path = path(user, id);
            if (path == null) {
                return StandInState.error(404, "Not found.");
            }
            ObjectNode body = StandInState.MAPPER.createObjectNode();
            body.set("completed_items", completed(path, user).isArray() ? completed(path, user).deepCopy() : StandInState.MAPPER.createArrayNode());
            return new StandInState.Answer(200, body);
        }
    }

    /** Marks an item of the path done for an enrolled user; later progress and completed_steps count it. */
    StandInState.Answer complete(Long userId, long id, long sectionId, long itemId) {
        synchronized (state) {
            if (userId == null) {
                return NOT_SIGNED_IN;
            }
            ObjectNode user = state.user(userId);
            ObjectNode path = path(user, id);
            if (path == null) {
                return StandInState.error(404, "Not found.");
            }
            if (!contains(path.path("enrolled_user_ids"), userId)) {
                return StandInState.error(403, "You are not enrolled in this learning path.");
            }
            for (JsonNode section : path.withArray("sections")) {
                for (JsonNode item : section.path("items")) {
                    if (section.path("id").asLong() == sectionId && item.path("id").asLong() == itemId) {
                        ObjectNode all = path.has("completed_items") ? (ObjectNode) path.get("completed_items") : path.putObject("completed_items");
                        ArrayNode done = all.withArray(String.valueOf(userId));
                        if (!contains(done, itemId)) {
                            done.add(itemId);
                        }
                        return new StandInState.Answer(200, StandInState.MAPPER.createObjectNode().put("id", itemId).put("is_completed", true));
                    }
                }
            }
            return StandInState.error(404, "Not found.");
        }
    }

    StandInState.Answer enroll(Long userId, long id, boolean enroll) {
        synchronized (state) {
            if (userId == null) {
                return NOT_SIGNED_IN;
            }
            ObjectNode path = path(state.user(userId), id);
            if (path == null) {
                return StandInState.error(404, "Not found.");
            }
            ArrayNode enrolled = path.withArray("enrolled_user_ids");
            for (int i = 0; i < enrolled.size(); i++) {
                if (enrolled.get(i).asLong() == userId) {
                    if (enroll) {
                        return new StandInState.Answer(200, pathJson(path, state.user(userId)));
                    }
                    enrolled.remove(i);
                    return new StandInState.Answer(204, null);
                }
            }
            if (!enroll) {
                return StandInState.error(404, "Not found.");
            }
            enrolled.add(userId);
            return new StandInState.Answer(201, pathJson(path, state.user(userId)));
        }
    }

    /** users/me/enrollments/: enrols the user in a course of a path they follow and names where to go next. */
    StandInState.Answer enrollCourse(Long userId, JsonNode body) {
        synchronized (state) {
            if (userId == null) {
                return NOT_SIGNED_IN;
            }
            ObjectNode path = path(state.user(userId), body.path("learning_path_id").asLong());
            String courseId = body.path("course_id").asText();
            boolean inPath = false;
            for (JsonNode section : path == null ? StandInState.MAPPER.createArrayNode() : path.withArray("sections")) {
                for (JsonNode item : section.path("items")) {
                    inPath |= item.path("course_id").asText().equals(courseId);
                }
            }
            if (!inPath) {
                return StandInState.error(400, "The course is not part of that learning path.");
            }
            StandInState.Answer enrolled = state.subscribe(userId, courseId);
            if (enrolled.status >= 400) {
                return enrolled;
            }
            ObjectNode answer = StandInState.MAPPER.createObjectNode();
            answer.put("redirect_url", enrolled.body.path("url").asText());
            return new StandInState.Answer(201, answer);
        }
    }
}

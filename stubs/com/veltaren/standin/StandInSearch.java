// Stand-in for the app backend's discovery and search on the REST api-2.0 paths (the business API client and the API
// 2.0 client): the featured page's discovery units, the all-courses unit of a category, search suggestions, course
// search (v2) with its language filter and orderings, related searches and an instructor's profile (users/{id}), all computed from
// StandInState's seeded organisations, categories, courses and instructors, in the snake-case field names the app's
// Jackson models read.
package com.veltaren.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class StandInSearch {
    private final StandInState state;

    StandInSearch(StandInState state) {
        this.state = state;
    }

    private static final StandInState.Answer NOT_SIGNED_IN = StandInState.error(403, "Authentication credentials were not provided.");

    private static int number(String value, int fallback) {
        return value != null && value.matches("\\d+") ? Integer.parseInt(value) : fallback;
    }

    /** The organisation's categories, in seed order. */
    private List<JsonNode> categories(long organizationId) {
        List<JsonNode> categories = new ArrayList<>();
        for (JsonNode category : state.seed.withArray("categories")) {
            if (category.path("organization_id").asLong() == organizationId) {
                categories.add(category.path("category"));
            }
        }
        return categories;
    }

    /** The course records the user can see, in seed order. */
    private List<ObjectNode> visibleCourses(ObjectNode user) {
        List<ObjectNode> courses = new ArrayList<>();
        for (JsonNode record : state.seed.withArray("courses")) {
            if (state.visibleTo((ObjectNode) record, user)) {
                courses.add((ObjectNode) record);
            }
        }
        return courses;
    }

    /**
     * discovery-units: the user's organisation's units, one course unit a category (narrowed by category_id when asked;
     * for a course's page, course_id, without that course), then a unit of the categories themselves; from is the first
     * unit's index, page_size the number of units and item_count the number of items in each.
     */
    StandInState.Answer discoveryUnits(Long userId, Map<String, String> query) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        synchronized (state) {
            ObjectNode user = state.user(userId);
            long organizationId = user.path("organization_id").asLong();
            String categoryId = query.get("category_id");
            String courseId = query.get("course_id");
            int itemCount = number(query.get("item_count"), Integer.MAX_VALUE);
            List<JsonNode> units = new ArrayList<>();
            ArrayNode categoryItems = StandInState.MAPPER.createArrayNode();
            for (JsonNode category : categories(organizationId)) {
                if (categoryId != null && !categoryId.equals(category.path("id").asText())) {
                    continue;
                }
                ArrayNode items = StandInState.MAPPER.createArrayNode();
                for (ObjectNode record : visibleCourses(user)) {
                    if (record.path("category_id").asLong() == category.path("id").asLong() && items.size() < itemCount
                            && !record.path("course").path("id").asText().equals(courseId)) {
                        items.add(state.courseJson(record, user));
                    }
                }
                if (items.size() > 0) {
                    units.add(courseUnit(category, organizationId, items));
                    // Categories are shown in the organisation's order.
                    ObjectNode item = category.deepCopy();
                    item.put("sort_order", categoryItems.size());
                    // Channel 1 for a category of the content subscription, 0 for the organisation's own (as the app reads it).
                    item.put("channel_id", category.path("is_in_content_subscription").asBoolean() ? 1 : 0);
                    categoryItems.add(item);
                }
            }
            if (categoryId == null && courseId == null && categoryItems.size() > 0) {
                ObjectNode unit = StandInState.MAPPER.createObjectNode();
                unit.put("item_type", "course_category");
                unit.put("title", "Categories");
                unit.set("course_categories", categoryItems);
                units.add(unit);
            }
            int from = Math.min(number(query.get("from"), 0), units.size());
            int to = Math.min(from + number(query.get("page_size"), units.size()), units.size());
            ObjectNode body = StandInState.MAPPER.createObjectNode();
            body.putArray("units").addAll(units.subList(from, to));
            body.put("more_units_available", to < units.size());
            body.put("last_unit_index", to - 1);
            return new StandInState.Answer(200, body);
        }
    }

    private static ObjectNode courseUnit(JsonNode category, long organizationId, ArrayNode items) {
        ObjectNode unit = StandInState.MAPPER.createObjectNode();
        unit.put("item_type", "course");
        unit.put("title", category.path("title").asText());
        unit.set("items", items);
        unit.put("view_type", "carousel");
        unit.put("url", "/organizations/" + organizationId + "/categories/" + category.path("id").asText() + "/courses/");
        ObjectNode source = unit.putArray("source_objects").addObject();
        source.put("title", category.path("title").asText());
        source.put("type", "course_category");
        source.put("id", category.path("id").asInt());
        unit.putObject("available_filters").putArray("units");
        ObjectNode params = unit.putObject("recommendation_params");
        params.put("fl", "cat");
        params.put("sos", "pc");
        return unit;
    }

    /** The words of a search phrase, lower-cased. */
    private static List<String> words(String phrase) {
        List<String> words = new ArrayList<>();
        for (String word : (phrase == null ? "" : phrase).toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    /** Whether every word of the phrase is in the course's title, headline, description, category or instructors' names. */
    private boolean matches(ObjectNode record, List<String> words) {
        JsonNode course = record.path("course");
        StringBuilder text = new StringBuilder();
        text.append(course.path("title").asText()).append(' ').append(course.path("headline").asText()).append(' ')
                .append(course.path("description").asText()).append(' ').append(course.path("primary_category").path("title").asText());
        for (JsonNode instructorId : record.withArray("instructor_ids")) {
            for (JsonNode instructor : state.seed.withArray("instructors")) {
                if (instructor.path("id").asLong() == instructorId.asLong()) {
                    text.append(' ').append(instructor.path("title").asText());
                }
            }
        }
        String haystack = text.toString().toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (!haystack.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The visible courses that the keep test passes, narrowed by lang when asked, with the lang aggregation counting
     * each language among them before that filter; fills results and returns the aggregations.
     */
    private ArrayNode filterByLanguage(ObjectNode user, java.util.function.Predicate<ObjectNode> keep, String lang, List<JsonNode> results) {
        Map<String, ObjectNode> languages = new LinkedHashMap<>();
        for (ObjectNode record : visibleCourses(user)) {
            if (!keep.test(record)) {
                continue;
            }
            JsonNode locale = record.path("course").path("locale");
            ObjectNode option = languages.computeIfAbsent(locale.path("locale").asText(), value -> {
                ObjectNode created = StandInState.MAPPER.createObjectNode();
                created.put("count", 0);
                created.put("value", value);
                created.put("title", locale.path("title").asText());
                created.put("key", "lang");
                return created;
            });
            option.put("count", option.path("count").asInt() + 1);
            if (lang == null || lang.isEmpty() || Arrays.asList(lang.split("\\|")).contains(locale.path("locale").asText())) {
                results.add(state.courseJson(record, user));
            }
        }
        ArrayNode aggregations = StandInState.MAPPER.createArrayNode();
        ObjectNode aggregation = aggregations.addObject();
        aggregation.put("id", "lang");
        aggregation.put("title", "Language");
        aggregation.putArray("options").addAll(new ArrayList<>(languages.values()));
        return aggregations;
    }

    /**
     * organizations/{id}/search-courses/v2?q=: the organisation's courses that match the phrase, narrowed by lang when
     * asked (languages joined by "|"), in the ordering asked for (most-reviewed, highest-rated, newest (last updated);
     * else as found), paged (p, page_size).
     */
    StandInState.Answer searchCourses(Long userId, long organizationId, Map<String, String> query, Page page) {
        synchronized (state) {
            StandInState.Answer refused = state.checkOrganization(userId, organizationId);
            if (refused != null) {
                return refused;
            }
            List<String> words = words(query.get("q"));
            List<JsonNode> results = new ArrayList<>();
            ArrayNode aggregations = filterByLanguage(state.user(userId), record -> matches(record, words), query.get("lang"), results);
            String ordering = query.getOrDefault("ordering", "");
            Comparator<JsonNode> order = ordering.equals("most-reviewed") ? Comparator.comparingInt(course -> -course.path("num_reviews").asInt())
                    : ordering.equals("highest-rated") ? Comparator.comparingDouble(course -> -course.path("rating").asDouble())
                    : ordering.equals("newest") ? Comparator.comparing((JsonNode course) -> course.path("last_update_date").asText()).reversed()
                    : null;
            if (order != null) {
                results.sort(order);
            }
            ObjectNode body = page.of(results);
            body.set("aggregations", aggregations);
            body.put("search_tracking_id", "st-" + Integer.toHexString((organizationId + "|" + query.get("q")).hashCode()));
            return new StandInState.Answer(200, body);
        }
    }

    /**
     * discovery-units/all_courses: one unit of the user's courses in the category (category_id), subcategory
     * (subcategory_id) or label (label_id) asked for, narrowed by lang, paged (p or page, page_size), with the number of
     * items after this page.
     */
    StandInState.Answer allCourses(Long userId, Map<String, String> query) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        synchronized (state) {
            String categoryId = query.get("category_id");
            String subcategoryId = query.get("subcategory_id");
            String labelId = query.get("label_id");
            List<JsonNode> all = new ArrayList<>();
            ArrayNode aggregations = filterByLanguage(state.user(userId), record ->
                    (categoryId == null || categoryId.equals(record.path("category_id").asText()))
                            && (subcategoryId == null || subcategoryId.equals(record.path("subcategory_id").asText()))
                            && (labelId == null || hasLabel(record, labelId)),
                    query.get("lang"), all);
            int pageNumber = Math.max(1, number(query.containsKey("p") ? query.get("p") : query.get("page"), 1));
            int pageSize = Math.max(1, number(query.get("page_size"), Page.DEFAULT_PAGE_SIZE));
            int from = Math.min((pageNumber - 1) * pageSize, all.size());
            int to = Math.min(from + pageSize, all.size());
            String title = "All courses";
            for (JsonNode category : state.seed.withArray("categories")) {
                if (category.path("category").path("id").asText().equals(categoryId)) {
                    title = category.path("category").path("title").asText();
                }
            }
            ObjectNode unit = StandInState.MAPPER.createObjectNode();
            unit.put("title", title);
            unit.putArray("items").addAll(all.subList(from, to));
            unit.put("remaining_item_count", all.size() - to);
            unit.put("url", "/discovery-units/all_courses/");
            unit.put("type", "all_courses");
            unit.set("aggregations", aggregations);
            unit.putObject("sort_options").putArray("options");
            unit.putArray("source_objects");
            ObjectNode body = StandInState.MAPPER.createObjectNode();
            body.set("unit", unit);
            return new StandInState.Answer(200, body);
        }
    }

    private static boolean hasLabel(ObjectNode record, String labelId) {
        for (JsonNode id : record.path("label_ids")) {
            if (id.asText().equals(labelId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * organizations/{id}/search-suggestions?q=: the search bar's rows: the organisation's categories whose title, or one
     * of whose courses, matches, as phrases to search (context search_log), then the matching courses (context course);
     * each row carries its own tracking id and the query's.
     */
    StandInState.Answer searchSuggestions(Long userId, long organizationId, String phrase) {
        synchronized (state) {
            StandInState.Answer refused = state.checkOrganization(userId, organizationId);
            if (refused != null) {
                return refused;
            }
            ObjectNode user = state.user(userId);
            List<String> words = words(phrase);
            ArrayNode results = StandInState.MAPPER.createArrayNode();
            String queryTrackingId = "ac-" + Integer.toHexString((organizationId + "|" + phrase).hashCode());
            for (JsonNode category : categories(organizationId)) {
                boolean suggested = !words.isEmpty() && category.path("title").asText().toLowerCase(Locale.ROOT).contains(String.join(" ", words));
                for (ObjectNode record : visibleCourses(user)) {
                    suggested |= !words.isEmpty() && record.path("category_id").asLong() == category.path("id").asLong() && matches(record, words);
                }
                if (suggested) {
                    suggestion(results, category, "search_log", queryTrackingId).put("phrase", category.path("title").asText());
                }
            }
            for (ObjectNode record : visibleCourses(user)) {
                if (!words.isEmpty() && matches(record, words)) {
                    suggestion(results, record.path("course"), "course", queryTrackingId);
                }
            }
            ObjectNode body = StandInState.MAPPER.createObjectNode();
            body.set("results", results);
            return new StandInState.Answer(200, body);
        }
    }

    private static ObjectNode suggestion(ArrayNode results, JsonNode item, String context, String queryTrackingId) {
        ObjectNode row = results.addObject();
        row.put("id", item.path("id").asLong());
        row.put("title", item.path("title").asText());
        row.put("context", context);
        row.put("tracking_id", "ac-" + context + "-" + item.path("id").asText());
        row.put("result_tracking_id", queryTrackingId);
        return row;
    }

    /**
     * related-searches?q=: for the courses the phrase finds, the titles of their categories and of the other courses
     * in those categories, and the seeded topics named by a word of the phrase; never the phrase itself.
     */
    StandInState.Answer relatedSearches(Long userId, String phrase) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        synchronized (state) {
            ObjectNode user = state.user(userId);
            List<String> words = words(phrase);
            Set<String> phrases = new LinkedHashSet<>();
            if (!words.isEmpty()) {
                List<ObjectNode> courses = visibleCourses(user);
                for (ObjectNode found : courses) {
                    if (!matches(found, words)) {
                        continue;
                    }
                    phrases.add(found.path("course").path("primary_category").path("title").asText());
                    for (ObjectNode other : courses) {
                        if (other.path("category_id").asLong() == found.path("category_id").asLong() && !matches(other, words)) {
                            phrases.add(other.path("course").path("title").asText());
                        }
                    }
                }
                for (JsonNode topic : state.seed.withArray("topics")) {
                    for (String word : words) {
                        if (topic.path("name").asText().toLowerCase(Locale.ROOT).contains(word)) {
                            phrases.add(topic.path("name").asText());
                        }
                    }
                }
            }
            ObjectNode body = StandInState.MAPPER.createObjectNode();
            ArrayNode related = body.putArray("related_searches");
            for (String text : phrases) {
                if (!text.isEmpty() && !text.equalsIgnoreCase(String.join(" ", words))) {
                    related.addObject().put("phrase", text);
                }
            }
            return new StandInState.Answer(200, body);
        }
    }

    /**
     * users/{id}: an instructor's profile with the totals of the courses they teach that the user can see (students,
     * reviews, review-weighted rating), or a fellow learner of the user's organisation by title.
     */
    StandInState.Answer user(Long userId, long id) {
        if (userId == null) {
            return NOT_SIGNED_IN;
        }
        synchronized (state) {
            ObjectNode viewer = state.user(userId);
            for (JsonNode instructor : state.seed.withArray("instructors")) {
                if (instructor.path("id").asLong() != id) {
                    continue;
                }
                ObjectNode body = instructor.deepCopy();
                body.put("_class", "user");
                body.put("url", "/user/" + instructor.path("title").asText().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-") + "/");
                int courses = 0;
                int students = 0;
                int reviews = 0;
                double ratingSum = 0;
                for (ObjectNode record : visibleCourses(viewer)) {
                    for (JsonNode instructorId : record.withArray("instructor_ids")) {
                        if (instructorId.asLong() == id) {
                            JsonNode course = record.path("course");
                            courses++;
                            students += course.path("num_subscribers").asInt();
                            reviews += course.path("num_reviews").asInt();
                            ratingSum += course.path("rating").asDouble() * course.path("num_reviews").asInt();
                        }
                    }
                }
                body.put("num_visible_taught_courses", courses);
                body.put("total_num_students", students);
                body.put("total_num_reviews", reviews);
                body.put("avg_rating_recent", reviews == 0 ? 0 : Math.round(ratingSum / reviews * 100) / 100.0);
                return new StandInState.Answer(200, body);
            }
            ObjectNode other = state.user(id);
            if (other == null || other.path("organization_id").asLong() != viewer.path("organization_id").asLong()) {
                return StandInState.error(404, "Not found.");
            }
            ObjectNode body = StandInState.MAPPER.createObjectNode();
            body.put("_class", "user");
            body.put("id", id);
            body.put("title", other.path("profile").path("title").asText());
            body.set("image_100x100", other.path("profile").path("image_100x100"));
            body.set("url", other.path("profile").path("url"));
            return new StandInState.Answer(200, body);
        }
    }
}

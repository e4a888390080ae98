// Stand-in for the app backend's GraphQL executor, the part that reads a request's document: parses the operation's
// selection set (fields, aliases, inline fragments, named fragments) and projects a resolved JSON value through it, so an
// answer has exactly the fields, names and order that the app's Apollo operation asked for.
package com.veltaren.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class GraphqlDocument {
    /** One selection: a field (name, alias, sub-selections), an inline fragment (typeCondition) or a fragment spread. */
    static final class Selection {
        String name;
        String alias;
        String typeCondition;
        String fragment;
        List<Selection> selections;

        String responseKey() {
            return alias != null ? alias : name;
        }
    }

    private final List<String> tokens = new ArrayList<>();
    private int position;
    private final Map<String, Selection> fragments = new HashMap<>();
    /** "query" or "mutation". */
    String operationType;
    String operationName;
    List<Selection> selections;

    /** Parses a document; the operation named operationName is picked, else the first one. */
    static GraphqlDocument parse(String document, String operationName) {
        GraphqlDocument parsed = new GraphqlDocument();
        parsed.tokenize(document);
        parsed.readDefinitions(operationName);
        if (parsed.selections == null) {
            throw new IllegalArgumentException("The document has no operation" + (operationName == null ? "" : " named " + operationName));
        }
        return parsed;
    }

    private void tokenize(String text) {
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c) || c == ',') {
                i++;
            } else if (c == '#') {
                while (i < text.length() && text.charAt(i) != '\n') {
                    i++;
                }
            } else if (c == '"') {
                int start = i++;
                while (i < text.length() && text.charAt(i) != '"') {
                    i += text.charAt(i) == '\\' ? 2 : 1;
                }
                tokens.add(text.substring(start, Math.min(++i, text.length())));
            } else if (text.startsWith("...", i)) {
                tokens.add("...");
                i += 3;
            } else if (Character.isLetterOrDigit(c) || c == '_' || c == '-') {
                int start = i;
                while (i < text.length() && (Character.isLetterOrDigit(text.charAt(i)) || text.charAt(i) == '_'
                        || text.charAt(i) == '.' || text.charAt(i) == '-')) {
                    i++;
                }
                tokens.add(text.substring(start, i));
            } else {
                tokens.add(String.valueOf(c));
                i++;
            }
        }
    }

    private String peek() {
        return position < tokens.size() ? tokens.get(position) : "";
    }

    private String next() {
        if (position >= tokens.size()) {
            throw new IllegalArgumentException("Unexpected end of the document");
        }
        return tokens.get(position++);
    }

    private void expect(String token) {
        String found = next();
        if (!found.equals(token)) {
            throw new IllegalArgumentException("Expected " + token + " but found " + found);
        }
    }

    /** Skips a balanced (...) or [...] or {...} group starting at the current token. */
    private void skipGroup(String open, String close) {
        int depth = 0;
        do {
            String token = next();
            if (token.equals(open)) {
                depth++;
            } else if (token.equals(close)) {
                depth--;
            }
        } while (depth > 0);
    }

    private void readDefinitions(String wanted) {
        while (position < tokens.size()) {
            String keyword = peek();
            if (keyword.equals("fragment")) {
                next();
                Selection fragment = new Selection();
                fragment.name = next();
                expect("on");
                fragment.typeCondition = next();
                skipDirectives();
                fragment.selections = readSelectionSet();
                fragments.put(fragment.name, fragment);
            } else {
                String type = "query";
                String name = null;
                if (keyword.equals("query") || keyword.equals("mutation") || keyword.equals("subscription")) {
                    type = next();
                    if (!peek().equals("{") && !peek().equals("(")) {
                        name = next();
                    }
                    if (peek().equals("(")) {
                        skipGroup("(", ")");
                    }
                    skipDirectives();
                }
                List<Selection> set = readSelectionSet();
                boolean named = wanted != null && wanted.equals(name);
                if (selections == null || (named && !wanted.equals(operationName))) {
                    operationType = type;
                    operationName = name;
                    selections = set;
                }
            }
        }
    }

    private void skipDirectives() {
        while (peek().equals("@")) {
            next();
            next();
            if (peek().equals("(")) {
                skipGroup("(", ")");
            }
        }
    }

    private List<Selection> readSelectionSet() {
        expect("{");
        List<Selection> set = new ArrayList<>();
        while (!peek().equals("}")) {
            Selection selection = new Selection();
            if (peek().equals("...")) {
                next();
                if (peek().equals("on")) {
                    next();
                    selection.typeCondition = next();
                    skipDirectives();
                    selection.selections = readSelectionSet();
                } else if (peek().equals("{") || peek().equals("@")) {
                    skipDirectives();
                    selection.selections = readSelectionSet();
                } else {
                    selection.fragment = next();
                    skipDirectives();
                }
            } else {
                String first = next();
                if (peek().equals(":")) {
                    next();
                    selection.alias = first;
                    selection.name = next();
                } else {
                    selection.name = first;
                }
                if (peek().equals("(")) {
                    skipGroup("(", ")");
                }
                skipDirectives();
                if (peek().equals("{")) {
                    selection.selections = readSelectionSet();
                }
            }
            set.add(selection);
        }
        expect("}");
        return set;
    }

    /** The name of the operation's first root field (e.g. learningReminders). */
    String rootField() {
        for (Selection selection : selections) {
            if (selection.name != null && !selection.name.equals("__typename")) {
                return selection.name;
            }
        }
        return null;
    }

    /** Projects the resolved root value (root field name -> value) through the operation's selection set. */
    ObjectNode project(ObjectNode data) {
        ObjectNode out = StandInState.MAPPER.createObjectNode();
        apply(data, selections, out, operationType.equals("mutation") ? "Mutation" : "Query");
        return out;
    }

    private JsonNode project(JsonNode value, List<Selection> set) {
        if (value == null || value.isMissingNode() || value.isNull()) {
            return NullNode.getInstance();
        }
        if (value.isArray()) {
            ArrayNode array = StandInState.MAPPER.createArrayNode();
            for (JsonNode element : value) {
                array.add(project(element, set));
            }
            return array;
        }
        if (set == null || !value.isObject()) {
            return value.deepCopy();
        }
        ObjectNode out = StandInState.MAPPER.createObjectNode();
        apply((ObjectNode) value, set, out, value.path("__typename").asText(""));
        return out;
    }

    private void apply(ObjectNode value, List<Selection> set, ObjectNode out, String typename) {
        for (Selection selection : set) {
            if (selection.fragment != null) {
                Selection fragment = fragments.get(selection.fragment);
                if (fragment == null) {
                    throw new IllegalArgumentException("Unknown fragment " + selection.fragment);
                }
                if (matches(value, fragment.typeCondition, typename)) {
                    apply(value, fragment.selections, out, typename);
                }
            } else if (selection.name == null) {
                if (selection.typeCondition == null || matches(value, selection.typeCondition, typename)) {
                    apply(value, selection.selections, out, typename);
                }
            } else if (selection.name.equals("__typename")) {
                out.put(selection.responseKey(), typename);
            } else {
                JsonNode projected = project(value.get(selection.name), selection.selections);
                JsonNode existing = out.get(selection.responseKey());
                if (existing instanceof ObjectNode && projected instanceof ObjectNode) {
                    ((ObjectNode) existing).setAll((ObjectNode) projected);
                } else {
                    out.set(selection.responseKey(), projected);
                }
            }
        }
    }

    /** A value matches a type condition naming its own type or one of the interfaces listed in its __interfaces. */
    private static boolean matches(ObjectNode value, String typeCondition, String typename) {
        if (typeCondition.equals(typename)) {
            return true;
        }
        for (JsonNode implemented : value.path("__interfaces")) {
            if (implemented.asText().equals(typeCondition)) {
                return true;
            }
        }
        return false;
    }
}

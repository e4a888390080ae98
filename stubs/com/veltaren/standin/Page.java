// Stand-in for the app backend's list paging: page and page_size from the request, and count, next, previous and results in the answer.
package com.veltaren.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Page {
    static final int DEFAULT_PAGE_SIZE = 20;

    private final String baseUrl;
    private final Map<String, String> query;
    private final int page;
    private final int pageSize;

    Page(String baseUrl, Map<String, String> query) {
        this.baseUrl = baseUrl;
        this.query = query;
        this.page = Math.max(1, number(query.get("page") != null ? query.get("page") : query.get("p"), 1));
        this.pageSize = Math.max(1, number(query.get("page_size"), DEFAULT_PAGE_SIZE));
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    ObjectNode of(List<JsonNode> all) {
        ObjectNode body = StandInState.MAPPER.createObjectNode();
        body.put("count", all.size());
        int from = Math.min((page - 1) * pageSize, all.size());
        int to = Math.min(from + pageSize, all.size());
        if (to < all.size()) {
            body.put("next", link(page + 1));
        } else {
            body.putNull("next");
        }
        if (page > 1) {
            body.put("previous", link(page - 1));
        } else {
            body.putNull("previous");
        }
        body.putArray("results").addAll(all.subList(from, to));
        return body;
    }

    private String link(int target) {
        Map<String, String> params = new LinkedHashMap<>(query);
        params.remove("p");
        params.put("page", String.valueOf(target));
        params.put("page_size", String.valueOf(pageSize));
        StringBuilder url = new StringBuilder(baseUrl).append('?');
        String separator = "";
        for (Map.Entry<String, String> entry : params.entrySet()) {
            url.append(separator)
                    .append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8))
                    .append('=')
                    .append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8));
            separator = "&";
        }
        return url.toString();
    }
}

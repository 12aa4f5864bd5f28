// Stand-in for the app's REST server (the real one is not available): request/response helpers
// shared by the area classes. See StubServer for the endpoint list.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;

final class Json {
    /** Nulls are written out, so an empty optional field shows as null rather than going missing. */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {}

    /** Ends a request with an error body {"message": ..., "errors": {field: [message]}}. */
    static final class Fail extends RuntimeException {
        final int code;
        final JsonObject body = new JsonObject();

        Fail(int code, String message, String field) {
            super(message);
            this.code = code;
            JsonObject errors = new JsonObject();
            if (field != null) {
                JsonArray list = new JsonArray();
                list.add(message);
                errors.add(field, list);
            }
            body.addProperty("message", message);
            body.add("errors", errors);
        }
    }

    /** 422 with the message under errors.<field>. */
    static Fail invalid(String field, String message) {
        return new Fail(422, message, field);
    }

    static Fail error(int code, String message) {
        return new Fail(code, message, null);
    }

    /** The string value of a key, or null when it is missing or JSON null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The int value of a key, or null when it is missing, JSON null or not a number. */
    static Integer integer(JsonObject o, String key) {
        try {
            String s = str(o, key);
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static JsonObject envelope(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    /** One request: the exchange, the matched path, and the signed-in user when the route needs one. */
    static final class Call {
        final HttpExchange ex;
        Matcher path;
        Store.User user;
        private byte[] body;

        Call(HttpExchange ex) {
            this.ex = ex;
        }

        /** The first number captured from the path, e.g. the 7 of posture/analyses/7. */
        int pathId() {
            return Integer.parseInt(path.group(1));
        }

        byte[] bytes() throws IOException {
            if (body == null) body = ex.getRequestBody().readAllBytes();
            return body;
        }

        /** The body as a JSON object; an empty body counts as {}. */
        JsonObject json() throws IOException {
            String text = new String(bytes(), StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return new JsonObject();
            try {
                return JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                throw error(400, "The request body is not a JSON object.");
            }
        }

        String query(String name) {
            String q = ex.getRequestURI().getRawQuery();
            if (q == null) return null;
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                if (key.equals(name)) {
                    return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
            return null;
        }

        /** http://<host the client used>/api/ , so URLs handed out work from the caller's side. */
        String apiUrl() {
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
            return "http://" + host + "/api/";
        }

        void send(int code, JsonElement json) throws IOException {
            sendBytes(code, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        /** 200 {"data": data} */
        void ok(JsonElement data) throws IOException {
            send(200, envelope(data));
        }

        void sendBytes(int code, String contentType, byte[] bytes) throws IOException {
            ex.getResponseHeaders().set("Content-Type", contentType);
            ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) ex.getResponseBody().write(bytes);
        }
    }
}

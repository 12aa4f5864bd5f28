// Stand-in for the app's REST server (the real one is not available): the in-memory data
// (users, tokens, counters) and the seed files read from the data dir (system property
// stub.data, default "stubs/data"). Nothing is written back to disk.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    static final class User {
        final int id;
        final String email;
        String password; // null for users who only sign in with Google
        final JsonObject profile = new JsonObject(); // the editable UserProfileModel keys
        JsonObject painParts; // last submitted PainModel, null before the first one
        Integer painId;
        final List<Posture.Analysis> analyses = new ArrayList<>(); // oldest first
        final List<Posture.Category> categories = new ArrayList<>(); // newest first
        int analysisCount; // numbers analyses 1, 2, 3 ... (not reused after a delete)

        User(int id, String email, String password) {
            this.id = id;
            this.email = email;
            this.password = password;
        }
    }

    record Session(User user, long expiresAtMillis) {}

    final Map<String, User> users = new LinkedHashMap<>(); // by lower-case email
    final Map<String, Session> accessTokens = new HashMap<>();
    final Map<String, User> refreshTokens = new HashMap<>();
    final JsonObject translations;
    final JsonArray medicalHistory;
    final JsonArray groups;
    private final Map<String, Integer> counters = new HashMap<>();

    Store(Path dataDir) {
        translations = read(dataDir, "translations.json").getAsJsonObject();
        medicalHistory = read(dataDir, "medical_history.json").getAsJsonArray();
        groups = read(dataDir, "groups.json").getAsJsonArray();
        for (JsonElement e : read(dataDir, "users.json").getAsJsonArray()) {
            JsonObject u = e.getAsJsonObject();
            User user = addUser(Json.str(u, "email"), Json.str(u, "password"));
            if (u.has("profile")) Profile.merge(user.profile, u.getAsJsonObject("profile"));
        }
    }

    private static JsonElement read(Path dir, String name) {
        try {
            return JsonParser.parseString(Files.readString(dir.resolve(name), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("stub data file " + dir.resolve(name).toAbsolutePath(), e);
        }
    }

    /** Next id of a kind ("user", "image", ...), starting at 1. */
    int nextId(String kind) {
        return counters.merge(kind, 1, Integer::sum);
    }

    User user(String email) {
        return email == null ? null : users.get(email.trim().toLowerCase());
    }

    User addUser(String email, String password) {
        User user = new User(nextId("user"), email.trim(), password);
        users.put(user.email.toLowerCase(), user);
        return user;
    }

    void removeUser(User user) {
        users.remove(user.email.toLowerCase());
        accessTokens.values().removeIf(s -> s.user() == user);
        refreshTokens.values().removeIf(u -> u == user);
    }

    /** The user of a live access token, or null when it is unknown, expired or its user is gone. */
    User userForToken(String token) {
        Session s = token == null ? null : accessTokens.get(token);
        if (s == null) return null;
        if (System.currentTimeMillis() >= s.expiresAtMillis()) {
            accessTokens.remove(token);
            return null;
        }
        return s.user();
    }
}

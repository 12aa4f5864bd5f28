// Stand-in for the app's REST server (the real one is not available): the user profile
// (UserProfileModel JSON), account deletion and the medical-history catalogue
// (stubs/data/medical_history.json, CategoryModel/DiseaseModel JSON). See StubServer for the list.
//
// The server keeps the editable keys below as sent; it derives three:
//   email           - the account's email (read only);
//   medical_history - the catalogue categories holding the diseases of user_medical_history_ids,
//                     each with only those diseases;
//   profile_filled  - true once sex, date_of_birth, height, weight and dominant_side are set and
//                     user_medical_history_ids is not empty.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Profile {
    static final List<String> EDITABLE = List.of("surname", "date_of_birth", "sex", "name", "weight",
            "measure_unit", "height", "group_member", "user_medical_history_ids",
            "has_seen_join_group_dialog", "dominant_side", "firebase_id", "timezone");

    private final Store store;

    Profile(Store store) {
        this.store = store;
    }

    /** Copies the editable keys present in source; keys it does not carry stay as they were. */
    static void merge(JsonObject target, JsonObject source) {
        for (String key : EDITABLE) {
            if (source.has(key)) target.add(key, source.get(key).deepCopy());
        }
    }

    /** The UserProfileModel JSON of a user. */
    JsonObject toJson(Store.User user) {
        JsonObject p = user.profile;
        Set<Integer> ids = new HashSet<>();
        JsonElement idList = p.get("user_medical_history_ids");
        if (idList != null && idList.isJsonArray()) idList.getAsJsonArray().forEach(e -> ids.add(e.getAsInt()));

        JsonArray history = new JsonArray();
        for (JsonElement category : store.medicalHistory) {
            JsonObject chosen = category.getAsJsonObject().deepCopy();
            JsonArray diseases = new JsonArray();
            for (JsonElement d : chosen.getAsJsonArray("diseases")) {
                if (ids.contains(d.getAsJsonObject().get("id").getAsInt())) diseases.add(d);
            }
            chosen.add("diseases", diseases);
            if (!diseases.isEmpty()) history.add(chosen);
        }

        boolean filled = !ids.isEmpty();
        for (String key : List.of("sex", "date_of_birth", "height", "weight", "dominant_side")) {
            String v = Json.str(p, key);
            filled &= v != null && !v.isBlank();
        }

        JsonObject out = new JsonObject();
        out.add("surname", get(p, "surname"));
        out.add("date_of_birth", get(p, "date_of_birth"));
        out.add("sex", get(p, "sex"));
        out.add("name", get(p, "name"));
        out.add("weight", get(p, "weight"));
        out.addProperty("profile_filled", filled);
        out.add("medical_history", history);
        out.addProperty("email", user.email);
        out.add("measure_unit", get(p, "measure_unit"));
        out.add("height", get(p, "height"));
        out.addProperty("group_member", bool(p, "group_member"));
        out.add("user_medical_history_ids", idList == null ? new JsonArray() : idList.deepCopy());
        out.addProperty("has_seen_join_group_dialog", bool(p, "has_seen_join_group_dialog"));
        out.add("dominant_side", get(p, "dominant_side"));
        out.add("firebase_id", get(p, "firebase_id"));
        out.add("timezone", get(p, "timezone"));
        return out;
    }

    private static JsonElement get(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null ? null : e.deepCopy();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    /** GET profile: {"data": UserProfileModel} */
    void get(Json.Call c) throws IOException {
        c.ok(toJson(c.user));
    }

    /** PUT profile, body UserProfileModel: {"data": the saved UserProfileModel} */
    void save(Json.Call c) throws IOException {
        merge(c.user.profile, c.json());
        c.ok(toJson(c.user));
    }

    /** DELETE profile: removes the account, its tokens and its data. */
    void delete(Json.Call c) throws IOException {
        store.removeUser(c.user);
        c.send(200, Json.message("The account has been deleted."));
    }

    /** GET medical-history: {"data": [CategoryModel]} */
    void medicalHistory(Json.Call c) throws IOException {
        c.ok(store.medicalHistory);
    }
}

// Stand-in for the app's REST server (the real one is not available): the dashboard
// (api/UserService.kt fetchDashboard) and joining a group by pin (addUserToGroup), with the groups
// from stubs/data/groups.json. See StubServer for the endpoint list.
//
// Dashboard items are the chart points of the user's last 7 posture analyses, oldest first:
//   label = "#<analysis number>", value = its total score (0..100), timestamp = its day "yyyy-MM-dd".
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.time.ZoneOffset;
import java.util.List;

final class Dashboard {
    static final int CHART_POINTS = 7;

    private final Store store;
    private final Profile profiles;

    Dashboard(Store store, Profile profiles) {
        this.store = store;
        this.profiles = profiles;
    }

    /** GET dashboard: {"data": {"items": [{"label", "value", "timestamp"}]}} */
    void dashboard(Json.Call c) throws IOException {
        List<Posture.Analysis> all = c.user.analyses;
        JsonArray items = new JsonArray();
        for (Posture.Analysis a : all.subList(Math.max(0, all.size() - CHART_POINTS), all.size())) {
            JsonObject point = new JsonObject();
            point.addProperty("label", "#" + a.number);
            point.addProperty("value", (float) a.scores.get("totalScore"));
            point.addProperty("timestamp", a.createdAt.atZoneSameInstant(ZoneOffset.UTC).toLocalDate().toString());
            items.add(point);
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        c.ok(data);
    }

    /** POST user/add-to-group, body {"pin"}: marks the user a group member; {"data": UserProfileModel} */
    void addToGroup(Json.Call c) throws IOException {
        String pin = Json.str(c.json(), "pin");
        if (pin == null || pin.isBlank()) throw Json.invalid("pin", "The pin field is required.");
        JsonObject group = null;
        for (JsonElement g : store.groups) {
            if (pin.trim().equals(Json.str(g.getAsJsonObject(), "pin"))) group = g.getAsJsonObject();
        }
        if (group == null) throw Json.invalid("pin", "The group ID is invalid.");
        c.user.profile.addProperty("group_member", true);
        c.user.profile.addProperty("has_seen_join_group_dialog", true);
        c.ok(profiles.toJson(c.user));
    }
}

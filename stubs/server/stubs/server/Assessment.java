// Stand-in for the app's REST server (the real one is not available): the user's pain assessment
// (PainModel JSON from src/main/java/pain, keys rightHead..leftHeel, each {intensity, frequency}).
// The last submitted one is kept per user. See StubServer for the endpoint list.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;

final class Assessment {
    private final Store store;

    Assessment(Store store) {
        this.store = store;
    }

    /** GET assessment/pain: {"data": {"id": n|null, "bodyParts": PainModel ({} before the first submit)}} */
    void load(Json.Call c) throws IOException {
        JsonObject data = new JsonObject();
        data.addProperty("id", c.user.painId);
        data.add("bodyParts", c.user.painParts == null ? new JsonObject() : c.user.painParts.deepCopy());
        c.ok(data);
    }

    /** POST assessment/pain, body {"bodyParts": PainModel} (a bare PainModel is taken too): {"data": {"id": n}} */
    void submit(Json.Call c) throws IOException {
        JsonObject body = c.json();
        JsonElement parts = body.has("bodyParts") ? body.get("bodyParts") : body;
        if (!parts.isJsonObject()) throw Json.invalid("bodyParts", "The body parts must be an object.");
        c.user.painParts = parts.getAsJsonObject().deepCopy();
        c.user.painId = store.nextId("pain");
        JsonObject data = new JsonObject();
        data.addProperty("id", c.user.painId);
        c.ok(data);
    }
}

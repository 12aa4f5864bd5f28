// Stand-in for the app's REST server (the real one is not available): translations, OAuth token,
// register and forgotten password (AuthRepository's calls). See StubServer for the endpoint list.
package stubs.server;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.UUID;

final class Auth {
    private final Store store;
    private final Profile profiles;

    Auth(Store store, Profile profiles) {
        this.store = store;
        this.profiles = profiles;
    }

    /** GET translations: the LocalizedStrings JSON itself, not enveloped. */
    void translations(Json.Call c) throws IOException {
        c.send(200, store.translations);
    }

    /**
     * POST oauth/token, body LoginPostModel. client_id/client_secret are not checked.
     * Answers the bare OauthResponseModel (not enveloped).
     */
    void token(Json.Call c) throws IOException {
        JsonObject b = c.json();
        String grant = Json.str(b, "grant_type");
        Store.User user;
        if ("password".equals(grant)) {
            user = store.user(Json.str(b, "username"));
            if (user == null) throw Json.invalid("username", "These credentials do not match our records.");
            if (user.password == null || !user.password.equals(Json.str(b, "password"))) {
                throw Json.invalid("password", "The password is incorrect.");
            }
        } else if ("refresh_token".equals(grant)) {
            // a refresh token works once; the answer carries a new one
            user = store.refreshTokens.remove(String.valueOf(Json.str(b, "refresh_token")));
            if (user == null) throw new Json.Fail(401, "The refresh token is invalid.", "refresh_token");
        } else if ("social".equals(grant)) {
            if (!"google".equals(Json.str(b, "provider"))) throw Json.invalid("provider", "The provider is not supported.");
            String email = Json.str(b, "access_token"); // this stand-in takes the Google account's email as the token
            if (email == null || !email.contains("@")) throw Json.invalid("access_token", "The access token is invalid.");
            user = store.user(email);
            if (user == null) user = store.addUser(email, null);
        } else {
            throw Json.invalid("grant_type", "The grant type is not supported.");
        }
        c.send(200, issue(user));
    }

    /** {"token_type":"Bearer","expires_in":s,"access_token":..,"refresh_token":..}; s = -Dstub.tokenSeconds (3600). */
    private JsonObject issue(Store.User user) {
        int seconds = Integer.getInteger("stub.tokenSeconds", 3600);
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        store.accessTokens.put(access, new Store.Session(user, System.currentTimeMillis() + seconds * 1000L));
        store.refreshTokens.put(refresh, user);
        JsonObject o = new JsonObject();
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", seconds);
        o.addProperty("access_token", access);
        o.addProperty("refresh_token", refresh);
        return o;
    }

    /** POST register, body CreateAccountPostModel {name, surname, email, password}: 201 {"data": profile}. */
    void register(Json.Call c) throws IOException {
        JsonObject b = c.json();
        String name = Json.str(b, "name"), surname = Json.str(b, "surname");
        String email = Json.str(b, "email"), password = Json.str(b, "password");
        if (name == null || name.isBlank()) throw Json.invalid("name", "The name field is required.");
        if (surname == null || surname.isBlank()) throw Json.invalid("surname", "The surname field is required.");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Json.invalid("email", "The email must be a valid email address.");
        if (store.user(email) != null) throw Json.invalid("email", "The email has already been taken.");
        if (password == null || password.length() < 8) throw Json.invalid("password", "The password must be at least 8 characters.");
        Store.User user = store.addUser(email, password);
        user.profile.addProperty("name", name);
        user.profile.addProperty("surname", surname);
        c.send(201, Json.envelope(profiles.toJson(user)));
    }

    /** POST password/forgot, body ForgottenPasswordPostModel {email, type}: 200 for a known email, else 422. */
    void forgotPassword(Json.Call c) throws IOException {
        if (store.user(Json.str(c.json(), "email")) == null) {
            throw Json.invalid("email", "We can't find a user with that email address.");
        }
        c.send(200, Json.message("We have emailed your password reset link."));
    }
}

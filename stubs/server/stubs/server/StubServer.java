// Stand-in for the app's REST server (the real one is not available). A small in-memory
// replacement for runs and tests on localhost: com.sun.net.httpserver + Gson, data seeded from
// the data dir (system property stub.data, default "stubs/data"), nothing written back.
//
// Start:   StubServer s = StubServer.start(0); ... s.baseUrl() ... s.stop();
//          or main: java -cp <classes>:<gson.jar> stubs.server.StubServer [port]   (default 8089)
// Options: -Dstub.data=<dir>  -Dstub.tokenSeconds=<access-token lifetime, default 3600>
//
// Endpoints, all under <baseUrl> = http://127.0.0.1:<port>/api/ . "auth" = needs the header
// "Authorization: Bearer <access_token>"; without a live token the answer is 401.
// Answers are {"data": ...} unless marked "bare". Errors: 4xx {"message": "...", "errors": {"field": ["..."]}}
// (401 bad/expired token, 404 unknown id, 422 validation).
//
// METHOD path                     — request                                  — response                                   — called by
// GET    translations             — none                                     — bare LocalizedStrings JSON (AND_* keys)    — AuthRepository.getTranslateData (AuthApi)
// POST   oauth/token              — LoginPostModel JSON (grant_type password | refresh_token | social+provider google, access_token=email)
//                                                                            — bare OauthResponseModel {token_type, expires_in, access_token, refresh_token}
//                                                                                                                         — AuthRepository.userLogin (AuthApi)
// POST   register                 — CreateAccountPostModel {name, surname, email, password} — 201 UserProfileModel  — AuthRepository.createAccount (AuthApi)
// POST   password/forgot          — ForgottenPasswordPostModel {email, type} — bare {message}; unknown email 422 errors.email — AuthRepository.forgottenPassword (AuthApi)
// GET    profile                  — none (auth)                              — UserProfileModel                           — ProfileRepository.getUserProfile (ProfileApi)
// PUT    profile                  — UserProfileModel (auth)                  — the saved UserProfileModel                 — ProfileRepository.saveProfile (ProfileApi)
// DELETE profile                  — none (auth)                              — bare {message}                             — ProfileRepository.deleteAccount (ProfileApi)
// GET    medical-history          — none (auth)                              — [CategoryModel {id, category, diseases: [DiseaseModel {id, disease}]}] — ProfileRepository.getMedicalHistory (ProfileApi)
// GET    dashboard                — none (auth)                              — DashboardData {items: [AnalysisPoint {label, value, timestamp}]} — DashboardRepository.getDashboardData (UserService)
// POST   user/add-to-group        — AddToGroupRequest {pin} (auth)           — UserProfileModel; wrong pin 422 errors.pin — DashboardRepository.joinTheGroup (UserService)
// GET    assessment/pain          — none (auth)                              — PainAssessmentModel {id, bodyParts: PainModel} — pain assessment load (AssessmentApi)
// POST   assessment/pain          — PainAssessmentModel {bodyParts: PainModel} (auth) — PainIdModel {id}                — pain assessment submit (AssessmentApi)
// POST   posture/images           — multipart: part "fileName" (text/plain), part "file" (the photo) (auth) — ImageModel {id, url} — PostureRepository.saveImage (PostureApi.uploadImage)
// GET    posture/images/{id}      — none (no token)                          — the photo bytes (image/jpeg or image/png)   — Glide, from HealthAnalysisModel.image.url
// POST   posture/analyses         — AnalysisRequest {imageId, userId} (auth) — HealthAnalysisModel (CreateHealthAnalysisModel reads id) — PostureRepository.createHealthAnalysis
// GET    posture/analyses/{id}    — none (auth)                              — HealthAnalysisModel                        — PostureRepository.getHealthAnalysisData
// PUT    posture/analyses/{id}    — CategoryNameRequest {categoryId, name} (auth) — HealthAnalysisModel                   — PostureRepository.updateCategoryAndName
// DELETE posture/analyses/{id}    — none (auth)                              — bare {message}                             — PostureRepository.deleteAnalysis
// POST   posture/categories       — AnalysisCategory {id: null, categoryName} (auth) — [AnalysisCategoryModel {id, name}], newest first — PostureRepository.addHealthAnalysisCategory
// GET    posture/scores?page=N    — none (auth)                              — bare {data: [PostureScoreResponseModel], links: {first, last, prev, next}, meta} — PostureRepository.getPostureScores
//
// HealthAnalysisModel = {id, name, number, image: {id, url}, previousId, nextId, currentScores, previousScores,
//                        category: {id, name}, categoryName, categories: [{id, name}], createdAt}
// scores              = {totalScore, rightHead, leftHead, rightNeck, leftNeck, rightShoulder, leftShoulder,
//                        rightPelvis, leftPelvis, rightHip, leftHip, rightKnee, leftKnee, rightAnkle, leftAnkle} (Int 0..100)
// PostureScoreResponseModel = {id, category (name), createdAt (ISO-8601, UTC), numeration, name, healthScore (String),
//                        previousHealthScoreDiff (String)}
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    interface Handler {
        void handle(Json.Call c) throws IOException;
    }

    private record Route(String method, Pattern path, boolean auth, Handler handler) {}

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private boolean verbose;

    private StubServer(int port) throws IOException {
        Store store = new Store(Path.of(System.getProperty("stub.data", "stubs/data")));
        Profile profile = new Profile(store);
        Auth auth = new Auth(store, profile);
        Dashboard dashboard = new Dashboard(store, profile);
        Assessment assessment = new Assessment(store);
        Posture posture = new Posture(store);

        route("GET", "translations", false, auth::translations);
        route("POST", "oauth/token", false, auth::token);
        route("POST", "register", false, auth::register);
        route("POST", "password/forgot", false, auth::forgotPassword);
        route("GET", "profile", true, profile::get);
        route("PUT", "profile", true, profile::save);
        route("DELETE", "profile", true, profile::delete);
        route("GET", "medical-history", true, profile::medicalHistory);
        route("GET", "dashboard", true, dashboard::dashboard);
        route("POST", "user/add-to-group", true, dashboard::addToGroup);
        route("GET", "assessment/pain", true, assessment::load);
        route("POST", "assessment/pain", true, assessment::submit);
        route("POST", "posture/images", true, posture::upload);
        route("GET", "posture/images/(\\d+)", false, posture::image);
        route("POST", "posture/analyses", true, posture::create);
        route("GET", "posture/analyses/(\\d+)", true, posture::get);
        route("PUT", "posture/analyses/(\\d+)", true, posture::update);
        route("DELETE", "posture/analyses/(\\d+)", true, posture::delete);
        route("POST", "posture/categories", true, posture::addCategory);
        route("GET", "posture/scores", true, posture::scores);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // one dispatcher thread handles every request, so the in-memory data needs no locking
        http.createContext("/api/", ex -> dispatch(store, ex));
        http.start();
    }

    private void route(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), auth, handler));
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:<port>/api/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        server.verbose = true;
        System.out.println(server.baseUrl());
    }

    private void dispatch(Store store, HttpExchange ex) {
        Json.Call c = new Json.Call(ex);
        try {
            String path = ex.getRequestURI().getPath().substring("/api/".length()).replaceAll("/+$", "");
            boolean pathKnown = false;
            Route found = null;
            for (Route r : routes) {
                Matcher m = r.path().matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (r.method().equals(ex.getRequestMethod())) {
                    found = r;
                    c.path = m;
                    break;
                }
            }
            if (found == null) throw pathKnown ? Json.error(405, "Method not allowed.") : Json.error(404, "Not found.");
            if (found.auth()) {
                String header = ex.getRequestHeaders().getFirst("Authorization");
                String token = header != null && header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : null;
                c.user = store.userForToken(token);
                if (c.user == null) throw Json.error(401, "Unauthenticated.");
            }
            found.handler().handle(c);
        } catch (Json.Fail f) {
            reply(c, f.code, f);
        } catch (Exception e) {
            reply(c, 500, Json.error(500, "Server error: " + e));
        } finally {
            if (verbose) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + ex.getResponseCode());
            ex.close();
        }
    }

    private static void reply(Json.Call c, int code, Json.Fail f) {
        try {
            c.send(code, f.body);
        } catch (IOException | RuntimeException ignored) {
            // the client has gone or the headers were already sent
        }
    }
}

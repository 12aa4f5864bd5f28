// Stand-in for the app's REST server (the real one is not available): posture photos, analyses,
// analysis categories and the paged score list (PostureRepository's calls). See StubServer for
// the endpoint list.
//
// Scoring rule (plain and deterministic; no real posture analysis):
//   The uploaded photo is decoded with javax.imageio.ImageIO and cut into 7 equal horizontal bands,
//   top to bottom: head, neck, shoulder, pelvis, hip, knee, ankle. Each band is split into halves;
//   the person faces the camera, so the image's left half is their right side.
//   Part score = round(100 * mean luma / 255) over every pixel of its region,
//   luma = (299 R + 587 G + 114 B) / 1000. So a white region scores 100, a black one 0.
//   totalScore = round(mean of the 14 part scores).
//   previousHealthScoreDiff = totalScore - totalScore of the user's analysis just before it (0 for the first).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

final class Posture {
    static final int PAGE_SIZE = 10;
    static final List<String> BANDS = List.of("Head", "Neck", "Shoulder", "Pelvis", "Hip", "Knee", "Ankle");

    record Image(int id, Store.User owner, byte[] bytes, String contentType) {}

    static final class Category {
        final int id;
        final String name;

        Category(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    static final class Analysis {
        final int id;
        final int number;
        final int imageId;
        final Map<String, Integer> scores; // totalScore, rightHead, leftHead, ... leftAnkle
        final OffsetDateTime createdAt;
        String name;
        Category category;

        Analysis(int id, int number, int imageId, Map<String, Integer> scores, OffsetDateTime createdAt) {
            this.id = id;
            this.number = number;
            this.imageId = imageId;
            this.scores = scores;
            this.createdAt = createdAt;
        }
    }

    private final Store store;
    private final Map<Integer, Image> images = new HashMap<>();

    Posture(Store store) {
        this.store = store;
    }

    /** Scores of a photo by the rule at the top of this file. */
    static Map<String, Integer> score(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        Map<String, Integer> scores = new LinkedHashMap<>();
        int sum = 0;
        for (int band = 0; band < BANDS.size(); band++) {
            int y0 = band * h / BANDS.size(), y1 = Math.max(y0 + 1, (band + 1) * h / BANDS.size());
            int right = regionScore(img, 0, Math.max(1, w / 2), y0, y1);
            int left = regionScore(img, Math.min(w / 2, w - 1), w, y0, y1);
            scores.put("right" + BANDS.get(band), right);
            scores.put("left" + BANDS.get(band), left);
            sum += right + left;
        }
        Map<String, Integer> out = new LinkedHashMap<>();
        out.put("totalScore", Math.round(sum / (2f * BANDS.size())));
        out.putAll(scores);
        return out;
    }

    private static int regionScore(BufferedImage img, int x0, int x1, int y0, int y1) {
        long luma = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                int rgb = img.getRGB(x, y);
                luma += (299 * ((rgb >> 16) & 0xff) + 587 * ((rgb >> 8) & 0xff) + 114 * (rgb & 0xff)) / 1000;
            }
        }
        double mean = (double) luma / ((long) (x1 - x0) * (y1 - y0));
        return (int) Math.round(100 * mean / 255);
    }

    // ---- images

    /** POST posture/images, multipart parts "fileName" (text, ignored) and "file" (the photo): {"data": {"id", "url"}} */
    void upload(Json.Call c) throws IOException {
        String type = c.ex.getRequestHeaders().getFirst("Content-Type");
        Part file = type == null ? null : Part.find(c.bytes(), type, "file");
        if (file == null) throw Json.invalid("file", "The file field is required.");
        if (ImageIO.read(new ByteArrayInputStream(file.data)) == null) throw Json.invalid("file", "The file must be an image.");
        String contentType = file.contentType != null && !file.contentType.contains("*") ? file.contentType
                : file.data.length > 1 && (file.data[0] & 0xff) == 0x89 && file.data[1] == 'P' ? "image/png" : "image/jpeg";
        Image image = new Image(store.nextId("image"), c.user, file.data, contentType);
        images.put(image.id(), image);
        c.ok(imageJson(c, image.id()));
    }

    private static JsonObject imageJson(Json.Call c, int id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("url", c.apiUrl() + "posture/images/" + id);
        return o;
    }

    /** GET posture/images/{id}: the stored bytes (no token needed, so Glide can load the URL). */
    void image(Json.Call c) throws IOException {
        Image image = images.get(c.pathId());
        if (image == null || !store.users.containsValue(image.owner())) throw Json.error(404, "Image not found.");
        c.sendBytes(200, image.contentType(), image.bytes());
    }

    // ---- analyses

    /** POST posture/analyses, body {"imageId", "userId"} (userId is not used): {"data": HealthAnalysisModel} */
    void create(Json.Call c) throws IOException {
        Integer imageId = Json.integer(c.json(), "imageId");
        Image image = imageId == null ? null : images.get(imageId);
        if (image == null || image.owner() != c.user) throw Json.invalid("imageId", "The selected image is invalid.");
        Map<String, Integer> scores = score(ImageIO.read(new ByteArrayInputStream(image.bytes())));
        Analysis a = new Analysis(store.nextId("analysis"), ++c.user.analysisCount, image.id(), scores,
                OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS));
        c.user.analyses.add(a);
        c.ok(analysisJson(c, a));
    }

    /** GET posture/analyses/{id}: {"data": HealthAnalysisModel} */
    void get(Json.Call c) throws IOException {
        c.ok(analysisJson(c, analysis(c)));
    }

    /** PUT posture/analyses/{id}, body {"categoryId", "name"} (each optional): {"data": HealthAnalysisModel} */
    void update(Json.Call c) throws IOException {
        Analysis a = analysis(c);
        JsonObject b = c.json();
        if (b.has("categoryId") && !b.get("categoryId").isJsonNull()) {
            Integer id = Json.integer(b, "categoryId");
            a.category = c.user.categories.stream().filter(k -> id != null && k.id == id).findFirst()
                    .orElseThrow(() -> Json.invalid("categoryId", "The selected category is invalid."));
        }
        String name = Json.str(b, "name");
        if (name != null) {
            if (name.isBlank()) throw Json.invalid("name", "The name field is required.");
            a.name = name.trim();
        }
        c.ok(analysisJson(c, a));
    }

    /** DELETE posture/analyses/{id} */
    void delete(Json.Call c) throws IOException {
        c.user.analyses.remove(analysis(c));
        c.send(200, Json.message("The analysis has been deleted."));
    }

    private static Analysis analysis(Json.Call c) {
        int id = c.pathId();
        return c.user.analyses.stream().filter(a -> a.id == id).findFirst()
                .orElseThrow(() -> Json.error(404, "Analysis not found."));
    }

    private static JsonObject analysisJson(Json.Call c, Analysis a) {
        List<Analysis> all = c.user.analyses;
        int i = all.indexOf(a);
        Analysis previous = i > 0 ? all.get(i - 1) : null;
        Analysis next = i + 1 < all.size() ? all.get(i + 1) : null;
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("name", a.name);
        o.addProperty("number", a.number);
        o.add("image", imageJson(c, a.imageId));
        o.addProperty("previousId", previous == null ? null : previous.id);
        o.addProperty("nextId", next == null ? null : next.id);
        o.add("currentScores", Json.GSON.toJsonTree(a.scores));
        o.add("previousScores", previous == null ? null : Json.GSON.toJsonTree(previous.scores));
        o.add("category", a.category == null ? null : categoryJson(a.category));
        o.addProperty("categoryName", a.category == null ? null : a.category.name);
        o.add("categories", categoriesJson(c.user));
        o.addProperty("createdAt", a.createdAt.toString());
        return o;
    }

    // ---- categories

    /** POST posture/categories, body {"id": null, "categoryName"}: {"data": [AnalysisCategoryModel]}, the new one first */
    void addCategory(Json.Call c) throws IOException {
        String name = Json.str(c.json(), "categoryName");
        if (name == null || name.isBlank()) throw Json.invalid("categoryName", "The category name field is required.");
        c.user.categories.add(0, new Category(store.nextId("category"), name.trim()));
        c.ok(categoriesJson(c.user));
    }

    private static JsonObject categoryJson(Category k) {
        JsonObject o = new JsonObject();
        o.addProperty("id", k.id);
        o.addProperty("name", k.name);
        return o;
    }

    private static JsonArray categoriesJson(Store.User user) {
        JsonArray list = new JsonArray();
        user.categories.forEach(k -> list.add(categoryJson(k)));
        return list;
    }

    // ---- score list

    /**
     * GET posture/scores?page=N (1-based, 10 a page, newest first):
     * {"data": [PostureScoreResponseModel], "links": {"first","last","prev","next"}, "meta": {...}}
     */
    void scores(Json.Call c) throws IOException {
        List<Analysis> all = c.user.analyses;
        int page;
        try {
            page = Math.max(1, Integer.parseInt(String.valueOf(c.query("page"))));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int lastPage = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray rows = new JsonArray();
        for (int k = (page - 1) * PAGE_SIZE; k < Math.min(all.size(), page * PAGE_SIZE); k++) {
            int i = all.size() - 1 - k;
            Analysis a = all.get(i);
            int total = a.scores.get("totalScore");
            int diff = i > 0 ? total - all.get(i - 1).scores.get("totalScore") : 0;
            JsonObject row = new JsonObject();
            row.addProperty("id", a.id);
            row.addProperty("category", a.category == null ? null : a.category.name);
            row.addProperty("createdAt", a.createdAt.toString());
            row.addProperty("numeration", a.number);
            row.addProperty("name", a.name);
            row.addProperty("healthScore", String.valueOf(total));
            row.addProperty("previousHealthScoreDiff", String.valueOf(diff));
            rows.add(row);
        }
        String url = c.apiUrl() + "posture/scores?page=";
        JsonObject links = new JsonObject();
        links.addProperty("first", url + 1);
        links.addProperty("last", url + lastPage);
        links.addProperty("prev", page > 1 ? url + (page - 1) : null);
        links.addProperty("next", page < lastPage ? url + (page + 1) : null);
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", page);
        meta.addProperty("last_page", lastPage);
        meta.addProperty("per_page", PAGE_SIZE);
        meta.addProperty("total", all.size());
        JsonObject out = new JsonObject();
        out.add("data", rows);
        out.add("links", links);
        out.add("meta", meta);
        c.send(200, out);
    }

    // ---- multipart/form-data

    /** One part of a multipart/form-data body. */
    record Part(String name, String contentType, byte[] data) {
        /** The part called name, or null. */
        static Part find(byte[] body, String contentType, String name) {
            int b = contentType.indexOf("boundary=");
            if (b < 0) return null;
            String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int headersStart = start + delimiter.length + 2; // skip CRLF (or "--" at the end)
                int end = indexOf(body, delimiter, headersStart);
                if (end < 0) return null;
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                if (headersEnd < 0 || headersEnd > end) return null;
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
                String partName = null, partType = null;
                for (String line : headers.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(line);
                        if (m.find()) partName = m.group(1);
                    } else if (lower.startsWith("content-type:")) {
                        partType = line.substring(13).trim();
                    }
                }
                if (name.equals(partName)) {
                    int dataStart = headersEnd + 4, dataEnd = end - 2; // the CRLF before the delimiter
                    byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
                    System.arraycopy(body, dataStart, data, 0, data.length);
                    return new Part(partName, partType, data);
                }
                start = end;
            }
            return null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }
}

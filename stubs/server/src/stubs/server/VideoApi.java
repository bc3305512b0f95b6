package stubs.server;

import java.util.List;
import java.util.Map;

import static stubs.server.Store.row;

/**
 * Video endpoints: the video templates of a category (APIUserServiceNew.getVideoPosterData,
 * data/video_templates.json), the template screen's counters (made, viewed, reported), the songs of
 * a post (getMusicList, data/music.json) and the free downloads of a user without a plan
 * (updateFreePhotoLimit: FREE_DOWNLOADS in all, one used a call).
 */
final class VideoApi {
    /** Free downloads of a user without a plan (getAppData's free_limit). */
    static final long FREE_DOWNLOADS = 5;

    static void register(Server server) {
        Store store = server.store;

        server.on("getVideoPosterData", r -> {
            r.user();
            List<Map<String, Object>> all = Content.templates(store, r.need("category_id"));
            return row("status", true, "message", "Templates", "data", Content.page(all, r.get("offset")),
                    "meta", Content.meta(all.size(), r.get("offset")));
        });
        server.on("addCreated.php", r -> List.of(row("created", count(store, r.need("id"), "created"))));
        server.on("addViews.php", r -> List.of(row("views", count(store, r.need("id"), "views"))));
        server.on("getMusicList", r -> {
            r.user();
            return row("status", true, "message", "Music", "data", store.list("music"));
        });
        server.on("updateFreePhotoLimit", r -> {
            Map<String, Object> user = r.user();
            user.put("free_downloads", Math.min(FREE_DOWNLOADS, Store.number(user.get("free_downloads")) + 1));
            return row("status", true, "message", "Limit updated", "remaining_suvichar_limit", freeLeft(user));
        });
        server.on("addReport.php", r -> {
            store.insert("reports", row("template_id", r.need("id"), "reason", r.get("reason", ""), "message", r.get("message", "")));
            return row("response", "Thank you, your report has been sent");
        });
    }

    /** The free downloads the user has left. */
    static long freeLeft(Map<String, Object> user) {
        return Math.max(0, FREE_DOWNLOADS - Store.number(user.get("free_downloads")));
    }

    /** Adds one to a template's counter and returns it. */
    private static long count(Store store, String template, String counter) {
        Map<String, Object> row = store.find("template_counts", "template_id", template);
        if (row == null) row = store.insert("template_counts", row("template_id", template, "created", 0, "views", 0));
        row.put(counter, Store.number(row.get(counter)) + 1);
        return Store.number(row.get(counter));
    }
}

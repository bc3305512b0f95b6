package stubs.server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static stubs.server.Store.ok;
import static stubs.server.Store.refuse;
import static stubs.server.Store.row;
import static stubs.server.Store.same;
import static stubs.server.Store.text;

/**
 * Editor endpoints: the frames of a business or political profile (data/frames.json, filled with
 * the profile's own name, numbers, links and logo), favourite frames, stickers, graphics,
 * backgrounds, logo categories, and the user's saved designs (JSON and thumbnail uploads).
 */
final class EditorApi {

    static void register(Server server) {
        Store store = server.store;

        server.on("getFavouriteFrames", r -> {
            Map<String, Object> user = r.user();
            boolean political = "Photo".equalsIgnoreCase(r.get("frame_type", ""));
            Map<String, Object> profile = profile(store, user, political, r.get("business_data"));
            Map<String, Object> answer = ok("Frames", "data", null, "favourite_frames", profile == null ? "" : text(profile.get("favourite_frames")),
                    "date", framesDate(store), "current_date", LocalDate.now().toString());
            answer.putAll(frames(store, profile, political));
            return answer;
        });
        server.on("checkLatestFrame", r -> {
            r.user();
            boolean newer = !framesDate(store).equals(r.get("date", ""));
            return Store.row("status", newer, "message", newer ? "New frames" : "No new frames", "data", List.of(),
                    "frameList", List.of(), "current_business", null);
        });
        server.on("setFavouriteFrames", r -> {
            Map<String, Object> user = r.user();
            boolean political = "2".equals(r.get("business_type")); // FavouriteFramesClickListener: 1 a business, 2 a political profile
            Map<String, Object> row = BusinessApi.own(store, political ? "political" : "businesses", user, r.need("business_id"));
            row.put("favourite_frames", r.get("frames", ""));
            return ok("Favourite frames saved", "data", political ? BusinessApi.political(row, user) : BusinessApi.business(store, row, user));
        });
        server.on("getAllFrames", r -> {
            Map<String, Object> user = r.user();
            boolean political = "Photo".equalsIgnoreCase(r.get("frame_type", ""));
            Map<String, Object> profile = profile(store, user, political, r.get("business_id"));
            List<String> favourites = Arrays.asList(text(profile == null ? null : profile.get("favourite_frames")).split(","));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> f : store.list("frames")) {
                if (!(political ? "political" : "business").equals(f.get("for"))) continue;
                list.add(row("id", f.get("id"), "thumbnail_image", f.get("image"), "is_new", 0, "is_selected", favourites.contains(text(f.get("id")))));
            }
            return ok("Frames", "frames", list);
        });
        server.on("getJSONPostData", r -> {
            r.user();
            String id = r.need("business_custom_id");
            Map<String, Object> post = "Logo".equals(r.get("type", "")) ? logo(store, id) : store.item("posts", id);
            if (post == null) return refuse("No such post");
            Map<String, Object> frame = frame(row("id", post.get("id"), "name", "post", "image", post.get("image"), "mode", post.get("mode")), null, false);
            return ok("Post", "data", frame, "light_frames", List.of(), "dark_frames", List.of());
        });

        server.on("getSticker", r -> assets(store, r, "stickers", "stickers", "images/sticker.png"));
        server.on("getGraphic", r -> assets(store, r, "graphics", "graphics", "images/graphic.png"));
        server.on("getBackground", r -> assets(store, r, "backgrounds", "backgrounds", "images/background.png"));
        server.on("logoCategory", r -> {
            r.user();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : store.list("logo_categories")) {
                list.add(row("id", c.get("id"), "name", c.get("name"), "image", store.url("images/logo.png"), "is_selected", false));
            }
            return ok("Logo categories", "data", list);
        });
        server.on("logoCategoryImages", r -> {
            r.user();
            Map<String, Object> category = store.item("logo_categories", r.need("category_id"));
            List<Object> all = new ArrayList<>();
            for (int i = 1; category != null && i <= Store.number(category.get("items")); i++) {
                all.add(row("id", Store.number(category.get("id")) * 100 + i, "category_id", category.get("id"), "image", store.url("images/logo.png"),
                        "image_size_id", 1, "image_height", 512, "image_width", 512, "image_type", i == 1 ? 0 : 1, "is_selected", false));
            }
            return ok("Logos", "data", Content.page(all, r.get("offset")), "meta", Content.meta(all.size(), r.get("offset")));
        });

        server.on("uploadJson", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> design = store.insert("designs", row("user_id", text(user.get("id")),
                    "width", Store.number(r.get("width")), "height", Store.number(r.get("height"))));
            saveDesign(store, r, design);
            return ok("Design saved", "data", design);
        });
        server.on("updateJson", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> design = store.find("designs", "id", r.need("id"));
            if (design == null || !same(design.get("user_id"), user.get("id"))) return refuse("No such design");
            saveDesign(store, r, design);
            return ok("Design updated", "data", design);
        });
        server.on("getJsons", r -> {
            Map<String, Object> user = r.user();
            return ok("Designs", "data", store.where("designs", d -> same(d.get("user_id"), user.get("id"))));
        });
        server.on("deleteJson", r -> {
            Map<String, Object> user = r.user();
            String id = r.need("id");
            if (!store.delete("designs", d -> same(d.get("id"), id) && same(d.get("user_id"), user.get("id")))) return refuse("No such design");
            return ok("Design deleted", "data", store.where("designs", d -> same(d.get("user_id"), user.get("id"))));
        });
        server.on("uploadImage", r -> {
            Map<String, Object> user = r.user();
            Request.Upload image = r.file();
            if (image == null) throw new Request.Failure(400, "The thumbnail field is required.");
            Map<String, Object> saved = store.insert("images", row("user_id", text(user.get("id")), "image", store.save(image), "json", ""));
            return ok("Image saved", "data", saved);
        });
    }

    /** The design's json file and thumbnail: the part named json, and the other file part. */
    private static void saveDesign(Store store, Request r, Map<String, Object> design) throws java.io.IOException, Request.Failure {
        Request.Upload json = null, thumbnail = null;
        for (Request.Upload u : r.files.values()) {
            if (u.field.equals("json") || u.name.endsWith(".json")) json = u;
            else thumbnail = u;
        }
        if (json == null && design.get("json") == null) throw new Request.Failure(400, "The json field is required.");
        if (json != null) design.put("json", store.save(wholeSizes(json)));
        if (thumbnail != null) design.put("image", store.save(thumbnail));
        design.putIfAbsent("image", "");
    }

    /** The design's json with its sizes (main_image_width, main_image_height) kept as a number column keeps them: whole numbers. */
    private static Request.Upload wholeSizes(Request.Upload json) {
        com.google.gson.JsonElement designs = com.google.gson.JsonParser.parseString(new String(json.bytes, java.nio.charset.StandardCharsets.UTF_8));
        if (!designs.isJsonArray()) return json;
        for (com.google.gson.JsonElement design : designs.getAsJsonArray()) {
            for (String size : new String[]{"main_image_width", "main_image_height"}) {
                com.google.gson.JsonElement value = design.isJsonObject() ? design.getAsJsonObject().get(size) : null;
                if (value != null && value.isJsonPrimitive()) design.getAsJsonObject().addProperty(size, String.valueOf(Store.number(value.getAsString())));
            }
        }
        return new Request.Upload(json.field, json.name, json.type, designs.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Stickers, graphics or backgrounds: categories of data/NAME.json with their generated items. */
    private static Map<String, Object> assets(Store store, Request r, String list, String key, String image) throws Request.Failure {
        r.user();
        List<Object> data = new ArrayList<>();
        int order = 0;
        for (Map<String, Object> c : store.list(list)) {
            List<Object> items = new ArrayList<>();
            for (int i = 1; i <= Store.number(c.get("items")); i++) {
                long id = Store.number(c.get("id")) * 100 + i;
                items.add(row("id", id, "category_id", c.get("id"), "graphic_id", c.get("id"), "image", store.url(image),
                        "thumbnail_image", store.url(image), "is_selected", false));
            }
            data.add(row("id", c.get("id"), "name", c.get("name"), "order_number", ++order, key, items, "is_selected", false));
        }
        return ok(list, "data", data);
    }

    /** A logo of logoCategoryImages (its category's id times 100 plus its place), as a light post; null if none. */
    private static Map<String, Object> logo(Store store, String id) {
        long n = Store.number(id);
        Map<String, Object> category = store.item("logo_categories", n / 100);
        if (category == null || n % 100 < 1 || n % 100 > Store.number(category.get("items"))) return null;
        return row("id", n, "image", store.url("images/logo.png"), "mode", "light");
    }

    /** The business (or political profile) with this id, or the current one. */
    private static Map<String, Object> profile(Store store, Map<String, Object> user, boolean political, String id) {
        Map<String, Object> row = null;
        for (Map<String, Object> b : store.where(political ? "political" : "businesses", b -> same(b.get("user_id"), user.get("id")))) {
            if (same(b.get("id"), id)) row = b;
        }
        if (political) return row != null ? BusinessApi.political(row, user) : BusinessApi.currentPolitical(store, user);
        return row != null ? BusinessApi.business(store, row, user) : BusinessApi.current(store, user);
    }

    /** The day frames.json last changed: the app reloads its frames when this differs from its own. */
    private static String framesDate(Store store) {
        long modified = store.modified("frames");
        return Instant.ofEpochMilli(modified).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    /** light_frames and dark_frames for a profile (empty without one). */
    static Map<String, Object> frames(Store store, Map<String, Object> profile, boolean political) {
        List<Object> light = new ArrayList<>(), dark = new ArrayList<>();
        if (profile != null) {
            // The profile's favourite frames in the order picked; every frame of its type until it has picked any.
            List<Map<String, Object>> frames = new ArrayList<>();
            for (String id : text(profile.get("favourite_frames")).split(",")) {
                Map<String, Object> f = store.item("frames", id.trim());
                if (f != null) frames.add(f);
            }
            if (frames.isEmpty()) frames = store.list("frames");
            for (Map<String, Object> f : frames) {
                if (!(political ? "political" : "business").equals(f.get("for"))) continue;
                ("dark".equals(f.get("mode")) ? dark : light).add(frame(f, profile, political));
            }
        }
        return row("light_frames", light, "dark_frames", dark);
    }

    /** A frame (DynamicFrameListItem): its image, the profile's logo and one text per detail, the frame's layers from order 101 (the editor keeps orders under 100 for the user's own). */
    static Map<String, Object> frame(Map<String, Object> f, Map<String, Object> profile, boolean political) {
        String id = text(f.get("id")), mode = text(f.get("mode"));
        List<Object> components = new ArrayList<>(), texts = new ArrayList<>();
        if (profile != null) {
            String logo = text(profile.get(political ? "pb_party_logo" : "busi_logo"));
            if (!logo.isEmpty()) components.add(component(id, mode, "logo", logo, 101));
            String[] details = political ? new String[]{"pb_name", "pb_designation", "pb_mobile"}
                    : new String[]{"busi_name", "busi_mobile", "busi_email", "busi_website", "busi_address"};
            int order = 100 + components.size();
            for (String detail : details) {
                String value = text(profile.get(detail));
                if (!value.isEmpty()) texts.add(textInfo(id, mode, detail, value, ++order, texts.size()));
            }
        }
        Map<String, Object> frame = row("id", Store.number(id), "frame_image", f.get("image"), "thumbnail_image", f.get("image"), "thumb_uri", f.get("image"),
                "frame_name", f.get("name"), "template_id", id, "type", political ? "political" : "business", "ration", "1:1",
                "civ_height", "1080", "civ_width", "1080", "custom_he", "0", "custom_wi", "0", "custom_x", "0", "custom_y", "0",
                "overlay_blur", "0", "overlay_name", "", "overlay_opacity", "0", "profile_type", "Custom",
                "saveImageHeight", "1080", "saveImageWidth", "1080", "seek_value", "0", "shap_name", "", "tempcolor", "",
                "temp_path", "", "componentInfoJsonArrayList", components, "textInfoJsonArrayList", texts, "dynamic_images", "",
                "is_selected", false, "type_frame", mode, "data_type", "json", "main_image_width", "1080", "main_image_height", "1080",
                "value_of_last_order", 100 + components.size() + texts.size(), "json_political", political, "is_custom", 0);
        if (profile != null) {
            List<String> favourites = Arrays.asList(text(profile.get("favourite_frames")).split(","));
            frame.put("is_selected", favourites.contains(id));
        }
        return frame;
    }

    private static Map<String, Object> component(String frame, String mode, String name, String image, int order) {
        return row("id", Long.parseLong(frame) * 1000 + order, "frame_id", Long.parseLong(frame), "template_id", frame, "type", "sticker",
                "pos_x", "40", "pos_xMain", "40", "pos_y", "40", "pos_yMain", "40", "width", "200", "widthMain", "200",
                "height", "200", "heightMain", "200", "rotation", "0", "y_rotation", "0", "res_id", "", "stc_color", "0",
                "stc_opacity", "100", "xrotateprog", "45", "yrotateprog", "45", "zrotateprog", "180", "stc_scale", "0",
                "stkr_path", image, "colortype", "", "stc_hue", "0", "field_one", "", "field_two", "", "field_three", "",
                "image_for", name, "created_at", "", "updated_at", "", "order", String.valueOf(order), "scale_prog", "0",
                "field_four", "", "screen_width", "1080", "screen_height", "1080", "is_bg", 0, "class_type", "",
                "frame_type", mode, "custom_type", "", "thumb_path", image, "pos_2048x", "80", "pos_2048y", "80", "name", name);
    }

    /** A detail's text, the line-th from y 760, so five of them end above the foot's social bar (1008); no letter size: its 48 px box fits it. */
    private static Map<String, Object> textInfo(String frame, String mode, String name, String value, int order, int line) {
        String y = String.valueOf(760 + 50 * line);
        return row("id", Long.parseLong(frame) * 1000 + order, "frame_id", Long.parseLong(frame), "template_id", frame, "type", "text",
                "font_name", "", "text_color", "dark".equals(mode) ? "#FFFFFF" : "#000000", "text", value, "text_alpha", "100",
                "shadow_color", "0", "shadow_prog", "0", "bg_drawable", "0", "bg_color", "0", "bg_alpha", "0",
                "pos_x", "40", "pos_y", y, "pos_yMain", y, "pos_2048x", "80", "pos_xMain", "40", "pos_2048y", y,
                "width", "1000", "widthMain", "1000", "height", "48", "heightMain", "48", "rotation", "0",
                "xrotateprog", "45", "yrotateprog", "45", "zrotateprog", "180", "curveprog", "0", "field_one", "",
                "field_two", "", "field_three", "", "field_four", "", "text_for", name, "created_at", "", "updated_at", "",
                "order", String.valueOf(order), "screen_width", "1080", "screen_height", "1080",
                "custom_type", "", "isClicked", false, "is_bg", 0, "frame_type", mode, "name", name);
    }
}

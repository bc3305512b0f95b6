package stubs.server;

import java.time.LocalDate;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubs.server.Store.row;
import static stubs.server.Store.same;
import static stubs.server.Store.text;

/**
 * The posts and categories of the data folder (categories.json, posts.json), written out under
 * every name the app's models read them by: one post or category answers all of its model classes
 * (CategoryItem, VideoLanguageItem, GreetingItem, FestivalItem, ...).
 */
final class Content {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final int PAGE = 10;

    /** The categories of one kind: festival, category, greeting, business, political, video, story. */
    static List<Map<String, Object>> categories(Store store, String kind) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : store.list("categories")) if (kind.equals(c.get("kind"))) list.add(c);
        return list;
    }

    static Map<String, Object> category(Store store, Object id) {
        return store.item("categories", id);
    }

    /** The posts of a category (all when id is null) that pass the filter. */
    static List<Map<String, Object>> posts(Store store, Object categoryId, Predicate<Map<String, Object>> filter) {
        return posts(store, "category_id", categoryId, filter);
    }

    /** The posts whose key (category_id, business_category_id, party_id) is id, that pass the filter. */
    static List<Map<String, Object>> posts(Store store, String key, Object id, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : store.list("posts")) {
            if ((id == null || same(p.get(key), id)) && filter.test(p)) list.add(p);
        }
        return list;
    }

    /** A business category (business_categories.json) or party (political_categories.json) as a category. */
    static Map<String, Object> other(Store store, String list, Object id) {
        Map<String, Object> c = store.item(list, id);
        // The business forms keep and send the category by its name ("Health").
        for (Map<String, Object> row : store.list(list)) if (c == null && same(row.get(row.containsKey("category_name") ? "category_name" : "name"), id)) c = row;
        if (c == null) return null;
        return row("id", c.get("id"), "kind", list.startsWith("business") ? "business" : "political",
                "name", c.get(c.containsKey("category_name") ? "category_name" : "name"),
                "image", c.get(c.containsKey("category_image") ? "category_image" : "image"));
    }

    /** The filter of the list screens: type image/video, a language and a sub-category ("0", empty or "null" for all). */
    static Predicate<Map<String, Object>> filter(String type, String language, String subCategory) {
        return p -> (type == null || !type.equals("video") || "video".equals(p.get("type")))
                && (type == null || !type.equals("image") && !type.equals("photo") || "image".equals(p.get("type")))
                && (all(language) || same(p.get("language_id"), language))
                && (all(subCategory) || same(p.get("sub_category_id"), subCategory));
    }

    private static boolean all(String value) {
        return value == null || value.isEmpty() || value.equals("0") || value.equals("null") || value.contains(",");
    }

    /** The next date of a festival (its "MM-dd") from today, as dd-MM-yyyy. */
    static LocalDate nextDate(Map<String, Object> category) {
        MonthDay day = MonthDay.parse("--" + text(category.get("date")));
        LocalDate date = day.atYear(LocalDate.now().getYear());
        return date.isBefore(LocalDate.now()) ? date.plusYears(1) : date;
    }

    /** Festivals by their next date. */
    static List<Map<String, Object>> upcoming(Store store) {
        List<Map<String, Object>> list = categories(store, "festival");
        list.sort(Comparator.comparing(Content::nextDate));
        return list;
    }

    /** A category under the names of FestivalItem, SearchFestivals, CustomCategoryItem, SectionItem, ... */
    static Map<String, Object> category(Map<String, Object> c) {
        String id = text(c.get("id")), name = text(c.get("name")), image = text(c.get("image"));
        String date = c.get("date") == null ? "" : nextDate(c).format(DAY);
        Map<String, Object> out = row("id", c.get("id"), "name", name, "image", image, "image_url", image,
                "fest_id", id, "fest_name", name, "fest_image", image, "fest_date", date, "fest_info", name,
                "fest_type", text(c.get("kind")), "fest_day", date.isEmpty() ? "" : nextDate(c).getDayOfWeek().toString(),
                "fest_is_delete", "0", "date", date, "type", text(c.get("kind")), "cat_name", name, "title", name,
                "custom_cateogry_id", id, "custom_image", image, "category_id", c.get("id"), "business_category_id", id,
                "is_sub_category", false, "sub_category_id", "", "status", "1", "is_selected", false);
        return out;
    }

    /**
     * A post under the names of CategoryItem, VideoLanguageItem, GreetingItem, CurrentBusinessCategoryItem, ...; its photo
     * place (img_*, on a 300-wide grid) is the see-through window of the post art (post.png: 32-64 x 16-48 of 96).
     */
    static Map<String, Object> post(Map<String, Object> p) {
        boolean video = "video".equals(p.get("type"));
        String image = text(p.get("image")), clip = text(p.get("video")), language = text(p.get("language_id"));
        int premium = Boolean.TRUE.equals(p.get("premium")) ? 1 : 0;
        return row("id", p.get("id"), "post_id", p.get("id"), "image_id", p.get("id"),
                "post_category_id", p.get("category_id"), "custom_cateogry_id", text(p.get("category_id")),
                "post_content", image, "image", image, "image_url", image, "image_thumbnail_url", image, "post_thumb", image,
                "banner_image", image, "video", clip, "type", String.valueOf(premium), "post_type", video ? "video" : "image",
                "post_mode", text(p.get("mode")), "is_json", p.getOrDefault("is_json", 0), "image_type", premium, "post_is_deleted", 0,
                "language_id", language, "image_language_id", language, "post_language_id", language,
                "image_height", p.getOrDefault("height", 1080), "image_width", p.getOrDefault("width", 1080), "image_size_id", p.get("size_id"), "color", "#3F51B5",
                "audio", p.get("audio") == null ? List.of() : p.get("audio"), "position_x", "0", "position_y", "0", "img_position_x", "100", "img_position_y", "50",
                "img_width", "100", "img_height", "100", "isIs_selected", false, "is_selected", false);
    }

    static List<Map<String, Object>> posts(List<Map<String, Object>> posts) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : posts) out.add(post(p));
        return out;
    }

    /** One page of a list: from offset, PAGE items. */
    static <T> List<T> page(List<T> list, String offset) {
        int from = (int) Math.min(list.size(), Math.max(0, Store.number(offset)));
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE)));
    }

    /** The paging of a list (MetaResponse). */
    static Map<String, Object> meta(int size, String offset) {
        int from = (int) Math.max(0, Store.number(offset));
        return row("offset", from + PAGE, "next", from + PAGE < size, "limit", PAGE, "record", size);
    }

    /** The sub-categories of a category (SubCategoryItemResponse). */
    @SuppressWarnings("unchecked")
    static List<Object> subCategories(Map<String, Object> category) {
        List<Object> list = new ArrayList<>();
        if (category != null && category.get("sub") != null) {
            for (Map<String, Object> s : (List<Map<String, Object>>) category.get("sub")) {
                list.add(row("id", s.get("id"), "name", s.get("name"), "is_selected", false));
            }
        }
        return list;
    }

    /** The list screens' common parts: languages, image sizes, limits, flags. */
    static Map<String, Object> listExtras(Store store, Map<String, Object> answer, Map<String, Object> category) {
        answer.put("language", store.list("languages"));
        answer.put("imageSizes", store.list("image_sizes"));
        answer.put("categories", subCategories(category));
        answer.put("limitData", row("normalBusinessLimit", 5, "politicalBusinessLimit", 5, "type", 0));
        answer.put("isVideoAvailable", true);
        answer.put("isPersonalizedVideoAvailable", !store.list("personalized").isEmpty());
        return answer;
    }

    /** The video templates (TemplateResponse) of templates.json for a category, or all. */
    static List<Map<String, Object>> templates(Store store, Object categoryId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : store.list("video_templates")) {
            if (categoryId == null || same(t.get("category_id"), categoryId)) list.add(t);
        }
        return list;
    }

    /** A video category with its templates (SubCategoryResponse). */
    static Map<String, Object> videoCategory(Store store, Map<String, Object> c) {
        List<Map<String, Object>> templates = templates(store, c.get("id"));
        return row("id", text(c.get("id")), "name", text(c.get("name")), "image_link", text(c.get("image")),
                "business_category_id", text(c.get("id")), "image", text(c.get("image")), "status", "1", "type", "video",
                "in_home", "1", "in_business", "1", "in_greetings", "1", "order_no", text(c.get("id")),
                "video_posters", templates, "videos", templates, "total_page", 1);
    }
}

package stubs.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.Content.category;
import static stubs.server.Content.categories;
import static stubs.server.Content.listExtras;
import static stubs.server.Content.meta;
import static stubs.server.Content.page;
import static stubs.server.Content.post;
import static stubs.server.Content.posts;
import static stubs.server.Store.ok;
import static stubs.server.Store.row;
import static stubs.server.Store.same;
import static stubs.server.Store.text;

/**
 * Home endpoints: the dashboard (getAppData), festival, category, greeting, section and story
 * posts, daily posts, days, search, quotes (suvichar), how-to-use, partnership banners and forms.
 */
final class HomeApi {

    /** Quotes a free user may download a day. */
    static final int QUOTE_LIMIT = 5;
    /** The last days of a plan in which Home offers its renewal. */
    static final int RENEWAL_DAYS = 7;

    static void register(Server server) {
        Store store = server.store;

        server.on("getAppData", r -> home(store, r.user()));

        server.on("getFestivalData", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> business = BusinessApi.current(store, user), political = BusinessApi.currentPolitical(store, user);
            Map<String, Object> category = Content.category(store, r.need("postcategoryid"));
            // The personalized videos (type "personalized") are the same for every category.
            List<Map<String, Object>> all = "personalized".equals(r.get("type")) ? store.list("personalized")
                    : Content.posts(store, r.get("postcategoryid"), Content.filter(r.get("type"), r.get("languageid"), r.get("sub_category_id")));
            return listExtras(store, ok("Posts", "data", posts(page(all, r.get("offset"))), "meta", meta(all.size(), r.get("offset")),
                    "isBusinessAudioGenerated", business != null && store.find("audio", "business_id", "b" + business.get("busi_id")) != null,
                    "isPoliticalAudioGenerated", political != null && store.find("audio", "business_id", "p" + political.get("pb_id")) != null), category);
        });
        server.on("myBusinessPhoto", r -> {
            r.user();
            Map<String, Object> category = Content.other(store, "business_categories", r.need("busi_id"));
            List<Map<String, Object>> all = Content.posts(store, "business_category_id", category == null ? r.get("busi_id") : category.get("id"),
                    Content.filter(r.get("type"), r.get("languageid"), r.get("sub_category_id")));
            List<Map<String, Object>> items = posts(page(all, r.get("offset")));
            return listExtras(store, ok("Posts", "id", Store.number(r.get("busi_id")),
                    "cat_name", category == null ? "" : category.get("name"), "images", items, "videos", items,
                    "meta", meta(all.size(), r.get("offset"))), category);
        });
        server.on("getLanguageWiseCustomPost", r -> {
            r.user();
            Map<String, Object> category = Content.category(store, r.need("catid"));
            List<Map<String, Object>> all = Content.posts(store, r.get("catid"),
                    Content.filter(null, r.get("languageid"), r.get("sub_category_id")));
            return listExtras(store, ok("Posts", "data", posts(page(all, r.get("offset"))), "meta", meta(all.size(), r.get("offset"))), category);
        });
        server.on("getCustomCategoryPostData", r -> {
            r.user();
            List<Object> categories = new ArrayList<>(), videos = new ArrayList<>(), videoCategories = new ArrayList<>();
            for (Map<String, Object> c : categories(store, "category")) categories.add(category(c));
            for (Map<String, Object> c : categories(store, "video")) {
                videos.add(Content.videoCategory(store, c));
                videoCategories.add(category(c));
            }
            return ok("Posts", "data", categories, "greeting", greetings(store, false), "custom_video_data", videos,
                    "custom_video_category", videoCategories, "testGreetings", greetings(store, true));
        });
        server.on("getBusinessCategoryData", r -> {
            r.user();
            boolean party = "2".equals(r.get("type"));
            String id = party ? r.get("political_category_id") : r.get("business_category_id");
            List<Object> videos = new ArrayList<>(), greetings = new ArrayList<>();
            for (Map<String, Object> c : categories(store, "video")) videos.add(Content.videoCategory(store, c));
            for (Map<String, Object> c : categories(store, "greeting")) greetings.add(category(c));
            Map<String, Object> photo = party ? categoryPhotos(store, "political_categories", "party_id", id)
                    : categoryPhotos(store, "business_categories", "business_category_id", id);
            return ok("Business category", "data", row("business_photo", photo, "sub_categories", List.of(),
                    "sub_categories_post", List.of(), "greetings", greetings, "testGreetings", greetings(store, true), "video_data", videos));
        });

        server.on("getSectionById", r -> {
            r.user();
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> s : store.list("sections")) if (same(s.get("id"), r.need("id"))) data.add(section(store, s, true));
            return row("status", true, "messsage", "Section", "data", data);
        });
        server.on("getSubSectionImage", r -> {
            r.user();
            String key = "business".equals(r.get("type")) ? "business_category_id" : "category_id";
            return row("status", true, "messsage", "Posts", "data", posts(Content.posts(store, key, r.need("category_id"), p -> true)));
        });
        server.on("getAllDailyPostCategory", r -> {
            r.user();
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> c : categories(store, "category")) data.add(category(c));
            return ok("Daily posts", "data", data);
        });
        server.on("getdays", r -> {
            r.user();
            // The app sends the picked day as d-M-yyyy ("5-3-2026"), or nothing before a pick.
            String picked = r.get("date", "");
            LocalDate day = picked.isEmpty() ? null : LocalDate.parse(picked, java.time.format.DateTimeFormatter.ofPattern("d-M-yyyy"));
            List<Object> festivals = new ArrayList<>();
            for (Map<String, Object> c : Content.upcoming(store)) {
                if (day == null || Content.nextDate(c).getMonth() == day.getMonth()) festivals.add(category(c));
            }
            return ok("Days", "festival", festivals);
        });
        server.on("search", r -> {
            r.user();
            String text = r.get("search", "").toLowerCase();
            List<Object> festivals = new ArrayList<>(), business = new ArrayList<>(), greetings = new ArrayList<>();
            for (Map<String, Object> c : store.list("categories")) {
                if (!text(c.get("name")).toLowerCase().contains(text)) continue;
                String kind = text(c.get("kind"));
                if (kind.equals("greeting")) greetings.add(category(c));
                else if (kind.equals("festival") || kind.equals("category")) festivals.add(category(c));
            }
            for (Map<String, Object> c : store.list("business_categories")) {
                Map<String, Object> category = Content.other(store, "business_categories", c.get("id"));
                if (text(category.get("name")).toLowerCase().contains(text)) business.add(category(category));
            }
            List<Object> stories = trending(store);
            stories.removeIf(story -> !text(((Map<?, ?>) story).get("name")).toLowerCase().contains(text));
            return ok("Search", "data", row("trandings", stories, "festivals", festivals,
                    "business_categories", business, "greetings", greetings));
        });

        server.on("getSuvichar", r -> {
            Map<String, Object> user = r.user();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> q : store.list("quotes")) {
                if (Content.filter(null, r.get("language_id"), null).test(q)) {
                    all.add(row("id", q.get("id"), "image", q.get("image"), "thumbnail_image", q.get("image"), "is_selected", false));
                }
            }
            return ok("Quotes", "data", page(all, r.get("offset")), "meta", meta(all.size(), r.get("offset")),
                    "suvichar_limit", QUOTE_LIMIT, "remaining_suvichar_limit", quotesLeft(user), "language", store.list("languages"));
        });
        server.on("userDownloadSuvichar", r -> {
            Map<String, Object> user = r.user();
            int left = quotesLeft(user);
            if (left <= 0 && !PaymentsApi.premium(store, user)) {
                return Store.refuse("Your daily quote limit is over", "data", List.of(), "remaining_suvichar_limit", 0);
            }
            user.put("quote_day", LocalDate.now().toString());
            user.put("quotes_used", Store.number(user.get("quotes_used")) + 1);
            return ok("Downloaded", "data", List.of(), "remaining_suvichar_limit", quotesLeft(user));
        });

        server.on("getHowToUse", r -> {
            r.user();
            return ok("How to use", "data", store.list("how_to_use"));
        });
        server.on("getBanners", r -> {
            Map<String, Object> user = r.user();
            return ok("Banners", "data", row("creator_banner", store.url("images/banner.png"),
                    "distributor_banner", store.url("images/banner.png"), "partner_us_banner", store.url("images/banner.png"),
                    "is_content_creator", store.find("partners", "user_id", user.get("id") + ":creator") != null,
                    "is_distributor", store.find("partners", "user_id", user.get("id") + ":distributor") != null));
        });
        server.on("addContentCreater", r -> partner(store, r, "creator"));
        server.on("addDistributor", r -> partner(store, r, "distributor"));
    }

    /** A partnership form: kept with the user; one of each kind per user. */
    private static Map<String, Object> partner(Store store, Request r, String kind) throws Request.Failure {
        Map<String, Object> user = r.user();
        String key = user.get("id") + ":" + kind;
        if (store.find("partners", "user_id", key) != null) return Store.refuse("You have already applied");
        Map<String, Object> form = new java.util.LinkedHashMap<>(r.fields);
        form.remove("token");
        form.put("user_id", key);
        store.insert("partners", form);
        return ok("Thank you, we will contact you soon");
    }

    private static int quotesLeft(Map<String, Object> user) {
        boolean today = LocalDate.now().toString().equals(user.get("quote_day"));
        return (int) Math.max(0, QUOTE_LIMIT - (today ? Store.number(user.get("quotes_used")) : 0));
    }

    /** getAppData: the dashboard (HomePageResponse). */
    static Map<String, Object> home(Store store, Map<String, Object> user) {
        List<Object> upcoming = new ArrayList<>(), categoryList = new ArrayList<>(), newCategories = new ArrayList<>(), videos = new ArrayList<>();
        for (Map<String, Object> c : Content.upcoming(store)) upcoming.add(category(c));
        for (Map<String, Object> c : categories(store, "category")) {
            categoryList.add(category(c));
            Map<String, Object> item = category(c);
            item.put("type", 1);
            item.put("img_url", posts(Content.posts(store, c.get("id"), p -> true)));
            newCategories.add(item);
        }
        for (Map<String, Object> c : categories(store, "video")) videos.add(Content.videoCategory(store, c));
        List<Object> sections = new ArrayList<>();
        for (Map<String, Object> s : store.list("sections")) sections.add(section(store, s, false));

        Map<String, Object> business = BusinessApi.current(store, user);
        Map<String, Object> political = BusinessApi.currentPolitical(store, user);
        Map<String, Object> answer = ok("Home", "slider", store.list("banners"), "upcommingFestival", upcoming,
                "cateogry", categoryList, "frameList", List.of(), "greetings", greetings(store, false),
                "new_category", newCategories, "custom_video_data", videos, "testCategory", greetings(store, true),
                "business_category", List.of(), "trandings", trending(store), "sections", sections);
        answer.put("current_business", business);
        answer.put("currntbusiness_photos", business == null ? null
                : categoryPhotos(store, "business_categories", "business_category_id", business.get("business_category")));
        answer.put("politicalCurrentBusinessDetails", political);
        answer.put("currntpoliticalbusiness_photos", political == null ? null
                : categoryPhotos(store, "political_categories", "party_id", political.get("pb_pc_id")));
        answer.put("premium", PaymentsApi.premium(store, user));
        answer.put("isPoliticalPrimium", PaymentsApi.politicalPremium(store, user));
        answer.put("free_limit", VideoApi.freeLeft(user));
        answer.put("logout", false);
        answer.put("user_language", !text(user.get("languages")).isEmpty());
        answer.put("user_language_ids", text(user.get("languages")));
        answer.put("read_api_url", store.base + "/api/");
        answer.put("country_id", text(user.get("country_id")));
        answer.put("current_date", LocalDate.now().toString());
        answer.put("share_message", "Make your business posts in seconds.");
        List<Map<String, Object>> offers = store.list("offers"); // PopupItem; the app shows its buy buttons to a "Free" user
        if (!offers.isEmpty()) offers.get(0).put("user_type", PaymentsApi.premium(store, user) ? "Premium" : "Free");
        answer.put("popup", offers.isEmpty() ? null : offers.get(0));
        answer.put("renewalPopup", renewal(store, user));
        answer.put("referral_code", text(user.get("referral_code")));
        answer.put("subscriber_image", store.url("images/banner.png"));
        answer.put("suvichar_banner", store.url("images/banner.png"));
        answer.put("remaining_bg_credit", Store.number(user.get("bg_credits")));
        answer.put("isBusinessAudioGenerated", business != null && store.find("audio", "business_id", "b" + business.get("busi_id")) != null);
        answer.put("isPoliticalAudioGenerated", political != null && store.find("audio", "business_id", "p" + political.get("pb_id")) != null);
        return answer;
    }

    /** RenewalItem, while a bought business or political plan is in its last RENEWAL_DAYS days or over; else null. */
    private static Map<String, Object> renewal(Store store, Map<String, Object> user) {
        Long business = daysLeft(user.get("premium_until")), political = daysLeft(user.get("political_premium_until"));
        boolean renewBusiness = business != null && business <= RENEWAL_DAYS, renewPolitical = political != null && political <= RENEWAL_DAYS;
        if (!renewBusiness && !renewPolitical) return null;
        return row("image", store.url("images/banner.png"), "normalBusiness", renewBusiness, "politocalBusiness", renewPolitical,
                "remainingDaysForNormalBusiness", business == null ? 0 : Math.max(0, business),
                "remainingDaysForPoliticalBusiness", political == null ? 0 : Math.max(0, political));
    }

    private static Long daysLeft(Object until) {
        return until == null ? null : java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(text(until)));
    }

    /** The posts of a business category or party (CurrentBusinessCategory / PoliticalBusinessPhotos / BusinessPhoto). */
    static Map<String, Object> categoryPhotos(Store store, String list, String key, Object id) {
        Map<String, Object> category = Content.other(store, list, id);
        if (category == null) return null;
        List<Map<String, Object>> items = posts(Content.posts(store, key, category.get("id"), p -> true));
        return row("id", Store.number(category.get("id")), "cat_name", category.get("name"), "images", items, "videos", items);
    }

    /** The greeting categories with their posts (GreetingListResponse / CustomGreetingListResponse). */
    private static List<Object> greetings(Store store, boolean sized) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : categories(store, "greeting")) {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> p : Content.posts(store, c.get("id"), x -> true)) {
                Map<String, Object> item = post(p);
                item.put("images", row("image_one", p.get("image"), "image_url", p.get("image"), "position_x", "0",
                        "position_y", "0", "img_position_x", "100", "img_position_y", "50", "img_height", "100", "img_width", "100"));
                items.add(item);
            }
            Map<String, Object> greeting = row("id", c.get("id"), "title", c.get("name"), "img_url", items);
            if (sized) {
                greeting.put("image_height", 1080);
                greeting.put("image_width", 1080);
            }
            list.add(greeting);
        }
        return list;
    }

    /** The story categories with their posts (SearchTrending). */
    private static List<Object> trending(Store store) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : categories(store, "story")) {
            Map<String, Object> item = category(c);
            item.put("img_url", posts(Content.posts(store, c.get("id"), p -> true)));
            list.add(item);
        }
        return list;
    }

    /** A home section (SectionList / SectionListResponseData) with its business, story, festival and greeting categories. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> section(Store store, Map<String, Object> s, boolean withPosts) {
        Map<String, Object> section = row("id", s.get("id"), "name", s.get("name"));
        int order = 0;
        for (String kind : new String[]{"business", "story", "festival", "greeting"}) {
            List<Object> items = new ArrayList<>();
            for (Object id : s.get(kind) == null ? List.of() : (List<Object>) s.get(kind)) {
                Map<String, Object> c = kind.equals("business") ? Content.other(store, "business_categories", id) : Content.category(store, id);
                if (c == null) continue;
                Map<String, Object> item = category(c);
                item.putAll(row("section_id", s.get("id"), "type", kind, "view_type", kind.equals("story") ? "story" : "square",
                        "image_height", s.get("image_height"), "image_width", s.get("image_width"), "order_number", ++order));
                if (withPosts) item.put("images", posts(Content.posts(store, kind.equals("business") ? "business_category_id" : "category_id", id, p -> true)));
                items.add(item);
            }
            section.put(kind + "_categories", items);
        }
        return section;
    }
}

/*
 * Social-account and post endpoints kept entirely in the store's social and schedules tables. A
 * profile id is the network type plus the hex hash of the sign-in token, so signing in again with
 * the same token finds the same row. Each profile gets exactly one made-up page named from its
 * type, with the server's logo as every photo. A post is only a stored row holding comma-separated
 * ids per network. A scheduled post whose time has come is switched to posted only when
 * getScheduledPost or getScheduledHistory lists it, not at that time.
 */
package stubs.server;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Store.ok;
import static stubs.server.Store.refuse;
import static stubs.server.Store.row;
import static stubs.server.Store.same;
import static stubs.server.Store.text;

/**
 * Share endpoints: linked social accounts and pages, posting now and scheduled posts. The social
 * networks themselves can't be reached: linking keeps the account the app's sign-in gave (its
 * token) and one page for it, and a post "goes out" to the chosen accounts by being recorded as
 * posted (a scheduled one once its time has come).
 */
final class ShareApi {

    private static final DateTimeFormatter WHEN = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");
    /** The social types of a post, as the app names its parts. */
    private static final String[] NETWORKS = {"twitter", "linkedin", "linkedin_page", "facebook_page", "facebook", "instagram"};

    static void register(Server server) {
        Store store = server.store;

        server.on("SocialLogins", r -> {
            Map<String, Object> user = r.user();
            String type = r.need("type");
            String auth = r.get("auth_token", r.get("access_token_twitter", ""));
            if (auth.isEmpty()) throw new Request.Failure(400, "The auth_token field is required.");
            Map<String, Object> account = account(store, user, type, auth, r.get("access_token_secret_twitter", ""));
            // A sign-in for pages links the pages chosen next, not the profile itself.
            if (!"page".equals(r.get("login_for"))) account.put("profile", true);
            String profileId = text(account.get("profile_id"));
            List<Object> pages = new ArrayList<>();
            if ("page".equals(r.get("login_for")) || "instagram".equals(type)) {
                String pageId = profileId + "_page";
                pages.add(row("id", pageId, "page_id", pageId, "page_name", title(type) + " page", "page_photo", store.url("images/logo.png"),
                        "name", title(type) + " page", "status", text(account.get("pages")).contains(pageId)));
            }
            if ("instagram".equals(type) && r.get("instagram_ids") != null) account.put("pages", r.get("instagram_ids"));
            return ok("Account linked", "data", row("profile_id", profileId, "pageList", pages));
        });
        server.on("SocialLoginsFacebookPage", r -> choosePages(store, r));
        server.on("SocialLoginsLinkedInPage", r -> choosePages(store, r));
        server.on("getLinkedAccounts", r -> ok("Linked accounts", "data", linked(store, r.user())));
        server.on("getInstagramAccount", r -> {
            Map<String, Object> user = r.user();
            // The Instagram account behind the Facebook profile that signed in (its token).
            account(store, user, "instagram", r.need("auth_token"), "").put("profile", true);
            List<Object> accounts = new ArrayList<>();
            for (Map<String, Object> a : accounts(store, user, "instagram")) accounts.add(item(store, a, false));
            return ok("Instagram accounts", "access_token", r.get("auth_token", ""), "data", List.of(), "linkedAccounts", accounts);
        });
        server.on("RemoveSocialProfile", r -> {
            Map<String, Object> user = r.user();
            String type = r.need("profile_type"), id = r.need("profile_id");
            store.delete("social", a -> same(a.get("user_id"), user.get("id")) && type.equals(a.get("type")) && id.equals(a.get("profile_id")));
            return ok("Account removed", "data", linked(store, user));
        });
        server.on("removeSocialPageFacebook", r -> removePage(store, r));
        server.on("removeSocialPageLinkedIn", r -> removePage(store, r));

        server.on("sharePost", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> post = post(store, r, user, LocalDateTime.now().format(WHEN));
            if (post == null) return refuse("Please choose at least one account");
            post.put("is_posted", 1);
            return ok("Posted successfully");
        });
        server.on("schedulePost", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> post = post(store, r, user, r.need("date") + " " + r.need("time"));
            if (post == null) return refuse("Please choose at least one account");
            return ok("Post scheduled successfully");
        });
        server.on("reSchedulePost", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> post = store.find("schedules", "sp_id", r.need("id"));
            if (post == null || !same(post.get("sp_user_id"), user.get("id"))) return refuse("No such scheduled post");
            String when = r.get("date", text(post.get("sp_date"))) + " " + r.get("time", text(post.get("sp_time")));
            LocalDateTime.parse(when, WHEN);
            post.putAll(row("sp_date", r.get("date", text(post.get("sp_date"))), "sp_time", r.get("time", text(post.get("sp_time"))),
                    "sp_date_time", when, "sp_caption", r.get("caption", text(post.get("sp_caption"))),
                    "sp_hashtag", r.get("hashtag", text(post.get("sp_hashtag"))), "sp_updated_at", LocalDateTime.now().format(WHEN)));
            if (r.get("media_type") != null) post.put("sp_media_type", Store.number(r.get("media_type")));
            for (String network : NETWORKS) if (r.get(network) != null) post.put("ids_" + network, r.get(network));
            return ok("Post rescheduled successfully");
        });
        server.on("removeSchedulePost", r -> {
            Map<String, Object> user = r.user();
            String id = r.need("id");
            if (!store.delete("schedules", p -> same(p.get("sp_id"), id) && same(p.get("sp_user_id"), user.get("id")))) {
                return refuse("No such scheduled post");
            }
            return ok("Scheduled post removed", "data", linked(store, user));
        });
        server.on("getScheduledPost", r -> {
            Map<String, Object> user = r.user();
            List<Object> all = new ArrayList<>(), images = new ArrayList<>(), videos = new ArrayList<>();
            for (Map<String, Object> p : schedules(store, user, false)) {
                Map<String, Object> item = schedule(store, user, p);
                all.add(item);
                (Store.number(p.get("sp_media_type")) == 2 ? videos : images).add(item);
            }
            return ok("Scheduled posts", "data", row("all", all, "images", images, "videos", videos));
        });
        server.on("getScheduledHistory", r -> {
            Map<String, Object> user = r.user();
            List<Object> all = new ArrayList<>();
            for (Map<String, Object> p : schedules(store, user, true)) all.add(schedule(store, user, p));
            return ok("Posted", "data", Content.page(all, r.get("offset")), "meta", Content.meta(all.size(), r.get("offset")));
        });
    }

    private static String title(String type) {
        return type.isEmpty() ? type : Character.toUpperCase(type.charAt(0)) + type.substring(1);
    }

    /** The user's linked account of a network that a sign-in token names, linked now if it is new. */
    private static Map<String, Object> account(Store store, Map<String, Object> user, String type, String auth, String secret) {
        String profileId = type + "_" + Integer.toHexString(auth.hashCode());
        Map<String, Object> account = store.find("social", "key", user.get("id") + ":" + type + ":" + profileId);
        if (account != null) return account;
        return store.insert("social", row("key", user.get("id") + ":" + type + ":" + profileId, "user_id", user.get("id"),
                "type", type, "profile_id", profileId, "profile_name", title(type) + " profile", "auth_token", auth,
                "access_token_secret_twitter", secret, "pages", ""));
    }

    private static List<Map<String, Object>> accounts(Store store, Map<String, Object> user, String type) {
        return store.where("social", a -> same(a.get("user_id"), user.get("id")) && type.equals(a.get("type")));
    }

    /** The pages chosen for a linked profile (page_ids, comma-separated). */
    private static Map<String, Object> choosePages(Store store, Request r) throws Request.Failure {
        Map<String, Object> user = r.user();
        String profile = r.need("profile_id");
        for (Map<String, Object> a : store.where("social", a -> same(a.get("user_id"), user.get("id")))) {
            if (profile.equals(a.get("profile_id"))) {
                a.put("pages", r.get("page_ids", ""));
                return ok("Pages linked", "data", linked(store, user));
            }
        }
        return refuse("No such linked account");
    }

    private static Map<String, Object> removePage(Store store, Request r) throws Request.Failure {
        Map<String, Object> user = r.user();
        String page = r.need("page_id");
        for (Map<String, Object> a : store.where("social", a -> same(a.get("user_id"), user.get("id")))) {
            List<String> pages = new ArrayList<>(List.of(text(a.get("pages")).split(",")));
            if (pages.remove(page)) a.put("pages", String.join(",", pages));
        }
        return ok("Page removed", "data", linked(store, user));
    }

    /** A linked profile or one of its pages (SocialLinkedItem). */
    private static Map<String, Object> item(Store store, Map<String, Object> a, boolean page) {
        String pageId = a.get("profile_id") + "_page";
        String type = page ? a.get("type") + "_page" : text(a.get("type"));
        return row("id", a.get("id"), "type", type, "type_social", type,
                "profile_name", a.get("profile_name"), "profile_photo", store.url("images/logo.png"), "profile_id", a.get("profile_id"),
                "profile_urn", a.get("profile_id"), "auth_token", a.get("auth_token"), "access_token_twitter", a.get("auth_token"),
                "access_token_secret_twitter", a.get("access_token_secret_twitter"), "profile_added", "1", "organization_id", page ? pageId : "",
                "page_id", page ? pageId : "", "page_name", page ? a.get("profile_name").toString().replace("profile", "page") : "",
                "page_photo", store.url("images/logo.png"), "is_selected", false, "status", true);
    }

    /** All linked profiles and chosen pages (SocialLinkedListItem). */
    static Map<String, Object> linked(Store store, Map<String, Object> user) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : new String[]{"twitterProfiles", "linkedInProfiles", "facebookProfiles", "instagramProfiles", "linkedInPages", "facebookPages"}) {
            data.put(key, new ArrayList<>());
        }
        for (Map<String, Object> a : store.where("social", a -> same(a.get("user_id"), user.get("id")))) {
            String type = text(a.get("type"));
            String key = type.equals("linkedin") ? "linkedIn" : type;
            if (data.containsKey(key + "Profiles") && Boolean.TRUE.equals(a.get("profile"))) list(data, key + "Profiles").add(item(store, a, false));
            if (data.containsKey(key + "Pages") && !text(a.get("pages")).isEmpty()) list(data, key + "Pages").add(item(store, a, true));
        }
        return data;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> data, String key) {
        return (List<Object>) data.get(key);
    }

    /** Records a post for the accounts the request names; null when it names none. */
    private static Map<String, Object> post(Store store, Request r, Map<String, Object> user, String when) throws Exception {
        LocalDateTime.parse(when, WHEN);
        Map<String, Object> post = row("sp_user_id", user.get("id"), "sp_media_type", Store.number(r.get("media_type", "1")),
                "sp_date", when.substring(0, when.indexOf(' ')), "sp_time", when.substring(when.indexOf(' ') + 1), "sp_date_time", when,
                "sp_caption", r.get("caption", ""), "sp_hashtag", r.get("hashtag", ""), "is_posted", 0,
                "sp_created_at", LocalDateTime.now().format(WHEN), "sp_updated_at", LocalDateTime.now().format(WHEN));
        boolean any = false;
        for (String network : NETWORKS) {
            String ids = r.get(network, "");
            post.put("ids_" + network, ids);
            any |= !ids.isEmpty();
        }
        if (!any) return null;
        Request.Upload media = r.file();
        post.put("sp_media_path", media == null ? "" : store.save(media));
        Map<String, Object> saved = store.insert("schedules", post);
        saved.put("sp_id", saved.get("id"));
        return saved;
    }

    /** The user's scheduled posts still to go out, or (posted) those gone out; due ones go out now. */
    private static List<Map<String, Object>> schedules(Store store, Map<String, Object> user, boolean posted) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : store.where("schedules", p -> same(p.get("sp_user_id"), user.get("id")))) {
            if (!LocalDateTime.parse(text(p.get("sp_date_time")), WHEN).isAfter(LocalDateTime.now())) p.put("is_posted", 1);
            if ((Store.number(p.get("is_posted")) == 1) == posted) list.add(p);
        }
        return list;
    }

    /** A scheduled post (AllScheduleItem), its accounts by social type. */
    private static Map<String, Object> schedule(Store store, Map<String, Object> user, Map<String, Object> p) {
        Map<String, Object> item = new LinkedHashMap<>(p);
        Map<String, Object> types = new LinkedHashMap<>();
        for (String network : NETWORKS) {
            List<Object> chosen = new ArrayList<>();
            List<String> ids = List.of(text(p.get("ids_" + network)).split(","));
            boolean page = network.endsWith("_page");
            for (Map<String, Object> a : accounts(store, user, network.replace("_page", ""))) {
                String id = page ? a.get("profile_id") + "_page" : text(a.get("profile_id"));
                if (ids.contains(id) || ids.contains(text(a.get("id")))) chosen.add(item(store, a, page));
            }
            types.put(network, chosen);
        }
        item.put("sp_social_type", types);
        return item;
    }
}

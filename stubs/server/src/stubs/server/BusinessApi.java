package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.Store.ok;
import static stubs.server.Store.refuse;
import static stubs.server.Store.row;
import static stubs.server.Store.text;

/**
 * Business and political profiles: add, list, make current, edit, delete, their categories and
 * party logos, the credit that a background removal takes, and the S3 bucket that the app uploads
 * the profiles' images to (PUT and GET under /s3/). A user's profiles are rows of "businesses" and
 * "political"; the user row keeps the current one of each.
 */
final class BusinessApi {

    static void register(Server server) {
        Store store = server.store;

        server.on("getmyallbusiness", r -> businessList(store, r.user(), "Business list"));
        server.on("addbusiness", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> business = store.insert("businesses", row("user_id", user.get("id"),
                    "plan_name", "Free", "status", "1", "purc_is_expire", 0, "favourite_frames", ""));
            fillBusiness(business, r);
            if (user.get("current_business") == null) user.put("current_business", business.get("id"));
            return ok("Business added", "business_id", business.get("id"));
        });
        server.on("updatebusiness", r -> {
            Map<String, Object> business = own(store, "businesses", r.user(), r.need("id"));
            fillBusiness(business, r);
            return ok("Business Information Update", "business", business(store, business, r.user()));
        });
        server.on("markascurrentbusiness", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> business = own(store, "businesses", user, r.need("business_id"));
            user.put("current_business", business.get("id"));
            Map<String, Object> answer = businessList(store, user, "Current business changed");
            answer.put("current_business", business(store, business, user));
            return answer;
        });
        server.on("removemybusiness", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> business = own(store, "businesses", user, r.need("id"));
            store.delete("businesses", b -> b == business);
            if (Store.same(user.get("current_business"), business.get("id"))) user.remove("current_business");
            return ok("Business deleted");
        });
        server.on("getBusinessCategory", r -> {
            r.user();
            List<Map<String, Object>> categories = store.list("business_categories");
            categories.forEach(c -> c.put("is_selected", false));
            return ok("Business categories", "cateogry", categories);
        });
        server.on("updatebusinesscategory", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> business = own(store, "businesses", user, r.need("business_id"));
            business.put("business_category", r.need("business_category"));
            Map<String, Object> answer = businessList(store, user, "Business category updated");
            answer.put("current_business", business(store, business, user));
            return answer;
        });

        server.on("getmyAllPoliticalBusinessList", r -> ok("Political business list", "business_list", politicalList(store, r.user())));
        server.on("addPoliticalBusiness", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> profile = store.insert("political", row("user_id", user.get("id"),
                    "plan_name", "Free", "status", "1", "pb_is_approved", 1, "purc_is_expire", 0, "favourite_frames", ""));
            fillPolitical(store, profile, r);
            if (user.get("current_political_business") == null) user.put("current_political_business", profile.get("id"));
            return ok("Political business added", "business_id", profile.get("id"));
        });
        server.on("updatePoliticalbusiness", r -> {
            Map<String, Object> profile = own(store, "political", r.user(), r.need("id"));
            fillPolitical(store, profile, r);
            return ok("Business Information Update", "business", political(profile, r.user()));
        });
        server.on("markCurrentBusinessForPolitic", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> profile = own(store, "political", user, r.need("business_id"));
            user.put("current_political_business", profile.get("id"));
            return ok("Current business changed", "current_business", political(profile, user));
        });
        server.on("removePoliticalBusiness", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> profile = own(store, "political", user, r.need("id"));
            store.delete("political", p -> p == profile);
            if (Store.same(user.get("current_political_business"), profile.get("id"))) user.remove("current_political_business");
            return ok("Political business deleted");
        });
        server.on("getPoliticalCategory", r -> {
            r.user();
            List<Map<String, Object>> parties = new ArrayList<>();
            for (Map<String, Object> party : store.list("political_categories")) {
                parties.add(row("pc_id", text(party.get("id")), "pc_name", party.get("name"), "pc_image", party.get("image"),
                        "pc_is_deleted", "0", "is_selected", false));
            }
            return ok("Political categories", "category_list", parties);
        });
        server.on("updatePoliticalbusinesscategory", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> profile = own(store, "political", user, r.need("business_id"));
            profile.put("party_id", r.need("party_id"));
            Map<String, Object> party = store.item("political_categories", profile.get("party_id"));
            profile.put("pc_name", party == null ? "" : party.get("name"));
            return ok("Political category updated", "data", List.of(), "current_business", political(profile, user));
        });
        server.on("getPoliticalLogo", r -> {
            r.user();
            return ok("Political logos", "data", store.list("political_logos"));
        });

        // A background removal takes one credit of the user's; with none left it is refused.
        server.on("removeBackground", r -> {
            Map<String, Object> user = r.user();
            long credits = Store.number(user.get("bg_credits"));
            if (credits <= 0) return refuse("You don't have enough credits to use this bg");
            user.put("bg_credits", credits - 1);
            return ok("Background removed", "remaining_bg_credit", credits - 1);
        });
    }

    /** The fields of addbusiness and updatebusiness, kept under the names BusinessInfo reads. */
    private static void fillBusiness(Map<String, Object> business, Request r) throws Request.Failure {
        business.put("busi_name", r.need("name"));
        String[][] fields = {{"email", "busi_email"}, {"mobile", "busi_mobile"}, {"mobile_second", "busi_mobile_second"},
                {"website", "busi_website"}, {"address", "busi_address"}, {"business_category", "business_category"},
                {"facebook", "busi_facebook"}, {"twitter", "busi_twitter"}, {"instagram", "busi_instagram"},
                {"linkedin", "busi_linkedin"}, {"youtube", "busi_youtube"}, {"logo", "busi_logo"},
                {"logo_dark", "busi_logo_dark"}, {"watermark", "watermark_image"}, {"watermark_dark", "watermark_image_dark"},
                {"logoBackgroundRemove", "logo_bg_remove"}, {"watermarkBackgroundRemove", "watermark_bg_remove"},
                {"logoDarkBackgroundRemove", "logo_dark_bg_remove"}, {"watermarkDarkBackgroundRemove", "watermark_dark_bg_remove"}};
        for (String[] field : fields) {
            String value = r.get(field[0]);
            if (value != null) business.put(field[1], value);
        }
    }

    private static void fillPolitical(Store store, Map<String, Object> profile, Request r) throws Request.Failure {
        profile.put("pb_name", r.need("name"));
        String[][] fields = {{"designation", "pb_designation"}, {"mobile", "pb_mobile"}, {"mobile_second", "pb_mobile_second"},
                {"party_id", "party_id"}, {"facebook", "pb_facebook"}, {"twitter", "pb_twitter"},
                {"instagram", "pb_instagram"}, {"linkedin", "pb_linkedin"}, {"youtube", "pb_youtube"},
                {"party_logo", "pb_party_logo"}, {"party_logo_dark", "pb_party_logo_dark"}, {"watermark", "pb_watermark"},
                {"watermark_dark", "pb_watermark_dark"}, {"left_image", "pb_left_image"}, {"right_image", "pb_right_image"},
                {"partyLogoBackgroundRemove", "party_logo_bg_remove"}, {"watermarkBackgroundRemove", "watermark_bg_remove"},
                {"partyLogoDarkBackgroundRemove", "party_logo_dark_bg_remove"},
                {"watermarkDarkBackgroundRemove", "watermark_dark_bg_remove"},
                {"leftImageBackgroundRemove", "left_image_bg_remove"}, {"rightImageBackgroundRemove", "right_image_bg_remove"}};
        for (String[] field : fields) {
            String value = r.get(field[0]);
            if (value != null) profile.put(field[1], value);
        }
        Map<String, Object> party = store.item("political_categories", profile.get("party_id"));
        profile.put("pc_name", party == null ? "" : party.get("name"));
    }

    /** A business row of this user, or a refusal. */
    static Map<String, Object> own(Store store, String table, Map<String, Object> user, String id) throws Request.Failure {
        for (Map<String, Object> row : store.where(table, b -> Store.same(b.get("id"), id) && Store.same(b.get("user_id"), user.get("id")))) {
            return row;
        }
        throw new Request.Failure(404, "Business not found");
    }

    /** A business as BusinessInfo reads it. */
    static Map<String, Object> business(Store store, Map<String, Object> business, Map<String, Object> user) {
        Map<String, Object> info = row("busi_id", Store.number(business.get("id")));
        business.forEach((k, v) -> {
            if (!k.equals("id") && !k.equals("user_id")) info.put(k, v);
        });
        boolean current = Store.same(user.get("current_business"), business.get("id"));
        info.put("is_current_business", current ? "1" : "0");
        if (PaymentsApi.running(business)) info.put("plan_name", "Premium");
        return info;
    }

    /** The user's current business as BusinessInfo, or null. */
    static Map<String, Object> current(Store store, Map<String, Object> user) {
        Map<String, Object> business = store.find("businesses", "id", user.get("current_business"));
        return business == null ? null : business(store, business, user);
    }

    /** The user's current political profile as PoliticalBusinessItem, or null. */
    static Map<String, Object> currentPolitical(Store store, Map<String, Object> user) {
        Map<String, Object> profile = store.find("political", "id", user.get("current_political_business"));
        return profile == null ? null : political(profile, user);
    }

    private static Map<String, Object> businessList(Store store, Map<String, Object> user, String message) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> business : store.where("businesses", b -> Store.same(b.get("user_id"), user.get("id")))) {
            list.add(business(store, business, user));
        }
        return ok(message, "data", list);
    }

    /** A political profile as PoliticalBusinessItem reads it. */
    static Map<String, Object> political(Map<String, Object> profile, Map<String, Object> user) {
        Map<String, Object> item = row("pb_id", text(profile.get("id")), "user_id", text(user.get("id")));
        profile.forEach((k, v) -> {
            if (!k.equals("id") && !k.equals("user_id") && !k.equals("party_id")) item.put(k, v);
        });
        item.put("pb_pc_id", text(profile.get("party_id")));
        item.put("is_Default", Store.same(user.get("current_political_business"), profile.get("id")) ? "yes" : "no");
        if (PaymentsApi.running(profile)) item.put("plan_name", "Premium");
        return item;
    }

    private static List<Map<String, Object>> politicalList(Store store, Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> profile : store.where("political", p -> Store.same(p.get("user_id"), user.get("id")))) {
            list.add(political(profile, user));
        }
        return list;
    }

    /**
     * The S3 bucket: PUT /s3/BUCKET/KEY keeps the body (answering its MD5 as the ETag, which the
     * AWS client checks), GET /s3/BUCKET/KEY gives it back.
     */
    static void s3(HttpExchange exchange, Store store, String key) throws IOException {
        // In this stub every character of the key outside letters, digits, dot, underscore and
        // dash becomes an underscore in one flat file name, so keys that differ only in such
        // characters (a slash versus an underscore, say) share one stored object, unlike S3, where
        // each distinct key is its own object.
        File file = store.file("uploads/s3_" + key.replaceAll("[^A-Za-z0-9._-]", "_"));
        byte[] body;
        int code = 200;
        String type = "application/octet-stream";
        if ("PUT".equals(exchange.getRequestMethod())) {
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            Files.write(file.toPath(), bytes);
            exchange.getResponseHeaders().set("ETag", "\"" + md5(bytes) + "\"");
            body = new byte[0];
        } else if (file.isFile()) {
            body = Files.readAllBytes(file.toPath());
            // The type returned on GET is guessed from the file name in this stub, falling back to
            // application/octet-stream, and the Content-Type sent with the PUT is not kept, unlike
            // S3, which stores the uploaded object's Content-Type and returns it on GET.
            String probed = Files.probeContentType(file.toPath());
            if (probed != null) type = probed;
        } else {
            // A missing object gets a bare 404 with no body in this stub, unlike S3, which answers
            // with an XML error document whose code is NoSuchKey.
            code = 404;
            body = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

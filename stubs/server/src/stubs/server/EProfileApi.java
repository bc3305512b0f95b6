package stubs.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Store.ok;
import static stubs.server.Store.refuse;
import static stubs.server.Store.row;
import static stubs.server.Store.same;
import static stubs.server.Store.text;

/**
 * The e-profile service: a user logs in to it (auth/login) and keeps digital profile cards (rows of
 * "cards": title, profile and business images, theme, contact details) and each card's items (rows
 * of "card_items", one section each: services, products, portfolio, gallery, catalogue, clients,
 * upi, bank, testimonials). Every card and item belongs to one user. A card's preview is a plain
 * HTML page of the card (cards/preview?slug=...). Themes come from data/themes.json.
 */
final class EProfileApi {

    /** The sections of a card: the list each get/save/delete endpoint works on, and its fields. */
    private static final Map<String, List<String>> SECTIONS = new LinkedHashMap<>();

    static {
        SECTIONS.put("services", List.of("title", "description", "price", "url", "custom_url"));
        SECTIONS.put("products", List.of("title", "price", "description", "url", "custom_url"));
        SECTIONS.put("portfolio", List.of("title", "description", "url"));
        SECTIONS.put("gallery", List.of("content_type", "url"));
        SECTIONS.put("catalogue", List.of("name"));
        SECTIONS.put("clients", List.of("title"));
        SECTIONS.put("upi", List.of("name", "upi_id"));
        SECTIONS.put("bank", List.of("bank_name", "holder_name", "ac_no", "ifsc_code", "branch_name"));
        SECTIONS.put("testimonials", List.of("title", "description", "rating"));
    }

    static void register(Server server) {
        Store store = server.store;

        server.on("auth/login", r -> {
            Map<String, Object> user = r.user();
            user.put("eprofile_identity", r.need("identity"));
            user.put("eprofile_name", r.get("first_name", ""));
            return ok("Login successfully", "cards", null);
        });

        // Without card_id: the user's cards (a user who has not logged in to the service is refused);
        // with it: that card.
        server.on("cards/getcards", r -> {
            Map<String, Object> user = r.user();
            if (r.get("card_id") != null) return ok("Card details", "cards", card(store, own(store, user, r.get("card_id"))));
            if (user.get("eprofile_identity") == null) return refuse("Please login", "cards", null);
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Map<String, Object> card : store.where("cards", c -> same(c.get("user_id"), user.get("id")))) cards.add(card(store, card));
            return ok("Cards", "cards", cards);
        });
        server.on("cards/deletecard", r -> {
            Map<String, Object> card = own(store, r.user(), r.need("card_id"));
            store.delete("cards", c -> c == card);
            store.delete("card_items", i -> same(i.get("card_id"), card.get("id")));
            return ok("Card deleted");
        });

        // Card id "0" (or none) makes a new card; the business named must be one of the user's premium ones.
        server.on("cards/savecard", r -> {
            Map<String, Object> user = r.user();
            String name = r.need("business_name");
            if (premiumBusinesses(store, user).stream().noneMatch(b -> name.equals(b.get("busi_name")))) {
                return refuse("Card needs a premium business");
            }
            String id = r.get("card_id", "0");
            Map<String, Object> card = "0".equals(id) ? store.insert("cards", row("user_id", user.get("id"), "theme_name", "",
                    "card_bg_type", "Color", "card_bg", "#000000", "hide_branding", "no", "views", "0", "social_options", ""))
                    : own(store, user, id);
            card.put("title", r.need("title"));
            card.put("sub_title", r.need("sub_title"));
            card.put("description", r.need("short_description"));
            card.put("business_name", name);
            card.put("slug", r.get("slug", slug(store, r.need("title"), card.get("id"))));
            image(store, r, card, "profile", "old_profile");
            image(store, r, card, "business_image", "old_business_image");
            return ok("Card saved");
        });
        server.on("cards/updateprofile", r -> {
            Map<String, Object> card = own(store, r.user(), r.need("card_id"));
            card.put("title", r.need("title"));
            card.put("sub_title", r.need("sub_title"));
            card.put("description", r.need("short_description"));
            card.put("business_name", r.get("business_name", text(card.get("business_name"))));
            card.put("slug", r.get("slug", text(card.get("slug"))));
            image(store, r, card, "profile", "old_profile");
            image(store, r, card, "banner", "old_banner");
            image(store, r, card, "business_image", "old_business_image");
            image(store, r, card, "business_banner", "old_business_banner");
            return ok("Profile updated", "cards", List.of(card(store, card)));
        });
        // The social links come as three comma lists (icon, url, text); the card keeps them with the
        // contact details in social_options, a JSON text with its slashes escaped ("\/").
        server.on("cards/updatecontactdetails", r -> {
            Map<String, Object> card = own(store, r.user(), r.need("card_id"));
            Map<String, Object> mandatory = row("mobile", r.get("mobile", ""), "whatsapp", r.get("whatsapp", ""),
                    "email", r.get("email", ""), "website", r.get("website", ""), "address", r.get("address", ""),
                    "address_url", r.get("address_url", ""));
            // One entry a link in each list, an empty text or url included (the app reads them by the icon's index).
            boolean none = r.get("icon", "").isEmpty();
            Map<String, Object> optional = row("icon", split(r.get("icon", ""), none), "text", split(r.get("text", ""), none), "url", split(r.get("url", ""), none));
            card.put("social_options", Server.GSON.toJson(row("mandatory", mandatory, "optional", optional)).replace("/", "\\/"));
            return ok("Contact details updated");
        });

        server.on("cards/getthemes", r -> {
            r.user();
            String cardId = r.get("card_id", "");
            Map<String, Object> card = cardId.isEmpty() ? null : own(store, r.user(), cardId);
            List<Map<String, Object>> themes = store.list("themes");
            for (Map<String, Object> theme : themes) {
                theme.put("is_selected", card != null && same(card.get("theme_name"), theme.get("theme_name")));
                theme.put("theme_preview", store.base + "/eprofile/cards/preview?theme=" + text(theme.get("theme_name")));
            }
            return ok("Themes", "themes", themes);
        });
        server.on("cards/savetheme", r -> {
            Map<String, Object> card = own(store, r.user(), r.need("card_id"));
            String theme = r.need("theme_name");
            if (store.list("themes").stream().noneMatch(t -> theme.equals(t.get("theme_name")))) return refuse("No such theme");
            card.put("theme_name", theme);
            card.put("card_bg_type", r.get("card_bg_type", "Color"));
            card.put("card_bg", r.get("theme_color", "#000000"));
            card.put("hide_branding", r.get("hide_branding", "no"));
            image(store, r, card, "theme_image", "old_theme_image");
            return ok("Theme saved");
        });

        for (Map.Entry<String, List<String>> section : SECTIONS.entrySet()) {
            String name = section.getKey();
            String single = singular(name);
            server.on("cards/get" + name, r -> {
                Map<String, Object> card = own(store, r.user(), r.need("card_id"));
                return ok(name, name, items(store, card, name));
            });
            server.on("cards/delete" + single, r -> {
                Map<String, Object> card = own(store, r.user(), r.need("card_id"));
                String id = r.need("id");
                if (!store.delete("card_items", i -> same(i.get("id"), id) && same(i.get("card_id"), card.get("id")) && name.equals(i.get("section")))) {
                    return refuse("Not found");
                }
                return ok("Deleted", name, items(store, card, name));
            });
            server.on("cards/save" + single, r -> saveItem(store, r, name, section.getValue()));
        }
        server.on("getmyallbusinesspremium", r -> ok("Premium business list", "data", premiumBusinesses(store, r.user())));
        server.on("cards/preview", r -> preview(store, r));
    }

    /** Adds (id "0" or none) or edits an item of a section; the first field is required. */
    private static Map<String, Object> saveItem(Store store, Request r, String section, List<String> fields) throws Exception {
        Map<String, Object> card = own(store, r.user(), r.need("card_id"));
        String id = r.get("id", "0");
        Map<String, Object> item;
        if ("0".equals(id)) {
            item = row("card_id", card.get("id"), "section", section, "image", "", "thumb_image", "", "document", "", "qr_code", "");
        } else {
            item = null;
            for (Map<String, Object> i : items(store, card, section)) if (same(i.get("id"), id)) item = i;
            if (item == null) return refuse("Not found");
        }
        if (!section.equals("gallery")) r.need(fields.get(0));
        for (String field : fields) item.put(field, r.get(field, section.equals("gallery") ? text(item.get(field)) : ""));
        switch (section) {
            case "catalogue":
                item.put("title", item.get("name")); // the edit dialog reads the name back as title
                image(store, r, item, "thumb_image", "old_thumb_image");
                image(store, r, item, "document", "old_document");
                break;
            case "upi":
                image(store, r, item, "qr_code", "old_qr_code");
                break;
            case "gallery":
                // A picked photo is the entry's address; otherwise the link the user typed (a video).
                Request.Upload file = r.file();
                if (file != null) item.put("url", store.save(file));
                if (text(item.get("url")).isEmpty()) return refuse("Please add a photo or a link");
                break;
            case "clients":
                image(store, r, item, "image", "old_image");
                item.put("url", item.get("image")); // the client's picture, read from url and sent back as old_image
                break;
            case "products":
                // The product's link (custom_url) is its url when none is sent: the edit dialog reads url back.
                if (text(item.get("url")).isEmpty()) item.put("url", item.get("custom_url"));
                image(store, r, item, "image", "old_image");
                break;
            default:
                image(store, r, item, "image", "old_image");
        }
        if ("0".equals(id)) store.insert("card_items", item);
        return ok("Saved");
    }

    /** The user's card with this id; another user's or a missing one is refused. */
    private static Map<String, Object> own(Store store, Map<String, Object> user, String id) throws Request.Failure {
        for (Map<String, Object> card : store.where("cards", c -> same(c.get("id"), id) && same(c.get("user_id"), user.get("id")))) {
            return card;
        }
        throw new Request.Failure(200, "Card not found");
    }

    /** The user's businesses that have a premium plan (the cards are made for them). */
    static List<Map<String, Object>> premiumBusinesses(Store store, Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : store.where("businesses", b -> same(b.get("user_id"), user.get("id")))) {
            if (PaymentsApi.running(b)) {
                Map<String, Object> info = new LinkedHashMap<>(b);
                info.put("busi_id", Store.number(b.get("id")));
                info.put("plan_name", "Premium");
                list.add(info);
            }
        }
        return list;
    }

    /** A card as CardItem reads it. */
    private static Map<String, Object> card(Store store, Map<String, Object> card) {
        Map<String, Object> item = new LinkedHashMap<>(card);
        item.put("card_id", text(card.get("id")));
        item.put("id", text(card.get("id")));
        item.put("user_id", text(card.get("user_id")));
        item.put("card_preview", store.base + "/eprofile/cards/preview?slug=" + text(card.get("slug")));
        item.put("card_profile", text(card.get("profile")));
        return item;
    }

    private static List<Map<String, Object>> items(Store store, Map<String, Object> card, String section) {
        return store.where("card_items", i -> same(i.get("card_id"), card.get("id")) && section.equals(i.get("section")));
    }

    /** Keeps an uploaded part as the row's field, else the old address the app sent back. */
    private static void image(Store store, Request r, Map<String, Object> row, String part, String old) throws Exception {
        Request.Upload upload = r.files.get(part);
        if (upload != null) row.put(part, store.save(upload));
        else if (r.get(old) != null) row.put(part, r.get(old));
    }

    /** A slug from the title, made unique among the cards. */
    private static String slug(Store store, String title, Object id) {
        String base = title.toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
        String slug = base.isEmpty() ? "card" : base;
        for (int n = 2; taken(store, slug, id); n++) slug = (base.isEmpty() ? "card" : base) + "-" + n;
        return slug;
    }

    private static boolean taken(Store store, String slug, Object id) {
        return !store.where("cards", c -> slug.equals(c.get("slug")) && !same(c.get("id"), id)).isEmpty();
    }

    private static List<String> split(String list, boolean none) {
        return none ? List.of() : Arrays.asList(list.split(",", -1));
    }

    private static String singular(String section) {
        switch (section) {
            case "services": return "service";
            case "products": return "product";
            case "clients": return "client";
            case "testimonials": return "testimonial";
            default: return section;
        }
    }

    /** The card's page: its title, business, contact details and every section, or a theme's sample. */
    private static Server.Reply preview(Store store, Request r) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>");
        Map<String, Object> card = r.get("slug") == null ? null : store.find("cards", "slug", r.get("slug"));
        if (card == null) {
            html.append("Theme ").append(esc(r.get("theme", ""))).append("</title></head><body><h1>")
                    .append(esc(r.get("theme", ""))).append("</h1><p>Sample card</p>");
        } else {
            html.append(esc(text(card.get("title")))).append("</title></head><body><h1>").append(esc(text(card.get("title"))))
                    .append("</h1><h2>").append(esc(text(card.get("sub_title")))).append("</h2><p>")
                    .append(esc(text(card.get("business_name")))).append("</p><p>").append(esc(text(card.get("description")))).append("</p>");
            for (String section : SECTIONS.keySet()) {
                List<Map<String, Object>> items = items(store, card, section);
                if (items.isEmpty()) continue;
                html.append("<h3>").append(section).append("</h3><ul>");
                for (Map<String, Object> item : items) {
                    html.append("<li>");
                    for (String field : SECTIONS.get(section)) html.append(esc(text(item.get(field)))).append(' ');
                    html.append("</li>");
                }
                html.append("</ul>");
            }
        }
        return new Server.Reply(html.append("</body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}

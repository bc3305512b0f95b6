package stubs.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static stubs.server.Store.ok;
import static stubs.server.Store.refuse;
import static stubs.server.Store.row;
import static stubs.server.Store.text;

/**
 * Account endpoints: countries, log-in and sign-up by OTP (the stand-in makes each OTP and prints
 * it on its console), Google log-in, first profile, content languages, edit profile, device token,
 * delete account. A log-in answers the user and a token that later calls carry.
 */
final class AccountApi {

    static void register(Server server) {
        Store store = server.store;
        server.on("countryList", r -> row("status", true, "messsage", "Country list", "data", store.list("countries")));

        server.on("sendLoginOTP", r -> {
            sendOtp(store, r.need("mobile"), null);
            return ok("OTP sent to your mobile number", "otp_required", true, "token", null, "data", List.of());
        });
        server.on("login", r -> {
            String mobile = r.need("mobile");
            if (r.get("otp") == null) {
                sendOtp(store, mobile, null);
                return ok("OTP sent to your mobile number", "otp_required", true, "token", null, "data", List.of());
            }
            Map<String, Object> otp = checkOtp(store, mobile, r.get("otp"));
            if (otp == null) return refuse("Invalid OTP", "otp_required", false, "token", null, "data", List.of());
            Map<String, Object> user = store.find("users", "mobile", mobile);
            if (user == null) {
                user = newUser(store, text(otp.get("name")), mobile, "", r.get("country_id", "0"), r.get("country_code", ""));
                user.put("referred_by", referrer(store, otp.get("referral_code")));
            }
            return logIn(store, user, r, "Login successfully");
        });
        server.on("sendRegisterOTP", r -> {
            String mobile = r.need("mobile");
            if (store.find("users", "mobile", mobile) != null) {
                return refuse("This mobile number is already registered, please login", "token", null, "data", List.of());
            }
            sendOtp(store, mobile, row("name", r.get("name", ""), "referral_code", r.get("referral_code", "")));
            return ok("OTP sent to your mobile number", "token", null, "data", List.of());
        });

        server.on("sendLoginOTPEmail", r -> {
            sendOtp(store, r.need("email"), null);
            return ok("OTP sent to your email", "otp_required", true, "token", null, "data", List.of());
        });
        server.on("loginEmail", r -> {
            String email = r.need("email");
            if (checkOtp(store, email, r.get("otp")) == null) {
                return refuse("Invalid OTP", "otp_required", false, "token", null, "data", List.of());
            }
            Map<String, Object> user = store.find("users", "email", email);
            if (user == null) {
                user = newUser(store, "", "", email, "0", "");
                user.remove("country_id"); // none yet: the first profile gives it
            }
            return logIn(store, user, r, "Login successfully");
        });
        // The Google account was checked by the sign-in service on the device; the server takes its e-mail and name.
        server.on("googleLogin", r -> {
            String email = r.need("email");
            Map<String, Object> user = store.find("users", "email", email);
            if (user == null) user = newUser(store, r.get("name", ""), "", email, "0", "");
            return logIn(store, user, r, "Login successfully");
        });

        server.on("setProfile", r -> {
            Map<String, Object> user = r.user();
            user.put("name", r.need("name"));
            user.put("country_id", Store.number(r.get("country_id", text(user.get("country_id")))));
            user.put("country_code", r.get("country_code", text(user.get("country_code"))));
            if (text(user.get("mobile")).isEmpty()) user.put("mobile", r.get("mobile", ""));
            if (user.get("referred_by") == null) user.put("referred_by", referrer(store, r.get("referral_code")));
            return ok("Profile saved", "data", userData(user));
        });
        server.on("editmyprofile", r -> {
            Map<String, Object> user = r.user();
            user.put("name", r.get("name", text(user.get("name"))));
            user.put("email", r.get("email", text(user.get("email"))));
            user.put("designation", r.get("designation", text(user.get("designation"))));
            Request.Upload image = r.file();
            if (image != null) user.put("profile_image", store.save(image));
            return ok("Profile updated", "data", userData(user));
        });

        server.on("getLanguageWithImage", r -> ok("Languages", "data", languages(store, r.user())));
        server.on("SetUserLanguage", r -> {
            Map<String, Object> user = r.user();
            user.put("languages", r.need("language"));
            return ok("Languages saved", "data", languages(store, user));
        });

        server.on("update_device_token", r -> {
            Map<String, Object> user = r.user();
            user.put("device_id", r.get("device_id", ""));
            user.put("device_type", r.get("device_type", ""));
            user.put("device_token", r.get("device_token", ""));
            return ok("Device token updated", "data", 1);
        });
        server.on("deleteAccount", r -> {
            Object id = r.user().get("id");
            store.delete("users", u -> Store.same(u.get("id"), id));
            store.delete("tokens", t -> Store.same(t.get("user_id"), id));
            return ok("Account deleted");
        });
    }

    /** Makes an OTP for a mobile number or e-mail, keeps it with the sign-up details and prints it. */
    private static void sendOtp(Store store, String who, Map<String, Object> details) {
        String otp = String.format("%06d", Store.RANDOM.nextInt(1_000_000));
        store.delete("otps", o -> who.equals(o.get("who")));
        Map<String, Object> row = row("who", who, "otp", otp);
        if (details != null) row.putAll(details);
        store.table("otps").add(row);
        System.out.println("OTP for " + who + ": " + otp);
        System.out.flush();
    }

    /** The OTP row when otp is the one last sent to who (it is then used up), else null. */
    private static Map<String, Object> checkOtp(Store store, String who, String otp) {
        Map<String, Object> row = store.find("otps", "who", who);
        if (row == null || otp == null || !otp.trim().equals(row.get("otp"))) return null;
        store.table("otps").remove(row);
        return row;
    }

    private static Map<String, Object> newUser(Store store, String name, String mobile, String email, String countryId, String countryCode) {
        return store.insert("users", row("name", name, "mobile", mobile, "email", email, "designation", "",
                "profile_image", "", "country_id", Store.number(countryId), "country_code", countryCode,
                "referral_code", Store.token().substring(0, 8).toUpperCase(), "languages", "", "premium", false,
                "political_premium", false, "bg_credits", 0, "created", System.currentTimeMillis()));
    }

    /** The id of the user whose referral code this is, or null. */
    private static Object referrer(Store store, Object code) {
        Map<String, Object> user = code == null || text(code).isEmpty() ? null : store.find("users", "referral_code", text(code).trim());
        return user == null ? null : user.get("id");
    }

    private static Map<String, Object> logIn(Store store, Map<String, Object> user, Request r, String message) {
        String token = Store.token();
        store.table("tokens").add(row("token", token, "user_id", user.get("id")));
        if (r.get("device_token") != null) user.put("device_token", r.get("device_token"));
        if (r.get("device_id") != null) user.put("device_id", r.get("device_id"));
        return ok(message, "otp_required", false, "token", token, "data", List.of(userData(user)));
    }

    /** A user as the app's UserDataItem reads it (no null texts). */
    static Map<String, Object> userData(Map<String, Object> user) {
        return row("id", user.get("id"), "name", text(user.get("name")), "mobile", text(user.get("mobile")),
                "email", text(user.get("email")), "designation", text(user.get("designation")),
                "profile_image", text(user.get("profile_image")),
                "country_id", user.get("country_id") == null ? null : Store.number(user.get("country_id")));
    }

    /** The content languages, each marked (status, is_selected) when the user chose it: the languages screen reads status. */
    private static List<Map<String, Object>> languages(Store store, Map<String, Object> user) {
        List<String> chosen = Arrays.asList(text(user.get("languages")).split(","));
        List<Map<String, Object>> languages = new ArrayList<>();
        for (Map<String, Object> language : store.list("languages")) {
            language.put("status", chosen.contains(text(language.get("id"))));
            language.put("is_selected", chosen.contains(text(language.get("id"))));
            languages.add(language);
        }
        return languages;
    }
}

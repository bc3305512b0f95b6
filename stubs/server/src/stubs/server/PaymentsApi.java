package stubs.server;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.Store.ok;
import static stubs.server.Store.refuse;
import static stubs.server.Store.row;
import static stubs.server.Store.same;
import static stubs.server.Store.text;

/**
 * Payment endpoints: plans, orders, plan purchases, background-removal credit plans, referral link,
 * wallet and withdrawals. Nothing is paid without a payment id that the payment provider gave,
 * used once: such an id is "pay_" + 8 hex digits + the first 16 hex digits of their HMAC-SHA256
 * under the provider's key secret; a plan also needs the provider's signature of
 * "order_id|payment_id" (HMAC-SHA256, as the provider signs it) for an order this user created.
 * The key secret is the environment variable OBBELIO_PAYMENT_SECRET; without it the stand-in makes
 * a random one that nobody knows, so no payment verifies.
 */
final class PaymentsApi {

    private static final String SECRET = System.getenv("OBBELIO_PAYMENT_SECRET") != null
            ? System.getenv("OBBELIO_PAYMENT_SECRET") : Store.token();
    /** What a referrer earns (rupees) when a user he referred buys a plan. */
    static final int REFERRAL_REWARD = 50;
    static final int MINIMUM_WITHDRAW = 100;

    static void register(Server server) {
        Store store = server.store;

        server.on("plans", r -> {
            r.user();
            List<Map<String, Object>> plans = new ArrayList<>();
            for (Map<String, Object> p : store.list("plans")) {
                if (!List.of("1", "2").contains(r.get("plan_type", "")) || same(p.get("plan_type"), r.get("plan_type"))) plans.add(p);
            }
            return ok("Plans", "data", plans);
        });
        server.on("createOrder", r -> {
            Map<String, Object> user = r.user();
            long amount = Store.number(r.need("amount"));
            if (amount <= 0) throw new Request.Failure(400, "The amount must be a positive number.");
            String id = "order_" + Store.token().substring(0, 14);
            store.table("orders").add(row("order_id", id, "user_id", user.get("id"), "amount", amount, "status", "created"));
            return ok("Order created", "data", row("order_id", id));
        });
        // The app sends the provider's answer under these names: purchase_id the payment id,
        // rzp_paymentid the order id, order_id (and rzp_orderid) the signature.
        server.on("purchaseplan", r -> {
            Map<String, Object> user = r.user();
            String payment = r.get("purchase_id", ""), orderId = r.get("rzp_paymentid", ""), signature = r.get("order_id", "");
            Map<String, Object> order = store.find("orders", "order_id", orderId);
            if (order == null || !same(order.get("user_id"), user.get("id")) || !"created".equals(order.get("status"))
                    || !signature.equals(sign(orderId + "|" + payment))) {
                return refuse("Payment could not be verified");
            }
            Map<String, Object> plan = store.item("plans", r.need("plan_id"));
            boolean political = !"1".equals(r.get("business_type"));
            Map<String, Object> business = BusinessApi.own(store, political ? "political" : "businesses", user, r.need("business_id"));
            if (plan == null) return refuse("No such plan");
            if (!spend(store, payment)) return refuse("Payment could not be verified");
            order.put("status", "paid");
            order.put("payment_id", payment);
            LocalDate start = LocalDate.now(), end = start.plusDays(Store.number(plan.get("plan_validity")));
            business.putAll(row("plan_id", text(plan.get("id")), "purc_start_date", start.toString(), "purc_end_date", end.toString(),
                    "remaining_days", String.valueOf(Store.number(plan.get("plan_validity")))));
            user.put(political ? "political_premium" : "premium", true);
            user.put(political ? "political_premium_until" : "premium_until", end.toString());
            reward(store, user, "Plan bought by a referred user");
            return ok("Plan purchased successfully");
        });

        server.on("getBGRemoveCreditPlan", r -> {
            Map<String, Object> user = r.user();
            List<Map<String, Object>> plans = store.list("bg_plans");
            plans.forEach(p -> p.put("is_selected", false));
            return ok("Credit plans", "data", plans, "remaining_bg_credit", Store.number(user.get("bg_credits")));
        });
        server.on("purchaseBGRemovePlan", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> plan = store.item("bg_plans", r.need("plan_id"));
            if (plan == null) return refuse("No such plan");
            if (!spend(store, r.need("payment_id"))) return refuse("Payment could not be verified");
            long credits = Store.number(user.get("bg_credits")) + Store.number(plan.get("bg_credit"));
            user.put("bg_credits", credits);
            return ok("Credits added", "data", row("new_credit", credits));
        });

        server.on("getReferralData", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> pending = null;
            for (Map<String, Object> w : store.where("withdrawals", w -> same(w.get("user_id"), user.get("id")))) {
                if ("Pending".equals(w.get("status"))) pending = w;
            }
            // No link yet: the app makes one (Dynamic Links, from the user id and this code) and saves it with generateReferralLink.
            if (text(user.get("referral_link")).isEmpty()) return refuse("No referral link yet", "referral_code", text(user.get("referral_code")));
            return ok("Referral", "referral_code", text(user.get("referral_code")), "data", row("referralData", referral(store, user),
                    "pendingWithdraw", pending, "paymentDetail", row("upi_id", text(user.get("upi_id")))));
        });
        server.on("generateReferralLink", r -> {
            Map<String, Object> user = r.user();
            user.put("referral_link", r.need("referral_link"));
            return ok("Referral link saved", "data", referral(store, user));
        });
        server.on("updatePaymentDetail", r -> {
            Map<String, Object> user = r.user();
            user.put("upi_id", r.need("upi_id"));
            return ok("Payment details saved", "referral_code", text(user.get("referral_code")),
                    "data", row("referralData", referral(store, user), "pendingWithdraw", null, "paymentDetail", row("upi_id", user.get("upi_id"))));
        });
        server.on("withdrawRequest", r -> {
            Map<String, Object> user = r.user();
            long balance = balance(store, user);
            if (text(user.get("upi_id")).isEmpty()) return refuse("Please add your UPI id first");
            if (balance < MINIMUM_WITHDRAW) return refuse("The minimum withdrawal is " + MINIMUM_WITHDRAW);
            if (!store.where("withdrawals", w -> same(w.get("user_id"), user.get("id")) && "Pending".equals(w.get("status"))).isEmpty()) {
                return refuse("A withdrawal is already pending");
            }
            store.insert("withdrawals", row("user_id", user.get("id"), "amount", balance, "status", "Pending"));
            return ok("Withdrawal requested", "referral_code", text(user.get("referral_code")), "data", row("referralData", referral(store, user)));
        });
        // The referral links' shortener (native-lib's referral link prefix "/r"; the app's Dynamic
        // Links stand-in calls it): a long link is kept under a code, the short link is prefix/code.
        server.on("r/shorten", r -> {
            String link = r.need("link");
            Map<String, Object> kept = store.find("short_links", "link", link);
            if (kept == null) kept = store.insert("short_links", row("code", Store.token().substring(0, 8), "link", link));
            return ok("Short link", "short_link", store.base + "/r/" + kept.get("code"));
        });
        server.on("r/expand", r -> {
            Map<String, Object> kept = store.find("short_links", "code", r.need("code"));
            if (kept == null) throw new Request.Failure(404, "No such link");
            return ok("Link", "link", kept.get("link"));
        });
        // The places search of the digital card's location (the Places stand-in calls it): the places of data/places.json whose name or address holds the typed text.
        server.on("places", r -> {
            String text = r.need("query").trim().toLowerCase();
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> p : store.list("places")) {
                if ((text(p.get("name")) + " " + text(p.get("address"))).toLowerCase().contains(text)) found.add(p);
            }
            return ok("Places", "data", found);
        });
        server.on("withdrawHistory", r -> {
            Map<String, Object> user = r.user();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> w : store.where("withdrawals", w -> same(w.get("user_id"), user.get("id")))) {
                list.add(row("amount", w.get("amount"), "status", w.get("status")));
            }
            return ok("Withdrawals", "data", list);
        });
    }

    /** Whether the plan of the user's current business runs. */
    static boolean premium(Store store, Map<String, Object> user) {
        return running(store.find("businesses", "id", user.get("current_business")));
    }

    static boolean politicalPremium(Store store, Map<String, Object> user) {
        return running(store.find("political", "id", user.get("current_political_business")));
    }

    /** Whether a business's (or political profile's) own plan runs; once its end date has passed it is over. */
    static boolean running(Map<String, Object> business) {
        Object until = business == null ? null : business.get("purc_end_date");
        return until != null && !LocalDate.parse(text(until)).isBefore(LocalDate.now());
    }

    /** Whether the provider gave this payment id and it was not used before; it is then used up. */
    private static boolean spend(Store store, String payment) throws Exception {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("pay_([0-9a-f]{8})([0-9a-f]{16})").matcher(payment);
        if (!m.matches() || !sign("pay_" + m.group(1)).startsWith(m.group(2)) || store.find("payments", "payment_id", payment) != null) {
            return false;
        }
        store.table("payments").add(row("payment_id", payment));
        return true;
    }

    /** HMAC-SHA256 of text under the provider's key secret, in hex. */
    static String sign(String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /** A wallet entry for the user's referrer, the first time the user buys a plan. */
    private static void reward(Store store, Map<String, Object> user, String reason) {
        if (user.get("referred_by") == null || Boolean.TRUE.equals(user.get("rewarded"))) return;
        user.put("rewarded", true);
        store.insert("wallet", row("user_id", user.get("referred_by"), "amount", REFERRAL_REWARD, "reason", reason));
    }

    /** Earnings less what was withdrawn or is pending. */
    private static long balance(Store store, Map<String, Object> user) {
        long balance = 0;
        for (Map<String, Object> w : store.where("wallet", w -> same(w.get("user_id"), user.get("id")))) balance += Store.number(w.get("amount"));
        for (Map<String, Object> w : store.where("withdrawals", w -> same(w.get("user_id"), user.get("id")))) balance -= Store.number(w.get("amount"));
        return balance;
    }

    /** ReferralModel. */
    private static Map<String, Object> referral(Store store, Map<String, Object> user) {
        long earned = 0;
        for (Map<String, Object> w : store.where("wallet", w -> same(w.get("user_id"), user.get("id")))) earned += Store.number(w.get("amount"));
        List<Map<String, Object>> referred = store.where("users", u -> same(u.get("referred_by"), user.get("id")));
        long premium = referred.stream().filter(u -> Boolean.TRUE.equals(u.get("rewarded"))).count();
        return row("referral_link", user.get("referral_link"), "total_earning", earned, "current_balance", balance(store, user),
                "total_referral_users", referred.size(), "total_preminum_referral_users", premium,
                "banner", store.url("images/banner.png"), "referral_code", text(user.get("referral_code")),
                "user_id", user.get("id"), "minimum_withdraw_amount", MINIMUM_WITHDRAW);
    }
}

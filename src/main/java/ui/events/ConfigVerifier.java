/*
 * Bundles several unrelated behaviors in one class, chosen by the final kind set at construction,
 * with first and second holding whatever objects that kind needs. Kind 0 acts as a value pair for
 * equals, hashCode and toString, and kind 5 takes its own branch in e. Kind 3 holds a tag and a
 * ReportConfig that verifyUrl reads, and kind 8 holds a trust manager and a reflective Method used
 * by checkTrusted. The callback methods cast first and second without checking kind, so each must
 * only be called on an instance built with matching objects.
 */
package ui.events;

import android.text.TextUtils;

import app.jaldenia.ConfigProvider;
import app.jaldenia.ReportConfig;
import app.jaldenia.UrlConfig;

import com.razorpay.c1_2;
import com.razorpay.f1;
import com.razorpay.j_2;
import com.razorpay.k0_2;
import com.razorpay.k_2;
import com.razorpay.n_2;
import com.razorpay.r0_2;
import com.razorpay.s0_2;
import com.razorpay.s_2;
import com.razorpay.w0;
import com.razorpay.w1_2;
import com.razorpay.y1_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.X509TrustManager;

import com.huawei.hms.common.util.Logger;
import remoteconfig.ConfigItem;
import security.TrustedCertLookup;
import util.ValuePair;

public final class ConfigVerifier implements n_2, k_2, s_2, TrustedCertLookup
{
    /**
     * Selects branches in equals, hashCode and toString (only kind 0 differs there) and in e (only
     * kind 5 differs there).
     */
    public final int kind;
    /**
     * Its content depends on the constructor: a HashMap for kind 1, the tag string for kind 3, and
     * the trust manager for kind 8.
     */
    public Object first;
    /**
     * Holds a HashMap for kind 1, a ConcurrentHashMap for kind 2, a ReportConfig for kind 3, and
     * the Method for kind 8.
     */
    public Object second;
    
    /**
     * Kind 1: both slots get fresh HashMaps before addConfigs fills first from the list.
     */
    public ConfigVerifier(final List list) {
        this.kind = 1;
        this.first = new HashMap();
        this.second = new HashMap();
        this.addConfigs(list);
    }
    
    /**
     * Kind 3: the same ReportConfig object is also put into the shared ConfigProvider map under
     * "_hms_config_tag", so later changes to it are visible there.
     */
    public ConfigVerifier() {
        this.kind = 3;
        this.first = "_hms_config_tag";
        this.second = new ReportConfig();
        final ConfigProvider provider = ConfigProvider.getInstance();
        final String tag = (String)this.first;
        final ReportConfig config = (ReportConfig)this.second;
        provider.configs.put(tag, config);
    }
    
    /**
     * Requires second to be a w0 and first a String, and passes first to f on second's e field.
     */
    @Override
    public final void c() {
        ((w0)this.second).e.f((String)this.first);
    }
    
    @Override
    public final void e(final c1_2 response) {
        // Kind 5 uses k0_2, y1_2 and "magic_version"; every other kind uses s0_2, r0_2 and
        // "otpelf_version", and only that branch reports a failed save.
        switch (this.kind) {
            default: {
                final String body = response.b;
                // A null body, or a null result from j_2.b, ends the call with no change and no
                // report.
                if (body != null) {
                    final String decoded = j_2.b(body);
                    if (decoded != null) {
                        final String path = j_2.t((String)this.first, s0_2.e().l);
                        // j_2.w receives the raw body, not the decoded one. Only when it returns
                        // true is the decoded text kept in target.b and first recorded as the
                        // version.
                        if (j_2.w(((r0_2)this.second).a, path, response.b)) {
                            final r0_2 target = (r0_2)this.second;
                            target.b = decoded;
                            f1.f(target.a, "otpelf_version", (String)this.first);
                        }
                        else {
                            com.razorpay.c_2.l(com.razorpay.a_2.OTPELF_LOCAL_SAVE_FAILED);
                        }
                    }
                }
                return;
            }
            case 5: {
                final String body = response.b;
                if (body != null) {
                    final String decoded = j_2.b(body);
                    if (decoded != null) {
                        final String path = j_2.t((String)this.first, k0_2.e().p);
                        if (j_2.w(((y1_2)this.second).a, path, response.b)) {
                            final y1_2 target = (y1_2)this.second;
                            target.b = decoded;
                            f1.f(target.a, "magic_version", (String)this.first);
                        }
                    }
                }
                return;
            }
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        switch (this.kind) {
            default: {
                return super.equals(o);
            }
            case 0: {
                // Kind 0 compares against a ValuePair, not another ConfigVerifier, and matches
                // both components with Objects.equals, so null matches null. Every other kind
                // falls back to identity.
                if (o instanceof ValuePair) {
                    final ValuePair pair = (ValuePair)o;
                    if (Objects.equals(pair.first, this.first)) {
                        if (Objects.equals(pair.second, this.second)) {
                            return true;
                        }
                    }
                }
                return false;
            }
        }
    }
    
    @Override
    public final void f() {
        // Passes ALERT_PAYMENT_CANCELLED and c_2.c of the map in first to c_2.m, then branches on
        // the p flag of the w1_2 in second.
        com.razorpay.c_2.m(com.razorpay.a_2.ALERT_PAYMENT_CANCELLED, com.razorpay.c_2.c((Map)this.first));
        // When p is set, b is cast to com.razorpay.f: e(1) is called, then "about:blank" and a
        // javascript: URL that calls window.onpaymentcancel() are passed to d. Otherwise C and L
        // are called on second. In both cases p is cleared afterwards.
        if (((w1_2)this.second).p) {
            ((com.razorpay.f)((w1_2)this.second).b).e(1);
            ((com.razorpay.f)((w1_2)this.second).b).d(2, "about:blank");
            ((com.razorpay.f)((w1_2)this.second).b).d(1, "javascript: window.onpaymentcancel()");
        }
        else {
            w1_2.C((w1_2)this.second, null);
            ((w1_2)this.second).L();
        }
        ((w1_2)this.second).p = false;
    }
    
    @Override
    public final int hashCode() {
        switch (this.kind) {
            default: {
                return super.hashCode();
            }
            // XORs the two component hashes, counting null as 0, which keeps it consistent with
            // equals. For example, two nulls give 0, and so do two components with equal hashes.
            case 0: {
                final Object first = this.first;
                int hashCode = 0;
                int hashCode2;
                if (first == null) {
                    hashCode2 = 0;
                }
                else {
                    hashCode2 = first.hashCode();
                }
                final Object second = this.second;
                if (second != null) {
                    hashCode = second.hashCode();
                }
                return hashCode2 ^ hashCode;
            }
        }
    }
    
    /**
     * Uses the same path as f but with ALERT_PAYMENT_CONTINUE, and leaves second untouched.
     */
    @Override
    public final void a() {
        com.razorpay.c_2.m(com.razorpay.a_2.ALERT_PAYMENT_CONTINUE, com.razorpay.c_2.c((Map)this.first));
    }
    
    /**
     * Works only when first is a Map; a null list leaves it unchanged.
     */
    public final void addConfigs(final List list) {
        if (list == null) {
            return;
        }
        for (final ConfigItem item : (List<ConfigItem>)list) {
            ((Map)this.first).put(null, item);
        }
    }
    
    /**
     * Has no effect for any kind.
     */
    @Override
    public final void d() {
    }
    
    @Override
    public final String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            // Kind 0 renders as Pair{first second}; for example, first "a" and second 1 give
            // Pair{a 1}.
            case 0: {
                final StringBuilder sb = new StringBuilder("Pair{");
                sb.append(this.first);
                sb.append(" ");
                sb.append(this.second);
                sb.append("}");
                return sb.toString();
            }
        }
    }
    
    /**
     * Kind 8: checkTrusted later invokes the Method reflectively on the trust manager, so it must
     * take one X509Certificate and return a TrustAnchor.
     */
    public ConfigVerifier(final X509TrustManager x509TrustManager, final Method method) {
        this.kind = 8;
        this.second = method;
        this.first = x509TrustManager;
    }
    
    /**
     * Only kind 2 fills a slot here: second becomes a ConcurrentHashMap with initial capacity 16.
     * Other kinds leave first and second null.
     */
    public ConfigVerifier(final int kind) {
        this.kind = kind;
        switch (kind) {
            default: {
                return;
            }
            case 2: {
                this.second = new ConcurrentHashMap(16);
                return;
            }
        }
    }
    
    /**
     * Needs the tag in first and a ReportConfig in second. With the no-argument constructor the
     * tag is "_hms_config_tag", so type 2 returns false there.
     */
    public final boolean verifyUrl(final int type) {
        // Type 2 checks only the tag, never a URL.
        if (type == 2) {
            if (!"_default_config_tag".equals(this.first)) {
                Logger.w("hmsSdk", "verifyURL(): type: preins. Only default config can report Pre-install data.");
                return false;
            }
            return true;
        }
        // Only types 0 and 1 carry a URL config
        UrlConfig urlConfig = null;
        if (type != 0) {
            if (type == 1) {
                urlConfig = ((ReportConfig)this.second).type1Config;
            }
        }
        else {
            urlConfig = ((ReportConfig)this.second).type0Config;
        }
        // Any type other than 0, 1 or 2 leaves urlConfig null and fails here, as does a config
        // whose url is null or empty.
        if (urlConfig == null || TextUtils.isEmpty(urlConfig.url)) {
            Logger.w("hmsSdk", "verifyURL(): URL check failed. type: " + type);
            return false;
        }
        return true;
    }
    
    /**
     * The caller supplies kind and both slots; note that second comes before first in the
     * arguments.
     */
    public ConfigVerifier(final int kind, final Object second, final Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }
    
    @Override
    public final X509Certificate checkTrusted(X509Certificate trustedCert) {
        try {
            // Returns the certificate of the anchor found. A null anchor, or an exception thrown
            // inside the invoked method, yields null.
            final TrustAnchor trustAnchor = (TrustAnchor)((Method)this.second).invoke((X509TrustManager)this.first, new Object[] { trustedCert });
            if (trustAnchor != null) {
                trustedCert = trustAnchor.getTrustedCert();
                return trustedCert;
            }
        }
        catch (final IllegalAccessException ex) {
            // An inaccessible Method surfaces as an AssertionError instead of a null result.
            throw new AssertionError();
        }
        catch (final InvocationTargetException ex2) {}
        return null;
    }
}

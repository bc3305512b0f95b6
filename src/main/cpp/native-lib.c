/*
 * native-lib: the settings that com.obbelio.app.utils.Constants reads through its external funs.
 * Each value is a setting of this machine, never a built-in outside address: the Java system
 * property named below, else the environment variable, else a default on the server stand-in
 * (stubs/server) at OBBELIO_SERVER (a property obbelio.server or that variable), by default
 * http://127.0.0.1:8765.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* System.getProperty(name), or NULL; the caller releases it with ReleaseStringUTFChars. */
static const char *property(JNIEnv *env, const char *name, jstring *holder) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get,
                                                             (*env)->NewStringUTF(env, name));
    *holder = value;
    return value ? (*env)->GetStringUTFChars(env, value, NULL) : NULL;
}

/* property, else environment variable, else fallback */
static jstring lookup(JNIEnv *env, const char *prop, const char *var, const char *fallback) {
    jstring holder;
    const char *p = property(env, prop, &holder);
    if (p) {
        jstring result = (*env)->NewStringUTF(env, p);
        (*env)->ReleaseStringUTFChars(env, holder, p);
        return result;
    }
    const char *e = getenv(var);
    return (*env)->NewStringUTF(env, e ? e : fallback);
}

/* a setting whose default is a path on the server stand-in */
static jstring on_server(JNIEnv *env, const char *prop, const char *var, const char *path) {
    jstring holder;
    char server[512], fallback[1024];
    const char *p = property(env, "obbelio.server", &holder);
    const char *e = getenv("OBBELIO_SERVER");
    snprintf(server, sizeof server, "%s", p ? p : (e ? e : "http://127.0.0.1:8765"));
    if (p) (*env)->ReleaseStringUTFChars(env, holder, p);
    snprintf(fallback, sizeof fallback, "%s%s", server, path);
    return lookup(env, prop, var, fallback);
}

#define SERVER_SETTING(fn, prop, var, path) \
    JNIEXPORT jstring JNICALL Java_com_obbelio_app_utils_Constants_##fn(JNIEnv *env, jobject thiz) { \
        return on_server(env, prop, var, path); }

SERVER_SETTING(baseUrlFromJNI, "obbelio.base_url", "OBBELIO_BASE_URL", "/api/")
SERVER_SETTING(baseEProfileUrlFromJNI, "obbelio.eprofile_url", "OBBELIO_EPROFILE_URL", "/eprofile/")
SERVER_SETTING(basePortUrlFirst, "obbelio.port_url", "OBBELIO_PORT_URL", "/port/")
SERVER_SETTING(baseUrlForSlazzer, "obbelio.bg_removal_url", "OBBELIO_BG_REMOVAL_URL", "/removebg/")
SERVER_SETTING(privacyPolicyFromJNI, "obbelio.privacy_url", "OBBELIO_PRIVACY_URL", "/pages/privacy-policy")
SERVER_SETTING(termsConditionsFromJNI, "obbelio.terms_url", "OBBELIO_TERMS_URL", "/pages/terms")
SERVER_SETTING(referralpolicyFromJNI, "obbelio.referral_policy_url", "OBBELIO_REFERRAL_POLICY_URL", "/pages/referral-policy")
SERVER_SETTING(linkedinUrlFromJNI, "obbelio.linkedin_redirect", "OBBELIO_LINKEDIN_REDIRECT", "/linkedin/callback")
SERVER_SETTING(generateReferralLinkFromJNI, "obbelio.referral_link", "OBBELIO_REFERRAL_LINK", "/r")

/* The referral deep link that the short link stands for: under https://links.example, where SplashActivity takes the code from. */
JNIEXPORT jstring JNICALL Java_com_obbelio_app_utils_Constants_generateReferralFullLinkFromJNI(JNIEnv *env, jobject thiz) {
    return lookup(env, "obbelio.referral_full_link", "OBBELIO_REFERRAL_FULL_LINK", "https://links.example/join?user_id=");
}

JNIEXPORT jstring JNICALL Java_com_obbelio_app_utils_Constants_baseKeyForSlazzer(JNIEnv *env, jobject thiz) {
    return lookup(env, "obbelio.bg_removal_key", "OBBELIO_BG_REMOVAL_KEY", "local-key");
}

JNIEXPORT jstring JNICALL Java_com_obbelio_app_utils_Constants_numberFromJNI(JNIEnv *env, jobject thiz) {
    return lookup(env, "obbelio.support_number", "OBBELIO_SUPPORT_NUMBER", "0000000000");
}

JNIEXPORT jstring JNICALL Java_com_obbelio_app_utils_Constants_emailFromJNI(JNIEnv *env, jobject thiz) {
    return lookup(env, "obbelio.support_email", "OBBELIO_SUPPORT_EMAIL", "support@localhost");
}

/*
 * Holds ad unit identifiers and native-ad placement counts that Gson fills from JSON, using the
 * names given in SerializedName. Code elsewhere reads the values through getters and setters.
 */
package app.category.response;

import com.google.gson.annotations.SerializedName;

public final class AdConfig {
    @SerializedName("admob_banner")
    public String admob_banner;
    @SerializedName("admob_inter")
    public String admob_inter;
    @SerializedName("admob_reward")
    public String admob_reward;

    @SerializedName("admob_native")
    public String admob_native;
    @SerializedName("admob_app")
    public String admob_app;



    /**
     * The JSON key "ad_enabled" maps to this int. The class only stores the number and gives no
     * rule for which values mean enabled.
     */
    @SerializedName("ad_enabled")
    public int is_ad_enabled;

    @SerializedName("native_after_item")
    public int native_after_item;

    /**
     * The field is named native_initial_item, but it is read from the JSON key
     * "native_after_initial_item".
     */
    @SerializedName("native_after_initial_item")
    public int native_initial_item;

    /**
     * Stores native_after_item and the five admob strings only. is_ad_enabled and
     * native_initial_item keep their default of 0 after this constructor.
     */
    public AdConfig(int native_after_item, String facebook_native, String facebook_banner, String facebook_inter,
             String admob_banner, String admob_inter, String admob_reward, String admob_native, String admob_app,
             String facebook_reward, String facebook_app_id, String ad_network) {
        this.native_after_item = native_after_item;
        this.admob_banner = admob_banner;
        this.admob_inter = admob_inter;
        this.admob_reward = admob_reward;
        this.admob_native = admob_native;
        this.admob_app = admob_app;
    }

    /**
     * Leaves every string null and every int 0 until Gson or the setters assign them. Gson can
     * build the object through this no-arg form.
     */
    public AdConfig() {
    }

    public String getAdmob_app() {
        return admob_app;
    }

    public String getAdmob_banner() {
        return admob_banner;
    }

    public String getAdmob_inter() {
        return admob_inter;
    }


    public String getAdmob_native() {
        return admob_native;
    }

    public String getAdmob_reward() {
        return admob_reward;
    }

    public int getIs_ad_enabled() {
        return is_ad_enabled;
    }


    public void setAdmob_app(String admob_app) {
        this.admob_app = admob_app;
    }

    public void setAdmob_banner(String admob_banner) {
        this.admob_banner = admob_banner;
    }

    public void setAdmob_inter(String admob_inter) {
        this.admob_inter = admob_inter;
    }


    public void setAdmob_native(String admob_native) {
        this.admob_native = admob_native;
    }

    public void setAdmob_reward(String admob_reward) {
        this.admob_reward = admob_reward;
    }

    public void setIs_ad_enabled(int is_ad_enabled) {
        this.is_ad_enabled = is_ad_enabled;
    }

    public int getNative_after_item() {
        return native_after_item;
    }

    public void setNative_after_item(int native_after_item) {
        this.native_after_item = native_after_item;
    }


    public int getNative_initial_item() {
        return native_initial_item;
    }

    public void setNative_initial_item(int native_initial_item) {
        this.native_initial_item = native_initial_item;
    }
}

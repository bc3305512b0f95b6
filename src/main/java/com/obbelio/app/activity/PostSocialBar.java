package com.obbelio.app.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obbelio.app.R;

import app.model.BusinessInfo;
import app.prefs.PreferenceStore;

/**
 * The editor's social bar on the save screens' post, laid from the extras the editors hand while their
 * bar shows ("isSocial", ...): the editor's own bar (the festival editor's, whose builders send isCustom
 * 1, or the newer post editor's, whose builders send its canvas's width as a float, with the business's
 * links for names as they show them, the latter at its post's foot as there; else the saved-design
 * editor's), its
 * networks, their names or icons alone, the colours picked (0: none, the bar's own), its size, and its
 * place and scale on the editor's canvas (actualHeight px tall) carried to the post's pixels as the post
 * is laid out. Where the editor's own capture (custom.png, isCustom 3) holds its bar, none is laid again.
 */
public final class PostSocialBar {
    private PostSocialBar() {
    }

    public static void lay(ViewGroup post, Bundle extras) {
        if (!extras.getBoolean("isSocial", false) || extras.getInt("isCustom", 0) == 3) {
            return;
        }
        boolean festival = extras.getInt("isCustom", 0) == 1;
        boolean postEditor = !festival && extras.get("image_width_screen") instanceof Float;
        ViewGroup bar = (ViewGroup) LayoutInflater.from(post.getContext()).inflate(festival ? R.layout.choose_frame_social_bar
                : postEditor ? R.layout.post_editor_social_bar : R.layout.save_editor_social_bar, post, false);
        BusinessInfo business = new Gson().fromJson(new PreferenceStore(post.getContext()).getString("current_business", null), BusinessInfo.class);
        String[] networks = postEditor ? new String[]{"isFacebook", "isInstagram", "isTwitter", "isLinkedIn", "isYoutube"}
                : new String[]{"isFacebook", "isInstagram", "isTwitter", "isYoutube", "isLinkedIn"};
        int iconColour = extras.getInt("socialIconColor", 0), textColour = extras.getInt("socialTextColor", 0);
        // Each network's icon, then its name, in the order of networks.
        for (int i = 0; i < networks.length; i++) {
            ImageView icon = (ImageView) bar.getChildAt(2 * i);
            TextView name = (TextView) bar.getChildAt(2 * i + 1);
            icon.setVisibility(extras.getBoolean(networks[i]) ? View.VISIBLE : View.GONE);
            name.setVisibility(extras.getBoolean(networks[i]) && extras.getBoolean("isSocialName") ? View.VISIBLE : View.GONE);
            if ((festival || postEditor) && business != null) {
                name.setText(new String[]{business.getBusi_facebook(), business.getBusi_instagram(), business.getBusi_twitter(),
                        postEditor ? business.getBusi_linkedin() : business.getBusi_youtube(), postEditor ? business.getBusi_youtube() : business.getBusi_linkedin()}[i]);
            }
            if (postEditor) { // its weight, as fillSocialNames gives it
                ((android.widget.LinearLayout.LayoutParams) name.getLayoutParams()).weight = name.getPaint().measureText(name.getText().toString());
            }
            if (iconColour != 0) {
                icon.setColorFilter(iconColour, PorterDuff.Mode.SRC_IN);
            }
            if (textColour != 0) {
                name.setTextColor(textColour);
            }
        }
        if (postEditor) { // shown, under the plan's watermark, at its own place
            bar.setVisibility(View.VISIBLE);
            post.addView(bar, post.indexOfChild(post.findViewById(R.id.watermarkLayout)));
            return;
        }
        int width = extras.getInt("isSocialWidth"), height = extras.getInt("isSocialHeight");
        // Under the plan's watermark, which it must not cover.
        post.addView(bar, post.indexOfChild(post.findViewById(R.id.watermarkLayout)), new ViewGroup.LayoutParams(width, height));
        // Scaled about its centre, as in the editor: its rectangle there, times the post's pixels per canvas pixel.
        post.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            float scale = v.getHeight() / (float) extras.getInt("actualHeight");
            bar.setX(scale * extras.getFloat("isSocialPosx") + (scale - 1) * width / 2);
            bar.setY(scale * extras.getFloat("isSocialPosy") + (scale - 1) * height / 2);
            bar.setScaleX(scale * extras.getFloat("isSocialScalx"));
            bar.setScaleY(scale * extras.getFloat("isSocialScalY"));
        });
    }
}

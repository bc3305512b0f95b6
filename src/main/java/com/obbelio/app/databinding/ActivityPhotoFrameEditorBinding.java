/*
 * Binds the photo frame editor layout to typed fields, one for each of its eleven icons and seven
 * text views, so callers reach the views without their own lookups. Callers start at inflate,
 * which builds the view tree and hands it to bind, or call bind on a tree they already have. Bind
 * looks up each view by id in a fixed order and builds an instance only once every lookup has
 * succeeded. If any view is absent, it throws instead, naming the first missing id, so no instance
 * ever holds a null field.
 */
package com.obbelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbelio.app.R;

/**
 * The view binding of layout activity_photo_frame_editor (the business details on the frame), as
 * the build's view binding generates it: one field a view with an id, bind() and inflate().
 */
public final class ActivityPhotoFrameEditorBinding {
    /**
     * The layout's top view, returned by getRoot; bind casts its argument to this type.
     */
    private final LinearLayout rootView;
    /**
     * Like every public view field below, this is set once by the private constructor and is
     * non-null, because bind only constructs after all eighteen lookups succeed.
     */
    public final ImageView iconBlog;
    public final ImageView iconEmail;
    public final ImageView iconFacebook;
    public final ImageView iconInstagram;
    public final ImageView iconLinkedin;
    public final ImageView iconLocation;
    public final ImageView iconMobile;
    public final ImageView iconTwitter;
    public final ImageView iconWebsite;
    public final ImageView iconYoutube;
    public final ImageView iconZoom;
    public final TextView textViewDesignation;
    public final TextView textViewEmail;
    public final TextView textViewExtra;
    public final TextView textViewLocation;
    public final TextView textViewMobile;
    public final TextView textViewName;
    public final TextView textViewWebsite;

    /**
     * Private, so bind is the only way to get an instance and its null checks cannot be skipped.
     */
    private ActivityPhotoFrameEditorBinding(LinearLayout rootView, ImageView iconBlog, ImageView iconEmail, ImageView iconFacebook, ImageView iconInstagram, ImageView iconLinkedin, ImageView iconLocation, ImageView iconMobile, ImageView iconTwitter, ImageView iconWebsite, ImageView iconYoutube, ImageView iconZoom, TextView textViewDesignation, TextView textViewEmail, TextView textViewExtra, TextView textViewLocation, TextView textViewMobile, TextView textViewName, TextView textViewWebsite) {
        this.rootView = rootView;
        this.iconBlog = iconBlog;
        this.iconEmail = iconEmail;
        this.iconFacebook = iconFacebook;
        this.iconInstagram = iconInstagram;
        this.iconLinkedin = iconLinkedin;
        this.iconLocation = iconLocation;
        this.iconMobile = iconMobile;
        this.iconTwitter = iconTwitter;
        this.iconWebsite = iconWebsite;
        this.iconYoutube = iconYoutube;
        this.iconZoom = iconZoom;
        this.textViewDesignation = textViewDesignation;
        this.textViewEmail = textViewEmail;
        this.textViewExtra = textViewExtra;
        this.textViewLocation = textViewLocation;
        this.textViewMobile = textViewMobile;
        this.textViewName = textViewName;
        this.textViewWebsite = textViewWebsite;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, leaving the caller to place the returned
     * root.
     */
    public static ActivityPhotoFrameEditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPhotoFrameEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false, even when attaching, because inflate with attach true
        // returns the parent rather than the layout's root, and bind needs the root to find the
        // children and to cast.
        View root = inflater.inflate(R.layout.activity_photo_frame_editor, parent, false);
        if (attachToParent) {
            // Only when attaching; a null parent with attachToParent true fails here with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root may be any view whose subtree holds every required id, but it must be a
     * LinearLayout or the final cast throws ClassCastException.
     */
    public static ActivityPhotoFrameEditorBinding bind(View rootView) {
        // Set before each lookup, so after a failed lookup it still holds the id that was missing,
        // which the error message needs.
        int id;
        // A labeled block: any break jumps past the return straight to the error path, so each
        // lookup needs only a null check.
        missingId: {
            id = R.id.icon_blog;
            // findViewById searches rootView and all its descendants, returning the first match or
            // null.
            ImageView iconBlog = rootView.findViewById(id);
            if (iconBlog == null) {
                break missingId;
            }
            id = R.id.icon_email;
            ImageView iconEmail = rootView.findViewById(id);
            if (iconEmail == null) {
                break missingId;
            }
            id = R.id.icon_facebook;
            ImageView iconFacebook = rootView.findViewById(id);
            if (iconFacebook == null) {
                break missingId;
            }
            id = R.id.icon_instagram;
            ImageView iconInstagram = rootView.findViewById(id);
            if (iconInstagram == null) {
                break missingId;
            }
            id = R.id.icon_linkedin;
            ImageView iconLinkedin = rootView.findViewById(id);
            if (iconLinkedin == null) {
                break missingId;
            }
            id = R.id.icon_location;
            ImageView iconLocation = rootView.findViewById(id);
            if (iconLocation == null) {
                break missingId;
            }
            id = R.id.icon_mobile;
            ImageView iconMobile = rootView.findViewById(id);
            if (iconMobile == null) {
                break missingId;
            }
            id = R.id.icon_twitter;
            ImageView iconTwitter = rootView.findViewById(id);
            if (iconTwitter == null) {
                break missingId;
            }
            id = R.id.icon_website;
            ImageView iconWebsite = rootView.findViewById(id);
            if (iconWebsite == null) {
                break missingId;
            }
            id = R.id.icon_youtube;
            ImageView iconYoutube = rootView.findViewById(id);
            if (iconYoutube == null) {
                break missingId;
            }
            id = R.id.icon_zoom;
            ImageView iconZoom = rootView.findViewById(id);
            if (iconZoom == null) {
                break missingId;
            }
            id = R.id.text_view_designation;
            TextView textViewDesignation = rootView.findViewById(id);
            if (textViewDesignation == null) {
                break missingId;
            }
            id = R.id.text_view_email;
            TextView textViewEmail = rootView.findViewById(id);
            if (textViewEmail == null) {
                break missingId;
            }
            id = R.id.text_view_extra;
            TextView textViewExtra = rootView.findViewById(id);
            if (textViewExtra == null) {
                break missingId;
            }
            id = R.id.text_view_location;
            TextView textViewLocation = rootView.findViewById(id);
            if (textViewLocation == null) {
                break missingId;
            }
            id = R.id.text_view_mobile;
            TextView textViewMobile = rootView.findViewById(id);
            if (textViewMobile == null) {
                break missingId;
            }
            id = R.id.text_view_name;
            TextView textViewName = rootView.findViewById(id);
            if (textViewName == null) {
                break missingId;
            }
            // Last lookup; getting past it means every required view exists.
            id = R.id.text_view_website;
            TextView textViewWebsite = rootView.findViewById(id);
            if (textViewWebsite == null) {
                break missingId;
            }
            // Reached only when no break happened, so none of the passed views is null.
            return new ActivityPhotoFrameEditorBinding((LinearLayout) rootView, iconBlog, iconEmail, iconFacebook, iconInstagram, iconLinkedin, iconLocation, iconMobile, iconTwitter, iconWebsite, iconYoutube, iconZoom, textViewDesignation, textViewEmail, textViewExtra, textViewLocation, textViewMobile, textViewName, textViewWebsite);
        }
        // getResourceName gives the full name, for example a missing icon_zoom yields
        // "com.obbelio.app:id/icon_zoom", so the message names the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException rather than a null return, so a layout that lacks a required view
        // fails at bind time and not on a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

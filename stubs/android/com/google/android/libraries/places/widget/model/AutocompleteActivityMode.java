package com.google.android.libraries.places.widget.model;

/** Stand-in for the Places SDK's autocomplete screen modes (no registry this build reaches serves it). */
public enum AutocompleteActivityMode { FULLSCREEN, OVERLAY }

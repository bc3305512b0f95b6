package com.github.dhaval2404.imagepicker.constant;

/** Stand-in for ImagePicker's ImageProvider (see ImagePicker): where the picker takes the image from. */
public enum ImageProvider {
    GALLERY, CAMERA, BOTH
}

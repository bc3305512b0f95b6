package app.imagedata;

/** The owner that the media players' stop-on-prepared listeners (com.obbelio.app.photo) are handed; they read nothing of it. */
public final class PlayerHolder {
}

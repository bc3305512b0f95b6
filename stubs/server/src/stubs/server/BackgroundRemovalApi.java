package stubs.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The background-removal service (v2.0/remove_image_background, with its API-KEY, and the upload
 * server's "upload"): it answers the sent image as a PNG in which every pixel of the image's
 * top-left corner colour is made transparent. Its key is the setting obbelio.bg_removal_key /
 * OBBELIO_BG_REMOVAL_KEY, native-lib's default "local-key" when unset. The credit for a removal is
 * taken by the app's server ("removeBackground", BusinessApi).
 */
final class BackgroundRemovalApi {

    static void register(Server server) {
        server.on("v2.0/remove_image_background", r -> {
            if (!key().equals(r.header("API-KEY"))) throw new Request.Failure(401, "Invalid API key");
            return removeBackground(r.file("source_image_file"));
        });
        server.on("upload", r -> removeBackground(r.file("file")));
    }

    private static String key() {
        String key = System.getProperty("obbelio.bg_removal_key", System.getenv("OBBELIO_BG_REMOVAL_KEY"));
        return key == null ? "local-key" : key;
    }

    private static Server.Reply removeBackground(Request.Upload image) throws Request.Failure, IOException {
        BufferedImage source = image == null ? null : ImageIO.read(new ByteArrayInputStream(image.bytes));
        if (source == null) throw new Request.Failure(400, "The image could not be read.");
        BufferedImage result = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_ARGB);
        int background = source.getRGB(0, 0) & 0xFFFFFF;
        for (int y = 0; y < source.getHeight(); y++) {
            for (int x = 0; x < source.getWidth(); x++) {
                int pixel = source.getRGB(x, y);
                result.setRGB(x, y, (pixel & 0xFFFFFF) == background ? 0 : pixel);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(result, "png", out);
        return new Server.Reply(out.toByteArray(), "image/png");
    }
}

/*
 * Writes three bytes to temp.jpg in the app's files folder and turns the file into a Uri through
 * FileUriHelper, as when a photo is handed to the camera. It then turns that Uri back into a File
 * and a path. The Uri must use the content scheme and the "obbelio" authority. The File must keep
 * the name and bytes, and getPath must equal that File's path.
 */
package app.files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileUriHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void photoHandedToTheCameraByUriIsReadBackAsAFileForUpload() throws Exception {
        File photo = new File(context.getFilesDir(), "temp.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});

        Uri uri = FileUriHelper.getUri(context, photo);
        assertEquals("content", uri.getScheme());
        assertEquals("obbelio", uri.getAuthority());

        File upload = FileUriHelper.getFile(context, uri);
        assertEquals("temp.jpg", upload.getName());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(upload.toPath()));
        assertEquals(upload.getPath(), FileUriHelper.getPath(context, uri));
    }
}

/*
 * Feeds one scheduled post, repeated in the all, images and videos lists, through Gson into
 * ScheduleListResponse and reads it back through the model getters. The checks cover id, media
 * path, date, posted flag, caption and the per-network id lists. A field that does not match its
 * server key would read null, or fail on size.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The scheduled-posts list is the one answer whose keys differ from the model's names
 * (sp_* keys, linkedin_page / facebook_page): it must still land in the fields the screens read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScheduleListJsonTest {
    @Test
    public void scheduledPostsParseUnderTheServersKeys() {
        // facebook_page holds two ids and linkedin_page one. The size checks can therefore tell
        // the two page lists apart, and apart from the empty twitter, linkedin and instagram
        // lists.
        String post = "{\"sp_id\":7,\"sp_media_type\":1,\"sp_media_path\":\"http://127.0.0.1/p.jpg\","
                + "\"sp_date_time\":\"2030-01-02 10:00\",\"sp_caption\":\"Hi\",\"is_posted\":0,"
                + "\"sp_social_type\":{\"twitter\":[],\"linkedin\":[],\"facebook\":[\"1\"],"
                + "\"instagram\":[],\"linkedin_page\":[\"2\"],\"facebook_page\":[\"3\",\"4\"]}}";
        String json = "{\"status\":true,\"message\":\"ok\",\"data\":{\"all\":[" + post + "],\"images\":["
                + post + "],\"videos\":[" + post + "]}}";

        ScheduleListResponse response = new Gson().fromJson(json, ScheduleListResponse.class);

        ImageScheduleItem image = response.getData().getImages().get(0);
        assertEquals(Integer.valueOf(7), image.getSpId());
        assertEquals("http://127.0.0.1/p.jpg", image.getSpMediaPath());
        assertEquals("2030-01-02 10:00", image.getSpDateTime());
        assertEquals(Integer.valueOf(0), image.isPosted());
        assertEquals(2, image.getSpSocialType().getFacebookPage().size());
        assertEquals(1, image.getSpSocialType().getLinkedinPage().size());
        VideosallScheduleItem video = response.getData().getVideos().get(0);
        assertEquals(Integer.valueOf(7), video.getSpId());
        assertEquals("Hi", video.getSpCaption());
        // The all list is checked only by id; the same post must still parse in all three lists.
        assertEquals(Integer.valueOf(7), response.getData().getAll().get(0).getSpId());
    }
}

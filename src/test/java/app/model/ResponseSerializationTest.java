/*
 * Parses fixed JSON strings with a plain Gson into response models, pushes each through Java
 * serialization with copy, and checks that the copy equals the original. Each string fills nested
 * lists: business audios, images, videos with their own audio lists, meta, languages, categories,
 * image sizes, and sections with category lists. A nested object that is not Serializable
 * therefore fails the test.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

/**
 * The answers that declare themselves Serializable, parsed as Retrofit's Gson parses the server's
 * JSON, survive Java serialization with their lists filled.
 */
public class ResponseSerializationTest {
    /**
     * Writes the object into an in-memory byte array and reads a new object back;
     * try-with-resources closes each stream before the next step. Any reachable field holding a
     * non-Serializable object makes writeObject throw NotSerializableException.
     */
    private static Object copy(Object value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return in.readObject();
        }
    }

    @Test
    public void businessAudioAnswerSerializes() throws Exception {
        String json = "{\"status\":true,\"message\":\"Business audio\",\"data\":{\"isBusinessAdded\":true,"
                + "\"isPoliticalBusiness\":false,\"businessAudios\":[{\"language_id\":1,\"language_name\":\"English\","
                + "\"business_name\":\"Acme\",\"audio\":\"http://127.0.0.1/a.m4a\"}],\"politicalBusinessAudios\":[]}}";
        AudioListResponse response = new Gson().fromJson(json, AudioListResponse.class);

        // The copy is a different object, so this passes only if AudioListResponse and its parts
        // compare by value.
        assertEquals(response, copy(response));
    }

    @Test
    public void businessCategoryPostsSerialize() throws Exception {
        String json = "{\"id\":3,\"cat_name\":\"Shops\",\"status\":true,\"message\":\"Posts\","
                + "\"images\":[{\"image_id\":\"7\",\"image_url\":\"http://127.0.0.1/p.png\",\"is_json\":0}],"
                + "\"videos\":[{\"id\":\"7\",\"video\":\"http://127.0.0.1/v.mp4\",\"audio\":[{\"type\":\"1\",\"audio\":\"a.mp3\"}]}],"
                + "\"meta\":{\"offset\":0,\"next\":false,\"limit\":10,\"record\":1},"
                + "\"language\":[{\"id\":\"1\",\"language\":\"English\"}],\"limitData\":{\"type\":1},"
                + "\"categories\":[{\"id\":\"2\",\"name\":\"Offers\"}],\"imageSizes\":[{\"id\":1,\"height\":1080,\"width\":1080}]}";
        // One JSON string fills two types. Gson skips keys a type has no field for, so each type
        // takes the keys it declares and ignores the rest.
        CurrentBusinessCategory photos = new Gson().fromJson(json, CurrentBusinessCategory.class);
        CurrentBusinessCategoryVideo videos = new Gson().fromJson(json, CurrentBusinessCategoryVideo.class);

        assertEquals(photos, copy(photos));
        assertEquals(videos, copy(videos));
    }

    @Test
    public void sectionAnswerSerializes() throws Exception {
        String entry = "{\"section_id\":1,\"category_id\":4,\"name\":\"Diwali\",\"type\":\"festival\",\"order_number\":2,"
                + "\"images\":[{\"image_url\":\"http://127.0.0.1/p.png\"}]}";
        // The same entry sits in business_categories and festival_categories, so two lists hold
        // equal items. The story and greeting lists are empty arrays rather than missing keys.
        String json = "{\"status\":true,\"messsage\":\"Section\",\"data\":[{\"id\":1,\"name\":\"Top\","
                + "\"business_categories\":[" + entry + "],\"story_categories\":[],\"festival_categories\":[" + entry
                + "],\"greeting_categories\":[]}]}";
        SectionListResponse response = new Gson().fromJson(json, SectionListResponse.class);

        assertEquals(response, copy(response));
    }
}

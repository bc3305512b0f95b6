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

        assertEquals(response, copy(response));
    }
}

package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.Store.ok;
import static stubs.server.Store.row;
import static stubs.server.Store.same;

/**
 * The spoken business name: each business and political profile may have one audio per language.
 * The name the app sends is spoken by the machine's ffmpeg (its flite voice) into an upload of its own.
 */
final class AudioApi {

    static void register(Server server) {
        Store store = server.store;

        server.on("getBusinessAudio", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> business = BusinessApi.current(store, user), political = BusinessApi.currentPolitical(store, user);
            return ok("Business audio", "data", row("isBusinessAdded", business != null, "isPoliticalBusiness", political != null,
                    "businessAudios", audios(store, business == null ? null : "b" + business.get("busi_id")),
                    "politicalBusinessAudios", audios(store, political == null ? null : "p" + political.get("pb_id"))));
        });
        server.on("generateBusinessNameLanguageAudio", r -> {
            Map<String, Object> user = r.user();
            boolean political = "2".equals(r.get("business_type")) || "political".equalsIgnoreCase(r.get("business_type", ""));
            BusinessApi.own(store, political ? "political" : "businesses", user, r.need("business_id"));
            String key = (political ? "p" : "b") + r.get("business_id");
            store.delete("audio", a -> key.equals(a.get("business_id")) && same(a.get("language_id"), r.get("language_id")));
            String clip = speak(store, r.need("business_name"));
            if (clip == null) return Store.refuse("Audio could not be generated");
            Map<String, Object> audio = store.insert("audio", row("business_id", key, "business_type", political ? 2 : 1,
                    "language_id", Store.number(r.need("language_id")), "business_name", r.need("business_name"),
                    "business_name_female_voice_id", 1, "business_name_female_audio", clip));
            Map<String, Object> data = new java.util.LinkedHashMap<>(audio);
            data.put("business_id", Store.number(r.get("business_id")));
            return ok("Audio generated", "data", data);
        });
    }

    /** The name spoken into an m4a upload (ffmpeg's lavfi flite source reads it from a text file); its address, or null. */
    private static String speak(Store store, String name) throws Exception {
        String file = "audio_" + Store.token().substring(0, 16);
        java.io.File text = store.file("uploads/" + file + ".txt"), clip = store.file("uploads/" + file + ".m4a");
        java.nio.file.Files.writeString(text.toPath(), name);
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi",
                "-i", "flite=textfile='" + text.getAbsolutePath() + "'", "-c:a", "aac", clip.getAbsolutePath())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        boolean made = ffmpeg.waitFor() == 0 && clip.length() > 0;
        text.delete();
        return made ? store.base + "/files/uploads/" + clip.getName() : null;
    }

    /** The business-name audio of every language (AudioLanguageData) for a profile key ("b3", "p2"). */
    private static List<Object> audios(Store store, String key) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> language : store.list("languages")) {
            Map<String, Object> audio = null;
            for (Map<String, Object> a : store.where("audio", a -> key != null && key.equals(a.get("business_id")))) {
                if (same(a.get("language_id"), language.get("id"))) audio = a;
            }
            list.add(row("language_id", Store.number(language.get("id")), "language_name", language.get("language"),
                    "business_name", audio == null ? "" : audio.get("business_name"), "name", audio == null ? "" : audio.get("business_name"),
                    "is_selected", false, "audio", audio == null ? "" : audio.get("business_name_female_audio"),
                    "voice_id", "1", "voice_db_id", "1"));
        }
        return list;
    }
}

/*
 * Stand-in for Minecraft's translatable MutableComponent (not the game): its text is the key looked
 * up in assets/<namespace>/lang/en_us.json on the class path, the namespace being the key's second
 * part, with %s filled in; the key itself when no file holds it.
 */
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private static final Map<String, Map<String, String>> LANGUAGES = new ConcurrentHashMap<>();

    private final String key;
    private final Object[] args;
    private ChatFormatting formatting;

    MutableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting formatting) {
        this.formatting = formatting;
        return this;
    }

    @Override
    public String getString() {
        String[] parts = this.key.split("\\.");
        String namespace = parts.length > 1 ? parts[1] : "minecraft";
        String text = LANGUAGES.computeIfAbsent(namespace, MutableComponent::loadLanguage).get(this.key);
        return text == null ? this.key : String.format(Locale.ROOT, text, this.args);
    }

    /** The text with its colour in front, as a line of what the player was shown. */
    @Override
    public String toString() {
        return (this.formatting == null ? "" : this.formatting + " ") + getString();
    }

    private static Map<String, String> loadLanguage(String namespace) {
        try (InputStream stream = MutableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            return stream == null ? Map.of() : new Gson().fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() { }.getType());
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}

// Stand-in for Minecraft 1.12.2 / Forge: the server-side translation through the en_us.lang files on the classpath, only the members the mod calls.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class I18n {

    /** The lang file of each domain read so far (empty when the domain has none). */
    private static final Map<String, Map<String, String>> LANGS = new HashMap<>();

    private I18n() {
    }

    /**
     * translateToLocal: the en_us translation of a key, or the key itself. The
     * lang file is looked up in assets/&lt;domain&gt;/lang/ for each dotted part of the
     * key as domain (keys name their mod id), then for "minecraft".
     */
    public static synchronized String func_74838_a(String key) {
        for (String domain : (key + ".minecraft").split("\\.")) {
            String value = LANGS.computeIfAbsent(domain, I18n::load).get(key);
            if (value != null) {
                return value;
            }
        }
        return key;
    }

    /** translateToLocalFormatted: the translation with %s / %d / %1$s arguments filled in. */
    public static String func_74837_a(String key, Object... args) {
        // Numbers may be passed as text, so every argument is formatted as a string.
        String pattern = func_74838_a(key).replaceAll("%(\\d+\\$)?[\\d.]*[df]", "%$1s");
        // A bad pattern throws here, unlike Minecraft, which returns "Format error: " followed by
        // the pattern.
        return String.format(pattern, args);
    }

    private static Map<String, String> load(String domain) {
        Map<String, String> lang = new HashMap<>();
        InputStream in = I18n.class.getClassLoader().getResourceAsStream("assets/" + domain + "/lang/en_us.lang");
        if (in == null) {
            return lang;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (eq > 0 && !line.startsWith("#")) {
                    lang.put(line.substring(0, eq).trim(), line.substring(eq + 1));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return lang;
    }
}

// Stand-in for Minecraft (stubs/).
package net.minecraft.util.text;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.gson.Gson;

public class TranslationTextComponent implements ITextComponent {
	private final String key;
	private final Object[] args;

	public TranslationTextComponent(String key, Object... args) {
		this.key = key;
		this.args = args;
	}

	// The text of the key from its mod's en_us language file, with the arguments put in; the key when there is none.
	@Override
	public String func_150261_e() {
		String file = "/assets/" + key.substring(0, key.indexOf('.')) + "/lang/en_us.json";
		InputStream in = TranslationTextComponent.class.getResourceAsStream(file);
		if (in == null) {
			return key;
		}
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			Object text = new Gson().fromJson(reader, Map.class).get(key);
			return text == null ? key : String.format((String) text, args);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

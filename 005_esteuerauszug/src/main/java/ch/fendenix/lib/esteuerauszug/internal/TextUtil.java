package ch.fendenix.lib.esteuerauszug.internal;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Utility class for Text manipulation
 *
 * <p/>
 * Nicht zur Wiederverwendung gedacht
 *
 */
public final class TextUtil {

	/**
	 * Hide implicit constructor
	 */
	private TextUtil() {}

	/**
	 *
	 * Return text if not null or empty, otherwise the fallback
	 *
	 * @param text
	 * @param fallback
	 * @return
	 */
	public static String nvl(final String text, final String fallback) {
		// An empty string is treated like null.
		if (text == null || text.isEmpty()) {
			return fallback;
		}
		return text;
	}

	/**
	 *
	 * Remove whitespaces at beginning and end
	 *
	 * @param text     Text
	 * @return Text without white spaces at beginning and end
	 */
	@Nullable
	public static String trim(@Nullable final String text) {
		// Only the space character is removed, not tabs or line breaks.
		return trim(text, ' ');
	}

	/**
	 *
	 * Remove character at begin and end
	 *
	 * @param text     Text
	 * @param ch       Character to remove at beginning and end
	 * @return Text without characters at beginning and end
	 */
	@Nullable
	public static String trim(@Nullable final String text, final char ch) {
		return ltrim(rtrim(text, ch), ch);
	}

	/**
	 *
	 * Remove whitespaces at beginning (left)
	 *
	 * @param text     Text
	 * @return Text without white spaces at beginning
	 */
	@Nullable
	public static String ltrim(@Nullable final String text) {
		return ltrim(text, ' ');
	}

	/**
	 *
	 * Remove character at beginning (left)
	 *
	 * @param text     Text
	 * @param ch       Character to remove at the beginning of the Text
	 * @return Text without characters at the beginning
	 */
	@Nullable
	public static String ltrim(@Nullable final String text, final char ch) {
		String value = text;
		// indexOf returns -1 on an empty string, which ends the loop.
		while (value != null && value.indexOf(ch) == 0) {
			// Erstes Zeichen entfernen
			value = value.substring(1);
		}
		// An empty result becomes null, so a text made only of ch, such as "   ", trims to null.
		if (value == null || value.isEmpty()) {
			return null;
		}
		return value;
	}

	/**
	 *
	 * Remove whitespaces at end (right)
	 *
	 * @param text     Text
	 * @return Text without white spaces at end
	 */
	@Nullable
	public static String rtrim(@Nullable final String text) {
		return rtrim(text, ' ');
	}

	/**
	 *
	 * Remove character at end (right)
	 *
	 * @param text     Text
	 * @param ch       Character
	 * @return Text without characters at end
	 */
	@Nullable
	public static String rtrim(@Nullable final String text, final char ch) {
		String value = text;
		while (value != null && !value.isEmpty() && value.charAt(value.length() - 1) == ch) {
			// Letztes Zeichen entfernen
			value = value.substring(0, value.length() - 1);
		}
		if (value == null || value.isEmpty()) {
			return null;
		}
		return value;
	}

	/**
	 *
	 * Return first x characters of the word
	 *
	 * @param text      Text without white spaces
	 * @param length    Number of characters
	 * @return x first characters of the word
	 */
	@Nullable
	public static String first(@Nullable final String text, final int length) {
		// Takes one character more than length so that a space directly after the limit keeps the
		// last full word, then cuts back to the last space. Example: "Hans Muster" with 6 gives
		// "Hans Mu", then "Hans ", then "Hans". If no space occurs, for example "Musterstrasse"
		// with 5, the result is null.
		String value = text;
		if (value != null && value.length() > length) {
			// Kann mit einem Leerzeichen abgeschnitten werden
			value = value.substring(0, length + 1);
			// Solange reduzieren, bis das letzte Zeichen ein Leerzeichen ist
			while (!value.isEmpty() && !(value.charAt(value.length() - 1) == ' ')) {
				value = value.substring(0, value.length() - 1);
			}
		}
		return rtrim(value);
	}

	/**
	 *
	 * Return first x characters of the part (words separated by space)
	 *
	 * @param text      Text without white spaces
	 * @param length    Number of characters
	 * @param part      Word part (begins with 1)
	 * @return x first characters of the word
	 */
	@Nullable
	public static String first(@Nullable final String text, final int length, final int part) {
		String value = text;
		// Skips part - 1 chunks of at most length characters. Example: "Anna Maria Muster" with 10
		// and part 2 skips "Anna Maria" and returns "Muster". A part of 1 or less is the same as
		// first(text, length).
		for (int i = 1; i < part; i++) {
			value = last(value, length);
		}
		return first(value, length);
	}

	/**
	 *
	 * Return last x characters of the word
	 *
	 * @param text      Text without white spaces
	 * @param length    Number of characters
	 * @return x last characters of the word
	 */
	@Nullable
	public static String last(@Nullable final String text, final int length) {
		String value = text;

		// If the first word is longer than length, first is null and the whole text is returned.
		// If the text fits completely, the rest is empty and null is returned. Example: "Hans
		// Muster" with 6 gives "Muster".
		String first = first(text, length);
		if (value != null && !value.isEmpty() && first != null && !first.isEmpty()) {
			value = ltrim(value.substring(first.length()));
		}
		if (value == null || value.isEmpty()) {
			return null;
		}
		return value;
	}

	/**
	 *
	 * Return last x characters of the part (words separated by space)
	 *
	 * @param text      Text without white spaces
	 * @param length    Number of characters
	 * @param part      Word part (begins with 1)
	 * @return x last characters of the part
	 */
	@Nullable
	public static String last(@Nullable final String text, final int length, final int part) {
		String value = text;
		// Runs part - 1 times and then once more, so it returns the rest after part chunks.
		for (int i = 1; i < part; i++) {
			value = last(value, length);
		}
		return last(value, length);
	}

	/**
	 *
	 * Gibt zwei Texte mit einem Trenner zurueck
	 *
	 * @param text1        Text
	 * @param text2        Text
	 * @return Die Texte mit einem Leerzeichen als Trennzeichen
	 */
	@Nullable
	public static String join(@Nullable final String text1, @Nullable final String text2) {
		return join(text1, text2, " ");
	}

	/**
	 *
	 * Gibt zwei Texte mit einem Trenner zurueck
	 *
	 * @param text1        Text 1
	 * @param text2        Text 2
	 * @param sep          Trennzeichen
	 * @return Die Texte mit dem Trennzeichen separiert
	 */
	@Nullable
	public static String join(@Nullable final String text1, @Nullable final String text2, @Nonnull final String sep) {
		Objects.requireNonNull(sep);

		// Only null counts as missing here, so join("", "x") gives " x".
		if (text1 != null && text2 != null) {
			return text1 + sep + text2;
		}
		if (text1 != null) {
			return text1;
		}
		return text2;
	}

	/**
	 * Ersetzt in text alle Stellen target mit replacement
	 *
	 * @param text Text
	 * @param target Stelle, welche durch replacement ersetzt wird (gesucht wird target nicht als regex ausdruck)
	 * @param replacement Textstelle, mit denen die Stelle target ersetzt wird
	 * @return text mit Ersetzung oder der leere String, falls text null oder leer ist
	 */
	@Nonnull
	public static String replace(@Nullable final String text, @Nonnull final String target, @Nonnull final String replacement) {
		Objects.requireNonNull(target);
		Objects.requireNonNull(replacement);

		String textReplaced = "";
		if (text != null && !text.isEmpty()) {
			// target is matched literally, not as a regular expression.
			textReplaced = text.replace(target, replacement);
		}
		return textReplaced;
	}
}

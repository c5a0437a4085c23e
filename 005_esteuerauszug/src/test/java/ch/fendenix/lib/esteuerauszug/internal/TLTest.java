/*
 * Checks that TL constants give their text in the requested locale with the arguments filled in,
 * and give null when any argument is null.
 */
package ch.fendenix.lib.esteuerauszug.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class TLTest {

	@Test
	void givesTheTextOfTheLocaleWithTheArgumentsFilledIn() {
		assertEquals("Vermögensverzeichnis vom 01.01.2016 bis 31.12.2016", TL.Vermoegensverzeichnis.get(Locale.GERMAN, "01.01.2016", "31.12.2016"));
		assertEquals("Relevé fiscal du 01.01.2016 au 31.12.2016", TL.Vermoegensverzeichnis.get(Locale.FRENCH, "01.01.2016", "31.12.2016"));
		assertEquals("Pagina 3", TL.Seite.get(Locale.ITALIAN, 3));
		assertEquals("Steuerwert", TL.Steuerwert.get(Locale.ENGLISH));
		// Canada French yields the French text, so a regional locale falls back to its language.
		assertEquals("Dépôt", TL.Depot.get(Locale.CANADA_FRENCH));
	}

	@Test
	void givesNullForANullArgument() {
		assertNull(TL.Emission.get(Locale.GERMAN, (Object) null));
		assertNull(TL.Vermoegensverzeichnis.get(Locale.GERMAN, "01.01.2016", null));
	}
}

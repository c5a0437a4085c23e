package ch.fendenix.lib.esteuerauszug.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class TextUtilTest {

	@Test
	void firstKeepsEveryWordThatFitsAndLastGivesTheRest() {
		String name = "Roche Holding AG, Basel, CH";
		// Adding " AG," would make 17 characters, more than 15, so the cut comes before it and no
		// word is split.
		assertEquals("Roche Holding", TextUtil.first(name, 15));
		// the cut falls on the space after "AG,"
		assertEquals("Roche Holding AG,", TextUtil.first(name, 17));
		assertEquals("Basel, CH", TextUtil.last(name, 17));
		// the text is exactly as long as the limit
		assertEquals("Roche Holding AG", TextUtil.first("Roche Holding AG", 16));
		// Nothing is left beyond the limit, so last gives null, not an empty string.
		assertNull(TextUtil.last("Roche Holding AG", 16));
	}
}

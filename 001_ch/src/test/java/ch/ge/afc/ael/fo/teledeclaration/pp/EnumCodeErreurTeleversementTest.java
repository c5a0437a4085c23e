/*
 * Checks that the upload error code enum has twelve constants. It checks that value and fromValue
 * invert each other for every constant, and that fromValue rejects a string that no constant
 * carries.
 */
package ch.ge.afc.ael.fo.teledeclaration.pp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class EnumCodeErreurTeleversementTest {

	@Test
	void mapsEachCodeToItsXmlValueAndBack() {
		// The count pins the set of codes, so adding or removing a constant means changing this
		// number.
		assertEquals(12, EnumCodeErreurTeleversement.values().length);
		for (EnumCodeErreurTeleversement code : EnumCodeErreurTeleversement.values()) {
			assertEquals(code, EnumCodeErreurTeleversement.fromValue(code.value()));
		}
		assertEquals("ERR_MANDAT_EN_LIGNE", EnumCodeErreurTeleversement.ERR_MANDAT_EN_LIGNE.value());
		assertEquals(EnumCodeErreurTeleversement.OK, EnumCodeErreurTeleversement.fromValue("OK"));
	}

	@Test
	void refusesAnUnknownCode() {
		assertThrows(IllegalArgumentException.class, () -> EnumCodeErreurTeleversement.fromValue("ERR_INCONNU"));
	}
}

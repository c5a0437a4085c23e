/*
 * Holidays a FeiertagCH can be tagged with; declaration order fixes each constant's ordinal.
 */
package ch.fendenix.lib.date.feiertage;

/**
 * Feiertage der Schweiz.
 */
public enum FeiertagSchweiz {
	NEUJAHRSTAG,
	BECHTOLDSTAG,
	KARFREITAG,
	OSTERN,
	OSTERMONTAG,
	AUFFAHRT,
	PFINGSTEN,
	PFINGSTMONTAG,
	NATIONALFEIERTAG,
	WEIHNACHTEN,
	STEPHANSTAG
}

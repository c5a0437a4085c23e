/*
 * A java.util.Date that also records which Swiss holiday it stands for; its package-private
 * constructor means only this package creates instances.
 */
package ch.fendenix.lib.date.feiertage;

import java.util.Date;

public class FeiertagCH extends Date {

	private static final long serialVersionUID = -4802375675317099968L;

	private final FeiertagSchweiz feiertag;

	FeiertagCH(FeiertagSchweiz feiertagSchweiz, long timeInMillis) {
		super(timeInMillis);

		this.feiertag = feiertagSchweiz;
	}

	public FeiertagSchweiz getFeiertag() {
		return feiertag;
	}
}

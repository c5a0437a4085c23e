/*
 * JAXB adapter between LocalDate and ISO yyyy-MM-dd text; null or empty text and a null date both
 * map to null, so absent values round-trip.
 */
package ch.fendenix.lib.date.converters;

import java.time.LocalDate;

import javax.annotation.Nullable;
import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@SuppressWarnings("WeakerAccess")
@XmlJavaTypeAdapter(value = LocalDateXMLConverter.class, type = LocalDate.class)
public class LocalDateXMLConverter extends XmlAdapter<String, LocalDate> {

	@Override
	@Nullable
	public LocalDate unmarshal(String v) {
		// Text that is not a valid ISO local date, whitespace included, makes LocalDate.parse
		// throw DateTimeParseException.
		return isEmpty(v) ? null : LocalDate.parse(v);
	}

	private boolean isEmpty(String v) {
		return v == null || v.isEmpty();
	}

	@Override
	@Nullable
	public String marshal(LocalDate v) {
		return v == null ? null : v.toString();
	}
}

/*
 * JAXB adapter between LocalTime and ISO text such as HH:mm:ss; null or empty text and a null time
 * both map to null.
 */
package ch.fendenix.lib.date.converters;

import java.time.LocalTime;

import javax.annotation.Nullable;
import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlJavaTypeAdapter(value = LocalTimeXMLConverter.class, type = LocalTime.class)
public class LocalTimeXMLConverter extends XmlAdapter<String, LocalTime> {
	@Override
	@Nullable
	public LocalTime unmarshal(String v) {
		return isEmpty(v) ? null : LocalTime.parse(v);
	}

	@Override
	@Nullable
	public String marshal(LocalTime v) {
		// toString omits zero seconds and nanos, so output may read HH:mm, which parse accepts
		// back.
		return v == null ? null : v.toString();
	}

	private boolean isEmpty(String v) {
		return v == null || v.isEmpty();
	}
}

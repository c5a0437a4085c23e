/*
 * Round-trips a JAXB-bound class whose LocalDate and LocalTime fields go through
 * LocalDateXMLConverter and LocalTimeXMLConverter. It checks the ISO text written into the XML and
 * that empty elements read back as null. One JAXBContext, built when the test instance is made,
 * serves both marshalling and unmarshalling.
 */
package ch.fendenix.lib.date.converters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.time.LocalDate;
import java.time.LocalTime;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.junit.jupiter.api.Test;

class XMLConverterTest {

	/**
	 * Field access binds day and time directly, so the adapters work on the raw fields without
	 * getters.
	 */
	@XmlRootElement
	@XmlAccessorType(XmlAccessType.FIELD)
	static class Appointment {
		@XmlElement
		@XmlJavaTypeAdapter(LocalDateXMLConverter.class)
		LocalDate day;

		@XmlElement
		@XmlJavaTypeAdapter(LocalTimeXMLConverter.class)
		LocalTime time;
	}

	/**
	 * Created in a field initializer, so the checked exception newInstance can throw has to be
	 * declared on the constructor below.
	 */
	private final JAXBContext context = JAXBContext.newInstance(Appointment.class);

	XMLConverterTest() throws Exception {
	}

	private Appointment unmarshal(String xml) throws Exception {
		return (Appointment) context.createUnmarshaller().unmarshal(new StringReader(xml));
	}

	@Test
	void marshalsToIsoTextAndBack() throws Exception {
		Appointment appointment = new Appointment();
		appointment.day = LocalDate.of(2016, 8, 1);
		appointment.time = LocalTime.of(9, 45, 30);
		StringWriter xml = new StringWriter();
		context.createMarshaller().marshal(appointment, xml);

		assertTrue(xml.toString().contains("<day>2016-08-01</day>"), xml.toString());
		assertTrue(xml.toString().contains("<time>09:45:30</time>"), xml.toString());
		Appointment read = unmarshal(xml.toString());
		assertEquals(appointment.day, read.day);
		assertEquals(appointment.time, read.time);
	}

	@Test
	void readsAnEmptyValueAsNull() throws Exception {
		// Both an element with open and close tags and a self-closing element must unmarshal to
		// null.
		Appointment read = unmarshal("<appointment><day></day><time/></appointment>");
		assertNull(read.day);
		assertNull(read.time);
	}
}

package ch.fendenix.lib.esteuerauszug.internal;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Utility class for simplifying xpaths preventing commonly used code
 *
 * <p/>
 * Nicht zur Wiederverwendung gedacht
 *
 */
public final class DOMUtil {

	/**
	 * Hide implicit constructor
	 */
	private DOMUtil() {}

	/**
	 * XPath factory, one per thread
	 */
	private static final ThreadLocal<XPathFactory> XPATH_FACTORY = new ThreadLocal<XPathFactory>() {
		// XPathFactory is not thread-safe, so each thread gets its own instance.
		@Override
		protected javax.xml.xpath.XPathFactory initialValue() {
			return XPathFactory.newInstance();
		};
	};

	/**
	 *
	 * Liest eine Attributsboolean als {@link Boolean}
	 *
	 * @param doc          Dokument
	 * @param expression   Expression
	 * @return Gibt Boolean als {@link Boolean} zurück (true, 1, false, 0). null wenn nicht vorhanden
	 * @throws ParseException
	 * @throws XPathExpressionException
	 */
	@Nullable
	public static Boolean getAttributeBoolean(@Nonnull final Document doc, final String expression) throws ParseException, XPathExpressionException {
		Boolean b = null;
		String value = getAttributeValue(doc, expression);
		if (value != null) {
			// "true" and "false" are accepted in any case, "1" and "0" only exactly. Any other
			// value yields null, just like a missing attribute.
			if (value.toLowerCase().equals("true") || value.equals("1")) {
				b = true;
			} else if (value.toLowerCase().equals("false") || value.equals("0")) {
				b = false;
			}
		}
		return b;
	}

	/**
	 *
	 * Liest eine Attributsboolean als primitive {@link Boolean}
	 *
	 * @param doc          Dokument
	 * @param expression   Expression
	 * @param defaultVal   Default Value
	 * @return Gibt Boolean als primitive {@link Boolean} zurück. defaultValue wenn nicht vorhanden
	 * @throws ParseException
	 * @throws XPathExpressionException
	 */
	public static boolean getAttributeBoolean(final Document doc, final String expression, final boolean defaultVal) throws ParseException, XPathExpressionException {
		Boolean value = getAttributeBoolean(doc, expression);
		return (value == null) ? defaultVal : value.booleanValue();
	}

	/**
	 *
	 * Liest ein Attributsdatum mit dem Format "yyyy-MM-dd"
	 *
	 * @param doc          Dokument
	 * @param expression   Expression
	 * @return Gibt Attribut als {@link Date} zurück; null wenn nicht vorhanden
	 * @throws ParseException
	 * @throws XPathExpressionException
	 */
	@Nullable
	public static Date getAttributeDate(@Nonnull final Document doc, @Nonnull final String expression) throws ParseException, XPathExpressionException {
		// These checks run only when assertions are enabled.
		assert doc != null;
		assert expression != null;

		// SimpleDateFormat is lenient by default, so an out-of-range value such as month 13 rolls
		// over into the next year instead of failing. A new instance per call avoids sharing this
		// non-thread-safe class.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		String value = DOMUtil.getAttributeValue(doc, expression);
		if (value == null || value.isEmpty()) {
			return null;
		}
		return sdf.parse(value);
	}

	/**
	 *
	 * Liest ein Attributsdatum mit dem Format "yyyy-MM-dd" und gibt es im angegebenen Format zurück
	 *
	 * @param doc          Dokument
	 * @param expression   Expression
	 * @param format       Ausgabeformat
	 * @return Gibt Attribut als String zurück; null wenn nicht vorhanden
	 * @throws ParseException
	 * @throws XPathExpressionException
	 */
	@Nullable
	public static String getAttributeDateText(@Nonnull final Document doc, @Nonnull final String expression, @Nonnull final String format)
		throws ParseException, XPathExpressionException {
		assert doc != null;
		assert expression != null;
		assert format != null;

		Date attributeDate = DOMUtil.getAttributeDate(doc, expression);
		if (attributeDate == null) {
			return null;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
		return sdf.format(attributeDate);
	}

	/**
	 *
	 * Liest ein Attributsdatum mit dem Format "yyyy-MM-dd'T'HH:mm:ss"
	 *
	 * @param doc          Dokument
	 * @param expression   Expression
	 * @return Gibt Attribut als {@link Date} zurück
	 * @throws ParseException
	 * @throws XPathExpressionException
	 */
	@Nullable
	private static Date getAttributeDateTime(@Nonnull final Document doc, @Nonnull final String expression) throws ParseException, XPathExpressionException {
		assert doc != null;
		assert expression != null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
		// An absent attribute evaluates to an empty string here, which makes parse throw
		// ParseException instead of returning null.
		return sdf.parse(DOMUtil.getAttributeValue(doc, expression));
	}

	/**
	 *
	 * Liest ein Attributsdatum mit dem Format "yyyy-MM-dd'T'HH:mm:ss" und gibt es im angegebenen Format zurück
	 *
	 * @param doc          Dokument
	 * @param expression   Expression
	 * @param format       Ausgabeformat
	 * @return Gibt Attribut als String zurück
	 * @throws ParseException
	 * @throws XPathExpressionException
	 */
	@Nullable
	public static String getAttributeDateTimeText(@Nonnull final Document doc, @Nonnull final String expression, @Nonnull final String format)
		throws ParseException, XPathExpressionException {
		assert doc != null;
		assert expression != null;
		assert format != null;
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
		return sdf.format(DOMUtil.getAttributeDateTime(doc, expression));
	}

	/**
	 *
	 * Liest eine Attributsnummer als {@link Double}
	 *
	 * @param doc          Dokument
	 * @param expression   Expression
	 * @return Gibt Attribute as {@link Double} zurück; null wenn nicht vorhanden
	 * @throws XPathExpressionException
	 */
	@Nullable
	public static Double getAttributeNumber(@Nonnull final Document doc, @Nonnull final String expression) throws XPathExpressionException {
		assert doc != null;
		assert expression != null;
		String value = getAttributeValue(doc, expression);
		if (value == null || value.isEmpty()) {
			return null;
		}
		// Parses with Java double syntax and a decimal point, independent of locale: "1234.50"
		// gives 1234.5, while "1'234.50" throws NumberFormatException.
		return new Double(value);
	}

	/**
	 *
	 * Liest eine Attributsnummer als Text
	 *
	 * @param doc          Dokument
	 * @param expression   Expression
	 * @param format       Format
	 * @return Gibt Attribut als String zurück; null wenn nicht vorhanden
	 * @throws NumberFormatException
	 * @throws XPathExpressionException
	 */
	@Nullable
	public static String getAttributeNumberText(@Nonnull final Document doc, @Nonnull final String expression, @Nonnull final String format)
		throws NumberFormatException, XPathExpressionException {
		assert doc != null;
		assert expression != null;
		assert format != null;
		// DecimalFormat uses the symbols of the default locale; with a US locale, the pattern
		// "#,##0.00" turns 1234.5 into "1,234.50".
		DecimalFormat df = new DecimalFormat(format);
		Double value = getAttributeNumber(doc, expression);
		if (value == null) {
			return null;
		}
		return df.format(value);
	}

	/**
	 *
	 * Liest eine Attributsnummer als Text
	 *
	 * @param doc          Dokument
	 * @param expression   Expression
	 * @param format       Format
	 * @return Gibt Text als String zurück; defaultWert wenn nicht vorhanden
	 * @throws NumberFormatException
	 * @throws XPathExpressionException
	 */
	@Nonnull
	public static String getAttributeNumberText(@Nonnull final Document doc, @Nonnull final String expression, @Nonnull final String format, @Nonnull final Double defaultValue)
		throws NumberFormatException, XPathExpressionException {
		assert doc != null;
		assert expression != null;
		assert format != null;
		assert defaultValue != null;
		DecimalFormat df = new DecimalFormat(format);
		Double value = getAttributeNumber(doc, expression);
		if (value == null) {
			// The default is formatted with the same pattern as a present value.
			return df.format(defaultValue);
		}
		return df.format(value);
	}

	/**
	 *
	 * Liest eine Attributswert
	 *
	 * @param doc          Dokument
	 * @param expression   Expression
	 * @return Gibt Wert zurück; Leerstring ("") wenn nicht vorhanden oder ohne Inhalt
	 * @throws XPathExpressionException
	 */
	@Nullable
	public static String getAttributeValue(@Nonnull final Document doc, @Nonnull final String expression) throws XPathExpressionException {
		assert doc != null;
		assert expression != null;
		XPath xpath = XPATH_FACTORY.get().newXPath();
		// A STRING evaluation yields the string value of the first matching node, or an empty
		// string when nothing matches; callers test for the empty string to detect absence.
		return (String) xpath.compile(expression).evaluate(doc, XPathConstants.STRING);
	}

	/**
	 *
	 * Liest die Anzahl der Elemente
	 *
	 * @param doc          Dokument
	 * @param expression   Expression
	 * @return Gibt Anzahl als int zurück
	 * @throws XPathExpressionException
	 */
	public static int getElementCount(@Nonnull final Document doc, @Nonnull final String expression) throws XPathExpressionException {
		assert doc != null;
		assert expression != null;
		XPath xpath = XPathFactory.newInstance().newXPath();
		// A NUMBER result that is not a number (NaN) becomes 0 through intValue, and fractions are
		// truncated, so 2.9 gives 2.
		Double count = (Double) xpath.compile(expression).evaluate(doc, XPathConstants.NUMBER);
		return count.intValue();
	}

	/**
	 *
	 * Liest eine Nummer als {@link Double}
	 *
	 * @param doc          Dokument
	 * @param expression   Expression
	 * @return Gibt Nummer als {@link Double} zurück; null wenn nicht vorhanden
	 * @throws NumberFormatException
	 * @throws XPathExpressionException
	 */
	@Nullable
	private static Double getElementNumber(@Nonnull final Document doc, @Nonnull final String expression) throws NumberFormatException, XPathExpressionException {
		assert doc != null;
		assert expression != null;
		String value = getElementValue(doc, expression);
		if (value == null || value.isEmpty()) {
			return null;
		}
		return new Double(value);
	}

	/**
	 *
	 * Liest eine Nummer als Text
	 *
	 * @param doc          Dokument
	 * @param expression   Expression
	 * @param format       Format
	 * @return Gibt Nummer als String zurück; null wenn nicht vorhanden
	 * @throws NumberFormatException
	 * @throws XPathExpressionException
	 */
	@Nullable
	public static String getElementNumber(@Nonnull final Document doc, @Nonnull final String expression, @Nonnull final String format)
		throws NumberFormatException, XPathExpressionException {
		assert doc != null;
		assert expression != null;
		assert format != null;
		DecimalFormat df = new DecimalFormat(format);
		Double value = getElementNumber(doc, expression);
		if (value == null) {
			return null;
		}
		return df.format(value);
	}

	/**
	 *
	 * Liest einen Elementwert
	 *
	 * @param doc          Dokument
	 * @param expression   Expression
	 * @return Gibt Wert zurück; Leerstring ("") wenn nicht vorhanden oder ohne Inhalt
	 * @throws XPathExpressionException
	 */
	@Nullable
	public static String getElementValue(@Nonnull final Document doc, @Nonnull final String expression) throws XPathExpressionException {
		assert doc != null;
		assert expression != null;
		XPath xpath = XPathFactory.newInstance().newXPath();
		// Only the first matching node is used; getTextContent concatenates the text of all its
		// descendants.
		Node node = (Node) xpath.compile(expression).evaluate(doc, XPathConstants.NODE);
		// Absent nodes give an empty string, not null.
		String value = "";
		if (node != null && node.getTextContent() != null) {
			value = node.getTextContent();
		}
		return value;
	}
}

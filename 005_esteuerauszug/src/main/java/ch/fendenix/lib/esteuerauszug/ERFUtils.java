/*
 * Static helpers that read the XML embedded in a tax-statement PDF and check such XML, delegating
 * each task to TaxStatement. Both extractEmbeddedXml overloads load the PDF with PDFBox, share
 * getXml for the extraction, and close the document through try-with-resources. The checked
 * exceptions declared by the library calls are rewrapped as ERFException, so callers catch one
 * type.
 */
package ch.fendenix.lib.esteuerauszug;

import ch.ewv.taxstatement.TaxStatement;

import com.java4less.vision.VisionException;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.file.Path;
import java.text.ParseException;

import javax.xml.crypto.MarshalException;
import javax.xml.crypto.dsig.XMLSignatureException;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public final class ERFUtils {

	/**
	 * Private constructor so the class cannot be instantiated.
	 */
	private ERFUtils() {

	}

	public static byte[] extractEmbeddedXml(final Path pdfPath) throws ERFException {
		// The document is closed when the try block exits, after getXml has already returned the
		// byte array.
		try (PDDocument pdfDoc = PDDocument.load(pdfPath.toFile())) {
			return getXml(pdfDoc);
		} catch (final IOException e) {
			throw new ERFException("Could not parse Xml from file: " + pdfPath, e);
		}
	}

	public static byte[] extractEmbeddedXml(final InputStream pdfStream) throws ERFException {
		try (PDDocument pdfDoc = PDDocument.load(pdfStream)) {
			return getXml(pdfDoc);
		} catch (final IOException e) {
			throw new ERFException("Could not parse Xml from pdf stream", e);
		}
	}

    private static byte[] getXml(PDDocument pdfDoc) throws ERFException {
        // A null document fails with an unchecked IllegalArgumentException, which is not wrapped
        // as ERFException.
        if (pdfDoc == null) {
            throw new IllegalArgumentException();
        }
        try {
            return TaxStatement.extractXML(pdfDoc);
        } catch (InterruptedException | IOException | VisionException e) {
            throw new ERFException(e);
        }
    }

	/**
	 * Returns the library's message string for an already parsed DOM document.
	 */
	public static String validateXMLMessage(Document document) throws ERFException {
		try {
			return TaxStatement.validateXMLMessage(document);
		} catch (UnsupportedEncodingException | XPathExpressionException e) {
			throw new ERFException(e);
		}
	}

	/**
	 * The listed parse and configuration exceptions propagate as ERFException instead of being
	 * turned into false.
	 */
	public static boolean validateXML(byte[] documentAsByte) throws ERFException {
		try {
			return TaxStatement.validateXML(documentAsByte);
		} catch (ParseException | ParserConfigurationException | IOException | XPathExpressionException | SAXException e) {
			throw new ERFException(e);
		}
	}

	public static boolean verifySignature(byte[] documentAsByte) throws ERFException {
		try {
			return TaxStatement.verifyXML(documentAsByte);
		} catch (MarshalException | ParserConfigurationException | SAXException | XMLSignatureException | IOException e) {
			throw new ERFException(e);
		}
	}
}

/*
 * Stand-in for TaxStatement of the EWV tax statement library (ch.ewv.taxstatement), which no registry serves.
 * It reads the statement's XML from the Macro PDF417 barcodes of a PDF, checks the statement's required
 * attributes and verifies its XML-DSig signature with the JDK.
 */
package ch.ewv.taxstatement;

import com.java4less.vision.RImage;
import com.java4less.vision.VisionException;
import com.java4less.vision.pdf417.PDF417Data;
import com.java4less.vision.pdf417.PDF417Reader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.KeyException;
import java.security.PublicKey;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import javax.xml.crypto.AlgorithmMethod;
import javax.xml.crypto.KeySelector;
import javax.xml.crypto.KeySelectorException;
import javax.xml.crypto.KeySelectorResult;
import javax.xml.crypto.MarshalException;
import javax.xml.crypto.XMLCryptoContext;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureException;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.KeyValue;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.graphics.PDXObject;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public final class TaxStatement {

	/** Attributes that every tax statement carries. */
	private static final String[] REQUIRED = {"id", "creationDate", "taxPeriod", "periodFrom", "periodTo", "canton"};

	private TaxStatement() {
	}

	/**
	 * Reads the Macro PDF417 segments from the images on the pages, joins them in segment order and inflates them.
	 *
	 * @return the statement's XML
	 */
	public static byte[] extractXML(PDDocument document) throws InterruptedException, IOException, VisionException {
		PDF417Reader reader = new PDF417Reader();
		Map<Integer, int[]> segments = new TreeMap<>();
		for (PDPage page : document.getPages()) {
			PDResources resources = page.getResources();
			for (COSName name : resources.getXObjectNames()) {
				PDXObject object = resources.getXObject(name);
				if (object instanceof PDImageXObject) {
					for (PDF417Data barcode : reader.read(new RImage(((PDImageXObject) object).getImage()))) {
						Object segment = barcode.getMacroPDFField(PDF417Data.MACROPDF_SEGMENT);
						if (segment != null) {
							segments.put((Integer) segment, barcode.getValue());
						}
					}
				}
			}
		}
		if (segments.isEmpty()) {
			throw new IOException("The document holds no tax statement barcode");
		}
		ByteArrayOutputStream compressed = new ByteArrayOutputStream();
		for (int[] value : segments.values()) {
			for (int b : value) {
				compressed.write(b);
			}
		}
		Inflater inflater = new Inflater();
		inflater.setInput(compressed.toByteArray());
		ByteArrayOutputStream xml = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		try {
			while (!inflater.finished()) {
				int length = inflater.inflate(buffer);
				if (length == 0 && inflater.needsInput()) {
					throw new IOException("Barcode segments are missing");
				}
				xml.write(buffer, 0, length);
			}
		} catch (DataFormatException e) {
			throw new IOException("Barcode data is no compressed tax statement", e);
		} finally {
			inflater.end();
		}
		return xml.toByteArray();
	}

	/**
	 * @return null when the document is a taxStatement with all required attributes, else what is missing
	 */
	public static String validateXMLMessage(Document document) throws UnsupportedEncodingException, XPathExpressionException {
		XPath xpath = XPathFactory.newInstance().newXPath();
		if (!(Boolean) xpath.evaluate("/*[local-name()='taxStatement']", document, XPathConstants.BOOLEAN)) {
			return "The document is no taxStatement";
		}
		List<String> missing = new ArrayList<>();
		for (String attribute : REQUIRED) {
			if (xpath.evaluate("/*/@" + attribute, document).isEmpty()) {
				missing.add(attribute);
			}
		}
		return missing.isEmpty() ? null : "taxStatement misses " + String.join(", ", missing);
	}

	/**
	 * @return true when the bytes are a tax statement that validateXMLMessage accepts
	 */
	public static boolean validateXML(byte[] xml)
			throws ParseException, ParserConfigurationException, IOException, XPathExpressionException, SAXException {
		return validateXMLMessage(parse(xml)) == null;
	}

	/**
	 * @return true when the document carries an enveloped XML signature that validates with the key in its KeyInfo
	 */
	public static boolean verifyXML(byte[] xml)
			throws MarshalException, ParserConfigurationException, SAXException, XMLSignatureException, IOException {
		NodeList signatures = parse(xml).getElementsByTagNameNS(XMLSignature.XMLNS, "Signature");
		if (signatures.getLength() == 0) {
			return false;
		}
		DOMValidateContext context = new DOMValidateContext(new KeyValueSelector(), signatures.item(0));
		XMLSignature signature = XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(context);
		return signature.validate(context);
	}

	private static Document parse(byte[] xml) throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
	}

	/**
	 * Selects the public key of the KeyValue in the signature's KeyInfo.
	 */
	private static final class KeyValueSelector extends KeySelector {
		@Override
		public KeySelectorResult select(KeyInfo keyInfo, Purpose purpose, AlgorithmMethod method, XMLCryptoContext context)
				throws KeySelectorException {
			if (keyInfo != null) {
				for (Object content : keyInfo.getContent()) {
					if (content instanceof KeyValue) {
						try {
							PublicKey key = ((KeyValue) content).getPublicKey();
							return () -> key;
						} catch (KeyException e) {
							throw new KeySelectorException(e);
						}
					}
				}
			}
			throw new KeySelectorException("The signature's KeyInfo holds no KeyValue");
		}
	}
}

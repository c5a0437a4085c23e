/*
 * Reads a tax statement that a PDF carries as PDF417 barcodes and turns it into XML and a summary
 * object. extractXmlFromPDFAttachment drives the main path: parseBarcodesFromPdf scans page images
 * from the last page backwards and stores Macro PDF417 segments by index. decompress then joins
 * the segments and inflates them as one zlib stream, and validateAgainstSchema checks the result
 * against the bundled eCH schemas. parseSimple reads summary attributes from those XML bytes by
 * XPath into an ESteuerauszug, and main connects the PDF-to-XML path to the command line. The
 * schema is built once when the class loads, and the XML and XPath factories are kept per thread.
 */
package ch.fendenix.lib.esteuerauszug;

import com.java4less.vision.RImage;
import com.java4less.vision.VisionException;
import com.java4less.vision.pdf417.PDF417Data;
import com.java4less.vision.pdf417.PDF417Reader;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageTree;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.graphics.PDXObject;
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class BarcodeParser {

	// LOGGER
	private static final Logger LOG = LoggerFactory.getLogger(BarcodeParser.class);

	/**
	 * Default bounds for the area test in parseBarcodesFromPdf, passed to isInArea in the order
	 * xa, ya, xb, yb; BarcodeArgs can override each one.
	 */
	private static final float BARCODE_AREA_XA = 0f;
	private static final float BARCODE_AREA_XB = 1000f;
	private static final float BARCODE_AREA_YA = 60f;
	private static final float BARCODE_AREA_YB = 740f;

	/**
	 * Defaults for the four DPI fields of BarcodeArgs; fromArgv takes their values from positions
	 * four to seven after its first index.
	 */
	private static final int BARCODE_ADPI_XA = 200;
	private static final int BARCODE_ADPI_XB = 3300;
	private static final int BARCODE_ADPI_YA = 500;
	private static final int BARCODE_ADPI_YB = 2250;

	private static final String XML_SCHEMA_NS = "http://www.w3.org/2001/XMLSchema";

	/**
	 * Compiled once at class load from five XSD resources resolved relative to this class's
	 * package; if compiling fails, createCombinedSchema throws IllegalStateException and the class
	 * cannot initialise.
	 */
	private static final Schema VALIDATION_SCHEMA = createCombinedSchema(
			"eCH-0007-6-0.xsd",
			"eCH-0008-3-0.xsd",
			"eCH-0010-6-0.xsd",
			"eCH-0097-2-0.xsd",
			"eCH-0196-1-0.xsd"
	);

	/**
	 * Immutable set of area bounds and DPI values for one extraction run; the no-argument
	 * constructor takes every default.
	 */
	public static class BarcodeArgs {
		public final float xa; public final float xb; public final float ya; public final float yb;
		public final int xaDPI; public final int xbDPI; public final int yaDPI; public final int ybDPI;
		public BarcodeArgs(float xa, float xb, float ya, float yb, int xaDPI, int xbDPI, int yaDPI, int ybDPI) {
			this.xa = xa;
			this.xb = xb;
			this.ya = ya;
			this.yb = yb;
			this.xaDPI = xaDPI;
			this.xbDPI = xbDPI;
			this.yaDPI = yaDPI;
			this.ybDPI = ybDPI;
		}

		public BarcodeArgs() {
			this(BARCODE_AREA_XA, BARCODE_AREA_XB, BARCODE_AREA_YA, BARCODE_AREA_YB, BARCODE_ADPI_XA, BARCODE_ADPI_XB, BARCODE_ADPI_YA, BARCODE_ADPI_YB);
		}

		/**
		 * Reads up to eight values starting at firstIdx, four floats then four ints, and keeps the
		 * default for each position past the end of args. Example: with firstIdx 2 and six
		 * arguments, xa to yb come from args[2] to args[5] and all four DPI values are defaults. A
		 * value that is present but not numeric throws NumberFormatException.
		 */
		public static BarcodeArgs fromArgv(@Nonnull String[] args, int firstIdx) {
			return new BarcodeArgs(
					parseFloat(args, 0 + firstIdx, BARCODE_AREA_XA),
					parseFloat(args, 1 + firstIdx, BARCODE_AREA_XB),
					parseFloat(args, 2 + firstIdx, BARCODE_AREA_YA),
					parseFloat(args, 3 + firstIdx, BARCODE_AREA_YB),
					parseInt(args, 4 + firstIdx, BARCODE_ADPI_XA),
					parseInt(args, 5 + firstIdx, BARCODE_ADPI_XB),
					parseInt(args, 6 + firstIdx, BARCODE_ADPI_YA),
					parseInt(args, 7 + firstIdx, BARCODE_ADPI_YB)
			);
		}

		private static float parseFloat(@Nonnull String[] args, int idx, float defaultValue) {
			if (args.length <= idx) {
				return defaultValue;
			}
			return Float.parseFloat(args[idx]);
		}

		private static int parseInt(@Nonnull String[] args, int idx, int defaultValue) {
			if (args.length <= idx) {
				return defaultValue;
			}
			return Integer.parseInt(args[idx]);
		}
	}

	/**
	 * One factory per thread, because JAXP factories are not thread-safe; each call still creates
	 * its own XPath or DocumentBuilder from that factory.
	 */
	private static final ThreadLocal<XPathFactory> XPATH_FACTORY = new ThreadLocal<XPathFactory>() {
			@Override
			protected XPathFactory initialValue() {
				return XPathFactory.newInstance();
			}
		};
	private static final ThreadLocal<DocumentBuilderFactory> DOCUMENT_BUILDER_FACTORY = new ThreadLocal<DocumentBuilderFactory>() {
			@Override
			protected DocumentBuilderFactory initialValue() {
				final DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				// With namespace-unaware parsing, element names are matched as they are written,
				// which is what the unprefixed XPath expressions in parseSimple rely on.
				dbf.setNamespaceAware(false);
				// do not resolve external entities of untrusted documents
				try {
					dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
					dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				} catch (final ParserConfigurationException e) {
					// If the parser does not support one of these features, only a warning is
					// logged, and the factory is still returned and used.
					LOG.warn("Could not disable external entities", e);
				}
				return dbf;
			}
		};

	private static final byte[] EMPTY_ARRAY = new byte[] { };

	/**
	 * args[0] is the PDF to read, args[1] the XML file to write, and args[2] onward the optional
	 * BarcodeArgs values; fewer than two arguments throws ArrayIndexOutOfBoundsException.
	 */
	public static void main(@Nonnull final String[] args) throws IOException, FileNotFoundException, ESteuerauszugException {
		final String pdfFilename = args[0];
		final String xmlFilename = args[1];
		final BarcodeArgs barcodeArgs = BarcodeArgs.fromArgv(args, 2);
		LOG.trace("[START] {} => {}", pdfFilename, xmlFilename);

		try (
			final PDDocument pdfDoc = loadPDF(pdfFilename)
		) {
			LOG.trace("[LOAD]");

			// The output file is opened before extraction starts, so it is created or truncated
			// even when no barcode is found and the exception below is thrown.
			final File xmlFile = new File(xmlFilename);
			try (
				final OutputStream xmlOut = new BufferedOutputStream(new FileOutputStream(xmlFile))
				) {
				final BarcodeParser parser = new BarcodeParser();
				final byte[] xmlBytes = parser.extractXmlFromPDFAttachment(pdfDoc, barcodeArgs);
				if (xmlBytes == null) {
					throw new IllegalArgumentException("Document contains no barcode attachment: " + pdfFilename);
				}
				xmlOut.write(xmlBytes);
			}
		}
	}

	/**
	 * The caller owns the returned document and must close it, as main does with
	 * try-with-resources.
	 */
	public static PDDocument loadPDF(@Nonnull final String pdfFilename) throws IOException, InvalidPasswordException {
		final File pdfFile = new File(pdfFilename);
		return PDDocument.load(pdfFile);
	}

	/**
	 * Returns null when no Macro PDF417 segment is found, and wraps reader failures in
	 * ESteuerauszugException. A schema violation in the inflated XML is only logged, and the bytes
	 * are returned either way.
	 */
	@Nullable
	public byte[] extractXmlFromPDFAttachment(@Nonnull final PDDocument pdf, @Nonnull final BarcodeArgs barcodeArgs) throws ESteuerauszugException {
		byte[][] barcodeBytes;
		try {
			barcodeBytes = parseBarcodesFromPdf(pdf, barcodeArgs);
			if (barcodeBytes == null || barcodeBytes.length == 0) {
				return null;
			}
		} catch (final IOException | VisionException e) {
			throw new ESteuerauszugException("parse error", e);
		}
		LOG.trace("[EXTRACT]");
		byte[] inflatedXml = decompress(barcodeBytes);
		validateAgainstSchema(inflatedXml);
		LOG.trace("[DECOMPRESS]");

		return inflatedXml;
	}

	/**
	 * Returns null for null input. IO errors from the in-memory stream become
	 * IllegalStateException, while malformed XML still surfaces as SAXException.
	 */
	@Nullable
	private Document parseXml(@Nullable final byte[] xmlBytes) throws SAXException {
		if (xmlBytes == null) {
			return null;
		}

		DocumentBuilderFactory dbf = DOCUMENT_BUILDER_FACTORY.get();
		ByteArrayInputStream bis = new ByteArrayInputStream(xmlBytes);
		DocumentBuilder documentBuilder = null;
		dbf.setNamespaceAware(false);

		try {
			documentBuilder = dbf.newDocumentBuilder();
		} catch (final ParserConfigurationException e) {
			throw new IllegalStateException("Could not instantiate DcumentBuilder", e);
		}
		try {
			return documentBuilder.parse(bis);
		} catch (final IOException e) {
			throw new IllegalStateException("Unexpected IO error", e);
		}
	}

	/**
	 * Each resource name becomes one source, and all the sources are compiled together into a
	 * single Schema that validates against every one of them.
	 */
	private static Schema createCombinedSchema(@Nonnull final String... resourceNames) {
		final StreamSource[] sources = new StreamSource[resourceNames.length];
		for (int i = 0; i < sources.length; i++) {
			sources[i] = new StreamSource(BarcodeParser.class.getResourceAsStream(resourceNames[i]));
		}

		final SchemaFactory schemaFactory = SchemaFactory.newInstance(XML_SCHEMA_NS);

		try {
			return schemaFactory.newSchema(sources);
		} catch (final SAXException e) {
			throw new IllegalStateException("Could not create schema", e);
		}
	}

	/**
	 * Returns true for null input or a valid document. After a schema violation it logs the
	 * position and the full XML and returns false; any other SAX or IO failure becomes
	 * IllegalStateException. A new Validator is created on each call because Validator instances
	 * are not thread-safe, while the shared Schema is.
	 */
	private boolean validateAgainstSchema(@Nullable final byte[] xmlBytes) {
		if (xmlBytes == null) {
			return true;
		}

		Validator validator = VALIDATION_SCHEMA.newValidator();
		// do not load external DTDs or entities of untrusted documents
		try {
			validator.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
		} catch (final SAXException e) {
			LOG.warn("Could not restrict external DTD access", e);
		}
		try {
			validator.validate(new StreamSource(new ByteArrayInputStream(xmlBytes)));
			return true;
		} catch (final SAXParseException e) {
			LOG.warn("Invalid Xml at line {}, column: {}, message: {}, xml:\n{}",
					e.getLineNumber(), e.getColumnNumber(), e.getMessage(), new String(xmlBytes, StandardCharsets.UTF_8), e);
			return false;
		} catch (final SAXException | IOException e) {
			LOG.error("Unexpected", e);
			throw new IllegalStateException("Could not validate schema", e);
		}
	}

	/**
	 * Joins the non-null segments in index order into one buffer and inflates it as a single zlib
	 * stream. Example: slots holding 3 bytes, null and 5 bytes give an 8-byte input with no gap
	 * where the null slot was. Returns null when every slot is null.
	 */
	@Nullable
	private byte[] decompress(@Nullable final byte[][] bytes) throws ESteuerauszugException {
		byte[] compressed = null;
		byte[] inflated = null;

		if (bytes != null) {
			for (int i = 0; i < bytes.length; i++) {
				if (bytes[i] != null) {
					if (compressed != null) {
						// For each further segment, a new buffer of the combined length is
						// allocated; array() returns it with the earlier bytes first.
						compressed = ByteBuffer.allocate(compressed.length + bytes[i].length)
							.put(compressed)
							.put(bytes[i])
							.array();
					} else {
						compressed = bytes[i];
					}
				}
			}
		}

		if (compressed != null && inflated == null) {
			final Inflater inflater = new Inflater();
			try {
				// The output buffer starts at the compressed size and grows as needed, and tmp
				// receives up to 4 KiB per inflate call.
				final ByteArrayOutputStream baos = new ByteArrayOutputStream(compressed.length);
				final byte[] tmp = new byte[4 * 1024];
				inflater.setInput(compressed);
				while (!inflater.finished()) {
					int len = inflater.inflate(tmp);
					// truncated input (e.g. a missing segment) would never finish
					if (len == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
						throw new DataFormatException("Incomplete compressed data");
					}
					baos.write(tmp, 0, len);
				}
				baos.close();
				inflated = baos.toByteArray();
			} catch (final Exception e) {
				LOG.error("Error decompressing", e);
				throw new ESteuerauszugException("decompress error", e);
			} finally {
				// end() releases the inflater's native memory whether or not inflating succeeded.
				inflater.end();
			}
		}

		return inflated;
	}

	/**
	 * Parses the XML with the per-thread factory and reads each value with its own XPath. A
	 * missing text attribute becomes an empty string and a missing amount becomes BigDecimal.ZERO,
	 * while a missing or malformed date or tax period throws. The arguments must follow the
	 * ESteuerauszug constructor order exactly, since many parameters share a type.
	 */
	@Nonnull
	public ESteuerauszug parseSimple(byte[] xml) throws SAXException, IOException, ParserConfigurationException, XPathExpressionException {
		ByteArrayInputStream bis = new ByteArrayInputStream(xml);
		final Document doc = DOCUMENT_BUILDER_FACTORY.get().newDocumentBuilder().parse(bis);

		return new ESteuerauszug(
				/* taxStatement->id */                      getAttributeValue(doc, "/taxStatement/@id"),
				/* tS->cD */                                getAttributeLDT(doc, "/taxStatement/@creationDate"),
				/* tS->tP */                                getAttributeYears(doc, "/taxStatement/@taxPeriod"),
				/* tS->pF */                                getAttributeLD(doc, "/taxStatement/@periodFrom"),
				/* tS->pT */                                getAttributeLD(doc, "/taxStatement/@periodTo"),
				/* tS->totalTaxValue */                     getAttributeBDZero(doc, "/taxStatement/@totalTaxValue"),
				/* tS->totalGrossRevenueA */                getAttributeBDZero(doc, "/taxStatement/@totalGrossRevenueA"),
				/* tS->totalGrossRevenueACanton */          getAttributeBDZero(doc, "/taxStatement/@totalGrossRevenueACanton"),
				/* tS->totalGrossRevenueB */                getAttributeBDZero(doc, "/taxStatement/@totalGrossRevenueB"),
				/* tS->totalGrossRevenueBCanton */          getAttributeBDZero(doc, "/taxStatement/@totalGrossRevenueBCanton"),
				/* tS->totalWithHoldingTaxClaim */          getAttributeBDZero(doc, "/taxStatement/@totalWithHoldingTaxClaim"),
				/* tS->i->n */                              getAttributeValue(doc, "/taxStatement/institution/@name"),
				/* tS->c->cN */                             getAttributeValue(doc, "/taxStatement/client/@clientNumber"),
				/* tS->c->fN */                             getAttributeValue(doc, "/taxStatement/client/@firstName"),
				/* tS->c->lN */                             getAttributeValue(doc, "/taxStatement/client/@lastName"),
				/* tS->lBA->tTV */                          getAttributeBDZero(doc, "/taxStatement/listOfBankAccounts/@totalTaxValue"),
				/* tS->lBA->tGRA */                         getAttributeBDZero(doc, "/taxStatement/listOfBankAccounts/@totalGrossRevenueA"),
				/* tS->lBA->tGRB */                         getAttributeBDZero(doc, "/taxStatement/listOfBankAccounts/@totalGrossRevenueB"),
				/* tS->lBA->tWHTC */                        getAttributeBDZero(doc, "/taxStatement/listOfBankAccounts/@totalWithHoldingTaxClaim"),
				/* tS->lOL->tTV */                          getAttributeBDZero(doc, "/taxStatement/listOfLiabilities/@totalTaxValue"),
				/* tS->lOL->tGRB */                         getAttributeBDZero(doc, "/taxStatement/listOfLiabilities/@totalGrossRevenueB"),
				/* tS->lOE->tE */                           getAttributeBDZero(doc, "/taxStatement/listOfExpenses/@totalExpenses"),
				/* tS->lOE->tED */                          getAttributeBDZero(doc, "/taxStatement/listOfExpenses/@totalExpensesDeductible"),
				/* tS->lOE->tEDCanton */                    getAttributeBDZero(doc, "/taxStatement/listOfExpenses/@totalExpensesDeductibleCanton"),
				/* tS->lOS->tTV */                          getAttributeBDZero(doc, "/taxStatement/listOfSecurities/@totalTaxValue"),
				/* tS->lOS->tGRA */                         getAttributeBDZero(doc, "/taxStatement/listOfSecurities/@totalGrossRevenueA"),
				/* tS->lOS->tGRACanton */                   getAttributeBDZero(doc, "/taxStatement/listOfSecurities/@totalGrossRevenueACanton"),
				/* tS->lOS->tGRB */                         getAttributeBDZero(doc, "/taxStatement/listOfSecurities/@totalGrossRevenueB"),
				/* tS->lOS->tGRBCanton */                   getAttributeBDZero(doc, "/taxStatement/listOfSecurities/@totalGrossRevenueBCanton"),
				/* tS->lOS->tWHTC */                        getAttributeBDZero(doc, "/taxStatement/listOfSecurities/@totalWithHoldingTaxClaim"),
				/* tS->lOS->tGRIUP */                       getAttributeBDZero(doc, "/taxStatement/listOfSecurities/@totalGrossRevenueIUP"),
				/* tS->lOS->tGRC */                         getAttributeBDZero(doc, "/taxStatement/listOfSecurities/@totalGrossRevenueConversion"),
				/* tS->lOLSTC->tTV */                       getAttributeBDZero(doc, "/taxStatement/listOfLumpSumTaxCredit/@totalTaxValue"),
				/* tS->lOLSTC->tGRB */                      getAttributeBDZero(doc, "/taxStatement/listOfLumpSumTaxCredit/@totalGrossRevenueB"),
				/* tS->lOLSTC->tGRBCanton */                getAttributeBDZero(doc, "/taxStatement/listOfLumpSumTaxCredit/@totalGrossRevenueBCanton"),
				/* tS->lOLSTC->tLSTC */                     getAttributeBDZero(doc, "/taxStatement/listOfLumpSumTaxCredit/@totalLumpSumTaxCredit"),
				/* tS->lOLSTC->tNRT */                      getAttributeBDZero(doc, "/taxStatement/listOfLumpSumTaxCredit/@totalNonRecoverableTax"),
				/* tS->lOLSTC->tAWHTUSA */                  getAttributeBDZero(doc, "/taxStatement/listOfLumpSumTaxCredit/@totalAdditionalWithHoldingTaxUSA")
			);
	}

	/**
	 * Extracts the PDF417 barcode segments from the images on the pages of the document
	 */
	@Nullable
	private byte[][] parseBarcodesFromPdf(@Nonnull final PDDocument pdf, @Nonnull BarcodeArgs barcodeArgs) throws IOException, VisionException {
		// increase size of scanning area
		System.setProperty("com.java4less.vision.maxarea", "90000");

		// Stays null until the first segment with both an index and a count arrives. The array is
		// then sized by that segment's count and filled slot by slot by segment index.
		byte[][]  bytes = null;
		final PDPageTree tree = pdf.getPages();
		int segments = 0;

		// iterate over the pages, starting with the last one, until all segments are found
		for (int pageIndex = tree.getCount() - 1; pageIndex >= 0; pageIndex--) {
			// Stops once the number of stored segments reaches the number of slots. Example: with
			// count 3, segments 0 and 2 on the last page and segment 1 on the page before give 3,
			// so no earlier page is scanned. A segment decoded twice overwrites its slot but still
			// raises the counter.
			if (bytes != null && bytes.length <= segments) {
				break;
			}

			final PDPage page = tree.get(pageIndex);
			final PDResources resources = page.getResources();

			// processPage fills il from this page before any isInArea call below.
			final ImageLocation il = new ImageLocation(1000);
			il.processPage(page);

			for (final COSName xObjectName : resources.getXObjectNames()) {
				final PDXObject xObject = resources.getXObject(xObjectName);
				BufferedImage image = null;

				// An image placed directly on the page must pass the area test with the configured
				// bounds. Images inside a form XObject are taken without that test, and when a
				// form holds several images only the last one is kept.
				if (xObject instanceof PDImageXObject && il.isInArea(xObject, barcodeArgs.xa, barcodeArgs.ya, barcodeArgs.xb, barcodeArgs.yb)) {
					image = ((PDImageXObject) xObject).getImage();
				} else if (xObject instanceof PDFormXObject) {
					final PDResources formResources = ((PDFormXObject) xObject).getResources();
					if (formResources != null) {
						for (COSName formXObjectName : formResources.getXObjectNames()) {
							PDXObject formXObject = formResources.getXObject(formXObjectName);
							// and extract the image
							if (formXObject instanceof PDImageXObject) {
								image = ((PDImageXObject) formXObject).getImage();
							}
						}
					}
				}

				// scale image by factor 2 if height too small
				if (image != null && image.getHeight() <= 35) {
					int scaledWidth = image.getWidth() * 2;
					int scaledHeight = image.getHeight() * 2;
					int type;
					// BufferedImage cannot be constructed with TYPE_CUSTOM, so such images are
					// redrawn into a one-bit black-and-white image instead.
					if (image.getType() != BufferedImage.TYPE_CUSTOM) {
						type = image.getType();
					} else {
						type = BufferedImage.TYPE_BYTE_BINARY;
					}


					final BufferedImage scaled = new BufferedImage(scaledWidth, scaledHeight, type);
					Graphics2D g2d = scaled.createGraphics();
					// The white fill gives transparent source pixels a white background once the
					// image is drawn over it.
					g2d.setColor(Color.WHITE);
					g2d.fillRect(0, 0, scaled.getWidth(), scaled.getHeight());
					g2d.drawImage(image, 0, 0, scaled.getWidth(), scaled.getHeight(), null);
					g2d.dispose();
					image = scaled;
				}

				if (image != null) {
					// A new reader is created for each image, and read returns every PDF417 symbol
					// it finds in that image.
					final PDF417Reader pdf417 = new PDF417Reader();

					final PDF417Data[] data = pdf417.read(new RImage(image));

					// merge segments
					for (final PDF417Data barcode : data) {
						// Barcodes that lack a Macro PDF417 segment index or count are ignored.
						if (barcode.getMacroPDFField(PDF417Data.MACROPDF_SEGMENT) != null && barcode.getMacroPDFField(PDF417Data.MACROPDF_SEGMENT_COUNT) != null) {
							final int[] value = barcode.getValue();
							final int index = Integer.parseInt(barcode.getMacroPDFField(PDF417Data.MACROPDF_SEGMENT).toString());
							final int count = Integer.parseInt(barcode.getMacroPDFField(PDF417Data.MACROPDF_SEGMENT_COUNT).toString());
							// A segment whose index is not below its own count is dropped.
							if (index < count) {
								if (bytes == null) {
									bytes = new byte[count][];
								}

								bytes[index] = new byte[value.length];
								for (int v = 0; v < value.length; v++) {
									// Each codeword value is cut to its low eight bits to form one
									// byte of the compressed stream.
									bytes[index][v] = (byte) (value[v] & 0xff);
								}
								segments++;
							}
						}
					}
				}
			}
		}

		return bytes;
	}

	/**
	 * A new XPath is created and the expression compiled on every call. A path that matches
	 * nothing yields an empty string under XPath string conversion.
	 */
	private String getAttributeValue(@Nonnull final Document xml, @Nonnull final String expression) throws XPathExpressionException {
		final XPath xpath = XPATH_FACTORY.get().newXPath();
		return (String) xpath.compile(expression).evaluate(xml, XPathConstants.STRING);
	}

	/**
	 * The attribute must hold an ISO date; an empty or missing attribute throws
	 * DateTimeParseException.
	 */
	@Nonnull
	private LocalDate getAttributeLD(@Nonnull final Document xml, @Nonnull final String expression) throws XPathExpressionException {
		return LocalDate.parse(getAttributeValue(xml, expression), DateTimeFormatter.ISO_DATE);
	}

	/**
	 * The attribute must hold an ISO date-time; an empty or missing attribute throws
	 * DateTimeParseException.
	 */
	@Nonnull
	private LocalDateTime getAttributeLDT(@Nonnull final Document xml, @Nonnull final String expression) throws XPathExpressionException {
		return LocalDateTime.parse(getAttributeValue(xml, expression), DateTimeFormatter.ISO_DATE_TIME);
	}

	/**
	 * Takes the first four characters as the year. A shorter value throws
	 * StringIndexOutOfBoundsException, and a prefix that is not all digits throws
	 * NumberFormatException.
	 */
	private int getAttributeYears(@Nonnull final Document xml, @Nonnull final String expression) throws XPathExpressionException {
		return Integer.parseInt(getAttributeValue(xml, expression).substring(0, 4));
	}

	/**
	 * Returns null for an empty or missing attribute. Text that is not a decimal number is
	 * rethrown as IllegalArgumentException naming both the value and the expression.
	 */
	@Nullable
	private BigDecimal getAttributeBD(@Nonnull final Document xml, @Nonnull final String expression) throws XPathExpressionException {
		final String stringValue = getAttributeValue(xml, expression);
		try {
			if (stringValue == null || stringValue.isEmpty()) {
				return null;
			}
			return new BigDecimal(stringValue);
		} catch (final RuntimeException e) {
			throw new IllegalArgumentException("Error while parsing " + stringValue + " at: " + expression, e);
		}
	}

	/**
	 * Replaces an absent amount with zero, so the amounts passed to ESteuerauszug are never null.
	 */
	@Nonnull
	private BigDecimal getAttributeBDZero(@Nonnull final Document xml, @Nonnull final String expression) throws XPathExpressionException {
		final BigDecimal value = getAttributeBD(xml, expression);
		if (value == null) {
			return BigDecimal.ZERO;
		}
		return value;
	}

	/**
	 * Logs each decoded barcode: its error-correction status, its Macro PDF417 fields when
	 * present, then a hex dump of its codewords with 16 values per line followed by their
	 * printable characters. A confidence of zero logs no status line, and an empty array logs
	 * nothing.
	 */
	public static void dumpBarcodeData(@Nonnull final PDF417Data[] data) {
		if (data.length > 0) {
			StringBuilder sb = new StringBuilder();
			for (final PDF417Data aData : data) {
				if(aData.getConfidence() < 0 ) LOG.info("Barcode found but It CONTAINS ERRORS which could not be corrected");
				else
					if(aData.getConfidence() > 0) LOG.info("Barcode found and errors corrected");

				if (aData.getMacroPDFField(PDF417Data.MACROPDF_SEGMENT) != null) {
					LOG.info("Segment index:   {}", aData.getMacroPDFField(PDF417Data.MACROPDF_SEGMENT));
					LOG.info("Segment file id: {}", aData.getMacroPDFField(PDF417Data.MACROPDF_FILEID));
					LOG.info("Segment count:   {}", aData.getMacroPDFField(PDF417Data.MACROPDF_SEGMENT_COUNT));
				}

				final int[] value = aData.getValue();
				StringBuilder line = new StringBuilder();
				for (int v = 0; v < value.length; v++) {
					if (v % 16 == 0) {
						// Each line starts with its offset as four zero-padded hex digits, so the
						// second line begins with 0010:.
						sb.append(String.format("%4s:", Integer.toHexString(v)).replace(' ', '0'));
					}
					// An extra space before every eighth value splits each line into two groups of
					// eight.
					if (v % 8 == 0) {
						sb.append(' ');
					}
					sb.append(' ').append(String.format("%2s", Integer.toHexString(value[v])).replace(' ', '0'));

					// Values from 32 to 125 are shown as their character; every other value shows
					// as a tilde.
					if (value[v] >= 32 && value[v] < 126) {
						line.append((char) (value[v]));
					} else {
						line.append('~');
					}

					if (v % 16 == 15) {
						sb.append("  ").append(line);
						LOG.info(sb.toString());
						sb = new StringBuilder();
						line = new StringBuilder();
					}
				}

				// Pads a final partial line so its character column lines up, adding three spaces
				// per missing value. Example: 20 values leave 4 on the last line, so 12 times
				// three spaces are added.
				if (value.length % 16 != 0) {
					for (int v = 0; v < (16 - (value.length % 16)); v++) {
						sb.append("   ");
						line.append(' ');
					}
				}

				// With fewer than eight values on the last line, this adds the group gap of the
				// absent second half. Example: the 4 remaining values above get one extra space.
				if ((value.length % 16) < 8) {
					sb.append(' ');
				}

				sb.append("  ").append(line);
				LOG.info(sb.toString());
				sb = new StringBuilder();
			}
		}
	}
}

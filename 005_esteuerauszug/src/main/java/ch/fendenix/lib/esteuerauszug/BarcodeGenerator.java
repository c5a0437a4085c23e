/*
 * Turns the bytes of a tax-statement XML document into a landscape A4 PDF. The parsed DOM is read
 * field by field with XPath expressions through DOMUtil, while the raw bytes are embedded as a
 * file attachment and also deflated into segmented 2D barcode images. attachToPDF runs a fixed
 * sequence on one PDDocument: the attachment, the overview page, the bank account, liability,
 * expense, security and lump-sum listings, and last the barcode pages. Each page gets, in this
 * order, a 1D page barcode built from the statement id and the current page count, a watermark,
 * the shared header and footer, and a section header band. Drawing happens through content streams
 * appended one after another to each page, so every method undoes its own rotation and
 * transparency before closing its stream. Listing methods place rows 10 points apart from a fixed
 * top line and open a new page with a fresh header when a row counter passes a threshold.
 */
package ch.fendenix.lib.esteuerauszug;

import ch.fendenix.lib.esteuerauszug.internal.DOMUtil;
import ch.fendenix.lib.esteuerauszug.internal.TL;
import ch.fendenix.lib.esteuerauszug.internal.TextUtil;

import com.java4less.rbarcode.BarCode;
import com.java4less.rbarcode.BarCode2D;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.zip.Deflater;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.pdmodel.PDEmbeddedFilesNameTreeNode;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;
import org.apache.pdfbox.util.Matrix;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Erzeugt aus dem Steuerauszug-XML ein PDF mit Übersicht, Auflistungen und Barcodes.
 */
@SuppressWarnings("PMD.AvoidFinalLocalVariable")
public class BarcodeGenerator {

    /**
     * Number of 2D barcode segments placed on one page. addBarCode(bi...) starts a new page
     * whenever the segment index modulo this value is zero, puts the first half of a page's slots
     * above the vertical centre and the rest below, and draws the layout after the last slot.
     */
    private static final int BARCODE_SEGMENTS = 6;

    /**
     * Centimetres per image pixel in the horizontal direction. addBarCode(bi...) multiplies an
     * image's pixel width by this and maps the result onto the 21.0 cm A4 width; the 2D barcode's
     * L setting in addBarCode(xml...) is given the same value.
     */
    private static final double BARCODE_WIDTH = 0.042;

    /**
     * Centimetres per image pixel in the vertical direction. addBarCode(bi...) uses it for both
     * the drawn height of a segment and the spacing between slots, mapped onto the 29.7 cm A4
     * height.
     */
    private static final double BARCODE_HEIGHT = 0.08;

    /**
     * One parser factory per thread, because a DocumentBuilderFactory instance is not guaranteed
     * to be usable from several threads at once. Each thread's factory is created lazily on its
     * first get() and then reused for every later attachToPDF call on that thread.
     */
    private static final ThreadLocal<DocumentBuilderFactory> DOCUMENT_BUILDER_FACTORY = new ThreadLocal<DocumentBuilderFactory>() {
        @Override
        protected DocumentBuilderFactory initialValue() {
            final DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Namespace awareness is off; the XPath paths used throughout this class name elements
            // such as taxStatement without any prefix.
            dbf.setNamespaceAware(false);
            // keine externen Entities oder DTDs laden
            try {
                dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            } catch (ParserConfigurationException e) {
                // A parser that does not recognise one of the feature URIs throws
                // ParserConfigurationException here. It is rethrown unchecked from initialValue,
                // so the first get() on that thread fails instead of returning a factory with
                // those features left on.
                throw new IllegalStateException(e);
            }
            // With XInclude processing off, include elements in the input are not expanded, so the
            // parsed tree is built only from the bytes handed to attachToPDF.
            dbf.setXIncludeAware(false);
            return dbf;
        }
    };

    /**
     * Command-line entry point: args[0] is the XML path and args[1] the PDF output path; with
     * fewer than two arguments the array access throws. The attachment takes the XML file's bare
     * name, labels use the German locale, and try-with-resources closes the document after saving.
     */
    public static void main(@Nonnull final String [] args) throws XPathExpressionException, ParserConfigurationException, SAXException, ParseException, FileNotFoundException, IOException {
        final String xmlFilename = args[0];
        final String pdfFilename = args[1];
        final File file = new File(xmlFilename);
        final BarcodeGenerator generator = new BarcodeGenerator();
        try (PDDocument pdd = generator.attachToPDF(BarcodeGenerator.readFully(file), file.getName(), java.util.Locale.GERMAN)) {
            pdd.save(pdfFilename);
        }
    }

    /**
     * Reads the whole file into an array sized from File.length() using one read call. If that
     * call returns fewer bytes than the length, an IllegalStateException naming the file is thrown
     * instead of returning a partly filled array. The length is cast to int, so the file size has
     * to fit in an int.
     */
    private static byte [] readFully(@Nonnull final File file) throws java.io.IOException, java.io.FileNotFoundException {
        try (final FileInputStream fis = new FileInputStream(file)) {
            final byte [] xml = new byte[(int)file.length()];
            final int read = fis.read(xml, 0, xml.length);
            if (read != file.length()) {
                throw new IllegalStateException("Could not read entire file: "+file.getAbsolutePath());
            }
            return xml;
        }
    }

    /**
     * Creates the PDF from the XML and attaches the source XML to it
     */
    @Nonnull
    public PDDocument attachToPDF(@Nonnull final byte [] xml, @Nonnull final String attachmentName, @Nonnull final Locale locale) throws java.io.IOException, javax.xml.parsers.ParserConfigurationException, java.text.ParseException, org.xml.sax.SAXException, javax.xml.xpath.XPathExpressionException {
        // All three arguments are required; a null fails here, before any PDF object exists.
        Objects.requireNonNull(xml);
        Objects.requireNonNull(attachmentName);
        Objects.requireNonNull(locale);

        // The document is created before parsing so the catch block below can close it on any
        // failure. On success the open document is handed to the caller, who owns it and has to
        // close it, as main does with try-with-resources.
        final PDDocument pdd = new PDDocument();
        try {
            final ByteArrayInputStream bis = new ByteArrayInputStream(xml);
            final DocumentBuilderFactory dbf = DOCUMENT_BUILDER_FACTORY.get();
            final DocumentBuilder db = dbf.newDocumentBuilder();
            // The DOM is parsed once and shared by every step below. The raw xml bytes are passed
            // separately to the attachment and to the 2D barcode, so both carry the exact input
            // bytes and not a re-serialised tree.
            final Document doc = db.parse(bis);

            // The order of these calls is the page order of the PDF. Page numbers come from
            // pdd.getNumberOfPages() when each page's barcode and footer are drawn, so the
            // overview is page 1, the sections follow in this sequence and the barcode pages come
            // last. Each listing method adds at least one page even when its list has no entries.
            addAttachment(pdd, xml, attachmentName);
            addOverview(pdd, doc, locale);
            addBankAccount(pdd, doc, locale);
            addLiabilityAccount(pdd, doc, locale);
            addExpense(pdd, doc, locale);
            addSecurity(pdd, doc, locale);
            addLumpSumTaxCredit(pdd, doc, locale);
            addBarCode(pdd, xml, doc, locale);
        } catch (final Exception e) {
            // Closing here releases the partly built document; the original exception is then
            // rethrown, and the precise rethrow keeps only the checked types declared by this
            // method.
            pdd.close();
            throw e;
        }
        return pdd;
    }

    /**
     * Bettet das XML als Datei in das PDF ein.
     */
    protected void addAttachment(@Nonnull final PDDocument pdd, @Nonnull final byte [] xml, @Nonnull final String name) {
        // The embedded bytes are the caller's array as given; a null in any argument fails before
        // anything is added to the document.
        Objects.requireNonNull(pdd);
        Objects.requireNonNull(xml);
        Objects.requireNonNull(name);

        try (
            final ByteArrayInputStream bis = new ByteArrayInputStream(xml);
        ) {
            // The embedded stream is stored with the Flate filter, marked text/plain, given the
            // uncompressed byte count as its size and the current time as its creation date.
            final PDEmbeddedFile ef = new PDEmbeddedFile(pdd, bis, org.apache.pdfbox.cos.COSName.FLATE_DECODE);
            ef.setSubtype("text/plain");
            ef.setSize(xml.length);
            ef.setCreationDate(new GregorianCalendar());
            final PDEmbeddedFilesNameTreeNode efTree = new PDEmbeddedFilesNameTreeNode();
            final PDComplexFileSpecification fs = new PDComplexFileSpecification();
            fs.setFile(name);
            fs.setEmbeddedFile(ef);
            // The name tree holds exactly one entry, under the fixed key "attachment"; the file
            // specification carries the caller's name, so that name, not the key, is the file name
            // recorded in the PDF.
            efTree.setNames(Collections.singletonMap("attachment", fs));

            // The names dictionary is built from the document catalog, its embedded-files tree is
            // set to the one-entry tree above, and the result is stored back as the catalog's
            // names.
            final PDDocumentNameDictionary dic = new PDDocumentNameDictionary(pdd.getDocumentCatalog());
            dic.setEmbeddedFiles(efTree);

            pdd.getDocumentCatalog().setNames(dic);
        } catch (java.io.IOException ioe) {
            // Any IOException while building the embedded stream is rethrown unchecked, so this
            // method declares no checked exception to its callers.
            throw new IllegalStateException("Could not copy xml fully", ioe);
        }
    }

    /**
     * Fügt die Übersicht (die erste Seite) des Steuerauszuges hinzu.
     */
    protected void addOverview(@Nonnull final PDDocument pdd, @Nonnull final Document doc, @Nonnull final Locale locale) throws java.io.IOException, java.text.ParseException, javax.xml.xpath.XPathExpressionException {
        Objects.requireNonNull(pdd);
        Objects.requireNonNull(doc);
        Objects.requireNonNull(locale);

        // Every page in this class has an A4 media box with rotation 90, so it is displayed in
        // landscape; the layout and table methods draw in a rotated coordinate system that matches
        // that view.
        final PDPage page = new PDPage();
        page.setMediaBox(PDRectangle.A4);
        page.setRotation(90);
        // The page has to be in the document before the page barcode is drawn, because
        // addPageBarCode derives its number from the current page count.
        pdd.addPage(page);

        // The order sets the stacking: page barcode first, then the translucent watermark, then
        // the shared layout and the overview figures, which paint over the watermark.
        addPageBarCode(pdd, page, doc, 197);
        addWatermark(pdd, page, locale, 136f);
        addLayout(pdd, page, doc, locale);
        addOverview(pdd, page, doc, locale);
    }

    /**
     * Draws a red cross through the page centre and both page diagonals in plain media-box
     * coordinates, that is without the rotation matrix the layout methods apply.
     */
    private void addRaster(@Nonnull final PDDocument pdd, @Nonnull final PDPage page) throws java.io.IOException {
        final PDPageContentStream cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
        drawLine(cs, Color.RED, page.getMediaBox().getWidth() / 2f, 0, page.getMediaBox().getWidth() / 2f, page.getMediaBox().getHeight());
        drawLine(cs, Color.RED, 0, page.getMediaBox().getHeight() / 2f, page.getMediaBox().getWidth(), page.getMediaBox().getHeight() / 2f);
        drawLine(cs, Color.RED, 0, 0, page.getMediaBox().getWidth(), page.getMediaBox().getHeight());
        drawLine(cs, Color.RED, 0, page.getMediaBox().getHeight(), page.getMediaBox().getWidth(), 0);
        cs.close();
    }

    /**
     * Fügt ein (möglichst diagonales) Wasserzeichen in der Mitte der Seite auf.
     */
    protected void addWatermark(@Nonnull final PDDocument pdd, @Nonnull final PDPage page, @Nonnull final String msg, final float size) throws java.io.IOException {
        Objects.requireNonNull(pdd);
        Objects.requireNonNull(page);
        Objects.requireNonNull(msg);

        // Content streams in this class are opened in APPEND mode with compression, so each call
        // adds a further stream after the page's existing ones. Graphics state set in one stream
        // carries into the streams appended after it unless it is undone before closing.
        final PDPageContentStream cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
        final PDFont font = org.apache.pdfbox.pdmodel.font.PDType1Font.HELVETICA;
        final org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState ext = new org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState();
        final org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState gs = new org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState();
        // Text is filled at 30 % opacity through an extended graphics state. The second state,
        // applied at the end, restores opacity 1.0 so that streams appended later to the same page
        // are not drawn translucent.
        ext.setNonStrokingAlphaConstant(0.3f);
        cs.setGraphicsStateParameters(ext);
        cs.setFont(font, size);
        cs.setNonStrokingColor(Color.LIGHT_GRAY);
        cs.beginText();
        // The text matrix rotates by a fixed angle, given in radians, about the centre of the
        // media box; the offset below is therefore measured from that centre along the rotated
        // baseline.
        cs.setTextMatrix(Matrix.getRotateInstance(2.0420352248333655, page.getMediaBox().getWidth() / 2f, page.getMediaBox().getHeight() / 2f));
        // Centres the text on the pivot. The string width in font units per 1000 of the font size,
        // times size, gives points; half of that moves the start left, and a quarter of size moves
        // the baseline down. Example: a width of 5000 units at size 136 is 680 points, so the text
        // starts 340 points left of and 34 points below the centre.
        cs.newLineAtOffset(-(font.getStringWidth(msg) * size / 1000 / 2f), (float) -(0.5 * size / 2.0));
        cs.showText(msg);
        cs.endText();
        gs.setNonStrokingAlphaConstant(1.0f);
        cs.setGraphicsStateParameters(gs);
        cs.close();
    }

    /**
     * Takes the text from TL.Wasserzeichen for the given locale and hands it to the String
     * overload, which does the drawing.
     */
    protected void addWatermark(@Nonnull final PDDocument pdd, @Nonnull final PDPage page, @Nonnull final Locale locale, final float size) throws java.io.IOException {
        Objects.requireNonNull(pdd);
        Objects.requireNonNull(page);
        Objects.requireNonNull(locale);

        addWatermark(pdd, page, TL.Wasserzeichen.get(locale), size);
    }

    /**
     * Fügt das allgemeine Basislayout (Seitenzahlen, Details, Header über dem Barcode, etc.) hinzu.
     */
    protected void addLayout(@Nonnull final PDDocument pdd, @Nonnull final PDPage page, @Nonnull final Document doc, @Nonnull final Locale locale) throws java.io.IOException, java.text.ParseException, javax.xml.xpath.XPathExpressionException {
        // Draws the parts shared by every page: institution name and period in the header, the
        // client block with two client lines, canton and statement id in the footer box, the
        // creation date, the institute line and the page number.
        final PDPageContentStream cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
        final PDFont bold = org.apache.pdfbox.pdmodel.font.PDType1Font.HELVETICA_BOLD;
        @SuppressWarnings({"NonConstantFieldWithUpperCaseName", "PMD.BeanMembersShouldSerialize"}) final PDFont font = org.apache.pdfbox.pdmodel.font.PDType1Font.HELVETICA;
        // mx maps a drawing point (x, y) to the page point (W − y, x), with W the media box width:
        // a quarter turn plus a shift by W. Drawn through it, the usable area is about 842 points
        // wide and 595 high, which is why x values reach 805 and y values 530.
        final Matrix mx = new Matrix(0, 1, -1, 0, page.getMediaBox().getWidth(), 0);
        final Color blue = new Color(0, 0, 139);

        cs.transform(mx);

        // Kopfzeile
        showText(cs, bold, 24, blue, 70f, 530f,DOMUtil.getAttributeValue(doc,"/taxStatement/institution/@name"));
        // The period line is built from periodFrom and periodTo, each formatted as dd.MM.yyyy, and
        // passed to TL.Vermoegensverzeichnis for the locale.
        showText(cs, bold, 10, Color.BLACK, 70f, 430f,TL.Vermoegensverzeichnis.get(locale, DOMUtil.getAttributeDateText(doc,"/taxStatement/@periodFrom", "dd.MM.yyyy"), DOMUtil.getAttributeDateText(doc,"/taxStatement/@periodTo", "dd.MM.yyyy")));

        // Fusszeile rechts
        drawLine(cs, Color.BLACK, 525f, 550f, 805f, 550f);
        showText(cs, font, 8, Color.BLACK, 525f, 540f, TL.Kunde.get(locale));
        // client[1] and client[2] get a line each, 12 points apart, from first and last name
        // joined; showText skips null text, so a null join result leaves its line blank.
        showText(cs, font, 8, Color.BLACK, 595f, 540f,TextUtil.join(DOMUtil.getAttributeValue(doc,"/taxStatement/client[1]/@firstName"), DOMUtil.getAttributeValue(doc,"/taxStatement/client[1]/@lastName")));
        showText(cs, font, 8, Color.BLACK, 595f, 528f,TextUtil.join(DOMUtil.getAttributeValue(doc,"/taxStatement/client[2]/@firstName"), DOMUtil.getAttributeValue(doc,"/taxStatement/client[2]/@lastName")));
        showText(cs, font, 8, Color.BLACK, 525f, 516f,TL.Kanton.get(locale));
        showText(cs, font, 8, Color.BLACK, 595f, 516f,DOMUtil.getAttributeValue(doc,"/taxStatement/@canton"));
        showText(cs, font, 8, Color.BLACK, 525f, 504f,TL.Id.get(locale));
        showText(cs, font, 8, Color.BLACK, 595f, 504f,DOMUtil.getAttributeValue(doc,"/taxStatement/@id"));
        drawLine(cs, Color.BLACK, 525f, 500f, 805f, 500f);
        // The creation date is read through the date-time variant of the DOMUtil lookup but
        // printed as a date only, dd.MM.yyyy.
        showText(cs, bold, 10, Color.BLACK, 525f, 460f,DOMUtil.getAttributeDateTimeText(doc, "/taxStatement/@creationDate", "dd.MM.yyyy"));
        // The institute line joins the institution name with an id made of the UID category and
        // the UID number. The number is formatted with the grouping pattern 000,000,000 and every
        // apostrophe in the formatted text is replaced by a dot; the category and number are
        // joined with "-", and that id is joined to the name with ", ".
        final String institut = TextUtil.join(DOMUtil.getAttributeValue(doc,"/taxStatement/institution/@name"), TextUtil.join(DOMUtil.getElementValue(doc,"/taxStatement/institution/uid/uidOrganisationIdCategorie"), TextUtil.replace(DOMUtil.getElementNumber(doc,"/taxStatement/institution/uid/uidOrganisationId","000,000,000"),"'","."), "-"), ", ");
        showText(cs, font, 8, Color.BLACK, 70f, 25f,TL.Institut.get(locale, institut));
        // Right-aligned at x 805. getNumberOfPages() equals this page's own number because every
        // caller adds the page to the document before calling addLayout.
        showTextAlign(cs, font, 8, Color.BLACK, 805f, 25f,TL.Seite.get(locale, pdd.getNumberOfPages()));

        // These three applications of mx complete four quarter turns: the rotations cancel and the
        // four shifts sum to zero, so the transformation matrix is back to identity for the next
        // stream appended to this page, which applies mx again itself. Removing any one of them
        // would rotate and shift everything drawn afterwards.
        cs.transform(mx);
        cs.transform(mx);
        cs.transform(mx);
        cs.close();
    }

    /**
     * Fügt das spezifische Layout für eine Übersichtsseite der BankKonto-Auflistung dazu.
     */
    protected void addLayoutBankAccount(@Nonnull final PDDocument pdd, @Nonnull final PDPage page, @Nonnull final Document doc, @Nonnull final Locale locale) throws java.io.IOException, java.text.ParseException, javax.xml.xpath.XPathExpressionException {
        // The section header layouts use the same mx rotation and the same four-turn restore as
        // addLayout, drawn in their own stream after the shared layout.
        final PDPageContentStream cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
        final PDFont bold = org.apache.pdfbox.pdmodel.font.PDType1Font.HELVETICA_BOLD;
        final Matrix mx = new Matrix(0, 1, -1, 0, page.getMediaBox().getWidth(), 0);
        final Color grey = new Color(211, 211, 211);

        cs.transform(mx);

        // Kopfzeile
        fillRectangle(cs, grey, 70f, 380f, 805f, 411f); // Mitte
        // The grey band covers x 70 to 805 and y 380 to 411 (plus the one point fillRectangle
        // adds); table rows begin at y 370, just below it. Labels sit on three baselines, 403, 393
        // and 383, and the right-aligned ones end at the same x values (500, 555, 620, 680, 740,
        // 800) where addBankAccount right-aligns its numbers, so a column moved here has to be
        // moved there as well.
        showText(cs, bold,  8, Color.BLACK, 71f, 403f,TL.Bankkonten_Zinsen.get(locale));
        showText(cs, bold,  8, Color.BLACK, 71f, 393f,TL.Datum.get(locale));
        showText(cs, bold,  8, Color.BLACK, 190f, 403f,TL.Bezeichnung.get(locale));
        showText(cs, bold,  8, Color.BLACK, 410f, 403f,TL.Waehrung.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 500f, 403f,TL.Steuerwert.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 500f, 393f,TL.Ertrag.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 555f, 403f,TL.Kurs.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 620f, 403f,TL.Steuerwert.get(locale));
        // The period end date appears in the header of the tax value column, formatted like all
        // other dates as dd.MM.yyyy.
        showTextAlign(cs, bold, 8, Color.BLACK, 620f, 393f,DOMUtil.getAttributeDateText(doc,"/taxStatement/@periodTo", "dd.MM.yyyy"));
        showTextAlign(cs, bold, 8, Color.BLACK, 620f, 383f,TL.in_CHF.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 680f, 403f,TL.Ertrag_A.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 680f, 393f,TL.in_CHF.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 740f, 403f,TL.Ertrag_B.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 740f, 393f,TL.in_CHF.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 403f,TL.VSt.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 393f,TL.in_CHF.get(locale));

        cs.transform(mx);
        cs.transform(mx);
        cs.transform(mx);
        cs.close();
    }

    /**
     * Fügt das spezifische Layout für eine Übersichtsseite der LiabilityAccount-Auflistung dazu.
     */
    protected void addLayoutLiabilityAccount(@Nonnull final PDDocument pdd, @Nonnull final PDPage page, @Nonnull final Document doc, @Nonnull final Locale locale) throws java.io.IOException, java.text.ParseException, javax.xml.xpath.XPathExpressionException {
        final PDPageContentStream cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
        final PDFont bold = org.apache.pdfbox.pdmodel.font.PDType1Font.HELVETICA_BOLD;
        final Matrix mx = new Matrix(0, 1, -1, 0, page.getMediaBox().getWidth(), 0);
        final Color grey = new Color(211, 211, 211);

        cs.transform(mx);

        // Kopfzeile
        fillRectangle(cs, grey, 70f, 380f, 805f, 411f); // Mitte
        // Same band and column grid as the bank header, but with only one revenue column, at 740,
        // matching the columns addLiabilityAccount fills.
        showText(cs, bold,  8, Color.BLACK, 71f, 403f,TL.Schulden_Zinsen.get(locale));
        showText(cs, bold,  8, Color.BLACK, 71f, 393f,TL.Datum.get(locale));
        showText(cs, bold,  8, Color.BLACK, 190f, 403f,TL.Bezeichnung.get(locale));
        showText(cs, bold,  8, Color.BLACK, 410f, 403f,TL.Waehrung.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 500f, 403f,TL.Steuerwert.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 500f, 393f,TL.Ertrag.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 555f, 403f,TL.Kurs.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 620f, 403f,TL.Steuerwert.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 620f, 393f,DOMUtil.getAttributeDateText(doc,"/taxStatement/@periodTo", "dd.MM.yyyy"));
        showTextAlign(cs, bold, 8, Color.BLACK, 620f, 383f,TL.in_CHF.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 740f, 403f,TL.Ertrag_B.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 740f, 393f,TL.in_CHF.get(locale));

        cs.transform(mx);
        cs.transform(mx);
        cs.transform(mx);
        cs.close();
    }

    /**
     * Fügt das spezifische Layout für eine Übersichtsseite der Expense-Auflistung dazu.
     */
    protected void addLayoutExpense(@Nonnull final PDDocument pdd, @Nonnull final PDPage page, @Nonnull final Document doc, @Nonnull final Locale locale) throws java.io.IOException, java.text.ParseException, javax.xml.xpath.XPathExpressionException {
        final PDPageContentStream cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
        final PDFont bold = org.apache.pdfbox.pdmodel.font.PDType1Font.HELVETICA_BOLD;
        final Matrix mx = new Matrix(0, 1, -1, 0, page.getMediaBox().getWidth(), 0);
        final Color grey = new Color(211, 211, 211);

        cs.transform(mx);

        // Kopfzeile
        fillRectangle(cs, grey, 70f, 380f, 805f, 411f); // Mitte
        // Expense header: value at 500 and converted value at 620, then the two deductible columns
        // at 740 and 800, the columns addExpense fills.
        showText(cs, bold,  8, Color.BLACK, 71f, 403f,TL.Bankgebuehren_Spesen.get(locale));
        showText(cs, bold,  8, Color.BLACK, 71f, 393f,TL.Datum.get(locale));
        showText(cs, bold,  8, Color.BLACK, 190f, 403f,TL.Bezeichnung.get(locale));
        showText(cs, bold,  8, Color.BLACK, 410f, 403f,TL.Waehrung.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 500f, 403f,TL.Wert.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 555f, 403f,TL.Kurs.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 620f, 403f,TL.Wert.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 620f, 393f,DOMUtil.getAttributeDateText(doc,"/taxStatement/@periodTo", "dd.MM.yyyy"));
        showTextAlign(cs, bold, 8, Color.BLACK, 620f, 383f,TL.in_CHF.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 740f, 403f,TL.abzugsfaehig.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 740f, 393f,TL.in_CHF.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 403f,TL.abzugsfaehig.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 393f,TL.Kanton.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 383f,TL.in_CHF.get(locale));

        cs.transform(mx);
        cs.transform(mx);
        cs.transform(mx);
        cs.close();
    }

    /**
     * Fügt das spezifische Layout für eine Übersichtsseite der Security-Auflistung dazu.
     */
    protected void addLayoutSecurity(@Nonnull final PDDocument pdd, @Nonnull final PDPage page, @Nonnull final Document doc, @Nonnull final Locale locale) throws java.io.IOException, java.text.ParseException, javax.xml.xpath.XPathExpressionException {
        final PDPageContentStream cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
        final PDFont bold = org.apache.pdfbox.pdmodel.font.PDType1Font.HELVETICA_BOLD;
        final Matrix mx = new Matrix(0, 1, -1, 0, page.getMediaBox().getWidth(), 0);
        final Color grey = new Color(211, 211, 211);

        cs.transform(mx);

        // Kopfzeile
        fillRectangle(cs, grey, 70f, 380f, 805f, 411f); // Mitte
        // Security columns are narrower than the bank ones: the name starts at 140, the ex-date at
        // 260, the quantity is right-aligned at 360 and its currency left-aligned at 365 right
        // beside it, and the unit price or percent column is right-aligned at 435. addSecurity
        // uses the same x values for every row.
        showText(cs, bold,  8, Color.BLACK, 71f, 403f,TL.Wertschriften_Slash.get(locale));
        showText(cs, bold,  8, Color.BLACK, 71f, 393f,TL.Depot.get(locale));
        showText(cs, bold,  8, Color.BLACK, 71f, 383f,TL.Datum.get(locale));
        showText(cs, bold,  8, Color.BLACK, 140f, 403f,TL.Bezeichnung.get(locale));
        showText(cs, bold,  8, Color.BLACK, 260f, 403f,TL.Ex_Datum.get(locale));
        // Right-aligned at 360 while the currency label that follows starts at 365, so the number
        // and its currency read as one cell in the rows below.
        showTextAlign(cs, bold, 8, Color.BLACK, 360f, 403f,TL.Anzahl.get(locale));
        showText(cs, bold,  8, Color.BLACK, 365f, 403f,TL.Waehrung.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 435f, 403f,TL.Stueck.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 435f, 393f,TL.Preis_Slash_Prozent.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 435f, 383f,TL.Bondfloor.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 500f, 403f,TL.Steuerwert.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 500f, 393f,TL.Ertrag.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 555f, 403f,TL.Kurs.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 620f, 403f,TL.Steuerwert.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 620f, 393f,DOMUtil.getAttributeDateText(doc,"/taxStatement/@periodTo", "dd.MM.yyyy"));
        showTextAlign(cs, bold, 8, Color.BLACK, 620f, 383f,TL.in_CHF.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 680f, 403f,TL.Ertrag_A.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 680f, 393f,TL.in_CHF.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 740f, 403f,TL.Ertrag_B.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 740f, 393f,TL.in_CHF.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 403f,TL.VSt.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 393f,TL.in_CHF.get(locale));

        cs.transform(mx);
        cs.transform(mx);
        cs.transform(mx);
        cs.close();
    }

    /**
     * Fügt das spezifische Layout für eine Übersichtsseite der LumpSumTaxCredit-Auflistung dazu.
     */
    protected void addLayoutLumpSumTaxCredit(@Nonnull final PDDocument pdd, @Nonnull final PDPage page, @Nonnull final Document doc, @Nonnull final Locale locale) throws java.io.IOException, java.text.ParseException, javax.xml.xpath.XPathExpressionException {
        final PDPageContentStream cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
        final PDFont bold = org.apache.pdfbox.pdmodel.font.PDType1Font.HELVETICA_BOLD;
        final Matrix mx = new Matrix(0, 1, -1, 0, page.getMediaBox().getWidth(), 0);
        final Color grey = new Color(211, 211, 211);

        cs.transform(mx);

        // Kopfzeile
        fillRectangle(cs, grey, 70f, 380f, 805f, 411f); // Mitte
        // The lump-sum header reuses the security grid up to 620 and then has its own three last
        // columns, which addLumpSumTaxCredit fills with gross revenue B, lump-sum credit and the
        // additional US amount.
        showText(cs, bold,  8, Color.BLACK, 71f, 403f,TL.DA1.get(locale));
        showText(cs, bold,  8, Color.BLACK, 71f, 393f,TL.Depot.get(locale));
        showText(cs, bold,  8, Color.BLACK, 71f, 383f,TL.Datum.get(locale));
        showText(cs, bold,  8, Color.BLACK, 140f, 403f,TL.Bezeichnung.get(locale));
        showText(cs, bold,  8, Color.BLACK, 260f, 403f,TL.Ex_Datum.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 360f, 403f,TL.Anzahl.get(locale));
        showText(cs, bold,  8, Color.BLACK, 365f, 403f,TL.Waehrung.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 435f, 403f,TL.Stueck.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 435f, 393f,TL.Preis_Slash_Prozent.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 500f, 403f,TL.Steuerwert.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 500f, 393f,TL.Ertrag.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 555f, 403f,TL.Kurs.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 620f, 403f,TL.Steuerwert.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 620f, 393f,DOMUtil.getAttributeDateText(doc,"/taxStatement/@periodTo", "dd.MM.yyyy"));
        showTextAlign(cs, bold, 8, Color.BLACK, 620f, 383f,TL.in_CHF.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 680f, 403f,TL.Ertrag_B.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 680f, 393f,TL.in_CHF.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 740f, 403f,TL.Pauschale.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 740f, 393f,TL.Steuergut.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 740f, 383f,TL.schrift_in_CHF.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 403f,TL.Steuerrueck.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 393f,TL.behalt_USA.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 383f,TL.in_CHF.get(locale));

        cs.transform(mx);
        cs.transform(mx);
        cs.transform(mx);
        cs.close();
    }

    /**
     * Fügt den Inhalt der Übersichtsseite hinzu.
     */
    // CHECKSTYLE:OFF:MethodLength (Ok, da Spezialfall)
    @SuppressWarnings("PMD.NPathComplexity")
    protected void addOverview(@Nonnull final PDDocument pdd, @Nonnull final PDPage page, @Nonnull final Document doc, @Nonnull final Locale locale) throws java.io.IOException, java.text.ParseException, javax.xml.xpath.XPathExpressionException {
        Objects.requireNonNull(pdd);
        Objects.requireNonNull(page);
        Objects.requireNonNull(doc);
        Objects.requireNonNull(locale);

        // Figures on this page come straight from total attributes in the XML, on the list
        // elements and on taxStatement itself; nothing is summed in Java.
        final PDPageContentStream cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
        final PDFont bold = org.apache.pdfbox.pdmodel.font.PDType1Font.HELVETICA_BOLD;
        @SuppressWarnings({"NonConstantFieldWithUpperCaseName", "PMD.BeanMembersShouldSerialize"}) final PDFont font = org.apache.pdfbox.pdmodel.font.PDType1Font.HELVETICA;
        final Matrix mx = new Matrix(0, 1, -1, 0, page.getMediaBox().getWidth(), 0);
        final Color grey = new Color(211, 211, 211);
        final Color grain = new Color(242, 242, 242);
        // Every amount here uses two decimals with grouping; the column x values 480, 560, 640,
        // 720 and 800 are right edges passed to showTextAlign.
        final String format = "#,###,###,##0.00";

        cs.transform(mx);

        // Zusammenfassung
        fillRectangle(cs, grey, 70f, 380f, 805f, 411f);
        // The summary header band has the same height and position as the section headers; its
        // column edges, however, are 480, 560 and 640 rather than the 500 to 740 grid of the
        // listing pages.
        showText(cs, bold, 8, Color.BLACK, 71f, 403f,TL.Zusammenfassung.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 480f, 403f,TL.Steuerwert.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 480f, 393f,DOMUtil.getAttributeDateText(doc,"/taxStatement/@periodTo", "dd.MM.yyyy"));
        showTextAlign(cs, bold, 8, Color.BLACK, 480f, 383f,TL.in_CHF.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 560f, 403f,TL.Ertrag_A.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 560f, 393f,TL.in_CHF.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 640f, 403f,TL.Ertrag_B.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 640f, 393f,TL.in_CHF.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 403f,TL.VSt.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 393f,TL.in_CHF.get(locale));

        // Zusammenfassung: Bankkonten
        showText(cs, font, 8, Color.BLACK, 71f, 370f,TL.Bankkonten.get(locale));
        // The bank row has no background band; rows alternate between plain and a light grain
        // band, each band filled before its text so the text lies on top.
        showTextAlign(cs, font, 8, Color.BLACK, 480f, 370f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfBankAccounts/@totalTaxValue", format));
        showTextAlign(cs, font, 8, Color.BLACK, 560f, 370f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfBankAccounts/@totalGrossRevenueA", format));
        showTextAlign(cs, font, 8, Color.BLACK, 640f, 370f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfBankAccounts/@totalGrossRevenueB", format));
        showTextAlign(cs, font, 8, Color.BLACK, 800f, 370f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfBankAccounts/@totalWithHoldingTaxClaim", format));

        // Zusammenfassung: Schulden
        fillRectangle(cs, grain, 70f, 357f, 805f, 365f);
        // The liability row shows only the tax value and revenue B, the two totals that
        // listOfLiabilities carries here.
        showText(cs, font, 8, Color.BLACK, 71f, 359f,TL.Schulden.get(locale));
        showTextAlign(cs, font, 8, Color.BLACK, 480f, 359f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLiabilities/@totalTaxValue", format));
        showTextAlign(cs, font, 8, Color.BLACK, 640f, 359f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLiabilities/@totalGrossRevenueB", format));

        // Zusammenfassung: Wertschriften
        showText(cs, font, 8, Color.BLACK, 71f, 348f,TL.Wertschriften.get(locale));
        showTextAlign(cs, font, 8, Color.BLACK, 480f, 348f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/@totalTaxValue", format));
        showTextAlign(cs, font, 8, Color.BLACK, 560f, 348f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/@totalGrossRevenueA", format));
        showTextAlign(cs, font, 8, Color.BLACK, 640f, 348f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/@totalGrossRevenueB", format));
        showTextAlign(cs, font, 8, Color.BLACK, 800f, 348f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/@totalWithHoldingTaxClaim", format));

        // Zusammenfassung: Total
        fillRectangle(cs, grey, 70f, 333f, 805f, 342f);
        showText(cs, bold, 8, Color.BLACK, 71f, 335f,TL.Total.get(locale));
        // The total row reads the totals stored on the taxStatement element, not the sum of the
        // three rows above.
        showTextAlign(cs, bold, 8, Color.BLACK, 480f, 335f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/@totalTaxValue", format));
        showTextAlign(cs, bold, 8, Color.BLACK, 560f, 335f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/@totalGrossRevenueA", format));
        showTextAlign(cs, bold, 8, Color.BLACK, 640f, 335f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/@totalGrossRevenueB", format));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 335f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/@totalWithHoldingTaxClaim", format));

        // Pauschale Steueranrechnung Titel
        fillRectangle(cs, grey, 70f, 280f, 805f, 311f);
        // The lump-sum block starts with its own three-line header band, adding the credit column
        // at 720 and the US column at 800.
        showText(cs, bold, 8, Color.BLACK, 71f, 303f, TL.davon.get(locale));
        showText(cs, font, 8, Color.BLACK, 71f, 293f, TL.Pauschale_Steueranrechnung.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 480f, 303f,TL.Steuerwert.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 480f, 293f,DOMUtil.getAttributeDateText(doc,"/taxStatement/@periodTo", "dd.MM.yyyy"));
        showTextAlign(cs, bold, 8, Color.BLACK, 480f, 283f,TL.in_CHF.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 640f, 303f,TL.Ertrag_B.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 640f, 293f,TL.in_CHF.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 720f, 303f,TL.Pauschale.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 720f, 293f,TL.Steuergutschrift.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 720f, 283f,TL.Steuergutschrift_in_CHF.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 303f,TL.Steuerrueckbehalt.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 293f,TL.Steuerrueckbehalt_USA.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 283f,TL.in_CHF.get(locale));

        // Pauschale Steueranrechnung
        showText(cs, font, 8, Color.BLACK, 71f, 270f, TL.Pauschale_Steueranrechnung_DA1.get(locale));
        // The detail row and the total row of the lump-sum block read the same four attributes, so
        // both show identical figures.
        showTextAlign(cs, font, 8, Color.BLACK, 480f, 270f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit/@totalTaxValue", format));
        showTextAlign(cs, font, 8, Color.BLACK, 640f, 270f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit/@totalGrossRevenueB", format));
        showTextAlign(cs, font, 8, Color.BLACK, 720f, 270f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit/@totalLumpSumTaxCredit", format));
        showTextAlign(cs, font, 8, Color.BLACK, 800f, 270f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit/@totalAdditionalWithHoldingTaxUSA", format));

        // Pauschale Steueranrechnung: Total
        fillRectangle(cs, grey, 70f, 254f, 805f, 263f);
        showText(cs, bold, 8, Color.BLACK, 71f, 256f, TL.Total_Pauschale_Steueranrechnung.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 480f, 256f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit/@totalTaxValue", format));
        showTextAlign(cs, bold, 8, Color.BLACK, 640f, 256f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit/@totalGrossRevenueB", format));
        showTextAlign(cs, bold, 8, Color.BLACK, 720f, 256f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit/@totalLumpSumTaxCredit", format));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 256f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit/@totalAdditionalWithHoldingTaxUSA", format));

        // IUPFormular Titel
        fillRectangle(cs, grey, 70f, 192f, 805f, 233f);
        showText(cs, font, 8, Color.BLACK, 71f, 225f, TL.davon.get(locale));
        // The IUP and conversion block lists the IUP revenue at 720 and the conversion revenue at
        // 800, both taken from listOfSecurities.
        showText(cs, font, 8, Color.BLACK, 71f, 215f, TL.IUP_Wandlung.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 720f, 225f, TL.Ertrag.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 720f, 215f, TL.IUP.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 720f, 205f, TL.in_CHF.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 225f, TL.Ertrag.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 215f, TL.Wandlung.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 205f, TL.in_CHF.get(locale));
        showText(cs, font, 8, Color.BLACK, 71f, 192f, TL.IUP_negative.get(locale));
        showTextAlign(cs, font, 8, Color.BLACK, 720f, 192f,DOMUtil.getAttributeNumberText(doc, "/taxStatement/listOfSecurities/@totalGrossRevenueIUP", format));

        // Wandlung
        fillRectangle(cs, grain, 70f, 177f, 805f, 186f);
        showText(cs, font, 8, Color.BLACK, 71f, 179f, TL.Wandlung.get(locale));
        showTextAlign(cs, font, 8, Color.BLACK, 800f, 179f,DOMUtil.getAttributeNumberText(doc, "/taxStatement/listOfSecurities/@totalGrossRevenueConversion", format));

        // IUPFormular: Total
        fillRectangle(cs, grey, 70f, 152f, 805f, 173f);
        showText(cs, bold, 8, Color.BLACK, 71f, 166f, TL.Total_IUP_Wandlung.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 720f, 166f,DOMUtil.getAttributeNumberText(doc, "/taxStatement/listOfSecurities/@totalGrossRevenueIUP", format));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 166f,DOMUtil.getAttributeNumberText(doc, "/taxStatement/listOfSecurities/@totalGrossRevenueConversion", format));

        // Spesen Titel
        fillRectangle(cs, grey, 70f, 110f, 805f, 141f);
        showText(cs, bold, 8, Color.BLACK, 71f, 133f, TL.Kosten.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 480f, 133f,TL.Wert.get(locale));
        // The cost header shows the value as of the period end, then the deductible amount and the
        // canton-deductible amount.
        showTextAlign(cs, bold, 8, Color.BLACK, 480f, 123f,DOMUtil.getAttributeDateText(doc,"/taxStatement/@periodTo", "dd.MM.yyyy"));
        showTextAlign(cs, bold, 8, Color.BLACK, 480f, 113f,TL.in_CHF.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 720f, 133f,TL.abzugsfaehig.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 720f, 123f,TL.in_CHF.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 133f,TL.abzugsfaehig.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 123f,TL.Kanton.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 113f,TL.in_CHF.get(locale));

        // Spesen
        showText(cs, font, 8, Color.BLACK, 71f, 100f, TL.Bankgebuehren_Spesen.get(locale));
        // As with the lump-sum block, the expense detail row and the expense total row below read
        // the same three totals.
        showTextAlign(cs, font, 8, Color.BLACK, 480f, 100f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfExpenses/@totalExpenses", format));
        showTextAlign(cs, font, 8, Color.BLACK, 720f, 100f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfExpenses/@totalExpensesDeductible", format));
        showTextAlign(cs, font, 8, Color.BLACK, 800f, 100f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfExpenses/@totalExpensesDeductibleCanton", format));

        // Spesen: Total
        fillRectangle(cs, grey, 70f, 84f, 805f, 93f);
        showText(cs, bold, 8, Color.BLACK, 71f, 86f, TL.Total_Bankgebuehren_Spesen.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 480f, 86f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfExpenses/@totalExpenses", format));
        showTextAlign(cs, bold, 8, Color.BLACK, 720f, 86f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfExpenses/@totalExpensesDeductible", format));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 86f,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfExpenses/@totalExpensesDeductibleCanton", format));

        // Restores the identity transformation with three further turns, as in addLayout, so
        // nothing appended later inherits the rotation.
        cs.transform(mx);
        cs.transform(mx);
        cs.transform(mx);
        cs.close();
    }
    // CHECKSTYLE:ON

    /**
     * Fügt die BankKonto-Auflistung (falls vorhanden) hinzu.
     */
    // CHECKSTYLE:OFF:MethodLength (Ok, da Spezialfall)
    // CHECKSTYLE:OFF:NPathComplexity
    @SuppressWarnings({"PMD.ExcessiveMethodLength", "PMD.NPathComplexity"})
    protected void addBankAccount(@Nonnull final PDDocument pdd, @Nonnull final Document doc, @Nonnull final Locale locale) throws java.io.IOException, java.text.ParseException, javax.xml.xpath.XPathExpressionException {
        // The section begins on its own page that already carries barcode, watermark, shared
        // layout and bank header; this stream then adds the rows on top of those.
        PDPage page = addBankAccountPage(pdd, doc, locale);

        // cs and page are not final because a page break closes this stream and replaces both.
        PDPageContentStream cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
        final PDFont bold = org.apache.pdfbox.pdmodel.font.PDType1Font.HELVETICA_BOLD;
        @SuppressWarnings({"NonConstantFieldWithUpperCaseName", "PMD.BeanMembersShouldSerialize"}) final PDFont font = org.apache.pdfbox.pdmodel.font.PDType1Font.HELVETICA;
        final Matrix mx = new Matrix(0, 1, -1, 0, page.getMediaBox().getWidth(), 0);
        final Color grey = new Color(211, 211, 211);
        final Color grain = new Color(242, 242, 242);

        final String format = "#,###,###,##0.00";
        // Exchange rates are printed with six decimals, amounts with two.
        final String forate = "#,###,###,##0.000000";

        // Accounts and payments are addressed by 1-based XPath positions, so the loops run from 1
        // up to the count inclusive. A count of 0 skips the loop and leaves only the section
        // total.
        final int account = DOMUtil.getElementCount(doc,"count(/taxStatement/listOfBankAccounts/bankAccount)");
        // row is the line index on the current page: its baseline is y = 370 − row·10, so row 0
        // sits just below the header band and row 30 at y 70. It is reset on every page break.
        int row = 0;

        cs.transform(mx);

        // Per account the rows are: account line, opening date, an optional closing date, one line
        // per payment, a grain total band and, before another account, one blank row. Example from
        // row 0 with no closing date and two payments: account at 0, opening at 1, payments at 2
        // and 3, total at 4, blank 5, next account at 6.
        for (int i = 1; i <= account; i = i + 1) {
            showText(cs, bold,  8, Color.BLACK, 71f,  370 - row * 10,DOMUtil.getAttributeValue(doc,"/taxStatement/listOfBankAccounts/bankAccount["+i+"]/@iban"));
            showText(cs, bold,  8, Color.BLACK, 190f, 370 - row * 10,DOMUtil.getAttributeValue(doc,"/taxStatement/listOfBankAccounts/bankAccount["+i+"]/@bankAccountName"));
            showText(cs, font,  8, Color.BLACK, 410f, 370 - row * 10,DOMUtil.getAttributeValue(doc,"/taxStatement/listOfBankAccounts/bankAccount["+i+"]/taxValue/@balanceCurrency"));
            showTextAlign(cs, font, 8, Color.BLACK, 500f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfBankAccounts/bankAccount["+i+"]/taxValue/@balance", format));
            showTextAlign(cs, font, 8, Color.BLACK, 555f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfBankAccounts/bankAccount["+i+"]/taxValue/@exchangeRate", forate));
            showTextAlign(cs, font, 8, Color.BLACK, 620f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfBankAccounts/bankAccount["+i+"]/taxValue/@value", format));

            row = row + 1;
            showText(cs, font, 8, Color.BLACK, 190f, 370 - (row) * 10,TextUtil.join(TL.Eroeffnung.get(locale), DOMUtil.getAttributeDateText(doc,"/taxStatement/listOfBankAccounts/bankAccount["+i+"]/@openingDate", "dd.MM.yyyy")));
            // The closing-date line, and the row it uses, are added only when the closingDate
            // lookup gives a non-null date.
            if (DOMUtil.getAttributeDate(doc,"/taxStatement/listOfBankAccounts/bankAccount["+i+"]/@closingDate") != null) {
                row = row + 1;
                showText(cs, font, 8, Color.BLACK, 190f, 370 - (row) * 10,TextUtil.join(TL.Saldierung.get(locale), DOMUtil.getAttributeDateText(doc,"/taxStatement/listOfBankAccounts/bankAccount["+i+"]/@closingDate", "dd.MM.yyyy")));
            }
            row = row + 1;

            final int payment = DOMUtil.getElementCount(doc,"count(/taxStatement/listOfBankAccounts/bankAccount[" + i + "]/payment)");

            for (int j = 1; j <= payment; j = j + 1) {
                showText(cs, font, 8, Color.BLACK,  71f, 370 - (row) * 10,DOMUtil.getAttributeDateText(doc,"/taxStatement/listOfBankAccounts/bankAccount["+i+"]/payment["+j+"]/@paymentDate", "dd.MM.yyyy"));
                showText(cs, font, 8, Color.BLACK, 190f, 370 - (row) * 10,DOMUtil.getAttributeValue(doc,"/taxStatement/listOfBankAccounts/bankAccount["+i+"]/payment["+j+"]/@name"));
                showText(cs, font, 8, Color.BLACK, 410f, 370 - (row) * 10,DOMUtil.getAttributeValue(doc,"/taxStatement/listOfBankAccounts/bankAccount["+i+"]/payment["+j+"]/@amountCurrency"));
                showTextAlign(cs, font, 8, Color.BLACK, 500f, 370 - (row) * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfBankAccounts/bankAccount["+i+"]/payment["+j+"]/@amount", format));
                showTextAlign(cs, font, 8, Color.BLACK, 555f, 370 - (row) * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfBankAccounts/bankAccount["+i+"]/payment["+j+"]/@exchangeRate", forate));
                showTextAlign(cs, font, 8, Color.BLACK, 680f, 370 - (row) * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfBankAccounts/bankAccount["+i+"]/payment["+j+"]/@grossRevenueA", format));
                showTextAlign(cs, font, 8, Color.BLACK, 740f, 370 - (row) * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfBankAccounts/bankAccount["+i+"]/payment["+j+"]/@grossRevenueB", format));
                showTextAlign(cs, font, 8, Color.BLACK, 800f, 370 - (row) * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfBankAccounts/bankAccount["+i+"]/payment["+j+"]/@withHoldingTaxClaim", format));

                // A break inside the payment list happens only when further payments of this
                // account remain and the row just drawn is 30 or deeper. The rotation is undone
                // before closing, a fresh bank page is added, and row 0 becomes row 1 through the
                // increment below, so the next payment starts at y 360.
                if (j < payment && row >= 30) {
                    cs.transform(mx);
                    cs.transform(mx);
                    cs.transform(mx);
                    cs.close();

                    page = addBankAccountPage(pdd, doc, locale);
                    cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
                    row = 0;
                    cs.transform(mx);
                }
                row = row + 1;
            }

            // The total band is 10 points high (368 to 377, plus one) and its text baseline, 370 −
            // row·10, lies two points above the band's bottom edge; the same offsets are used for
            // every band in the listing methods.
            fillRectangle(cs, grain, 70f, 368 - row * 10, 805f, 377 - row * 10);
            showTextAlign(cs, bold, 8, Color.BLACK, 620f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfBankAccounts/bankAccount["+i+"]/@totalTaxValue", format));
            showTextAlign(cs, bold, 8, Color.BLACK, 680f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfBankAccounts/bankAccount["+i+"]/@totalGrossRevenueA", format));
            showTextAlign(cs, bold, 8, Color.BLACK, 740f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfBankAccounts/bankAccount["+i+"]/@totalGrossRevenueB", format));
            showTextAlign(cs, bold, 8, Color.BLACK, 800f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfBankAccounts/bankAccount["+i+"]/@totalWithHoldingTaxClaim", format));

            // The blank separator row and the page-break check apply only between accounts; after
            // the last account the section total is drawn on the current page, whatever row has
            // been reached.
            if (i < account) {
                row = row + 1;
            }

            // A break here resets row to 0, and the increment after it moves the next account to
            // row 1.
            if (i < account && row >= 30) {
                cs.transform(mx);
                cs.transform(mx);
                cs.transform(mx);
                cs.close();

                page = addBankAccountPage(pdd, doc, locale);
                cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
                row = 0;
                cs.transform(mx);
            }

            row = row + 1;
        }

        // One blank row, then the section total from the listOfBankAccounts attributes; with no
        // accounts at all it lands on row 1 of the first page.
        row = row + 1;
        fillRectangle(cs, grey, 70f, 368 - row * 10, 805f, 377 - row * 10);
        showText(cs, bold, 8, Color.BLACK, 70f, 370 - row * 10,TL.Total_Bankkonten.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 620f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfBankAccounts/@totalTaxValue", format, 0.0));
        showTextAlign(cs, bold, 8, Color.BLACK, 680f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfBankAccounts/@totalGrossRevenueA", format, 0.0));
        showTextAlign(cs, bold, 8, Color.BLACK, 740f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfBankAccounts/@totalGrossRevenueB", format, 0.0));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfBankAccounts/@totalWithHoldingTaxClaim", format, 0.0));

        // Restores identity before the last close, so the next section's page streams are
        // unaffected.
        cs.transform(mx);
        cs.transform(mx);
        cs.transform(mx);
        cs.close();
    }
    // CHECKSTYLE:ON
    // CHECKSTYLE:ON

    /**
     * Fügt eine neue Seite für die BankKonto-Auflistung hinzu.
     */
    protected PDPage addBankAccountPage(@Nonnull final PDDocument pdd, @Nonnull final Document doc, @Nonnull final Locale locale) throws java.io.IOException, java.text.ParseException, javax.xml.xpath.XPathExpressionException {
        // Builds one bank-section page. The page is added to the document first, so its barcode
        // and footer carry its own number; then barcode, watermark, shared layout and bank header
        // are each drawn in their own appended stream. The caller draws its rows on the returned
        // page.
        PDPage page;
        page = new PDPage();
        page.setMediaBox(PDRectangle.A4);
        page.setRotation(90);
        pdd.addPage(page);

        addPageBarCode(pdd,page, doc, 197);
        addWatermark(pdd, page, TL.Wasserzeichen.get(locale), 136f);
        addLayout(pdd, page, doc, locale);
        addLayoutBankAccount(pdd, page, doc, locale);
        return page;
    }

    /**
     * Fügt die LiabilityAccount-Auflistung (falls vorhanden) hinzu.
     */
    // CHECKSTYLE:OFF:MethodLength (Ok, da Spezialfall)
    // CHECKSTYLE:OFF:NPathComplexity
    @SuppressWarnings({"PMD.ExcessiveMethodLength", "PMD.NPathComplexity"})
    protected void addLiabilityAccount(@Nonnull final PDDocument pdd, @Nonnull final Document doc, @Nonnull final Locale locale) throws java.io.IOException, java.text.ParseException, javax.xml.xpath.XPathExpressionException {
        // Same row scheme as addBankAccount: account line, opening and optional closing date,
        // payment lines, a grain total band, and one blank row between accounts, with page breaks
        // at row 30.
        PDPage page = addLiabilityAccountPage(pdd, doc, locale);

        PDPageContentStream cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
        final PDFont bold = org.apache.pdfbox.pdmodel.font.PDType1Font.HELVETICA_BOLD;
        @SuppressWarnings({"NonConstantFieldWithUpperCaseName", "PMD.BeanMembersShouldSerialize"}) final PDFont font = org.apache.pdfbox.pdmodel.font.PDType1Font.HELVETICA;
        final Matrix mx = new Matrix(0, 1, -1, 0, page.getMediaBox().getWidth(), 0);
        final Color grey = new Color(211, 211, 211);
        final Color grain = new Color(242, 242, 242);

        final String format = "#,###,###,##0.00";
        final String forate = "#,###,###,##0.000000";

        // The liability entries are counted under listOfLiabilities/liabilityAccount; each one is
        // read through the same attribute names as a bank account.
        final int account = DOMUtil.getElementCount(doc,"count(/taxStatement/listOfLiabilities/liabilityAccount)");
        int row = 0;

        cs.transform(mx);

        for (int i = 1; i <= account; i = i + 1) {
            showText(cs, bold,  8, Color.BLACK, 71f,  370 - row * 10,DOMUtil.getAttributeValue(doc,"/taxStatement/listOfLiabilities/liabilityAccount["+i+"]/@iban"));
            showText(cs, bold,  8, Color.BLACK, 190f, 370 - row * 10,DOMUtil.getAttributeValue(doc,"/taxStatement/listOfLiabilities/liabilityAccount["+i+"]/@bankAccountName"));
            showText(cs, font,  8, Color.BLACK, 410f, 370 - row * 10,DOMUtil.getAttributeValue(doc,"/taxStatement/listOfLiabilities/liabilityAccount["+i+"]/taxValue/@balanceCurrency"));
            showTextAlign(cs, font, 8, Color.BLACK, 500f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLiabilities/liabilityAccount["+i+"]/taxValue/@balance", format));
            showTextAlign(cs, font, 8, Color.BLACK, 555f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLiabilities/liabilityAccount["+i+"]/taxValue/@exchangeRate", forate));
            showTextAlign(cs, font, 8, Color.BLACK, 620f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLiabilities/liabilityAccount["+i+"]/taxValue/@value", format));

            row = row + 1;
            showText(cs, font, 8, Color.BLACK, 190f, 370 - (row) * 10,TextUtil.join(TL.Eroeffnung.get(locale), DOMUtil.getAttributeDateText(doc,"/taxStatement/listOfLiabilities/liabilityAccount["+i+"]/@openingDate", "dd.MM.yyyy")));
            if (DOMUtil.getAttributeDate(doc,"/taxStatement/listOfLiabilities/liabilityAccount["+i+"]/@closingDate") != null) {
                row = row + 1;
                showText(cs, font, 8, Color.BLACK, 190f, 370 - (row) * 10,TextUtil.join(TL.Saldierung.get(locale), DOMUtil.getAttributeDateText(doc,"/taxStatement/listOfLiabilities/liabilityAccount["+i+"]/@closingDate", "dd.MM.yyyy")));
            }
            row = row + 1;

            final int payment = DOMUtil.getElementCount(doc,"count(/taxStatement/listOfLiabilities/liabilityAccount[" + i + "]/payment)");

            for (int j = 1; j <= payment; j = j + 1) {
                showText(cs, font, 8, Color.BLACK,  71f, 370 - (row) * 10,DOMUtil.getAttributeDateText(doc,"/taxStatement/listOfLiabilities/liabilityAccount["+i+"]/payment["+j+"]/@paymentDate", "dd.MM.yyyy"));
                showText(cs, font, 8, Color.BLACK, 190f, 370 - (row) * 10,DOMUtil.getAttributeValue(doc,"/taxStatement/listOfLiabilities/liabilityAccount["+i+"]/payment["+j+"]/@name"));
                showText(cs, font, 8, Color.BLACK, 410f, 370 - (row) * 10,DOMUtil.getAttributeValue(doc,"/taxStatement/listOfLiabilities/liabilityAccount["+i+"]/payment["+j+"]/@amountCurrency"));
                showTextAlign(cs, font, 8, Color.BLACK, 500f, 370 - (row) * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLiabilities/liabilityAccount["+i+"]/payment["+j+"]/@amount", format));
                showTextAlign(cs, font, 8, Color.BLACK, 555f, 370 - (row) * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLiabilities/liabilityAccount["+i+"]/payment["+j+"]/@exchangeRate", forate));
                // Liability payments show only revenue B, at 740, matching the single revenue
                // column in the liability header.
                showTextAlign(cs, font, 8, Color.BLACK, 740f, 370 - (row) * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLiabilities/liabilityAccount["+i+"]/payment["+j+"]/@grossRevenueB", format));

                // Breaks only between payments of the same account, once row reaches 30; the new
                // page's first payment lands on row 1.
                if (j < payment && row >= 30) {
                    cs.transform(mx);
                    cs.transform(mx);
                    cs.transform(mx);
                    cs.close();

                    page = addLiabilityAccountPage(pdd, doc, locale);
                    cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
                    row = 0;
                    cs.transform(mx);
                }
                row = row + 1;
            }

            fillRectangle(cs, grain, 70f, 368 - row * 10, 805f, 377 - row * 10);
            showTextAlign(cs, bold, 8, Color.BLACK, 620f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLiabilities/liabilityAccount["+i+"]/@totalTaxValue", format));
            showTextAlign(cs, bold, 8, Color.BLACK, 740f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLiabilities/liabilityAccount["+i+"]/@totalGrossRevenueB", format));

            if (i < account) {
                row = row + 1;
            }

            // Between accounts: a break at row 30 or deeper, after which the next account starts
            // on row 1.
            if (i < account && row >= 30) {
                cs.transform(mx);
                cs.transform(mx);
                cs.transform(mx);
                cs.close();

                page = addLiabilityAccountPage(pdd, doc, locale);
                cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
                row = 0;
                cs.transform(mx);
            }

            row = row + 1;
        }

        row = row + 1;
        fillRectangle(cs, grey, 70f, 368 - row * 10, 805f, 377 - row * 10);
        showText(cs, bold, 8, Color.BLACK, 70f, 370 - row * 10,TL.Total_Schulden.get(locale));
        // The section total reads the first listOfLiabilities element only.
        showTextAlign(cs, bold, 8, Color.BLACK, 620f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLiabilities[1]/@totalTaxValue", format, 0.0));
        showTextAlign(cs, bold, 8, Color.BLACK, 740f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLiabilities[1]/@totalGrossRevenueB", format, 0.0));

        cs.transform(mx);
        cs.transform(mx);
        cs.transform(mx);
        cs.close();
    }
    // CHECKSTYLE:ON
    // CHECKSTYLE:ON

    /**
     * Fügt eine neue Seite für die LiabilityAccount-Auflistung hinzu.
     */
    protected PDPage addLiabilityAccountPage(@Nonnull final PDDocument pdd, @Nonnull final Document doc, @Nonnull final Locale locale) throws java.io.IOException, java.text.ParseException, javax.xml.xpath.XPathExpressionException {
        // Builds one liability page in the same order as addBankAccountPage: add the page, then
        // page barcode, watermark, shared layout and liability header.
        PDPage page;
        page = new PDPage();
        page.setMediaBox(PDRectangle.A4);
        page.setRotation(90);
        pdd.addPage(page);

        addPageBarCode(pdd,page, doc, 197);
        addWatermark(pdd, page, TL.Wasserzeichen.get(locale), 136f);
        addLayout(pdd, page, doc, locale);
        addLayoutLiabilityAccount(pdd, page, doc, locale);
        return page;
    }

    /**
     * Fügt die Expense-Auflistung (falls vorhanden) hinzu.
     */
    // CHECKSTYLE:OFF:MethodLength (Ok, da Spezialfall)
    // CHECKSTYLE:OFF:NPathComplexity
    @SuppressWarnings({"PMD.ExcessiveMethodLength", "PMD.NPathComplexity"})
    protected void addExpense(@Nonnull final PDDocument pdd, @Nonnull final Document doc, @Nonnull final Locale locale) throws java.io.IOException, java.text.ParseException, javax.xml.xpath.XPathExpressionException {
        PDPage page = addExpensePage(pdd, doc, locale);

        PDPageContentStream cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
        final PDFont bold = org.apache.pdfbox.pdmodel.font.PDType1Font.HELVETICA_BOLD;
        @SuppressWarnings({"NonConstantFieldWithUpperCaseName", "PMD.BeanMembersShouldSerialize"}) final PDFont font = org.apache.pdfbox.pdmodel.font.PDType1Font.HELVETICA;
        final Matrix mx = new Matrix(0, 1, -1, 0, page.getMediaBox().getWidth(), 0);
        final Color grey = new Color(211, 211, 211);
        final Color grain = new Color(242, 242, 242);

        final String format = "#,###,###,##0.00";
        final String forate = "#,###,###,##0.000000";

        // Each expense takes three rows: an IBAN line, a detail line and a grain band that repeats
        // the expense's own three amounts in bold. Example from row 0: IBAN 0, detail 1, band 2,
        // blank 3, next expense at 4.
        final int expense = DOMUtil.getElementCount(doc,"count(/taxStatement/listOfExpenses/expense)");
        int row = 0;

        cs.transform(mx);

        for (int i = 1; i <= expense; i = i + 1) {
            showText(cs, bold,  8, Color.BLACK,  71f, 370 - row * 10,DOMUtil.getAttributeValue(doc,"/taxStatement/listOfExpenses/expense["+i+"]/@iban"));
            row = row + 1;
            showText(cs, font,  8, Color.BLACK,  71f, 370 - row * 10,DOMUtil.getAttributeDateText(doc,"/taxStatement/listOfExpenses/expense["+i+"]/@referenceDate", "dd.MM.yyyy"));
            showText(cs, font,  8, Color.BLACK, 190f, 370 - row * 10,DOMUtil.getAttributeValue(doc,"/taxStatement/listOfExpenses/expense["+i+"]/@name"));
            showText(cs, font,  8, Color.BLACK, 410f, 370 - row * 10,DOMUtil.getAttributeValue(doc,"/taxStatement/listOfExpenses/expense["+i+"]/@amountCurrency"));
            showTextAlign(cs, font, 8, Color.BLACK, 500f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfExpenses/expense["+i+"]/@amount", format));
            showTextAlign(cs, font, 8, Color.BLACK, 555f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfExpenses/expense["+i+"]/@exchangeRate", forate));
            // Unlike the other columns, the expenses value is requested through the overload with
            // the extra 0.0 argument, both here and in the band below.
            showTextAlign(cs, font, 8, Color.BLACK, 620f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfExpenses/expense["+i+"]/@expenses", format, 0.0));
            showTextAlign(cs, font, 8, Color.BLACK, 740f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfExpenses/expense["+i+"]/@expensesDeductible", format));
            showTextAlign(cs, font, 8, Color.BLACK, 800f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfExpenses/expense["+i+"]/@expensesDeductibleCanton", format));
            row = row + 1;

            fillRectangle(cs, grain, 70f, 368 - row * 10, 805f, 377 - row * 10);
            showTextAlign(cs, bold, 8, Color.BLACK, 620f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfExpenses/expense["+i+"]/@expenses", format, 0.0));
            showTextAlign(cs, bold, 8, Color.BLACK, 740f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfExpenses/expense["+i+"]/@expensesDeductible", format));
            showTextAlign(cs, bold, 8, Color.BLACK, 800f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfExpenses/expense["+i+"]/@expensesDeductibleCanton", format));

            if (i < expense) {
                row = row + 1;
            }

            // The only page-break point in this section, checked between expenses; the next
            // expense then starts on row 1.
            if (i < expense && row >= 30) {
                cs.transform(mx);
                cs.transform(mx);
                cs.transform(mx);
                cs.close();

                page = addExpensePage(pdd, doc, locale);
                cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
                row = 0;
                cs.transform(mx);
            }

            row = row + 1;
        }

        row = row + 1;
        fillRectangle(cs, grey, 70f, 368 - row * 10, 805f, 377 - row * 10);
        showText(cs, bold, 8, Color.BLACK,  71f, 370 - row * 10,TL.Total_Bankgebuehren_Spesen.get(locale));
        // The section total reads the first listOfExpenses element only.
        showTextAlign(cs, bold, 8, Color.BLACK, 620f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfExpenses[1]/@totalExpenses", format, 0.0));
        showTextAlign(cs, bold, 8, Color.BLACK, 740f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfExpenses[1]/@totalExpensesDeductible", format));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfExpenses[1]/@totalExpensesDeductibleCanton", format));

        cs.transform(mx);
        cs.transform(mx);
        cs.transform(mx);
        cs.close();
    }
    // CHECKSTYLE:ON
    // CHECKSTYLE:ON

    /**
     * Fügt eine neue Seite für die Expense-Auflistung hinzu.
     */
    protected PDPage addExpensePage(@Nonnull final PDDocument pdd, @Nonnull final Document doc, @Nonnull final Locale locale) throws java.io.IOException, java.text.ParseException, javax.xml.xpath.XPathExpressionException {
        // Builds one expense page in the same order as the other page builders, ending with the
        // expense header.
        PDPage page;
        page = new PDPage();
        page.setMediaBox(PDRectangle.A4);
        page.setRotation(90);
        pdd.addPage(page);

        addPageBarCode(pdd,page, doc, 197);
        addWatermark(pdd, page, TL.Wasserzeichen.get(locale), 136f);
        addLayout(pdd, page, doc, locale);
        addLayoutExpense(pdd, page, doc, locale);
        return page;
    }

    /**
     * Fügt die Security-Auflistung (falls vorhanden) hinzu.
     */
    // CHECKSTYLE:OFF:MethodLength (Ok, da Spezialfall)
    // CHECKSTYLE:OFF:NPathComplexity
    @SuppressWarnings({"PMD.ExcessiveMethodLength", "PMD.NPathComplexity"})
    protected void addSecurity(@Nonnull final PDDocument pdd, @Nonnull final Document doc, @Nonnull final Locale locale) throws java.io.IOException, java.text.ParseException, javax.xml.xpath.XPathExpressionException {
        PDPage page = addSecurityPage(pdd, doc, locale);

        PDPageContentStream cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
        final PDFont bold = org.apache.pdfbox.pdmodel.font.PDType1Font.HELVETICA_BOLD;
        @SuppressWarnings({"NonConstantFieldWithUpperCaseName", "PMD.BeanMembersShouldSerialize"}) final PDFont font = org.apache.pdfbox.pdmodel.font.PDType1Font.HELVETICA;
        final Matrix mx = new Matrix(0, 1, -1, 0, page.getMediaBox().getWidth(), 0);
        final Color grey = new Color(211, 211, 211);
        final Color grain = new Color(242, 242, 242);

        // Five number formats: two decimals for amounts, six for rates, three for unit prices,
        // four for purchase and disposition prices and none for the valor number.
        final String format = "#,###,###,##0.00";
        final String forate = "#,###,###,##0.000000";
        final String founit = "#,###,###,##0.000";
        final String fobond = "#,###,###,##0.0000";
        final String forint = "#,###,###,##0";

        // Depots, securities, payments, stock entries, purchases and dispositions are all
        // addressed by 1-based XPath positions nested inside each other, so each loop runs from 1
        // to its count inclusive.
        final int depot = DOMUtil.getElementCount(doc,"count(/taxStatement/listOfSecurities/depot)");
        int row = 0;

        cs.transform(mx);

        for (int i = 1; i <= depot; i = i + 1) {
            // The depot number is passed through TextUtil.trim with '-' and then through
            // TextUtil.trim again; the result is used both in the depot label and in the depot
            // total label.
            final String depotNumber = TextUtil.trim(TextUtil.trim(DOMUtil.getAttributeValue(doc,"/taxStatement/listOfSecurities/depot["+i+"]/@depotNumber"),'-'));

            // Depot
            fillRectangle(cs, grain, 70f, 368 - row * 10, 805f, 377 - row * 10);
            // The depot label sits in a grain band; row then advances twice, so one blank row
            // separates it from the first security.
            showText(cs, bold, 8, Color.BLACK, 71f, 370 - row * 10, TL.Depot.get(locale, depotNumber));
            row = row + 1;

            // Security
            row = row + 1;

            final int security = DOMUtil.getElementCount(doc,"count(/taxStatement/listOfSecurities/depot[" + i + "]/security)");

            for (int j = 1; j <= security; j = j + 1) {
                // TAXVALUE1
                String quotationType = DOMUtil.getAttributeValue(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/taxValue[1]/@quotationType");
                // name1st, name2nd and name3rd are all cut from the same text, security name, city
                // and country joined with ", ", through TextUtil.first and TextUtil.last with 38
                // and a part index.
                final String name1st = TextUtil.first(TextUtil.join(TextUtil.join(DOMUtil.getAttributeValue(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/@securityName"), DOMUtil.getAttributeValue(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/@city"), ", "), DOMUtil.getAttributeValue(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/@country"), ", "), 38, 1);

                showText(cs, bold,  8, Color.BLACK,  71f, 370 - row * 10,DOMUtil.getAttributeValue(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/@isin"));
                showText(cs, bold,  8, Color.BLACK, 140f, 370 - row * 10, name1st);
                showTextAlign(cs, font, 8, Color.BLACK, 360f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/taxValue[1]/@quantity", format));
                showText(cs, font,  8, Color.BLACK, 365f, 370 - row * 10,DOMUtil.getAttributeValue(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/taxValue[1]/@balanceCurrency"));
                showTextAlign(cs, font, 8, Color.BLACK, 435f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/taxValue[1]/@unitPrice", founit));
                showTextAlign(cs, font, 8, Color.BLACK, 500f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/taxValue[1]/@balance", format));
                showTextAlign(cs, font, 8, Color.BLACK, 555f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/taxValue[1]/@exchangeRate", forate));
                showTextAlign(cs, font, 8, Color.BLACK, 620f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/taxValue[1]/@value", format));
                // A % sign is drawn one point right of the unit price column when the quotation
                // type equals "PERCENT" exactly; any other value, or null, shows no sign.
                if ("PERCENT".equals(quotationType)) {
                    showText(cs, font,  8, Color.BLACK, 436f, 370 - row * 10, "%");
                }

                // TAXVALUE2
                final String name2nd = TextUtil.first(TextUtil.join(TextUtil.join(DOMUtil.getAttributeValue(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/@securityName"), DOMUtil.getAttributeValue(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/@city"), ", "), DOMUtil.getAttributeValue(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/@country"), ", "), 38, 2);
                row = row + 1;

                showText(cs, bold,  8, Color.BLACK,  71f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/@valorNumber", forint));
                showText(cs, bold,  8, Color.BLACK, 140f, 370 - row * 10,name2nd);
                showTextAlign(cs, font, 8, Color.BLACK, 360f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/taxValue[2]/@quantity", format));
                showText(cs, font,  8, Color.BLACK, 365f, 370 - row * 10,DOMUtil.getAttributeValue(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/taxValue[2]/@balanceCurrency"));
                showTextAlign(cs, font, 8, Color.BLACK, 435f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/taxValue[2]/@unitPrice", founit));
                showTextAlign(cs, font, 8, Color.BLACK, 500f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/taxValue[2]/@balance", format));
                showTextAlign(cs, font, 8, Color.BLACK, 555f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/taxValue[2]/@exchangeRate", forate));
                showTextAlign(cs, font, 8, Color.BLACK, 620f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/taxValue[2]/@value", format));
                // quotationType is reused: it is read again for taxValue[2] here and again for
                // every later purchase, disposition and stock line.
                quotationType = DOMUtil.getAttributeValue(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/taxValue[2]/@quotationType");
                if ("PERCENT".equals(quotationType)) {
                    showText(cs, font,  8, Color.BLACK, 436f, 370 - row * 10, "%");
                }

                // Rest des Namens (dritte Zeile)
                final String name3rd = TextUtil.last(TextUtil.join(TextUtil.join(DOMUtil.getAttributeValue(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/@securityName"), DOMUtil.getAttributeValue(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/@city"), ", "), DOMUtil.getAttributeValue(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/@country"), ", "), 38, 2);

                // The remaining-name line takes a row only when TextUtil.last returns non-empty
                // text.
                if (name3rd != null && !name3rd.isEmpty()) {
                    row = row + 1;
                    showText(cs, bold,  8, Color.BLACK, 140f, 370 - row * 10,name3rd);
                }

                final String issueDate = DOMUtil.getAttributeDateText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/@issueDate", "dd.MM.yyyy");
                final String redemptionDate = DOMUtil.getAttributeDateText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/@redemptionDate", "dd.MM.yyyy");
                final String redemptionDateEarly = DOMUtil.getAttributeDateText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/@redemptionDateEarly", "dd.MM.yyyy");

                // This line is shown when any of the three dates is present. An early redemption
                // date replaces the regular redemption text; otherwise the regular redemption date
                // is used.
                if (issueDate != null || redemptionDate != null || redemptionDateEarly != null) {
                    row = row + 1;
                    showText(cs, font,  8, Color.BLACK, 140f, 370 - row * 10, TextUtil.join(TL.Emission.get(locale, issueDate), (redemptionDateEarly == null ? TL.Rueckzahlung.get(locale, redemptionDate) : TL.Vorzeitige_Rueckzahlung.get(locale, redemptionDateEarly)), ", "));
                }

                final int payment = DOMUtil.getElementCount(doc,"count(/taxStatement/listOfSecurities/depot[" + i + "]/security[" + j + "]/payment)");
                final int stock = DOMUtil.getElementCount(doc,"count(/taxStatement/listOfSecurities/depot[" + i + "]/security[" + j + "]/stock)");

                // Stock reference dates and payment dates are merged into one ascending list
                // without duplicates. addSortDistinct returns a new list, hence the reassignment;
                // an entry whose date lookup gives null adds nothing, and so is never matched and
                // printed below.
                List<Date> dates = new ArrayList<>();

                for (int k = 1; k <= stock; k = k + 1) {
                    dates = addSortDistinct(dates, DOMUtil.getAttributeDate(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/stock["+k+"]/@referenceDate"));
                }

                for (int k = 1; k <= payment; k = k + 1) {
                    dates = addSortDistinct(dates, DOMUtil.getAttributeDate(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/@paymentDate"));
                }

                int element = 0;

                // For each date, the payments on that date are printed first and then the stock
                // entries on it, each in document order. element counts the dates handled so far,
                // so no page break is taken after the entries of the last date.
                for (final Date date : dates) {
                    element = element + 1;

                    for (int k = 1; k <= payment; k = k + 1) {
                        if (date.equals(DOMUtil.getAttributeDate(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/@paymentDate"))) {
                            // The BFP flag comes from the security, the IUP flag from the payment;
                            // both default to false and only add a tag to the payment label.
                            final boolean bfp = DOMUtil.getAttributeBoolean(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/@bfp", false);
                            final boolean iup = DOMUtil.getAttributeBoolean(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/@iup", false);
                            @SuppressWarnings("unused") final boolean conversion = DOMUtil.getAttributeBoolean(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/@conversion", false);
                            row = row + 1;
                            showText(cs, font,  8, Color.BLACK,  71f, 370 - row * 10,DOMUtil.getAttributeDateText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/@paymentDate", "dd.MM.yyyy"));
                            // The label joins the payment name, its sign, "IUP" when iup is set
                            // and "BFP" when bfp is set, each with ", "; a flag that is false
                            // contributes null.
                            showText(cs, font,  8, Color.BLACK, 140f, 370 - row * 10,TextUtil.join(TextUtil.join(TextUtil.join(DOMUtil.getAttributeValue(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/@name"), DOMUtil.getAttributeValue(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/@sign"), ", "), (iup ? "IUP" : null), ", "), (bfp ? "BFP" : null), ", "));

                            final int purchase = DOMUtil.getElementCount(doc,"count(/taxStatement/listOfSecurities/depot[" + i + "]/security[" + j + "]/payment[" + k + "]/purchase)");
                            final int disposition = DOMUtil.getElementCount(doc,"count(/taxStatement/listOfSecurities/depot[" + i + "]/security[" + j + "]/payment[" + k + "]/disposition)");

                            // Unless the payment has both purchases and dispositions, the payment
                            // line itself carries ex-date, quantity, currency, amount per unit,
                            // amount and rate. With both kinds present those cells stay blank and
                            // the detail lines below show the figures instead.
                            if (purchase <= 0 || disposition <= 0) {
                                showText(cs, font,  8, Color.BLACK, 260f, 370 - row * 10,DOMUtil.getAttributeDateText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/@exDate", "dd.MM.yyyy"));
                                showTextAlign(cs, font, 8, Color.BLACK, 360f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/@quantity", format));
                                showText(cs, font,  8, Color.BLACK, 365f, 370 - row * 10,DOMUtil.getAttributeValue(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/@amountCurrency"));
                                showTextAlign(cs, font, 8, Color.BLACK, 435f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/@amountPerUnit", founit));
                                showTextAlign(cs, font, 8, Color.BLACK, 500f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/@amount", format));
                                showTextAlign(cs, font, 8, Color.BLACK, 555f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/@exchangeRate", forate));
                            }

                            // Each purchase adds a row with a "-" marker at 685 and its value at
                            // 740; the price cell gets TextUtil.nvl of the unitPrice text and the
                            // bondFloor text, both with four decimals.
                            for (int l = 1; l <= purchase; l = l + 1) {
                                row = row + 1;
                                showText(cs, font,  8, Color.BLACK,  71f, 370 - row * 10,TextUtil.join("\u00bb", DOMUtil.getAttributeDateText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/purchase["+l+"]/@referenceDate", "dd.MM.yyyy")));
                                showText(cs, font,  8, Color.BLACK, 140f, 370 - row * 10, TL.Zugang_Kauf.get(locale));
                                showTextAlign(cs, font, 8, Color.BLACK, 360f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/purchase["+l+"]/@quantity", format));
                                showText(cs, font,  8, Color.BLACK, 365f, 370 - row * 10,DOMUtil.getAttributeValue(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/purchase["+l+"]/@balanceCurrency"));
                                showTextAlign(cs, font, 8, Color.BLACK, 435f, 370 - row * 10,TextUtil.nvl(DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/purchase["+l+"]/@unitPrice", fobond), DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/purchase["+l+"]/@bondFloor", fobond)));
                                showTextAlign(cs, font, 8, Color.BLACK, 500f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/purchase["+l+"]/@balance", format));
                                showTextAlign(cs, font, 8, Color.BLACK, 555f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/purchase["+l+"]/@exchangeRate", forate));
                                showText(cs, font,  8, Color.BLACK, 685f, 370 - row * 10, "-");
                                showTextAlign(cs, font, 8, Color.BLACK, 740f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/purchase["+l+"]/@value", format));
                                quotationType = DOMUtil.getAttributeValue(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/purchase["+l+"]/@quotationType");
                                if ("PERCENT".equals(quotationType)) {
                                    showText(cs, font,  8, Color.BLACK, 436f, 370 - row * 10, "%");
                                }
                            }

                            // Dispositions are laid out like purchases but marked "+" at 685.
                            for (int l = 1; l <= disposition; l = l + 1) {
                                row = row + 1;
                                showText(cs, font,  8, Color.BLACK,  71f, 370 - row * 10,TextUtil.join("\u00bb", DOMUtil.getAttributeDateText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/disposition["+l+"]/@referenceDate", "dd.MM.yyyy")));
                                showText(cs, font,  8, Color.BLACK, 140f, 370 - row * 10, TL.Abgang_Verkauf.get(locale));
                                showTextAlign(cs, font, 8, Color.BLACK, 360f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/disposition["+l+"]/@quantity", format));
                                showText(cs, font,  8, Color.BLACK, 365f, 370 - row * 10,DOMUtil.getAttributeValue(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/disposition["+l+"]/@balanceCurrency"));
                                showTextAlign(cs, font, 8, Color.BLACK, 435f, 370 - row * 10,TextUtil.nvl(DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/disposition["+l+"]/@unitPrice", fobond), DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/disposition["+l+"]/@bondFloor", fobond)));
                                showTextAlign(cs, font, 8, Color.BLACK, 500f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/disposition["+l+"]/@balance", format));
                                showTextAlign(cs, font, 8, Color.BLACK, 555f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/disposition["+l+"]/@exchangeRate", forate));
                                showText(cs, font,  8, Color.BLACK, 685f, 370 - row * 10, "+");
                                showTextAlign(cs, font, 8, Color.BLACK, 740f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/disposition["+l+"]/@value", format));
                                quotationType = DOMUtil.getAttributeValue(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/disposition["+l+"]/@quotationType");
                                if ("PERCENT".equals(quotationType)) {
                                    showText(cs, font,  8, Color.BLACK, 436f, 370 - row * 10, "%");
                                }
                            }

                            // With both kinds present, one extra row holds three rules from x 685
                            // to 740: one 8 points above its baseline, which is 2 points under the
                            // last detail line, and a double rule 2 and 4 points below it.
                            if (purchase > 0 && disposition > 0) {
                                row = row + 1;
                                drawLine(cs, Color.BLACK, 685f, 370 - (row) * 10 - 2f, 740f, 370 - row * 10 - 2f);
                                drawLine(cs, Color.BLACK, 685f, 370 - (row) * 10 - 4f, 740f, 370 - row * 10 - 4f);
                                drawLine(cs, Color.BLACK, 685f, 370 - (row) * 10 + 8f, 740f, 370 - row * 10 + 8f);
                            }

                            // Revenue and withholding go on the current row: the payment line when
                            // it has no detail lines, the last detail line when only one kind
                            // exists, or the ruled row when both do.
                            showTextAlign(cs, font, 8, Color.BLACK, 680f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/@grossRevenueA", format));
                            showTextAlign(cs, font, 8, Color.BLACK, 740f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/@grossRevenueB", format));
                            showTextAlign(cs, font, 8, Color.BLACK, 800f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment["+k+"]/@withHoldingTaxClaim", format));

                            // The break is taken only when more dates remain and row has reached
                            // 30. row becomes −1 because every payment and stock entry first
                            // increments row, so the next entry lands on row 0, directly under the
                            // header.
                            if (element < dates.size() && row >= 30) {
                                cs.transform(mx);
                                cs.transform(mx);
                                cs.transform(mx);
                                cs.close();

                                page = addSecurityPage(pdd, doc, locale);
                                cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
                                row = -1;
                                cs.transform(mx);
                            }
                        }
                    }

                    // Stock lines show position data only, with no revenue columns, and use the
                    // same percent-sign rule as the tax value lines.
                    for (int k = 1; k <= stock; k = k + 1) {
                        if (date.equals(DOMUtil.getAttributeDate(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/stock["+k+"]/@referenceDate"))) {
                            row = row + 1;
                            showText(cs, font, 8, Color.BLACK, 71f, 370 - row * 10,DOMUtil.getAttributeDateText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/stock["+k+"]/@referenceDate", "dd.MM.yyyy"));
                            showText(cs, font, 8, Color.BLACK, 140f, 370 - row * 10,DOMUtil.getAttributeValue(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/stock["+k+"]/@name"));
                            showTextAlign(cs, font, 8, Color.BLACK, 360f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/stock["+k+"]/@quantity", format));
                            showText(cs, font, 8, Color.BLACK, 365f, 370 - row * 10,DOMUtil.getAttributeValue(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/stock["+k+"]/@balanceCurrency"));
                            showTextAlign(cs, font, 8, Color.BLACK, 435f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/stock["+k+"]/@unitPrice", founit));
                            showTextAlign(cs, font, 8, Color.BLACK, 500f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/stock["+k+"]/@balance", format));
                            showTextAlign(cs, font, 8, Color.BLACK, 555f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/stock["+k+"]/@exchangeRate", forate));
                            quotationType = DOMUtil.getAttributeValue(doc,"/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/stock["+k+"]/@quotationType");
                            if ("PERCENT".equals(quotationType)) {
                                showText(cs, font, 8, Color.BLACK, 436f, 370 - row * 10, "%");
                            }

                            // Same break rule as after a payment, including the reset to −1.
                            if (element < dates.size() && row >= 30) {
                                cs.transform(mx);
                                cs.transform(mx);
                                cs.transform(mx);
                                cs.close();

                                page = addSecurityPage(pdd, doc, locale);
                                cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
                                row = -1;
                                cs.transform(mx);
                            }
                        }
                    }
                }

                // TAXVALUE Total
                row = row + 1;
                // The security total band uses XPath sum() over all taxValue values and all
                // payment amounts of this security; the 0.0 argument is passed with every summed
                // figure here.
                fillRectangle(cs, grain, 70f, 368 - row * 10, 805f, 377 - row * 10);
                showTextAlign(cs, bold, 8, Color.BLACK, 620f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"sum (/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/taxValue/@value)", format, 0.0));
                showTextAlign(cs, bold, 8, Color.BLACK, 680f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"sum (/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment/@grossRevenueA)", format, 0.0));
                showTextAlign(cs, bold, 8, Color.BLACK, 740f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"sum (/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment/@grossRevenueB)", format, 0.0));
                showTextAlign(cs, bold, 8, Color.BLACK, 800f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"sum (/taxStatement/listOfSecurities/depot["+i+"]/security["+j+"]/payment/@withHoldingTaxClaim)", format, 0.0));
                row = row + 1;

                // Between securities one blank row is left. The break threshold here is 29, and
                // row restarts at 0 because the next security's first line is drawn without a
                // preceding increment.
                if (j < security) {
                    row = row + 1;
                }

                if (j < security && row >= 29) {
                    cs.transform(mx);
                    cs.transform(mx);
                    cs.transform(mx);
                    cs.close();

                    page = addSecurityPage(pdd, doc, locale);
                    cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
                    row = 0;
                    cs.transform(mx);
                }
            }

            row = row + 1;
            fillRectangle(cs, grain, 70f, 368 - row * 10, 805f, 377 - row * 10);
            // The depot total carries the depot number in its label and sums every security of
            // this depot through XPath.
            showText(cs, bold, 8, Color.BLACK,  71f, 370 - row * 10,TL.Total_Args.get(locale, depotNumber));
            showTextAlign(cs, bold, 8, Color.BLACK, 620f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"sum (/taxStatement/listOfSecurities/depot["+i+"]/security/taxValue/@value)", format, 0.0));
            showTextAlign(cs, bold, 8, Color.BLACK, 680f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"sum (/taxStatement/listOfSecurities/depot["+i+"]/security/payment/@grossRevenueA)", format, 0.0));
            showTextAlign(cs, bold, 8, Color.BLACK, 740f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"sum (/taxStatement/listOfSecurities/depot["+i+"]/security/payment/@grossRevenueB)", format, 0.0));
            showTextAlign(cs, bold, 8, Color.BLACK, 800f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"sum (/taxStatement/listOfSecurities/depot["+i+"]/security/payment/@withHoldingTaxClaim)", format, 0.0));

            row = row + 1;

            // Each further depot always starts on a new page, however much space is left on the
            // current one.
            if (i < depot) {
                cs.transform(mx);
                cs.transform(mx);
                cs.transform(mx);
                cs.close();

                page = addSecurityPage(pdd, doc, locale);
                cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
                row = 0;
                cs.transform(mx);
            }
        }

        // The post-increment compares row before adding one. At 25 or more the closing block moves
        // to a new page, starting at row 0; otherwise it starts one row lower. The block spans
        // four rows below its first (blank, "davon", IUP, conversion). Example: row 24 gives the
        // total at 25, "davon" at 27, IUP at 28 and conversion at 29.
        if (row++ >= 25) {
            cs.transform(mx);
            cs.transform(mx);
            cs.transform(mx);
            cs.close();

            page = addSecurityPage(pdd, doc, locale);
            cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
            row = 0;
            cs.transform(mx);
        }

        fillRectangle(cs, grey, 70f, 368 - row * 10, 805f, 377 - row * 10);
        showText(cs, bold, 8, Color.BLACK,  71f, 370 - row * 10,TL.Total_Wertschriften.get(locale));
        // The closing totals read the first listOfSecurities element only and are not summed from
        // the rows above.
        showTextAlign(cs, bold, 8, Color.BLACK, 620f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities[1]/@totalTaxValue", format, 0.0));
        showTextAlign(cs, bold, 8, Color.BLACK, 680f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities[1]/@totalGrossRevenueA", format, 0.0));
        showTextAlign(cs, bold, 8, Color.BLACK, 740f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities[1]/@totalGrossRevenueB", format, 0.0));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities[1]/@totalWithHoldingTaxClaim", format, 0.0));
        // Two increments leave one blank row between the grand total and the "davon" band.
        row = row + 1;
        row = row + 1;
        fillRectangle(cs, grain, 70f, 368 - row * 10, 805f, 377 - row * 10);
        showText(cs, bold, 8, Color.BLACK,  71f, 370 - row * 10, TL.davon.get(locale));
        row = row + 1;
        showText(cs, font, 8, Color.BLACK,  71f, 370 - row * 10, TL.IUP_negative.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 740f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities[1]/@totalGrossRevenueIUP", format, 0.0));
        row = row + 1;
        fillRectangle(cs, grain, 70f, 368 - row * 10, 805f, 377 - row * 10);
        showText(cs, font,  8, Color.BLACK,  71f, 370 - row * 10,TL.Wandlung.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 740f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfSecurities[1]/@totalGrossRevenueConversion", format, 0.0));

        cs.transform(mx);
        cs.transform(mx);
        cs.transform(mx);
        cs.close();
    }
    // CHECKSTYLE:ON
    // CHECKSTYLE:ON

    /**
     * Fügt eine neue Seite für die Security-Auflistung hinzu.
     */
    protected PDPage addSecurityPage(@Nonnull final PDDocument pdd, @Nonnull final Document doc, @Nonnull final Locale locale) throws java.io.IOException, java.text.ParseException, javax.xml.xpath.XPathExpressionException {
        // Builds one security page in the same order as the other page builders, ending with the
        // security header.
        PDPage page;
        page = new PDPage();
        page.setMediaBox(PDRectangle.A4);
        page.setRotation(90);
        pdd.addPage(page);

        addPageBarCode(pdd,page, doc, 197);
        addWatermark(pdd, page, TL.Wasserzeichen.get(locale), 136f);
        addLayout(pdd, page, doc, locale);
        addLayoutSecurity(pdd, page, doc, locale);
        return page;
    }

    /**
     * Fügt die LumpSumTaxCredit-Auflistung (falls vorhanden) hinzu.
     */
    // CHECKSTYLE:OFF:MethodLength (Ok, da Spezialfall)
    // CHECKSTYLE:OFF:NPathComplexity
    @SuppressWarnings({"PMD.ExcessiveMethodLength", "PMD.NPathComplexity"})
    protected void addLumpSumTaxCredit(@Nonnull final PDDocument pdd, @Nonnull final Document doc, @Nonnull final Locale locale) throws java.io.IOException, java.text.ParseException, javax.xml.xpath.XPathExpressionException {
        PDPage page = addLumpSumTaxCreditPage(pdd, doc, locale);

        PDPageContentStream cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
        final PDFont bold = org.apache.pdfbox.pdmodel.font.PDType1Font.HELVETICA_BOLD;
        @SuppressWarnings({"NonConstantFieldWithUpperCaseName", "PMD.BeanMembersShouldSerialize"}) final PDFont font = org.apache.pdfbox.pdmodel.font.PDType1Font.HELVETICA;
        final Matrix mx = new Matrix(0, 1, -1, 0, page.getMediaBox().getWidth(), 0);
        final Color grey = new Color(211, 211, 211);
        final Color grain = new Color(242, 242, 242);

        final String format = "#,###,###,##0.00";
        final String forate = "#,###,###,##0.000000";
        final String founit = "#,###,###,##0.000";
        final String fobond = "#,###,###,##0.0000";
        final String forint = "#,###,###,##0";

        // Same depot, security and total structure as addSecurity, but payments are listed
        // directly in document order: there is no date merging, no stock entries and no purchase
        // or disposition lines.
        final int depot = DOMUtil.getElementCount(doc,"count(/taxStatement/listOfLumpSumTaxCredit/depot)");
        int row = 0;

        cs.transform(mx);

        for (int i = 1; i <= depot; i = i + 1) {
            // The depot number is trimmed the same way as in addSecurity and reused in the depot
            // total label.
            final String depotNumber = TextUtil.trim(TextUtil.trim(DOMUtil.getAttributeValue(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/@depotNumber"),'-'));

            // Depot
            fillRectangle(cs, grain, 70f, 368 - row * 10, 805f, 377 - row * 10);
            showText(cs, bold, 8, Color.BLACK, 71f, 370 - row * 10, TL.Depot.get(locale, depotNumber));
            row = row + 1;

            // Security
            row = row + 1;

            final int security = DOMUtil.getElementCount(doc,"count(/taxStatement/listOfLumpSumTaxCredit/depot[" + i + "]/security)");

            for (int j = 1; j <= security; j = j + 1) {
                // TAXVALUE1
                String quotationType = DOMUtil.getAttributeValue(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/taxValue[1]/@quotationType");
                // The three name lines are cut exactly as in addSecurity, from name, city and
                // country joined with ", ".
                final String name1st = TextUtil.first(TextUtil.join(TextUtil.join(DOMUtil.getAttributeValue(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/@securityName"), DOMUtil.getAttributeValue(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/@city"), ", "), DOMUtil.getAttributeValue(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/@country"), ", "), 38, 1);

                showText(cs, bold,  8, Color.BLACK,  71f, 370 - row * 10,DOMUtil.getAttributeValue(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/@isin"));
                showText(cs, bold,  8, Color.BLACK, 140f, 370 - row * 10, name1st);
                showTextAlign(cs, font, 8, Color.BLACK, 360f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/taxValue[1]/@quantity", format));
                showText(cs, font,  8, Color.BLACK, 365f, 370 - row * 10,DOMUtil.getAttributeValue(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/taxValue[1]/@balanceCurrency"));
                showTextAlign(cs, font, 8, Color.BLACK, 435f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/taxValue[1]/@unitPrice", founit));
                showTextAlign(cs, font, 8, Color.BLACK, 500f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/taxValue[1]/@balance", format));
                showTextAlign(cs, font, 8, Color.BLACK, 555f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/taxValue[1]/@exchangeRate", forate));
                showTextAlign(cs, font, 8, Color.BLACK, 620f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/taxValue[1]/@value", format));
                if ("PERCENT".equals(quotationType)) {
                    showText(cs, font,  8, Color.BLACK, 436f, 370 - row * 10, "%");
                }

                // TAXVALUE2
                final String name2nd = TextUtil.first(TextUtil.join(TextUtil.join(DOMUtil.getAttributeValue(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/@securityName"), DOMUtil.getAttributeValue(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/@city"), ", "), DOMUtil.getAttributeValue(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/@country"), ", "), 38, 2);
                row = row + 1;

                showText(cs, bold,  8, Color.BLACK,  71f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/@valorNumber", forint));
                showText(cs, bold,  8, Color.BLACK, 140f, 370 - row * 10,name2nd);
                showTextAlign(cs, font, 8, Color.BLACK, 360f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/taxValue[2]/@quantity", format));
                showText(cs, font,  8, Color.BLACK, 365f, 370 - row * 10,DOMUtil.getAttributeValue(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/taxValue[2]/@balanceCurrency"));
                showTextAlign(cs, font, 8, Color.BLACK, 435f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/taxValue[2]/@unitPrice", founit));
                showTextAlign(cs, font, 8, Color.BLACK, 500f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/taxValue[2]/@balance", format));
                showTextAlign(cs, font, 8, Color.BLACK, 555f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/taxValue[2]/@exchangeRate", forate));
                showTextAlign(cs, font, 8, Color.BLACK, 620f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/taxValue[2]/@value", format));
                quotationType = DOMUtil.getAttributeValue(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/taxValue[2]/@quotationType");
                if ("PERCENT".equals(quotationType)) {
                    showText(cs, font,  8, Color.BLACK, 436f, 370 - row * 10, "%");
                }

                // Rest des Namens (dritte Zeile)
                final String name3rd = TextUtil.last(TextUtil.join(TextUtil.join(DOMUtil.getAttributeValue(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/@securityName"), DOMUtil.getAttributeValue(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/@city"), ", "), DOMUtil.getAttributeValue(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/@country"), ", "), 38, 2);

                if (name3rd != null && !name3rd.isEmpty()) {
                    row = row + 1;
                    showText(cs, bold,  8, Color.BLACK, 140f, 370 - row * 10,name3rd);
                }

                final String issueDate = DOMUtil.getAttributeDateText(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/@issueDate", "dd.MM.yyyy");
                final String redemptionDate = DOMUtil.getAttributeDateText(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/@redemptionDate", "dd.MM.yyyy");
                final String redemptionDateEarly = DOMUtil.getAttributeDateText(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/@redemptionDateEarly", "dd.MM.yyyy");

                if (issueDate != null || redemptionDate != null || redemptionDateEarly != null) {
                    row = row + 1;
                    showText(cs, font,  8, Color.BLACK, 140f, 370 - row * 10, TextUtil.join(TL.Emission.get(locale, issueDate), (redemptionDateEarly == null ? TL.Rueckzahlung.get(locale, redemptionDate) : TL.Vorzeitige_Rueckzahlung.get(locale, redemptionDateEarly)), ", "));
                }

                // Each payment adds one row, showing gross revenue B at 680, the lump-sum credit
                // at 740 and the additional US amount at 800.
                final int payment = DOMUtil.getElementCount(doc,"count(/taxStatement/listOfLumpSumTaxCredit/depot[" + i + "]/security[" + j + "]/payment)");

                for (int k = 1; k <= payment; k = k + 1) {
                    row = row + 1;
                    showText(cs, font,  8, Color.BLACK,  71f, 370 - row * 10,DOMUtil.getAttributeDateText(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/payment["+k+"]/@paymentDate", "dd.MM.yyyy"));
                    showText(cs, font,  8, Color.BLACK, 140f, 370 - row * 10,TextUtil.join(DOMUtil.getAttributeValue(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/payment["+k+"]/@name"), DOMUtil.getAttributeValue(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/payment["+k+"]/@sign"), ", "));
                    showText(cs, font,  8, Color.BLACK, 260f, 370 - row * 10,DOMUtil.getAttributeDateText(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/payment["+k+"]/@exDate", "dd.MM.yyyy"));
                    showTextAlign(cs, font, 8, Color.BLACK, 360f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/payment["+k+"]/@quantity", format));
                    showText(cs, font,  8, Color.BLACK, 365f, 370 - row * 10,DOMUtil.getAttributeValue(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/payment["+k+"]/@amountCurrency"));
                    showTextAlign(cs, font, 8, Color.BLACK, 435f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/payment["+k+"]/@amountPerUnit", founit));
                    showTextAlign(cs, font, 8, Color.BLACK, 500f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/payment["+k+"]/@amount", format));
                    showTextAlign(cs, font, 8, Color.BLACK, 555f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/payment["+k+"]/@exchangeRate", forate));
                    showTextAlign(cs, font, 8, Color.BLACK, 680f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/payment["+k+"]/@grossRevenueB", format));
                    showTextAlign(cs, font, 8, Color.BLACK, 740f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/payment["+k+"]/@lumpSumTaxCreditAmount", format));
                    showTextAlign(cs, font, 8, Color.BLACK, 800f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/payment["+k+"]/@additionalWithHoldingTaxUSA", format));

                    // A break is taken only when more payments of this security remain and row has
                    // reached 30; row becomes −1 so that the next payment, which increments first,
                    // lands on row 0.
                    if (k < payment && row >= 30) {
                        cs.transform(mx);
                        cs.transform(mx);
                        cs.transform(mx);
                        cs.close();

                        page = addLumpSumTaxCreditPage(pdd, doc, locale);
                        cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
                        row = -1;
                        cs.transform(mx);
                    }
                }

                // TAXVALUE Total
                row = row + 1;
                fillRectangle(cs, grain, 70f, 368 - row * 10, 805f, 377 - row * 10);
                showTextAlign(cs, bold, 8, Color.BLACK, 620f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"sum (/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/taxValue/@value)", format, 0.0));
                showTextAlign(cs, bold, 8, Color.BLACK, 680f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"sum (/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/payment/@grossRevenueB)", format, 0.0));
                showTextAlign(cs, bold, 8, Color.BLACK, 740f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"sum (/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/payment/@lumpSumTaxCreditAmount)", format, 0.0));
                showTextAlign(cs, bold, 8, Color.BLACK, 800f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"sum (/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security["+j+"]/payment/@additionalWithHoldingTaxUSA)", format, 0.0));
                row = row + 1;

                if (j < security) {
                    row = row + 1;
                }

                // Same 29-row threshold and reset to 0 between securities as in addSecurity.
                if (j < security && row >= 29) {
                    cs.transform(mx);
                    cs.transform(mx);
                    cs.transform(mx);
                    cs.close();

                    page = addLumpSumTaxCreditPage(pdd, doc, locale);
                    cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
                    row = 0;
                    cs.transform(mx);
                }
            }

            row = row + 1;
            fillRectangle(cs, grain, 70f, 368 - row * 10, 805f, 377 - row * 10);
            showText(cs, bold, 8, Color.BLACK,  71f, 370 - row * 10,TL.Total.get(locale, depotNumber));
            showTextAlign(cs, bold, 8, Color.BLACK, 620f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"sum (/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security/taxValue/@value)", format, 0.0));
            showTextAlign(cs, bold, 8, Color.BLACK, 680f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"sum (/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security/payment/@grossRevenueB)", format, 0.0));
            showTextAlign(cs, bold, 8, Color.BLACK, 740f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"sum (/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security/payment/@lumpSumTaxCreditAmount)", format, 0.0));
            showTextAlign(cs, bold, 8, Color.BLACK, 800f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"sum (/taxStatement/listOfLumpSumTaxCredit/depot["+i+"]/security/payment/@additionalWithHoldingTaxUSA)", format, 0.0));

            row = row + 1;

            // As in addSecurity, every further depot starts on a new page.
            if (i < depot) {
                cs.transform(mx);
                cs.transform(mx);
                cs.transform(mx);
                cs.close();

                page = addLumpSumTaxCreditPage(pdd, doc, locale);
                cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
                row = 0;
                cs.transform(mx);
            }
        }

        // Same closing-block rule as addSecurity: from row 25 the totals move to a new page at row
        // 0, otherwise they start one row lower.
        if (row++ >= 25) {
            cs.transform(mx);
            cs.transform(mx);
            cs.transform(mx);
            cs.close();

            page = addLumpSumTaxCreditPage(pdd, doc, locale);
            cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
            row = 0;
            cs.transform(mx);
        }

        fillRectangle(cs, grey, 70f, 368 - row * 10, 805f, 377 - row * 10);
        showText(cs, bold, 8, Color.BLACK,  71f, 370 - row * 10,TL.Total_DA1.get(locale));
        // The section totals read the first listOfLumpSumTaxCredit element only.
        showTextAlign(cs, bold, 8, Color.BLACK, 620f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit[1]/@totalTaxValue", format, 0.0));
        showTextAlign(cs, bold, 8, Color.BLACK, 680f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit[1]/@totalGrossRevenueB", format, 0.0));
        showTextAlign(cs, bold, 8, Color.BLACK, 740f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit[1]/@totalLumpSumTaxCredit", format, 0.0));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit[1]/@totalAdditionalWithHoldingTaxUSA", format, 0.0));
        row = row + 1;
        row = row + 1;
        fillRectangle(cs, grain, 70f, 368 - row * 10, 805f, 377 - row * 10);
        showText(cs, bold, 8, Color.BLACK,  71f, 370 - row * 10, TL.davon.get(locale));
        row = row + 1;
        // Only one line follows "davon" here: the non-recoverable tax, right-aligned at 800.
        showText(cs, font, 8, Color.BLACK,  71f, 370 - row * 10, TL.Nicht_rueckforderbare_Steuer.get(locale));
        showTextAlign(cs, bold, 8, Color.BLACK, 800f, 370 - row * 10,DOMUtil.getAttributeNumberText(doc,"/taxStatement/listOfLumpSumTaxCredit[1]/@totalNonRecoverableTax", format, 0.0));

        cs.transform(mx);
        cs.transform(mx);
        cs.transform(mx);
        cs.close();
    }
    // CHECKSTYLE:ON
    // CHECKSTYLE:ON

    /**
     * Fügt eine neue Seite für die LumpSumTaxCredit-Auflistung hinzu.
     */
    protected PDPage addLumpSumTaxCreditPage(@Nonnull final PDDocument pdd, @Nonnull final Document doc, @Nonnull final Locale locale) throws java.io.IOException, java.text.ParseException, javax.xml.xpath.XPathExpressionException {
        // Builds one lump-sum page in the same order as the other page builders, ending with the
        // lump-sum header.
        PDPage page;
        page = new PDPage();
        page.setMediaBox(PDRectangle.A4);
        page.setRotation(90);
        pdd.addPage(page);

        addPageBarCode(pdd,page, doc, 197);
        addWatermark(pdd, page, TL.Wasserzeichen.get(locale), 136f);
        addLayout(pdd, page, doc, locale);
        addLayoutLumpSumTaxCredit(pdd, page, doc, locale);
        return page;
    }

    /**
     * Draws the 1D page barcode for the given id text in its own stream. This stream applies no
     * rotation, so the image is placed in plain page coordinates, and it changes no state that
     * later streams on the page would inherit.
     */
    protected void addPageBarCode(@Nonnull final PDDocument pdd, @Nonnull final PDPage page, @Nonnull final String id) throws IOException {
        Objects.requireNonNull(pdd);
        Objects.requireNonNull(page);
        Objects.requireNonNull(id);

        final PDPageContentStream cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);
        // A fixed factor applied only to the drawn height of the barcode image.
        final double scale = 0.8041236818451243;

        final BarCode bc = new BarCode();
        // setSize only sets the drawing canvas; the image is cropped to the painted area further
        // down, so unused canvas never reaches the PDF.
        bc.setSize(500, 500);
        bc.barHeightCM = 0.7;
        bc.rotate = 0;
        bc.barType = 16;
        bc.Code128Set = 'C';
        bc.checkCharacter = true;
        bc.leftMarginCM = 0.0;
        bc.topMarginCM = 0.0;
        bc.guardBars = true;
        // The code text is the numeric page id built by the Document overload below.
        bc.code = id;
        bc.textFont = new Font("Helvetica", Font.PLAIN, 12);

        // TYPE_BYTE_BINARY gives a one-bit image, and LosslessFactory stores it without lossy
        // compression, so the bars keep their exact pixel edges.
        final BufferedImage img = new BufferedImage(bc.getWidth(), bc.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        bc.paint(img.createGraphics());

        final PDImageXObject imx = LosslessFactory.createFromImage(pdd, img.getSubimage(0, 0, (int)bc.getPaintedArea().getWidth(), (int)bc.getPaintedArea().getHeight()));
        // Drawn at (29, 14) in unrotated page points: each image pixel becomes one point wide, and
        // the height is the pixel height times the factor above.
        cs.drawImage(imx, 29f, 14f, imx.getWidth(), (float)(imx.getHeight() * scale));
        cs.close();
    }

    /**
     * Fügt den PageBarcode hinzu
     */
    protected void addPageBarCode(@Nonnull final PDDocument pdd, @Nonnull final PDPage page, @Nonnull final Document doc, final int fno) throws java.io.IOException, javax.xml.xpath.XPathExpressionException {
        // The page id is fno, the literal "10", characters 2 to 6 of /taxStatement/@id and the
        // current page count padded to three digits. Example: fno 197, id "XY98765ABC" on the
        // third page gives "197" + "10" + "98765" + "003" = "1971098765003". An id shorter than
        // seven characters makes substring throw StringIndexOutOfBoundsException, and a count
        // above 999 prints more than three digits.
        final DecimalFormat df = new DecimalFormat("000");
        final String taxStatementId = DOMUtil.getAttributeValue(doc,"/taxStatement/@id");
        // A null id stops the whole PDF build with IllegalArgumentException; attachToPDF then
        // closes the document.
        if(taxStatementId == null) {
            throw new IllegalArgumentException("/taxStatement/@id must be given! fno: "+fno);
        }
        final String id = fno+"10"+taxStatementId.substring(2,7)+df.format(pdd.getNumberOfPages());
        addPageBarCode(pdd, page, id);
    }

    /**
     * Verteilt die Barcode-Segmente auf Seiten mit je sechs Barcodes.
     */
    protected void addBarCode(@Nonnull final PDDocument pdd, @Nonnull final BufferedImage [] bi, @Nonnull final Document doc, @Nonnull final Locale locale) throws IOException, ParseException, XPathExpressionException {
        // Expects the segment images in order; bi[0] sets the slot pitch for every page, so the
        // array must not be empty, which the only caller ensures by checking the segment count
        // first.
        Objects.requireNonNull(pdd);
        Objects.requireNonNull(bi);
        Objects.requireNonNull(doc);
        Objects.requireNonNull(locale);

        PDPage page = null;
        // Gap between neighbouring segments, in centimetres; the same gap also separates the two
        // middle segments from the vertical centre of the page.
        final double distanceCM = 1.0; // 1cm
        // Every computed size and offset is divided by 0.97, which enlarges it by about 3 %.
        final double scaling = 0.97;

        // Left edge of every segment, in unrotated page points.
        final float x = 185f;

        for (int i = 0; i < bi.length; i++) {
            // Every sixth index starts a page with barcode and watermark; its layout is added only
            // after its segments are drawn, so the layout lies on top of them.
            if (i % BARCODE_SEGMENTS == 0) {
                page = new PDPage();
                page.setMediaBox(PDRectangle.A4);
                page.setRotation(90);

                pdd.addPage(page);
                // Barcode pages pass 196 where the listing and overview pages pass 197, so the two
                // kinds of pages get different page ids.
                addPageBarCode(pdd, page, doc, 196);
                addWatermark(pdd, page, locale, 136f);
            }

            if (page != null) {
                // Barcode
                final PDPageContentStream cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdd, page, org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true);

                final PDImageXObject imx = LosslessFactory.createFromImage(pdd, bi[i]);

                if (i % BARCODE_SEGMENTS == 0) {
                    // On a page's first segment a white band from x 170 to 520 over the full page
                    // height is painted in unrotated coordinates, covering the watermark behind
                    // the barcode column; later segments on the same page draw onto that band.
                    fillRectangle(cs, Color.WHITE, 170f, 0f, 520f, page.getBBox().getHeight());
                }

                final float y;
                // Slots 0 to 2 go above the centre and slots 3 to 5 below it, spaced by one
                // segment height of bi[0] plus 1 cm; centimetres become points through the 29.7 cm
                // A4 height. Example with 20-pixel segments (1.6 cm, pitch 2.6 cm, about 29.2
                // points per cm after the 0.97 division) on an 842-point page: y is about 602, 526
                // and 450 above, and 345, 269 and 193 below.
                if (i % BARCODE_SEGMENTS < BARCODE_SEGMENTS / 2) {
                    // Upper slots subtract the segment's own height so that its top edge sits on
                    // the slot boundary, even when its height differs from bi[0].
                    y = (float)(page.getBBox().getHeight() / 2f + page.getBBox().getHeight() * ((BARCODE_SEGMENTS / 2 - i % BARCODE_SEGMENTS) * (BARCODE_HEIGHT * bi[0].getHeight() + distanceCM) - BARCODE_HEIGHT * bi[i].getHeight()) / 29.7 / scaling);
                } else {
                    // Lower slots add the segment's own height plus the centre gap, so slot 3
                    // leaves 1 cm between its top edge and the centre.
                    y = (float)(page.getBBox().getHeight() / 2f - page.getBBox().getHeight() * ((i % BARCODE_SEGMENTS - BARCODE_SEGMENTS / 2) * (BARCODE_HEIGHT * bi[0].getHeight() + distanceCM) + BARCODE_HEIGHT * bi[i].getHeight() + distanceCM) / 29.7 / scaling);
                }

                // Drawn size in points: pixels times centimetres per pixel, mapped through 21.0 cm
                // for the width and 29.7 cm for the height, then divided by 0.97. Example: 300
                // pixels wide is 12.6 cm, about 368 points, so a segment drawn from x 185 ends
                // near 553.
                final float w = (float)((bi[i].getWidth() * BARCODE_WIDTH / 21.0 * page.getBBox().getWidth()) / scaling);
                final float h = (float)((bi[i].getHeight() * BARCODE_HEIGHT / 29.7 * page.getBBox().getHeight()) / scaling);

                cs.drawImage(imx, x, y, w, h);
                cs.close();
            }

            // Layout
            if (page != null && i % BARCODE_SEGMENTS == BARCODE_SEGMENTS - 1) {
                // After the last slot of a page the layout goes on top, and page becomes null so
                // the next index starts a fresh page and the check after the loop does not lay
                // this page out twice.
                addLayout(pdd, page, doc, locale);
                page = null;
            }
        }

        // A last page holding fewer than six segments still gets its layout here.
        if (page != null) {
            addLayout(pdd, page, doc, locale);
        }
    }

    /**
     * Komprimiert das XML und fügt es als segmentierten 2D-Barcode hinzu.
     */
    // CHECKSTYLE:OFF:MethodLength (Ok, da Spezialfall)
    @SuppressWarnings({"PMD.ExcessiveMethodLength"})
    protected void addBarCode(@Nonnull final PDDocument pdd, @Nonnull final byte [] xml, @Nonnull final Document doc, @Nonnull final Locale locale) throws IOException, ParseException, XPathExpressionException {
        Objects.requireNonNull(pdd);
        Objects.requireNonNull(xml);
        Objects.requireNonNull(doc);
        Objects.requireNonNull(locale);

        // Deflate
        final Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        // The output buffer is the input length plus 100 bytes. finish() before the single
        // deflate() call compresses the whole input in one pass, and length is the number of
        // compressed bytes written into the buffer.
        final byte [] deflated = new byte[xml.length+100];
        deflater.setInput(xml);
        deflater.finish();

        final int length = deflater.deflate(deflated);
        // Only the bytes actually written are copied, so the barcode encodes the compressed data
        // and none of the unused buffer space.
        final byte [] code = new byte[length];
        System.arraycopy(deflated, 0, code, 0, length);
        // end() releases the Deflater's native resources; the Deflater is not used after this.
        deflater.end();

        final BarCode2D bc = new BarCode2D();
        bc.setSize(1000, 1000);
        bc.PDFMode = 0;
        bc.barType = 30;
        bc.PDFECLevel = 4;
        // L is given the same constant that scales the drawn width of each segment in
        // addBarCode(bi...).
        bc.L = BARCODE_WIDTH;
        bc.barHeightCM = 0.042;
        bc.PDFMaxRows = 35;
        bc.PDFColumns = 13;
        bc.PDFRows = 35;
        bc.PDFCompact = false;
        bc.leftMarginCM = 0.0;
        bc.topMarginCM = 0.0;
        bc.guardBars = true;
        bc.rotate = 0;
        bc.codeBinary = code;
        // The macro file name is the statement id. The file id is four random integers from 0 to
        // 254, so two runs over the same XML produce different barcode images.
        bc.PDFMacroFileName = DOMUtil.getAttributeValue(doc,"/taxStatement/@id");
        bc.PDFMacroFileId = new int [] { new Double(Math.random()*255).intValue(), new Double(Math.random()*255).intValue(), new Double(Math.random()*255).intValue(), new Double(Math.random()*255).intValue() };
        // Both calls come after codeBinary and the macro fields are set; PDFMacroSegmentCount is
        // read only after them.
        bc.resetMacroPDF();
        bc.prepareMacroPDF();

        // With a segment count of zero nothing is drawn and no barcode page is added.
        if (bc.PDFMacroSegmentCount > 0) {
            final BufferedImage [] bi = new BufferedImage [bc.PDFMacroSegmentCount];

            for (int i = 0; i < bc.PDFMacroSegmentCount; i = i + 1) {
                // Each segment is rendered by setting PDFMacroSegment to its index, or to −1 when
                // there is exactly one segment; every segment uses the same canvas size.
                bc.PDFMacroSegment = (1 == bc.PDFMacroSegmentCount ? -1 : i);
                final BufferedImage img = new BufferedImage(bc.getWidth(), bc.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
                bc.paint(img.createGraphics());

                // Each image is cropped to the area the barcode painted, so segment heights and
                // widths in addBarCode(bi...) are those of the barcode itself.
                bi[i] = img.getSubimage(0, 0, (int)bc.getPaintedArea().getWidth(), (int)bc.getPaintedArea().getHeight());
            }

            addBarCode(pdd, bi, doc, locale);
        }
    }
    // CHECKSTYLE:ON

    private void fillRectangle(@Nonnull final PDPageContentStream cs, @Nonnull final Color color, final float xa, final float ya, final float xe, final float ye) throws IOException {
        // End coordinates are inclusive: width and height each get +1, so x 70 to 805 covers 736
        // points and y 368 to 377 covers 10. The fill colour stays set on the stream after the
        // call.
        cs.setNonStrokingColor(color);
        cs.addRect(xa, ya, xe - xa + 1, ye - ya + 1);
        cs.fill();
    }

    private void showText(@Nonnull final PDPageContentStream cs, @Nonnull final PDFont font, final int fontSize, @Nonnull final Color color, final float x, final float y, @Nullable final String text) throws IOException {
        // Each call is its own text object placed absolutely at (x, y) in the current coordinate
        // system; font and colour are set every time, so nothing is assumed from earlier calls.
        // Null text draws nothing, which leaves a cell blank when a lookup gives null.
        if (text != null) {
            cs.setFont(font, fontSize);
            cs.setNonStrokingColor(color);
            cs.beginText();
            cs.newLineAtOffset(x, y);
            cs.showText(text);
            cs.endText();
        }
    }

    private void showTextAlign(@Nonnull final PDPageContentStream cs, @Nonnull final PDFont font, final int fontSize, final Color color, final float x, final float y, @Nullable final String text) throws IOException {
        // The assert is checked only when assertions are enabled; a null stream otherwise fails at
        // the first call on cs.
        assert cs != null;
        if (text != null) {
            cs.setFont(font, fontSize);
            cs.setNonStrokingColor(color);
            cs.beginText();
            // Right-aligns at x: the string width in font units per 1000, times the font size, is
            // subtracted from x. Example: 2500 units at size 8 is 20 points, so text aligned at
            // 800 starts at 780.
            cs.newLineAtOffset(x - font.getStringWidth(text) * fontSize / 1000f, y);
            cs.showText(text);
            cs.endText();
        }
    }

    private void drawLine(final PDPageContentStream cs, final Color color, final float xa, final float ya, final float xe, final float ye) throws IOException {
        // A null stream draws nothing. The stroke colour stays set on the stream afterwards.
        if (cs != null) {
            cs.setStrokingColor(color);
            cs.moveTo(xa, ya);
            cs.lineTo(xe, ye);
            cs.stroke();
        }
    }

    /**
     * Returns a new list with value inserted into an ascending list: dates before value, then
     * value, then dates after value; a date equal to value is neither before nor after it and is
     * dropped, which removes duplicates. The input must already be ascending for the result to
     * stay sorted. A null value returns the given list itself, or a new empty list when dates is
     * null. Example: [1 Mar, 5 Mar] with 3 Mar gives [1 Mar, 3 Mar, 5 Mar]; with 5 Mar it gives [1
     * Mar, 5 Mar].
     */
    @Nonnull
    private List<Date> addSortDistinct(@Nullable final List<Date> dates, @Nullable final Date value) {
        List<Date> list = new ArrayList<>();

        if (value != null) {
            if (dates != null && !dates.isEmpty()) {
                for (final Date date : dates) {
                    if (date.before(value)) {
                        list.add(date);
                    }
                }

                list.add(value);

                for (final Date date : dates) {
                    if (date.after(value)) {
                        list.add(date);
                    }
                }
            } else {
                list.add(value);
            }
        } else if (dates != null) {
            list = dates;
        }
        return list;
    }
}

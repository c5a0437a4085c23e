/*
 * Exercises BarcodeParser on the sample PDF. main rebuilds the XML from the barcodes into an
 * output file, and an optional area limits where barcodes are read. A document without barcodes,
 * or one missing a barcode page, makes it fail. parseSimple turns the XML into an ESteuerauszug
 * whose dump and dates are checked. Each test writes into its own temporary directory.
 */
package ch.fendenix.lib.esteuerauszug;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

class BarcodeParserTest {

	@TempDir
	Path dir;

	@Test
	void mainWritesTheOriginalXmlFromTheBarcodes() throws Exception {
		Path xml = dir.resolve("steuerauszug.xml");
		// main takes the input PDF and then the output XML path, and the written file must equal
		// the sample XML byte for byte.
		BarcodeParser.main(new String[] {Sample.PDF.toString(), xml.toString()});
		assertArrayEquals(Sample.xml(), Files.readAllBytes(xml));
	}

	@Test
	void mainFailsOnADocumentWithoutBarcodes() throws Exception {
		Path pdf = dir.resolve("empty.pdf");
		// Builds a one-page PDF that holds only text, so no page has an image that could carry a
		// barcode.
		try (PDDocument document = new PDDocument()) {
			PDPage page = new PDPage();
			document.addPage(page);
			try (PDPageContentStream content = new PDPageContentStream(document, page)) {
				content.beginText();
				content.setFont(PDType1Font.HELVETICA, 12);
				content.showText("Kein Steuerauszug");
				content.endText();
			}
			document.save(pdf.toFile());
		}
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
				() -> BarcodeParser.main(new String[] {pdf.toString(), dir.resolve("out.xml").toString()}));
		// Only the start of the message is checked, so text after it may vary.
		assertTrue(e.getMessage().startsWith("Document contains no barcode attachment"));
	}

	@Test
	void readsOnlyBarcodesInsideTheGivenArea() {
		// the barcodes lie between y 60 and 740: an area above them holds none
		String[] args = {Sample.PDF.toString(), dir.resolve("out.xml").toString(), "0", "1000", "750", "800"};
		assertThrows(IllegalArgumentException.class, () -> BarcodeParser.main(args));
	}

	@Test
	void failsWhenABarcodePageIsMissing() throws Exception {
		try (PDDocument pdf = PDDocument.load(Sample.PDF.toFile())) {
			// Removes the second-to-last page, the one with six PDF417 codes, so the joined
			// barcode data is incomplete and extraction must throw ESteuerauszugException.
			pdf.removePage(pdf.getNumberOfPages() - 2);
			assertThrows(ESteuerauszugException.class, () -> new BarcodeParser().extractXmlFromPDFAttachment(pdf, new BarcodeParser.BarcodeArgs()));
		}
	}

	@Test
	void parseSimpleReadsIdClientAndTotalsForTheDump() throws Exception {
		ESteuerauszug statement = new BarcodeParser().parseSimple(Sample.xml());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		statement.dump(new PrintStream(out, true, "UTF-8"));

		String dump = new String(out.toByteArray(), StandardCharsets.UTF_8);
		// Each expected line is a label padded to a fixed column and then its value. It must be
		// followed by the platform line separator, so a value with extra trailing text fails.
		for (String line : new String[] {"id:                                      CH00070000000012345678904711201601",
				"creationDate:                            2017-02-15T10:30", "taxPeriod:                               2016",
				"periodFrom:                              2016-01-01", "totalTaxValue:                           159254.37",
				"[Institution]Name:                       Zürcher Musterbank AG", "[Client]Number:                          4711-0815",
				"[Client]LastName:                        Muster", "[Liabilities]totalTaxValue:              250000.00",
				"[Securities]totalGrossRevenueIUP:        0.00", "[DA1]totalAdditionalWithHoldingTaxUSA:   19.95"}) {
			assertTrue(dump.contains(line + System.lineSeparator()), line);
		}
	}

	@Test
	void parseSimpleReadsDatesWithoutOffset() throws Exception {
		// Strips the +01:00 offset from every attribute value ending with it, so parseSimple must
		// also accept dates and date-times without a zone.
		byte[] xml = new String(Sample.xml(), StandardCharsets.UTF_8).replace("+01:00\"", "\"").getBytes(StandardCharsets.UTF_8);
		ESteuerauszug statement = new BarcodeParser().parseSimple(xml);
		assertEquals(LocalDateTime.of(2017, 2, 15, 10, 30), statement.getCreationDate());
		assertEquals(LocalDate.of(2016, 1, 1), statement.getPeriodFrom());
		assertEquals(LocalDate.of(2016, 12, 31), statement.getPeriodTo());
	}
}

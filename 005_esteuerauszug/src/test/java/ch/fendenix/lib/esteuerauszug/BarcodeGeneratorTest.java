/*
 * Loads the PDF that BarcodeGenerator.main made from the sample statement and checks three things.
 * It counts the XObject images on each page to check the page layout, checks the rendered text,
 * and checks that the statement XML is embedded as a file attachment.
 */
package ch.fendenix.lib.esteuerauszug;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.StreamSupport;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

class BarcodeGeneratorTest {

	@Test
	void mainWritesOverviewListingsAndBarcodePagesWithTheXmlAttached() throws Exception {
		try (PDDocument pdf = PDDocument.load(Sample.PDF.toFile())) {
			List<Integer> imagesPerPage = new ArrayList<>();
			for (PDPage page : pdf.getPages()) {
				// Counts every XObject name in the page resources, so images of any kind are
				// counted, not only barcodes.
				imagesPerPage.add((int) StreamSupport.stream(page.getResources().getXObjectNames().spliterator(), false).count());
			}
			// overview, bank accounts, liabilities, expenses, two security pages, lump-sum tax credit: the page barcode only;
			// then six PDF417 barcodes a page beside the page barcode
			assertEquals(List.of(1, 1, 1, 1, 1, 1, 1, 1, 1, 7, 2), imagesPerPage);

			String text = new PDFTextStripper().getText(pdf);
			// Each expected string is also the assertion message, so a failure names the text that
			// is missing.
			for (String expected : new String[] {"Zürcher Musterbank AG", "Anna Muster", "Vermögensverzeichnis vom 01.01.2016 bis 31.12.2016",
					"Total 159,254.37 2,956.57 1,676.91 1,034.79", "Depot 0815-123456-01", "Nestlé SA", "Emission 12.04.2013, Rückzahlung 12.04.2025",
					"Seite 11"}) {
				assertTrue(text.contains(expected), expected);
			}

			// The embedded file is looked up under the name "attachment" in the catalog's
			// EmbeddedFiles tree, and its bytes must match the sample XML byte for byte.
			PDComplexFileSpecification attachment = pdf.getDocumentCatalog().getNames().getEmbeddedFiles().getNames().get("attachment");
			assertEquals("steuerauszug.xml", attachment.getFile());
			assertArrayEquals(Sample.xml(), attachment.getEmbeddedFile().toByteArray());
		}
	}
}

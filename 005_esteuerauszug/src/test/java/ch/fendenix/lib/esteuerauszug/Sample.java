package ch.fendenix.lib.esteuerauszug;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The sample statement and the PDF that BarcodeGenerator makes of it, made once for all tests.
 */
final class Sample {

	static final Path XML;
	static final Path PDF;

	static {
		try {
			XML = Paths.get(Sample.class.getResource("steuerauszug.xml").toURI());
			PDF = Files.createTempDirectory("esteuerauszug").resolve("steuerauszug.pdf");
			// Runs once when the class first loads, so all tests share one PDF; if it fails, every
			// later use of Sample fails as well.
			BarcodeGenerator.main(new String[] {XML.toString(), PDF.toString()});
		} catch (Exception e) {
			throw new IllegalStateException("Could not make the sample PDF", e);
		}
	}

	private Sample() {
	}

	static byte[] xml() {
		try {
			return Files.readAllBytes(XML);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

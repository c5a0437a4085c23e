/*
 * Tests ERFUtils in four areas: extracting the embedded statement XML from the sample PDF by path
 * and by stream, refusing a non-PDF, checking the statement's required attributes, and verifying
 * an XML signature. The signed helper builds a freshly signed copy of the sample with parse, and
 * the verification test relies on it.
 */
package ch.fendenix.lib.esteuerauszug;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Collections;

import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

class ERFUtilsTest {

	@TempDir
	Path dir;

	/**
	 * The namespace-aware flag is a parameter so the tests can show that the attribute check works
	 * on documents parsed either way.
	 */
	private static Document parse(byte[] xml, boolean namespaceAware) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(namespaceAware);
		return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
	}

	/**
	 * Signs the sample with an enveloped RSA-SHA256 signature over the whole document, since the
	 * reference URI is empty. It uses a new 2048-bit key pair on every call and puts the public
	 * key as a KeyValue in KeyInfo, so the verifier needs no outside key.
	 */
	private static byte[] signed() throws Exception {
		Document document = parse(Sample.xml(), true);
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		KeyPair keys = generator.generateKeyPair();

		XMLSignatureFactory factory = XMLSignatureFactory.getInstance("DOM");
		// The enveloped transform leaves the Signature element out of the digest, which lets the
		// signature sit inside the document it signs.
		Reference reference = factory.newReference("", factory.newDigestMethod(DigestMethod.SHA256, null),
				Collections.singletonList(factory.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null)), null, null);
		SignedInfo signedInfo = factory.newSignedInfo(
				factory.newCanonicalizationMethod(CanonicalizationMethod.INCLUSIVE, (C14NMethodParameterSpec) null),
				factory.newSignatureMethod("http://www.w3.org/2001/04/xmldsig-more#rsa-sha256", null), Collections.singletonList(reference));
		KeyInfoFactory keyInfos = factory.getKeyInfoFactory();
		factory.newXMLSignature(signedInfo, keyInfos.newKeyInfo(Collections.singletonList(keyInfos.newKeyValue(keys.getPublic()))))
				.sign(new DOMSignContext(keys.getPrivate(), document.getDocumentElement()));

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// An identity transformer turns the signed DOM back into bytes.
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(out));
		return out.toByteArray();
	}

	@Test
	void extractsTheEmbeddedXmlFromAPathAndAStream() throws Exception {
		assertArrayEquals(Sample.xml(), ERFUtils.extractEmbeddedXml(Sample.PDF));
		try (InputStream pdf = Files.newInputStream(Sample.PDF)) {
			assertArrayEquals(Sample.xml(), ERFUtils.extractEmbeddedXml(pdf));
		}
	}

	@Test
	void refusesAFileThatIsNoPdf() throws Exception {
		// Plain text saved under a .pdf name must still be refused.
		Path noPdf = Files.write(dir.resolve("no.pdf"), "no pdf".getBytes(StandardCharsets.US_ASCII));
		assertThrows(ERFException.class, () -> ERFUtils.extractEmbeddedXml(noPdf));
	}

	@Test
	void validatesTheStatementsRequiredAttributes() throws Exception {
		assertTrue(ERFUtils.validateXML(Sample.xml()));
		assertNull(ERFUtils.validateXMLMessage(parse(Sample.xml(), true)));

		// Removing only the canton attribute leaves the other required attributes in place, so the
		// message names canton alone.
		byte[] withoutCanton = new String(Sample.xml(), StandardCharsets.UTF_8).replace(" canton=\"ZH\"", "").getBytes(StandardCharsets.UTF_8);
		assertFalse(ERFUtils.validateXML(withoutCanton));
		assertEquals("taxStatement misses canton", ERFUtils.validateXMLMessage(parse(withoutCanton, false)));
		// A root element with another name fails before any attribute is checked.
		assertEquals("The document is no taxStatement", ERFUtils.validateXMLMessage(parse("<statement/>".getBytes(StandardCharsets.UTF_8), true)));
		// Input that is not XML throws instead of returning false.
		assertThrows(ERFException.class, () -> ERFUtils.validateXML("no xml".getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	void verifiesTheSignature() throws Exception {
		byte[] signed = signed();
		assertTrue(ERFUtils.verifySignature(signed));

		// Changing one attribute value after signing must break the digest.
		byte[] altered = new String(signed, StandardCharsets.UTF_8).replace("lastName=\"Muster\"", "lastName=\"Meier\"").getBytes(StandardCharsets.UTF_8);
		assertFalse(ERFUtils.verifySignature(altered));
		// The unsigned sample has no Signature element and gives false.
		assertFalse(ERFUtils.verifySignature(Sample.xml()));
	}
}

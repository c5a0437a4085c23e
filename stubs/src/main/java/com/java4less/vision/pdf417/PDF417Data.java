/*
 * Stand-in for PDF417Data of J4L Vision (com.java4less.vision.pdf417), which no registry serves:
 * one barcode that ZXing decoded.
 */
package com.java4less.vision.pdf417;

import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.pdf417.PDF417ResultMetadata;

import java.nio.charset.StandardCharsets;

public class PDF417Data {

	public static final int MACROPDF_SEGMENT = 0;
	public static final int MACROPDF_SEGMENT_COUNT = 1;
	public static final int MACROPDF_FILEID = 2;

	private final int[] value;
	private final int confidence;
	private final PDF417ResultMetadata macro;

	PDF417Data(Result result) {
		byte[] bytes = result.getText().getBytes(StandardCharsets.ISO_8859_1);
		value = new int[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			value[i] = bytes[i] & 0xff;
		}
		Object corrected = result.getResultMetadata().get(ResultMetadataType.ERRORS_CORRECTED);
		confidence = corrected == null ? 0 : (Integer) corrected;
		macro = (PDF417ResultMetadata) result.getResultMetadata().get(ResultMetadataType.PDF417_EXTRA_METADATA);
	}

	/**
	 * @return the data bytes, each 0-255
	 */
	public int[] getValue() {
		return value;
	}

	/**
	 * @return 0 for a clean read, the number of corrected errors otherwise
	 */
	public int getConfidence() {
		return confidence;
	}

	/**
	 * @return the field of the Macro PDF417 block, null where the barcode has none
	 */
	public Object getMacroPDFField(int field) {
		if (macro == null) {
			return null;
		}
		switch (field) {
			case MACROPDF_SEGMENT:
				return macro.getSegmentIndex();
			case MACROPDF_SEGMENT_COUNT:
				return macro.getSegmentCount() < 0 ? null : macro.getSegmentCount();
			case MACROPDF_FILEID:
				return macro.getFileId();
			default:
				return null;
		}
	}
}

/*
 * Stand-in for PDF417Reader of J4L Vision (com.java4less.vision.pdf417), which no registry serves.
 * It decodes the PDF417 barcodes of an image with ZXing.
 */
package com.java4less.vision.pdf417;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.java4less.vision.RImage;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class PDF417Reader {

	/** White border that ZXing needs around a barcode painted without quiet zone. */
	private static final int QUIET_ZONE = 10;

	/**
	 * @return the PDF417 barcodes in the image, an empty array where there is none
	 */
	public PDF417Data[] read(RImage image) {
		BufferedImage source = image.getImage();
		BufferedImage framed = new BufferedImage(source.getWidth() + 2 * QUIET_ZONE, source.getHeight() + 2 * QUIET_ZONE,
				BufferedImage.TYPE_BYTE_GRAY);
		Graphics2D graphics = framed.createGraphics();
		graphics.setColor(Color.WHITE);
		graphics.fillRect(0, 0, framed.getWidth(), framed.getHeight());
		graphics.drawImage(source, QUIET_ZONE, QUIET_ZONE, null);
		graphics.dispose();
		try {
			Result[] results = new com.google.zxing.pdf417.PDF417Reader().decodeMultiple(
					new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(framed))));
			PDF417Data[] data = new PDF417Data[results.length];
			for (int i = 0; i < results.length; i++) {
				data[i] = new PDF417Data(results[i]);
			}
			return data;
		} catch (NotFoundException e) {
			return new PDF417Data[0];
		}
	}
}

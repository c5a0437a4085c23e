/*
 * Stand-in for RImage of J4L Vision (com.java4less.vision), which no registry serves: the image to read barcodes from.
 */
package com.java4less.vision;

import java.awt.image.BufferedImage;

public class RImage {

	private final BufferedImage image;

	public RImage(BufferedImage image) {
		this.image = image;
	}

	public BufferedImage getImage() {
		return image;
	}
}

/*
 * Stand-in for BarCode of J4L RBarcode (com.java4less.rbarcode), which no registry serves.
 * It draws the Code 128 barcode with Okapi Barcode, one pixel per module, from the top left.
 */
package com.java4less.rbarcode;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import uk.org.okapibarcode.backend.Code128;
import uk.org.okapibarcode.backend.HumanReadableLocation;
import uk.org.okapibarcode.backend.Symbol;
import uk.org.okapibarcode.graphics.Color;
import uk.org.okapibarcode.output.Java2DRenderer;

public class BarCode {

	/** Pixels of one centimetre: one pixel is one PDF point. */
	private static final double PIXELS_PER_CM = 72 / 2.54;

	public double barHeightCM;
	public int rotate;
	/** 16: Code 128. */
	public int barType;
	public char Code128Set;
	public boolean checkCharacter;
	public double leftMarginCM;
	public double topMarginCM;
	public boolean guardBars;
	public String code;
	public Font textFont;

	private int width;
	private int height;
	private Rectangle paintedArea = new Rectangle();

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * Draws the barcode from the top left of the graphics.
	 */
	public void paint(Graphics graphics) {
		Symbol symbol = createSymbol();
		new Java2DRenderer((Graphics2D) graphics, 1, Color.WHITE, Color.BLACK).render(symbol);
		paintedArea = new Rectangle(0, 0, symbol.getWidth(), symbol.getHeight());
	}

	/**
	 * @return the rectangle that the last paint covered
	 */
	public Rectangle getPaintedArea() {
		return paintedArea;
	}

	protected Symbol createSymbol() {
		if (barType != 16) {
			throw new IllegalStateException("Unsupported barType: " + barType);
		}
		Code128 symbol = new Code128();
		symbol.setHumanReadableLocation(HumanReadableLocation.NONE);
		symbol.setBarHeight((int) Math.round(barHeightCM * PIXELS_PER_CM));
		symbol.setContent(code);
		return symbol;
	}
}

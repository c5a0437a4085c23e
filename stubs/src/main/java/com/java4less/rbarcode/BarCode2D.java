/*
 * Stand-in for BarCode2D of J4L RBarcode (com.java4less.rbarcode), which no registry serves.
 * It encodes PDF417 and Macro PDF417 segments with Okapi Barcode, one pixel per module and per row, no quiet zone.
 */
package com.java4less.rbarcode;

import java.util.List;

import uk.org.okapibarcode.backend.Pdf417;
import uk.org.okapibarcode.backend.Symbol;

public class BarCode2D extends BarCode {

	public int PDFMode;
	public int PDFECLevel;
	public double L;
	public int PDFMaxRows;
	public int PDFColumns;
	public int PDFRows;
	public boolean PDFCompact;
	public byte[] codeBinary;
	public String PDFMacroFileName;
	/** File id of the Macro PDF417 segments, values 0-254. */
	public int[] PDFMacroFileId;
	public int PDFMacroSegmentCount;
	/** Segment that paint draws; -1: all data as one barcode without macro block. */
	public int PDFMacroSegment = -1;

	private List<Pdf417> segments;

	public void resetMacroPDF() {
		segments = null;
		PDFMacroSegmentCount = 0;
		PDFMacroSegment = -1;
	}

	/**
	 * Splits codeBinary into the Macro PDF417 segments that columns, rows and error correction level allow.
	 */
	public void prepareMacroPDF() {
		Pdf417 template = newPdf417();
		StringBuilder fileId = new StringBuilder();
		for (int id : PDFMacroFileId) {
			fileId.append(String.format("%03d", id));
		}
		template.setStructuredAppendFileId(fileId.toString());
		template.setStructuredAppendFileName(PDFMacroFileName);
		template.setStructuredAppendIncludeSegmentCount(true);
		segments = Pdf417.createStructuredAppendSymbols(codeBinary, template);
		PDFMacroSegmentCount = segments.size();
	}

	@Override
	protected Symbol createSymbol() {
		if (barType != 30) {
			return super.createSymbol();
		}
		if (PDFMacroSegment >= 0) {
			return segments.get(PDFMacroSegment);
		}
		Pdf417 symbol = newPdf417();
		symbol.setContent(codeBinary);
		return symbol;
	}

	private Pdf417 newPdf417() {
		Pdf417 symbol = new Pdf417(PDFCompact ? Pdf417.Mode.TRUNCATED : Pdf417.Mode.NORMAL);
		symbol.setDataColumns(PDFColumns);
		symbol.setRows(PDFRows);
		symbol.setPreferredEccLevel(PDFECLevel);
		symbol.setBarHeight(1);
		return symbol;
	}
}

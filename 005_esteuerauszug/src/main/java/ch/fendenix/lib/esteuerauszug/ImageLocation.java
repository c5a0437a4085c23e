/*
 * Records where images are drawn on a PDF page by walking its content stream and keeping the
 * translation part of the current transformation matrix at each image draw; isInArea later tests
 * whether a recorded image's position lies inside a rectangle. The operators registered in the
 * constructor keep the graphics state and matrix up to date, and processOperator intercepts Do to
 * store images in the first free slot and to descend into forms.
 */
package ch.fendenix.lib.esteuerauszug;

import java.io.IOException;
import java.util.List;

import org.apache.pdfbox.contentstream.PDFStreamEngine;
import org.apache.pdfbox.contentstream.operator.DrawObject;
import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.contentstream.operator.state.Concatenate;
import org.apache.pdfbox.contentstream.operator.state.Restore;
import org.apache.pdfbox.contentstream.operator.state.Save;
import org.apache.pdfbox.contentstream.operator.state.SetGraphicsStateParameters;
import org.apache.pdfbox.contentstream.operator.state.SetMatrix;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.graphics.PDXObject;
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.util.Matrix;

public class ImageLocation extends PDFStreamEngine {

	/**
	 * Parallel arrays: slot i holds an image and the x and y where it was drawn.
	 */
	private PDXObject[] objs;
	private float[] translatesX;
	private float[] translatesY;

	/**
	 * The images count fixes capacity; once every slot is filled, further draws are not recorded.
	 */
	public ImageLocation(final int images) throws IOException {

		addOperator(new Concatenate());
		addOperator(new DrawObject());
		addOperator(new SetGraphicsStateParameters());
		addOperator(new Save());
		addOperator(new Restore());
		addOperator(new SetMatrix());

		objs = new PDXObject[images];
		translatesX = new float[images];
		translatesY = new float[images];
	}

	protected void addTranslate(final PDXObject obj, final float x, final float y) {

		int pos = -1;

		if (objs != null) {
			// Stops at the first empty slot, so one call fills one slot; an image drawn twice
			// takes two slots.
			for (int i = 0; i < objs.length && pos < 0; i++) {
				if (objs[i] == null) {
					pos = i;
					objs[i] = obj;
					translatesX[i] = x;
					translatesY[i] = y;
				}
			}
		}
	}

	public boolean isInArea(final PDXObject obj, final float xa, final float ya, final float xb, final float yb) {

		boolean found = false;
		boolean area = false;

		// Only the first slot holding obj is checked; an unrecorded obj yields false.
		for (int i = 0; i < objs.length && !found; i++) {
			if (objs[i] == obj) {
				found = true;
				// Bounds are inclusive: a point (100,200) lies in area (0,0)-(100,300).
				area = xa <= translatesX[i] && translatesX[i] <= xb && ya <= translatesY[i] && translatesY[i] <= yb;
			}
		}

		return area;
	}

	/**
	 * Process an operator with its operands.
	 *
	 * @param operator The operation to perform.
	 * @param operands The list of operands.
	 *
	 * @throws IOException If there is an error processing the operation.
	 */
	@Override
	protected void processOperator(final Operator operator, final List<COSBase> operands) throws IOException {

		String operation = operator.getName();

		if ("Do".equals(operation)) {

			COSName name = (COSName) operands.get(0);
			PDXObject obj = getResources().getXObject(name);

			if (obj instanceof PDImageXObject) {
				// Remember the image position from the current transformation matrix
				Matrix ctmNew = getGraphicsState().getCurrentTransformationMatrix();
				// The translation is where the image's lower-left corner lands on the page.
				addTranslate(obj, ctmNew.getTranslateX(), ctmNew.getTranslateY());

			} else if (obj instanceof PDFormXObject) {
				// Descend into the form to find nested images
				showForm((PDFormXObject) obj);
			}

		} else {
			// Other operators go to the registered handlers, keeping the matrix current for later
			// Do calls.
			super.processOperator(operator, operands);
		}
	}
}

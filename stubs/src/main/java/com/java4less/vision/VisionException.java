/*
 * Stand-in for VisionException of J4L Vision (com.java4less.vision), which no registry serves.
 */
package com.java4less.vision;

public class VisionException extends Exception {

	private static final long serialVersionUID = 1L;
}

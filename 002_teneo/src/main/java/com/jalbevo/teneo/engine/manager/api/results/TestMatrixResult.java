/*
 * Returns a boolean array in a successful Result with an empty message. The array is stored and
 * returned by reference, so writes to it are seen by every holder.
 */
package com.jalbevo.teneo.engine.manager.api.results;

public class TestMatrixResult extends Result {

	private boolean[] matrix;

	TestMatrixResult() {}

	public TestMatrixResult(boolean[] matrix) {
		super(true, "");
		this.matrix = matrix;
	}

	public boolean[] getMatrix() {
		return matrix;
	}

	public void setMatrix(boolean matrix[]) {
		this.matrix = matrix;
	}
}

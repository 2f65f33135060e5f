/*
 * Checked exception that carries a title and error text for display; ComponentExceptionHandler
 * shows these in their own dialog. It can instead carry numeric title and error codes.
 */
package com.almenix.nfx.util;

public class ExternalError extends Exception
{

	private int dmTitleCode = 0;
	private int dmErrorCode = 0;

	private String dmTitle = "";
	private String dmError = "";


	public ExternalError() {

	}

	/**
	 * Only the codes are set here; title and error stay empty strings and the exception message
	 * stays null.
	 */
	public ExternalError(int pTitleCode, int pErrorCode) {

		dmTitleCode = pTitleCode;
		dmErrorCode = pErrorCode;
	}

	// If title and messages set at runtime
	public ExternalError(String pTitle, String pError) {

		super(pError);

		dmTitle = pTitle;
		dmError = pError;

	}

	/**
	 * The title defaults to "Error".
	 */
	public ExternalError(String pError) {

		super(pError);

		dmTitle = "Error";
		dmError = pError;

	}

	public int getTitleCode() {
		return dmTitleCode;
	}


	public int getErrorCode() {
		return dmErrorCode;
	}

	public String getTitle() {
		return dmTitle;
	}


	public String getError() {
	 	return dmError;
	}
}

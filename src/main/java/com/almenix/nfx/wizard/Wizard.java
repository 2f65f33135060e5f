/*
 * Runs a multi-page wizard. add numbers pages from 1, stores them keyed by the id as a string, and
 * makes every pair of pages observe each other. nextPage and previousPage ask the current page for
 * its neighbour and build and register its view if it has none. They then initialize it with the
 * direction of travel, show it and refresh the Back, Next and Finish buttons. initialize must run
 * after pages are added, since it moves to the page with id 1.
 */
package com.almenix.nfx.wizard;

import com.almenix.nfx.util.ExceptionHandler;
import com.almenix.nfx.util.ExternalError;
import com.almenix.nfx.util.InternalError;
import javax.swing.JFrame;

import java.awt.Component;
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Observer;

public class Wizard extends Observable implements Observer {

	private WizardView dmWizardView = null;

	private ExceptionHandler dmExceptionHandler = null;

	/**
	 * Keys are String.valueOf(id); ids run from 1 in the order pages are added.
	 */
	private Hashtable dmPageIndex;

	private String dmCodeBase;

	/**
	 * Null until the first add or initialize.
	 */
	private WizardPage dmCurrPage = null;

	private boolean dmOk = true;

	public Wizard(
		Frame pFrame,
		String pTitle,
		String pCodeBase,
		ExceptionHandler pExceptionHandler) {

		dmExceptionHandler = pExceptionHandler;
		dmCodeBase = pCodeBase;

		dmPageIndex = new Hashtable();

		dmWizardView = new WizardView(this, pFrame, pTitle);

	}

	public Wizard(
		JFrame pFrame,
		String pTitle,
		String pCodeBase,
		int pWidth,
		int pHeight,
		ExceptionHandler pExceptionHandler) {

		dmExceptionHandler = pExceptionHandler;
		dmCodeBase = pCodeBase;

		dmPageIndex = new Hashtable();

		dmWizardView =
			new WizardView(this, pFrame, pTitle, pWidth, pHeight);

	}

	public ExceptionHandler getExceptionHandler() {
		return dmExceptionHandler;
	}

	public void setExceptionHandler(ExceptionHandler pExceptionHandler) {
		dmExceptionHandler = pExceptionHandler;
	}

	public String getCodeBase() {
		return dmCodeBase;
	}

	public Hashtable getPageIndex() {
		return dmPageIndex;
	}

	public WizardView getView() {
		return dmWizardView;
	}

	public WizardPage getCurrPage() {
		return dmCurrPage;
	}

	public void setVisible(boolean pValue) {
		dmWizardView.setVisible(pValue);
	}

	public boolean isOk() {
		return dmOk;
	}

	public void setOk(boolean pValue) {
		dmOk = pValue;
	}

	/**
	 * Looks up key "1", so if no page has been added the current page becomes null.
	 */
	public void initialize() throws InternalError, ExternalError {
		dmWizardView.initialize();

		// Start at the first page
		dmCurrPage =
			(WizardPage) getPageIndex().get(Integer.toString(1));

	}

	/**
	 * Removes this wizard's observers, then for each page its observers and its view in the
	 * WizardView, before destroying it. The index is cleared last, so ids start again from 1 on
	 * the next add.
	 */
	public void destroy() {

		deleteObservers();

		Enumeration elements = dmPageIndex.elements();
		while (elements.hasMoreElements()) {

			WizardPage page =
				(WizardPage) elements.nextElement();

			page.deleteObservers();

			dmWizardView.removePageView(page.getView());

			page.destroy();
		}

		dmPageIndex.clear();

	}

	public void finish() throws InternalError, ExternalError {
	}

	/**
	 * dmCurrPage is reassigned only after validate and commit both succeed, so an exception from
	 * either leaves the wizard on the current page.
	 */
	public final void nextPage() throws InternalError, ExternalError {

		dmCurrPage.validate();

		dmCurrPage.commit();

		dmCurrPage = getNext(dmCurrPage);

		// A page without a view is reached for the first time. It is given an id through add, and
		// its view is registered under that id before it is shown.
		if (dmCurrPage.getView() == null) {
			dmCurrPage.createView();
			add(dmCurrPage);

			dmWizardView.addPageView(
				String.valueOf(dmCurrPage.getId()),
				dmCurrPage.getView());
		}

		// The page is entered going FORWARD here and BACKWARD in previousPage.
		dmCurrPage.initialize(WizardPage.FORWARD);

		dmWizardView.showPageView(String.valueOf(dmCurrPage.getId()));

		enableButtons();


	}

	/**
	 * Unlike nextPage, no validate or commit runs, so moving back is never blocked by the page's
	 * checks.
	 */
	public final void previousPage() throws InternalError, ExternalError {

		dmCurrPage = getPrevious(dmCurrPage);

		if (dmCurrPage.getView() == null) {
			dmCurrPage.createView();
			add(dmCurrPage);

			dmWizardView.addPageView(String.valueOf(dmCurrPage.getId()), dmCurrPage.getView());
		}

		dmCurrPage.initialize(WizardPage.BACKWARD);

		dmWizardView.showPageView(String.valueOf(dmCurrPage.getId()));

		enableButtons();

	}

	public WizardPage getNext(WizardPage pCurrPage)
		throws InternalError, ExternalError {
		return pCurrPage.getNext();
	}

	public WizardPage getPrevious(WizardPage pCurrPage)
		throws InternalError, ExternalError {
		return pCurrPage.getPrevious();
	}

	/**
	 * Ids come from the index size, so the first page gets 1 and the third gets 3. Existing pages
	 * are enumerated before the new one is stored, so it observes each of them and they observe
	 * it, but it never observes itself.
	 */
	public void add(WizardPage pPage) throws InternalError {

		// Tell page that i'm observing
		pPage.setId(dmPageIndex.size() + 1);
		pPage.addObserver(this);

		// Tell subjects that i'm observing
		Enumeration pages = dmPageIndex.elements();

		while (pages.hasMoreElements()) {

			WizardPage page =
				(WizardPage) pages.nextElement();

			page.addObserver(pPage);
			pPage.addObserver(page);

		}

		// Add to my page list
		dmPageIndex.put(String.valueOf(pPage.getId()), pPage);

		//
		// First time through initialize
		//
		if (dmPageIndex.size() == 1) {

			dmCurrPage = pPage;

			dmCurrPage.createView();
			dmWizardView.addPageView(String.valueOf(dmCurrPage.getId()), dmCurrPage.getView());

		}

	}

	// View Methods
	public void enableButtons() {

		boolean lHasPrevious = false;
		boolean lIsValid = false;

		// An exception from getPrevious or isValid leaves both flags false, which disables Back,
		// Next and Finish.
		try {

			lHasPrevious = (dmCurrPage.getPrevious() == null) ? false : true;
			lIsValid = dmCurrPage.isValid();

		} catch (Throwable t) {

		}

		if (lHasPrevious) {
			dmWizardView.enablePrevious(true);
		} else {
			dmWizardView.enablePrevious(false);
		}

		// Next needs a valid page that is not the last. Finish needs a valid page that is last or
		// can finish. A valid page 2 of 3 with canFinish true enables both.
		if (lIsValid && !dmCurrPage.isLastPage()) {
			dmWizardView.enableNext(true);
		} else {
			dmWizardView.enableNext(false);
		}

		if (lIsValid
			&& (dmCurrPage.isLastPage() || dmCurrPage.canFinish())) {
			dmWizardView.enableFinish(true);
		} else {
			dmWizardView.enableFinish(false);
		}
	}

	/**
	 * Empty, so notifications from pages to the wizard have no effect here.
	 */
	public void update(Observable pObservable, Object pArg) {
	}

	/**
	 * Compares fully qualified class names and returns the first match in Hashtable order, or null
	 * if none matches.
	 */
	public WizardPage findPageForName(String pName) {

		WizardPage lPage = null;

		Enumeration e = dmPageIndex.elements();

		while (e.hasMoreElements()) {

			WizardPage lCurrPage = (WizardPage)e.nextElement();

			if (lCurrPage.getClass().getName().equals(pName)) {
				lPage = lCurrPage;
				break;
			}
		}

		return lPage;
	}


}

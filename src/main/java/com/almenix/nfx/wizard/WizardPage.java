/*
 * Models one page of a wizard: its texts, icon, dirty and finish flags, and lazily built links to
 * its next, previous and final pages. getNext and getPrevious ask the createNext and
 * createPrevious hooks only while their link is null. They then cache the result and point the new
 * page back at this one, so walking forward and then back reuses the same page objects.
 * createView, initialize, validate and commit are hooks for subclasses; the base commit clears the
 * dirty flag, which starts true. Observers learn of edits through firePageModified.
 */
package com.almenix.nfx.wizard;

import com.almenix.nfx.util.ExceptionHandler;
import com.almenix.nfx.util.ExternalError;
import com.almenix.nfx.util.InternalError;
import javax.swing.ImageIcon;

import java.util.Observable;
import java.util.Observer;

/**
 * Class to present many different wizard configurations.
 */
public class WizardPage extends Observable implements Observer {

    public final static int FORWARD = 1;
    public final static int BACKWARD = 2;

    protected Wizard dmWizard;
    protected WizardPageView dmWizardPageView = null;
    protected ImageIcon dmIcon = null;

    protected String dmId = "";
    protected boolean dmIsLastPage = false;
    protected boolean dmCanFinish = false;
    protected boolean dmIsDirty = true;
    protected WizardPage dmNext = null;
    protected WizardPage dmPrevious = null;
    protected WizardPage dmFinal = null;

    protected ExceptionHandler dmExceptionHandler = null;
    protected String dmBulletText = "Bullet text statement. ";
    protected String dmInfoText = "";

    public WizardPage(Wizard wizard, String bulletText, String infoText, ImageIcon icon, ExceptionHandler exceptionHandler) {
        dmWizard = wizard;
        dmBulletText = bulletText;
        dmInfoText = infoText;
        dmIcon = icon;
        dmExceptionHandler = exceptionHandler;
    }

    public final Wizard getWizard() {
        return dmWizard;
    }
    
    public final void setWizard(Wizard wizard) {
        dmWizard = wizard;
    }

    public final WizardPageView getView() {
        return dmWizardPageView;
    }

    public final ImageIcon getIcon() {
        return dmIcon;
    }

    public final ExceptionHandler getExceptionHandler() {
        return dmExceptionHandler;
    }

    public void setNext(WizardPage nextWizardPage) {
        dmNext = nextWizardPage;
    }

    public void setPrevious(WizardPage previousWizardPage) {
        dmPrevious = previousWizardPage;
    }

    public void setFinal(WizardPage finalWizardPage) {
        dmFinal = finalWizardPage;
    }

    /**
     * The id is kept as its decimal text, and getId parses it back on every call.
     */
    public void setId(int id) {
        dmId = String.valueOf(id);
    }

    public int getId() {
        return Integer.valueOf(dmId).intValue();
    }

    public boolean isLastPage() {
        return dmIsLastPage;
    }

    public boolean isDirty() {
        return dmIsDirty;
    }

    public void setDirty(boolean isDirty) {
        dmIsDirty = isDirty;
    }

    public boolean canFinish() {
        return dmCanFinish;
    }

    public void setIsLastPage(boolean isLast) {
        dmIsLastPage = isLast;
    }

    public void setCanFinish(boolean canFinish) {
        dmCanFinish = canFinish;
    }

    public String getBulletText() {
        return dmBulletText;
    }

    public String getInfoText() {
        return dmInfoText;
    }

    /**
     * With no view the page is never valid; otherwise the view's isValid decides, and the base
     * view answers true.
     */
    public boolean isValid() {
        if (dmWizardPageView == null) {
            return false;
        }
        
        return dmWizardPageView.isValid();
    }

    public void show() throws InternalError {
        createView();
    }

    public void createView() throws InternalError {
    }

    /**
     * Clearing the links means a later getNext, getPrevious or getFinal calls the create hooks
     * again instead of returning the old pages.
     */
    public void destroy() {
        dmWizardPageView = null;
        dmNext = null;
        dmPrevious = null;
        dmFinal = null;
    }

    public void initialize(int direction) throws InternalError, ExternalError {
        if (!isDirty()) {
            return;
        }
    }

    public void validate() throws InternalError, ExternalError {
    }

    public void commit() throws InternalError, ExternalError {
        if (!isDirty()) {
            return;
        }

        setDirty(false);
    }

    public WizardPage getNext() throws InternalError, ExternalError {
        // Both sides are linked here: a page made by createNext gets this page as its previous, so
        // its own getPrevious returns this without calling createPrevious. A null result is not
        // cached, and the hook is asked again on the next call.
        if ((dmNext == null) && ((dmNext = createNext()) != null)) {
            dmNext.dmPrevious = this;
        }

        return dmNext;
    }

    public WizardPage getPrevious() throws InternalError, ExternalError {
        if ((dmPrevious == null) && ((dmPrevious = createPrevious()) != null)) {
            dmPrevious.dmNext = this;
        }

        return dmPrevious;
    }

    /**
     * Unlike getNext and getPrevious, the final page gets no link back to this one.
     */
    public WizardPage getFinal() throws InternalError, ExternalError {
        if (dmFinal == null) {
            dmFinal = createFinal();
        }

        return dmFinal;
    }

    public WizardPage createNext() throws InternalError, ExternalError {
        return null;
    }

    public WizardPage createPrevious() throws InternalError, ExternalError {
        return null;
    }

    public WizardPage createFinal() throws InternalError, ExternalError {
        return null;
    }

    public void update(Observable observable, Object object) {

    }

    /**
     * Observers receive a TYPE_PAGE_MODIFIED WizardEvent each time the page reports a change.
     */
    public void firePageModified() {
        // Observable.notifyObservers does nothing unless the changed flag is set, and it clears
        // the flag afterwards, so each call must set it again.
        setChanged();
        notifyObservers(new WizardEvent(WizardEvent.TYPE_PAGE_MODIFIED));
    }
}

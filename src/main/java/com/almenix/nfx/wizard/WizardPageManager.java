package com.almenix.nfx.wizard;

import com.almenix.nfx.util.ExternalError;
import com.almenix.nfx.util.InternalError;

/**
  * The interface that all page managers must implement.
  */
public interface WizardPageManager {
	/**
	 * Returns the page after the given one, or null when there is none.
	 */
	public WizardPage getNext(WizardPage wizardPage) throws InternalError, ExternalError;
	public WizardPage getPrevious(WizardPage wizardPage) throws InternalError, ExternalError;
}

/*
 * Runs a three-page Wizard on its own thread and drives it with the view's buttons, checking which
 * buttons are enabled on each page and what gets logged. Each Step writes its combo choice into
 * the shared log when it commits, and the anonymous Wizard appends finish. setVisible returns only
 * once the wizard closes, as the join shows, so the test first waits for the window to show, then
 * clicks, then joins. The second test closes the window instead and expects the wizard not to be
 * ok.
 */
package com.almenix.nfx.wizard;

import static org.junit.Assert.*;

import java.awt.EventQueue;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComboBox;
import org.junit.Test;
import standin.Start;

/** The wizard job: three pages stepped with the view's Next, Back and Finish buttons. */
public class NfxWizardJobTest {

    /**
     * The log is shared by every Step and by the wizard's finish, so the first test's expected
     * list is its whole content in order.
     */
    final List<String> log = new ArrayList<String>();

    class Step extends WizardPage {
        final int n;
        final WizardComboBoxModel choice = new WizardComboBoxModel();

        Step(Wizard w, int n) {
            super(w, "Step " + n, "choose", null, null);
            this.n = n;
            // Page 3 is the last page, which is why Finish is enabled and Next disabled there.
            setIsLastPage(n == 3);
            choice.addElement("a" + n);
            choice.addElement("b" + n);
        }

        public void createView() {
            // dmWizardPageView is the inherited field the wizard displays; the combo box goes into
            // its content panel.
            dmWizardPageView = new WizardPageView(this);
            dmWizardPageView.getContentPanel().add(new JComboBox(choice));
        }

        public void commit() throws com.almenix.nfx.util.InternalError, com.almenix.nfx.util.ExternalError {
            // The choice is logged before the inherited commit runs.
            log.add(n + "=" + choice.toProperty());
            super.commit();
        }

        public WizardPage createNext() {
            // Returning null after page 3 ends the chain.
            return n < 3 ? new Step(getWizard(), n + 1) : null;
        }
    }

    @Test
    public void stepsNextBackFinish() throws Exception {
        new Start();
        Wizard wizard = new Wizard(null, "Wizard", "", null) {
            public void finish() { log.add("finish"); }
        };
        WizardView view = wizard.getView();
        Step first = new Step(wizard, 1);
        wizard.add(first);
        wizard.initialize();
        wizard.enableButtons();
        Thread shown = new Thread(() -> wizard.setVisible(true));
        shown.start();
        // Polls up to 250 times at 20 ms intervals, about 5 seconds.
        for (int i = 0; i < 250 && !view.isShowing(); i++) Thread.sleep(20);
        assertTrue(view.isShowing());
        // Waits for the events queued so far so that layout has run before the width is read.
        EventQueue.invokeAndWait(() -> {});
        assertTrue(first.getView().getContentPanel().getWidth() > 0);
        assertTrue(view.getNextButton().isEnabled());
        assertFalse(view.getBackButton().isEnabled());
        assertFalse(view.getFinishButton().isEnabled());

        first.choice.setSelectedItem("b1");
        view.getNextButton().doClick();
        Step second = (Step) wizard.getCurrPage();
        assertEquals(2, second.n);
        assertEquals(2, second.getId());
        assertTrue(view.getBackButton().isEnabled());

        view.getBackButton().doClick();
        // Back returns to the same first Step object, and Next then reuses the second Step instead
        // of building a new one.
        assertSame(first, wizard.getCurrPage());
        view.getNextButton().doClick();
        assertSame(second, wizard.getCurrPage());
        view.getNextButton().doClick();
        assertEquals(3, ((Step) wizard.getCurrPage()).n);
        assertFalse(view.getNextButton().isEnabled());
        assertTrue(view.getFinishButton().isEnabled());

        view.getFinishButton().doClick();
        shown.join(5000);
        assertFalse(shown.isAlive());
        assertTrue(wizard.isOk());
        assertTrue(view.isDone);
        assertTrue(wizard.getPageIndex().isEmpty());
        // Step 1 commits on each of its two Next clicks and step 2 commits once. No entry starts
        // with 3=, so step 3 does not commit, and the wizard's finish comes last.
        assertEquals("[1=b1, 1=b1, 2=a2, b2, finish]", log.toString());
    }

    @Test
    public void theCloseBoxCancels() throws Exception {
        new Start();
        Wizard wizard = new Wizard(null, "Wizard", "", null);
        wizard.add(new Step(wizard, 1));
        wizard.initialize();
        Thread shown = new Thread(() -> wizard.setVisible(true));
        shown.start();
        WizardView view = wizard.getView();
        for (int i = 0; i < 250 && !view.isShowing(); i++) Thread.sleep(20);
        // Dispatched on the event thread, as a click on the close box would be.
        EventQueue.invokeAndWait(() -> view.dispatchEvent(new WindowEvent(view, WindowEvent.WINDOW_CLOSING)));
        shown.join(5000);
        assertFalse(shown.isAlive());
        assertFalse(wizard.isOk());
        assertTrue(wizard.getPageIndex().isEmpty());
    }
}

/*
 * Drives a TwoListPanel through its arrow buttons and checks both models after each click, first
 * copying between the lists and then, after setMoveSrcItems(true), moving items.
 */
package com.almenix.nfx.ui;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

/** The two-list job: copy to the right list, remove from it, then move items both ways. */
public class NfxTwoListPanelJobTest {

    @Test
    public void copiesRemovesAndMovesItems() {
        OrderedListModel left = new OrderedListModel();
        for (String s : new String[] {"a", "b", "c", "d"}) left.addElement(s);
        OrderedListModel right = new OrderedListModel();
        TwoListPanel panel = new TwoListPanel(left, "All", right, "Chosen");

        panel.getLeftList().setSelectedIndices(new int[] {0, 2});
        panel.getToRightButton().doClick();
        // The first click may leave the button disabled; clicking again after re-enabling it with
        // the same selection must not add a and c a second time.
        panel.getToRightButton().setEnabled(true);
        panel.getToRightButton().doClick();
        assertEquals("[a, c]", Arrays.toString(right.toArray()));
        // Copying leaves the left list untouched.
        assertEquals(4, left.size());

        panel.getRightList().setSelectedIndex(0);
        panel.getToLeftButton().doClick();
        // Removing a from the right list does not give it back to the left list, which still holds
        // a, b, c, d in the next step.
        assertEquals("[c]", Arrays.toString(right.toArray()));

        panel.setMoveSrcItems(true);
        panel.getLeftList().setSelectedIndices(new int[] {1, 3});
        panel.getToRightButton().doClick();
        // Moving b and d (indices 1 and 3) takes them off the left list and appends them after c
        // on the right.
        assertEquals("[a, c]", Arrays.toString(left.toArray()));
        assertEquals("[c, b, d]", Arrays.toString(right.toArray()));
        panel.getRightList().setSelectedIndices(new int[] {0, 2});
        panel.getToLeftButton().doClick();
        // Moving c and d back gives the left list a second c, because moved items are not checked
        // for duplicates.
        assertEquals("[a, c, c, d]", Arrays.toString(left.toArray()));
        assertEquals("[b]", Arrays.toString(right.toArray()));
    }
}

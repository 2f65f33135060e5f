package com.almenix.nfx.ui;

import javax.swing.DefaultListModel;

import java.io.Serializable;
import java.util.Enumeration;

/**
 ** This class overrides default list model so that it can keep its elements sorted.
 **
 **/
public class OrderedListModel extends DefaultListModel implements Serializable
{
    private boolean _ordered = false;

    /** 
     * constructs a list 
     */
    public OrderedListModel() 
    {
    }
    
    
    /**
     * constructs a model from some other model
     * @param model the model to use
     */
    public OrderedListModel(DefaultListModel model) 
    {
        Enumeration e=model.elements();
        while (e.hasMoreElements())
        {
            addElement(e.nextElement());
        }
    }
    
    
    
    /** 
     * Whether or not the list should automatically sort itself or not.
     * The list is sorted first if it is not ordered yet.
     * @param ordered whether the list keeps itself sorted
     */
    public void setOrdered(boolean ordered) 
    {
        // Sorting happens only when the list was not yet ordered, even if ordered is false;
        // already ordered lists are left as they are.
        if (!isOrdered())
            order();
        _ordered = ordered;
    }
    
    public boolean isOrdered() 
    {
        return _ordered;
    }
    
    /**
     * Sorts the elements of the list.
     */
    protected void order() 
    {
        if (size() > 0) 
        {
            // Sorts in place through super.setElementAt, since the overridden setElementAt ignores
            // writes while ordered.
            qsort(0, size()-1);
        }
    }
    
    private void qsort(int i, int j) 
    {
        Object part;
        
        // Recurses only into the left part and loops on the right part, so the recursion depth
        // grows with the left partitions only.
        for (;;) 
        {
            int left = i;
            int right = j;
            // The pivot is the middle element, e.g. i=0, j=5 gives index 2.
            part = getElementAt((i+j) >> 1);
            
            do
            {
                while (compare(getElementAt(left), part) < 0) 
                {
                    ++left;
                }
                
                while (compare(getElementAt(right), part) > 0) 
                {
                    --right;
                }
                
                // Elements equal to the pivot are swapped as well, which stops the scans from
                // running past the range bounds.
                if (left <= right) 
                {
                    Object t = getElementAt(left);
                    super.setElementAt(getElementAt(right), left);
                    super.setElementAt(t, right);
                    ++left;
                    --right;
                }
            }
            while (left <= right);
            
            if (i < right) 
            {
                qsort(i,right);
            }
            
            i = left; 
            if (left >= j) 
            {
                break;
            }
        }
    }

    /*!
     * compare modifiable compare function
     *
     * It will be called from the order() method.  You can override this 
     * if you want to map this compare to a specific data type. 
     */    
    protected int compare(Object a,Object b) 
    {
        // Ordering goes by toString, so elements with equal text compare as equal; a null element
        // throws here.
        String sa = a.toString();
        String sb = b.toString();
        return sa.compareTo(sb);
    }
    
    
    /**
     * determines if the list contains a specified element 
     * @param elem The object we are looking for.
     * @return whether the object was found (Boolean) and the index where it
     *         is or would be inserted (Integer).
     */ 
    public Object[] find(Object elem) 
    {
        int i,j,k;
        boolean found = false;

        i=0;
        j=size()-1;

        while (i<=j)
        {
            k=(i+j)>>1;
            int n=compare(getElementAt(k),elem);
            // On a match the search keeps going left, so i ends at the first equal element or at
            // the insertion point; for an empty list i is 0.
            if (n>=0) 
            {
                j=k-1;
                if (n==0) 
                {
                    found = true;
                }
            } 
            else 
            {
                i=k+1;
            }
        } 
        return new Object[] { new Boolean(found) ,new Integer(i) };
    }

    
    public void insertElementAt(Object o, int index) 
    {
        if (!isOrdered()) 
        {
            super.insertElementAt(o,index);
        }
        // While ordered the element is not inserted, though the change event still fires; index 0
        // reports a range starting at -1.
        fireContentsChanged(this,index-1,index);
    }
    
    public void setElementAt(Object o, int index) 
    {
        if (!isOrdered()) 
        {
            super.setElementAt(o,index);
        }
        fireContentsChanged(this,index-1,index);
    }
    
    public void removeElementAt(int index) 
    {
        super.removeElementAt(index);
        fireContentsChanged(this,index-1,index);
    }
    
    /*!
     * addElement inserts the element, keeping the list ordered if it is set
     * to be ordered, and fires a contents changed event.
     */    
    public void addElement(Object o) 
    {
        if (!isOrdered()) 
        {
            super.addElement(o);
        } 
        else 
        {
            Object[] fd = find(o);
            int index = ((Integer)fd[1]).intValue();
            // An insertion index equal to size appends at the end.
            if (index>=size()) 
            {
                super.addElement(o);
            } 
            else 
            {
                super.insertElementAt(o,index);
            }
        }
        // The event covers only the last two positions, even when the element went in earlier.
        int i=size();
        fireContentsChanged(this,i-1,i);
    }
    /*!
     * merge will go through an existing list and add new elements from 
     * another existing list.  The added elements are not ordered on that
     * list.  They are only ordered if you have set the list to be ordered.
     * Through a call to setOrdered.  
     */    
    public OrderedListModel merge(OrderedListModel other) 
    {
        Enumeration e = other.elements();
        while (e.hasMoreElements()) 
        {
            Object o = e.nextElement();
            boolean found = false;
            Enumeration e2 = elements();
            while (e2.hasMoreElements()) 
            {
                // Membership is by identity, not by compare or equals, so equal but distinct
                // objects are added twice.
                if (e2.nextElement() == o) 
                {
                    found=true;
                }
            }
            if (!found) 
            {
                addElement(o);
            }
        }
        return this;
    }
}

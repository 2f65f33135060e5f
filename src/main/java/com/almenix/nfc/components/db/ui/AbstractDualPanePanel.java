package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.api.util.ExceptionHandlerImpl;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * 
 * This class defines a Dual Pane Panel supporting selection of elements, through 
 * selectorComponent, modification of elements through previewComponent and four buttons
 * for element modifications. It is abstract because subclasses must define concrete selectorComponent
 * and previewComponent that have to support various methods defined in this class.
 *
 */
public abstract class AbstractDualPanePanel extends JPanel implements ActionListener { 
	
    /**
     * This constant defines default placement for components of the panel
     */
	protected static final int FILL=0;
	
    /**
     * This constant defines center placement for components of the panel
     */
	protected static final int CENTER=1;
	
	
	/* These fields define dimensions and offsets of control elements */
	protected int BUTTON_WIDTH=-1, BUTTON_HEIGHT=-1, CONTROLS_HEIGHT=-1, TEXT_HEIGHT=-1, 
			VSPACE, HSPACE=-1 , SEPARATOR_LEFTMARGIN=-1, SEPARATOR_HEIGHT=-1, FIRST_ROW_Y=-1,
			FIRST_COLUMN_WIDTH=-1 , SECOND_COLUMN_X=-1, SECOND_COLUMN_WIDTH=-1, THIRD_COLUMN_X=-1,
			FOURTH_COLUMN_X=-1, FOURTH_COLUMN_WIDTH=-1, FIFTH_COLUMN_X=-1;
	
	
	protected String name;
	
	/**
	 * This property should be set to one of the static fields - AbstractDualPanePanel.FILL or 
	 * AbstractDualPanePanel.CENTER.
	 * It defines the placement behaviour for elements modification buttons. 
	 */
	protected int previewButtonsAlignment=FILL;
	
	/**
	 * This property must be set to true if label component will be used 
	 * for currently edited element. 
	 * Default value is true.
	 * Change to false at subclass constructor if label component won't be used.
	 */
	protected boolean useLabel=true;
	
	/**
	 * This label defines label for currently edited element. 
	 * Its text is defined in resource bundle.
	 */
	private JLabel jLabel;
	
    /**
     * This button defines elements addition to previewComponent from selectorComponent. 
     * It can be acessed from subclasses using AbstractDualPanePanel.getAddButton() method.
     */
	private JButton addButton;
	
    /**
     * This button defines modification of elements in previewComponent. 
     * It can be acessed from subclasses using AbstractDualPanePanel.getApplyButton() method.
     */
	private JButton applyButton;
	
    /**
     * This button defines Move Up operation for elements in previewComponent. 
     * It can be acessed from subclasses using AbstractDualPanePanel.getMoveUpButton() method.
     */
	private JButton moveUpButton;
	
    /**
     * This button defines Remove operation for elements in previewComponent. 
     * It can be acessed from subclasses using AbstractDualPanePanel.getRemoveButton() method.
     */
	private JButton removeButton;
	
    /**
     * This button defines Move Down operation for elements in previewComponent. 
     * It can be acessed from subclasses using AbstractDualPanePanel.getMoveDownButton() method.
     */
	private JButton moveDownButton;
	
	private java.util.ResourceBundle resources;
	/**
	 *  This field holds object that defines currently edited element.
	 *  It can be updated from subclass classes using setEditedElement(Object) method and can be 
	 *  accessed from calling class using getEditedElement() method.
	 */
	private Object editedElement;

	public AbstractDualPanePanel(ResourceBundle resources, String name) {
        super();
      
        this.resources=resources;
        this.name=name;
	}

	/**
	 * Throws if the key is missing or if its value is not an integer.
	 */
	protected int getDimensionFromResource(String key) {
		String s=resources.getString(key);
		return Integer.parseInt(s);
	}
	
	protected void initializeDimensions() {
	
        BUTTON_WIDTH=getDimensionFromResource("dualpane.panel.button.width");
        BUTTON_HEIGHT=getDimensionFromResource("dualpane.panel.button.height");
        CONTROLS_HEIGHT=getDimensionFromResource("dualpane.panel.controls.height");
        TEXT_HEIGHT=getDimensionFromResource("dualpane.panel.text.height");
        VSPACE=getDimensionFromResource("dualpane.panel.vspace");
        HSPACE=getDimensionFromResource("dualpane.panel.hspace");
        
        SEPARATOR_LEFTMARGIN=getDimensionFromResource("dualpane.panel.separator.leftmargin");
        SEPARATOR_HEIGHT=getDimensionFromResource("dualpane.panel.separator.height");
		
        // A value other than -1 set before init() runs, for example by a subclass constructor,
        // takes precedence over the resource value for these four fields only.
        FIRST_ROW_Y = FIRST_ROW_Y != -1 ? FIRST_ROW_Y : getDimensionFromResource("dualpane.panel.row.1.y");
        FIRST_COLUMN_WIDTH = FIRST_COLUMN_WIDTH != -1 ? FIRST_COLUMN_WIDTH : getDimensionFromResource("dualpane.panel.column.1.width");
        SECOND_COLUMN_X = SECOND_COLUMN_X != -1 ? SECOND_COLUMN_X : getDimensionFromResource("dualpane.panel.column.2.x");
        SECOND_COLUMN_WIDTH = SECOND_COLUMN_WIDTH != -1 ? SECOND_COLUMN_WIDTH : getDimensionFromResource("dualpane.panel.column.2.width");
        
        // Columns are chained left to right, each separated by HSPACE. For example, column 2 at
        // x=100 with width 200 and HSPACE 5 puts column 3 at x=305, and a BUTTON_WIDTH of 30 puts
        // column 4 at x=340.
        THIRD_COLUMN_X = SECOND_COLUMN_X + SECOND_COLUMN_WIDTH + HSPACE;
        FOURTH_COLUMN_X = THIRD_COLUMN_X + BUTTON_WIDTH + HSPACE;
        FOURTH_COLUMN_WIDTH = getDimensionFromResource("dualpane.panel.column.4.width");
        FIFTH_COLUMN_X = FOURTH_COLUMN_X + FOURTH_COLUMN_WIDTH + HSPACE;
	}
	
	/**
	 * This must run after the subclass has set useLabel, previewButtonsAlignment and any preset
	 * column values. It reads them once and also adjusts the column fields in place, so a second
	 * call would shift the columns again.
	 */
	public void init() {
	    try {
	    	
            initializeDimensions();
           
            // Layout is absolute, so every child must be given explicit bounds before it is added.
            setLayout(null);// null locks resizing
	       
	        // These keys are prefixed with the panel name, so each subclass instance needs its own
	        // width, height, button.vspace and, when useLabel is true, label entries.
	        int width=Integer.parseInt(resources.getString(name+".width"));
	        int height=Integer.parseInt(resources.getString(name+".height"));
	        
	        int BUTTON_VSPACE=Integer.parseInt(resources.getString(name+".button.vspace"));
	       
	        if (useLabel) {
		        jLabel=new JLabel(resources.getString(name+".label"));
		        jLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		        // The label is right-aligned into the gap just left of column 2, so its x depends
		        // on SECOND_COLUMN_X rather than on the left margin.
		        jLabel.setBounds(new Rectangle(SECOND_COLUMN_X-FIRST_COLUMN_WIDTH-HSPACE,FIRST_ROW_Y,FIRST_COLUMN_WIDTH,TEXT_HEIGHT));
		        add(jLabel,null);
	        } else {
	        	// With no label, every column right of the label is shifted left by the label
	        	// width, so the selection pane starts where the label would have been.
	        	SECOND_COLUMN_X-=FIRST_COLUMN_WIDTH;
		        THIRD_COLUMN_X-=FIRST_COLUMN_WIDTH;

		        FOURTH_COLUMN_X-=FIRST_COLUMN_WIDTH;
		        FIFTH_COLUMN_X-=FIRST_COLUMN_WIDTH;
		        
	        }
	        
	        getSelectionPanel().setBounds(new Rectangle(SECOND_COLUMN_X,FIRST_ROW_Y,SECOND_COLUMN_WIDTH,height));
	        add(getSelectionPanel(),null);

	        
	        // Centers the add/apply pair vertically. For example, a height of 200, buttons 30 high
	        // and a gap of 10 gives (200-60-10)/2 = 65.
	        int buttonsVOfsset=(height-(BUTTON_HEIGHT*2)-BUTTON_VSPACE)/2;
	        getAddButton().setBounds(new Rectangle(THIRD_COLUMN_X,FIRST_ROW_Y+buttonsVOfsset,BUTTON_WIDTH,BUTTON_HEIGHT));
	        // The getter call above has already created addButton, so the field is not null here.
	        // The same holds for the other buttons added below.
	        add(addButton,null);
		    getApplyButton().setBounds(new Rectangle(THIRD_COLUMN_X,FIRST_ROW_Y+buttonsVOfsset+BUTTON_HEIGHT+BUTTON_VSPACE,BUTTON_WIDTH,BUTTON_HEIGHT));
		    add(applyButton,null);

		    
	        getPreviewPanel().setBounds(new Rectangle(FOURTH_COLUMN_X,FIRST_ROW_Y,FOURTH_COLUMN_WIDTH,height));
	        add(getPreviewPanel(),null);
	       
	        
			// Offset that centers the three preview buttons with the configured gap. It is used
			// only for CENTER alignment.
			buttonsVOfsset=(height-(BUTTON_HEIGHT*3)-BUTTON_VSPACE*2)/2;
			int vOfsset=(previewButtonsAlignment==FILL) ? 0 : buttonsVOfsset;
			// For FILL, the gap is widened so that the top button touches the top edge and the
			// bottom button touches the bottom edge. For example, (200-90)/2 = 55.
			BUTTON_VSPACE=(previewButtonsAlignment==FILL) ? (height-(BUTTON_HEIGHT*3))/2 : BUTTON_VSPACE;

		    getMoveUpButton().setBounds(new Rectangle(FIFTH_COLUMN_X,FIRST_ROW_Y+vOfsset,BUTTON_WIDTH,BUTTON_HEIGHT));
	        add(moveUpButton,null);

		    getRemoveButton().setBounds(new Rectangle(FIFTH_COLUMN_X,FIRST_ROW_Y+vOfsset+BUTTON_HEIGHT+BUTTON_VSPACE,BUTTON_WIDTH,BUTTON_HEIGHT));
	        add(removeButton,null);

		    getMoveDownButton().setBounds(new Rectangle(FIFTH_COLUMN_X,FIRST_ROW_Y+vOfsset+(BUTTON_HEIGHT+BUTTON_VSPACE)*2,BUTTON_WIDTH,BUTTON_HEIGHT));
	        add(moveDownButton,null);

	        
	        setPreferredSize(new Dimension(width,height));
	        setMinimumSize(new Dimension(width,height));
	        
	    }
	    catch(Throwable t) {
	    	ExceptionHandlerImpl eh=new ExceptionHandlerImpl();
	    	eh.handleException(t);
	    }
	}
	
	protected String getLocalizedMessage(String key) {
		return getResources().getString(key);
	}
	
	/**
	 * This method defines JComponent that holds the source elements at left pane
	 * of Dual Pane Panel.
	 */
	protected abstract JComponent getSelectionPanel();
	
	/**
	 * This method defines JComponent that will hold elements the are edited at right pane
	 * of Dual Pane Panel.
	 */
	protected abstract JComponent getPreviewPanel();

	/**
	 * This method defines add operation on edited elements. It is called when add button 
	 * is clicked.
	 */
	protected abstract void onAdd();


	/**
	 * This method defines apply operation on edited elements. It is called when apply button 
	 * is clicked. It should take selection from source panel and update the selected element with 
	 * modified columns info .
	 */
	protected abstract void onApply(); 
	
	/**
	 * This method defines move elements up operation. It is called when move up button is clicked.
	 */
	protected abstract void onMoveUp();


	/**
	 * This method defines move down operation. It is called when move down button is clicked.
	 */
	protected abstract void onMoveDown(); 

	/** 
	 * This method defines remove selected element operation. It is called when remove button
	 * is clicked.
	 */
	protected abstract void onRemove();

	/** This method defines data update procedure for currently selected element.
	 * It is called when selector component row is changed and can be used for data update in 
	 * preview component. Boolean parameter is true when no row selection in selector component was made
	 * and usually should result in clearing of preview component.
	 */
	public abstract void doDataUpdate(boolean isUnselected);

	/** This method is called by setPreviewButtonsState() method to verify if there is any selection in 
	 * selector component. If selection is not empty its functionality might be used for buttons state.
	 */
	protected abstract boolean isSourceSelectionEmpty();
	
	/** This method is called by setPreviewButtonsState() method to verify if there is any selection in
	 * preview component. If selection is not empty its functionality might be used for buttons state.
	 */
	protected abstract boolean isPreviewSelectionEmpty();
	
	/** This method verifies if it is possible to move elements in Up or Down operations 
	 * at preview component. Its functionality should be defined based on the nature of currently
	 * edited elements.
	 */
	protected abstract boolean isMovePossible();
	


	/** This method sets the state of buttons for selected elements inside Preview Panel */
	protected void setPreviewButtonsState() {
		if (isPreviewSelectionEmpty()) {
			getMoveUpButton().setEnabled(false);
			getRemoveButton().setEnabled(false);		
			getMoveDownButton().setEnabled(false);		
			getApplyButton().setEnabled(false);												
 		} else {
 			if (isMovePossible()) {
 				getMoveUpButton().setEnabled(true);
				getMoveDownButton().setEnabled(true);
 			}	
 			else {
 				getMoveUpButton().setEnabled(false);
				getMoveDownButton().setEnabled(false);
 			}
 			
			getRemoveButton().setEnabled(true);
			// disabled when there is no selection in source pane
			getApplyButton().setEnabled(!isSourceSelectionEmpty());
		}
	}
	
	/**
	 * Property for editedElement.
	 * It can be set from subclasses and then accessed by calling classes
	 */
	public void setEditedElement(Object element) {
		this.editedElement=element;
	}

	public Object getEditedElement() {
		return editedElement;
	}
	
	/**
	 * The isEnabled() check means an event fired while a button is disabled is ignored.
	 */
	public void actionPerformed(ActionEvent e) {
		Object source=e.getSource();		
		if (source==addButton && addButton.isEnabled()) {
			onAdd();
		}
	
		else if (source==applyButton && applyButton.isEnabled()) {
			onApply();			
		}	
		else if (source==removeButton && removeButton.isEnabled()) {
			onRemove();

		}
		else if (source==moveUpButton && moveUpButton.isEnabled()) {
			onMoveUp();
			
		}
		else if (source==moveDownButton && moveDownButton.isEnabled()) {
			onMoveDown();
			
		}
	}
	private class AddButton extends CustomButton{
		public AddButton() {
			super("add");
			
		}	
	}
	private class ApplyButton extends CustomButton{
		public ApplyButton() {
			super("apply");
			
		}	
	}	
	private class RemoveButton extends CustomButton{
		public RemoveButton() {
			super("remove");
			
		}	
	}
	private class MoveUpButton extends CustomButton{
		public MoveUpButton() {
			super("moveUp");
			
		}	
	}
	private class MoveDownButton extends CustomButton{
		public MoveDownButton() {
			super("moveDown");
			
		}	
	}
	/**
	 * The icon, the disabled icon and the tooltip are looked up under keys built from the button
	 * key. All three must exist in the bundle, or construction throws.
	 */
	private class CustomButton extends javax.swing.JButton {
		private  String key;
	    public CustomButton(String key) {
	        super();
	        this.key=key;
	        setIcon(IconUtil.createImageIcon(resources.getString("icon."+key)));
	        setDisabledIcon(IconUtil.createImageIcon(resources.getString("icon."+key+".disabled")));
	        setToolTipText(resources.getString("button."+key+".tooltip"));
	     
	    }	
	}
		
	/**
	 * Created lazily, starting disabled and wired to this panel. Subclasses enable it through
	 * their own logic, since setPreviewButtonsState() never touches Add.
	 */
	protected JButton getAddButton() {
		if (addButton==null) {
		   addButton=new AddButton();
		   addButton.setEnabled(false);
		   addButton.addActionListener(this);
		}
		return addButton;
	}
	
	protected JButton getApplyButton() {
		if (applyButton==null) {
		   applyButton= new ApplyButton();
		   applyButton.setEnabled(false);
		   applyButton.addActionListener(this);
		}
		return applyButton;
	}
	
	protected JButton getMoveUpButton() {
		if (moveUpButton==null) {
		   moveUpButton=new MoveUpButton();
		   moveUpButton.setEnabled(false);
		   moveUpButton.addActionListener(this);
		}
		return moveUpButton;
	}

	protected JButton getMoveDownButton() {
		if (moveDownButton==null) {
		   moveDownButton=new MoveDownButton();
		   moveDownButton.setEnabled(false);
		   moveDownButton.addActionListener(this);
		}
		return moveDownButton;
	}	

	
	protected JButton getRemoveButton() {
		if (removeButton==null) {
		   removeButton=new RemoveButton();
		   removeButton.setEnabled(false);
		   removeButton.addActionListener(this);
		}
		return removeButton;
	}		
	
	protected ResourceBundle getResources() {
		return this.resources;
	}	
}

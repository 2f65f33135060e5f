/*
 * A native radio button that inherits the check box behaviour and adds a group name. The group
 * name is read and written through NFXPort on the handle created in the constructor.
 */
package com.almenix.nfc.api;

public class DDrawRadioButton extends DDrawCheckBox {

    public static final long serialVersionUID = 4119154321035226294L;
    /**
     * super(0) stops the check box constructor from attaching its own native instance before the
     * radio button one is created.
     */
    public DDrawRadioButton() {
        super(0);
        instanceID = NFXPort.newInstance("NFX.DDrawRadioButton.13000000.1", "{B9831165-4C82-4D23-845A-40C88551DCED}");
    }
    protected DDrawRadioButton (int i) {  //internal use only
      super(i);
    }

	public String getGroupName() {
    Object params[] = null;
    return NFXPort.CallString(instanceID, params, "get(GroupName)");
  }

  public void setGroupName(String groupName) {
    Object params[] = new Object[1];
    params[0] = groupName;
    NFXPort.Call(instanceID, params, "set(GroupName)");
  }

}

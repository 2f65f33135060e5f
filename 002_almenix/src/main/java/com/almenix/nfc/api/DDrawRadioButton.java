package com.almenix.nfc.api;

/**
 * <p>
 * An object representing a single radio button clients
 * 'press' by clicking on it.
 * </p>
 * <p>
 * Buttons can be grouped together into groups such that
 * only one button in the group can be checked at a time.
 * </p>
 *
 */
public class DDrawRadioButton extends DDrawCheckBox
{
	/**
	 * Initializes a new instance of the DDrawRadioButton.
	 */
	public DDrawRadioButton()
	{
		super(0);	// 0 keeps the superclasses from creating native objects of their own
		instanceID =
			NFXPort.newInstance(
				"NFX.DDrawRadioButton",
				"{4EBB12C8-5268-11D2-AAF8-00C04FA34D44}");
	}
	private DDrawRadioButton(int objectID)
	{
		super(objectID);
	}
	/**
	 * The group name of the radio button.
	 */
	public String getGroupName()
	{
		// Buttons that share a group name form one group, in which only one can be checked.
		return NFXPort.CallString(instanceID, null, "get(GroupName)");
	}
	/**
	 * The group name of the radio button.
	 */
	public void setGroupName(String groupName)
	{
		Object args[] = new Object[1];
		args[0] = groupName;
		NFXPort.Call(instanceID, args, "set(GroupName)");
		return;
	}
}

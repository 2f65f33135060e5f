/*
 * Lets Java code call services in a native library, either directly or, when cueApiCalls is set,
 * by queuing the call for another thread. The Call* methods pick the path: the direct path calls a
 * native method at once; the queued path uses cueCall to post a reflected wrap* method with
 * setPendingMethod and then waits until some thread running pumpNFX invokes it and fills
 * callReturn or callError. The shared static fields are the only link between the two threads, so
 * setPendingMethod must publish a call before pumpNFX can run it. The file also writes and reads
 * beans with Java serialization, wraps BeanInfo lookups so that failures give 0 or null, and
 * writes a tag-based descriptor file for a bean class from its introspected events and methods.
 */
package com.almenix.nfc.api;

import java.awt.Frame;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;

/**
 * Every member is static, so one slot (callWaiting with callParms) holds the single pending queued
 * call for the whole process.
 */
public class NFXPort
{	
static int typeLibrary=0;
    /**
     * Written and read only through setCurComponent and getCurComponent.
     */
    static private ComponentApp curComp;
	/**
	 * Set by setPendingMethod and taken by pumpNFX; null means nothing is waiting.
	 */
	public static Method callWaiting=null;
	/**
	 * For queued calls this is the invoke argument list {Integer instance, Object[] parms, String
	 * method} built in cueCall.
	 */
	public static Object[] callParms=null;
	public static Object callReturn;
	public static Throwable callError;
	/**
	 * cueCall polls apiReturn without locking while pumpNFX sets it on another thread, and
	 * volatile makes that write visible to the waiting thread.
	 */
	public static volatile boolean apiReturn=false, cueApiCalls=false;
	public static boolean clearInspector = false;
	public static boolean singalClearInspectorCache = false;

	/**
	 * Boxes the arguments, looks up the public static wrap* method named by methodToCall, posts
	 * it, then sleeps in 10 ms steps until pumpNFX reports completion. It returns callReturn, or
	 * throws a RuntimeException that carries the method string and the stored cause.
	 */
	public static Object cueCall(int instance, Object[] parms,  String method, String methodToCall)
	{	
		try
		{
			// Reflection needs objects, which is why the wrap* methods take an Integer rather than
			// an int.
			Object[] methodParms = {new Integer(instance),parms,method};
			Class[] types = new Class[3];
			types[0] = methodParms[0].getClass();
			// A null parms has no runtime class, so Object[] is used to still match the wrap*
			// signature.
			if (methodParms[1] != null)
				types[1] = methodParms[1].getClass();
			else
				types[1] = new Object[0].getClass();
			types[2] = methodParms[2].getClass();
			// If the lookup fails, control jumps to the catch before the wait loop, so the caller
			// fails at once instead of waiting.
			setPendingMethod(Class.forName("com.almenix.nfc.api.NFXPort").
									getMethod(methodToCall, 
												types),
												methodParms);
			// This wait only ends once another thread calls pumpNFX; if nothing pumps, the caller
			// blocks here.
			while (!apiReturn)
				Thread.currentThread().sleep(10); 		
		}
		catch (Throwable t)
		{	callError=t;
		}
		callWaiting=null;
		callParms=parms;
		if (callError != null)	// a failed lookup or call reaches the caller as a direct call's would
			throw new RuntimeException(method, callError);
		return callReturn;
	}

	// Following are wrappers for calling NFC services from java.
	public static void Call(int instance, Object[] parms, String method)
	{
		// The queued path runs the same native call on whichever thread calls pumpNFX; the direct
		// path runs it on the caller's thread.
		if (cueApiCalls)
        cueCall(instance, parms,method,"wrapCall");
		else
			nativeCall(instance,parms,method);
	}
	public static boolean CallBool(int instance, Object[] parms, String method)
	{
		// Method.invoke boxes the primitive result of wrapCallBool as a Boolean, and it is unboxed
		// here; the other typed wrappers do the same with their own box types.
		if (cueApiCalls)
			return ((Boolean)cueCall(instance,parms,method,"wrapCallBool")).booleanValue();
		return nativeCallBool(instance,parms,method);
	}

	public static int CallInt(int instance, Object[] parms, String method)
	{
		if (cueApiCalls)
			return ((Integer)cueCall(instance, parms, method,"wrapCallInt")).intValue();
		return nativeCallInt(instance,parms,method);
	}
	public static Object CallObject(int instance, Object[] parms, String method)
	{
		if (cueApiCalls)
			return cueCall(instance,parms,method,"wrapCallObject");
		return nativeCallObject(instance,parms,method);
	}

	public static short CallShort(int instance, Object[] parms, String method)
	{
		if (cueApiCalls)
        return ((Short)cueCall(instance, parms, method,"wrapCallShort")).shortValue();
		return nativeCallShort(instance,parms,method);
	}

	public static String CallString(int instance, Object[] parms, String method)
	{
		if (cueApiCalls)
			return cueCall(instance, parms,method,"wrapCallString").toString();
		return nativeCallString(instance,parms,method);
	}

	static public ComponentApp getCurComponent()
	{	return curComp;
	}
	
	private static void handleException(Throwable exception)
	{
		callError = exception;	// cueCall hands it on to the waiting caller
	}
	/**
	 * Must run before any native method. System.loadLibrary maps the name to the platform file,
	 * for example NFXPort.dll on Windows; the native init then receives a fixed type library path.
	 */
	public static void init() 
	{	
		System.loadLibrary("NFXPort");
			init("c:\\msdev\\projects\\t2\\NFXRect.tlb");
	}

	/**
	 * These are bound to the library loaded in init, and calling one before it loads throws
	 * UnsatisfiedLinkError.
	 */
	public static native void init(String typeLibName);

	public static native void nativeCall(int instance, Object[] parms, String method);
	public static native boolean nativeCallBool(int instance, Object[] parms, String method);
	public static native int nativeCallInt(int instance, Object[] parms, String method);
	public static native Object nativeCallObject(int instance, Object[] parms, String method);
	public static native short nativeCallShort(int instance, Object[] parms, String method);
	public static native String nativeCallString(int instance, Object[] parms, String method);	

	//Methods below are for thread call synch
	public static void wrapCall(Integer instance,Object[] parms, String method)
	{
		// Only reached through reflection from pumpNFX, so the native call runs on the pumping
		// thread.
		nativeCall(instance.intValue(),parms,method);
	}

	public static boolean wrapCallBool(Integer instance,Object[] parms, String method)
	{
		return nativeCallBool(instance.intValue(),parms,method);
	}

	public static int wrapCallInt(Integer instance,Object[] parms, String method)
	{
		return nativeCallInt(instance.intValue(),parms,method);
	}

	public static short wrapCallShort(Integer instance,Object[] parms, String method)
	{
		return nativeCallShort(instance.intValue(),parms,method);
	}

	public static String wrapCallString(Integer instance,Object[] parms, String method)
	{
		return nativeCallString(instance.intValue(),parms,method);
	}

	public static Object wrapCallObject(Integer instance,Object[] parms,String method)
	{
		return nativeCallObject(instance.intValue(),parms, method);
	}

   public static native int newInstance(String progid,String dllName);

	/**
	* Loads the native library and starts a debug session.
	*/
   public static void NFXDebug()
   {	init();
		// The debug session starts only after init has loaded the library.
		StartDebugSession();
	}

	public static native void StartDebugSession();

   /**
    * General native entry point that takes one of the NFXEvent* ids below and a data object; the
    * layout helpers expect it to return an Integer.
    */
   public static native Object NFXEvent(int eventId, Object data);


	/**
	 * Synchronized together with setPendingMethod, so reading and clearing the slot here cannot
	 * interleave with a new call being posted. The wrap methods are static, which is why invoke
	 * gets a null target. An exception thrown inside the wrap method arrives as an
	 * InvocationTargetException wrapping it.
	 */
	public static synchronized void pumpNFX()
	{	
		if (NFXPort.callWaiting != null)
		{	Method mthd = NFXPort.callWaiting;
			// Clearing the slot before invoking means the posted method runs at most once, even if
			// pumpNFX is entered again during the call.
			NFXPort.callWaiting = null;
			try {	callReturn = mthd.invoke(null, callParms);
					}
			catch (Throwable t)
			{	handleException(t);
			}
			// Set only after callReturn or callError is stored, so cueCall reads a finished result
			// once its wait ends.
			apiReturn=true;
		} 
		// Native messages are pumped on every call, whether or not a queued call was waiting.
		pumpFusionMessages();
	}
  	public static native void pumpFusionMessages();

	public static native void releaseInstance(int Key);
	public static void setCurComponent(ComponentApp newValue)
	{	curComp = newValue;
	}

   /**
    * Parameters are stored and the error and completion flags are reset before callWaiting is
    * published. Without this order, a true left over from the previous call could end the new wait
    * early.
    */
   public static synchronized void setPendingMethod(Method mthd,	Object[] parms)
	{	NFXPort.callParms = parms;
		callError=null;
		apiReturn=false;
		NFXPort.callWaiting = mthd;
	}

	public static Frame createLayoutFrame(int instanceID)
	{	int hwndFrame=((Integer)(NFXEvent(NFXEventGetLayoutWnd,new Integer(instanceID)))).intValue();
		return new Frame();	// a host window can be embedded only by a Windows JDK
	}

	/**
	 * The native side returns the value boxed, so it is cast to Integer and unboxed.
	 */
	public static int getXBound(int instanceID)
	{	return 
	((Integer)(NFXEvent(NFXEventGetLayoutX0,new Integer(instanceID)))).intValue();
	}
	
	public static int getYBound(int instanceID)
	{	return 
	((Integer)(NFXEvent(NFXEventGetLayoutY0,new Integer(instanceID)))).intValue();
	}
	
	/**
	 * Ids for NFXEvent's first argument; 3 and 7 are not assigned here.
	 */
	public static final int NFXEventWindowOpen = 0;			
	public static final int NFXEventWindowClose = 1;		
	public static final int NFXEventWindowTrace = 2;		
	public static final int NFXEventGetLayoutWnd = 4;
	public static final int NFXEventGetLayoutX0 = 5;
	public static final int NFXEventGetLayoutY0 = 6;
	public static final int NFXEventSetLayoutHTML = 8;

////////////////////////////////////////////////////////////
//							  Methods to support (de-)serialization	//
////////////////////////////////////////////////////////////

public static void saveBean(Object bean, String path) throws Exception
   {
      // Uses standard Java serialization, so the bean and everything it references must be
      // Serializable or writeObject throws NotSerializableException; an existing file at path is
      // replaced.
      FileOutputStream fout = new FileOutputStream(path);
      ObjectOutputStream oout = new ObjectOutputStream(fout);
      oout.writeObject(bean);
      oout.flush();
      oout.close();
   }

   public static Object restoreBean(String path) throws Exception
   {
      // Returns the first object in the file as Object, and the caller casts it to the bean's
      // type.
      FileInputStream fin = new FileInputStream(path);
      ObjectInputStream oin = new ObjectInputStream(fin);
      Object b = oin.readObject();
      oin.close();
      fin.close();
      return b;
   }

/**
 * This helper and the ones after it turn any Throwable, such as a null BeanInfo, a null array or
 * an index out of range, into 0 or null, so the caller gets a sentinel instead of an exception.
 */
public static int beanInfoHelperGetPropertyDescriptorCount(BeanInfo bi)
	{	try
			{	return bi.getPropertyDescriptors().length;
			}
		catch (Throwable t)
			{	return 0;
			}
	}
	
	public static PropertyDescriptor beanInfoHelperGetPropertyDescriptor(BeanInfo bi, int desc)
	{	try
			{	return bi.getPropertyDescriptors()[desc];
			}
		catch (Throwable t)
			{	return null;
			}
	}

	public static int beanInfoHelperGetEventDescriptorsCount(BeanInfo bi)
	{	try
			{	return bi.getEventSetDescriptors().length;
			}
		catch (Throwable t)
			{	return 0;
			}
	}
	
	public static EventSetDescriptor beanInfoHelperGetEventDescriptors(BeanInfo bi, int desc)
	{	try
			{	return bi.getEventSetDescriptors()[desc];
			}
		catch (Throwable t)
			{	return null;
			}
	}

	public static int beanInfoHelperGetListenerMethodCount(EventSetDescriptor desc)
	{	try
			{	return desc.getListenerMethodDescriptors().length;
			}
		catch (Throwable t)
			{	return 0;
			}
	}

	public static MethodDescriptor beanInfoHelperGetListenerGetMethod(EventSetDescriptor desc, int i)
	{	try
			{	return desc.getListenerMethodDescriptors()[i];
			}
		catch (Throwable t)
			{	return null;
			}
	}

	/**
	 * getBytes uses the platform default charset.
	 */
	private static void writeString( FileOutputStream fos, String str) throws java.io.IOException
	{	fos.write(str.getBytes());
	}
 /**
  * Maps a class to a descriptor type keyword by its fully qualified name; fBean picks the
  * bean-specific keyword where one exists. For example, java.awt.Color gives "beanColor" with
  * fBean and "color" without. Only wrapper classes match the number and boolean cases: a primitive
  * such as int has the name "int" and falls to the final branch, giving "beanUndefined" or
  * "string".
  */
 private static String GetJSBTypeStr(Class propClass, boolean fBean)
	{	
		String jsbType = "";
		// Each lookup also sends the class name to the native side as a trace event, so the
		// library must already be loaded.
		NFXEvent(NFXEventWindowTrace,propClass.getName());
		if (propClass.getName().equals("java.lang.String") || propClass.getName().equals("java.lang.Character"))
			jsbType = "string";
		else if (propClass.getName().equals("java.lang.Boolean"))
			jsbType = "boolean";
		else if (propClass.getName().equals("java.lang.Byte") || propClass.getName().equals("java.lang.Integer") || propClass.getName().equals("java.lang.Short") || propClass.getName().equals("java.lang.Long") || propClass.getName().equals("java.lang.Float") || propClass.getName().equals("java.lang.Double"))
			jsbType = "number";
		else if (propClass.getName().equals("java.awt.Color"))
		{	if (fBean)
				jsbType = "beanColor";
			else 
				jsbType = "color";
		}
		else if (propClass.getName().equals("java.awt.Dimension"))   
		{
			if (fBean)
				jsbType = "dimension";
			else
				jsbType = "string";
		}
		else if (propClass.getName().equals("java.lang.Void"))
			jsbType = "void";
		else if (propClass.getName().equals("java.io.File"))
		{	if (fBean)
				jsbType = "beanFile";
			else
				jsbType = "string";
		}
		else if (propClass.getName().equals("java.awt.Font"))
		{	if (fBean)
				jsbType = "font";
			else
				jsbType = "string";
		}
		else if (propClass.getName().equals("java.awt.Point"))
		{	if (fBean)
				jsbType = "point";
			else
				jsbType = "string";
		}
		else if (propClass.getName().equals("java.awt.Rectangle"))
		{	if (fBean)
				jsbType = "rectangle";
			else
				jsbType = "string";
		}
		else if (propClass.getName().equals("java.net.URL"))
		{	if (fBean)
				jsbType = "url";
			else 
				jsbType = "string";
		}
		else
		{	if (fBean)
				jsbType = "beanUndefined";
			else
				jsbType = "string";
		}
		return (jsbType);
	}

/**
 * Names are compared with String.compareTo, which is case-sensitive, so "Zoom" sorts before "add".
 */
static private void SortMethods(MethodDescriptor a[])
/*
 * Sort method descriptor array into ascending name order using a heap sort algorithm.
 *
 * In an array representation of a binary heap the elements are stored
 * in level order 1 to N, and the key in each node is larger than
 * (or equal to) the keys in that node's two children (if any).
 *
 * Note: the elements of the array indexed 0 to N-1 in Java are
 * used here as indexed 1 to N.
 */
     {
     int N, r, l, i, j;
     MethodDescriptor temp;
     N = a.length;
	 // The build phase starts just above the last parent, N / 2. For N = 5, l starts at 3, and the
	 // first two passes sift down positions 2 and 1 before extraction begins.
	 l = N / 2 + 1; r = N;
     if (N == 0)
          return;
     do
          {
          if (l > 1)
               {
               l--;
               temp = a[l - 1];
               }
          else
               {
               // Extraction phase: the root (largest name) is swapped to position r, and the heap
               // shrinks by one.
               temp = a[r - 1];
               a[r - 1] = a[0];
               r--;
               if (r == 1)
                    {
                    a[0] = temp;
                    return;
                    }
               }
          i = l;
          j = l * 2;
          while (j <= r)
               {
               // Picks the larger of the two children so that the heap order holds after the swap.
               if ((j < r) && (a[j - 1].getName().compareTo(a[j+1-1].getName()) < 0))
                    j++;
               if (temp.getName().compareTo(a[j - 1].getName()) < 0)
                    {
                    a[i - 1] = a[j - 1];
                    i = j;
                    j = j * 2;
                    }
               else
                    j = r + 1;
               }
          a[i - 1] = temp;
          }
     while (true);               
     }

	/**
	 * Introspects the loaded class, writes a header, then one event entry per listener method and
	 * a divider, then one entry per method in name order, a closing divider and fixed empty
	 * sections. Line breaks in the output are lone carriage returns.
	 */
	public static void GenerateJSBFile(String strDestPath, String className) throws Exception
	{
		int i, iLen;

		MethodDescriptor mthdAry[];
		EventSetDescriptor evtAry[];
		
	Class thisClass = Class.forName(className);
	BeanInfo bi = 	java.beans.Introspector.getBeanInfo(thisClass);
	FileOutputStream fos = new FileOutputStream(strDestPath);
		writeString(fos,"<JSB>\r\r");
		writeString(fos,"<JSB_DESCRIPTOR NAME=\"");
		writeString(fos,className);
		writeString(fos,"\">\r\r");

		evtAry = bi.getEventSetDescriptors();
		// The event divider names the event set display name last assigned in the loop, which may
		// belong to a skipped set.
		if (evtAry != null && evtAry.length != 0)
		{	String strEvtSetName = "";
			iLen = evtAry.length;
			for (i = 0; i < iLen; i++)
			{
				mthdAry = evtAry[i].getListenerMethodDescriptors();
				if (mthdAry != null && mthdAry.length != 0)
				{	int j, iLen2 = mthdAry.length;
					for (j = 0; j < iLen2; j++)
					{	String strMthd = mthdAry[j].getDisplayName();
						strEvtSetName = evtAry[i].getDisplayName();
						// Event sets whose display name contains "mouse" in any letter case, such
						// as "mouseMotion", are left out.
						if (strEvtSetName.toUpperCase().indexOf("MOUSE") < 0)
						{
							writeString(fos,"<JSB_EVENT\r\t");
							writeString(fos,"NAME = \"");
							writeString(fos,strMthd);
							writeString(fos,"\"\r\t");
							writeString(fos,"DISPLAYNAME = \"");
							writeString(fos,strMthd);
							writeString(fos,"\"\r\t");
							writeString(fos,"MENUITEM = \"");
							writeString(fos,strEvtSetName);
							writeString(fos,"\"\r\t");
							writeString(fos,"MENUITEMBITMAP = \"ie.bmp\"\r\t");
							writeString(fos,"LAYOUTOBJECTLIST = \"");
							writeString(fos,className);
							writeString(fos,"\">\r\r");
						}
					}
				}
			}
			writeString(fos,"<JSB_EVENT NAME = \"Divider\" DIVIDER = \"Yes\" MENUITEM = \"");
			writeString(fos,strEvtSetName);

			writeString(fos,"\">\r\r");
		}

		boolean fSkip = false;
		String strDataBuffer = "";
		String strPrevMethod = "";
		String strPrevClass = "";
		int iOverloadCnt =1;
		java.util.Vector vMenuList = new java.util.Vector();
		mthdAry = bi.getMethodDescriptors();
		String strReturnType, strClassName, strParamNum, strParamType;
		// Sorting makes same-named methods adjacent, which the previous-name check below relies on
		// to count overloads.
		SortMethods(mthdAry);
		iLen = mthdAry.length;
		for (i = 0; i < iLen; i++)
		{	String strMthd = mthdAry[i].getName();
			// The substring keeps the last dot, so "java.awt.Component" becomes ".Component", and
			// that string is used as the menu item.
			strClassName = mthdAry[i].getMethod().getDeclaringClass().getName();
			if (strClassName.lastIndexOf('.') > 0)
				strClassName = strClassName.substring(strClassName.lastIndexOf('.'),strClassName.length());

			// For three setFoo methods declared by the same class in a row, the display names
			// become setFoo, setFoo2 and setFoo3, while NAME stays "BEAN setFoo".
			if (strPrevMethod.equalsIgnoreCase(strMthd) && strPrevClass.equalsIgnoreCase(strClassName))
			{
				fSkip = true;
				iOverloadCnt++;
			}
			else
			{
				fSkip = false;
				iOverloadCnt = 1;
			}
			Class retClass = mthdAry[i].getMethod().getReturnType();
			strReturnType = GetJSBTypeStr(retClass,false);
			strDataBuffer += "<JSB_METHOD\r\t";
			strDataBuffer += "NAME = \"BEAN ";
			strDataBuffer += strMthd;
			strDataBuffer += "\"\r\t";
			if (fSkip)
				strMthd += (new Integer(iOverloadCnt).toString());
			strDataBuffer += "DISPLAYNAME = \"";
			strDataBuffer += strMthd;
			strDataBuffer += "\"\r\t";
			strDataBuffer += "TYPE=";
			strDataBuffer += strReturnType;
			strDataBuffer += "\r\t";
			strDataBuffer += "MENUITEM = \"";
			strDataBuffer += strClassName;
			strDataBuffer += "\"\r\t";
			strDataBuffer += "LAYOUTOBJECTLIST = \"";
			strDataBuffer += className;
			strDataBuffer += "\">\r";

			Class[] paramAry = mthdAry[i].getMethod().getParameterTypes();
			int iParamLen = paramAry.length;
			boolean fCreateJSB = true;
			for (int j = 0; j < iParamLen; j++)
			{
				strParamNum = "Param ";
				strParamNum += (new Integer(j + 1).toString());
				// Parameters are mapped with fBean true, so an unknown class gives
				// "beanUndefined".
				strParamType = GetJSBTypeStr(paramAry[j],true);
				
				//here we ignore a method with an unsupportable type
				if (strParamType.equals("beanUndefined") || strReturnType == "")
				{	//Just check to make sure we have a custom editor
					// An undefined parameter type is accepted only when a PropertyEditor exists
					// and supplies a custom editor component; otherwise the whole method entry is
					// dropped.
					PropertyEditor pe = PropertyEditorManager.findEditor(paramAry[j]);
					if (pe != null)
					{	if (pe.getCustomEditor() == null)
							fCreateJSB = false;//ignore procedures with undefined
							//types which cannot be edited
					}
					else
					{
						fCreateJSB = false;
					}
				}
				if (!fCreateJSB)
					break;
				strDataBuffer += "\t<JSB_PARAMETER\r";
				strDataBuffer += "\t\tNAME = \"";
				strDataBuffer += strParamNum + "\"" + "\r";
				strDataBuffer += "\t\tDISPLAYNAME = \"";
				strDataBuffer += strParamNum + "\"" + "\r";
				// Only these three bean types get a DEFAULTVALUE line.
				if (strParamType.equals("dimension"))
					strDataBuffer += "\t\tDEFAULTVALUE=\"0\"\r";
				else if (strParamType.equals("font"))
					strDataBuffer += "\t\tDEFAULTVALUE=\"TimesRoman,plain,12\"\r";
				else if (strParamType.equals("rectangle"))
					strDataBuffer += "\t\tDEFAULTVALUE=\"0,0,0,0\"\r";
				strDataBuffer += "\t\tTYPE = \"";
				strDataBuffer += strParamType + "\">\r";
			}
			
			strDataBuffer += "</JSB_METHOD>\r\r";
			if (fCreateJSB)
			{	int size = vMenuList.size();
				boolean fExists = false;
				if (size > 0)
				{
				for (int k = 0; k < size; k++)
				{
				if (((String)vMenuList.elementAt(k)).equalsIgnoreCase(strClassName))
					{
					fExists = true;
					break;
					}
				}
				}
				if (fExists == false)
					vMenuList.addElement(strClassName);
			}
			if (fCreateJSB)
				writeString(fos,strDataBuffer);
				
			// compare with the plain name so that further overloads keep counting
			strPrevMethod = mthdAry[i].getName();
			strPrevClass = strClassName;
			strDataBuffer = "";
			fCreateJSB = true;
		}
	writeString(fos,"<JSB_METHOD NAME = \"Divider\" DIVIDER = \"Yes\" MENUITEM = \"");
	// Only the last collected class name is used; if no method entry was written, lastElement
	// throws NoSuchElementException.
	writeString(fos,(String)vMenuList.lastElement());
	writeString(fos,"\">\r</JSB_METHOD>");
	writeString(fos,"\r<JSB_CONSTRUCTOR>\r</JSB_CONSTRUCTOR>\r\r<JSB_BODYTAG>\r</JSB_BODYTAG>\r\r<JSB_STARTBODY>\r</JSB_STARTBODY>\r\r<JSB_ENDBODY>\r</JSB_ENDBODY>\r\r</JSB>");

		fos.close();

	}

}

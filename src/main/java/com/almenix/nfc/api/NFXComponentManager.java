/*
 * Loads, creates, saves and restores components for the host. It builds beans from class names
 * given as paths or file names, and turns components into Brick byte arrays through Java
 * serialization and back again. Most calls make the target component NFXPort's current one before
 * calling into it. CA holds the component most recently made by instantiateComponent, and
 * dropComponent acts on it. A static, lazily built asset manager is shared by every instance and
 * handed to components during install, enable and publish, and a static flag marks shutdown.
 * Failures are shown in a Message dialog and give null or false instead of an exception.
 */
package com.almenix.nfc.api;

import java.awt.Frame;
import java.beans.BeanInfo;
import java.beans.Beans;
import java.beans.PropertyEditorManager;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

// Source File Name:   NFXComponentManager.java

public class NFXComponentManager
{

    public NFXComponentManager()
    {
        // Every new manager also clears the shared asset manager, so the next getAssetManager call
        // builds a fresh one.
        NFXPort.init();
        assetManager = null;
        codeBase = "";
    }

    protected Brick createBrick(ComponentApp old)
    {
        Brick b;
        b = null;
        ByteArrayOutputStream baos = null;
        ObjectOutputStream objectstream = null;
        try
        {
            baos = new ByteArrayOutputStream();
            objectstream = new ObjectOutputStream(baos);
            // The component becomes NFXPort's current one before it is written and stays that way
            // afterward.
            NFXPort.setCurComponent(old);
            objectstream.writeObject(old);
            // ObjectOutputStream buffers its output, so without the flush the byte array could
            // miss the end of the object data.
            objectstream.flush();
            baos.close();
            b = new Brick(baos.toByteArray());
        }
        catch(Exception anException)
        {
            Message mess = new Message(new Frame());
            mess.setModal(true);
            mess.setMessage("NFXComponentManager.CreateBrick failed : " + anException.getMessage());
            mess.pack();
            mess.show();
        }
        // Null when serialization fails, after the error dialog has been shown.
        return b;
    }

    public NFXInspector createInspector(ComponentApp inspectee)
    {
        NFXPort.setCurComponent(inspectee);
        // Beans look for a companion class named after their own with BeanInfo added, for example
        // com.x.Pump becomes com.x.PumpBeanInfo. BeanInfoInspector is used only when that class
        // exists and gives property descriptors; otherwise BeanInspector is used. Any other
        // component gets NFX10Inspector.
        if(inspectee instanceof ComponentBean)
            try
            {
                BeanInfo theInfo = (BeanInfo)Class.forName(inspectee.getClass().getName() + "BeanInfo").newInstance();
                if(theInfo.getPropertyDescriptors() != null)
                    return new BeanInfoInspector(inspectee, theInfo);
                else
                    return new BeanInspector(inspectee);
            }
            catch(Exception exception)
            {
                return new BeanInspector(inspectee);
            }
        else
            return new NFX10Inspector(inspectee);
    }

    public ApplicationComp dropApplicationComponent(DSiteView view, String className, String componentCodeBase)
    {
        if(className != null && className.length() > 0)
        {
            // Turns a file name or path into a class name, for example com\x\Pump.class becomes
            // com.x.Pump. Null or empty names return null right away.
            if(className.endsWith(".class"))
                className = className.substring(0, className.length() - 6);
            className = className.replace('\\', '.');
            className = className.replace('/', '.');
            try
            {
                // Loaded with this class's class loader. A class that is not an ApplicationComp
                // fails the cast and lands in the error dialog.
                ApplicationComp bean = (ApplicationComp)Beans.instantiate(getClass().getClassLoader(), className);
                if(bean != null)
                {
                    // The code base is installed before onEnable, so the component has it when it
                    // is enabled for the view.
                    bean.installedNFXCodeBase(componentCodeBase);
                    bean.onEnable(view);
                }
                return bean;
            }
            catch(Exception exception)
            {
                Message mess = new Message(new Frame());
                mess.setModal(true);
                mess.setMessage("Unable to load Component: " + exception.toString());
                mess.pack();
                mess.show();
            }
            return null;
        } else
        {
            return null;
        }
    }

    public void dropComponent(DLayout layout, String className, DRect dl, int ComponentIndex)
    {
        // Acts on the component from the last instantiateComponent call and does nothing if there
        // is none. The class name is only used in the error text.
        if(CA != null)
            try
            {
                CA.onDrop(layout, dl, ComponentIndex);
            }
            catch(Exception exception)
            {
                Message mess = new Message(new Frame());
                mess.setModal(true);
                mess.setMessage("NFXComponentManager.dropComponent() failed: " + className + ":" + exception.getMessage());
                mess.pack();
                mess.show();
            }
    }

    public void onActivateApplicationComponent(ComponentApp in_Component, DLayout layout, DRect dl, int ComponentIndex)
    {
        if(in_Component != null)
        {
            ComponentApp oldComp = NFXPort.getCurComponent();
            ComponentApp saveCA = CA;
            // Swaps in the given component as both CA and NFXPort's current component for onDrop,
            // then restores both. If onDrop throws, the exception propagates and the earlier
            // values are not restored.
            CA = in_Component;
            NFXPort.setCurComponent(in_Component);
            in_Component.onDrop(layout, dl, ComponentIndex);
            CA = saveCA;
            NFXPort.setCurComponent(oldComp);
            return;
        } else
        {
            return;
        }
    }

    public PublishComponent dropPublishComponent(DPublishView view, String className, String componentCodeBase)
    {
        if(className != null && className.length() > 0)
        {
            // Same name normalization as dropApplicationComponent. Here the bean is enabled with
            // the shared asset manager, and the error text names only the class.
            if(className.endsWith(".class"))
                className = className.substring(0, className.length() - 6);
            className = className.replace('\\', '.');
            className = className.replace('/', '.');
            try
            {
                PublishComponent bean = (PublishComponent)Beans.instantiate(getClass().getClassLoader(), className);
                if(bean != null)
                {
                    bean.installedNFXCodeBase(componentCodeBase);
                    bean.onEnable(view, getAssetManager());
                }
                return bean;
            }
            catch(Exception exception)
            {
                Message mess = new Message(new Frame());
                mess.setModal(true);
                mess.setMessage("Unable to load Component: " + className);
                mess.pack();
                mess.show();
            }
            return null;
        } else
        {
            return null;
        }
    }

    public SiteComponent dropSiteComponent(DSiteView view, String className)
    {
        if(className != null && className.length() > 0)
        {
            // Same normalization; the bean is returned without a code base or enable step.
            if(className.endsWith(".class"))
                className = className.substring(0, className.length() - 6);
            className = className.replace('\\', '.');
            className = className.replace('/', '.');
            try
            {
                return (SiteComponent)Beans.instantiate(getClass().getClassLoader(), className);
            }
            catch(Exception exception)
            {
                Message mess = new Message(new Frame());
                mess.setModal(true);
                mess.setMessage("Unable to load Component: " + className);
                mess.pack();
                mess.show();
            }
            return null;
        } else
        {
            return null;
        }
    }

    public static DAssetManager getAssetManager()
    {
        // Created on first use and shared through a static field until resetAssetManager or a new
        // manager clears it.
        if(assetManager == null)
            assetManager = new DAssetManager();
        return assetManager;
    }

    public static void resetAssetManager()
    {
        assetManager = null;
    }

    public String getCodeBase()
    {
        return codeBase;
    }

    public ComponentApp getLastDrop()
    {
        return CA;
    }

    public ComponentApp instantiateComponent(String in_className, int handle, String in_CodeBase)
    {
        if(in_className != null && in_className.length() > 0)
        {
            String tmp = "";
            // Example: a\b\Pump.class is trimmed to a\b\Pump, then becomes a.b.Pump.
            if(in_className.endsWith(".class"))
                tmp = in_className.substring(0, in_className.length() - 6);
            else
                tmp = in_className;
            in_className = tmp.replace('\\', '.');
            in_className = in_className.replace('/', '.');
            try
            {
                // CA is replaced before install, so getLastDrop and dropComponent refer to this
                // component from here on.
                CA = (ComponentApp)Beans.instantiate(getClass().getClassLoader(), in_className);
                NFXPort.setCurComponent(CA);
                // An empty code base falls back to the one set through setCodeBase; a null code
                // base is passed on as it is.
                if("".equals(in_CodeBase))
                    tmp = CA.onInstall(getAssetManager(), getCodeBase());
                else
                    tmp = CA.onInstall(getAssetManager(), in_CodeBase);
                // The string onInstall returns becomes the component's name.
                CA.setName(tmp);
                return CA;
            }
            catch(Exception exception)
            {
                Message mess = new Message(new Frame());
                mess.setModal(true);
                mess.setMessage("Unable to load Component: " + in_className);
                mess.pack();
                mess.show();
            }
            return null;
        } else
        {
            return null;
        }
    }

    public static boolean isClosing()
    {
        return (isClosingNOD);
    }

    public ComponentApp loadComponent(Brick in_Brick)
        throws IOException, ClassNotFoundException
    {
        ComponentApp thiscomp = null;
        ObjectInputStream stream = null;
        try
        {
            // Reverses createBrick by reading one serialized ComponentApp back from the brick's
            // bytes.
            ByteArrayInputStream bais = new ByteArrayInputStream(in_Brick.getData());
            stream = new ObjectInputStream(bais);
            thiscomp = (ComponentApp)stream.readObject();
            bais.close();
        }
        catch(Exception ex)
        {
            Message mess = new Message(new Frame());
            mess.setModal(true);
            mess.setMessage("NFXComponentManager.LoadComponent failed : " + ex.getMessage());
            mess.pack();
            mess.show();
        }
        // Failures, including the declared IOException and ClassNotFoundException, are caught
        // above, so callers get null rather than an exception.
        return thiscomp;
    }

    public static void main(String args[])
    {
        // Constructing a manager is enough to run NFXPort.init.
        new NFXComponentManager();
    }

    protected static void onClose()
    {
        // The flag stays set until onCloseFinished clears it and is read through isClosing.
        isClosingNOD = true;
    }

    public static void onCloseFinished()
    {
        isClosingNOD = false;
    }

    public void publishNotification(ComponentApp curComponent, int reason)
    {
        // The component is made current before onPublish and receives the shared asset manager
        // along with the reason code.
        NFXPort.setCurComponent(curComponent);
        curComponent.onPublish(getAssetManager(), reason);
    }

    public Brick saveComponent(ComponentApp comp)
    {
        Brick newBrick;
        newBrick = null;
        try
        {
            // createBrick already handles its own failures, so a failed save comes back as a null
            // brick.
            newBrick = createBrick(comp);
        }
        catch(Exception ex)
        {
            Message mess = new Message(new Frame());
            mess.setModal(true);
            mess.setMessage("NFXComponentManager.saveComponent : " + ex.getMessage());
            mess.pack();
            mess.show();
        }
        return newBrick;
    }

    public void setCodeBase(String in_Context)
    {
        codeBase = in_Context;
    }

    public static boolean isApplet(String className)
    {
        try
        {
            // True only when the class loads and is java.applet.Applet or a subclass of it; a load
            // failure shows a dialog and gives false.
            Class cls = Class.forName(className);
            Class applet = Class.forName("java.applet.Applet");
            return applet.isAssignableFrom(cls);
        }
        catch(Exception ex)
        {
            Message mess = new Message(new Frame());
            mess.setModal(true);
            mess.setMessage("isApplet: " + ex.getMessage());
            mess.pack();
            mess.show();
        }
        return false;
    }

    public static boolean isSerializable(String className)
    {
        try
        {
            // True only when the loaded class implements java.io.Serializable; a load failure
            // shows a dialog and gives false.
            Class cls = Class.forName(className);
            Class Serializable = Class.forName("java.io.Serializable");
            return Serializable.isAssignableFrom(cls);
        }
        catch(Exception ex)
        {
            Message mess = new Message(new Frame());
            mess.setModal(true);
            mess.setMessage("isSerializable: " + ex.getMessage());
            mess.pack();
            mess.show();
        }
        return false;
    }

    public static boolean hasBeanConstructor(String className)
    {
        try
        {
            Class cls = Class.forName(className);
            try
            {
                // Looks for a public no-argument constructor. A class that has none gives false
                // without a dialog, while a class that fails to load shows one.
                cls.getConstructor(null);
                return true;
            }
            catch(NoSuchMethodException nsme)
            {
                return false;
            }
        }
        catch(Exception ex)
        {
            Message mess = new Message(new Frame());
            mess.setModal(true);
            mess.setMessage("hasBeanConstructor: " + ex.getMessage());
            mess.pack();
            mess.show();
        }
        return false;
    }

    public static Object getPropertyEditor(String className)
    {
        try
        {
            Class cls = Class.forName(className);
            // Gives null when no editor is registered for the type, and also after a failed load.
            return (Object)PropertyEditorManager.findEditor(cls);
        }
        catch(Exception ex)
        {
            Message mess = new Message(new Frame());
            mess.setModal(true);
            mess.setMessage("getPropertyEditor: " + ex.getMessage());
            mess.pack();
            mess.show();
        }
        return null;
    }

    public static boolean isClassDefined(String className)
    {
        try
        {
            // A class that fails to load gives false with no dialog, unlike the other checks.
            Class cls = Class.forName(className);
            return cls != null;
        }
        catch(Exception ex)
        {
            return false;
        }
    }

    protected static DAssetManager assetManager = null;
    protected String codeBase;
    /**
     * Set by instantiateComponent, swapped only for the duration of
     * onActivateApplicationComponent, and returned by getLastDrop.
     */
    protected ComponentApp CA;
    private ComponentApp curComponent;
    protected static transient boolean isClosingNOD = false;

}

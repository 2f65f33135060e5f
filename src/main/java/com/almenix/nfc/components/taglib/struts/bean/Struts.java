/*
 * Models bean:struts under the tag name "struts". formBean, forward, mapping and id each have one
 * accessor pair over a string key, and all of them may be set together because nothing here picks
 * one.
 */
package com.almenix.nfc.components.taglib.struts.bean;

/**
 * bean:struts - exposes a Struts configuration object as a bean.
 */
public class Struts extends BeanTag {
  public Struts() {
    super("struts");
  }

  public String getFormBean() { return getAttribute("formBean"); }

  public void setFormBean(String value) { setAttribute("formBean", value); }

  public String getForward() { return getAttribute("forward"); }

  public void setForward(String value) { setAttribute("forward", value); }

  public String getId() { return getAttribute("id"); }

  public void setId(String value) { setAttribute("id", value); }

  public String getMapping() { return getAttribute("mapping"); }

  public void setMapping(String value) { setAttribute("mapping", value); }
}

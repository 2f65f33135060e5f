/*
 * Models a cfwddx tag whose action, input, output, toplevelvariable, usetimezoneinfo and validate
 * settings are strings. Each is stored under its lowercase key through the inherited getAttribute
 * and setAttribute.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfwddx - converts between CFML and WDDX.
 */
public class CFWddx extends ColdFusionTag {
  public CFWddx() {
    super("cfwddx");
  }

  public String getAction() { return getAttribute("action"); }

  public void setAction(String value) { setAttribute("action", value); }

  public String getInput() { return getAttribute("input"); }

  public void setInput(String value) { setAttribute("input", value); }

  public String getOutput() { return getAttribute("output"); }

  public void setOutput(String value) { setAttribute("output", value); }

  public String getToplevelvariable() { return getAttribute("toplevelvariable"); }

  public void setToplevelvariable(String value) { setAttribute("toplevelvariable", value); }

  /**
   * usetimezoneinfo and validate are string flags; no conversion to boolean happens here.
   */
  public String getUsetimezoneinfo() { return getAttribute("usetimezoneinfo"); }

  public void setUsetimezoneinfo(String value) { setAttribute("usetimezoneinfo", value); }

  public String getValidate() { return getAttribute("validate"); }

  public void setValidate(String value) { setAttribute("validate", value); }
}

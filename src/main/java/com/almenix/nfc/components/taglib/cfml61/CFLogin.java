/*
 * Represents a cflogin tag with three string attributes: idle timeout, application token and
 * cookie domain.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cflogin - the login of the application's users.
 */
public class CFLogin extends ColdFusionTag {
  public CFLogin() {
    super("cflogin");
  }

  /**
   * The idle timeout is stored as text; no number is parsed here.
   */
  public String getIdletimeout() { return getAttribute("idletimeout"); }

  public void setIdletimeout(String value) { setAttribute("idletimeout", value); }

  public String getApplicationtoken() { return getAttribute("applicationtoken"); }

  public void setApplicationtoken(String value) { setAttribute("applicationtoken", value); }

  public String getCookiedomain() { return getAttribute("cookiedomain"); }

  public void setCookiedomain(String value) { setAttribute("cookiedomain", value); }
}

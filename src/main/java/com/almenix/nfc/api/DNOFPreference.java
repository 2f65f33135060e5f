/*
 * Turns locale preferences held on the Fusion side into java.util.Locale objects. Protected
 * getters fetch the language and country strings for four settings: date-time format, numeric
 * format, collation and Fusion. Each fetch goes through NFXPort with the object's integer handle.
 * The public Locale getters pair the two strings up. The handle comes from NFXPort.newInstance and
 * is released in finalize.
 */
package com.almenix.nfc.api;

import java.io.Externalizable;
import java.util.Locale;

public class DNOFPreference implements Externalizable {
  int instanceID;
  public DNOFPreference() {
    instanceID = NFXPort.newInstance("NFX.DNOFPreference","{CE3A5FC2-AF24-11d2-8506-00C04FA34D44}");
  }
  private DNOFPreference(int i) {
    instanceID = i;
  }
  protected void finalize() {
    NFXPort.releaseInstance(instanceID);
  }
  protected int getInstanceID() {
    return instanceID;
  }
  /**
   * Returns only the language half; getDateTimeFormatLocale combines it with
   * getCountryOfDateTimeFormatLocale.
   */
  protected String getLanguageOfDateTimeFormatLocale() {
    return NFXPort.CallString(instanceID, null, "getLanguageOfDateTimeFormatLocale");
  }
  protected String getCountryOfDateTimeFormatLocale() {
  	return NFXPort.CallString(instanceID, null, "getCountryOfDateTimeFormatLocale");
  }
  protected String getLanguageOfNumericFormatLocale() {
  	return NFXPort.CallString(instanceID, null, "getLanguageOfNumericFormatLocale");
  }
  protected String getCountryOfNumericFormatLocale() {
  	return NFXPort.CallString(instanceID, null, "getCountryOfNumericFormatLocale");
  }
  protected String getLanguageOfCollateLocale() {
  	return NFXPort.CallString(instanceID, null, "getLanguageOfCollateLocale");
  }
  protected String getCountryOfCollateLocale() {
  	return NFXPort.CallString(instanceID, null, "getCountryOfCollateLocale");
  }
  protected String getLanguageOfFusionLocale() {
  	return NFXPort.CallString(instanceID, null, "getLanguageOfFusionLocale");
  }
  protected String getCountryOfFusionLocale() {
  	return NFXPort.CallString(instanceID, null, "getCountryOfFusionLocale");
  }
  public void readExternal(java.io.ObjectInput in) throws java.io.IOException {
     Object[] args = { in };
     NFXPort.Call(instanceID, args, "readExternal");
  }
  public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
    Object[] args = { out };
    NFXPort.Call(instanceID, args, "writeExternal");
  }
  /**
   * Needs both parts. With language "de" and country "DE" it builds Locale("de", "DE"), but if
   * either string is empty, say country "", it returns the JVM default locale rather than a
   * language-only Locale.
   */
  public Locale getDateTimeFormatLocale() {
  	String language = getLanguageOfDateTimeFormatLocale();
  	String country = getCountryOfDateTimeFormatLocale();
  	if (language.length() == 0 || country.length() == 0)
  		return Locale.getDefault();
  	else
	  	return new Locale(language, country);
  }
  /**
   * Applies the same fallback rule as getDateTimeFormatLocale to the numeric-format pair.
   */
  public Locale getNumericFormatLocale() {
  	String language = getLanguageOfNumericFormatLocale();
  	String country = getCountryOfNumericFormatLocale();
  	if (language.length() == 0 || country.length() == 0)
  		return Locale.getDefault();
  	else
	  	return new Locale(language, country);
  }
  /**
   * Applies the same fallback rule to the collation pair.
   */
  public Locale getCollateLocale() {
  	String language = getLanguageOfCollateLocale();
  	String country = getCountryOfCollateLocale();
  	if (language.length() == 0 || country.length() == 0)
  		return Locale.getDefault();
  	else
	  	return new Locale(language, country);
  }
  /**
   * Applies the same rule to the Fusion pair; each call makes two NFXPort calls and builds a new
   * Locale.
   */
  public Locale getFusionLocale() {
  	String language = getLanguageOfFusionLocale();
  	String country = getCountryOfFusionLocale();
  	if (language.length() == 0 || country.length() == 0)
  		return Locale.getDefault();
  	else
	  	return new Locale(language, country);
  }
}

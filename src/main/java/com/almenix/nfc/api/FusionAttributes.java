package com.almenix.nfc.api;

import java.awt.Frame;

/**
 * Defines global flags that Fusion uses to store project-specific global settings.  Useful for groups of objects that need to share a central property.      
 */

public class FusionAttributes
{

  /**
   * Fusion preference for publishing the current site. The directory structure options define the various ways that you can organize the files when Fusion builds a site*/
  final static public String    DIRECTORY_STRUCTURE = "Directory Structure";
  /**
   * These values are boxed so they can be stored and compared as attribute values under
   * DIRECTORY_STRUCTURE.
   */
  final static public Integer   FLAT = new Integer(0);
  final static public Integer   BY_ASSET_TYPE= new Integer(1);
  final static public Integer   BY_SITE_SECTION= new Integer(2);

  /**
   * Fusion preference for export type.
 */
  final static public String    HTML_OUTPUT_TYPE    = "HTML Output Type";
  final static public Integer   SITEWIDE_PUBLISHDEFAULT= new Integer(0);
  final static public Integer   NESTED_TABLES       = new Integer(1);
  final static public Integer   REGULAR_TABLES      = new Integer(2);
  final static public Integer   CSS_AND_LAYERS      = new Integer(3);
  final static public Integer   LAYERS_NN4_ABOVE    = new Integer(4);
  final static public Integer   CSS_MSIE4_ABOVE     = new Integer(5);

  /**
   * Fusion preference for quote format.
 */
  final static public String    QUOTE_TYPE          = "Quote Type";
  final static public Integer   STRAIGHT_QUOTES     = new Integer(0);
  final static public Integer   CURLY_QUOTES        = new Integer(1);
  final static public Integer   NEWSPAPER_QUOTES    = new Integer(2);

  /**
   * Fusion component types.
 */
  final static public String    COMPONENT_TYPE      = "Component Type";
  final static public Integer   PAGE_VIEW_COMPONENT = new Integer(0);
  final static public Integer   SITE_VIEW_COMPONENT = new Integer(1);
  final static public Integer   PUBLISH_COMPONENT = new Integer(2);
  final static public Integer   APPLICATION_COMPONENT = new Integer(3);
  final static public Integer   ALL_COMPONENT_TYPES = new Integer(4);

  /**
   * Fusion preference for generating HTML comments.
 */
  final static public String    GENERATE_HTML_COMMENTS= "Generate HTML Comments";
  final static public Boolean   GENERATE_HTML_COMMENTS_ON= new Boolean(true);
  final static public Boolean   GENERATE_HTML_COMMENTS_OFF= new Boolean(false);

  /**
   * Fusion preference for skipping high ASCII characters.
 */
  final static public String    SKIP_HIGH_ASCII= "Skip High ASCII";
  final static public Boolean   SKIP_HIGH_ASCII_ON= new Boolean(true);
  final static public Boolean   SKIP_HIGH_ASCII_OFF= new Boolean(false);

  /**
   * Fusion preference for number of levels in the directory structure.
 */
  final static public String    NUM_LEVELS= "Number of Levels";
  /**
   * This is the default depth paired with NUM_LEVELS.
   */
  final static public Integer   NUM_LEVELS_DEFAULT= new Integer(5);

  private FusionAttributes() {};

  /**
   * Returns a collection of properties used for site export.
 * This function queries Fusion for its export settings.
 */
  public static AttributeCollection getPublishInfo()
  {

    // The collection is returned even if a later step throws, so it may hold only the attributes
    // gathered before the failure.
    FusionAttributesImp newlist = new FusionAttributesImp();
    try {
          
  	  DInternalPublishInfo pubinfo = new DInternalPublishInfo();
  	  
  	  int structure = pubinfo.getDirectoryStructure();
  	  newlist.addAttributes(DIRECTORY_STRUCTURE,new Integer(structure));

      int dirStruct = pubinfo.getDirectoryStructure();
  	  
  	  newlist.addAttributes(DIRECTORY_STRUCTURE,new Integer(dirStruct));
  	  // The level count is stored only for section-based structures; for other structures
  	  // NUM_LEVELS is not added here.
  	  if(BY_SITE_SECTION.equals(new Integer(dirStruct)))
  	  {
  	    int siteLevel = pubinfo.getNumberOfLevels();
  	    newlist.addAttributes(NUM_LEVELS,new Integer(siteLevel));
  	  } 

  	  int outputType = pubinfo.getHTMLOutputType(); 
  	  newlist.addAttributes(HTML_OUTPUT_TYPE,new Integer(outputType));

  	  boolean comments = pubinfo.IsGeneratingHTMLComments();
  	  newlist.addAttributes(GENERATE_HTML_COMMENTS,new Boolean(comments)); 

  	  boolean highfile = pubinfo.IsSkipHighASCIICharacter();
  	  newlist.addAttributes(SKIP_HIGH_ASCII,new Boolean(highfile)); 

  	  int quotes = pubinfo.getHTMLQuoteType();
  	  newlist.addAttributes(QUOTE_TYPE,new Integer(quotes)); 


      } catch (Exception ex)
    {
        // Errors are reported in a modal dialog with no owner frame instead of being thrown, so
        // callers only see a partly filled collection.
        Message popup = new Message((Frame)null);
    	popup.setMessage("FusionAttributes.GetPublishInfo failed :" + ex.getMessage());
    	popup.setModal(true);
    	popup.show();
    }
    return newlist;
  }
  
  
}

package com.almenix.nfc.api;

/**
	<span class="codereg">SiteComponent</span>

<h3>Description</h3>

Implemented by site components that are not drawn on the html page but interface
into the site's page.

*/

public abstract class SiteComponent extends NFXComponent
{
/**
	This method is called to pass a DSiteView object to the component.
	
	@param	entryPoints This identifies a DSiteView interface
*/ 
	public abstract void onEnable(DSiteView entryPoints);
}

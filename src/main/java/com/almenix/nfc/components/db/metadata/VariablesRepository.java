/*
 * Keeps a site-wide list of runtime variables in a DSite site variable, which is read through
 * getVariables and written through setVariables. Every write goes through setVariables, which
 * sorts the list by each element's toString before storing it. Both add and importVariables append
 * only elements that are not already equal to one in the list.
 */
package com.almenix.nfc.components.db.metadata;

import com.almenix.nfc.api.DSite;

import java.util.ArrayList;

public class VariablesRepository {

	public static final String SITEVAR_CONNECTIONS_KEY = "DB_CONNECTIONS_VAR";
	public static final String SITEVAR_RECORDSETS_KEY  = "DB_RECORDSETS_VAR";
	public static final String SITEVAR_RUNTIMEVARS_KEY = "DB_RUNTIME_VAR";
	public static final String SITEVAR_IMPORTKEYS_PREFIX = "#NOFSYS_IMPORT_VAR_";
	public static final String SITEVAR_ISTEMPLATE_VARNAME = "#NOFSYS_ISTEMPLATE";
	
	public static ArrayList getVariables() {
		// A missing site variable yields a fresh empty list, so callers never receive null.
		ArrayList ar = (ArrayList)new DSite().getSiteVar(SITEVAR_RUNTIMEVARS_KEY);
		if (ar == null)
			ar = new ArrayList();
		return ar;
	}
	
	public static void add( Variable v ) {
		boolean found = false;
		ArrayList ar = getVariables();
		for ( int i = 0; i < ar.size(); i++ ) {
			if ( ar.get(i).equals(v) ) {
				found = true;
				break;
			}
		}
		if ( !found ) {
			ar.add(v);
			setVariables(ar);
		}
	}

	public static void setVariables(ArrayList ar) {
		boolean sorted = false;
		while ( !sorted ) {
			sorted = true;
			// This is a bubble sort by toString that repeats until a pass makes no swap; for
			// example, "b","a" swaps once to "a","b". Lists of zero or one element skip the loop.
			for ( int i = 0; i <= ar.size()-2; i++ ) {
				Object o1 = ar.get(i);
				Object o2 = ar.get(i+1);
				if ( o1.toString().compareTo(o2.toString()) > 0 ) {
					Object aux = o1;
					ar.set(i,o2);
					ar.set(i+1,aux);
					sorted = false;
				}
			}
		}
		new DSite().setSiteVar(SITEVAR_RUNTIMEVARS_KEY, ar);
	}

	public static void importVariables(String ts) {
		ArrayList destRuntimeVars = VariablesRepository.getVariables();
		DSite site = new DSite();
		// For example, ts "42" reads "#NOFSYS_IMPORT_VAR_42_DB_RUNTIME_VAR"; that key is removed
		// after the merge even when it held nothing.
		String importKey = SITEVAR_IMPORTKEYS_PREFIX+ts+"_"+SITEVAR_RUNTIMEVARS_KEY;
		ArrayList sourceRuntimeVars = (ArrayList)site.getSiteVar(importKey);
		destRuntimeVars = VariablesRepository.getVariables();

		if ( sourceRuntimeVars != null ) {
			for ( int i = 0; i < sourceRuntimeVars.size(); i++ )
				if ( !destRuntimeVars.contains(sourceRuntimeVars.get(i)) )
					destRuntimeVars.add(sourceRuntimeVars.get(i));
		}	
		VariablesRepository.setVariables(destRuntimeVars);
		site.removeSiteVar(importKey);
	}
}

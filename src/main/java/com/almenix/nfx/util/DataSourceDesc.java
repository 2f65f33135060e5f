/*
 * Holds a data source name and type. toString returns the name, so lists that show these objects
 * display the name.
 */
package com.almenix.nfx.util;

public class DataSourceDesc {

	private String _name, _type;

	DataSourceDesc(String name, String type) {
		_name = name;
		_type = type;
	}

	public String getName() {
		return _name;
	}

	public String getType() {
		return _type;
	}

	public String toString() {
		return getName();
	}

}

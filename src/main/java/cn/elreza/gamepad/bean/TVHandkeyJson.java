/*
 * Holds a list of TVHandKeyValue entries that starts empty; the setter replaces the list outright.
 */
package cn.elreza.gamepad.bean;

import java.util.ArrayList;

public class TVHandkeyJson {

	private ArrayList<TVHandKeyValue> TVHandKeyValue = new ArrayList<TVHandKeyValue>();

	public ArrayList<TVHandKeyValue> getTVHandKeyValue() {
		return TVHandKeyValue;
	}

	public void setTVHandKeyValue(ArrayList<TVHandKeyValue> tVHandKeyValue) {
		TVHandKeyValue = tVHandKeyValue;
	}
	
	
	
}

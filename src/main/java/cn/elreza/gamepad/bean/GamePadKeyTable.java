/*
 * Holds one gamepad's descriptor and name with its list of standard-to-real KeyMapPair entries.
 * The list starts empty, and the getter returns the live list, which the setter replaces outright.
 */
package cn.elreza.gamepad.bean;

import java.util.ArrayList;

public class GamePadKeyTable {

	private String mDescriptor;
	private String mName;
	private ArrayList<KeyMapPair> mKeyMapList = new ArrayList<KeyMapPair>();
	
	public String getmDescriptor() {
		return mDescriptor;
	}
	public void setmDescriptor(String mDescriptor) {
		this.mDescriptor = mDescriptor;
	}
	public String getmName() {
		return mName;
	}
	public void setmName(String mName) {
		this.mName = mName;
	}
	public ArrayList<KeyMapPair> getmKeyMapList() {
		return mKeyMapList;
	}
	public void setmKeyMapList(ArrayList<KeyMapPair> mKeyMapList) {
		this.mKeyMapList = mKeyMapList;
	}

}

/*
 * Pairs a standard key code with a real key code and renders the pair as JSON text through
 * toString.
 */
package cn.elreza.gamepad.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyMapPair {

	private int standardKey;
	private int realKey;

	/**
	 * The standard code comes first and the real code second.
	 */
	public KeyMapPair(int standard,int real){
		this.realKey = real;
		this.standardKey = standard;
	}
	public int getStandardKey() {
		return standardKey;
	}
	public void setStandardKey(int standardKey) {
		this.standardKey = standardKey;
	}
	public int getRealKey() {
		return realKey;
	}
	public void setRealKey(int realKey) {
		this.realKey = realKey;
	}
	
	/**
	 * Builds an object with the keys standardKey and realKey. A JSONException is only printed, and
	 * the object is returned as it stands.
	 */
	public JSONObject toJson(){
		JSONObject object = new JSONObject();
		try {
			object.put("standardKey", standardKey);
			object.put("realKey", realKey);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return object;
	}
	
	public String toString(){
		return toJson().toString();
	}
}

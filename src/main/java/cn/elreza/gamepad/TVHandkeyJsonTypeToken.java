/*
 * Gives Gson the full target type for parsing the bundled handkey JSON table into a TVHandkeyJson.
 */
package cn.elreza.gamepad;

import cn.elreza.gamepad.bean.TVHandkeyJson;

import com.google.gson.reflect.TypeToken;

class TVHandkeyJsonTypeToken extends TypeToken<TVHandkeyJson> {
	final GamePadManager manager;
	 TVHandkeyJsonTypeToken(GamePadManager manager){
		 super();
		 this.manager = manager;
	 }
}

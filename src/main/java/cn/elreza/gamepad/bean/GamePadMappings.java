/*
 * Holds a list of TVHandKeyValue entries and a map of extra named values. Both start empty, and
 * the getters return the live objects, so changes made through them alter this instance.
 */
package cn.elreza.gamepad.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GamePadMappings {
    private List<TVHandKeyValue> TVHandKeyValue = new ArrayList<TVHandKeyValue>();
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The TVHandKeyValue
     */
    public List<TVHandKeyValue> getTVHandKeyValue() {
        return TVHandKeyValue;
    }

    /**
     * 
     * @param TVHandKeyValue
     *     The TVHandKeyValue
     */
    public void setTVHandKeyValue(List<TVHandKeyValue> TVHandKeyValue) {
        this.TVHandKeyValue = TVHandKeyValue;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Adding a name that is already present replaces its earlier value, as with any HashMap put.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}

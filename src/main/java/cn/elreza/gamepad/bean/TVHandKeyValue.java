package cn.elreza.gamepad.bean;

import android.text.TextUtils;

import cn.elreza.gamepad.filter.IKeyEventFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describes one gamepad: its identity strings and the list of raw-to-ko key mappings.
 */
public class TVHandKeyValue {

    private String os;
    private String descriptor;
    private String label;
    private String name;
    private String brandName;
    private String standardOnPlatform;
    private List<MappingList> mappingList = new ArrayList<MappingList>();
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 构造 手柄
     * 
     * @param descriptor
     * @param name
     * @param platForm
     * @param keyCodes
     */
    public TVHandKeyValue(String descriptor, String name, String platForm,
            int[] keyCodes) {
        // keyCodes[i] is paired with ABXY_START_SELECT_L1_R1[i], so keyCodes must be no longer
        // than that table or indexing throws ArrayIndexOutOfBoundsException.
        setDescriptor(descriptor);
        setName(name);
        // "" + platForm turns a null platform into the text "null". The os field gets the same
        // value.
        setStandardOnPlatform("" + platForm);
        setOs("" + platForm);

        mappingList = new ArrayList<MappingList>();
        for (int i = 0; i < keyCodes.length; i++) {
            int key = keyCodes[i];
            MappingList map = new MappingList(key, IKeyEventFilter.ABXY_START_SELECT_L1_R1[i]);
            mappingList.add(map);
        }

    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    /**
     * Leaves every string null and the mapping list empty.
     */
    public TVHandKeyValue() {
    }

    /**
     * 
     * @return
     *     The descriptor
     */
    public String getDescriptor() {
        return descriptor;
    }

    /**
     * 
     * @param descriptor
     *     The descriptor
     */
    public void setDescriptor(String descriptor) {
        this.descriptor = descriptor;
    }

    /**
     * 
     * @return
     *     The label
     */
    public String getLabel() {
        return label;
    }

    /**
     * 
     * @param label
     *     The label
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The brandName
     */
    public String getBrandName() {
        return brandName;
    }

    /**
     * 
     * @param brandName
     *     The brandName
     */
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * 
     * @return
     *     The standardOnPlatform
     */
    public String getStandardOnPlatform() {
        return standardOnPlatform;
    }

    /**
     * 
     * @param standardOnPlatform
     *     The standardOnPlatform
     */
    public void setStandardOnPlatform(String standardOnPlatform) {
        this.standardOnPlatform = standardOnPlatform;
    }

    /**
     * 
     * @return
     *     The mappingList
     */
    public List<MappingList> getMappingList() {
        return mappingList;
    }

    /**
     * 
     * @param mappingList
     *     The mappingList
     */
    public void setMappingList(List<MappingList> mappingList) {
        this.mappingList = mappingList;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * Returns true if any entry is null or empty, or if any two entries are equal. An empty array
     * returns false. Each pair is compared once, so the cost grows with the square of the length.
     */
    public boolean hasRepeat(String[] strs) {
        for (int i = 0; i < strs.length; i++) {
            String str1 = strs[i];
            if (TextUtils.isEmpty(str1)) {
                return true;
            }
            for (int j = i + 1; j < strs.length; j++) {
                String str2 = strs[j];
                if (TextUtils.isEmpty(str2)) {
                    return true;
                }
                if (str1.equals(str2)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Valid means the first ABXY_START_SELECT_L1_R1.length raw codes are all positive and no raw
     * code repeats. If the list is shorter than that table, the positive check is skipped and only
     * duplicates are checked. Example: raw codes 96, 97, 96 fail on the repeat.
     * No list is not valid.
     */
    public boolean isValid() {
        if (mappingList == null) {
            return false;
        }
        boolean result = true;
        int size = IKeyEventFilter.ABXY_START_SELECT_L1_R1.length;
        if (mappingList != null && mappingList.size() >= size) {
            // 校验固定的几个值
            int count = 0;
            for (int i = 0; i < size; i++) {
                // Stops at the first non-positive code, so count is only ever 0 or 1.
                if (mappingList.get(i).getRawCode() <= 0) {
                    count++;
                    break;
                }
            }
            if (count > 0) {
                result = false;
            }
        }
        if (result) {
            // 校验是否有重复数据
            String[] strs = new String[mappingList.size()];
            for (int i = 0; i < strs.length; i++) {
                strs[i] = String.valueOf(mappingList.get(i).getRawCode());
            }
            // 判断有没有重复
            boolean hasRepeat = hasRepeat(strs);
            result = !hasRepeat;
        }
        return result;
    }
}

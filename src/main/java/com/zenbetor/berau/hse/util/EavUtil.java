package com.zenbetor.berau.hse.util;

import com.zenbetor.berau.hse.data.entity.commissioning.DataProperties;
import com.zenbetor.berau.hse.data.entity.commissioning.DataValue;

import java.util.List;

/**
 * Rules of the attribute values (EAV) of a unit or work permit.
 */
public class EavUtil {

    /**
     * Whether value is shown. Its attribute may be hidden depending on another attribute of the
     * same list (hiddenDependsOnAttribute, by id or name): with operator "equals" it is hidden when
     * that attribute's value equals hiddenDependsOnValue, with any other operator when it does not.
     * An absent or empty yes/no value counts as "false".
     */
    public static boolean checkOutputHidden(List<DataValue> valueList, DataValue value) {
        DataProperties properties = value.getAttribute().getProperties();
        if (properties == null || properties.getHiddenDependsOnOperator() == null
                || properties.getHiddenDependsOnValue() == null) {
            return true;
        }
        String dependsOn = properties.getHiddenDependsOnAttribute();
        DataValue dependency = null;
        for (DataValue other : valueList) {
            if (dependsOn != null && (dependsOn.equals(String.valueOf(other.getAttribute().getId()))
                    || dependsOn.equalsIgnoreCase(other.getAttribute().getName()))) {
                dependency = other;
            }
        }
        boolean matches = properties.getHiddenDependsOnValue().equalsIgnoreCase(valueText(dependency));
        boolean hidden = "equals".equalsIgnoreCase(properties.getHiddenDependsOnOperator()) == matches;
        return !hidden;
    }

    /** The value as text, by its attribute type; a yes/no value is "true" or "false". */
    private static String valueText(DataValue value) {
        if (value == null) {
            return "false";
        }
        String type = value.getAttribute().getType();
        if ("boolean".equals(type)) {
            return value.getNumericValue() != null && value.getNumericValue() != 0 ? "true" : "false";
        } else if ("date".equals(type)) {
            return value.getDateValue();
        } else if ("decimal".equals(type)) {
            return value.getDecimalValue();
        } else if ("content".equals(type)) {
            return value.getContentValueId();
        } else if ("string".equals(type)) {
            return value.getStringValue1();
        }
        return value.getNumericValue() != null ? String.valueOf(value.getNumericValue()) : null;
    }
}

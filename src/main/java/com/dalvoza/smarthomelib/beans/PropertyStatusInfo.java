package com.dalvoza.smarthomelib.beans;

import java.io.Serializable;

/**
 * Last known value of one device property; numbers arrive as Double.
 */
public class PropertyStatusInfo implements Serializable {

    private String identifier;
    private Object value;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}

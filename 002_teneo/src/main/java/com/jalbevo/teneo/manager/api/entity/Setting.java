/*
 * JAXB-bound setting whose name and value are written as XML elements under a setting root. It has
 * no setters, so JAXB fills the annotated fields directly.
 */
package com.jalbevo.teneo.manager.api.entity;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A named setting value.
 */
@XmlRootElement(name = "setting")
public class Setting implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement
    protected String name;
    @XmlElement
    protected String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

}

/*
 * Serializable JAXB type bound to the XML root element named logArchive, with no fields.
 */
package com.jalbevo.teneo.manager.api.entity.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "logArchive")
public class LogArchive implements Serializable {

    private static final long serialVersionUID = 1L;

}

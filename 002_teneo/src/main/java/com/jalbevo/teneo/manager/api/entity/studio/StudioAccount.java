/*
 * Serializable JAXB type bound to the XML root element named studioAccount, declaring no fields.
 */
package com.jalbevo.teneo.manager.api.entity.studio;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "studioAccount")
public class StudioAccount implements Serializable {

    private static final long serialVersionUID = 1L;

}

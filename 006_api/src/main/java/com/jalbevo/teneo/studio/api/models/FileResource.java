/*
 * A named file resource whose id comes from Identifiable; the name has a getter and a setter.
 */
package com.jalbevo.teneo.studio.api.models;

public class FileResource extends Identifiable {

    private String name;

    public FileResource() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

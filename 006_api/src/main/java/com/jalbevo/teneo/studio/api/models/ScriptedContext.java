/*
 * Mutable scripted context in a solution: a script, small and large images, and a list of named
 * script values, with the shared details passed up to Branchable. The values list is kept
 * non-null. The field starts as an empty list, the constructor replaces it only with a non-null
 * list, and setValues turns null into a new empty list.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ScriptedContext extends Branchable {

    private String script;
    private String smallImage;
    private String largeImage;

    private List<ScriptedContextValue> values = new ArrayList<>();

    public ScriptedContext() {
    }

    public ScriptedContext(UUID id, UUID solutionId, String name, String description, String script, String smallImage, String largeImage, List<ScriptedContextValue> values, boolean local, boolean useMaster, boolean propagateToLocal, VersionInfo versionInfo) {
        super(id, solutionId, name, description, local, useMaster, propagateToLocal, versionInfo);
        this.script = script;
        this.smallImage = smallImage;
        this.largeImage = largeImage;
        // A null argument keeps the empty list made at field initialization, so getValues returns
        // a list even then.
        if (values != null) {
            this.values = values;
        }
    }

    public String getScript() {
        return script;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public String getLargeImage() {
        return largeImage;
    }

    public List<ScriptedContextValue> getValues() {
        return values;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }

    public void setLargeImage(String largeImage) {
        this.largeImage = largeImage;
    }

    public void setValues(List<ScriptedContextValue> values) {
        this.values = values == null ? new ArrayList<>() : values;
    }

}

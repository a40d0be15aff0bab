/*
 * Records one data action as a path element: its id and type, plus the id and type of its parent,
 * all as strings. These sit on top of the name, description and changed session and flow variables
 * kept by AbstractPathElementWithScripting. Every added field has a getter and a setter.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public class DataActionPathElement extends AbstractPathElementWithScripting {

    private String dataActionId;

    private String dataActionType;

    private String parentId;

    private String parentType;

    /**
     * The public no-arg constructor leaves every field null.
     */
    public DataActionPathElement() {
    }

    /**
     * Parameter order is name, description, the four data action fields, then the two variable
     * lists, while the super call takes name, session variables, flow variables and description;
     * swapping same-typed arguments still compiles.
     */
    public DataActionPathElement(String name,
                                 String description,
                                 String dataActionId,
                                 String dataActionType,
                                 String parentId,
                                 String parentType,
                                 List<EngineKeyValue> changedSessionVariables,
                                 List<EngineKeyValue> changedFlowVariables
    ) {
        super(name, changedSessionVariables, changedFlowVariables, description);
        this.dataActionId = dataActionId;
        this.dataActionType = dataActionType;
        this.parentId = parentId;
        this.parentType = parentType;
    }

    public String getDataActionId() {
        return dataActionId;
    }

    public void setDataActionId(String dataActionId) {
        this.dataActionId = dataActionId;
    }

    public String getDataActionType() {
        return dataActionType;
    }

    public void setDataActionType(String dataActionType) {
        this.dataActionType = dataActionType;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

}

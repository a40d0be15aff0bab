/*
 * Records one match requirement within a path, by its own id and type and by the id and type of
 * its parent. All four are plain strings stored without validation. The scripting and used-words
 * variants in this package extend this class and reuse its constructor.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

public class MatchRequirementPathElement extends AbstractPathElement{

    private String matchRequirementId;

    private String matchRequirementType;

    private String parentId;

    private String parentType;

    /**
     * This no-argument constructor is public, as it also is in both subclasses, while most other
     * path elements here keep it package-private.
     */
    public MatchRequirementPathElement() {
    }

    /**
     * Name and description come first here, while most path element constructors take description
     * last. Callers must follow this order, since every parameter is a String and the compiler
     * cannot catch a swap.
     */
    public MatchRequirementPathElement(String name,
                                       String description,
                                       String matchRequirementId,
                                       String matchRequirementType,
                                       String parentId,
                                       String parentType) {
        super(name, description);
        this.matchRequirementId = matchRequirementId;
        this.matchRequirementType = matchRequirementType;
        this.parentId = parentId;
        this.parentType = parentType;
    }

    public String getMatchRequirementId() {
        return matchRequirementId;
    }

    public void setMatchRequirementId(String matchRequirementId) {
        this.matchRequirementId = matchRequirementId;
    }

    public String getMatchRequirementType() {
        return matchRequirementType;
    }

    public void setMatchRequirementType(String matchRequirementType) {
        this.matchRequirementType = matchRequirementType;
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

/*
 * Enumerates six access roles, each with a numeric id, a lowercase name and a display label.
 * fromId turns a stored id back into its constant.
 */
package com.jalbevo.teneo.manager.api.entity.common;

public enum LdsAccessRole {
    AUGMENTER(0, "augmenter", "Augmenter"),
    DATA(1, "data", "Data"),
    EXPORT(2, "export", "Export"),
    IMPORTER(3, "importer", "Importer"),
    SYSADMIN(4, "sysadmin", "Sysadmin"),
    TQL(5, "tql", "TQL");

    private int id;
    private  String name;
    private String label;

    /**
     * Ids 0 to 5 follow declaration order, so each id equals the constant's ordinal(). Reordering
     * the constants would break that match, but fromId would still work.
     */
    LdsAccessRole(int pId, String pName, String pLabel) {
        id = pId;
        name = pName;
        label = pLabel;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns the lowercase name, so string concatenation gives "tql", while name() and valueOf
     * still use "TQL".
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * Any id outside 0 to 5, such as 6 or -1, throws IllegalArgumentException.
     */
    public static LdsAccessRole fromId(int pId) {
        switch (pId) {
            case 0:
                return AUGMENTER;
            case 1:
                return DATA;
            case 2:
                return EXPORT;
            case 3:
                return IMPORTER;
            case 4:
                return SYSADMIN;
            case 5:
                return TQL;
            default:
                throw new IllegalArgumentException("Incorrect id " + pId);
        }
    }
}

/*
 * Lists the six access roles on an LDS, each carrying a numeric id, a lowercase name and a display
 * label, with lookup back from the id.
 */
package com.jalbevo.teneo.manager.api.models.common;

public enum LdsAccessRole {

    AUGMENTER(0, "augmenter", "Augmenter"),
    DATA(1, "data", "Data"),
    EXPORT(2, "export", "Export"),
    IMPORTER(3, "importer", "Importer"),
    SYSADMIN(4, "sysadmin", "Sysadmin"),
    TQL(5, "tql", "TQL"),
    ;

    private int id;
    private String name;
    private String label;

    LdsAccessRole(int pId, String pName, String pLabel) {
        this.id = pId;
        this.name = pName;
        this.label = pLabel;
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

    @Override
    public String toString() {
        // Returns the lowercase name rather than the constant name, e.g. TQL.toString() gives tql.
        return name;
    }

    public static LdsAccessRole fromId(int pId) {
        // Maps ids 0 to 5 back to their constants; this switch has to match the ids declared on
        // the constants above.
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
        }
        // Any other id, such as 6 or -1, ends here with an IllegalArgumentException.
        throw new IllegalArgumentException("Incorrect id " + pId);
    }
}

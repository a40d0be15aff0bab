/*
 * Task priorities carrying int codes: HIGH is 2, NORMAL is 1 and LOW is 0.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum TaskPriority {
    HIGH(2),
    NORMAL(1),
    LOW(0);

    private int code;

    TaskPriority(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

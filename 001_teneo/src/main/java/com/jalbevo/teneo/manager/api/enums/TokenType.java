package com.jalbevo.teneo.manager.api.enums;

public enum TokenType {

}

package com.jalbevo.teneo.engine.manager.api.models.path;

public class ChangedAnnotation {
}

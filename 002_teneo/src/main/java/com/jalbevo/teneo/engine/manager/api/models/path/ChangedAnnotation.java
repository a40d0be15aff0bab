package com.jalbevo.teneo.engine.manager.api.models.path;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChangedAnnotation {
}

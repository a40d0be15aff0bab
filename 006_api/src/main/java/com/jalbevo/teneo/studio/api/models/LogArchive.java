package com.jalbevo.teneo.studio.api.models;

public class LogArchive {
}

package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.Template;

import java.util.List;

/**
 * Templates resource.
 */
public interface TemplatesResource {
	/** Resource path for all paths defined in this API. */
	public static final String PATH = "templates";
	
	/** Path and summary of the GET /templates/{language} path. */
	public static final String GET_PATH = "{language}";
	/**
	 * The {language} segment is passed through as a free String, and no format is enforced on it
	 * here.
	 */
	public static final String GET_SUMMARY = "Gets templates for the specified language.";
	
	/**
	 * Returns a list of templates for the specified language.
	 * 
	 * @param language the language of the templates.
	 * @return list of templates.
	 * @throws ResourceException
	 */
	List<Template> getTemplates(String language) throws ResourceException;
}

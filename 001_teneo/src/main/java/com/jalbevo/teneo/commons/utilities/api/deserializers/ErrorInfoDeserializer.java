/*
 * A Jackson deserializer that builds an ErrorInfo subclass reflectively. It reads the whole JSON
 * object as a tree, creates an instance through its no-argument constructor, then copies each JSON
 * property into the same-named field. The "error" property is converted to the enum class given to
 * the constructor.
 */
package com.jalbevo.teneo.commons.utilities.api.deserializers;

import com.jalbevo.teneo.commons.utilities.api.models.ErrorInfo;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Iterator;

public class ErrorInfoDeserializer<T extends Enum<T>, U extends ErrorInfo<T>> extends JsonDeserializer<U> {

    private final Class<T> errorClass;
    private final Class<U> errorInfoClass;

    public ErrorInfoDeserializer(Class<T> errorClass, Class<U> errorInfoClass) {
        this.errorClass = errorClass;
        this.errorInfoClass = errorInfoClass;
    }

    /*
     *  (non-Javadoc)
     * @see com.fasterxml.jackson.databind.JsonDeserializer#deserialize(com.fasterxml.jackson.core.JsonParser, com.fasterxml.jackson.databind.DeserializationContext)
     */
    @Override
    public U deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {

        try {
            JsonNode node = jp.readValueAsTree();
            // The class must declare a no-argument constructor, or this throws and the failure is
            // wrapped below.
            U errorInfo = errorInfoClass.getDeclaredConstructor().newInstance();

            Iterator<String> fieldNames = node.fieldNames();

            while (fieldNames.hasNext()) {

                String fieldName = fieldNames.next();

                Field field = getField(errorInfoClass, fieldName);
                field.setAccessible(true);
                // The declared type of "error" does not name the concrete enum, so errorClass is
                // used instead; for example, {"error":"NOT_FOUND"} becomes errorClass's NOT_FOUND
                // constant.
                Class<?> valueClass = fieldName.equals("error") ? errorClass : field.getType();
                field.set(errorInfo, jp.getCodec().treeToValue(node.get(fieldName), valueClass));
            }

            return errorInfo;

        } catch (Exception exception) {
            // Any reflection or conversion failure, including a JSON property with no matching
            // field, becomes this single IOException.
            throw new IOException("Error deserializing errorInfo object", exception);
        }

    }

    /**
     * Searches the class and then only its direct superclass. If neither declares the field, the
     * superclass lookup throws NoSuchFieldException.
     */
    private Field getField(Class<?> clazz, String fieldName) throws NoSuchFieldException {

        Field field = null;

        try {
            field = clazz.getDeclaredField(fieldName);
        } catch (NoSuchFieldException | SecurityException ex) {

            if (clazz.getSuperclass() != null) {
                // Field is a super's field?
                field = clazz.getSuperclass().getDeclaredField(fieldName);
            }

        }

        return field;
    }

}

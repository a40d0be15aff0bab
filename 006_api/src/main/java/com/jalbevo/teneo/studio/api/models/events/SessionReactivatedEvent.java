/*
 * Session event with no fields beyond SessionEvent's creation time.
 */
package com.jalbevo.teneo.studio.api.models.events;

public class SessionReactivatedEvent extends SessionEvent { }

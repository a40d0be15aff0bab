/*
 * Declares the control surface for a solution's Tryout engine: listing, starting, reloading and
 * shutting down engines, managing sessions, sending inputs and running two longer jobs. Most paths
 * key the engine by solutionId alone, and the summaries speak of the solution's current engine.
 * The XML export and the condition match both run as begin and result pairs: the begin call
 * returns a task UUID, and the matching result call is addressed by that taskId alone, without the
 * solution. Answers, sessions, status and log messages use the engine manager API's models, while
 * inputs and conditions use this API's own models.
 */
package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.engine.manager.api.models.EngineAnswer;
import com.jalbevo.teneo.engine.manager.api.models.EngineLogMessage;
import com.jalbevo.teneo.engine.manager.api.models.EngineStartedSession;
import com.jalbevo.teneo.engine.manager.api.models.EngineStatus;
import com.jalbevo.teneo.engine.manager.api.models.EngineStoppedSession;
import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.EngineCondition;
import com.jalbevo.teneo.studio.api.models.EngineUserInput;

import java.io.InputStream;
import java.util.List;
import java.util.UUID;

public interface EnginesResource {
    String PATH = "engines";

    /**
     * The empty path maps this listing to the resource root itself; it takes no solutionId, and
     * its summary scopes it to the current user session.
     */
    String GET_ENGINES_PATH = "";
    String GET_ENGINES_SUMMARY = "Gets a list of solution Ids where an engine is running for the current user session.";
    List<UUID> getEngines() throws ResourceException;

    String GET_MESSAGES_PATH = "messages/{solutionId}";
    String GET_MESSAGES_SUMMARY = "Gets the list of engine messages from the solution's current Tryout engine.";
    List<EngineLogMessage> getEngineMessages(UUID solutionId) throws ResourceException;

    String GET_STATUS_PATH = "status/{solutionId}";
    String GET_STATUS_SUMMARY = "Gets the status of the solution's current Tryout engine.";
    EngineStatus getEngineStatus(UUID solutionId) throws ResourceException;

    String POST_SHUTDOWN_PATH = "shutdown/{solutionId}";
    String POST_SHUTDOWN_SUMMARY = "Terminates the solution's current Tryout engine and returns the engine messages.";
    /**
     * Returns the log messages of the engine being terminated, as reloadEngine does for the engine
     * it replaces.
     */
    List<EngineLogMessage> shutdownEngine(UUID solutionId) throws ResourceException;

    String POST_START_PATH = "start/{solutionId}";
    String POST_START_SUMMARY = "Starts a new Tryout engine in the specified solution.";
    /**
     * recalculateTriggerEmbeddings has no placeholder in POST_START_PATH, and startEngine returns
     * nothing; getEngineStatus reports the engine's state afterwards.
     */
    void startEngine(UUID solutionId, boolean recalculateTriggerEmbeddings) throws ResourceException;

    String POST_RELOAD_PATH = "reload/{solutionId}";
    String POST_RELOAD_SUMMARY = "Terminates the solution's current Tryout engine and starts a new one. Returns a list of engine messages for the terminated engine.";
    List<EngineLogMessage> reloadEngine(UUID solutionId) throws ResourceException;

    String POST_SESSION_STOP_PATH = "stop-session/{solutionId}";
    String POST_SESSION_STOP_SUMMARY = "Stops the current session in the solution's Tryout engine.";
    EngineStoppedSession stopEngineSession(UUID solutionId) throws ResourceException;

    String POST_SESSION_START_PATH = "start-session/{solutionId}";
    String POST_SESSION_START_SUMMARY = "Starts a new session in the solution's Tryout engine.";
    EngineStartedSession startEngineSession(UUID solutionId) throws ResourceException;

    String POST_SESSION_RESTART_PATH = "restart-session/{solutionId}";
    String POST_SESSION_RESTART_SUMMARY = "Stops the current session and starts a new one in the Tryout engine of the solution.";
    /**
     * Restart returns the same EngineStartedSession type as startEngineSession, not the
     * stopped-session result.
     */
    EngineStartedSession restartEngineSession(UUID solutionId) throws ResourceException;

    String POST_XML_EXPORT_BEGIN_PATH = "xml-export/begin/{solutionId}";
    String POST_XML_EXPORT_BEGIN_SUMMARY = "Starts a task which exports the engine XML of the solution based on the current Tryout session; returns the task Id which can be used to retrieve the XML.";
    UUID beginXmlExport(UUID solutionId) throws ResourceException;

    String GET_XML_EXPORT_RESULT_PATH = "xml-export/result/{taskId}";
    String GET_XML_EXPORT_RESULT_SUMMARY = "Gets the result of the engine XML export task, if finished.";
    /**
     * The stream is the result of a task begun with beginXmlExport, and the summary limits it to
     * finished tasks.
     */
    InputStream getXmlExport(UUID taskId) throws ResourceException;

    String POST_INPUT_FOR_RESPONSE_PATH = "input/{solutionId}";
    String POST_INPUT_FOR_RESPONSE_SUMMARY = "Sends an input to the solution's current Tryout engine and returns the response.";
    EngineAnswer getEngineResponseForInput(UUID solutionId, EngineUserInput input) throws ResourceException;

    String POST_INPUT_FOR_MATCHING_TRIGGERS_PATH = "matching-triggers/{solutionId}";
    String POST_INPUT_FOR_MATCHING_TRIGGERS_SUMMARY = "Sends an input to the solution's current Tryout engine and returns a list of trigger Ids matching the input.";
    /**
     * Unlike the condition search below, matching triggers for an input is a single call that
     * returns the trigger ids directly.
     */
    List<UUID> getMatchingTriggersForInput(UUID solutionId, EngineUserInput input) throws ResourceException;

    String POST_CONDITION_MATCHING_TRIGGERS_BEGIN_PATH = "condition-matching-triggers/begin/{solutionId}";
    String POST_CONDITION_MATCHING_TRIGGERS_BEGIN_SUMMARY = "Starts a background task which sends a syntax condition to the current Tryout engine to find all triggers matching the syntax; returns the task Id which can be used to retrieve the results.";
    UUID beginTriggerMatchingCondition(UUID solutionId, EngineCondition condition) throws ResourceException;

    String GET_CONDITION_MATCHING_TRIGGERS_RESULT_PATH = "condition-matching-triggers/result/{taskId}";
    String GET_CONDITION_MATCHING_TRIGGERS_RESULT_SUMMARY = "Gets the result of all triggers matching a syntax condition.";
    /**
     * Takes the taskId returned by beginTriggerMatchingCondition and returns the matching trigger
     * ids.
     */
    List<UUID> getTriggerMatchingCondition(UUID taskId) throws ResourceException;
}

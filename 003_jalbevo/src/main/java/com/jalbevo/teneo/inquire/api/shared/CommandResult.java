package com.jalbevo.teneo.inquire.api.shared;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.io.Serializable;
import java.util.Map;

/**
 * Represents a list of records and a success/failure operation. It also serves
 * as an utility for joining results.
 */
public class CommandResult implements Serializable {

    private final boolean success;
    private final Iterable<Map<String, BoundValue>> result;

    public CommandResult(boolean success, Iterable<Map<String, BoundValue>> result) {
        this.success = success;
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public Iterable<Map<String, BoundValue>> getResult() {
        return result;
    }

    /**
     * Joins two command results. The join is done by taking the and of the success values and
     * composing the list in order.
     *
     * @param result1 a result
     * @param result2 another result
     * @return  the joined result
     */
    public static CommandResult join(CommandResult result1, CommandResult result2) {
        CommandResult result;
        // When exactly one side is null, a copy of the other is returned. When both are null, the
        // join is null.
        if (result1 == null && result2 != null) {
            result = result2.cloneResult();
        } else if (result1 != null && result2 == null) {
            result = result1.cloneResult();
        } else if (result1 == null && result2 == null) {
            result = null;
        } else {
            // Success is the AND of both inputs, and the records of result1 come before those of
            // result2. Copying into an ImmutableList detaches the joined list from the inputs. It
            // throws if either list or any record in it is null.
            result = new CommandResult(result1.isSuccess() && result2.isSuccess(),
                    ImmutableList.copyOf(Iterables.concat(result1.getResult(), result2.getResult())));
        }

        return result;
    }

    /**
     * Creates a successful empty result.
     *
     * @return an empty successful result
     */
    public static CommandResult empty() {
        return empty(true);
    }

    /**
     * Creates an empty result.
     *
     * @param success whether the result is successful
     * @return an empty result
     */
    public static CommandResult empty(boolean success) {
        return new CommandResult(success, ImmutableList.<Map<String, BoundValue>>of());
    }

    /**
     * Clones the result into a different object.
     *
     * @return a clone of the other result
     */
    public CommandResult cloneResult() {
        // ImmutableList.copyOf rejects a null result and null records, so cloning throws on
        // either.
        return new CommandResult(success, ImmutableList.copyOf(result));
    }


}

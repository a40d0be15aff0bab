/*
 * Candidate that groups transactions and can be converted back to a plain map.
 */
package com.jalbevo.teneo.inquire.api.mapadapter;

import java.util.List;
import java.util.Map;

public interface Session extends Candidate
{
    List<Transaction> getTransactions();

    Map<String, Object> toMap();
}

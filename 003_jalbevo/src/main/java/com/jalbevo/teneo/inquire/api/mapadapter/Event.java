/*
 * Candidate placed within a transaction by index, able to copy itself.
 */
package com.jalbevo.teneo.inquire.api.mapadapter;

public interface Event extends Candidate
{
    int getIndex();

    Transaction getTransaction();

    Event clone();
}

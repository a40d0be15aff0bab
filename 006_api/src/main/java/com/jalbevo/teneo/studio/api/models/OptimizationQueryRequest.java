/*
 * Read-only query filter for optimization data, bounding a date range and a range of solution
 * revisions. The revision bounds are Long objects, so unlike a primitive long either one can be
 * null.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.Date;

public class OptimizationQueryRequest {

    private Date startDate;
    private Date endDate;
    private Long solutionRevisionMin;
    private Long solutionRevisionMax;

    public OptimizationQueryRequest() {
    }

    public OptimizationQueryRequest(Date startDate, Date endDate, Long solutionRevisionMin, Long solutionRevisionMax) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.solutionRevisionMin = solutionRevisionMin;
        this.solutionRevisionMax = solutionRevisionMax;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Long getSolutionRevisionMin() {
        return solutionRevisionMin;
    }

    public Long getSolutionRevisionMax() {
        return solutionRevisionMax;
    }
}

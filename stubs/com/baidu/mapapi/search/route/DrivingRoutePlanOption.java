// Stand-in for the Baidu Map search SDK (not served by any registry): a driving route query.
package com.baidu.mapapi.search.route;

public class DrivingRoutePlanOption {

    public enum DrivingPolicy {
        ECAR_TIME_FIRST
    }

    public enum DrivingTrafficPolicy {
        ROUTE_PATH
    }

    PlanNode from;
    PlanNode to;
    /**
     * RoutePlanSearch here never reads policy or trafficPolicy; the SDK picks routes by them.
     */
    DrivingPolicy policy = DrivingPolicy.ECAR_TIME_FIRST;
    DrivingTrafficPolicy trafficPolicy = DrivingTrafficPolicy.ROUTE_PATH;

    public DrivingRoutePlanOption() {
    }

    public DrivingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }

    public DrivingRoutePlanOption policy(DrivingPolicy policy) {
        this.policy = policy;
        return this;
    }

    public DrivingRoutePlanOption trafficPolicy(DrivingTrafficPolicy trafficPolicy) {
        this.trafficPolicy = trafficPolicy;
        return this;
    }
}

/*
 * Holds one sm_seclist row for the base repository, whose SQL takes its column names from these
 * properties. Any property that is null is skipped, in inserts, updates and page filters alike.
 */
package com.altelio.laser.controller.facade.sm.domain;

/**
 * 安全信息设置管理
 */
public class SmSeclistDomain {
    private Integer seclistId;
    /**
     * A string, so a page filter on it becomes a partial match when fuzzy is on.
     */
    private String seclistCode;
    private String seclistName;
    private String tenantCode;
    private Integer dataState;

    public Integer getSeclistId() {
        return seclistId;
    }

    public void setSeclistId(Integer seclistId) {
        this.seclistId = seclistId;
    }

    public String getSeclistCode() {
        return seclistCode;
    }

    public void setSeclistCode(String seclistCode) {
        this.seclistCode = seclistCode;
    }

    public String getSeclistName() {
        return seclistName;
    }

    public void setSeclistName(String seclistName) {
        this.seclistName = seclistName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}

/*
 * Holds one sm_secapi row for the base repository, whose SQL names columns after these properties.
 * A null property is left out of inserts, updates and page filters, so it cannot be written as
 * null through them.
 */
package com.altelio.laser.controller.facade.sm.domain;

/**
 * API权限分配
 */
public class SmSecapiDomain {
    private Integer secapiId;
    /**
     * The cache load keys rows by this code, and a repeated code keeps the later row.
     */
    private String secapiCode;
    private String secapiName;
    private String tenantCode;
    private Integer dataState;

    public Integer getSecapiId() {
        return secapiId;
    }

    public void setSecapiId(Integer secapiId) {
        this.secapiId = secapiId;
    }

    public String getSecapiCode() {
        return secapiCode;
    }

    public void setSecapiCode(String secapiCode) {
        this.secapiCode = secapiCode;
    }

    public String getSecapiName() {
        return secapiName;
    }

    public void setSecapiName(String secapiName) {
        this.secapiName = secapiName;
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

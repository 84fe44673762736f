/*
 * Holds one sm_secclog row for the base repository, which uses each property name as column, named
 * parameter and page-filter key. Null properties are skipped in inserts, updates and filters.
 */
package com.altelio.laser.controller.facade.sm.domain;

/**
 * 验证日志
 */
public class SmSecclogDomain {
    private Integer secclogId;
    private String secclogCode;
    private String secclogName;
    private String tenantCode;
    /**
     * updateState writes this column alone; in a page filter a number is always matched exactly,
     * never partially.
     */
    private Integer dataState;

    public Integer getSecclogId() {
        return secclogId;
    }

    public void setSecclogId(Integer secclogId) {
        this.secclogId = secclogId;
    }

    public String getSecclogCode() {
        return secclogCode;
    }

    public void setSecclogCode(String secclogCode) {
        this.secclogCode = secclogCode;
    }

    public String getSecclogName() {
        return secclogName;
    }

    public void setSecclogName(String secclogName) {
        this.secclogName = secclogName;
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

/*
 * Holds one sm_paramverify row as the base repository reads and writes it. Each property name is
 * also its column, named parameter and page-filter key, so renaming a property changes the SQL
 * built from it. A null property is left out of inserts, updates and filters.
 */
package com.altelio.laser.controller.facade.sm.domain;

/**
 * 验证参数
 */
public class SmParamVerifyDomain {
    /**
     * The key: update and delete find the row by it, and update never writes it.
     */
    private Integer paramVerifyId;
    private String paramVerifyCode;
    private String paramVerifyName;
    private String tenantCode;
    private Integer dataState;

    public Integer getParamVerifyId() {
        return paramVerifyId;
    }

    public void setParamVerifyId(Integer paramVerifyId) {
        this.paramVerifyId = paramVerifyId;
    }

    public String getParamVerifyCode() {
        return paramVerifyCode;
    }

    public void setParamVerifyCode(String paramVerifyCode) {
        this.paramVerifyCode = paramVerifyCode;
    }

    public String getParamVerifyName() {
        return paramVerifyName;
    }

    public void setParamVerifyName(String paramVerifyName) {
        this.paramVerifyName = paramVerifyName;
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

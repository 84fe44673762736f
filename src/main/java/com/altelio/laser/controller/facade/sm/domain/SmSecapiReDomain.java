package com.altelio.laser.controller.facade.sm.domain;

/**
 * API权限分配（返回形式）
 */
public class SmSecapiReDomain extends SmSecapiDomain {
}

package com.altelio.laser.controller.facade.sm.domain;

/**
 * 安全信息设置管理（返回形式）
 */
public class SmSeclistReDomain extends SmSeclistDomain {
}

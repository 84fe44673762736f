package com.altelio.laser.controller.facade.sm.domain;

/**
 * 验证参数（返回形式）
 */
public class SmParamVerifyReDomain extends SmParamVerifyDomain {
}

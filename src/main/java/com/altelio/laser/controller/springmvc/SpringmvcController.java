package com.altelio.laser.controller.springmvc;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 控制器基类：日志、租户代码与请求参数
 */
public abstract class SpringmvcController {
    protected final ErrorLogger logger = new ErrorLogger(Logger.getLogger(getClass().getName()));

    /** tenant.properties: the tenant code for each host name. */
    @Autowired
    private Properties tenants;

    protected abstract String getContext();

    /**
     * The tenant code for the host name the request was sent to.
     */
    protected String getTenantCode(HttpServletRequest request) {
        return tenants.getProperty(request.getServerName());
    }

    /**
     * The request's parameters, the first value of each.
     */
    protected Map<String, Object> makeMapParam(HttpServletRequest request) {
        Map<String, Object> param = new HashMap<>();
        request.getParameterMap().forEach((key, values) -> param.put(key, values[0]));
        return param;
    }

    /**
     * 错误日志：代码与消息一起写入
     */
    protected static class ErrorLogger {
        private final Logger logger;

        ErrorLogger(Logger logger) {
            this.logger = logger;
        }

        public void error(String code, String message) {
            logger.severe(code + ": " + message);
        }
    }
}

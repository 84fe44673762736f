/*
 * Handles JSON endpoints under /web/sm/smsecclog for verification log records: save, get, update,
 * delete, paged query and state change, with no cache endpoint. Each handler checks its argument
 * and delegates to the injected SecclogServiceRepository, returning its result. Unlike the sibling
 * controllers, get and page return SmSecclogDomain itself rather than a separate result type. Save
 * and update overwrite the tenant code from the request before delegating.
 */
package com.altelio.laser.controller.sm.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sm.domain.SmSecclogDomain;
import com.altelio.laser.controller.facade.sm.repository.SecclogServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 验证日志
 */
@Controller
@RequestMapping(value = "/web/sm/smsecclog", name = "验证日志")
public class SmsecclogCon extends SpringmvcController {
    /**
     * Log-key prefix that each handler extends with its own name, e.g.
     * sm.smsecclog.con.getSmsecclog.
     */
    private static String CODE = "sm.smsecclog.con";

    /**
     * Spring-injected repository behind every endpoint in this controller.
     */
    @Autowired
    private SecclogServiceRepository secclogServiceRepository;

    @Override
    protected String getContext() {
        // Context key supplied to the base controller.
        return "smsecclog";
    }

    @RequestMapping(value = "saveSmsecclog.json", name = "增加验证日志")
    @ResponseBody
    public HtmlJsonReBean saveSmsecclog(HttpServletRequest request, SmSecclogDomain smSecclogDomain) {
        // A null log object yields an ERRORCODE bean with "null" and no repository call.
        if (null == smSecclogDomain) {
            logger.error(CODE + ".saveSmsecclog", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Replaces any submitted tenant with the request's tenant before saving.
        smSecclogDomain.setTenantCode(getTenantCode(request));
        return secclogServiceRepository.saveSecclog(smSecclogDomain);
    }

    @RequestMapping(value = "getSmsecclog.json", name = "获取验证日志信息")
    @ResponseBody
    public SmSecclogDomain getSmsecclog(Integer secclogId) {
        // A blank id returns null, so this endpoint reports a bad id by an empty body rather than
        // an error bean.
        if (StringUtils.isBlank(secclogId)) {
            logger.error(CODE + ".getSmsecclog", "param is null");
            return null;
        }
        return secclogServiceRepository.getSecclog(secclogId);
    }

    @RequestMapping(value = "updateSmsecclog.json", name = "更新验证日志")
    @ResponseBody
    public HtmlJsonReBean updateSmsecclog(HttpServletRequest request, SmSecclogDomain smSecclogDomain) {
        if (null == smSecclogDomain) {
            logger.error(CODE + ".updateSmsecclog", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is taken from the request again on update, so the stored tenant follows the
        // caller's request.
        smSecclogDomain.setTenantCode(getTenantCode(request));
        return secclogServiceRepository.updateSecclog(smSecclogDomain);
    }

    @RequestMapping(value = "deleteSmsecclog.json", name = "删除验证日志")
    @ResponseBody
    public HtmlJsonReBean deleteSmsecclog(Integer secclogId) {
        if (StringUtils.isBlank(secclogId)) {
            logger.error(CODE + ".deleteSmsecclog", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return secclogServiceRepository.deleteSecclog(secclogId);
    }

    @RequestMapping(value = "querySmsecclogPage.json", name = "查询验证日志分页列表")
    @ResponseBody
	public SupQueryResult<SmSecclogDomain> querySmsecclogPage(HttpServletRequest request) {
        // Builds the query map from request parameters. A null map skips the flags and goes to the
        // repository unchanged.
        Map<String, Object> param = makeMapParam(request);
        if (null != param) {
            // order and fuzzy are forced true and override request values of the same name.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return secclogServiceRepository.querySecclogPage(param);
    }

    @RequestMapping(value = "updateSmsecclogState.json", name = "更新验证日志状态")
    @ResponseBody
    public HtmlJsonReBean updateSmsecclogState(String secclogId, Integer dataState, Integer oldDataState) {
        // The String id must be non-blank and numeric. Integer.valueOf throws
        // NumberFormatException for text like "a1", and dataState and oldDataState pass through
        // unchecked.
        if (StringUtils.isBlank(secclogId)) {
            logger.error(CODE + ".updateSmsecclogState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return secclogServiceRepository.updateSecclogState(Integer.valueOf(secclogId), dataState, oldDataState);
    }
}

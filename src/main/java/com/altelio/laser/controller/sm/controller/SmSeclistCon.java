/*
 * Provides JSON endpoints under /web/sm/smseclist for security settings records: save, get,
 * update, delete, paged query, state change, and a call to the repository's cache query. Each
 * handler guards against a null or blank argument and then delegates to the injected
 * SeclistServiceRepository, whose return value is the response. Save and update first replace the
 * tenant code on the bound object with the tenant resolved from the request. The remaining
 * handlers work only with ids, state values or the request map.
 */
package com.altelio.laser.controller.sm.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sm.domain.SmSeclistDomain;
import com.altelio.laser.controller.facade.sm.domain.SmSeclistReDomain;
import com.altelio.laser.controller.facade.sm.repository.SeclistServiceRepository;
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
 * 安全信息设置管理
 */
@Controller
@RequestMapping(value = "/web/sm/smseclist", name = "安全信息设置管理")
public class SmSeclistCon extends SpringmvcController {
    /**
     * Prefix for error log keys, completed per handler, e.g. sm.smseclist.con.updateSmSeclist.
     */
    private static String CODE = "sm.smseclist.con";

    /**
     * Spring-injected repository that performs all the work behind these endpoints.
     */
    @Autowired
    private SeclistServiceRepository seclistServiceRepository;

    @Override
    protected String getContext() {
        // Context key returned for the base controller.
        return "smseclist";
    }

    @RequestMapping(value = "saveSmSeclist.json", name = "增加安全信息设置管理")
    @ResponseBody
    public HtmlJsonReBean saveSmSeclist(HttpServletRequest request, SmSeclistDomain smseclistDomain) {
        // When no domain object is bound, the handler answers with ERRORCODE and "null" and does
        // not touch the repository.
        if (null == smseclistDomain) {
            logger.error(CODE + ".saveSmSeclist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant comes from the request, not from the submitted form, because this call
        // overwrites the field.
        smseclistDomain.setTenantCode(getTenantCode(request));
        return seclistServiceRepository.saveSeclist(smseclistDomain);
    }

    @RequestMapping(value = "getSmSeclist.json", name = "获取安全信息设置管理信息")
    @ResponseBody
    public SmSeclistReDomain getSmSeclist(Integer seclistId) {
        // A blank id returns null rather than an error bean, so callers see an empty response.
        if (StringUtils.isBlank(seclistId)) {
            logger.error(CODE + ".getSmSeclist", "param is null");
            return null;
        }
        return seclistServiceRepository.getSeclist(seclistId);
    }

    @RequestMapping(value = "updateSmSeclist.json", name = "更新安全信息设置管理")
    @ResponseBody
    public HtmlJsonReBean updateSmSeclist(HttpServletRequest request, SmSeclistDomain smseclistDomain) {
        if (null == smseclistDomain) {
            logger.error(CODE + ".updateSmSeclist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is stamped from the request before updating, just as on save.
        smseclistDomain.setTenantCode(getTenantCode(request));
        return seclistServiceRepository.updateSeclist(smseclistDomain);
    }

    @RequestMapping(value = "deleteSmSeclist.json", name = "删除安全信息设置管理")
    @ResponseBody
    public HtmlJsonReBean deleteSmSeclist(Integer seclistId) {
        if (StringUtils.isBlank(seclistId)) {
            logger.error(CODE + ".deleteSmSeclist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return seclistServiceRepository.deleteSeclist(seclistId);
    }

    @RequestMapping(value = "querySmSeclistPage.json", name = "查询安全信息设置管理分页列表")
    @ResponseBody
	public SupQueryResult<SmSeclistReDomain> querySmSeclistPage(HttpServletRequest request) {
        // The query map is built from the request. If it is null, the flags are skipped and null
        // is forwarded.
        Map<String, Object> param = makeMapParam(request);
        if (null != param) {
            // These two entries are always set to true for the page query, replacing any
            // client-sent values.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return seclistServiceRepository.querySeclistPage(param);
    }

    @RequestMapping(value = "updateSmSeclistState.json", name = "更新安全信息设置管理状态")
    @ResponseBody
    public HtmlJsonReBean updateSmSeclistState(String seclistId, Integer dataState, Integer oldDataState) {
        // This id is a String, checked for blank, then parsed by Integer.valueOf. For example "12"
        // becomes 12, while "x" throws NumberFormatException before any repository call.
        if (StringUtils.isBlank(seclistId)) {
            logger.error(CODE + ".updateSmSeclistState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The new and old state values are not validated here and may be null when absent.
        return seclistServiceRepository.updateSeclistState(Integer.valueOf(seclistId), dataState, oldDataState);
    }

    /* 加载Seclist类型CACHE */
    @RequestMapping(value = "querySeclistLoadCache.json", name = "Seclist加载CACHE")
    @ResponseBody
    public HtmlJsonReBean querySeclistLoadCache() {
        // Argument-free endpoint that returns the repository's cache call result without any
        // tenant handling.
        return seclistServiceRepository.querySeclistCache();
    }
}

/*
 * Serves JSON endpoints under /web/sm/smsecapi that create, fetch, update, delete, page and change
 * the state of API permission assignment records, and one endpoint that calls the repository's
 * AppSecapi cache query. Every handler validates its arguments and forwards them to the injected
 * SecapiServiceRepository, returning its result unchanged. The two write handlers replace the
 * tenant code on the bound object with the request's tenant before delegating. The reads, deletes,
 * state changes and cache call carry no tenant.
 */
package com.altelio.laser.controller.sm.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sm.domain.SmSecapiDomain;
import com.altelio.laser.controller.facade.sm.domain.SmSecapiReDomain;
import com.altelio.laser.controller.facade.sm.repository.SecapiServiceRepository;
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
 * API权限分配
 */
@Controller
@RequestMapping(value = "/web/sm/smsecapi", name = "API权限分配")
public class SmSecapiCon extends SpringmvcController {
    /**
     * Log-key prefix. Handlers append their method name, for example
     * sm.smsecapi.con.deleteSmSecapi.
     */
    private static String CODE = "sm.smsecapi.con";

    /**
     * Sole collaborator, injected by Spring. Every endpoint's result comes from this repository.
     */
    @Autowired
    private SecapiServiceRepository secapiServiceRepository;

    @Override
    protected String getContext() {
        // Context key this controller reports to its base class.
        return "smsecapi";
    }

    @RequestMapping(value = "saveSmSecapi.json", name = "增加API权限分配")
    @ResponseBody
    public HtmlJsonReBean saveSmSecapi(HttpServletRequest request, SmSecapiDomain smsecapiDomain) {
        // A null domain returns an ERRORCODE bean carrying "null" and skips the repository call.
        if (null == smsecapiDomain) {
            logger.error(CODE + ".saveSmSecapi", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The request's tenant code overwrites whatever tenant the client submitted, before the
        // save.
        smsecapiDomain.setTenantCode(getTenantCode(request));
        return secapiServiceRepository.saveSecapi(smsecapiDomain);
    }

    @RequestMapping(value = "getSmSecapi.json", name = "获取API权限分配信息")
    @ResponseBody
    public SmSecapiReDomain getSmSecapi(Integer secapiId) {
        // A blank id makes the handler return null instead of an error bean, so the client gets an
        // empty body.
        if (StringUtils.isBlank(secapiId)) {
            logger.error(CODE + ".getSmSecapi", "param is null");
            return null;
        }
        return secapiServiceRepository.getSecapi(secapiId);
    }

    @RequestMapping(value = "updateSmSecapi.json", name = "更新API权限分配")
    @ResponseBody
    public HtmlJsonReBean updateSmSecapi(HttpServletRequest request, SmSecapiDomain smsecapiDomain) {
        if (null == smsecapiDomain) {
            logger.error(CODE + ".updateSmSecapi", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As in save, the tenant is forced from the request, so an update cannot move a record to
        // another tenant by form field.
        smsecapiDomain.setTenantCode(getTenantCode(request));
        return secapiServiceRepository.updateSecapi(smsecapiDomain);
    }

    @RequestMapping(value = "deleteSmSecapi.json", name = "删除API权限分配")
    @ResponseBody
    public HtmlJsonReBean deleteSmSecapi(Integer secapiId) {
        if (StringUtils.isBlank(secapiId)) {
            logger.error(CODE + ".deleteSmSecapi", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return secapiServiceRepository.deleteSecapi(secapiId);
    }

    @RequestMapping(value = "querySmSecapiPage.json", name = "查询API权限分配分页列表")
    @ResponseBody
	public SupQueryResult<SmSecapiReDomain> querySmSecapiPage(HttpServletRequest request) {
        // The request parameters become the query map. A null map bypasses the flag step and is
        // passed to the repository as is.
        Map<String, Object> param = makeMapParam(request);
        if (null != param) {
            // order and fuzzy are always true for this listing and override any same-named request
            // parameter.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return secapiServiceRepository.querySecapiPage(param);
    }

    /**
     * The mapped path is updateSmsecapiState.json with a lower-case s, which differs from the
     * method name, so clients must use that exact spelling.
     */
    @RequestMapping(value = "updateSmsecapiState.json", name = "更新API权限分配状态")
    @ResponseBody
    public HtmlJsonReBean updateSmSecapiState(String secapiId, Integer dataState, Integer oldDataState) {
        // The String id is checked for blank and then parsed with Integer.valueOf. Non-numeric
        // input throws NumberFormatException here, and both state values go through unchecked.
        if (StringUtils.isBlank(secapiId)) {
            logger.error(CODE + ".updateSmSecapiState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return secapiServiceRepository.updateSecapiState(Integer.valueOf(secapiId), dataState, oldDataState);
    }

    /* 加载AppSecapi类型CACHE */
    @RequestMapping(value = "queryAppSecapiLoadCache.json", name = "AppSecapi加载CACHE")
    @ResponseBody
    public HtmlJsonReBean queryAppSecapiLoadCache() {
        // No arguments and no tenant. The repository's AppSecapi cache result is returned
        // directly.
        return secapiServiceRepository.queryAppSecapiCache();
    }
}

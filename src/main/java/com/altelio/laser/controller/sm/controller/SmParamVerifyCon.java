/*
 * Exposes JSON endpoints under /web/sm/smparamverify to create, read, update, delete, page and
 * change the state of parameter verification records, and one endpoint that calls the repository's
 * cache query. Each handler checks its input first and then hands the work to the injected
 * ParamVerifyServiceRepository, whose result becomes the response body. Save and update overwrite
 * the tenant code on the bound domain object with the value getTenantCode derives from the request
 * before delegating. The other handlers pass ids or the request map along with no tenant handling.
 */
package com.altelio.laser.controller.sm.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sm.domain.SmParamVerifyDomain;
import com.altelio.laser.controller.facade.sm.domain.SmParamVerifyReDomain;
import com.altelio.laser.controller.facade.sm.repository.ParamVerifyServiceRepository;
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
 * 参数验证信息
 */
@Controller
@RequestMapping(value = "/web/sm/smparamverify", name = "验证参数")
public class SmParamVerifyCon extends SpringmvcController {
    /**
     * Prefix for log keys. Each handler appends its own name, giving keys such as
     * sm.smparamverify.con.saveSmParamVerify.
     */
    private static String CODE = "sm.smparamverify.con";

    /**
     * Spring injects this field. Every handler delegates to it, so it must be wired before any
     * request is served.
     */
    @Autowired
    private ParamVerifyServiceRepository paramVerifyServiceRepository;

    @Override
    protected String getContext() {
        // Overrides the base class hook with this controller's context key.
        return "smparamverify";
    }

    @RequestMapping(value = "saveSmParamVerify.json", name = "增加验证参数")
    @ResponseBody
    public HtmlJsonReBean saveSmParamVerify(HttpServletRequest request, SmParamVerifyDomain smparamverifyDomain) {
        // If the domain argument is null, the handler returns an ERRORCODE bean with the message
        // "null" and never calls the repository.
        if (null == smparamverifyDomain) {
            logger.error(CODE + ".saveSmParamVerify", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Replaces any tenant code sent by the client with the one taken from the request, so a
        // form cannot choose its own tenant.
        smparamverifyDomain.setTenantCode(getTenantCode(request));
        return paramVerifyServiceRepository.saveParamVerify(smparamverifyDomain);
    }

    @RequestMapping(value = "getSmParamVerify.json", name = "获取验证参数信息")
    @ResponseBody
    public SmParamVerifyReDomain getSmParamVerify(Integer paramVerifyId) {
        // A blank id is rejected here. Unlike the write endpoints, this returns null, so the
        // response carries no error bean.
        if (StringUtils.isBlank(paramVerifyId)) {
            logger.error(CODE + ".getSmParamVerify", "param is null");
            return null;
        }
        return paramVerifyServiceRepository.getParamVerify(paramVerifyId);
    }

    @RequestMapping(value = "updateSmParamVerify.json", name = "更新验证参数")
    @ResponseBody
    public HtmlJsonReBean updateSmParamVerify(HttpServletRequest request, SmParamVerifyDomain smparamverifyDomain) {
        if (null == smparamverifyDomain) {
            logger.error(CODE + ".updateSmParamVerify", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        smparamverifyDomain.setTenantCode(getTenantCode(request));
        return paramVerifyServiceRepository.updateParamVerify(smparamverifyDomain);
    }

    @RequestMapping(value = "deleteSmParamVerify.json", name = "删除验证参数")
    @ResponseBody
    public HtmlJsonReBean deleteSmParamVerify(Integer paramVerifyId) {
        if (StringUtils.isBlank(paramVerifyId)) {
            logger.error(CODE + ".deleteSmParamVerify", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return paramVerifyServiceRepository.deleteParamVerify(paramVerifyId);
    }

    @RequestMapping(value = "querySmParamVerifyPage.json", name = "查询验证参数分页列表")
    @ResponseBody
	public SupQueryResult<SmParamVerifyReDomain> querySmParamVerifyPage(HttpServletRequest request) {
        // makeMapParam builds the query map from the request. When it returns null, the flags are
        // skipped and null goes straight to the repository.
        Map<String, Object> param = makeMapParam(request);
        if (null != param) {
            // Both flags are forced to true on every page query and overwrite any request
            // parameter with the same name.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return paramVerifyServiceRepository.queryParamVerifyPage(param);
    }

    @RequestMapping(value = "updateSmParamVerifyState.json", name = "更新验证参数状态")
    @ResponseBody
    public HtmlJsonReBean updateSmParamVerifyState(String paramVerifyId, Integer dataState, Integer oldDataState) {
        // Here the id arrives as a String, unlike the Integer ids of get and delete. After the
        // blank check, Integer.valueOf converts it, and a value such as "abc" throws
        // NumberFormatException before the repository is reached.
        if (StringUtils.isBlank(paramVerifyId)) {
            logger.error(CODE + ".updateSmParamVerifyState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // dataState and oldDataState are passed on unchecked, so either may be null when it is
        // missing from the request.
        return paramVerifyServiceRepository.updateParamVerifyState(Integer.valueOf(paramVerifyId), dataState, oldDataState);
    }

    /* 加载ParamVerify类型CACHE */
    @RequestMapping(value = "queryParamVerifyLoadCache.json", name = "ParamVerify加载CACHE")
    @ResponseBody
    public HtmlJsonReBean queryParamVerifyLoadCache() {
        // Takes no input and applies no tenant handling. The response is whatever bean the
        // repository's cache call returns.
        return paramVerifyServiceRepository.queryParamVerifyCache();
    }
}

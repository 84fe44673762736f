/*
 * Binds the base repository to table sm_secapi, keyed by secapiId and cached by secapiCode, and
 * exposes its protected operations under secapi names as an injectable bean. Every method forwards
 * unchanged, so behaviour on null or unknown ids is the base class's.
 */
package com.altelio.laser.controller.facade.sm.repository;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sm.domain.SmSecapiDomain;
import com.altelio.laser.controller.facade.sm.domain.SmSecapiReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * API权限分配仓库
 */
@Repository
public class SecapiServiceRepository extends BaseServiceRepository<SmSecapiDomain, SmSecapiReDomain> {
    public SecapiServiceRepository() {
        // Gives table sm_secapi and the column names secapiId and secapiCode.
        super("secapi", SmSecapiDomain.class, SmSecapiReDomain.class);
    }

    public HtmlJsonReBean saveSecapi(SmSecapiDomain domain) {
        return save(domain);
    }

    public SmSecapiReDomain getSecapi(Integer id) {
        return get(id);
    }

    public HtmlJsonReBean updateSecapi(SmSecapiDomain domain) {
        return update(domain);
    }

    public HtmlJsonReBean deleteSecapi(Integer id) {
        return delete(id);
    }

    public SupQueryResult<SmSecapiReDomain> querySecapiPage(Map<String, Object> param) {
        return queryPage(param);
    }

    public HtmlJsonReBean updateSecapiState(Integer id, Integer dataState, Integer oldDataState) {
        return updateState(id, dataState, oldDataState);
    }

    /**
     * Replaces the cache with a fresh read of every row and answers with its size.
     */
    public HtmlJsonReBean queryAppSecapiCache() {
        return loadCache();
    }
}

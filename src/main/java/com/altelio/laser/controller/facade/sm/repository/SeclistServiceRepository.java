/*
 * Binds the base repository to table sm_seclist, keyed by seclistId and cached by seclistCode, and
 * exposes its protected operations under seclist names as an injectable bean. Every method
 * forwards, so the SQL, paging and error answers come from the base class.
 */
package com.altelio.laser.controller.facade.sm.repository;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sm.domain.SmSeclistDomain;
import com.altelio.laser.controller.facade.sm.domain.SmSeclistReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 安全信息设置管理仓库
 */
@Repository
public class SeclistServiceRepository extends BaseServiceRepository<SmSeclistDomain, SmSeclistReDomain> {
    public SeclistServiceRepository() {
        // Gives table sm_seclist and the column names seclistId and seclistCode.
        super("seclist", SmSeclistDomain.class, SmSeclistReDomain.class);
    }

    public HtmlJsonReBean saveSeclist(SmSeclistDomain domain) {
        return save(domain);
    }

    public SmSeclistReDomain getSeclist(Integer id) {
        return get(id);
    }

    public HtmlJsonReBean updateSeclist(SmSeclistDomain domain) {
        return update(domain);
    }

    public HtmlJsonReBean deleteSeclist(Integer id) {
        return delete(id);
    }

    public SupQueryResult<SmSeclistReDomain> querySeclistPage(Map<String, Object> param) {
        return queryPage(param);
    }

    public HtmlJsonReBean updateSeclistState(Integer id, Integer dataState, Integer oldDataState) {
        return updateState(id, dataState, oldDataState);
    }

    /**
     * Replaces the cache with a fresh read of the table and answers with the number of codes it
     * holds.
     */
    public HtmlJsonReBean querySeclistCache() {
        return loadCache();
    }
}

/*
 * Binds the base repository to table sm_secclog, keyed by secclogId, and exposes its operations
 * under secclog names as an injectable bean. Each method forwards unchanged. Unlike the other
 * three repositories, it offers no cache load.
 */
package com.altelio.laser.controller.facade.sm.repository;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sm.domain.SmSecclogDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 验证日志仓库
 */
@Repository
public class SecclogServiceRepository extends BaseServiceRepository<SmSecclogDomain, SmSecclogDomain> {
    public SecclogServiceRepository() {
        // SmSecclogDomain serves as both the domain and the returned form, so get and the page
        // hand back that class itself.
        super("secclog", SmSecclogDomain.class, SmSecclogDomain.class);
    }

    public HtmlJsonReBean saveSecclog(SmSecclogDomain domain) {
        return save(domain);
    }

    public SmSecclogDomain getSecclog(Integer id) {
        return get(id);
    }

    public HtmlJsonReBean updateSecclog(SmSecclogDomain domain) {
        return update(domain);
    }

    public HtmlJsonReBean deleteSecclog(Integer id) {
        return delete(id);
    }

    public SupQueryResult<SmSecclogDomain> querySecclogPage(Map<String, Object> param) {
        return queryPage(param);
    }

    public HtmlJsonReBean updateSecclogState(Integer id, Integer dataState, Integer oldDataState) {
        return updateState(id, dataState, oldDataState);
    }
}

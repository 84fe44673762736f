/*
 * Binds the base repository to table sm_paramverify and exposes its protected operations under
 * paramVerify names, as a bean Spring can inject. Each method only forwards, so the SQL, the null
 * handling and the error answers all come from the base class. Rows are keyed by paramVerifyId,
 * and by paramVerifyCode in the cache.
 */
package com.altelio.laser.controller.facade.sm.repository;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sm.domain.SmParamVerifyDomain;
import com.altelio.laser.controller.facade.sm.domain.SmParamVerifyReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 验证参数仓库
 */
@Repository
public class ParamVerifyServiceRepository extends BaseServiceRepository<SmParamVerifyDomain, SmParamVerifyReDomain> {
    public ParamVerifyServiceRepository() {
        // The name's casing forms the paramVerifyId and paramVerifyCode column names; only the
        // table name is lower-cased.
        super("paramVerify", SmParamVerifyDomain.class, SmParamVerifyReDomain.class);
    }

    public HtmlJsonReBean saveParamVerify(SmParamVerifyDomain domain) {
        return save(domain);
    }

    public SmParamVerifyReDomain getParamVerify(Integer id) {
        return get(id);
    }

    public HtmlJsonReBean updateParamVerify(SmParamVerifyDomain domain) {
        return update(domain);
    }

    public HtmlJsonReBean deleteParamVerify(Integer id) {
        return delete(id);
    }

    public SupQueryResult<SmParamVerifyReDomain> queryParamVerifyPage(Map<String, Object> param) {
        return queryPage(param);
    }

    public HtmlJsonReBean updateParamVerifyState(Integer id, Integer dataState, Integer oldDataState) {
        return updateState(id, dataState, oldDataState);
    }

    /**
     * Reloads the cache from the table and answers with its row count; it reads nothing from the
     * cache.
     */
    public HtmlJsonReBean queryParamVerifyCache() {
        return loadCache();
    }
}

/*
 * Gives a subclass create, read, update, delete, paging, state change and a code-keyed cache over
 * one table. Each SQL statement is built at run time from the domain's writable properties, which
 * serve as column names and named parameters alike. The constructor derives the table, key and
 * code names once; each write or filter then names only the properties whose value is non-null, as
 * valued finds them. Writes answer with HtmlJsonReBean, where changed turns a zero row count into
 * an error.
 */
package com.altelio.laser.controller.facade.sm.repository;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

/**
 * 仓库基类：一张表 sm_<name> 的增删改查、分页、状态与缓存，列名即领域对象的属性名
 *
 * @param <D> the domain
 * @param <R> its returned form
 */
public abstract class BaseServiceRepository<D, R extends D> {
    /**
     * Field-injected, so it is still null in the constructor and usable only once Spring has wired
     * the bean.
     */
    @Autowired
    private NamedParameterJdbcTemplate jdbcTemplate;

    private final String table;
    private final String idName;
    private final String codeName;
    private final String byId;
    private final Class<D> domainClass;
    private final RowMapper<R> rowMapper;
    private final List<String> properties = new ArrayList<>();
    /** Every row of the table by code, as the last cache load read it. */
    private volatile Map<String, R> cache = new HashMap<>();

    protected BaseServiceRepository(String name, Class<D> domainClass, Class<R> reDomainClass) {
        // For name "paramVerify" this gives table sm_paramverify, key paramVerifyId, code column
        // paramVerifyCode, and byId " where paramVerifyId = :paramVerifyId".
        this.table = "sm_" + name.toLowerCase();
        this.idName = name + "Id";
        this.codeName = name + "Code";
        this.byId = " where " + idName + " = :" + idName;
        this.domainClass = domainClass;
        this.rowMapper = BeanPropertyRowMapper.newInstance(reDomainClass);
        // Only properties with a setter are kept, which drops the read-only class property; this
        // list bounds which columns the SQL may name.
        for (PropertyDescriptor property : BeanUtils.getPropertyDescriptors(domainClass)) {
            if (null != property.getWriteMethod()) {
                properties.add(property.getName());
            }
        }
    }

    protected HtmlJsonReBean save(D domain) {
        // Null properties are left out, so the database supplies their values. With only
        // secclogCode set, this runs insert into sm_secclog (secclogCode) values (:secclogCode).
        List<String> names = valued(new BeanWrapperImpl(domain));
        String sql = "insert into " + table + " (" + String.join(", ", names) + ") values (:"
                + String.join(", :", names) + ")";
        KeyHolder keyHolder = new GeneratedKeyHolder();
        jdbcTemplate.update(sql, new BeanPropertySqlParameterSource(domain), keyHolder);
        // The generated key becomes the answer's data, the new row's id.
        return new HtmlJsonReBean(keyHolder.getKey());
    }

    protected R get(Integer id) {
        // singleResult gives null when no row matches, a null id included, and throws when several
        // rows match.
        return DataAccessUtils.singleResult(jdbcTemplate.query("select * from " + table + byId,
                new MapSqlParameterSource(idName, id), rowMapper));
    }

    protected HtmlJsonReBean update(D domain) {
        BeanWrapper wrapper = new BeanWrapperImpl(domain);
        List<String> sets = new ArrayList<>();
        // The key is only matched through byId and never written; null properties keep their
        // stored values.
        for (String name : valued(wrapper)) {
            if (!name.equals(idName)) {
                sets.add(name + " = :" + name);
            }
        }
        int count = jdbcTemplate.update("update " + table + " set " + String.join(", ", sets) + byId,
                new BeanPropertySqlParameterSource(domain));
        // A null or unknown key matches no row and yields an error such as secclogId 999 not
        // found.
        return changed(count, idName + " " + wrapper.getPropertyValue(idName));
    }

    protected HtmlJsonReBean delete(Integer id) {
        return changed(jdbcTemplate.update("delete from " + table + byId, new MapSqlParameterSource(idName, id)),
                idName + " " + id);
    }

    /**
     * One page of the rows that match the map's entries named like the domain's properties; see the README.
     */
    protected SupQueryResult<R> queryPage(Map<String, Object> param) {
        Map<String, Object> filter = null == param ? new HashMap<>() : param;
        // Entries are set through a fresh domain instance, which converts text such as "0" to the
        // property's type and throws on text that cannot convert. Entries with other names are
        // ignored.
        BeanWrapper probe = new BeanWrapperImpl(domainClass);
        for (String name : properties) {
            if (filter.containsKey(name)) {
                probe.setPropertyValue(name, filter.get(name));
            }
        }
        // Only a "fuzzy" entry reading true, in any case, turns on partial matching; when it is
        // absent, matching is exact.
        boolean fuzzy = Boolean.parseBoolean(String.valueOf(filter.get("fuzzy")));
        MapSqlParameterSource source = new MapSqlParameterSource();
        StringBuilder where = new StringBuilder(" where 1 = 1");
        for (String name : valued(probe)) {
            Object value = probe.getPropertyValue(name);
            // Only string values become like matches; numbers such as dataState always use =.
            boolean like = fuzzy && value instanceof String;
            where.append(" and ").append(name).append(like ? " like :" : " = :").append(name);
            source.addValue(name, like ? "%" + value + "%" : value);
        }
        // Defaults are 10 rows on page 1. The offset is (page - 1) * rows, so page 2 of 1 row
        // starts at offset 1.
        int rows = intParam(filter, "rows", 10);
        source.addValue("rows", rows).addValue("start", (intParam(filter, "page", 1) - 1) * rows);
        // An "order" entry reading true sorts by key with the newest first.
        String order = Boolean.parseBoolean(String.valueOf(filter.get("order"))) ? " desc" : "";
        SupQueryResult<R> result = new SupQueryResult<>();
        // The count reuses the where clause without the limit, so total counts every match, not
        // just this page.
        result.setTotal(jdbcTemplate.queryForObject("select count(*) from " + table + where, source, Long.class));
        result.setList(jdbcTemplate.query("select * from " + table + where + " order by " + idName + order
                + " limit :rows offset :start", source, rowMapper));
        return result;
    }

    /**
     * Sets dataState on the row with that id, and, when oldDataState is given, only where it is the current state.
     */
    protected HtmlJsonReBean updateState(Integer id, Integer dataState, Integer oldDataState) {
        MapSqlParameterSource source = new MapSqlParameterSource(idName, id).addValue("dataState", dataState)
                .addValue("oldDataState", oldDataState);
        // For id 5, with oldDataState 1 and the row now in state 0, nothing matches and the answer
        // reads secclogId 5 in dataState 1 not found.
        String sql = "update " + table + " set dataState = :dataState" + byId
                + (null == oldDataState ? "" : " and dataState = :oldDataState");
        return changed(jdbcTemplate.update(sql, source),
                idName + " " + id + (null == oldDataState ? "" : " in dataState " + oldDataState));
    }

    /**
     * Reads every row into the cache, keyed by code, in place of the one before.
     */
    protected HtmlJsonReBean loadCache() {
        Map<String, R> loaded = new HashMap<>();
        for (R row : jdbcTemplate.query("select * from " + table, rowMapper)) {
            // A later row with an already-seen code replaces the earlier one, which lowers the
            // returned count.
            loaded.put((String) new BeanWrapperImpl(row).getPropertyValue(codeName), row);
        }
        // The map is filled aside and swapped in by one assignment to the volatile field, so
        // readers never see a half-filled map.
        cache = loaded;
        return new HtmlJsonReBean(loaded.size());
    }

    /** The domain's properties that have a value. */
    private List<String> valued(BeanWrapper wrapper) {
        List<String> names = new ArrayList<>();
        for (String name : properties) {
            if (null != wrapper.getPropertyValue(name)) {
                names.add(name);
            }
        }
        return names;
    }

    private static int intParam(Map<String, Object> param, String key, int defaultValue) {
        Object value = param.get(key);
        return null == value ? defaultValue : Integer.parseInt(value.toString());
    }

    private static HtmlJsonReBean changed(int count, String what) {
        return 0 == count ? new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, what + " not found") : new HtmlJsonReBean();
    }
}

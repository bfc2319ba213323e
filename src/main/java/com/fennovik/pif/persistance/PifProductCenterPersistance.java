package com.fennovik.pif.persistance;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.PropertySource;
import org.springframework.context.annotation.Scope;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.core.namedparam.SqlParameterSourceUtils;
import org.springframework.stereotype.Repository;

/**
 * Runs the statements of pif-sql.properties by id. Prototype: each caller sets its own entity list.
 */
@Repository
@Scope("prototype")
@PropertySource("classpath:pif-sql.properties")
public class PifProductCenterPersistance {
    @Autowired
    private NamedParameterJdbcTemplate namedParameterJdbcTemplate;
    @Autowired
    private Environment environment;
    private List entityList;

    public void setEntityList(List entityList) {
        this.entityList = entityList;
    }

    public int insert(String id, Map params) {
        return namedParameterJdbcTemplate.update(environment.getRequiredProperty(id), params);
    }

    /** Runs the statement once for each map of the entity list, as one batch. */
    public int[] insert(String id) {
        return namedParameterJdbcTemplate.batchUpdate(environment.getRequiredProperty(id),
                SqlParameterSourceUtils.createBatch(entityList));
    }
}

package com.fennovik.otcp.service.impl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

public class BusinessBean {
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Returns the next value of the named sequence: start for a name with no row yet, then step
     * more than the last value each call.
     */
    protected int getSequence(int start, int step, String sequenceName) {
        List<Integer> last = jdbcTemplate.queryForList(
                "select seq_value from pif_sequence where seq_name = ?", Integer.class, sequenceName);
        int next = last.isEmpty() ? start : last.get(0) + step;
        jdbcTemplate.update(last.isEmpty() ? "insert into pif_sequence (seq_value, seq_name) values (?, ?)"
                : "update pif_sequence set seq_value = ? where seq_name = ?", next, sequenceName);
        return next;
    }
}

/*
 * Drives the service beans through reflection, as the web framework does, and checks what they
 * write to the database. Each test builds a new Spring context on a newly named in-memory H2
 * database, so sequence values start over and tests see no rows from one another. Each test calls
 * a bean method through call, then reads tables back as text through rows or the shared
 * JdbcTemplate. Success shows as error code "1", and failure as a null error code.
 */
package com.fennovik.pif.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.websuites.core.response.IResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

public class PifBeansTest {
    private ClassPathXmlApplicationContext context;
    private JdbcTemplate jdbc;

    @Before
    public void start() {
        // Set before the context starts so that its beans can read it. The random UUID gives every
        // test a new database name. DB_CLOSE_DELAY=-1 keeps that in-memory database open until the
        // JVM ends, instead of dropping it when its last connection closes.
        System.setProperty("jdbc.url", "jdbc:h2:mem:" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1");
        context = new ClassPathXmlApplicationContext("applicationContext.xml");
        // Taken from the context so that it reads the same database the beans write to. getBean by
        // type fails if the context holds more than one JdbcTemplate.
        jdbc = context.getBean(JdbcTemplate.class);
    }

    @After
    public void stop() {
        context.close();
    }

    /** Calls a bean method by name, as the web framework does. */
    private IResult call(String bean, String method, String... pairs) throws Exception {
        // Pairs are read two at a time as name and value, so an odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        HashMap params = new HashMap();
        for (int i = 0; i < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        Object target = context.getBean(bean);
        // The bean must have a public method taking exactly one HashMap. An exception the method
        // throws reaches the test wrapped in InvocationTargetException.
        return (IResult) target.getClass().getMethod(method, HashMap.class).invoke(target, params);
    }

    private IResult commodity(String trademode) throws Exception {
        // The three JSON maps key a property id to its value. The commodity test shows that
        // primaryInfo, tradeInfo and deliveryInfo are stored as property types 0, 1 and 2.
        return call("commodityBean", "insertCommodity", "categorycode", "1", "trademode", trademode,
                "description", "A phone", "primaryInfo", "{\"1\":\"Red\"}", "tradeInfo", "{\"2\":\"10\"}",
                "deliveryInfo", "{\"3\":\"Post\"}");
    }

    private String rows(String sql) {
        // Spring gives each row as a map in column order, so the expected strings depend on the
        // table's column order and on H2's upper-case column names.
        return jdbc.queryForList(sql).toString();
    }

    @Test
    public void category() throws Exception {
        assertEquals("1", call("commodityCategoryBean", "insertCommodityCategory", "CATEGORYNAME", "Phones").getErrorCode());
        assertEquals("[{CATEGORYCODE=1, CATEGORYNAME=Phones}]", rows("select * from product_type"));
        // A 256-character name must fail, which shows as a null error code rather than an
        // exception.
        assertNull(call("commodityCategoryBean", "insertCommodityCategory", "CATEGORYNAME", "x".repeat(256)).getErrorCode());
    }

    @Test
    public void property() throws Exception {
        call("commodityPropertyBean", "insertCommodityProperty", "CATEGORYCODE", "1", "PROPERTYNAME", "Colour");
        assertEquals("[{PROPERTYID=1, CATEGORYCODE=1, PROPERTYNAME=Colour}]", rows("select * from commodity_property"));
        assertNull(call("commodityPropertyBean", "insertCommodityProperty", "CATEGORYCODE", "x").getErrorCode());
    }

    @Test
    public void propertyDict() throws Exception {
        call("commodityPropertyDictBean", "insertCommodityPropertyDict", "PROPERTYID", "1", "DICTNAME", "Red");
        assertEquals("[{DICTID=1, PROPERTYID=1, DICTNAME=Red}]", rows("select * from commodity_property_dict"));
        assertNull(call("commodityPropertyDictBean", "insertCommodityPropertyDict", "PROPERTYID", "x").getErrorCode());
    }

    @Test
    public void commodity() throws Exception {
        IResult result = commodity("11");
        assertEquals("1", result.getErrorCode());
        assertEquals("[{commodityid=1}]", result.getResult().toString());
        assertEquals("[{COMMODITYID=1, CATEGORYCODE=1, TRADEMODE=11}]", rows("select * from commodity"));
        Map description = jdbc.queryForMap("select * from commodity_description");
        assertTrue(((String) description.get("GUID")).matches("[0-9a-f]{32}"));
        assertEquals("A phone", description.get("CONTENT"));
        // Ordered by type, so the three rows come out as primary (0), trade (1), then delivery
        // (2).
        assertEquals("[{PROPERTYTYPE=0, PROPERTYID=1, PROPERTYVAL=Red}, {PROPERTYTYPE=1, PROPERTYID=2, PROPERTYVAL=10}, "
                + "{PROPERTYTYPE=2, PROPERTYID=3, PROPERTYVAL=Post}]",
                rows("select propertytype, propertyid, propertyval from commodity_property_val where commodityid = 1 order by propertytype"));
    }

    @Test
    public void commodityRules() throws Exception {
        commodity("12");
        // With trade mode 12, only types 0 and 1 are stored, and the delivery value is dropped.
        assertEquals("[{PROPERTYTYPE=0}, {PROPERTYTYPE=1}]", rows("select propertytype from commodity_property_val order by propertytype"));
        IResult failed = call("commodityBean", "insertCommodity", "categorycode", "1", "trademode", "11", "tradeInfo", "{}");
        assertEquals("商品添加失败", failed.getErrorMessage());
        assertNull(failed.getErrorCode());
        // Only commodity 1's two rows exist, so the failed second insert left no commodity or
        // description row behind.
        assertEquals("[{COMMODITYID=1}, {COMMODITYID=1}]", rows("select commodityid from commodity union all select commodityid from commodity_description"));
    }

    @Test
    public void sharedSequences() throws Exception {
        call("commodityCategoryBean", "insertCommodityCategory", "CATEGORYNAME", "Phones");
        call("commodityCategoryBean", "insertCommodityCategory", "CATEGORYNAME", "Tablets");
        // The two categories took 1 and 2, so this commodity gets 3: categories and commodities
        // draw on one counter.
        assertEquals("[{commodityid=3}]", commodity("11").getResult().toString());
        call("commodityPropertyBean", "insertCommodityProperty", "CATEGORYCODE", "1", "PROPERTYNAME", "Colour");
        call("commodityPropertyDictBean", "insertCommodityPropertyDict", "PROPERTYID", "1", "DICTNAME", "Red");
        assertEquals(List.of(1, 2), jdbc.queryForList("select CATEGORYCODE from product_type order by 1", Integer.class));
        // The property takes 1 and the dictionary entry 2, so these two share a second counter,
        // separate from the first.
        assertEquals(List.of(1, 2), jdbc.queryForList(
                "select PROPERTYID from commodity_property union all select DICTID from commodity_property_dict", Integer.class));
    }
}

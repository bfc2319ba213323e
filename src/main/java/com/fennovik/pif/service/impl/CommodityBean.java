/*
 * Creates a commodity from a request map. It takes a new id, inserts the main record and a
 * description record, then writes one property row per entry of the JSON-encoded primaryInfo and
 * tradeInfo maps, plus deliveryInfo when the trade mode is "11". Property rows are collected in a
 * list and written in one batch through the persistence bean's entity list, after the two single
 * inserts. Any exception inside the body is caught and becomes a failure message rather than being
 * thrown.
 */
package com.fennovik.pif.service.impl;

import com.fennovik.otcp.service.impl.BusinessBean;
import com.fennovik.pif.persistance.PifProductCenterPersistance;
import com.websuites.core.exception.WsException;
import com.websuites.core.persistence.PersistenceBeanFactory;
import com.websuites.core.response.IResult;
import com.websuites.core.response.Result;
import com.websuites.utils.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.springframework.stereotype.Service;

@Service("commodityBean")
public class CommodityBean extends BusinessBean {
    
    public IResult insertCommodity(HashMap params) throws WsException {
        IResult result = new Result();
        // Holds one map carrying the new commodityid, which becomes the result only when every
        // insert succeeds.
        List rsList = new ArrayList();
        // The persistence lookup sits outside the try, so a failure here propagates to the caller
        // instead of producing the failure message.
        PifProductCenterPersistance pifProductCenterPersistance = (PifProductCenterPersistance) PersistenceBeanFactory
                .getPersistenceBeanFactory().getBean(PifProductCenterPersistance.class);
        try {
            int commodityId = this.getSequence(1, 1, "sequence_categorycode");
            // Written back into the caller's map so the add_commodity statement receives the
            // generated id.
            params.put("commodityid", commodityId);

            Map rsMap = new HashMap();
            rsMap.put("commodityid",commodityId);
            rsList.add(rsMap);

            // Both JSON fields must be present; a missing one raises a NullPointerException, which
            // the catch below reports as a failure.
            Map primaryInfoMap = JsonUtil.jsonToMap(params.get("primaryInfo").toString());
            Map tradeInfoMap = JsonUtil.jsonToMap(params.get("tradeInfo").toString());
            List eList = new ArrayList();

            // Delivery properties are recorded only for trade mode "11". Each row's propertytype
            // tags its source: 2 for delivery, 0 for primary, 1 for trade.
            if("11".equals(params.get("trademode").toString())){
                Map deliveryInfoMap = JsonUtil.jsonToMap(params.get("deliveryInfo").toString());
                for (Map.Entry entry : (Set<Map.Entry>) deliveryInfoMap.entrySet()) {
                    String key = (String) entry.getKey();
                    // Values are cast to String, so any non-String value returned by jsonToMap
                    // throws ClassCastException and the whole call reports failure.
                    String value = (String) entry.getValue();
                    HashMap param = new HashMap();
                    param.put("commodityid", commodityId);
                    param.put("propertytype", 2);
                    param.put("propertyid", key);
                    param.put("propertyval", value);
                    eList.add(param);
                }
            }
            for (Map.Entry entry : (Set<Map.Entry>) primaryInfoMap.entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                HashMap param = new HashMap();
                param.put("commodityid", commodityId);
                param.put("propertytype", 0);
                param.put("propertyid", key);
                param.put("propertyval", value);
                eList.add(param);
            }
            for (Map.Entry entry : (Set<Map.Entry>) tradeInfoMap.entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                HashMap param = new HashMap();
                param.put("commodityid", commodityId);
                param.put("propertytype", 1);
                param.put("propertyid", key);
                param.put("propertyval", value);
                eList.add(param);
            }
            pifProductCenterPersistance.insert("add_commodity", params);

            HashMap descriptionMap = new HashMap();
            descriptionMap.put("commodityid", commodityId);
            descriptionMap.put("guid", getUUID());
            descriptionMap.put("content", params.get("description"));
            pifProductCenterPersistance.insert("add_commodity_description", descriptionMap);

            // The entity list must be set just before the no-argument insert, which writes every
            // collected property row.
            pifProductCenterPersistance.setEntityList(eList);
            pifProductCenterPersistance.insert("add_commodity_property_val");
            result.setResult(rsList);
            // Only this path sets errorCode to "1"; the catch sets just the message and prints the
            // stack trace.
            result.setErrorCode("1");
            result.setErrorMessage("商品添加成功");
        } catch (Exception e) {
            result.setErrorMessage("商品添加失败");
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns a random UUID as 32 hex characters by cutting out the hyphens at indexes 8, 13, 18
     * and 23. For example, 123e4567-e89b-12d3-a456-426614174000 becomes
     * 123e4567e89b12d3a456426614174000.
     */
    public static String getUUID() {
        String uuid = UUID.randomUUID().toString();
        uuid = uuid.substring(0, 8) + uuid.substring(9, 13) + uuid.substring(14, 18)
                + uuid.substring(19, 23) + uuid.substring(24);
        return uuid;
    }
}

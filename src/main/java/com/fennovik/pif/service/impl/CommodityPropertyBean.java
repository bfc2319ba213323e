/*
 * Adds a category property. It takes a new id via getSequence on sequence_dictid, puts it in the
 * request map as PROPERTYID and inserts that map with add_commodity_property, catching any failure
 * into the result message.
 */
package com.fennovik.pif.service.impl;

import com.fennovik.otcp.service.impl.BusinessBean;
import com.fennovik.pif.persistance.PifProductCenterPersistance;
import com.websuites.core.exception.WsException;
import com.websuites.core.persistence.PersistenceBeanFactory;
import com.websuites.core.response.IResult;
import com.websuites.core.response.Result;

import java.util.HashMap;

import org.springframework.stereotype.Service;

@Service("commodityPropertyBean")
public class CommodityPropertyBean extends BusinessBean {
    public IResult insertCommodityProperty(HashMap params) throws WsException {
        IResult result = new Result();
        PifProductCenterPersistance pifProductCenterPersistance = (PifProductCenterPersistance) PersistenceBeanFactory
                .getPersistenceBeanFactory().getBean(PifProductCenterPersistance.class);
        try {
            // Uses the same sequence name as insertCommodityPropertyDict.
            int property_id=this.getSequence(1, 1, "sequence_dictid");
            params.put("PROPERTYID",property_id);
            pifProductCenterPersistance.insert("add_commodity_property",params);
            result.setErrorCode("1");
            result.setErrorMessage("分类属性添加成功");
        }catch(Exception e){
            result.setErrorMessage("分类属性添加失败");
            e.printStackTrace();
        }
        return result;
    }
}

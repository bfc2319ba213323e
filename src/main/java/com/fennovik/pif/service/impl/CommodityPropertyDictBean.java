/*
 * Adds a property dictionary entry. It takes a new id via getSequence on sequence_dictid, stores
 * it in the request map as DICTID and inserts that map with add_commodity_property_dict, catching
 * any failure into the result message.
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

@Service("commodityPropertyDictBean")
public class CommodityPropertyDictBean extends BusinessBean {
    public IResult insertCommodityPropertyDict(HashMap params) throws WsException {
        IResult result = new Result();
        PifProductCenterPersistance pifProductCenterPersistance = (PifProductCenterPersistance) PersistenceBeanFactory
                .getPersistenceBeanFactory().getBean(PifProductCenterPersistance.class);
        try {
            // Uses the same sequence name as insertCommodityProperty.
            int dict_id=this.getSequence(1, 1, "sequence_dictid");
            params.put("DICTID",dict_id);
            pifProductCenterPersistance.insert("add_commodity_property_dict",params);
            result.setErrorCode("1");
            result.setErrorMessage("分类属性字典添加成功");
        }catch(Exception e){
            result.setErrorMessage("分类属性字典添加失败");
            e.printStackTrace();
        }
        return result;
    }
}

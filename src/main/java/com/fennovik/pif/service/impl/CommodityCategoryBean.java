/*
 * Adds a product category. It draws a new code via getSequence, stores it in the request map under
 * CATEGORYCODE and inserts that map with add_product_type, reporting the outcome through the
 * returned result.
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

@Service("commodityCategoryBean")
public class CommodityCategoryBean extends BusinessBean {
    public IResult insertCommodityCategory(HashMap params) throws WsException {
        IResult result = new Result();
        PifProductCenterPersistance pifProductCenterPersistance = (PifProductCenterPersistance) PersistenceBeanFactory
                .getPersistenceBeanFactory().getBean(PifProductCenterPersistance.class);

        try {
            int productTypeId=this.getSequence(1, 1, "sequence_categorycode");
            // Changes the caller's map in place; the new code is not put into the result.
            params.put("CATEGORYCODE",productTypeId);

            pifProductCenterPersistance.insert("add_product_type",params);
            result.setErrorCode("1");
            result.setErrorMessage("商品品类添加成功");
        }catch(Exception e){
            result.setErrorMessage("商品品类添加失败");
            e.printStackTrace();
        }
        return result;
    }
}

/*
 * Fills LifePayDisplay's business and unit pickers from a LifePriceResult. The supports list is
 * stored in the model before it is checked, so the model reflects this reply even when the list is
 * empty. An empty or null list shows a fixed tip; any other list copies the province and city ids
 * and names into orderParam and resets both pickers to their first entry. An error clears the
 * business list and shows the error message on the submit button.
 */
package com.elritix.bumblebeeapp.chat.display;

import com.elritix.bumblebeeapp.beans.lifePay.LifePaySupport;
import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.LifePriceResult;

import java.util.ArrayList;
import java.util.List;

class SupportSubscriber extends ResultSubscriber {


    @Override
    public void onSuccess(Object t) {
        onSupportsLoaded((LifePriceResult) t);
    }

    @Override
    public void onError(ApiException e) {
        display.model.setBusiness(null);
        display.refreshBusiness();
        display.refreshUnits();
        display.submit.setText(e.getMessage());
    }

    public void onSupportsLoaded(LifePriceResult supportResult){
        display.model.setSupports(supportResult.getSupport());
        List<LifePaySupport> businesses = display.model.getSupports();

        // The business list is cleared before either branch, so names from an earlier query never
        // survive this reply.
        display.model.setBusiness(null);

        if (businesses == null || businesses.size() == 0) {
            display.model.setTip("未查到相关业务");
            display.refreshBusiness();
            display.model.setUnits(null);
            // Units are cleared in the model and the unit label is blanked directly, without
            // calling refreshUnits.
            display.unit.setText("");
            display.submit.setText(display.model.getTip());
        } else {
            display.orderParam.pId = supportResult.getPId();
            display.orderParam.pName = supportResult.getPName();
            display.orderParam.cId = supportResult.getCId();
            display.orderParam.cName = supportResult.getCName();

            List<String> names = new ArrayList<>();
            for (LifePaySupport b : (List<LifePaySupport>) display.model.getSupports()) {
                // Each support contributes its TName, so picker position n maps to support n.
                names.add(b.getTName());
            }

            display.model.setBusiness(names);
            display.model.setBusinessPos(0);
            // Both positions are reset before the refresh calls below, so refreshUnits never
            // indexes with a position from the previous list.
            display.model.setUnitPos(0);

            display.refreshBusiness();
            display.refreshUnits();

            display.submit.setText("发送");
        }
    }

    @Override
    public void onCompleted() {

    }

    final LifePayDisplay display;

    SupportSubscriber(LifePayDisplay display){
        this.display = display;
    }
}

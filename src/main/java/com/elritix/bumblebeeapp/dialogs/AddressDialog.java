/*
 * Shows a bottom-anchored, full-width picker of three linked wheels for province, city and county,
 * filled from AreaDao. Creating the dialog fills the province wheel with its first entry selected,
 * then updateCities and updateCounties cascade the first city and county beneath it, caching each
 * fetched list by its parent code. The wheel listeners receive the dialog itself, and confirming
 * hands the selected codes and names to the callback before dismissing.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.chatdata.AreaDao;
import com.elritix.bumblebeeapp.model.area.StringPair;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.elritix.bumblebeeapp.widegts.wheel.OnWheelChangedListener;
import com.elritix.bumblebeeapp.widegts.wheel.WheelView;

import java.util.HashMap;
import java.util.List;

public class AddressDialog extends Dialog {

    @Bind(R.id.province)
    WheelView province;
    @Bind(R.id.city)
    WheelView city;
    @Bind(R.id.country)
    WheelView country;

    OnAddressSelectedListener callback;
    List<StringPair> provinces;
    List<StringPair> cities;
    List<StringPair> counties;
    /**
     * Lists already fetched from AreaDao, keyed by parent province or city code; they are created
     * in onCreate, so the update methods must not run before it.
     */
    private HashMap<String, List<StringPair>> cityCache;
    private HashMap<String, List<StringPair>> countyCache;
    String provinceCode;
    String cityCode;
    String countyCode;

    /**
     * Positions read by makeSure to pick display names; nothing in this class writes them, so here
     * they stay at 0.
     */
    int provinceIndex;
    int cityIndex;
    int countyIndex;

    OnWheelChangedListener provinceListener = new ProvinceChangeListener(this);
    OnWheelChangedListener cityListener = new CityChangeListener(this);
    OnWheelChangedListener countyListener = new CountryChangeListener(this);

    /**
     * Uses the share dialog style with a bottom animation, removes decor padding and stretches the
     * window to full width with content height.
     */
    public AddressDialog(Context context,OnAddressSelectedListener listener) {
        super(context, R.style.Share_Dialog);
        callback = listener;
        getWindow().setWindowAnimations(R.style.DialogBottomAnimations);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    /**
     * A null result from AreaDao is not cached, so that province is queried again next time; the
     * wheel then gets a null list and cityCode becomes null. The first city's code becomes the
     * selection before counties are refreshed to match it.
     */
    final void updateCities() {
        List<StringPair> cs = cityCache.get(provinceCode);
        if (cs == null) {
            cs = AreaDao.getCities(provinceCode);
            if (cs != null) {
                cityCache.put(provinceCode, cs);
            }
        }
        this.cities = cs;
        city.setViewAdapter(new AreaWheelAdapter(this, getContext(), cs));
        if (cities != null && cities.size() > 0) {
            cityCode = cities.get(0).getSecond();
        } else {
            cityCode = null;
        }
        updateCounties();
    }


    final void updateCounties() {
        List<StringPair> cs = countyCache.get(cityCode);
        if (cs == null) {
            cs = AreaDao.getCountries(cityCode);
            if(cs != null){
                countyCache.put(cityCode, cs);
            }
        }
        this.counties = cs;
        country.setViewAdapter(new AreaWheelAdapter(this, getContext(), cs));
        if (counties != null && counties.size() > 0) {
            countyCode = counties.get(0).getSecond();
        } else {
            countyCode = null;
        }
    }

    @Override
    @OnClick(R.id.cancel)
    public void cancel() {
        dismiss();
    }

    @OnClick(R.id.make_sure)
    public void makeSure() {
        StringPair p = null;
        try {
            p = provinces.get(provinceIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringPair c = null;
        try {
            c = cities.get(cityIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringPair con = null;
        try {
            con = counties.get(countyIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.logInfoTagged("----","--countyCOde ="+countyCode);
        callback.onAddressSelected(provinceCode, p == null ? "" : p.getFirst(), cityCode, c == null ? "" : c.getFirst(), countyCode, con == null ? "" : con.getFirst());

        dismiss();
    }


    @Override
    public void show() {
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_address_picker);
        ButterKnife.bind(this);
        // The wheel fields are only set by the bind just above, so these calls must stay after it.
        province.addChangedListener(provinceListener);
        city.addChangedListener(cityListener);
        country.addChangedListener(countyListener);
        provinces = AreaDao.getProvinces();
        cityCache = new HashMap<>();
        countyCache = new HashMap<>();
        province.setViewAdapter(new AreaWheelAdapter(this, getContext(), provinces));
        // Requires AreaDao to return at least one province; selecting the first code and calling
        // updateCities fills the other two wheels.
        provinceCode = provinces.get(0).getSecond();
        updateCities();
    }
}

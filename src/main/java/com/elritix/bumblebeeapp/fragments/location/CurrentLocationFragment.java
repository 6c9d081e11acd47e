/*
 * Shows a Baidu map and a list of the located address plus nearby places, and returns the chosen
 * one as text. initData creates the list, adapter and CurrentLocationCallback and starts
 * LocationHelper; the callback fills addressList, places a marker through showMarker and pans
 * baiduMap, then stops locating and refreshes the adapter. initViews sets the zoom and hides the
 * map controls before attaching the adapter. Tapping the keyword view opens SearchAddressActivity
 * with the city of the latest fix.
 */
package com.elritix.bumblebeeapp.fragments.location;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.SearchAddressActivity;
import com.elritix.bumblebeeapp.util.LocationHelper;
import com.elritix.bumblebeeapp.fragments.BaseFragment;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class CurrentLocationFragment extends BaseFragment implements AddressProvider {

    @Bind(R.id.map)
    MapView map;


    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    BaiduMap baiduMap;
    private BitmapDescriptor markerIcon;
    private Marker marker;

    /**
     * Index 0 holds the located address and later entries hold nearby place names;
     * CurrentLocationAdapter relies on that order.
     */
    List<String> addressList;

    CurrentLocationAdapter adapter;

    LocationHelper locator;

    /**
     * City of the latest fix, passed to the search screen; null until a location arrives.
     */
    String city;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_current_address;
    }



    @Override
    protected void initViews() {
        // 设置地图初始缩放大小
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.zoomTo(15);


        baiduMap = map.getMap();
        baiduMap.setMapStatus(mMapStatusUpdate);

        map.showZoomControls(false);
        map.showScaleControl(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new CurrentItemDecoration(this));
        // Uses the adapter created in initData, so initData must run before this.
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        locator = LocationHelper.getInstance();
        addressList = new ArrayList<>();
        adapter = new CurrentLocationAdapter(this);
        // Locating starts here and is stopped either by the callback on completion or by onStop.
        locator.startLocating(new CurrentLocationCallback(this));
    }

    @Override
    public String getAddressText() {
        return adapter.getSelectedAddress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the icon only exists once a location has been shown
        if (markerIcon != null) {
            markerIcon.recycle();
        }
        if (map != null) {
            map.onDestroy();
        }
        map = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the fragment's pause and resume to the MapView, which has lifecycle methods of
        // its own.
        map.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        locator.stopLocating();
    }

    public void showMarker(LatLng Latlng) {
        // Each call builds a fresh icon and adds a new overlay; markerIcon keeps only the latest
        // one for onDestroy to recycle.
        markerIcon = BitmapDescriptorFactory
                .fromResource(R.drawable.location_x);
        MarkerOptions options = new MarkerOptions().position(Latlng)
                .icon(markerIcon).zIndex(9).draggable(true);
        // 添加在地图中
        marker = (Marker) baiduMap.addOverlay(options);
    }

    @OnClick(R.id.keyword)
    public void search() {
        Intent intent = new Intent(getActivity(), SearchAddressActivity.class);
        intent.putExtra("city",city);
        startActivity(intent);
    }
}

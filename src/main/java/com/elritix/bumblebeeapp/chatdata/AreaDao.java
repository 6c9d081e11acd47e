/*
 * Reads region names from the address database opened by AddressDatabaseHelper. It joins names
 * from the province, city and country tables into one label, and it lists provinces, the cities
 * under a province code and the country rows under a city code as StringPair(name, code). Each
 * public method gets the database through getHelper, runs its queries and then closes the
 * database.
 */
package com.elritix.bumblebeeapp.chatdata;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elritix.bumblebeeapp.application.SGApplication;
import com.elritix.bumblebeeapp.model.area.AddressDatabaseHelper;
import com.elritix.bumblebeeapp.model.area.StringPair;

import java.util.ArrayList;
import java.util.List;

public final class AreaDao {

	/**
	 * Shared by all calls. getHelper replaces it when it is null or when its database is no longer
	 * open.
	 */
	private static AddressDatabaseHelper helper;
    public static String getAreaName(String proCode, String cityCode, String countryCode){
        SQLiteDatabase db = getHelper().getDatabase();
        // Names are appended with no separator, and a code with no row adds nothing. For example,
        // province "A", an unknown city and country "C" give "AC"; no match at all returns an
        // empty label.
        String areaName = "";

        Cursor provinceC = db.rawQuery("select name from province where code = ?", new String[]{String.valueOf(proCode)});
        if (provinceC.moveToFirst()){
            areaName = provinceC.getString(0);
        }
        provinceC.close();

        Cursor cityC = db.rawQuery("select name from city where code = ?", new String[]{String.valueOf(cityCode)});
        if (cityC.moveToFirst()){
            areaName += cityC.getString(0);
        }
        cityC.close();

        Cursor countryC = db.rawQuery("select name from country where code = ?", new String[]{String.valueOf(countryCode)});
        if (countryC.moveToFirst()){
            areaName += countryC.getString(0);
        }
        countryC.close();
        db.close();
        return areaName;
    }

    public static List<StringPair> getProvinces() {
		SQLiteDatabase db = getHelper().getDatabase();
		List<StringPair> provinces = new ArrayList<StringPair>();
		Cursor c;
		try {
			// Returns null rather than a partial list if the query or reading fails; a table with
			// no rows gives an empty list.
			c = db.rawQuery("select code,name from province", null);
			while (c.moveToNext()) {
				String code = c.getString(0);
				String name = c.getString(1);
				provinces.add(new StringPair(name, code));
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		db.close();
		return provinces;
	}

	public static List<StringPair> getCities(String province) {
		SQLiteDatabase db = getHelper().getDatabase();
		List<StringPair> cities = new ArrayList<StringPair>();
		Cursor c;
		try {
			// pcode links a city to its parent province's code, which is the code value that
			// getProvinces returns.
			c = db.rawQuery("select code,name from city where pcode=?",
					new String[]{String.valueOf(province)});
			while (c.moveToNext()) {
				String code = c.getString(0);
				String name = c.getString(1);
				cities.add(new StringPair(name, code));
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		db.close();
		return cities;
	}

	private static AddressDatabaseHelper getHelper() {
		// Every public method closes the database after use, so this open check is what gives the
		// next call a newly initialised helper instead of a closed handle.
		if (helper == null || !helper.getDatabase().isOpen()) {
			helper = new AddressDatabaseHelper(SGApplication.getAppContext());
			helper.init();
		}
		return helper;
	}

	public static List<StringPair> getCountries(String citycode) {
		SQLiteDatabase db = getHelper().getDatabase();
		List<StringPair> countries = new ArrayList<StringPair>();
		Cursor c;
		try {
			c = db.rawQuery("select code,name from country where pcode=?",
					new String[]{String.valueOf(citycode)});
			while (c.moveToNext()) {
				String code = c.getString(0);
				String name = c.getString(1);
				countries.add(new StringPair(name, code));
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		db.close();
		return countries;
	}
}

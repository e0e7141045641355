/*
 * Loads province and city entries from a tab-separated asset into in-memory maps, then answers
 * lookups by province code, city name and six-character area code. One eagerly created instance is
 * shared through getInstance. loadCities must run before any lookup, since every query reads only
 * the maps it fills; until then the lists are empty and lookups return null or empty names.
 * Provinces have no lines of their own: each is derived from the first two characters of a city
 * code padded with "0000".
 */
package unnamed;

import android.text.TextUtils;

import cn.fennevik.app.FenneVikApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class CityRegistry {
    private static CityRegistry instance = new CityRegistry();
    /**
     * Set only after the whole asset has been read, so an IOException while opening it leaves this
     * false.
     */
    private boolean loaded = false;
    /**
     * Province code to its cities in file order; a code with no cities has no entry, so a lookup
     * gives null rather than an empty list.
     */
    private Map<String, List<CityItem>> citiesByProvince = new HashMap<>();
    /**
     * Ensures each province code gets one CityItem, named from the first line that used that code.
     */
    private Map<String, CityItem> provinceByCode = new HashMap<>();
    /**
     * Provinces in order of first appearance in the asset; getProvinces hands out this same list.
     */
    private List<CityItem> provinces = new ArrayList<>();
    /**
     * Keyed by city name alone, so a later line with the same name replaces the earlier city.
     */
    private Map<String, CityItem> cityByName = new HashMap<>();

    private CityRegistry() {
    }

    public static CityRegistry getInstance() {
        return instance;
    }

    public List<CityItem> getCitiesByProvince(String provinceCode) {
        return citiesByProvince.get(provinceCode);
    }

    public List<CityItem> getProvinces() {
        return provinces;
    }

    /**
     * Null, empty or not exactly six characters yields ""; otherwise the first two characters plus
     * "0000" pick the province and the full code picks a city inside it. For "123456" the province
     * key is "120000". A missing province or city leaves that part empty, so the result can be " "
     * or a name with a trailing space.
     */
    public String getAreaName(String areaCode) {
        if (TextUtils.isEmpty(areaCode)) {
            return "";
        }
        if (areaCode.length() != 6) {
            return "";
        }

        String provinceName = "";
        for (CityItem item : provinces) {
            if (item.getCode().equals(areaCode.substring(0, 2) + "0000")) {
                provinceName = item.getName();
                break;
            }
        }

        String cityName = "";
        List<CityItem> cities = getCitiesByProvince(areaCode.substring(0, 2) + "0000");
        if (cities != null) {
            for (CityItem item : cities) {
                if (item.getCode().equals(areaCode)) {
                    cityName = item.getName();
                    break;
                }
            }
        }

        return provinceName + " " + cityName;
    }

    public CityItem getCityByName(String areaName) {
        return cityByName.get(areaName);
    }

    // Municipalities map to a fixed city code
    public String getCityCode(String provinceName, String cityName) {
        // Four province names return a constant code without reading cityName. For any other
        // province, cityName must match a name stored by loadCities, because the lookup result is
        // used without a null check.
        if ("北京市".equals(provinceName)) {
            return "110100";
        }
        if ("天津市".equals(provinceName)) {
            return "120100";
        }
        if ("上海市".equals(provinceName)) {
            return "310100";
        }
        if ("重庆市".equals(provinceName)) {
            return "500100";
        }
        // provinceName is not consulted here, so the code comes from whichever city last stored
        // that name.
        return cityByName.get(cityName).getCode();
    }

    // Each asset line: city code, city name, province name (tab separated)
    public void loadCities() {
        // loaded is checked outside and again inside the lock on the shared instance, so only the
        // first caller parses and a concurrent caller waits instead of adding every line a second
        // time.
        if (!loaded) {
            synchronized (instance) {
                InputStream in = null;
                try {
                    if (!loaded) {
                        in = FenneVikApplication.getInstance().getResources().getAssets().open("citynospace.txt");
                        Scanner scn = null;
                        try {
                            scn = new Scanner(in);

                            String line = null;
                            while (scn.hasNext()) {
                                line = scn.nextLine();
                                if (line == null || line.isEmpty()) {
                                    continue;
                                }

                                String[] parts = line.split("\t");
                                // Lines with fewer than three fields are skipped without logging;
                                // fields after the third are ignored.
                                if (parts == null || parts.length <= 2) {
                                    continue;
                                }

                                CityItem city = new CityItem();
                                city.setCode(parts[0]);
                                city.setName(parts[1]);

                                // The province key is the city code's first two characters plus
                                // "0000", so city "123456" falls under "120000".
                                String province_code = parts[0].substring(0, 2) + "0000";
                                CityItem province = provinceByCode.get(province_code);
                                // Only the first line with a given prefix creates the province, so
                                // later lines' third field never renames it.
                                if (province == null) {
                                    province = new CityItem();
                                    province.setCode(province_code);
                                    province.setName(parts[2]);
                                    provinceByCode.put(province_code, province);
                                    provinces.add(province);
                                }

                                List<CityItem> cities = citiesByProvince.get(province_code);
                                if (cities == null) {
                                    // The new list is created and stored in one step so the add
                                    // below goes into the mapped list.
                                    citiesByProvince.put(province_code, cities = new ArrayList<>());
                                }

                                cities.add(city);
                                cityByName.put(parts[1], city);
                            }
                        } finally {
                            // Closing the Scanner also closes the asset stream it wraps.
                            if (scn != null) {
                                scn.close();
                            }
                        }

                        // Reached only after every line is parsed, which makes later calls return
                        // at the outer check.
                        loaded = true;
                    }
                } catch (IOException e) {
                    // The IOException comes from opening the asset; it is logged and loaded stays
                    // false, so a later call tries again.
                    Logger.error(e);
                }
            }
        }
    }

    /**
     * Manual check: loads the asset, prints the first city of one province, then every city code
     * and name grouped by province in load order. It needs the application instance, since
     * loadCities reads assets through it.
     */
    public static void main(String[] args) throws Exception {
        CityRegistry.getInstance().loadCities();

        System.out.println(getInstance().getCitiesByProvince("630000").get(0).getName());

        for (CityItem pd : getInstance().getProvinces()) {
            for (CityItem cd : getInstance().getCitiesByProvince(pd.getCode())) {
                System.out.println(cd.getCode() + " " + cd.getName());
            }
        }
    }
}

package standin.server;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static standin.server.StandInServer.json;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.money;

/**
 * Part of the stand-in for the platform's server.
 * Charging stations: the operators, the stations with their guns, prices, tags and activities (the map,
 * the lists, the search, the detail, the AI recommendation), the cities, the customers' favourite
 * stations and the stations' camera images (the camera server, reached at the address the paras give
 * under dhImageURL). Tests seed the operators, stations, cities and images.
 */
public class Stations {

    /** One gun of a station. Status: 01 offline, 02 free, 03 charging, 04 charged, 08 fault. */
    public static class Gun {
        public final String qrCode;
        public final String gunId;
        public final String name;
        /** Fast (DC) or slow (AC). */
        public final boolean dc;
        public String status = "02";
        public String power;
        public String soc = "";
        public String queuingNumber;
        public String ldTime = "";
        public String lastUpTime = "";

        public Gun(String qrCode, String gunId, String name, boolean dc) {
            this.qrCode = qrCode;
            this.gunId = gunId;
            this.name = name;
            this.dc = dc;
            this.power = dc ? "60" : "7";
        }

        String statusName() {
            switch (status) {
                case "01": return "离线";
                case "02": return "空闲";
                case "03": return "充电中";
                case "04": return "已充满";
                case "08": return "故障";
                default: return "未知";
            }
        }
    }

    /** One station. Prices are per kWh; the score is the sum of its ratings (out of 10 each). */
    public static class Station {
        public final String stationId;
        public final String stationNo;
        public final String name;
        public final String addr;
        public final double lat;
        public final double lon;
        public String operId = "";
        public String busiTime = "00:00-24:00";
        public String serviceTel = "";
        /** "1": paid online in the app. */
        public String lineOrder = "1";
        public BigDecimal chargePrice = new BigDecimal("1.00");
        public BigDecimal servicePrice = new BigDecimal("0.60");
        public String parkInfo = "";
        public int evaScore;
        public int evaNum;
        public final List<Map<String, Object>> tags = new CopyOnWriteArrayList<>();
        public final List<Gun> guns = new CopyOnWriteArrayList<>();
        /** The station's image addresses. */
        public final List<String> images = new CopyOnWriteArrayList<>();
        /** The running activity (ActResult.ActModel shape) and its price, or null. */
        public Map<String, Object> act;
        public String actPrice = "";

        public Station(String stationId, String name, String addr, double lat, double lon) {
            this.stationId = stationId;
            this.stationNo = "S" + stationId;
            this.name = name;
            this.addr = addr;
            this.lat = lat;
            this.lon = lon;
        }

        public Gun gun(String qrCode, String name, boolean dc) {
            Gun gun = new Gun(qrCode, String.valueOf(Math.abs((long) qrCode.hashCode())), name, dc);
            guns.add(gun);
            return gun;
        }

        public void tag(String tagName) {
            tags.add(json("tagCode", String.valueOf(tags.size() + 1), "tagColor", "", "tagName", tagName));
        }

        /** A rating, 0 to 10. */
        public void rate(int score) {
            evaScore += score;
            evaNum++;
        }

        BigDecimal price() {
            return chargePrice.add(servicePrice);
        }

        int count(boolean dc, boolean free) {
            int n = 0;
            for (Gun gun : guns) {
                if (gun.dc == dc && (!free || "02".equals(gun.status))) {
                    n++;
                }
            }
            return n;
        }

        double rating() {
            return evaNum == 0 ? 0 : (double) evaScore / evaNum;
        }
    }

    private final StandInServer server;
    /** The operators (OperatorsResult.Data shape). */
    private final List<Map<String, Object>> opers = new CopyOnWriteArrayList<>();
    public final Map<String, Station> stations = new ConcurrentHashMap<>();
    private final List<Station> order = new CopyOnWriteArrayList<>();
    /** The cities (CitiesResult.City shape). */
    public final List<Map<String, Object>> cities = new CopyOnWriteArrayList<>();
    /** Per customer (by mobile): the preferences (PrefResult.Pref shape); prefType "01" is a favourite station. */
    private final Map<String, List<Map<String, Object>>> prefs = new ConcurrentHashMap<>();
    /** The camera server's account and the images its cameras took, by station number (orgSn). */
    public String cameraUser = "";
    public String cameraPassword = "";
    public final Map<String, List<String>> cameraImages = new ConcurrentHashMap<>();

    Stations(StandInServer server) {
        this.server = server;
    }

    public Map<String, Object> oper(String operId, String operName, String operAlias) {
        Map<String, Object> oper = json("buildId", operId, "operAlias", operAlias, "operId", operId,
                "operImgUrl", "", "operName", operName);
        opers.add(oper);
        return oper;
    }

    public Station station(String stationId, String name, String addr, double lat, double lon) {
        Station station = new Station(stationId, name, addr, lat, lon);
        stations.put(stationId, station);
        order.add(station);
        return station;
    }

    public void city(String areaCode, String areaName, String province) {
        cities.add(json("areaCode", areaCode, "areaName", areaName, "firstRegionName", province, "shortName", areaName));
    }

    /** Adds relaId to the customer's preferences of prefType ("01": favourite stations). */
    public void favourite(Accounts.Customer customer, String prefType, String relaId, String relaName) {
        prefsOf(customer).add(json("prefType", prefType, "relaId", relaId, "relaName", relaName,
                "prefValue", new ArrayList<>()));
    }

    /** Whether the customer keeps the station among the favourites. */
    public boolean isFavourite(Accounts.Customer customer, String stationId) {
        return findPref(customer, "01", stationId) != null;
    }

    void register() {
        server.on("GET", "ast/api/v0.1/opers", r -> Reply.json(ok("operList", opers)));

        // The stations matching the operators (operId, comma separated) and gun types (elecMode "01" fast,
        // "02" slow), sorted by orderType ("02" nearest, "03" cheapest, "01" best rated), a page of them.
        server.on("GET", "ast/api/open/v0.4/charging-stations", r -> {
            double lat = number(r.param("positionLat"));
            double lon = number(r.param("positionLon"));
            List<String> operIds = list(r.param("operId"));
            List<String> modes = list(r.param("elecMode"));
            List<Station> found = new ArrayList<>();
            for (Station station : order) {
                boolean oper = operIds.isEmpty() || operIds.contains(station.operId);
                boolean mode = modes.isEmpty() || (modes.contains("01") && station.count(true, false) > 0)
                        || (modes.contains("02") && station.count(false, false) > 0);
                if (oper && mode) {
                    found.add(station);
                }
            }
            switch (r.param("orderType")) {
                case "02":
                    found.sort(Comparator.comparingDouble(s -> distance(lat, lon, s)));
                    break;
                case "03":
                    found.sort(Comparator.comparing(Station::price));
                    break;
                case "01":
                    found.sort(Comparator.comparingDouble(Station::rating).reversed());
                    break;
                default:
            }
            List<Map<String, Object>> chcList = new ArrayList<>();
            for (Station station : StandInServer.page(found, r.intParam("pageNum", 1), r.intParam("totalNum", 20))) {
                Map<String, Object> chc = summary(station);
                chc.put("distance", (float) distance(lat, lon, station));
                chcList.add(chc);
            }
            return Reply.json(ok("chcList", chcList, "total", String.valueOf(found.size())));
        });

        server.on("GET", "ast/api/open/v0.2/charging-station/guns", r -> {
            Station station = stations.get(r.param("stationId"));
            if (station == null) {
                return Reply.json(json("ret", 400, "msg", "电站不存在"));
            }
            Map<String, Object> detail = ok();
            detail.putAll(summary(station));
            String chargeAmt = money(station.chargePrice);
            String serviceAmt = money(station.servicePrice);
            detail.put("defAmt", json("chargeAmt", chargeAmt, "serviceAmt", serviceAmt, "chargeMode", "01",
                    "priceRemark", money(station.price()) + "元/度",
                    "chargeItemList", new ArrayList<>(Collections.singletonList(json("startValue", "00:00", "endValue", "24:00",
                            "chargePrice", chargeAmt, "timeFlag", "1"))),
                    "incrementItemList", new ArrayList<>()));
            List<Map<String, Object>> guns = new ArrayList<>();
            for (Gun gun : station.guns) {
                guns.add(json("displayGunName", gun.name, "equipSn", 1, "gunBusiStatus", gun.status,
                        "gunBusiStatusName", gun.statusName(), "gunId", Long.parseLong(gun.gunId),
                        "queuingNumber", gun.queuingNumber, "gunName", gun.name, "gunStatus", gun.status,
                        "gunSubtype", gun.dc ? "02" : "01", "gunType", gun.dc ? "01" : "02",
                        "lastUpTime", gun.lastUpTime, "ldTime", gun.ldTime, "operStatus", "02",
                        "pileName", station.name + "充电桩", "pileNo", gun.qrCode, "power", gun.power,
                        "qrCode", gun.qrCode, "soc", gun.soc));
            }
            detail.put("gunList", guns);
            List<Map<String, Object>> images = new ArrayList<>();
            for (String image : station.images) {
                images.add(json("stationImgUrl", image));
            }
            detail.put("imgList", images);
            detail.put("parkInfo", station.parkInfo);
            return Reply.json(detail);
        });

        server.on("GET", "def/api/open/v0.1/accounts/station-acts", r -> {
            Station station = stations.get(r.param("stationId"));
            Map<String, Object> act = station == null ? null : station.act;
            return Reply.json(act == null ? ok("msg", "暂无活动", "actModel", null) : ok("actModel", act));
        });

        // Up to three stations with free guns near the position: the one with most free fast guns, the
        // cheapest and the nearest, each once.
        server.on("GET", "ast/api/open/v0.2/recommend_station", r -> {
            double lat = number(r.param("lat"));
            double lon = number(r.param("lon"));
            List<Station> free = new ArrayList<>();
            for (Station station : order) {
                if (station.count(true, true) + station.count(false, true) > 0) {
                    free.add(station);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            List<Station> picked = new ArrayList<>();
            recommend(list, picked, free, Comparator.comparingInt((Station s) -> -s.count(true, true)), "fastest", lat, lon);
            recommend(list, picked, free, Comparator.comparing(Station::price), "cheapest", lat, lon);
            recommend(list, picked, free, Comparator.comparingDouble(s -> distance(lat, lon, s)), "nearest", lat, lon);
            return Reply.json(ok("stationList", list));
        });

        server.on("GET", "pub/api/v0.1/citys", r -> {
            String name = r.param("cityName");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> city : cities) {
                if (name.isEmpty() || ((String) city.get("areaName")).contains(name)) {
                    list.add(city);
                }
            }
            return Reply.json(ok("queryCityList", list));
        });

        server.on("GET", "cst/api/v0.1/pref", r -> {
            Accounts.Customer customer = server.accounts.require(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> pref : prefsOf(customer)) {
                if (pref.get("prefType").equals(r.param("prefType"))) {
                    list.add(pref);
                }
            }
            return Reply.json(ok("prefList", list));
        });
        // storeFlag as the app reads it: "1" not kept yet, "0" kept.
        server.on("GET", "cst/api/v0.1/pref-querybyid", r -> {
            Accounts.Customer customer = server.accounts.require(r);
            boolean kept = findPref(customer, r.param("prefType"), r.param("relaId")) != null;
            return Reply.json(ok("storeFlag", kept ? "0" : "1"));
        });
        server.on("POST", "cst/api/v0.1/pref", r -> {
            Accounts.Customer customer = server.accounts.require(r);
            if (findPref(customer, r.param("prefType"), r.param("relaId")) != null) {
                return Reply.json(json("ret", 400, "msg", "已收藏"));
            }
            prefsOf(customer).add(json("prefType", r.param("prefType"), "relaId", r.param("relaId"),
                    "relaName", r.param("relaName"), "prefValue", new ArrayList<>()));
            return Reply.json(ok("msg", "收藏成功"));
        });
        server.on("DELETE", "cst/api/v0.1/pref", r -> {
            Accounts.Customer customer = server.accounts.require(r);
            Map<String, Object> pref = findPref(customer, r.param("prefType"), r.param("relaId"));
            if (pref == null) {
                return Reply.json(json("ret", 400, "msg", "未收藏"));
            }
            prefsOf(customer).remove(pref);
            return Reply.json(ok("msg", "已取消收藏"));
        });

        // The camera server: the images of the stations orgSns names, for its own account only.
        server.on("GET", "admin/thirdPart_getImageUrl.action", r -> {
            String signature = Base64.getEncoder().encodeToString(
                    (cameraUser + ":dss:" + cameraPassword).getBytes(StandardCharsets.UTF_8));
            if (cameraUser.isEmpty() || !cameraUser.equals(r.param("userName")) || !signature.equals(r.param("signature"))) {
                return Reply.error(403, "鉴权失败");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (String orgSn : list(r.param("orgSns"))) {
                for (String image : cameraImages.getOrDefault(orgSn, Collections.emptyList())) {
                    list.add(json("orgSn", orgSn, "imagesUrl", image));
                }
            }
            return Reply.json(list);
        });
    }

    private void recommend(List<Map<String, Object>> list, List<Station> picked, List<Station> free,
                           Comparator<Station> best, String flag, double lat, double lon) {
        Station station = free.stream().filter(s -> !picked.contains(s)).min(best).orElse(null);
        if (station == null) {
            return;
        }
        picked.add(station);
        double km = distance(lat, lon, station) / 1000;
        list.add(json("stationId", station.stationId, "stationName", station.name, "stationAddr", station.addr,
                "lat", String.valueOf(station.lat), "lon", String.valueOf(station.lon),
                "distance", String.format("%.1fkm", km), "duration", Math.max(1, Math.round(km / 40 * 60)) + "分钟",
                "price", money(station.price()) + "元/度",
                "acFreeNums", String.valueOf(station.count(false, true)), "acNums", String.valueOf(station.count(false, false)),
                "dcFreeNums", String.valueOf(station.count(true, true)), "dcNums", String.valueOf(station.count(true, false)),
                "freeNums", String.valueOf(station.count(true, true) + station.count(false, true)),
                "evaNum", String.valueOf(station.evaNum), "evaScore", String.valueOf(station.evaScore), "flag", flag));
    }

    /** A station as the lists show it (StationsResult.Chc shape). */
    private Map<String, Object> summary(Station station) {
        Map<String, Object> oper = null;
        for (Map<String, Object> each : opers) {
            if (each.get("operId").equals(station.operId)) {
                oper = each;
            }
        }
        return json("acFreeNums", station.count(false, true), "acNums", station.count(false, false),
                "busiTime", station.busiTime, "city", "", "county", "",
                "dcFreeNums", station.count(true, true), "dcNums", station.count(true, false),
                "evaNum", station.evaNum, "evaScore", station.evaScore,
                "freeNums", station.count(true, true) + station.count(false, true),
                "lat", station.lat, "lon", station.lon, "lineOrder", station.lineOrder,
                "operId", station.operId, "operName", oper == null ? "" : oper.get("operName"),
                "operAlias", oper == null ? "" : oper.get("operAlias"), "serviceTel", station.serviceTel,
                "stationAddr", station.addr, "stationId", station.stationId, "stationName", station.name,
                "stationNo", station.stationNo, "stationHeadImgUrl", station.images.isEmpty() ? "" : station.images.get(0),
                "stationStatus", "50", "tagList", station.tags, "actTag", station.act == null ? "0" : "1",
                "actPriceNum", station.act == null ? "" : station.actPrice, "priceRemark", money(station.price()) + "元/度");
    }

    private List<Map<String, Object>> prefsOf(Accounts.Customer customer) {
        return prefs.computeIfAbsent(customer.mobile, k -> new CopyOnWriteArrayList<>());
    }

    private Map<String, Object> findPref(Accounts.Customer customer, String prefType, String relaId) {
        for (Map<String, Object> pref : prefsOf(customer)) {
            if (pref.get("prefType").equals(prefType) && pref.get("relaId").equals(relaId)) {
                return pref;
            }
        }
        return null;
    }

    /** Metres between the position and the station (haversine). */
    private static double distance(double lat, double lon, Station station) {
        return StandInServer.distance(lat, lon, station.lat, station.lon);
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The items of a comma separated list, trimmed, without empty ones. */
    private static List<String> list(String text) {
        List<String> items = new ArrayList<>();
        for (String item : text.split(",")) {
            if (!item.trim().isEmpty()) {
                items.add(item.trim());
            }
        }
        return items;
    }
}

package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static standin.server.StandInServer.json;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.distance;

/**
 * Part of the stand-in for the platform's server.
 * Route planning with charging stops (ast/api/v0.2/route-plan): the app sends the part of its route that the
 * car's range covers (viaList: steps of coordinates and lengths, up to the point lastLon/lastLat where the range
 * runs out); the answer lists the charging stations within {@link #CORRIDOR_METRES} of that part, the ones
 * farthest along it first. The stations are seeded by the test that needs them.
 */
public class RoutePlans {

    /** How far from the route a station may be to count as on the way. */
    static final double CORRIDOR_METRES = 5000;

    /** One charging station: its place and its DC/AC piles, total and free. */
    public static class Station {
        public final String stationId;
        public final String stationName;
        public final double lat;
        public final double lon;
        public int dcNums;
        public int dcFreeNums;
        public int acNums;
        public int acFreeNums;

        Station(String stationId, String stationName, double lat, double lon) {
            this.stationId = stationId;
            this.stationName = stationName;
            this.lat = lat;
            this.lon = lon;
        }
    }

    private final StandInServer server;
    private final List<Station> stations = new CopyOnWriteArrayList<>();

    RoutePlans(StandInServer server) {
        this.server = server;
    }

    /** Seeds a station with dcNums DC and acNums AC piles, of which dcFree and acFree are free. */
    public Station addStation(String stationId, String stationName, double lat, double lon,
                              int dcNums, int dcFree, int acNums, int acFree) {
        Station station = new Station(stationId, stationName, lat, lon);
        station.dcNums = dcNums;
        station.dcFreeNums = dcFree;
        station.acNums = acNums;
        station.acFreeNums = acFree;
        stations.add(station);
        return station;
    }

    void register() {
        server.on("POST", "ast/api/v0.2/route-plan", r -> {
            server.accounts.require(r);
            List<double[]> route;
            try {
                route = routePoints(r.param("viaList"));
                route.add(new double[]{Double.parseDouble(r.param("lastLat")), Double.parseDouble(r.param("lastLon")), 0});
            } catch (RuntimeException e) {
                return Reply.json(json("ret", 400, "msg", "路线参数错误"));
            }
            // the distance along the route of each point
            double along = 0;
            for (int i = 1; i < route.size(); i++) {
                along += distance(route.get(i - 1)[0], route.get(i - 1)[1], route.get(i)[0], route.get(i)[1]);
                route.get(i)[2] = along;
            }
            List<Object[]> found = new ArrayList<>();
            for (Station s : stations) {
                double best = Double.MAX_VALUE;
                double at = 0;
                for (double[] p : route) {
                    double d = distance(s.lat, s.lon, p[0], p[1]);
                    if (d < best) {
                        best = d;
                        at = p[2];
                    }
                }
                if (best <= CORRIDOR_METRES) {
                    found.add(new Object[]{s, at});
                }
            }
            found.sort(Comparator.comparingDouble(o -> -(double) o[1]));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] o : found) {
                Station s = (Station) o[0];
                list.add(json("stationId", s.stationId, "stationName", s.stationName,
                        "stationLat", String.valueOf(s.lat), "stationLon", String.valueOf(s.lon),
                        "dcNums", String.valueOf(s.dcNums), "dcFreeNums", String.valueOf(s.dcFreeNums),
                        "acNums", String.valueOf(s.acNums), "acFreeNums", String.valueOf(s.acFreeNums),
                        "freeNums", String.valueOf(s.dcFreeNums + s.acFreeNums), "stationType", "01"));
            }
            return Reply.json(ok("stationList", list));
        });
    }

    /** The coordinates of the steps, in order: {lat, lon, 0} each. */
    private static List<double[]> routePoints(String viaList) {
        List<double[]> points = new ArrayList<>();
        JsonArray steps = JsonParser.parseString(viaList).getAsJsonArray();
        for (JsonElement step : steps) {
            JsonElement coords = step.getAsJsonObject().get("mCoords");
            if (coords == null || coords.isJsonNull()) continue;
            for (JsonElement c : coords.getAsJsonArray()) {
                JsonObject point = c.getAsJsonObject();
                points.add(new double[]{point.get("latitude").getAsDouble(), point.get("longitude").getAsDouble(), 0});
            }
        }
        return points;
    }

    /** Metres between two points (haversine). */
}

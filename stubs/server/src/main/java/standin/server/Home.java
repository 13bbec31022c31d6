package standin.server;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static standin.server.StandInServer.json;
import static standin.server.StandInServer.ok;

/**
 * Part of the stand-in for the platform's server.
 * What the app reads at start: the splash ad, banners, notices and pop-ups (home-msg-loading), the
 * parameters (paras) and the agreement pages (infos). Tests seed them.
 */
public class Home {

    private final StandInServer server;
    public final List<Map<String, Object>> startList = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> bannerList = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> noticeList = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> popList = new CopyOnWriteArrayList<>();
    /** Server parameters by paramCode, e.g. "serviceTel". */
    public final Map<String, String> params = new ConcurrentHashMap<>();
    /** Agreement pages by infoType, e.g. "0403": {title, contentUrl}. */
    public final Map<String, Map<String, Object>> infos = new ConcurrentHashMap<>();

    Home(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.on("GET", "pub/api/open/v0.1/home-msg-loading", r -> Reply.json(ok("homeMsgObj",
                json("startList", startList, "bannerList", bannerList, "noticeList", noticeList, "popList", popList))));
        server.on("GET", "pub/api/v0.1/paras", r -> {
            List<Map<String, Object>> list = new CopyOnWriteArrayList<>();
            params.forEach((code, value) -> list.add(json("paramCode", code, "paramValue", value)));
            return Reply.json(ok("list", list));
        });
        server.on("GET", "pub/api/v0.1/infos/*", r -> {
            Map<String, Object> info = infos.get(r.path.substring(r.path.lastIndexOf('/') + 1));
            return Reply.json(ok("infoList", info == null ? new Object[0] : new Object[]{info}));
        });
    }

    /** An ad, banner or notice entry: an image on this server and the page it opens. */
    public Map<String, Object> entry(String title, String imagePath, String contentUrl) {
        return json("noticeTitle", title, "imgUrl", server.baseUrl() + imagePath, "contentUrl", contentUrl,
                "noticeId", String.valueOf(Math.abs(title.hashCode())), "width", "750", "height", "1334");
    }
}

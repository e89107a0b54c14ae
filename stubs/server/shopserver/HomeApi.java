// Part of the shop server stand-in: the home screen's banners and ad, and the app's version.
package shopserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class HomeApi {
    HomeApi(final ShopServer server) throws IOException {
        server.seed("home.json");
        server.route("GET", "banners", request -> {
            Map<String, Object> banners = ShopServer.row("top", new ArrayList<>(), "mid", new ArrayList<>(), "bottom", new ArrayList<>());
            for (Map<String, Object> banner : server.table("banners")) {
                ((List<Object>) banners.get(banner.get("position"))).add(banner);
            }
            return banners;
        });
        server.route("GET", "appversion", request -> {
            Map<String, Object> latest = server.table("appVersion").get(0);
            boolean upgrade = compare(String.valueOf(latest.get("version")), request.require("version", "缺少版本号")) > 0;
            // The app hands the path straight to the download manager, so it is a whole address.
            String path = "http://localhost:" + server.port() + "/" + latest.get("path");
            return ShopServer.row("upgrade", upgrade, "version", latest.get("version"), "path", path);
        });
    }

    /** Compares dotted version numbers part by part. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}

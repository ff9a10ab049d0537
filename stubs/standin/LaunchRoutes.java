package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Part of the stand-in server: the launch-image list of each guide type (1 the launch screen, 2 the
 * guide popup) and the entries' images, plain PNG placeholders made here.
 */
public final class LaunchRoutes implements StandInServer.Routes {
    /** The links (action contents) of the entries of each guide type; empty unless set, or at start by the
     *  system property standin.launchN=LINK for guide type N. */
    public final Map<Integer, List<String>> links = new ConcurrentHashMap<>();

    public LaunchRoutes() {
        for (int type = 1; type <= 2; type++) {
            String link = System.getProperty("standin.launch" + type);
            if (link != null) {
                links.put(type, Collections.singletonList(link));
            }
        }
    }

    @Override
    public Object answer(StandInServer server, StandInServer.Request r) throws JSONException {
        if (r.path.equals("/launch/list")) {
            int type = Integer.parseInt(r.params.get("guide_type"));
            long now = System.currentTimeMillis() / 1000;
            JSONArray list = new JSONArray();
            List<String> given = links.getOrDefault(type, Collections.emptyList());
            for (int i = 0; i < given.size(); i++) {
                int id = type * 100 + i + 1;
                list.put(new JSONObject().put("id", id).put("title", "launch " + id).put("show_time", 3)
                        .put("begin_time", now - 86400).put("end_time", now + 86400).put("action", 1)
                        .put("actioncontent", given.get(i)).put("guide_type", type)
                        .put("img", server.getBase() + "/launch/img/" + id + ".png"));
            }
            return new JSONObject().put("list", list);
        }
        if (r.path.startsWith("/launch/img/")) {
            // portrait, one solid colour per guide type
            BufferedImage image = new BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            g.setColor(r.path.startsWith("/launch/img/1") ? new Color(0x3F51B5) : new Color(0xE91E63));
            g.fillRect(0, 0, 90, 120);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        }
        return null;
    }
}

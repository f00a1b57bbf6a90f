package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own server, which can't be had here. Every answer is computed from the
 * request and the small data below: article types, articles per type with paging after
 * start_id, banner activities with the first page, phone login (a phone's first login registers
 * it), the C003 share report, HTML pages, images and an unsigned apk. It serves under /wcz/ on
 * 127.0.0.1; run it with: java stubs/backend/BackendStandIn.java [port] (default 18080).
 */
public class BackendStandIn {

    static final String APPSIGN = "toutiaosign20170507";
    static final String[] TYPES = {"推荐", "热点", "科技", "财经", "体育", "娱乐", "汽车", "健康"};
    static final int ARTICLES_PER_TYPE = 25;
    /** The bottom menu, in the order FragmentController reads it. */
    static final String[][] MENU = {{"ZQ", "赚钱"}, {"FX", "发现"}, {"ST", "商城"}, {"TX", "提现"}, {"WD", "我的"}};

    private static final Map<String, String> passwords = new ConcurrentHashMap<>();

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/wcz/", BackendStandIn::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/wcz/");
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/wcz/".length());
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/wcz/";
            Map<String, String> params = form(ex.getRequestURI().getRawQuery());
            params.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            boolean signed = APPSIGN.equals(ex.getRequestHeaders().getFirst("appsign"));
            if (path.startsWith("minfo/") && !signed) {
                send(ex, "application/json", fail("签名错误"));
            } else if (path.equals("minfo/getArtType.action")) {
                send(ex, "application/json", artTypes(json(params.get("reqpar"))));
            } else if (path.equals("minfo/getArtList.action")) {
                send(ex, "application/json", artList(json(params.get("reqpar")), base));
            } else if (path.equals("mobile/call.action")) {
                send(ex, "application/json", call(json(params.get("input")), base));
            } else if (path.startsWith("page/")) {
                send(ex, "text/html; charset=utf-8", page(path.substring(5), params));
            } else if (path.startsWith("img/")) {
                send(ex, "image/png", image(path));
            } else if (path.startsWith("apk/")) {
                send(ex, "application/vnd.android.package-archive", apk(path));
            } else {
                ex.sendResponseHeaders(404, -1);
            }
        } finally {
            ex.close();
        }
    }

    static String artTypes(Map<String, String> req) {
        if (req.getOrDefault("openid", "").isEmpty()) {
            return fail("未登录");
        }
        StringBuilder sb = new StringBuilder("{\"ret\":\"ok\",\"article_types\":[");
        for (int t = 0; t < TYPES.length; t++) {
            sb.append(t > 0 ? "," : "").append("{\"art_typeid\":").append(q(String.valueOf(t + 1)))
                    .append(",\"art_typename\":").append(q(TYPES[t])).append("}");
        }
        return sb.append("]}").toString();
    }

    static String artList(Map<String, String> req, String base) {
        if (req.getOrDefault("openid", "").isEmpty()) {
            return fail("未登录");
        }
        int type = Integer.parseInt(req.get("art_type"));
        long startId = Long.parseLong(req.get("start_id"));
        int pageSize = Integer.parseInt(req.get("pagesize"));
        StringBuilder sb = new StringBuilder("{\"ret\":\"ok\",\"articles\":[");
        int count = 0;
        for (int n = 1; n <= ARTICLES_PER_TYPE && count < pageSize; n++) {
            int id = type * 1000 + n;
            if (id <= startId) {
                continue;
            }
            String pic = base + "img/" + id + ".png";
            if (n % 3 == 0) {
                pic = pic + "," + base + "img/" + id + "b.png," + base + "img/" + id + "c.png";
            }
            sb.append(count++ > 0 ? "," : "").append("{\"art_id\":").append(q(String.valueOf(id)))
                    .append(",\"art_title\":").append(q(TYPES[type - 1] + "新闻" + n))
                    .append(",\"art_typeid\":").append(q(String.valueOf(type)))
                    .append(",\"art_pic\":").append(q(pic))
                    .append(",\"art_url\":").append(q(base + "page/article?id=" + id))
                    .append(",\"readcount\":").append(q(String.valueOf(n * 37)))
                    .append(",\"readprice\":").append(q("0.0" + n % 10))
                    .append(",\"ad\":").append(q(n % 5 == 0 ? "1" : "0"))
                    .append(",\"articlemodel\":").append(q(n % 4 == 0 ? "2" : "1")).append("}");
        }
        sb.append("]");
        if ("1".equals(req.get("page"))) {
            sb.append(",\"activitys\":[{\"title\":").append(q(TYPES[type - 1] + "活动"))
                    .append(",\"activitypic\":").append(q(base + "img/activity" + type + ".png"))
                    .append(",\"url\":").append(q(base + "page/activity?type=" + type))
                    .append("},{\"title\":\"敬请期待\",\"activitypic\":").append(q(base + "img/soon.png"))
                    .append(",\"url\":\"\"}]");
        }
        return sb.append("}").toString();
    }

    static String call(Map<String, String> req, String base) {
        String user = req.getOrDefault("userName", "");
        if ("C001".equals(req.get("code"))) {
            String password = req.getOrDefault("password", "");
            if (user.isEmpty() || password.isEmpty()) {
                return fail("手机号和密码不能为空");
            }
            if (!passwords.computeIfAbsent(user, k -> password).equals(password)) {
                return fail("密码错误");
            }
            StringBuilder sb = new StringBuilder("{\"ret\":\"ok\",\"openid\":").append(q("wcz" + user))
                    .append(",\"app_token\":").append(q(Integer.toHexString((user + password).hashCode())))
                    .append(",\"buttoninc\":[");
            for (int i = 0; i < MENU.length; i++) {
                sb.append(i > 0 ? "," : "").append("{\"btitle\":").append(q(MENU[i][1]))
                        .append(",\"url\":").append(q(base + "page/" + MENU[i][0].toLowerCase() + "?tab=" + MENU[i][0])).append("}");
            }
            return sb.append("]}").toString();
        }
        if ("C003".equals(req.get("code"))) {
            return "{\"ret\":\"ok\",\"code\":\"C003\",\"username\":" + q(user)
                    + ",\"shareappid\":" + q(req.getOrDefault("sharepackage", "")) + "}";
        }
        return fail("未知的请求");
    }

    static String page(String name, Map<String, String> params) {
        String title = name;
        for (String[] tab : MENU) {
            if (tab[0].equalsIgnoreCase(name)) {
                title = tab[1];
            }
        }
        StringBuilder sb = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(title)
                .append("</title></head><body><h1>").append(title).append("</h1>");
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append("<p>").append(e.getKey()).append(" = ").append(e.getValue().replace("<", "&lt;")).append("</p>");
        }
        return sb.append("</body></html>").toString();
    }

    static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int i = 0; i < 16 * 16; i++) {
            img.setRGB(i % 16, i / 16, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static byte[] apk(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(path.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    static String fail(String msg) {
        return "{\"ret\":\"fail\",\"return_msg\":" + q(msg) + "}";
    }

    static String q(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** Reads the string members of a flat JSON object, as Gson writes the app's requests. */
    static Map<String, String> json(String s) {
        Map<String, String> map = new HashMap<>();
        Matcher m = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(s == null ? "" : s);
        while (m.find()) {
            Matcher esc = Pattern.compile("\\\\u([0-9a-fA-F]{4})|\\\\(.)").matcher(m.group(2));
            StringBuffer value = new StringBuffer();
            while (esc.find()) {
                String c = esc.group(1) != null ? String.valueOf((char) Integer.parseInt(esc.group(1), 16)) : esc.group(2);
                esc.appendReplacement(value, Matcher.quoteReplacement(c));
            }
            map.put(m.group(1), esc.appendTail(value).toString());
        }
        return map;
    }

    static Map<String, String> form(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) {
            return map;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange ex, String type, String body) throws IOException {
        send(ex, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

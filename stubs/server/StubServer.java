// Stand-in: a small replacement for the outside servers the app calls, which can't be reached here.
// It serves the tianapi web service (https://apis.tianapi.com: /star/index, /scenic/index,
// /caipu/index, /oilprice/index) on 127.0.0.1:443 and the clip and picture hosts (video-host.example,
// video.example, images.example, told apart by the Host header) on 127.0.0.1:80, computing its answers
// from the data files in stubs/server/data. JDK only; stubs/run starts it.
// Usage: java StubServer.java <keystore.p12> <password> <data dir>

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    private static final String EMPTY = "{\"code\":250,\"msg\":\"数据返回为空\"}";
    private static final Pattern CLIP = Pattern.compile("/media/(youwan|meishi|dongman)/\\d+\\.mp4");
    private static final Pattern SHORT_CLIP = Pattern.compile("/xiaoshipin/\\d+\\.mp4");
    private static final Pattern PICTURE = Pattern.compile("/evo/mm/(\\d+)\\.jpg");

    private static List<String> signs, colours, overviews;
    private static List<String[]> scenic, caipu, oilprice;
    private static byte[] clip;

    public static void main(String[] args) throws Exception {
        char[] password = args[1].toCharArray();
        Path data = Path.of(args[2]);
        Properties star = new Properties();
        star.load(new InputStreamReader(new FileInputStream(data.resolve("star.properties").toFile()), StandardCharsets.UTF_8));
        signs = Arrays.asList(star.getProperty("signs").split(","));
        colours = Arrays.asList(star.getProperty("colours").split(","));
        overviews = Arrays.asList(star.getProperty("overviews").split("\\|"));
        scenic = table(data.resolve("scenic.tsv"));
        caipu = table(data.resolve("caipu.tsv"));
        oilprice = table(data.resolve("oilprice.tsv"));
        clip = Files.readAllBytes(data.resolve("clip.mp4"));

        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(new FileInputStream(args[0]), password);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        HttpsServer api = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        api.setHttpsConfigurator(new HttpsConfigurator(tls));
        api.createContext("/star/index", json(StubServer::star));
        api.createContext("/scenic/index", json(StubServer::scenic));
        api.createContext("/caipu/index", json(StubServer::caipu));
        api.createContext("/oilprice/index", json(StubServer::oilprice));
        api.start();

        HttpServer media = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        media.createContext("/", StubServer::media);
        media.start();
        System.out.println("stub server: https on 127.0.0.1:443, http on 127.0.0.1:80");
    }

    /** Tab-separated rows; lines starting with # are comments. */
    private static List<String[]> table(Path file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                rows.add(line.split("\t"));
            }
        }
        return rows;
    }

    private interface Api {
        String answer(Map<String, String> query);
    }

    /**
     * No key parameter is read here, so a missing or wrong key still gets data, unlike tianapi,
     * which answers such a request with an error code and no result.
     */
    private static HttpHandler json(Api api) {
        return exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            send(exchange, 200, "application/json;charset=utf-8", api.answer(query).getBytes(StandardCharsets.UTF_8));
        };
    }

    private static String ok(String result) {
        return "{\"code\":200,\"msg\":\"success\",\"result\":" + result + "}";
    }

    private static String object(String... keysAndValues) {
        StringBuilder out = new StringBuilder("{");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            out.append(i == 0 ? "" : ",").append(quote(keysAndValues[i])).append(':').append(quote(keysAndValues[i + 1]));
        }
        return out.append('}').toString();
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** The nine readings of a sign for today (China time): the same sign and day give the same answer. */
    private static String star(Map<String, String> query) {
        int sign = signs.indexOf(query.getOrDefault("astro", ""));
        if (sign < 0) {
            return EMPTY;
        }
        long day = LocalDate.now(ZoneId.of("Asia/Shanghai")).toEpochDay();
        Random random = new Random(day * 12 + sign);
        List<String> items = new ArrayList<>();
        // 综合指数 differs between the twelve signs on any one day
        String[][] readings = {
                {"综合指数", (60 + (sign * 3 + day % 40) % 40) + "%"},
                {"爱情指数", (60 + random.nextInt(40)) + "%"},
                {"工作指数", (60 + random.nextInt(40)) + "%"},
                {"财运指数", (60 + random.nextInt(40)) + "%"},
                {"健康指数", (60 + random.nextInt(40)) + "%"},
                {"幸运颜色", colours.get(random.nextInt(colours.size()))},
                {"幸运数字", String.valueOf(random.nextInt(10))},
                {"贵人星座", signs.get((sign + 1 + random.nextInt(signs.size() - 1)) % signs.size())},
                {"今日概述", overviews.get(random.nextInt(overviews.size()))},
        };
        for (String[] reading : readings) {
            items.add(object("type", reading[0], "content", reading[1]));
        }
        return ok("{\"list\":[" + String.join(",", items) + "]}");
    }

    /** Spots whose name holds the word: name, province, city, content. */
    private static String scenic(Map<String, String> query) {
        String word = query.getOrDefault("word", "");
        List<String> list = new ArrayList<>();
        for (String[] spot : scenic) {
            if (!word.isEmpty() && spot[0].contains(word)) {
                list.add(object("name", spot[0], "province", spot[1], "city", spot[2], "content", spot[3]));
            }
        }
        return list.isEmpty() ? EMPTY : ok("{\"list\":[" + String.join(",", list) + "]}");
    }

    /** Dishes whose name or ingredients hold the word, num (default 1) a page, pages counted from 1. */
    private static String caipu(Map<String, String> query) {
        String word = query.getOrDefault("word", "");
        int num = Integer.parseInt(query.getOrDefault("num", "1"));
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        List<String> found = new ArrayList<>();
        for (String[] dish : caipu) {
            if (!word.isEmpty() && (dish[0].contains(word) || dish[1].contains(word))) {
                found.add(object("cp_name", dish[0], "yuanliao", dish[1], "tiaoliao", dish[2], "zuofa", dish[3]));
            }
        }
        int from = (page - 1) * num;
        if (page < 1 || num < 1 || from >= found.size()) {
            return EMPTY;
        }
        return ok("{\"list\":[" + String.join(",", found.subList(from, Math.min(from + num, found.size()))) + "]}");
    }

    /** Today's prices of a province: prov, p0, p89, p92, p95, p98, time. */
    private static String oilprice(Map<String, String> query) {
        for (String[] row : oilprice) {
            if (row[0].equals(query.get("prov"))) {
                return ok(object("prov", row[0], "p0", row[1], "p89", row[2], "p92", row[3], "p95", row[4], "p98", row[5], "time", row[6]));
            }
        }
        return EMPTY;
    }

    /** The clip hosts answer every clip with the placeholder clip; the picture host draws a picture for each number. */
    private static void media(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        if (host.equals("video-host.example") && CLIP.matcher(path).matches()
                || host.equals("video.example") && SHORT_CLIP.matcher(path).matches()) {
            send(exchange, 200, "video/mp4", clip);
        } else if (host.equals("images.example") && PICTURE.matcher(path).matches()) {
            send(exchange, 200, "image/jpeg", picture(Integer.parseInt(path.replaceAll("\\D", ""))));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A 240 x 320 JPEG in one colour that follows from n. */
    private static byte[] picture(int n) throws IOException {
        BufferedImage image = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((n * 37 % 360) / 360f, 0.5f, 0.9f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

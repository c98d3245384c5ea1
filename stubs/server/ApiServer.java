/* Stand-in for the game's API server (a plain stand-in, not the lottery's server): one small HTTPS
   server on 127.0.0.1:443 that answers every host the app names, from a little state kept in memory.
   Its settings: stub.credit (the client's credit) and stub.pin (the client's PIN, none when unset),
   read from system properties when it starts and open to change while it runs. */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ApiServer {
    private static final Pattern TICKET_PATH = Pattern.compile("/api/tickets/(get_available|buy_ticket|get_my|answer_question)/(\\d+)(?:/(\\d+))?\\.json");
    /** price type, prize name, prize value; ticket i of the list takes price i modulo their number */
    private static final String[][] PRICES = {
            {"1", "1 kredit", "1"}, {"1", "3 kredity", "3"}, {"1", "10 kreditov", "10"},
            {"2", "Žrebovanie", "0"}, {"3", "Bez výhry", "0"}};

    /** The client's credit. */
    public volatile String credit;
    /** The client's PIN; null when the client has none. */
    public volatile String pin;
    /** Every request, as "host path", in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<Integer, Emission> emissions = new LinkedHashMap<>();
    private final Map<Integer, Ticket> tickets = new LinkedHashMap<>();
    private HttpsServer server;

    static final class Emission {
        final int id;
        final String name, cost, image, ticketImage, fieldColor, activeColor;
        final int maxWin;

        Emission(int id, String name, String cost, String image, int maxWin, String fieldColor, String activeColor) {
            this.id = id;
            this.name = name;
            this.cost = cost;
            this.image = image;
            this.ticketImage = "t" + id + ".png";
            this.maxWin = maxWin;
            this.fieldColor = fieldColor;
            this.activeColor = activeColor;
        }
    }

    static final class Ticket {
        final int id;
        final Emission emission;
        final String[] price;
        boolean bought, answered, correct;
        String boughtAt;

        Ticket(int id, Emission emission, String[] price) {
            this.id = id;
            this.emission = emission;
            this.price = price;
        }

        String code() {
            return "A-" + String.format("%04d", id);
        }

        int correctAnswer() {
            return id * 10 + 1;
        }

        boolean won() {
            return correct && !price[0].equals("3");
        }
    }

    public ApiServer() {
        reset();
    }

    /** Back to the state it starts in: settings from the system properties, nothing bought. */
    public synchronized void reset() {
        // Credit falls back to "5" when stub.credit is unset, while pin stays null, which
        // get_client then sends as JSON null.
        credit = System.getProperty("stub.credit", "5");
        pin = System.getProperty("stub.pin");
        requests.clear();
        emissions.clear();
        tickets.clear();
        emissions.put(1, new Emission(1, "Zlatá emisia", "1", "e1.png", 500, "CCCCCC", "FF8800"));
        emissions.put(2, new Emission(2, "Strieborná emisia", "2", null, 100, "DDDDDD", "0066CC"));
        emissions.put(3, new Emission(3, "Bronzová emisia", "0.5", "e3.png", 50, "EEEEEE", "AA3300"));
        int i = 0;
        for (Emission emission : emissions.values()) {
            for (int k = 1; k <= 3; k++, i++) {
                int id = emission.id * 10 + k;
                // Ticket ids are the emission id times ten plus 1 to 3, and i keeps counting
                // across emissions, so 11, 12 and 13 get 1, 3 and 10 credits, 21 gets Žrebovanie,
                // 22 gets Bez výhry, and 23 starts again at 1 credit.
                tickets.put(id, new Ticket(id, emission, PRICES[i % PRICES.length]));
            }
        }
    }

    /** Serves TLS on 127.0.0.1:443 with the key store named by the stub.keystore property. */
    public ApiServer start() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestHeaders().getFirst("Host") + " " + path);
        int status = 200;
        String type = "application/json; charset=utf-8";
        String json = null;
        byte[] body;
        synchronized (this) {
            if (path.equals("/api/get_token.json")) {
                // Tokens are numbered in order, so the first is "token-1", the second "token-2",
                // and so on; any token handed out here passes the token check on every later /api/
                // call.
                String token = "token-" + (tokens.size() + 1);
                tokens.add(token);
                json = "{\"result\":{\"token\":" + q(token) + "}}";
            } else if (path.startsWith("/api/") && !tokens.contains(exchange.getRequestHeaders().getFirst("token"))) {
                status = 401;
            } else if (path.startsWith("/api/")) {
                json = api(path);
            }
        }
        // Any PNG name under /img/emissions gets a generated 16-pixel square, even when no
        // emission lists that image, and its colour comes only from the path's hash.
        if (path.matches("/img/emissions/[\\w.-]+\\.png")) {
            body = png(path.hashCode());
            type = "image/png";
        } else if (json != null) {
            body = json.getBytes(StandardCharsets.UTF_8);
        } else {
            status = status == 200 ? 404 : status;
            body = "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The answer to an API path, or null for a path it does not know. */
    private String api(String path) {
        switch (path) {
            case "/api/get_client.json":
                return "{\"result\":{\"client\":{\"credit\":" + q(credit) + ",\"phone\":\"0900123456\",\"password\":" + q(pin)
                        + ",\"week_limit\":20,\"week_limit_changed\":\"2026-11-02 10:00:00\"}}}";
            case "/api/questions/get_my_question.json":
                return "{\"result\":{\"question\":{\"question\":\"Ktorá rieka preteká Bratislavou?\"}}}";
            case "/api/emissions.json": {
                List<String> list = new ArrayList<>();
                for (Emission e : emissions.values()) {
                    list.add("{\"id\":" + e.id + ",\"name\":" + q(e.name) + ",\"cost\":" + q(e.cost) + ",\"image\":" + q(e.image)
                            + ",\"ticket_image\":" + q(e.ticketImage) + ",\"max_price\":{\"winprice\":" + e.maxWin + "}"
                            + ",\"clr_field\":" + q(e.fieldColor) + ",\"clr_field_act\":" + q(e.activeColor)
                            + ",\"clr_font\":\"000000\",\"clr_font_act\":\"FFFFFF\"}");
                }
                return "{\"result\":{\"emissions\":[" + String.join(",", list) + "]}}";
            }
            case "/api/tickets/get_bought.json": {
                List<String> list = new ArrayList<>();
                for (Ticket t : tickets.values()) {
                    if (!t.bought) continue;
                    list.add("{\"ticket_id\":" + t.id + ",\"ticket_code\":" + q(t.code()) + ",\"cost\":" + q(t.emission.cost)
                            + ",\"price_name\":" + q(t.price[1]) + ",\"price\":" + q(t.won() ? t.price[2] : "0")
                            + ",\"bought\":" + q(t.boughtAt) + ",\"is_answered\":" + t.answered
                            + ",\"correct_answer\":" + (t.answered ? String.valueOf(t.correct) : "null")
                            + ",\"emission\":" + q(t.emission.name) + ",\"emission_id\":" + t.emission.id + "}");
                }
                return "{\"result\":{\"tickets\":[" + String.join(",", list) + "]}}";
            }
            default:
                break;
        }
        Matcher m = TICKET_PATH.matcher(path);
        if (!m.matches()) return null;
        int id = Integer.parseInt(m.group(2));
        if (m.group(1).equals("get_available")) {
            List<String> list = new ArrayList<>();
            for (Ticket t : tickets.values()) {
                if (t.emission.id == id && !t.bought) {
                    list.add("{\"id\":" + t.id + ",\"code\":" + q(t.code()) + ",\"emission_id\":" + id + "}");
                }
            }
            return emissions.containsKey(id) ? "{\"result\":{\"tickets\":[" + String.join(",", list) + "]}}" : null;
        }
        Ticket t = tickets.get(id);
        // Only answer_question takes an answer id.
        if (t == null || (m.group(3) != null) != m.group(1).equals("answer_question")) return null;
        switch (m.group(1)) {
            case "buy_ticket":
                // A purchase fails with 404 when the ticket is already bought or the credit is
                // below the cost; otherwise, for example, "5" minus the cost "0.5" leaves "4.5".
                if (t.bought || new BigDecimal(credit).compareTo(new BigDecimal(t.emission.cost)) < 0) return null;
                credit = new BigDecimal(credit).subtract(new BigDecimal(t.emission.cost)).stripTrailingZeros().toPlainString();
                t.bought = true;
                t.boughtAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                return ticketQuestion(t);
            case "get_my":
                return t.bought && !t.answered ? ticketQuestion(t) : null;
            default:
                if (!t.bought || t.answered) return null;
                t.answered = true;
                // The correct answer is always the first one offered, id times ten plus one;
                // ticket 12 asks "Koľko je 2 + 2?", and only answer 121, whose text is "4", counts
                // as correct.
                t.correct = Integer.parseInt(m.group(3)) == t.correctAnswer();
                return "{\"result\":{\"result\":{\"no\":" + (t.won() ? 1 : 0) + ",\"correct\":" + t.correctAnswer() + "}}}";
        }
    }

    private static String ticketQuestion(Ticket t) {
        int k = t.id % 10;
        return "{\"result\":{\"price\":{\"name\":" + q(t.price[1]) + ",\"price_type_id\":" + t.price[0] + ",\"winprice\":" + q(t.price[2])
                + "},\"question\":{\"question\":" + q("Koľko je " + k + " + " + k + "?") + ",\"answers\":["
                + "{\"id\":" + (t.id * 10 + 1) + ",\"text\":" + q(String.valueOf(2 * k)) + "},"
                + "{\"id\":" + (t.id * 10 + 2) + ",\"text\":" + q(String.valueOf(2 * k + 1)) + "},"
                + "{\"id\":" + (t.id * 10 + 3) + ",\"text\":" + q(String.valueOf(2 * k + 2)) + "}]}}}";
    }

    /** A JSON string, or null. */
    private static String q(String value) {
        return value == null ? "null" : "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** A small plain PNG in one colour. */
    private static byte[] png(int seed) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) image.setRGB(x, y, new Color(seed | 0x404040).getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Runs the stand-in until the process is stopped. */
    public static void main(String[] args) throws Exception {
        new ApiServer().start();
        System.out.println("API stand-in listening on 127.0.0.1:443");
    }
}

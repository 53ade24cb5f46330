/*
 * Stand-in for the translation server and the currency-rate server that the app calls. It is not
 * the real service: it translates word by word from the small table in stubs/words.tsv and derives
 * exchange rates from the table in stubs/rates.tsv.
 *
 * Start it from the project's root: java stubs/ApiServer.java [port]   (port 8080 by default)
 * and point the app at it with TRANSLATOR_API=http://localhost:8080.
 *
 *   GET /language/translate/v2?target=T&q=TEXT&format=text
 *       {"data":{"translations":[{"translatedText":"…","detectedSourceLanguage":"…"}]}}
 *   GET /currency/convert?q=USD_EUR,EUR_USD
 *       {"USD_EUR":0.92,"EUR_USD":1.0869…}
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ApiServer {
    static List<String> languages;
    static final List<String[]> words = new ArrayList<>();
    static final Map<String, Double> unitsPerUsd = new HashMap<>();

    public static void main(String[] args) throws IOException {
        List<String> wordLines = Files.readAllLines(Path.of("stubs", "words.tsv"));
        languages = List.of(wordLines.get(0).split("\t"));
        for (String line : wordLines.subList(1, wordLines.size())) {
            words.add(line.split("\t"));
        }
        List<String> rateLines = Files.readAllLines(Path.of("stubs", "rates.tsv"));
        for (String line : rateLines.subList(1, rateLines.size())) {
            String[] cells = line.split("\t");
            unitsPerUsd.put(cells[0], Double.parseDouble(cells[1]));
        }

        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/language/translate/v2", exchange -> answer(exchange, translate(query(exchange))));
        server.createContext("/currency/convert", exchange -> answer(exchange, convert(query(exchange))));
        server.start();
        System.out.println("Stand-in translation and currency-rate server on http://localhost:" + port);
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /**
     * The source language is the table's language that holds most of the words; each known word is
     * replaced by the same row's word in the target language, and unknown words stay.
     */
    static String translate(Map<String, String> query) {
        String[] tokens = query.getOrDefault("q", "").split("\\s+");
        int best = 0, bestCount = -1;
        for (int column = 0; column < languages.size(); column++) {
            int count = 0;
            for (String token : tokens) {
                if (row(token, column) != null) count++;
            }
            if (count > bestCount) {
                best = column;
                bestCount = count;
            }
        }
        int target = languages.indexOf(query.getOrDefault("target", ""));
        StringBuilder text = new StringBuilder();
        for (String token : tokens) {
            String[] row = row(token, best);
            text.append(text.length() > 0 ? " " : "").append(row != null && target >= 0 ? row[target] : token);
        }
        return "{\"data\":{\"translations\":[{\"translatedText\":\"" + escape(text.toString())
                + "\",\"detectedSourceLanguage\":\"" + languages.get(best) + "\"}]}}";
    }

    static String[] row(String token, int column) {
        for (String[] row : words) {
            if (row[column].equals(token.toLowerCase(Locale.ROOT))) return row;
        }
        return null;
    }

    /**
     * FROM_TO is worth (units of TO per USD) / (units of FROM per USD); unknown codes are left out.
     */
    static String convert(Map<String, String> query) {
        StringBuilder json = new StringBuilder("{");
        for (String pair : query.getOrDefault("q", "").split(",")) {
            String[] codes = pair.split("_");
            if (codes.length == 2 && unitsPerUsd.containsKey(codes[0]) && unitsPerUsd.containsKey(codes[1])) {
                json.append(json.length() > 1 ? "," : "").append('"').append(pair).append("\":")
                        .append(unitsPerUsd.get(codes[1]) / unitsPerUsd.get(codes[0]));
            }
        }
        return json.append('}').toString();
    }

    static String escape(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.toString();
    }

    static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

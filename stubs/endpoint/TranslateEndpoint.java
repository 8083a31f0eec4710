// Stand-in for the online translation and speech endpoints that the app's fixed URLs name, which
// cannot be reached here: a small HTTP server on loopback. Callers point the JVM's http.proxyHost
// and http.proxyPort at it, so each request arrives with its full URL, read as the app builds it:
// the text as %XX triplets, then one language code ("auto to that code") or two ("from, to").
// Translations are computed word by word from its own small word list; unknown words pass through.
package endpoint;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class TranslateEndpoint {
    static final String[] LANGUAGES = { "en", "zh-CN", "fr", "de", "es", "ja", "ru" };
    // One concept a row: part of speech, then its words in LANGUAGES order; "|" parts are
    // synonyms, most used first, and "=" gives a transliteration of a non-Latin word.
    static final String[][] WORDS = {
        { "interjection", "hello|hi", "你好=nǐ hǎo|喂=wèi|哈罗=hā luó", "bonjour|salut|allô", "hallo|servus", "hola|buenas",
                "こんにちは=konnichiwa", "привет=privet|здравствуйте=zdravstvuyte|алло=allo" },
        { "interjection", "thanks", "谢谢=xiè xie", "merci", "danke", "gracias", "ありがとう=arigatō", "спасибо=spasibo" },
        { "noun", "world", "世界=shì jiè", "monde", "Welt", "mundo", "世界=sekai", "мир=mir" },
        { "noun", "morning", "早上=zǎo shang|上午=shàng wǔ", "matin", "Morgen", "mañana", "朝=asa", "утро=utro" },
        { "noun", "cat", "猫=māo", "chat", "Katze", "gato", "猫=neko", "кошка=koshka" },
        { "noun", "dog", "狗=gǒu", "chien", "Hund", "perro", "犬=inu", "собака=sobaka" },
        { "noun", "water", "水=shuǐ", "eau", "Wasser", "agua", "水=mizu", "вода=voda" },
        { "noun", "book", "书=shū|书本=shū běn", "livre", "Buch", "libro", "本=hon", "книга=kniga" },
        { "noun", "friend", "朋友=péng you", "ami", "Freund", "amigo", "友達=tomodachi", "друг=drug" },
        { "adjective", "good|fine", "好=hǎo", "bon|bien", "gut", "bueno", "良い=yoi", "хороший=khoroshiy" },
        { "verb", "love", "爱=ài", "aimer", "lieben", "amar", "愛する=aisuru", "любить=lyubit'" },
        { "pronoun", "I", "我=wǒ", "je", "ich", "yo", "私=watashi", "я=ya" },
        { "pronoun", "you", "你=nǐ", "tu|vous", "du|Sie", "tú|usted", "あなた=anata", "ты=ty|вы=vy" },
    };
    static final double[] FREQUENCIES = { 0.25, 0.01, 0.0005 };
    private static final String CODE = "[a-z]{2,3}(-[A-Z]{2})?";

    /** Starts the server on a free loopback port and returns the port. */
    public static int start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", TranslateEndpoint::handle);
        server.start();
        return server.getAddress().getPort();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body;
        try {
            if (path.endsWith("/translate_a/t")) {
                body = translate(query.substring(query.indexOf("text=") + 5)).getBytes(StandardCharsets.US_ASCII);
            } else if (path.endsWith("/translate_tts")) {
                body = speech(query.substring(query.indexOf("q=") + 2));
            } else {
                body = null;
            }
        } catch (RuntimeException e) {
            body = null;
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    /** Splits "%E4%BD%A0en" into the text and what follows it. */
    static String[] splitText(String field) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int i = 0;
        while (i + 2 < field.length() && field.charAt(i) == '%') {
            bytes.write(Integer.parseInt(field.substring(i + 1, i + 3), 16));
            i += 3;
        }
        return new String[] { new String(bytes.toByteArray(), StandardCharsets.UTF_8), field.substring(i) };
    }

    /** One code means auto to that code; two codes written together mean from, to. */
    static String[] splitCodes(String codes) {
        if (codes.startsWith("auto") && codes.length() > 4) {
            return new String[] { "auto", codes.substring(4) };
        }
        if (codes.matches(CODE)) {
            return new String[] { "auto", codes };
        }
        for (int i = 2; i < codes.length() - 1; i++) {
            if (codes.substring(0, i).matches(CODE) && codes.substring(i).matches(CODE)) {
                return new String[] { codes.substring(0, i), codes.substring(i) };
            }
        }
        throw new IllegalArgumentException("language codes: " + codes);
    }

    static String translate(String field) {
        String[] parts = splitText(field);
        String text = parts[0];
        String[] codes = splitCodes(parts[1]);
        String from = codes[0].equals("auto") ? detect(text) : codes[0];
        String to = codes[1];
        List<String> tokens = tokenize(text, from);
        StringBuilder out = new StringBuilder();
        StringBuilder latin = new StringBuilder();
        String[] single = null;
        int words = 0;
        boolean lastWasWord = false;
        for (String token : tokens) {
            boolean isWord = Character.isLetter(token.codePointAt(0));
            if (!isWord) {
                if (!(token.isBlank() && isCjk(to))) {
                    out.append(token);
                    latin.append(token);
                }
                lastWasWord = false;
                continue;
            }
            words++;
            String[] row = find(token, from);
            single = row;
            boolean known = row != null && column(to) >= 0;
            if (lastWasWord && !isCjk(to)) {
                out.append(' ');
            }
            if (latin.length() > 0 && Character.isLetter(latin.charAt(latin.length() - 1))) {
                latin.append(' ');
            }
            out.append(known ? word(row, to, false) : token);
            latin.append(known ? word(row, to, true) : token);
            lastWasWord = true;
        }
        StringBuilder json = new StringBuilder("[[[");
        json.append(quote(out.toString())).append(',').append(quote(text));
        if (!isLatin(to) && !latin.toString().equals(out.toString())) {
            json.append(',').append(quote(latin.toString().trim()));
        }
        json.append("]],[");
        String[] row = words == 1 ? single : null;
        if (row != null && !from.equals(to) && column(to) >= 0) {
            String[] synonyms = row[column(to) + 1].split("\\|");
            StringBuilder terms = new StringBuilder();
            StringBuilder entries = new StringBuilder();
            for (int i = 0; i < synonyms.length; i++) {
                String term = quote(synonyms[i].split("=")[0]);
                terms.append(i > 0 ? "," : "").append(term);
                entries.append(i > 0 ? "," : "").append('[').append(term).append(",[");
                String[] reverse = row[column(from) + 1].split("\\|");
                for (int j = 0; j < reverse.length; j++) {
                    entries.append(j > 0 ? "," : "").append(quote(reverse[j].split("=")[0]));
                }
                entries.append("],null,").append(FREQUENCIES[Math.min(i, FREQUENCIES.length - 1)]).append(']');
            }
            json.append('[').append(quote(row[0])).append(",[").append(terms).append("],[").append(entries).append("]]");
        }
        json.append("],").append(quote(from)).append(']');
        return json.toString();
    }

    /** Audio for the text: an 8 kHz WAV tone whose length grows with the text. */
    static byte[] speech(String field) {
        String text = splitText(field)[0];
        // The public speech endpoint answers with spoken MP3 audio. This one answers with a tone
        // whose size depends only on the number of code points. For 你好 that is 1500 + 300 × 2 =
        // 2100 samples, and with the 44-byte header the response is 2144 bytes.
        int samples = 1500 + 300 * text.codePointCount(0, text.length());
        ByteArrayOutputStream wav = new ByteArrayOutputStream();
        wav.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        writeInt(wav, 36 + samples, 4);
        wav.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        writeInt(wav, 16, 4);
        writeInt(wav, 1, 2);
        writeInt(wav, 1, 2);
        writeInt(wav, 8000, 4);
        writeInt(wav, 8000, 4);
        writeInt(wav, 1, 2);
        writeInt(wav, 8, 2);
        wav.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        writeInt(wav, samples, 4);
        for (int i = 0; i < samples; i++) {
            wav.write((i / 10) % 2 == 0 ? 0xa0 : 0x60);
        }
        return wav.toByteArray();
    }

    private static void writeInt(ByteArrayOutputStream out, int value, int size) {
        for (int i = 0; i < size; i++) {
            out.write(value >> (8 * i) & 0xff);
        }
    }

    /** The source language: by script, and for Latin text by the most words known. */
    static String detect(String text) {
        if (text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HIRAGANA
                || Character.UnicodeScript.of(c) == Character.UnicodeScript.KATAKANA)) {
            return "ja";
        }
        if (text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN)) {
            return "zh-CN";
        }
        if (text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.CYRILLIC)) {
            return "ru";
        }
        String best = "en";
        int bestCount = 0;
        for (String language : new String[] { "en", "fr", "de", "es" }) {
            int count = 0;
            for (String token : tokenize(text, language)) {
                count += find(token, language) != null ? 1 : 0;
            }
            if (count > bestCount) {
                best = language;
                bestCount = count;
            }
        }
        return best;
    }

    /** Letter runs and single other characters; CJK text is cut at the longest known words. */
    static List<String> tokenize(String text, String language) {
        List<String> tokens = new ArrayList<>();
        int i = 0;
        while (i < text.length()) {
            int end = i + Character.charCount(text.codePointAt(i));
            if (isCjk(language) && Character.isLetter(text.codePointAt(i))) {
                for (int j = text.length(); j > i; j--) {
                    if (find(text.substring(i, j), language) != null) {
                        end = j;
                        break;
                    }
                }
            } else if (Character.isLetter(text.codePointAt(i))) {
                while (end < text.length() && (Character.isLetter(text.codePointAt(end)) || text.charAt(end) == '\'')) {
                    end += Character.charCount(text.codePointAt(end));
                }
            }
            tokens.add(text.substring(i, end));
            i = end;
        }
        return tokens;
    }

    static String[] find(String token, String language) {
        int column = column(language);
        if (column < 0) {
            return null;
        }
        for (String[] row : WORDS) {
            for (String synonym : row[column + 1].split("\\|")) {
                if (synonym.split("=")[0].equalsIgnoreCase(token)) {
                    return row;
                }
            }
        }
        return null;
    }

    /** The most used word of the row in the language, or its transliteration. */
    static String word(String[] row, String language, boolean transliteration) {
        String[] word = row[column(language) + 1].split("\\|")[0].split("=");
        return transliteration && word.length > 1 ? word[1] : word[0];
    }

    static int column(String language) {
        for (int i = 0; i < LANGUAGES.length; i++) {
            if (LANGUAGES[i].equals(language)) {
                return i;
            }
        }
        return -1;
    }

    static boolean isCjk(String language) {
        return language.startsWith("zh") || language.equals("ja");
    }

    static boolean isLatin(String language) {
        return !isCjk(language) && !language.equals("ru");
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20 || c > 0x7e) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }
}

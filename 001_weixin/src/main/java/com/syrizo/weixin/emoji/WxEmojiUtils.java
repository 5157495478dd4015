/*
 * Converts emoji between two encodings using a two-way map loaded once from emoji.properties.
 * decode swaps matched private-use characters for their mapped text, and encode does the reverse
 * for matched emoji characters. Both directions share replace and contains and differ only in the
 * regex and map they pass.
 */
package com.syrizo.weixin.emoji;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WxEmojiUtils {

    public final static String DECODE_REGEX = "[\\uE001-\\uE5FF]";
    public static Map<String, String> DECODE_MAP = new HashMap<String, String>();

    /**
     * Matches two consecutive characters from the first range, or one character from either of the
     * other ranges. The pair alternative is tried first, so a pair is kept together as one match.
     */
    public final static String ENCODE_REGEX = "[\\uD83C\\uDDE0-\\uD83C\\uDDFF][\\uD83C\\uDDE0-\\uD83C\\uDDFF]"
            + "|[\\uD83C\\uDC00-\\uD83C\\uDFFF]" + "|[\\uD83D\\uDC00-\\uD83D\\uDFFF]";
    public static Map<String, String> ENCODE_MAP = new HashMap<String, String>();

    // Loads the emoji mapping in both directions from the classpath
    static {
        // Each property key becomes a DECODE_MAP key and its value becomes an ENCODE_MAP key. When
        // two keys share a value, whichever entry is visited last wins in ENCODE_MAP. If load
        // throws IOException, the trace is printed and both maps stay empty.
        Properties prop = new Properties();
        try (InputStream in = WxEmojiUtils.class.getResourceAsStream("/emoji.properties")) {
            prop.load(in);
            prop.entrySet().forEach(it -> {
                String key = (String) it.getKey();
                String value = (String) it.getValue();
                DECODE_MAP.put(key, value);
                ENCODE_MAP.put(value, key);
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null, empty or whitespace-only input is returned as is. Distinct mapped matches are
     * collected first and then replaced everywhere with String.replace, so a match found three
     * times is looked up once and all three copies change. Matches with no entry are left
     * untouched.
     */
    public static String replace(String source, String regex, Map<String, String> map) {
        if (source == null || source.trim().length() == 0) {
            return source;
        }


        if (source != null && source.length() > 0) {
            Map<String, String> tmpMap = new HashMap<>();

            Pattern emoji = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            Matcher m = emoji.matcher(source);
            while (m.find()) {
                String key = m.group();
                String value = map.get(key);
                if (value != null) {
                    tmpMap.put(key, value);
                }
            }

            if (!tmpMap.isEmpty()) {
                for (Map.Entry<String, String> entry : tmpMap.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    source = source.replace(key, value);
                }
            }
        }

        return source;
    }

    /**
     * Unlike replace, a whitespace-only string is still scanned. Returns true on the first match
     * and false for null or empty input.
     */
    public static boolean contains(String source, String regex) {
        boolean result = false;

        if (source != null && source.length() > 0) {
            Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(source);
            if (m.find()) {
                result = true;
            }
        }

        return result;
    }

    public static String decode(String source) {
        return replace(source, DECODE_REGEX, DECODE_MAP);
    }

    public static String encode(String source) {
        return replace(source, ENCODE_REGEX, ENCODE_MAP);
    }

    public static boolean containsSoftbankEmoji(String source) {
        return contains(source, DECODE_REGEX);
    }


    public static boolean containsUnicodeEmoji(String source) {
        return contains(source, ENCODE_REGEX);
    }


}

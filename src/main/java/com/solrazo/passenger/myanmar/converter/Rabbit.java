package com.solrazo.passenger.myanmar.converter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts Myanmar text between the Zawgyi font encoding and Unicode. Zawgyi stores each glyph
 * in the order it is drawn and uses the code points of the Myanmar block for other signs, plus
 * extra code points for stacked consonants and glyph variants; Unicode stores letters in
 * pronunciation order. Each direction maps the signs, then moves the e-vowel, the medial ra and
 * the kinzi to where the other encoding keeps them.
 */
public final class Rabbit {

    private static final Rabbit INSTANCE = new Rabbit();

    private static final String CONSONANT = "[\u1000-\u1021\u1025\u1027\u103F]";

    /** Zawgyi signs and their Unicode sequences, longest first where they overlap. */
    private final Map<String, String> zawgyiToUnicodeMap = new LinkedHashMap<>();
    /** Unicode sequences and their Zawgyi signs, longest first where they overlap. */
    private final Map<String, String> unicodeToZawgyiMap = new LinkedHashMap<>();

    private final Pattern zawgyiSyllable = Pattern.compile(
            "(\u1031)?(\u103C)?(" + CONSONANT + ")(\u1004\u103A\u1039)?((?:\u1039" + CONSONANT + ")?)");
    private final Pattern unicodeSyllable = Pattern.compile(
            "(\u1004\u103A\u1039)?(" + CONSONANT + ")((?:\u1039" + CONSONANT + ")?)(\u103B)?(\u103C)?(\u103D)?(\u103E)?(\u1031)?");

    public static Rabbit getInstance() {
        return INSTANCE;
    }

    private Rabbit() {
        String[][] stacked = {
                {"\u1060", "\u1000"}, {"\u1061", "\u1001"}, {"\u1062", "\u1002"}, {"\u1063", "\u1003"},
                {"\u1065", "\u1005"}, {"\u1066", "\u1006"}, {"\u1068", "\u1007"}, {"\u1069", "\u1008"},
                {"\u106C", "\u100B"}, {"\u106D", "\u100C"}, {"\u1070", "\u100F"}, {"\u1071", "\u1010"},
                {"\u1073", "\u1011"}, {"\u1075", "\u1012"}, {"\u1076", "\u1013"}, {"\u1077", "\u1014"},
                {"\u1078", "\u1015"}, {"\u1079", "\u1016"}, {"\u107A", "\u1017"}, {"\u107B", "\u1018"},
                {"\u107C", "\u1019"}, {"\u1085", "\u101C"}};
        for (String[] pair : stacked) {
            zawgyiToUnicodeMap.put(pair[0], "\u1039" + pair[1]);
            unicodeToZawgyiMap.put("\u1039" + pair[1], pair[0]);
        }
        // Glyph variants of the same stacked consonants, read only.
        zawgyiToUnicodeMap.put("\u1067", "\u1039\u1006");
        zawgyiToUnicodeMap.put("\u1072", "\u1039\u1010");
        zawgyiToUnicodeMap.put("\u1074", "\u1039\u1011");
        zawgyiToUnicodeMap.put("\u1093", "\u1039\u1018");
        zawgyiToUnicodeMap.put("\u1096", "\u1039\u1010\u103D");

        String[][] both = {
                {"\u106E", "\u100D\u1039\u100D"}, {"\u106F", "\u100D\u1039\u100E"},
                {"\u1091", "\u100F\u1039\u100D"}, {"\u1092", "\u100B\u1039\u100C"},
                {"\u1097", "\u100B\u1039\u100B"}, {"\u1064", "\u1004\u103A\u1039"},
                {"\u108B", "\u1004\u103A\u1039\u102D"}, {"\u108C", "\u1004\u103A\u1039\u102E"},
                {"\u1088", "\u103E\u102F"}, {"\u1089", "\u103E\u1030"}, {"\u108A", "\u103D\u103E"},
                {"\u105A", "\u102B\u103A"}, {"\u1025\u102E", "\u1026"},
                {"\u1039", "\u103A"}, {"\u103A", "\u103B"}, {"\u103B", "\u103C"}, {"\u103C", "\u103D"},
                {"\u103D", "\u103E"}, {"\u1086", "\u103F"}};
        for (String[] pair : both) {
            zawgyiToUnicodeMap.put(pair[0], pair[1]);
            if (!unicodeToZawgyiMap.containsKey(pair[1])) {
                unicodeToZawgyiMap.put(pair[1], pair[0]);
            }
        }
        // Zawgyi glyph variants, read only.
        String[][] variants = {
                {"\u107E", "\u103C"}, {"\u107F", "\u103C"}, {"\u1080", "\u103C"}, {"\u1081", "\u103C"},
                {"\u1082", "\u103C"}, {"\u1083", "\u103C"}, {"\u1084", "\u103C"}, {"\u1087", "\u103E"},
                {"\u1033", "\u102F"}, {"\u1034", "\u1030"}, {"\u1094", "\u1037"}, {"\u1095", "\u1037"},
                {"\u106A", "\u1009"}, {"\u106B", "\u100A"}, {"\u108F", "\u1014"}, {"\u1090", "\u101B"}};
        for (String[] pair : variants) {
            zawgyiToUnicodeMap.put(pair[0], pair[1]);
        }
    }

    public String zawgyiToUnicode(String input) {
        if (input == null || input.isEmpty()) {
            return input;
        }
        String output = mapSequences(input, zawgyiToUnicodeMap);
        // e-vowel, medial ra, consonant, kinzi, stacked consonant -> kinzi, consonant, stacked,
        // medial ra, e-vowel
        Matcher matcher = zawgyiSyllable.matcher(output);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String replacement = nullToEmpty(matcher.group(4)) + matcher.group(3) + nullToEmpty(matcher.group(5))
                    + nullToEmpty(matcher.group(2)) + nullToEmpty(matcher.group(1));
            matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(sb);
        output = sb.toString();
        // Medials in Unicode order (ya, ra, wa, ha), then the e-vowel after all of them.
        output = output.replaceAll("\u103C\u103B", "\u103B\u103C")
                .replaceAll("\u103E\u103D", "\u103D\u103E")
                .replaceAll("\u1031([\u103B-\u103E]+)", "$1\u1031")
                .replaceAll("\u1036\u102F", "\u102F\u1036")
                .replaceAll("\u1037([\u102D-\u1030\u1032\u1036])", "$1\u1037")
                .replaceAll("\u103A\u1037", "\u1037\u103A");
        return output;
    }

    public String unicodeToZawgyi(String input) {
        if (input == null || input.isEmpty()) {
            return input;
        }
        // kinzi, consonant, stacked, medials, e-vowel -> e-vowel, medial ra, consonant, kinzi,
        // stacked, other medials
        Matcher matcher = unicodeSyllable.matcher(input);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String replacement = nullToEmpty(matcher.group(8)) + nullToEmpty(matcher.group(5)) + matcher.group(2)
                    + nullToEmpty(matcher.group(1)) + matcher.group(3) + nullToEmpty(matcher.group(4))
                    + nullToEmpty(matcher.group(6)) + nullToEmpty(matcher.group(7));
            matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(sb);
        return mapSequences(sb.toString(), unicodeToZawgyiMap);
    }

    /**
     * One pass from left to right, taking the longest sequence the map knows at each place, so a
     * mapped result is never mapped again.
     */
    private static String mapSequences(String input, Map<String, String> map) {
        List<String> keys = new ArrayList<>(map.keySet());
        int longest = 0;
        for (String key : keys) {
            longest = Math.max(longest, key.length());
        }
        StringBuilder out = new StringBuilder(input.length());
        int i = 0;
        while (i < input.length()) {
            String replacement = null;
            int length = Math.min(longest, input.length() - i);
            for (; length > 0; length--) {
                replacement = map.get(input.substring(i, i + length));
                if (replacement != null) {
                    break;
                }
            }
            if (replacement != null) {
                out.append(replacement);
                i += length;
            } else {
                out.append(input.charAt(i));
                i++;
            }
        }
        return out.toString();
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}

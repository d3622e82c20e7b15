/*
 * Turns one ScanResult's ScanSource into a nested map of plain values for the Dart side. toPayload
 * always writes the five base keys, even when their values are null. It adds corners and bounds as
 * small maps only when the source has them. Each optional detail goes through put, which skips
 * nulls and converts the rest with plain. plain recurses: arrays and lists become lists, and any
 * other object becomes a map of its public fields, so the info classes' public final fields turn
 * into map keys.
 */
package helpers;

import android.graphics.Point;
import android.graphics.Rect;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import channel.ScanResult;
import scan.ScanSource;

public final class PayloadMapper {
    private PayloadMapper() {
    }

    /** The map sent to Dart for one scanned code; details the code does not carry are left out. */
    public static Map<String, Object> toPayload(ScanResult result) {
        ScanSource code = result.source;
        // LinkedHashMap keeps the keys in the order they are put.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("type", code.getType());
        map.put("label", code.getLabel());
        map.put("title", code.getTitle());
        map.put("data", code.getData());
        map.put("height", code.getHeight());
        Point[] points = code.getPoints();
        if (points != null) {
            List<Object> corners = new ArrayList<>();
            for (Point point : points) {
                // Each corner becomes a two-key map, so a point at (10, 20) gives {x=10, y=20}.
                corners.add(Map.of("x", point.x, "y", point.y));
            }
            map.put("corners", corners);
        }
        Rect bounds = code.getBounds();
        if (bounds != null) {
            map.put("bounds", Map.of("left", bounds.left, "top", bounds.top, "right", bounds.right, "bottom", bounds.bottom));
        }
        put(map, "segment", code.getSegment());
        put(map, "url", code.getUrl());
        put(map, "codecInfo", code.getCodecInfo());
        put(map, "dimension", code.getDimension());
        put(map, "metadataInfo", code.getMetadataInfo());
        put(map, "videoInfo", code.getVideoInfo());
        put(map, "sizeInfo", code.getSizeInfo());
        put(map, "trackInfo", code.getTrackInfo());
        put(map, "requestInfo", code.getRequestInfo());
        return map;
    }

    private static void put(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, plain(value));
        }
    }

    /** Strings, numbers and bytes stay; arrays and lists become lists; a detail value becomes a map of its public fields. */
    private static Object plain(Object value) {
        // A byte[] is not an Object[], so without this check it would reach the field walk below
        // and come out as an empty map.
        if (value == null || value instanceof String || value instanceof Number || value instanceof byte[]) {
            return value;
        }
        if (value instanceof Object[]) {
            value = Arrays.asList((Object[]) value);
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(plain(item));
            }
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        // Each public field's value is converted in turn, so a ListInfo(1, {"a", "b"}) gives keys
        // type=1 and lines=[a, b].
        for (Field field : value.getClass().getFields()) {
            try {
                map.put(field.getName(), plain(field.get(value)));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }
}

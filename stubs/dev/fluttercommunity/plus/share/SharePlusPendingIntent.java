// Stand-in for share_plus's SharePlusPendingIntent: the last chosen share target.
package dev.fluttercommunity.plus.share;

public final class SharePlusPendingIntent {
    public static String a = "";
}

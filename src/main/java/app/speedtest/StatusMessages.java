/*
 * Shared static text that StatusUpdateRunnable shows when App.b is 2.
 */
package app.speedtest;

public class StatusMessages {
    public static String statusText;
}

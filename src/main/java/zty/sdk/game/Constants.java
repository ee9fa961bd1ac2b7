/*
 * Holds the SDK server base URL that request paths are appended to.
 */
package zty.sdk.game;

public class Constants {
    public static final String SERVER_URL = "http://api.gamesdk.example";
}

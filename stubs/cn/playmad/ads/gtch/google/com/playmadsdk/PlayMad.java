// Stand-in for the ad network's event SDK (not served by any registry):
// it keeps each event it is handed so that a run can show it.
package cn.playmad.ads.gtch.google.com.playmadsdk;

import java.util.ArrayList;
import java.util.List;

public class PlayMad {

    private static final PlayMad instance = new PlayMad();
    public final List<String> events = new ArrayList<>();

    public static PlayMad getInstance() {
        return instance;
    }

    public void sendSigninEvent(String name, int count) {
        events.add("signin " + name + " " + count);
    }

    public void sendSignupEvent(String name, int count) {
        events.add("signup " + name + " " + count);
    }
}

package sk.daldelor.trialmobilos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;
import sk.daldelor.trialmobilos.activity.FirstActivity;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        ApiServer server = new ApiServer().start();
        FirstActivity a = Robolectric.buildActivity(FirstActivity.class).setup().get();
        long end = System.currentTimeMillis() + 20000;
        Intent next = null;
        while (System.currentTimeMillis() < end && (next = shadowOf(a).peekNextStartedActivity()) == null) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        Object ses = sk.daldelor.trialmobilos.helper.UserSession.getInstance();
        for (String f : new String[]{"clientLoaded","questionLoaded","imagesLoaded"}) { java.lang.reflect.Field fl = ses.getClass().getDeclaredField(f); fl.setAccessible(true); System.out.println(f + "=" + fl.get(ses)); }
        System.out.println("REQUESTS " + server.requests);
        assertNotNull(next);
        server.stop();
    }
}

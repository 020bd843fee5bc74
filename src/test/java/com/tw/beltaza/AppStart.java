/*
 * A manual launcher run as a test. It signs a member in if asked and fills WelcomeActivity's
 * intent from a property. Backend then follows the app to the screen it ends on, and the test
 * prints that screen's class and texts. Backend is stopped in finally, so a failure partway
 * through still shuts it down.
 */
package com.tw.beltaza;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The start command (not part of the suite): starts the backend stand-in with the sample data, optionally signs a
 * member in (the session LoginActivity stores), launches WelcomeActivity and prints the visible texts of the screen
 * the app reaches.
 * mvn -B -o package -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.member=amy] [-Dstart.extras=id=2001,type=文章]
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend run = new Backend();
        try {
            String member = System.getProperty("start.member", "");
            // The password is the member name with -pass appended.
            if (!member.isEmpty()) run.signIn(member, member + "-pass");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
            // start.extras holds comma-separated key=value pairs, each added as a string extra and
            // split at the first '='. For example, id=2001 gives key id and value 2001. An empty
            // property, a pair with no '=' (eq -1) or with an empty key (eq 0) adds nothing.
            for (String pair : System.getProperty("start.extras", "").split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
            Activity screen = Backend.follow(intent);
            List<String> texts = new ArrayList<>();
            Backend.texts(screen.getWindow().getDecorView(), texts);
            System.out.println("== " + screen.getClass().getSimpleName() + (member.isEmpty() ? "" : " (" + member + ")"));
            for (String text : texts) System.out.println(text);
        } finally {
            run.stop();
        }
    }
}

/*
 * Checks under Robolectric that ids in three R classes match the packaged resources: a layout
 * inflates with its LineEditText, a getIdentifier lookup by name equals the compiled constant, and
 * a string resolves to its English text.
 */
package com.q1.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.q1.sdk.widget.LineEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceLookupTest {

    @Test
    public void committedIdsFindPackagedResources() {
        Application app = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(app).inflate(R.layout.dialog_account_register, null);
        // The cast fails if the view with that id is of another type.
        assertNotNull((LineEditText) root.findViewById(R.id.edit_username));
        assertEquals(com.quadetec.sgzc.R.layout.welcome_login,
                app.getResources().getIdentifier("welcome_login", "layout", app.getPackageName()));
        assertEquals("Help", app.getString(com.q1.TAGS.R.string.q1_help));
    }
}

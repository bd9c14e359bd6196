// Stand-in for AndroidX AppCompat's AppCompatActivity (not served here): the platform Activity,
// with the toolbar handed to the platform's own action bar.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}

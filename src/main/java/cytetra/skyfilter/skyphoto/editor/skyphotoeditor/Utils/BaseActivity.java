package cytetra.skyfilter.skyphoto.editor.skyphotoeditor.Utils;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the editor screens.
 */
public class BaseActivity extends AppCompatActivity {
}

package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * RecommendationActivity's base. The activity hosts Hilt fragments, so its Hilt glue
 * (Hilt_RecommendationActivity, missing from the tree) belongs here when the DI graph comes in.
 */
public abstract class BaseActivity extends AppCompatActivity {
}

package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentActivity: Glide 3.7.0 (RequestManagerRetriever) tests
 * contexts against this class; support-v4 is not used, so it hands on to androidx.
 */
public class FragmentActivity extends androidx.fragment.app.FragmentActivity {
}

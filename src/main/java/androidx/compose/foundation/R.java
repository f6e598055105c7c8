package androidx.compose.foundation;

public final class R {
    private R() {
    }

    public static final class string {
        public static int tooltip_description = 2131887408;
        public static int tooltip_label = 2131887409;

        private string() {
        }
    }
}

package app.blaze.internal;

public abstract class SdkComponentsHolder {
    public final StoryViewStyle store;

    // The companion instance is created when the class loads.
    static {
        new SdkComponentsHolderCompanion(null);
    }

    public SdkComponentsHolder() {
        // Each instance gets its own StoryViewStyle, created with the holder.
        this.store = new StoryViewStyle();
    }
}

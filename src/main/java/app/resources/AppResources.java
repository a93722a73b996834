package app.resources;

/** The id tables under one name, as some screens reach them. */
public final class AppResources {
    public abstract static class DimenIds extends app.resources.DimenIds {
    }

    public abstract static class DrawableIds extends app.resources.DrawableIds {
    }

    public abstract static class StringIds extends app.resources.StringIds {
    }
}
